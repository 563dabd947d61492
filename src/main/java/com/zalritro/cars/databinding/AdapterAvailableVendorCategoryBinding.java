/*
 * Holds typed references to the views of one row of the adapter_available_vendor_category layout:
 * a RelativeLayout root, three texts, an icon and two inner layouts. inflate builds the row and
 * delegates to bind. bind resolves each child by id in a fixed order and stops at the first
 * missing one with a NullPointerException that names it. mainLayout is not looked up at all; it is
 * the root view cast to RelativeLayout, so mainLayout and getRoot() return the same object.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class AdapterAvailableVendorCategoryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advancePercentageText;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView totalFareText;

  @NonNull
  public final TextView vehicleModelText;

  @NonNull
  public final ImageView vendorIcon;

  @NonNull
  public final LinearLayout vendorLayout;

  private AdapterAvailableVendorCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advancePercentageText, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView totalFareText,
      @NonNull TextView vehicleModelText, @NonNull ImageView vendorIcon,
      @NonNull LinearLayout vendorLayout) {
    this.rootView = rootView;
    this.advancePercentageText = advancePercentageText;
    this.mainLayout = mainLayout;
    this.priceLayout = priceLayout;
    this.totalFareText = totalFareText;
    this.vehicleModelText = vehicleModelText;
    this.vendorIcon = vendorIcon;
    this.vendorLayout = vendorLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAvailableVendorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAvailableVendorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the row by hand if requested. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_available_vendor_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAvailableVendorCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several views are absent. The block is
    // left at the first null, so later ids are never checked. For example, if both priceLayout and
    // vendorIcon are missing, only priceLayout is named.
    missingId: {
      id = R.id.advancePercentageText;
      TextView advancePercentageText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (advancePercentageText == null) {
        break missingId;
      }

      // The root view itself serves as the main layout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.priceLayout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.totalFareText;
      TextView totalFareText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (totalFareText == null) {
        break missingId;
      }

      id = R.id.vehicleModelText;
      TextView vehicleModelText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleModelText == null) {
        break missingId;
      }

      id = R.id.vendorIcon;
      ImageView vendorIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorIcon == null) {
        break missingId;
      }

      id = R.id.vendorLayout;
      LinearLayout vendorLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (vendorLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time here. The same cast already succeeded for
      // mainLayout, so both arguments refer to one object.
      return new AdapterAvailableVendorCategoryBinding((RelativeLayout) rootView,
          advancePercentageText, mainLayout, priceLayout, totalFareText, vehicleModelText,
          vendorIcon, vendorLayout);
    }
    // `id` still holds the id of the failed lookup, which getResourceName turns into the name
    // shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
