/*
 * Binds the LinearLayout root of srp_hotel_bottm_bar to two groups of an ImageView, a LinearLayout
 * and a TextView, plus one more ImageView. The root itself is also exposed as container. inflate
 * builds the tree and calls bind, which fills all eight fields or throws on the first missing
 * child.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class SrpHotelBottomBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomFilterIv;

  @NonNull
  public final LinearLayout bottomFilterLayout;

  @NonNull
  public final TextView bottomFilterTextview;

  @NonNull
  public final ImageView bottomMapviewIv;

  @NonNull
  public final LinearLayout bottomMapviewLayout;

  @NonNull
  public final TextView bottomMapviewTextview;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Bound from the tv_icon_filter_active_status id; the layout must hold an ImageView there for
   * the cast in bind.
   */
  @NonNull
  public final ImageView filterStatusIv;

  private SrpHotelBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomFilterIv,
      @NonNull LinearLayout bottomFilterLayout, @NonNull TextView bottomFilterTextview,
      @NonNull ImageView bottomMapviewIv, @NonNull LinearLayout bottomMapviewLayout,
      @NonNull TextView bottomMapviewTextview, @NonNull LinearLayout container,
      @NonNull ImageView filterStatusIv) {
    this.rootView = rootView;
    this.bottomFilterIv = bottomFilterIv;
    this.bottomFilterLayout = bottomFilterLayout;
    this.bottomFilterTextview = bottomFilterTextview;
    this.bottomMapviewIv = bottomMapviewIv;
    this.bottomMapviewLayout = bottomMapviewLayout;
    this.bottomMapviewTextview = bottomMapviewTextview;
    this.container = container;
    this.filterStatusIv = filterStatusIv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static SrpHotelBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpHotelBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the root when asked, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.srp_hotel_bottm_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrpHotelBottomBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    // Seven id lookups and one root cast happen here. Any null lookup leaves the block, and id
    // then holds exactly that lookup's id.
    missingId: {
      id = R.id.bottom_filter_iv;
      ImageView bottomFilterIv = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomFilterIv == null) {
        break missingId;
      }

      id = R.id.bottom_filter_layout;
      LinearLayout bottomFilterLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomFilterLayout == null) {
        break missingId;
      }

      id = R.id.bottom_filter_textview;
      TextView bottomFilterTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomFilterTextview == null) {
        break missingId;
      }

      id = R.id.bottom_mapview_iv;
      ImageView bottomMapviewIv = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomMapviewIv == null) {
        break missingId;
      }

      id = R.id.bottom_mapview_layout;
      LinearLayout bottomMapviewLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomMapviewLayout == null) {
        break missingId;
      }

      id = R.id.bottom_mapview_textview;
      TextView bottomMapviewTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bottomMapviewTextview == null) {
        break missingId;
      }

      // This is not a lookup, so id is left at bottom_mapview_textview and this step cannot
      // trigger the break. It throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Checked last, so if both bottom_filter_iv and this view are missing, the message names
      // bottom_filter_iv.
      id = R.id.tv_icon_filter_active_status;
      ImageView filterStatusIv = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (filterStatusIv == null) {
        break missingId;
      }

      return new SrpHotelBottomBarBinding((LinearLayout) rootView, bottomFilterIv, bottomFilterLayout,
          bottomFilterTextview, bottomMapviewIv, bottomMapviewLayout, bottomMapviewTextview,
          container, filterStatusIv);
    }
    // Reached only via break; the numeric id becomes its resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
