/*
 * Inflates the AR places row layout and holds typed references to its LinearLayout root and nine
 * children: a CardView, a logo image, two LinearLayouts, a RatingBar and four TextViews. bind
 * resolves them in declaration order and returns a holder only when all nine are present. The
 * first missing one aborts binding with a NullPointerException carrying its resource name. The
 * fields are final and set once in the private constructor, so a binding never changes which views
 * it points to.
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

public final class RowArPlacesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final LinearLayout layoutPriceAr;

  @NonNull
  public final RatingBar rbPlace;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvPrice;

  private RowArPlacesBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout layoutNavigation,
      @NonNull LinearLayout layoutPriceAr, @NonNull RatingBar rbPlace,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvPlaceName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivLogo = ivLogo;
    this.layoutNavigation = layoutNavigation;
    this.layoutPriceAr = layoutPriceAr;
    this.rbPlace = rbPlace;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvPlaceName = tvPlaceName;
    this.tvPrice = tvPrice;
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
  public static RowArPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root element's own layout params are
    // not applied from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArPlacesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // root is inflated against parent for layout params only; attaching is a separate step that
    // calls addView on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_ar_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowArPlacesBinding bind(@NonNull View rootView) {
    int id;
    // With every id set just before its lookup, a break leaves id at the failing child; e.g. if
    // card_view through tv_distance resolve but tv_place_name does not, the thrown message names
    // tv_place_name.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_navigation;
      LinearLayout layoutNavigation = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutNavigation == null) {
        break missingId;
      }

      id = R.id.layout_price_ar;
      LinearLayout layoutPriceAr = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutPriceAr == null) {
        break missingId;
      }

      id = R.id.rb_place;
      RatingBar rbPlace = (RatingBar) ViewBindings2.findChildViewById(rootView, id);
      if (rbPlace == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; by now all nine children
      // are non-null.
      return new RowArPlacesBinding((LinearLayout) rootView, cardView, ivLogo, layoutNavigation,
          layoutPriceAr, rbPlace, tvAddress, tvDistance, tvPlaceName, tvPrice);
    }
    // The numeric id is turned into its full resource name for the message; getResourceName itself
    // throws Resources.NotFoundException for an id without an entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
