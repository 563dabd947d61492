/*
 * Holds the views of the `activity_cab_review_booking` layout for view binding: the
 * `CoordinatorLayout` root, a card, the date picker fragment container and the search vehicles
 * button. It also holds seven nested bindings: four additional-details sections, the outstation
 * trip type selector, the rental package section and the toolbar. `bind` checks the ids one by one
 * inside a labelled block. Each nested binding is built right after its view is found. The holder
 * is created only when every lookup succeeds. The first id that fails becomes the resource name in
 * a `NullPointerException`.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ActivityCabReviewBookingBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdditionalDetailsDropDateBinding additionalDetailsDropDate;

  @NonNull
  public final AdditionalDetailsNoOfPassengersBinding additionalDetailsNoOfPassengers;

  @NonNull
  public final AdditionalDetailsPickupDateBinding additionalDetailsPickupDate;

  @NonNull
  public final AdditionalDetailsSpecialRequestBinding additionalDetailsSpecialRequest;

  @NonNull
  public final CardView cardviewAdditionalDetails;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout datePickerFragment;

  @NonNull
  public final OutstationTripTypeSelectLayoutBinding outstationTripTypeSelectLayout;

  /**
   * The field name and the id use `rentalPackageLayout`, while the type is
   * `AdditionalDetailsRentalPackageBinding`.
   */
  @NonNull
  public final AdditionalDetailsRentalPackageBinding rentalPackageLayout;

  @NonNull
  public final Button searchVehiclesButton;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  /**
   * Private, so only `bind` creates instances, and it does so after every lookup has returned
   * non-null.
   */
  private ActivityCabReviewBookingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdditionalDetailsDropDateBinding additionalDetailsDropDate,
      @NonNull AdditionalDetailsNoOfPassengersBinding additionalDetailsNoOfPassengers,
      @NonNull AdditionalDetailsPickupDateBinding additionalDetailsPickupDate,
      @NonNull AdditionalDetailsSpecialRequestBinding additionalDetailsSpecialRequest,
      @NonNull CardView cardviewAdditionalDetails, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout datePickerFragment,
      @NonNull OutstationTripTypeSelectLayoutBinding outstationTripTypeSelectLayout,
      @NonNull AdditionalDetailsRentalPackageBinding rentalPackageLayout,
      @NonNull Button searchVehiclesButton, @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.additionalDetailsDropDate = additionalDetailsDropDate;
    this.additionalDetailsNoOfPassengers = additionalDetailsNoOfPassengers;
    this.additionalDetailsPickupDate = additionalDetailsPickupDate;
    this.additionalDetailsSpecialRequest = additionalDetailsSpecialRequest;
    this.cardviewAdditionalDetails = cardviewAdditionalDetails;
    this.coordinatorLayout = coordinatorLayout;
    this.datePickerFragment = datePickerFragment;
    this.outstationTripTypeSelectLayout = outstationTripTypeSelectLayout;
    this.rentalPackageLayout = rentalPackageLayout;
    this.searchVehiclesButton = searchVehiclesButton;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCabReviewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCabReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If `attachToParent` is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cab_review_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCabReviewBookingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow field order, not layout order. If both the pickup date section and the
      // button are missing, the message names `additional_details_pickup_date`.
      id = R.id.additional_details_drop_date;
      View additionalDetailsDropDate = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsDropDate == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found. Any exception from a nested
      // `bind` therefore propagates before later ids are checked.
      AdditionalDetailsDropDateBinding binding_additionalDetailsDropDate = AdditionalDetailsDropDateBinding.bind(additionalDetailsDropDate);

      id = R.id.additional_details_no_of_passengers;
      View additionalDetailsNoOfPassengers = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsNoOfPassengers == null) {
        break missingId;
      }
      AdditionalDetailsNoOfPassengersBinding binding_additionalDetailsNoOfPassengers = AdditionalDetailsNoOfPassengersBinding.bind(additionalDetailsNoOfPassengers);

      id = R.id.additional_details_pickup_date;
      View additionalDetailsPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsPickupDate == null) {
        break missingId;
      }
      AdditionalDetailsPickupDateBinding binding_additionalDetailsPickupDate = AdditionalDetailsPickupDateBinding.bind(additionalDetailsPickupDate);

      id = R.id.additional_details_special_request;
      View additionalDetailsSpecialRequest = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsSpecialRequest == null) {
        break missingId;
      }
      AdditionalDetailsSpecialRequestBinding binding_additionalDetailsSpecialRequest = AdditionalDetailsSpecialRequestBinding.bind(additionalDetailsSpecialRequest);

      id = R.id.cardview_additional_details;
      // Looked up as a `CardView`, so a view with this id must be a `CardView` or a subclass.
      CardView cardviewAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAdditionalDetails == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence. A root that is not a `CoordinatorLayout`
      // fails with `ClassCastException` only after the five earlier lookups succeed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.datePickerFragment;
      FrameLayout datePickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFragment == null) {
        break missingId;
      }

      id = R.id.outstationTripTypeSelectLayout;
      // Found as a plain `View` because the next line wraps it in the selector's own binding.
      View outstationTripTypeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (outstationTripTypeSelectLayout == null) {
        break missingId;
      }
      OutstationTripTypeSelectLayoutBinding binding_outstationTripTypeSelectLayout = OutstationTripTypeSelectLayoutBinding.bind(outstationTripTypeSelectLayout);

      id = R.id.rentalPackageLayout;
      View rentalPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalPackageLayout == null) {
        break missingId;
      }
      // The rental package view is bound under the `AdditionalDetailsRentalPackageBinding` type.
      AdditionalDetailsRentalPackageBinding binding_rentalPackageLayout = AdditionalDetailsRentalPackageBinding.bind(rentalPackageLayout);

      id = R.id.searchVehiclesButton;
      Button searchVehiclesButton = ViewBindings.findChildViewById(rootView, id);
      if (searchVehiclesButton == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar is the last lookup. Reaching the constructor call means every id resolved.
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      // `rootView` is cast again here and `coordinatorLayout` is passed too, so both arguments
      // refer to the same view.
      return new ActivityCabReviewBookingBinding((CoordinatorLayout) rootView,
          binding_additionalDetailsDropDate, binding_additionalDetailsNoOfPassengers,
          binding_additionalDetailsPickupDate, binding_additionalDetailsSpecialRequest,
          cardviewAdditionalDetails, coordinatorLayout, datePickerFragment,
          binding_outstationTripTypeSelectLayout, binding_rentalPackageLayout, searchVehiclesButton,
          binding_toolbarlayout);
    }
    // `id` holds the first id whose lookup returned null. `getResourceName` turns it into a
    // readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
