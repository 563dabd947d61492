/*
 * Wraps one order-details child row: a LinearLayout root holding seven item groups (dropCity,
 * pickupDate, rentalPackage, returnDate, splRequest, travelType, tripType), each made of a title
 * TextView, a detail TextView and their LinearLayout. Callers get an instance from inflate, which
 * inflates the row layout and hands it to bind, or from bind directly on an existing view. bind
 * resolves every child by ID before the private constructor runs, so a built instance never holds
 * a null view. The first missing ID stops the lookup with an exception naming that ID.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class AdapterOrderDetailsChildBinding implements ViewBinding {
  /**
   * The inflated row itself, returned by getRoot; it is private, so getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields come in triples per item (Detail, Layout, Title) and are final, so
   * callers can change what the views show but never replace a view.
   */
  @NonNull
  public final TextView dropCityDetail;

  @NonNull
  public final LinearLayout dropCityLayout;

  @NonNull
  public final TextView dropCityTitle;

  @NonNull
  public final TextView pickupDateDetail;

  @NonNull
  public final LinearLayout pickupDateLayout;

  @NonNull
  public final TextView pickupDateTitle;

  @NonNull
  public final TextView rentalPackageDetail;

  @NonNull
  public final LinearLayout rentalPackageLayout;

  @NonNull
  public final TextView rentalPackageTitle;

  @NonNull
  public final TextView returnDateDetail;

  @NonNull
  public final LinearLayout returnDateLayout;

  @NonNull
  public final TextView returnDateTitle;

  @NonNull
  public final TextView splRequestDetail;

  @NonNull
  public final LinearLayout splRequestLayout;

  @NonNull
  public final TextView splRequestTitle;

  @NonNull
  public final TextView travelTypeDetail;

  @NonNull
  public final LinearLayout travelTypeLayout;

  @NonNull
  public final TextView travelTypeTitle;

  @NonNull
  public final TextView tripTypeDetail;

  @NonNull
  public final LinearLayout tripTypeLayout;

  @NonNull
  public final TextView tripTypeTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Many
   * parameters share a type, so swapped arguments would still compile and silently link the wrong
   * view.
   */
  private AdapterOrderDetailsChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropCityDetail, @NonNull LinearLayout dropCityLayout,
      @NonNull TextView dropCityTitle, @NonNull TextView pickupDateDetail,
      @NonNull LinearLayout pickupDateLayout, @NonNull TextView pickupDateTitle,
      @NonNull TextView rentalPackageDetail, @NonNull LinearLayout rentalPackageLayout,
      @NonNull TextView rentalPackageTitle, @NonNull TextView returnDateDetail,
      @NonNull LinearLayout returnDateLayout, @NonNull TextView returnDateTitle,
      @NonNull TextView splRequestDetail, @NonNull LinearLayout splRequestLayout,
      @NonNull TextView splRequestTitle, @NonNull TextView travelTypeDetail,
      @NonNull LinearLayout travelTypeLayout, @NonNull TextView travelTypeTitle,
      @NonNull TextView tripTypeDetail, @NonNull LinearLayout tripTypeLayout,
      @NonNull TextView tripTypeTitle) {
    this.rootView = rootView;
    this.dropCityDetail = dropCityDetail;
    this.dropCityLayout = dropCityLayout;
    this.dropCityTitle = dropCityTitle;
    this.pickupDateDetail = pickupDateDetail;
    this.pickupDateLayout = pickupDateLayout;
    this.pickupDateTitle = pickupDateTitle;
    this.rentalPackageDetail = rentalPackageDetail;
    this.rentalPackageLayout = rentalPackageLayout;
    this.rentalPackageTitle = rentalPackageTitle;
    this.returnDateDetail = returnDateDetail;
    this.returnDateLayout = returnDateLayout;
    this.returnDateTitle = returnDateTitle;
    this.splRequestDetail = splRequestDetail;
    this.splRequestLayout = splRequestLayout;
    this.splRequestTitle = splRequestTitle;
    this.travelTypeDetail = travelTypeDetail;
    this.travelTypeLayout = travelTypeLayout;
    this.travelTypeTitle = travelTypeTitle;
    this.tripTypeDetail = tripTypeDetail;
    this.tripTypeLayout = tripTypeLayout;
    this.tripTypeTitle = tripTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderDetailsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is left detached for the caller to place, and the inflater has no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderDetailsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params while the view
    // stays detached. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_order_details_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderDetailsChildBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id first, then looks up the view and breaks out on null. The checks run in
    // field order, so the reported ID is always the first one missing: if dropCityDetail exists
    // but dropCityLayout does not, id is left at R.id.dropCityLayout.
    missingId: {
      id = R.id.dropCityDetail;
      // findChildViewById searches only under rootView, so a view with this ID elsewhere in the
      // hierarchy is not picked up.
      TextView dropCityDetail = ViewBindings.findChildViewById(rootView, id);
      if (dropCityDetail == null) {
        break missingId;
      }

      id = R.id.dropCityLayout;
      LinearLayout dropCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropCityLayout == null) {
        break missingId;
      }

      id = R.id.dropCityTitle;
      TextView dropCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropCityTitle == null) {
        break missingId;
      }

      id = R.id.pickupDateDetail;
      TextView pickupDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateDetail == null) {
        break missingId;
      }

      id = R.id.pickupDateLayout;
      LinearLayout pickupDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateLayout == null) {
        break missingId;
      }

      id = R.id.pickupDateTitle;
      TextView pickupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateTitle == null) {
        break missingId;
      }

      id = R.id.rentalPackageDetail;
      TextView rentalPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rentalPackageDetail == null) {
        break missingId;
      }

      id = R.id.rentalPackageLayout;
      LinearLayout rentalPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalPackageLayout == null) {
        break missingId;
      }

      id = R.id.rentalPackageTitle;
      TextView rentalPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalPackageTitle == null) {
        break missingId;
      }

      id = R.id.returnDateDetail;
      TextView returnDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (returnDateDetail == null) {
        break missingId;
      }

      id = R.id.returnDateLayout;
      LinearLayout returnDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnDateLayout == null) {
        break missingId;
      }

      id = R.id.returnDateTitle;
      TextView returnDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnDateTitle == null) {
        break missingId;
      }

      id = R.id.splRequestDetail;
      TextView splRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (splRequestDetail == null) {
        break missingId;
      }

      id = R.id.splRequestLayout;
      LinearLayout splRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (splRequestLayout == null) {
        break missingId;
      }

      id = R.id.splRequestTitle;
      TextView splRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (splRequestTitle == null) {
        break missingId;
      }

      id = R.id.travelTypeDetail;
      TextView travelTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (travelTypeDetail == null) {
        break missingId;
      }

      id = R.id.travelTypeLayout;
      LinearLayout travelTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelTypeLayout == null) {
        break missingId;
      }

      id = R.id.travelTypeTitle;
      TextView travelTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelTypeTitle == null) {
        break missingId;
      }

      id = R.id.tripTypeDetail;
      TextView tripTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeDetail == null) {
        break missingId;
      }

      id = R.id.tripTypeLayout;
      LinearLayout tripTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeLayout == null) {
        break missingId;
      }

      id = R.id.tripTypeTitle;
      TextView tripTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups have succeeded. The cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new AdapterOrderDetailsChildBinding((LinearLayout) rootView, dropCityDetail,
          dropCityLayout, dropCityTitle, pickupDateDetail, pickupDateLayout, pickupDateTitle,
          rentalPackageDetail, rentalPackageLayout, rentalPackageTitle, returnDateDetail,
          returnDateLayout, returnDateTitle, splRequestDetail, splRequestLayout, splRequestTitle,
          travelTypeDetail, travelTypeLayout, travelTypeTitle, tripTypeDetail, tripTypeLayout,
          tripTypeTitle);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partly filled binding; a missing child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
