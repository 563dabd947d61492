/*
 * Binds the order-details parent row: a LinearLayout root holding a dropDownIcon ImageView and a
 * pickup-place group made of title and detail TextViews and their LinearLayout. inflate creates
 * the row and passes it to bind. bind looks up each child by ID and throws, naming the ID, when
 * one is missing, so a constructed binding always holds all its views. mainLayout is not looked up
 * by ID, so mainLayout and getRoot return the same object.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class AdapterOrderDetailsParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownIcon;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView pickupPlaceDetail;

  @NonNull
  public final LinearLayout pickupPlaceLayout;

  @NonNull
  public final TextView pickupPlaceTitle;

  private AdapterOrderDetailsParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownIcon, @NonNull LinearLayout mainLayout,
      @NonNull TextView pickupPlaceDetail, @NonNull LinearLayout pickupPlaceLayout,
      @NonNull TextView pickupPlaceTitle) {
    this.rootView = rootView;
    this.dropDownIcon = dropDownIcon;
    this.mainLayout = mainLayout;
    this.pickupPlaceDetail = pickupPlaceDetail;
    this.pickupPlaceLayout = pickupPlaceLayout;
    this.pickupPlaceTitle = pickupPlaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderDetailsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderDetailsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_order_details_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderDetailsParentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure branch can report which view was missing.
    int id;
    missingId: {
      id = R.id.dropDownIcon;
      ImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      // The root view itself serves as the main layout
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.pickupPlaceDetail;
      TextView pickupPlaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (pickupPlaceDetail == null) {
        break missingId;
      }

      id = R.id.pickupPlaceLayout;
      LinearLayout pickupPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupPlaceLayout == null) {
        break missingId;
      }

      id = R.id.pickupPlaceTitle;
      TextView pickupPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupPlaceTitle == null) {
        break missingId;
      }

      // Reached only after all three child lookups succeed. A root that is not a LinearLayout has
      // already failed at the mainLayout cast, right after the dropDownIcon lookup.
      return new AdapterOrderDetailsParentBinding((LinearLayout) rootView, dropDownIcon, mainLayout,
          pickupPlaceDetail, pickupPlaceLayout, pickupPlaceTitle);
    }
    // A row without a pickupPlaceTitle child, for example, ends here with id equal to
    // R.id.pickupPlaceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
