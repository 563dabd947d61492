/*
 * Gives typed references to the widgets of one branded-fare child row, built by inflating the row
 * layout or by binding an existing root. bind resolves the required children in order and throws
 * naming the first missing ID. The root itself is exposed twice, as the private root and as
 * rootContainer.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class BrandedFareChildBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView swipeIcon;

  @NonNull
  public final LinearLayout brandedCategoryLayout;

  /**
   * Same object as rootView. bind fills it by casting the root instead of searching, because the
   * child lookup only searches below the root and never matches the root itself.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final TextView serviceText;

  private BrandedFareChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView swipeIcon,
      @NonNull LinearLayout brandedCategoryLayout, @NonNull LinearLayout rootContainer,
      @NonNull RelativeLayout childLayout, @NonNull TextView serviceText) {
    this.rootView = rootView;
    this.swipeIcon = swipeIcon;
    this.brandedCategoryLayout = brandedCategoryLayout;
    this.rootContainer = rootContainer;
    this.childLayout = childLayout;
    this.serviceText = serviceText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandedFareChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandedFareChildBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating unattached lets its layout params apply. Attaching, if
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dom_row_flight_branded_fare_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedFareChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left_right_swipe;
      ImageView swipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeIcon == null) {
        break missingId;
      }

      id = R.id.layout_branded_category;
      LinearLayout brandedCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandedCategoryLayout == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break the block. It throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_child;
      RelativeLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      return new BrandedFareChildBinding((LinearLayout) rootView, swipeIcon, brandedCategoryLayout,
          rootContainer, childLayout, serviceText);
    }
    // Reached only by a break, when id holds the ID of the missing view; getResourceName turns
    // that ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
