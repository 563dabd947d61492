/*
 * Wraps an inflated list-item view tree whose root is a CardView, exposing its child views as
 * final public fields so callers can fill them without repeated lookups. Callers either inflate
 * the layout with one of the two inflate methods or hand an inflated view to bind. Both paths end
 * in bind, which finds each child by id, casts it to its field's type and passes every view to the
 * private constructor. A binding holds only view references and keeps no other state. Each bind
 * call builds a new instance over the same views.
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
import androidx.cardview.widget.CardView;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

/**
 * View binding for the {@code international_flight_round_trip_listitem_layout} layout.
 */
public final class InternationalFlightRoundTripItemBinding {
  /**
   * Same object as the view given to bind; bind casts it to CardView only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound to R.id.airline_logo_imageview and cast to CircularImageView, so a view of another type
   * at that id makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CircularImageView airlineLogoImageView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final BaseTextView arrivalTimeTextView;

  /**
   * Bound to R.id.arrival_time_textvieww, a separate id from the one behind arrivalTimeTextView
   * that differs only by its trailing letter.
   */
  @NonNull
  public final BaseTextView arrivalTimeSecondaryTextView;

  @NonNull
  public final ImageView bulletFontLeft;

  @NonNull
  public final ImageView bulletFontRight;

  @NonNull
  public final TextView classTypeTextView;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final RelativeLayout dateLayout;

  /**
   * Held as a plain View and taken from bind without a cast, so any view type at
   * R.id.depart_arrival_seperator_view is accepted.
   */
  @NonNull
  public final View departArrivalSeparatorView;

  @NonNull
  public final BaseTextView departTimeTextView;

  /**
   * Bound to R.id.depart_time_textvieww, distinct from the id behind departTimeTextView.
   */
  @NonNull
  public final BaseTextView departTimeSecondaryTextView;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView destCityTextView;

  @NonNull
  public final BaseTextView flightCodeTextView;

  /**
   * Declared as LinearLayout even though bind finds it under R.id.flight_details_relativelayout;
   * the cast in bind follows this declared type, not the id name.
   */
  @NonNull
  public final LinearLayout flightDetailsLayout;

  @NonNull
  public final BaseTextView flightNameTextView;

  @NonNull
  public final LinearLayout flightTimeTaken;

  @NonNull
  public final LinearLayout frontLinearLayout;

  @NonNull
  public final LinearLayout layoutFlightArrival;

  @NonNull
  public final LinearLayout layoutFlightDetails;

  @NonNull
  public final LinearLayout layoutFlightTimings;

  @NonNull
  public final BaseTextView layoverDetailsTextView;

  /**
   * Bound to R.id.layover_details_textvieww, distinct from the id behind layoverDetailsTextView.
   */
  @NonNull
  public final BaseTextView layoverDetailsSecondaryTextView;

  @NonNull
  public final LinearLayout logoLinearLayout;

  @NonNull
  public final TextView originCityTextView;

  @NonNull
  public final RelativeLayout originDestinationStopsLayout;

  @NonNull
  public final TextView textDestination;

  @NonNull
  public final RelativeLayout timeRelativeLayout;

  @NonNull
  public final BaseTextView totalTravelTimeTextView;

  /**
   * Bound to R.id.total_travel_timee, distinct from the id behind totalTravelTimeTextView.
   */
  @NonNull
  public final BaseTextView totalTravelTimeSecondaryTextView;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, for
   * example the BaseTextView ones, so swapped arguments at bind's call would still compile but
   * would put views in the wrong fields; keep the call and this parameter order aligned.
   */
  private InternationalFlightRoundTripItemBinding(@NonNull CardView rootView,
      @NonNull CircularImageView airlineLogoImageView, @NonNull TextView arrivalDate,
      @NonNull BaseTextView arrivalTimeTextView,
      @NonNull BaseTextView arrivalTimeSecondaryTextView, @NonNull ImageView bulletFontLeft,
      @NonNull ImageView bulletFontRight, @NonNull TextView classTypeTextView,
      @NonNull TextView currentPriceTextView, @NonNull RelativeLayout dateLayout,
      @NonNull View departArrivalSeparatorView, @NonNull BaseTextView departTimeTextView,
      @NonNull BaseTextView departTimeSecondaryTextView, @NonNull TextView departureDate,
      @NonNull TextView destCityTextView, @NonNull BaseTextView flightCodeTextView,
      @NonNull LinearLayout flightDetailsLayout, @NonNull BaseTextView flightNameTextView,
      @NonNull LinearLayout flightTimeTaken, @NonNull LinearLayout frontLinearLayout,
      @NonNull LinearLayout layoutFlightArrival, @NonNull LinearLayout layoutFlightDetails,
      @NonNull LinearLayout layoutFlightTimings, @NonNull BaseTextView layoverDetailsTextView,
      @NonNull BaseTextView layoverDetailsSecondaryTextView,
      @NonNull LinearLayout logoLinearLayout, @NonNull TextView originCityTextView,
      @NonNull RelativeLayout originDestinationStopsLayout, @NonNull TextView textDestination,
      @NonNull RelativeLayout timeRelativeLayout,
      @NonNull BaseTextView totalTravelTimeTextView,
      @NonNull BaseTextView totalTravelTimeSecondaryTextView) {
    this.rootView = rootView;
    this.airlineLogoImageView = airlineLogoImageView;
    this.arrivalDate = arrivalDate;
    this.arrivalTimeTextView = arrivalTimeTextView;
    this.arrivalTimeSecondaryTextView = arrivalTimeSecondaryTextView;
    this.bulletFontLeft = bulletFontLeft;
    this.bulletFontRight = bulletFontRight;
    this.classTypeTextView = classTypeTextView;
    this.currentPriceTextView = currentPriceTextView;
    this.dateLayout = dateLayout;
    this.departArrivalSeparatorView = departArrivalSeparatorView;
    this.departTimeTextView = departTimeTextView;
    this.departTimeSecondaryTextView = departTimeSecondaryTextView;
    this.departureDate = departureDate;
    this.destCityTextView = destCityTextView;
    this.flightCodeTextView = flightCodeTextView;
    this.flightDetailsLayout = flightDetailsLayout;
    this.flightNameTextView = flightNameTextView;
    this.flightTimeTaken = flightTimeTaken;
    this.frontLinearLayout = frontLinearLayout;
    this.layoutFlightArrival = layoutFlightArrival;
    this.layoutFlightDetails = layoutFlightDetails;
    this.layoutFlightTimings = layoutFlightTimings;
    this.layoverDetailsTextView = layoverDetailsTextView;
    this.layoverDetailsSecondaryTextView = layoverDetailsSecondaryTextView;
    this.logoLinearLayout = logoLinearLayout;
    this.originCityTextView = originCityTextView;
    this.originDestinationStopsLayout = originDestinationStopsLayout;
    this.textDestination = textDestination;
    this.timeRelativeLayout = timeRelativeLayout;
    this.totalTravelTimeTextView = totalTravelTimeTextView;
    this.totalTravelTimeSecondaryTextView = totalTravelTimeSecondaryTextView;
  }

  /**
   * Returns the same object as getRoot, widened to View for callers that need only the base type.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the CardView at the top of the bound tree, which callers add to a list or container.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent-derived layout params
   * and is not attached anywhere; the caller must add it.
   */
  @NonNull
  public static InternationalFlightRoundTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. With false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static InternationalFlightRoundTripItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater can use parent to build layout params for the root
    // without attaching it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.international_flight_round_trip_listitem_layout, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays in parent.
      parent.addView(root);
    }
    // May throw NullPointerException or ClassCastException from bind; the inflated root is not
    // returned in that case.
    return bind(root);
  }

  /**
   * Builds the binding over an already inflated tree. Lookups run in the order below and stop at
   * the first null result. A type mismatch at any id throws ClassCastException at that cast.
   */
  @NonNull
  public static InternationalFlightRoundTripItemBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in the exception below.
    int id;
    // The labeled block is left by break only on a failed lookup; the success path returns from
    // inside it, so reaching the code after the block always means a view was not found.
    missingId: {
      // Each id is stored before its lookup, so after a break, id names exactly the view that
      // failed. Example: if the logo is found but arrivalDate is not, id holds R.id.arrivalDate
      // and the message ends in "id/arrivalDate".
      id = R.id.airline_logo_imageview;
      CircularImageView airlineLogoImageView = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogoImageView == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_time_textview;
      BaseTextView arrivalTimeTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTimeTextView == null) {
        break missingId;
      }

      // This id differs from the previous one only by the doubled final letter; a layout that
      // renames either id makes the lookup return null and bind fail here.
      id = R.id.arrival_time_textvieww;
      BaseTextView arrivalTimeSecondaryTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTimeSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.bullet_font_left;
      ImageView bulletFontLeft = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (bulletFontLeft == null) {
        break missingId;
      }

      id = R.id.bullet_font_right;
      ImageView bulletFontRight = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (bulletFontRight == null) {
        break missingId;
      }

      id = R.id.classTypeTV;
      TextView classTypeTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (classTypeTextView == null) {
        break missingId;
      }

      id = R.id.current_price_textview;
      TextView currentPriceTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.depart_arrival_seperator_view;
      // No cast is applied, so this lookup can fail only through a null result.
      View departArrivalSeparatorView = ViewBindings2.findChildViewById(rootView, id);
      if (departArrivalSeparatorView == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      BaseTextView departTimeTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTimeTextView == null) {
        break missingId;
      }

      id = R.id.depart_time_textvieww;
      BaseTextView departTimeSecondaryTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTimeSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.dest_city_textview;
      TextView destCityTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (destCityTextView == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      BaseTextView flightCodeTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightCodeTextView == null) {
        break missingId;
      }

      // The view found under this id must be a LinearLayout for the cast to succeed, whatever its
      // id suggests.
      id = R.id.flight_details_relativelayout;
      LinearLayout flightDetailsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightDetailsLayout == null) {
        break missingId;
      }

      id = R.id.flight_name_textview;
      BaseTextView flightNameTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightNameTextView == null) {
        break missingId;
      }

      id = R.id.flightTimeTaken;
      LinearLayout flightTimeTaken = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightTimeTaken == null) {
        break missingId;
      }

      id = R.id.front_linearlayout;
      LinearLayout frontLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (frontLinearLayout == null) {
        break missingId;
      }

      id = R.id.layoutFlightArrival;
      LinearLayout layoutFlightArrival = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightArrival == null) {
        break missingId;
      }

      id = R.id.layoutFlightDetails;
      LinearLayout layoutFlightDetails = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightDetails == null) {
        break missingId;
      }

      id = R.id.layoutFlightTimings;
      LinearLayout layoutFlightTimings = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightTimings == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      BaseTextView layoverDetailsTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetailsTextView == null) {
        break missingId;
      }

      id = R.id.layover_details_textvieww;
      BaseTextView layoverDetailsSecondaryTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetailsSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.logo_linearlayout;
      LinearLayout logoLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (logoLinearLayout == null) {
        break missingId;
      }

      id = R.id.origin_city_textview;
      TextView originCityTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (originCityTextView == null) {
        break missingId;
      }

      id = R.id.origin_destination_stops_layout;
      RelativeLayout originDestinationStopsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (originDestinationStopsLayout == null) {
        break missingId;
      }

      id = R.id.textDestination;
      TextView textDestination = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = R.id.time_relativelayout;
      RelativeLayout timeRelativeLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (timeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.total_travel_time;
      BaseTextView totalTravelTimeTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (totalTravelTimeTextView == null) {
        break missingId;
      }

      id = R.id.total_travel_timee;
      BaseTextView totalTravelTimeSecondaryTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (totalTravelTimeSecondaryTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast to CardView here, so a
      // root of another type passes all lookups and then fails with ClassCastException.
      return new InternationalFlightRoundTripItemBinding((CardView) rootView, airlineLogoImageView,
          arrivalDate, arrivalTimeTextView, arrivalTimeSecondaryTextView, bulletFontLeft,
          bulletFontRight, classTypeTextView, currentPriceTextView, dateLayout,
          departArrivalSeparatorView, departTimeTextView, departTimeSecondaryTextView,
          departureDate, destCityTextView, flightCodeTextView, flightDetailsLayout,
          flightNameTextView, flightTimeTaken, frontLinearLayout, layoutFlightArrival,
          layoutFlightDetails, layoutFlightTimings, layoverDetailsTextView,
          layoverDetailsSecondaryTextView, logoLinearLayout, originCityTextView,
          originDestinationStopsLayout, textDestination, timeRelativeLayout,
          totalTravelTimeTextView, totalTravelTimeSecondaryTextView);
    }
    // Resources.getResourceName turns the numeric id into a readable "package:type/entry" name, so
    // the message names the view's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not an Android resource exception, so callers catching
    // errors from bind or inflate must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
