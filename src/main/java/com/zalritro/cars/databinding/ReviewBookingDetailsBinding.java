/*
 * Maps the review booking details layout, whose root is a RelativeLayout, onto typed fields so
 * callers can reach its views without looking them up by id. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up every required child in a fixed order, wraps each
 * included section in its own binding class, and only then calls the private constructor. If a
 * required child is absent, bind stops at the first one in that order and throws a
 * NullPointerException naming its id, so a returned binding has every field set.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.zalritro.cars.R;

public final class ReviewBookingDetailsBinding implements ViewBinding {
  /**
   * This is the same view bind received, kept typed as RelativeLayout because bind casts it to
   * that type; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields typed as a ...Binding class hold the binding of an included section, not a view; that
   * section's views are reached through the inner binding's own fields.
   */
  @NonNull
  public final CarProviderBinding carProvider;

  @NonNull
  public final CardView cardviewReview;

  @NonNull
  public final ReviewBookingDestinationBinding destinationLocation;

  @NonNull
  public final ReviewBookingDistanceTimeBinding distanceTime;

  @NonNull
  public final ReviewBookingDurationBinding durationHourlyLayout;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View mapgreyout;

  @NonNull
  public final ReviewBookingDetailsMulticityBinding multicityRoute;

  @NonNull
  public final ReviewBookingNoofpassgenersBinding noofpassengers;

  @NonNull
  public final ReviewBookingPickupLocationBinding pickupLocation;

  @NonNull
  public final ReviewBookingDateTimeBinding pickupReturnDate;

  @NonNull
  public final ReviewBookingFaredetailsRefundBinding refundFareDetails;

  @NonNull
  public final RelativeLayout reviewLayout;

  @NonNull
  public final ScrollView reviewScroll;

  @NonNull
  public final ReviewBookingSpecialRequestBinding sepicalrequest;

  @NonNull
  public final ReviewBookingVehicleDetailsBinding vehicleDetails;

  private ReviewBookingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CarProviderBinding carProvider, @NonNull CardView cardviewReview,
      @NonNull ReviewBookingDestinationBinding destinationLocation,
      @NonNull ReviewBookingDistanceTimeBinding distanceTime,
      @NonNull ReviewBookingDurationBinding durationHourlyLayout,
      @NonNull RelativeLayout fragmentContainer, @NonNull MapView mapView, @NonNull View mapgreyout,
      @NonNull ReviewBookingDetailsMulticityBinding multicityRoute,
      @NonNull ReviewBookingNoofpassgenersBinding noofpassengers,
      @NonNull ReviewBookingPickupLocationBinding pickupLocation,
      @NonNull ReviewBookingDateTimeBinding pickupReturnDate,
      @NonNull ReviewBookingFaredetailsRefundBinding refundFareDetails,
      @NonNull RelativeLayout reviewLayout, @NonNull ScrollView reviewScroll,
      @NonNull ReviewBookingSpecialRequestBinding sepicalrequest,
      @NonNull ReviewBookingVehicleDetailsBinding vehicleDetails) {
    this.rootView = rootView;
    this.carProvider = carProvider;
    this.cardviewReview = cardviewReview;
    this.destinationLocation = destinationLocation;
    this.distanceTime = distanceTime;
    this.durationHourlyLayout = durationHourlyLayout;
    this.fragmentContainer = fragmentContainer;
    this.mapView = mapView;
    this.mapgreyout = mapgreyout;
    this.multicityRoute = multicityRoute;
    this.noofpassengers = noofpassengers;
    this.pickupLocation = pickupLocation;
    this.pickupReturnDate = pickupReturnDate;
    this.refundFareDetails = refundFareDetails;
    this.reviewLayout = reviewLayout;
    this.reviewScroll = reviewScroll;
    this.sepicalrequest = sepicalrequest;
    this.vehicleDetails = vehicleDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost view, the same object bind was given.
    return rootView;
  }

  @NonNull
  public static ReviewBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build layout params
    // from parent without adding the root yet. The root is added by hand below, so bind always
    // receives this layout's own root rather than parent.
    View root = inflater.inflate(R.layout.review_booking_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, and any miss breaks out of this labeled block to the
    // throw below; a full pass never leaves the block, because it returns from inside. Lookups
    // stop at the first miss, so only that id is reported even when several views are absent.
    missingId: {
      id = R.id.car_provider;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the id.
      View carProvider = ViewBindings.findChildViewById(rootView, id);
      if (carProvider == null) {
        break missingId;
      }
      CarProviderBinding binding_carProvider = CarProviderBinding.bind(carProvider);

      id = R.id.cardview_review;
      CardView cardviewReview = ViewBindings.findChildViewById(rootView, id);
      if (cardviewReview == null) {
        break missingId;
      }

      id = R.id.destination_location;
      View destinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (destinationLocation == null) {
        break missingId;
      }
      ReviewBookingDestinationBinding binding_destinationLocation = ReviewBookingDestinationBinding.bind(destinationLocation);

      id = R.id.distance_time;
      View distanceTime = ViewBindings.findChildViewById(rootView, id);
      if (distanceTime == null) {
        break missingId;
      }
      ReviewBookingDistanceTimeBinding binding_distanceTime = ReviewBookingDistanceTimeBinding.bind(distanceTime);

      id = R.id.duration_hourly_layout;
      View durationHourlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationHourlyLayout == null) {
        break missingId;
      }
      ReviewBookingDurationBinding binding_durationHourlyLayout = ReviewBookingDurationBinding.bind(durationHourlyLayout);

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks mapView, the six lookups above succeed, id is left at
      // R.id.mapView, the break skips everything after it, and the exception message ends in
      // id/mapView.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapgreyout;
      View mapgreyout = ViewBindings.findChildViewById(rootView, id);
      if (mapgreyout == null) {
        break missingId;
      }

      id = R.id.multicity_route;
      View multicityRoute = ViewBindings.findChildViewById(rootView, id);
      if (multicityRoute == null) {
        break missingId;
      }
      // Each included section is bound right after its root is found and before the next lookup.
      // An exception from an inner bind, such as this one reporting its own missing TextView,
      // therefore surfaces before later ids here are checked.
      ReviewBookingDetailsMulticityBinding binding_multicityRoute = ReviewBookingDetailsMulticityBinding.bind(multicityRoute);

      id = R.id.noofpassengers;
      View noofpassengers = ViewBindings.findChildViewById(rootView, id);
      if (noofpassengers == null) {
        break missingId;
      }
      ReviewBookingNoofpassgenersBinding binding_noofpassengers = ReviewBookingNoofpassgenersBinding.bind(noofpassengers);

      id = R.id.pickup_location;
      View pickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocation == null) {
        break missingId;
      }
      ReviewBookingPickupLocationBinding binding_pickupLocation = ReviewBookingPickupLocationBinding.bind(pickupLocation);

      id = R.id.pickup_return_date;
      View pickupReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (pickupReturnDate == null) {
        break missingId;
      }
      ReviewBookingDateTimeBinding binding_pickupReturnDate = ReviewBookingDateTimeBinding.bind(pickupReturnDate);

      id = R.id.refund_fare_details;
      View refundFareDetails = ViewBindings.findChildViewById(rootView, id);
      if (refundFareDetails == null) {
        break missingId;
      }
      ReviewBookingFaredetailsRefundBinding binding_refundFareDetails = ReviewBookingFaredetailsRefundBinding.bind(refundFareDetails);

      id = R.id.review_layout;
      RelativeLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_scroll;
      ScrollView reviewScroll = ViewBindings.findChildViewById(rootView, id);
      if (reviewScroll == null) {
        break missingId;
      }

      id = R.id.sepicalrequest;
      View sepicalrequest = ViewBindings.findChildViewById(rootView, id);
      if (sepicalrequest == null) {
        break missingId;
      }
      ReviewBookingSpecialRequestBinding binding_sepicalrequest = ReviewBookingSpecialRequestBinding.bind(sepicalrequest);

      id = R.id.vehicle_details;
      View vehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetails == null) {
        break missingId;
      }
      ReviewBookingVehicleDetailsBinding binding_vehicleDetails = ReviewBookingVehicleDetailsBinding.bind(vehicleDetails);

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed. Arguments follow the constructor's
      // parameter order, so adding a view means changing both together.
      return new ReviewBookingDetailsBinding((RelativeLayout) rootView, binding_carProvider,
          cardviewReview, binding_destinationLocation, binding_distanceTime,
          binding_durationHourlyLayout, fragmentContainer, mapView, mapgreyout, binding_multicityRoute,
          binding_noofpassengers, binding_pickupLocation, binding_pickupReturnDate,
          binding_refundFareDetails, reviewLayout, reviewScroll, binding_sepicalrequest,
          binding_vehicleDetails);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, and throws
    // Resources.NotFoundException if the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
