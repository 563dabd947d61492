/*
 * Inflates the AR list row layout and holds typed references to its LinearLayout root and nine
 * children: a CardView, a logo image, two LinearLayouts, a RatingBar and four TextViews. bind
 * checks those nine ids one at a time in a fixed order and builds the holder only when every
 * lookup returns non-null. Otherwise it throws NullPointerException naming the first id that came
 * back null, so the order of the checks decides which id a broken layout reports.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class RowArListviewItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView listCardView;

  @NonNull
  public final ImageView listIvLogo;

  @NonNull
  public final LinearLayout listLayoutNavigation;

  @NonNull
  public final LinearLayout listLayoutPriceAr;

  @NonNull
  public final RatingBar listRbPlace;

  @NonNull
  public final TextView listTvAddress;

  @NonNull
  public final TextView listTvDistance;

  @NonNull
  public final TextView listTvPlaceName;

  @NonNull
  public final TextView listTvPrice;

  private RowArListviewItemBinding(@NonNull LinearLayout rootView, @NonNull CardView listCardView,
      @NonNull ImageView listIvLogo, @NonNull LinearLayout listLayoutNavigation,
      @NonNull LinearLayout listLayoutPriceAr, @NonNull RatingBar listRbPlace,
      @NonNull TextView listTvAddress, @NonNull TextView listTvDistance,
      @NonNull TextView listTvPlaceName, @NonNull TextView listTvPrice) {
    this.rootView = rootView;
    this.listCardView = listCardView;
    this.listIvLogo = listIvLogo;
    this.listLayoutNavigation = listLayoutNavigation;
    this.listLayoutPriceAr = listLayoutPriceAr;
    this.listRbPlace = listRbPlace;
    this.listTvAddress = listTvAddress;
    this.listTvDistance = listTvDistance;
    this.listTvPlaceName = listTvPlaceName;
    this.listTvPrice = listTvPrice;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RowArListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives root the parent's layout params; when
    // attachToParent is true, root is added right after, so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_ar_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowArListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; e.g. if the first four views are found and
    // list_rb_place is not, the break leaves id equal to R.id.list_rb_place and the message uses
    // that name.
    missingId: {
      id = R.id.list_card_view;
      CardView listCardView = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (listCardView == null) {
        break missingId;
      }

      id = R.id.list_iv_logo;
      ImageView listIvLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (listIvLogo == null) {
        break missingId;
      }

      id = R.id.list_layout_navigation;
      LinearLayout listLayoutNavigation =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (listLayoutNavigation == null) {
        break missingId;
      }

      id = R.id.list_layout_price_ar;
      LinearLayout listLayoutPriceAr = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (listLayoutPriceAr == null) {
        break missingId;
      }

      id = R.id.list_rb_place;
      RatingBar listRbPlace = (RatingBar) ViewBindings2.findChildViewById(rootView, id);
      if (listRbPlace == null) {
        break missingId;
      }

      id = R.id.list_tv_address;
      TextView listTvAddress = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (listTvAddress == null) {
        break missingId;
      }

      id = R.id.list_tv_distance;
      TextView listTvDistance = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (listTvDistance == null) {
        break missingId;
      }

      id = R.id.list_tv_place_name;
      TextView listTvPlaceName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (listTvPlaceName == null) {
        break missingId;
      }

      id = R.id.list_tv_price;
      TextView listTvPrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (listTvPrice == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a LinearLayout; all nine children are known to be
      // non-null by this point.
      return new RowArListviewItemBinding((LinearLayout) rootView, listCardView, listIvLogo,
          listLayoutNavigation, listLayoutPriceAr, listRbPlace, listTvAddress, listTvDistance,
          listTvPlaceName, listTvPrice);
    }
    // getResourceName turns the numeric id into its full resource name; an id with no entry would
    // raise Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
