/*
 * Wraps the cab_cross_sell_row layout, whose root is a CardView, and exposes twenty-two required
 * child views as final fields. The two inflate overloads inflate that layout and pass its root to
 * bind, and bind may also be given a row view that already exists. bind looks the children up one
 * by one, stops at the first missing one and throws, so the private constructor only ever receives
 * a complete set. Because the fields are final and public, callers read the views directly, and
 * the set cannot change after binding.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CabCrossSellRowBinding {
  /**
   * Holds the same object bind was given, cast to CardView; getRoot and getRootView both return
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox arrivalcheckBox;

  @NonNull
  public final CheckBox departcheckBox;

  /**
   * Guidelines are looked up and cast like any other child, so removing either of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout llArrival;

  @NonNull
  public final LinearLayout llDepart;

  /**
   * Stored as plain View because bind keeps the lookup result uncast, so the layout may use any
   * view class for this id.
   */
  @NonNull
  public final View llDivider;

  @NonNull
  public final LinearLayout llParentDestinationLocation;

  @NonNull
  public final LinearLayout llParentSourceLocation;

  @NonNull
  public final LinearLayout parentCabLl;

  @NonNull
  public final TextView tvArrivalCity;

  @NonNull
  public final TextView tvArrivalCityCode;

  @NonNull
  public final TextView tvArrivalFare;

  @NonNull
  public final TextView tvArrivalLocation;

  @NonNull
  public final TextView tvDepartureAndArrivalCityCode;

  @NonNull
  public final TextView tvDepartureCity;

  @NonNull
  public final TextView tvDepartureFare;

  @NonNull
  public final TextView tvDepartureLocation;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final TextView tvEstimate1;

  @NonNull
  public final TextView tvReservePrice;

  /**
   * Private and called only from bind, after all twenty-two lookups passed, so no argument is
   * null.
   */
  private CabCrossSellRowBinding(@NonNull CardView rootView, @NonNull CheckBox arrivalcheckBox,
      @NonNull CheckBox departcheckBox, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView imageView4, @NonNull LinearLayout llArrival,
      @NonNull LinearLayout llDepart, @NonNull View llDivider,
      @NonNull LinearLayout llParentDestinationLocation,
      @NonNull LinearLayout llParentSourceLocation, @NonNull LinearLayout parentCabLl,
      @NonNull TextView tvArrivalCity, @NonNull TextView tvArrivalCityCode,
      @NonNull TextView tvArrivalFare, @NonNull TextView tvArrivalLocation,
      @NonNull TextView tvDepartureAndArrivalCityCode, @NonNull TextView tvDepartureCity,
      @NonNull TextView tvDepartureFare, @NonNull TextView tvDepartureLocation,
      @NonNull TextView tvEstimate, @NonNull TextView tvEstimate1,
      @NonNull TextView tvReservePrice) {
    this.rootView = rootView;
    this.arrivalcheckBox = arrivalcheckBox;
    this.departcheckBox = departcheckBox;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageView4 = imageView4;
    this.llArrival = llArrival;
    this.llDepart = llDepart;
    this.llDivider = llDivider;
    this.llParentDestinationLocation = llParentDestinationLocation;
    this.llParentSourceLocation = llParentSourceLocation;
    this.parentCabLl = parentCabLl;
    this.tvArrivalCity = tvArrivalCity;
    this.tvArrivalCityCode = tvArrivalCityCode;
    this.tvArrivalFare = tvArrivalFare;
    this.tvArrivalLocation = tvArrivalLocation;
    this.tvDepartureAndArrivalCityCode = tvDepartureAndArrivalCityCode;
    this.tvDepartureCity = tvDepartureCity;
    this.tvDepartureFare = tvDepartureFare;
    this.tvDepartureLocation = tvDepartureLocation;
    this.tvEstimate = tvEstimate;
    this.tvEstimate1 = tvEstimate1;
    this.tvReservePrice = tvReservePrice;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CabCrossSellRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabCrossSellRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the row's own CardView rather than parent.
    // When given, parent only supplies layout params, and the later addView needs it to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cab_cross_sell_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabCrossSellRowBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    // Each findChildViewById call first stores its id in id, and a null result breaks out of this
    // block, leaving id on the view that was not found. The order matters for the report: if both
    // ll_depart and tv_estimate are absent, the search stops at ll_depart, the seventh lookup, and
    // tv_estimate is never searched.
    missingId: {
      // The cast to CheckBox throws ClassCastException, not the missing-view exception, if this id
      // belongs to a view of another class; the same applies to every cast below.
      CheckBox arrivalcheckBox = (CheckBox) ViewBindings2.findChildViewById(rootView, id = R.id.arrivalcheckBox);
      if (arrivalcheckBox == null) {
        break missingId;
      }

      CheckBox departcheckBox = (CheckBox) ViewBindings2.findChildViewById(rootView, id = R.id.departcheckBox);
      if (departcheckBox == null) {
        break missingId;
      }

      Guideline guideline1 = (Guideline) ViewBindings2.findChildViewById(rootView, id = R.id.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      Guideline guideline2 = (Guideline) ViewBindings2.findChildViewById(rootView, id = R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      ImageView imageView4 = (ImageView) ViewBindings2.findChildViewById(rootView, id = R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      LinearLayout llArrival = (LinearLayout) ViewBindings2.findChildViewById(rootView, id = R.id.ll_arrival);
      if (llArrival == null) {
        break missingId;
      }

      LinearLayout llDepart = (LinearLayout) ViewBindings2.findChildViewById(rootView, id = R.id.ll_depart);
      if (llDepart == null) {
        break missingId;
      }

      View llDivider = ViewBindings2.findChildViewById(rootView, id = R.id.ll_divider);
      if (llDivider == null) {
        break missingId;
      }

      LinearLayout llParentDestinationLocation = (LinearLayout) ViewBindings2.findChildViewById(rootView, id = R.id.ll_parent_destination_location);
      if (llParentDestinationLocation == null) {
        break missingId;
      }

      LinearLayout llParentSourceLocation = (LinearLayout) ViewBindings2.findChildViewById(rootView, id = R.id.ll_parent_source_location);
      if (llParentSourceLocation == null) {
        break missingId;
      }

      LinearLayout parentCabLl = (LinearLayout) ViewBindings2.findChildViewById(rootView, id = R.id.parent_cab_ll);
      if (parentCabLl == null) {
        break missingId;
      }

      TextView tvArrivalCity = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_arrival_city);
      if (tvArrivalCity == null) {
        break missingId;
      }

      TextView tvArrivalCityCode = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_arrival_city_code);
      if (tvArrivalCityCode == null) {
        break missingId;
      }

      TextView tvArrivalFare = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_arrival_fare);
      if (tvArrivalFare == null) {
        break missingId;
      }

      TextView tvArrivalLocation = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_arrival_location);
      if (tvArrivalLocation == null) {
        break missingId;
      }

      TextView tvDepartureAndArrivalCityCode = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_departure_and_arrival_city_code);
      if (tvDepartureAndArrivalCityCode == null) {
        break missingId;
      }

      TextView tvDepartureCity = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_departure_city);
      if (tvDepartureCity == null) {
        break missingId;
      }

      TextView tvDepartureFare = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_departure_fare);
      if (tvDepartureFare == null) {
        break missingId;
      }

      TextView tvDepartureLocation = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_departure_location);
      if (tvDepartureLocation == null) {
        break missingId;
      }

      TextView tvEstimate = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_estimate);
      if (tvEstimate == null) {
        break missingId;
      }

      TextView tvEstimate1 = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_estimate1);
      if (tvEstimate1 == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every field has a non-null value.
      TextView tvReservePrice = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.tv_reserve_price);
      if (tvReservePrice == null) {
        break missingId;
      }

      // Reached only when none of the checks broke out. The root is cast to CardView here, so a
      // root of another class fails with ClassCastException after all children were found.
      return new CabCrossSellRowBinding((CardView) rootView, arrivalcheckBox, departcheckBox,
          guideline1, guideline2, imageView4, llArrival, llDepart, llDivider,
          llParentDestinationLocation, llParentSourceLocation, parentCabLl, tvArrivalCity,
          tvArrivalCityCode, tvArrivalFare, tvArrivalLocation, tvDepartureAndArrivalCityCode,
          tvDepartureCity, tvDepartureFare, tvDepartureLocation, tvEstimate, tvEstimate1,
          tvReservePrice);
    }
    // getResourceName maps the failing int id back to its full resource name, so the message
    // carries that name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
