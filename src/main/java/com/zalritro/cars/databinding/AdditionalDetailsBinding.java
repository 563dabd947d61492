/*
 * Gives typed references to every required view of the additional_details layout, so callers need
 * no lookups of their own. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each view by id, hands seven section views and the toolbar to their own binding
 * classes' bind, and only then calls the private constructor. A binding is either complete or
 * never created: any missing view makes bind throw, and every field is final and set once.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.MapView;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class AdditionalDetailsBinding {
  /**
   * Root of the bound hierarchy. bind casts the given view to RelativeLayout, so the layout's top
   * element must be one, and both root getters return this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as OutstationTripTypeSelectLayoutBinding rather than one of the AdditionalDetails
   * bindings, so the view under additional_details_car_requirement must pass that class's bind.
   */
  @NonNull
  public final OutstationTripTypeSelectLayoutBinding additionalDetailsCarRequirement;

  @NonNull
  public final AdditionalDetailsDisclaimerBinding additionalDetailsDisclaimer;

  @NonNull
  public final AdditionalDetailsDropDateBinding additionalDetailsDropDate;

  @NonNull
  public final AdditionalDetailsNoOfPassengersBinding additionalDetailsNoOfPassengers;

  @NonNull
  public final AdditionalDetailsPickupDateBinding additionalDetailsPickupDate;

  @NonNull
  public final AdditionalDetailsRentalPackageBinding additionalDetailsRentalPackage;

  @NonNull
  public final AdditionalDetailsSpecialRequestBinding additionalDetailsSpecialRequest;

  @NonNull
  public final CardView cardviewAdditionalDetails;

  /**
   * A plain View with no cast and no nested bind, so bind accepts any view class under
   * error_msg_include and checks nothing inside it.
   */
  @NonNull
  public final View errorMsgInclude;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final MapView mapView;

  /**
   * Like errorMsgInclude, a plain View: bind only checks that the id is present.
   */
  @NonNull
  public final View mapgreyout;

  /**
   * Bound by CalenderToolbarLayoutBinding.bind, which bind calls last, after every other view here
   * was found.
   */
  @NonNull
  public final CalenderToolbarLayoutBinding toolbarlayout;

  /**
   * Private, so bind is the only way to create an instance; it stores the references unchecked and
   * relies on bind to have rejected nulls first.
   */
  private AdditionalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull OutstationTripTypeSelectLayoutBinding additionalDetailsCarRequirement,
      @NonNull AdditionalDetailsDisclaimerBinding additionalDetailsDisclaimer,
      @NonNull AdditionalDetailsDropDateBinding additionalDetailsDropDate,
      @NonNull AdditionalDetailsNoOfPassengersBinding additionalDetailsNoOfPassengers,
      @NonNull AdditionalDetailsPickupDateBinding additionalDetailsPickupDate,
      @NonNull AdditionalDetailsRentalPackageBinding additionalDetailsRentalPackage,
      @NonNull AdditionalDetailsSpecialRequestBinding additionalDetailsSpecialRequest,
      @NonNull CardView cardviewAdditionalDetails, @NonNull View errorMsgInclude,
      @NonNull RelativeLayout fragmentContainer, @NonNull MapView mapView, @NonNull View mapgreyout,
      @NonNull CalenderToolbarLayoutBinding toolbarlayout) {
    this.rootView = rootView;
    this.additionalDetailsCarRequirement = additionalDetailsCarRequirement;
    this.additionalDetailsDisclaimer = additionalDetailsDisclaimer;
    this.additionalDetailsDropDate = additionalDetailsDropDate;
    this.additionalDetailsNoOfPassengers = additionalDetailsNoOfPassengers;
    this.additionalDetailsPickupDate = additionalDetailsPickupDate;
    this.additionalDetailsRentalPackage = additionalDetailsRentalPackage;
    this.additionalDetailsSpecialRequest = additionalDetailsSpecialRequest;
    this.cardviewAdditionalDetails = cardviewAdditionalDetails;
    this.errorMsgInclude = errorMsgInclude;
    this.fragmentContainer = fragmentContainer;
    this.mapView = mapView;
    this.mapgreyout = mapgreyout;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, just widened to View.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a hierarchy,
    // and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return the parent instead of
    // the layout root; attaching by hand below keeps bind working on the root.
    View root = inflater.inflate(R.layout.additional_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it holds the first missing view's id.
    int id;
    // Labeled block: any null lookup breaks to the error path after it, and a full set of views
    // returns from inside. The label and the later String local can share a name because Java
    // keeps labels and variables apart.
    missingId: {
      id = R.id.additional_details_car_requirement;
      View additionalDetailsCarRequirement = ViewBindings2.findView(rootView, id);
      if (additionalDetailsCarRequirement == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its section is found, so a view missing inside that
      // section throws from the nested class before any later id here is checked.
      OutstationTripTypeSelectLayoutBinding binding_additionalDetailsCarRequirement = OutstationTripTypeSelectLayoutBinding.bind(additionalDetailsCarRequirement);

      id = R.id.additional_details_disclaimer;
      View additionalDetailsDisclaimer = ViewBindings2.findView(rootView, id);
      if (additionalDetailsDisclaimer == null) {
        break missingId;
      }
      AdditionalDetailsDisclaimerBinding binding_additionalDetailsDisclaimer = AdditionalDetailsDisclaimerBinding.bind(additionalDetailsDisclaimer);

      id = R.id.additional_details_drop_date;
      View additionalDetailsDropDate = ViewBindings2.findView(rootView, id);
      if (additionalDetailsDropDate == null) {
        break missingId;
      }
      AdditionalDetailsDropDateBinding binding_additionalDetailsDropDate = AdditionalDetailsDropDateBinding.bind(additionalDetailsDropDate);

      id = R.id.additional_details_no_of_passengers;
      View additionalDetailsNoOfPassengers = ViewBindings2.findView(rootView, id);
      if (additionalDetailsNoOfPassengers == null) {
        break missingId;
      }
      AdditionalDetailsNoOfPassengersBinding binding_additionalDetailsNoOfPassengers = AdditionalDetailsNoOfPassengersBinding.bind(additionalDetailsNoOfPassengers);

      id = R.id.additional_details_pickup_date;
      View additionalDetailsPickupDate = ViewBindings2.findView(rootView, id);
      if (additionalDetailsPickupDate == null) {
        break missingId;
      }
      AdditionalDetailsPickupDateBinding binding_additionalDetailsPickupDate = AdditionalDetailsPickupDateBinding.bind(additionalDetailsPickupDate);

      id = R.id.additional_details_rental_package;
      View additionalDetailsRentalPackage = ViewBindings2.findView(rootView, id);
      if (additionalDetailsRentalPackage == null) {
        break missingId;
      }
      AdditionalDetailsRentalPackageBinding binding_additionalDetailsRentalPackage = AdditionalDetailsRentalPackageBinding.bind(additionalDetailsRentalPackage);

      id = R.id.additional_details_special_request;
      View additionalDetailsSpecialRequest = ViewBindings2.findView(rootView, id);
      if (additionalDetailsSpecialRequest == null) {
        break missingId;
      }
      AdditionalDetailsSpecialRequestBinding binding_additionalDetailsSpecialRequest = AdditionalDetailsSpecialRequestBinding.bind(additionalDetailsSpecialRequest);

      id = R.id.cardview_additional_details;
      // A view of another class under this id throws ClassCastException here, not the missing-view
      // error.
      CardView cardviewAdditionalDetails = (CardView) ViewBindings2.findView(rootView, id);
      if (cardviewAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.error_msg_include;
      View errorMsgInclude = ViewBindings2.findView(rootView, id);
      if (errorMsgInclude == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = (RelativeLayout) ViewBindings2.findView(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) ViewBindings2.findView(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapgreyout;
      View mapgreyout = ViewBindings2.findView(rootView, id);
      if (mapgreyout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findView(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      CalenderToolbarLayoutBinding binding_toolbarlayout = CalenderToolbarLayoutBinding.bind(toolbarlayout);

      // The root cast follows the same rule: a root that is not a RelativeLayout fails only now,
      // after every lookup succeeded.
      return new AdditionalDetailsBinding((RelativeLayout) rootView,
          binding_additionalDetailsCarRequirement, binding_additionalDetailsDisclaimer,
          binding_additionalDetailsDropDate, binding_additionalDetailsNoOfPassengers,
          binding_additionalDetailsPickupDate, binding_additionalDetailsRentalPackage,
          binding_additionalDetailsSpecialRequest, cardviewAdditionalDetails, errorMsgInclude,
          fragmentContainer, mapView, mapgreyout, binding_toolbarlayout);
    }
    // Reached only by a break. Example: with all seven sections present but no
    // cardview_additional_details, id still holds R.id.cardview_additional_details, so the message
    // ends in its resource name of the form package:id/cardview_additional_details.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets a NullPointerException naming the id
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
