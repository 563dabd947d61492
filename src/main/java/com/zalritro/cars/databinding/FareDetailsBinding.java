/*
 * Binds the fare_details layout, a ScrollView that holds seven sections, each wrapped in its own
 * binding class. bind looks up each section's root by id in a fixed order and binds it at once
 * with that section's bind method. A missing section root jumps to the error at the end. The
 * result exposes the seven section bindings as fields, and getRoot returns the ScrollView.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class FareDetailsBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * These fields hold nested bindings rather than views, so a section's views are reached through
   * them, for example additionalsCharge.additionalChargeText.
   */
  @NonNull
  public final FareDetailsAdditionalChargeBinding additionalsCharge;

  @NonNull
  public final FareDetailsDisclaimerBinding disclaimer;

  @NonNull
  public final FareDetailsEstimatedCostBinding estimatedcostPay;

  @NonNull
  public final FareDetailsFareBreakUpBinding fareBreakup;

  @NonNull
  public final FareDetailsFareBreakUpHourlyBinding fareBreakupHourly;

  @NonNull
  public final FareDetailsNotesBinding notes;

  @NonNull
  public final FareDetailsVendorImageBinding vendorImage;

  private FareDetailsBinding(@NonNull ScrollView rootView,
      @NonNull FareDetailsAdditionalChargeBinding additionalsCharge,
      @NonNull FareDetailsDisclaimerBinding disclaimer,
      @NonNull FareDetailsEstimatedCostBinding estimatedcostPay,
      @NonNull FareDetailsFareBreakUpBinding fareBreakup,
      @NonNull FareDetailsFareBreakUpHourlyBinding fareBreakupHourly,
      @NonNull FareDetailsNotesBinding notes, @NonNull FareDetailsVendorImageBinding vendorImage) {
    this.rootView = rootView;
    this.additionalsCharge = additionalsCharge;
    this.disclaimer = disclaimer;
    this.estimatedcostPay = estimatedcostPay;
    this.fareBreakup = fareBreakup;
    this.fareBreakupHourly = fareBreakupHourly;
    this.notes = notes;
    this.vendorImage = vendorImage;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching happens explicitly after
    // inflation, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fare_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and that order decides which missing id is reported: if
    // both notes and vendor_image are absent, the error names notes.
    missingId: {
      id = R.id.additionals_charge;
      View additionalsCharge = ViewBindings.findChildViewById(rootView, id);
      if (additionalsCharge == null) {
        break missingId;
      }
      // FareDetailsAdditionalChargeBinding.bind throws its own NullPointerException when the
      // section lacks a required child, before any later section is checked.
      FareDetailsAdditionalChargeBinding binding_additionalsCharge = FareDetailsAdditionalChargeBinding.bind(additionalsCharge);

      id = R.id.disclaimer;
      View disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }
      FareDetailsDisclaimerBinding binding_disclaimer = FareDetailsDisclaimerBinding.bind(disclaimer);

      id = R.id.estimatedcost_pay;
      View estimatedcostPay = ViewBindings.findChildViewById(rootView, id);
      if (estimatedcostPay == null) {
        break missingId;
      }
      FareDetailsEstimatedCostBinding binding_estimatedcostPay = FareDetailsEstimatedCostBinding.bind(estimatedcostPay);

      id = R.id.fare_breakup;
      View fareBreakup = ViewBindings.findChildViewById(rootView, id);
      if (fareBreakup == null) {
        break missingId;
      }
      FareDetailsFareBreakUpBinding binding_fareBreakup = FareDetailsFareBreakUpBinding.bind(fareBreakup);

      id = R.id.fare_breakup_hourly;
      View fareBreakupHourly = ViewBindings.findChildViewById(rootView, id);
      if (fareBreakupHourly == null) {
        break missingId;
      }
      FareDetailsFareBreakUpHourlyBinding binding_fareBreakupHourly = FareDetailsFareBreakUpHourlyBinding.bind(fareBreakupHourly);

      id = R.id.notes;
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      FareDetailsNotesBinding binding_notes = FareDetailsNotesBinding.bind(notes);

      id = R.id.vendor_image;
      View vendorImage = ViewBindings.findChildViewById(rootView, id);
      if (vendorImage == null) {
        break missingId;
      }
      FareDetailsVendorImageBinding binding_vendorImage = FareDetailsVendorImageBinding.bind(vendorImage);

      // The cast requires the layout root to be a ScrollView.
      return new FareDetailsBinding((ScrollView) rootView, binding_additionalsCharge,
          binding_disclaimer, binding_estimatedcostPay, binding_fareBreakup,
          binding_fareBreakupHourly, binding_notes, binding_vendorImage);
    }
    // Reached only through a break, when id holds the id of the section root that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
