/*
 * Holds typed references to every child view of the review_flightitinerary_groupchildlayout row,
 * so callers can fill a flight leg without repeated lookups. The root is a LinearLayout, and the
 * children are airline, time, terminal, baggage, fare-rule and check-in views. Both inflate
 * overloads end in bind, which looks up all 28 child ids in a fixed order and calls the private
 * constructor only after every one is found, so a built instance never holds a missing view.
 * Callers either inflate a fresh row or pass an already inflated root to bind. They then read the
 * public final fields and place the row through getRoot or getRootLayout.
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

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * one binding stays tied to the views of the single root it was built from.
 */
public final class FlightItineraryGroupChildBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; getRoot hands
   * it out as a plain View, while getRootLayout keeps the concrete class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airlineLogo;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView airlinePnr;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTerminal;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView baggage;

  @NonNull
  public final TextView confirmed;

  @NonNull
  public final TextView departDate;

  @NonNull
  public final TextView departTerminal;

  @NonNull
  public final TextView departTime;

  @NonNull
  public final TextView dest;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final TextView duration;

  /**
   * Bound from expandablelistchilddivider_layout as a RelativeLayout, while childDivider comes
   * from the separate id expandablelistchilddivider_view, so each is looked up and can be changed
   * on its own.
   */
  @NonNull
  public final RelativeLayout childDividerLayout;

  /**
   * Typed as plain View, so bind makes no cast for it and any view class placed at that id is
   * accepted.
   */
  @NonNull
  public final View childDivider;

  @NonNull
  public final TextView fareRule;

  @NonNull
  public final TextView flightCode;

  @NonNull
  public final ImageView handBaggageIcon;

  /**
   * An ImageView bound from hand_baggage_info, distinct from handBaggageIcon, which comes from
   * hand_baggage_imageview; both sit alongside the handBaggageLayout container and each is
   * required.
   */
  @NonNull
  public final ImageView handBaggageInfo;

  @NonNull
  public final LinearLayout handBaggageLayout;

  @NonNull
  public final TextView layoverTime;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView overlay;

  @NonNull
  public final TextView transitVisa;

  @NonNull
  public final TextView viaCity;

  /**
   * Bound from the id named just view and, like childDivider, kept as a plain View without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView webCheckin;

  private FlightItineraryGroupChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView airlineLogo, @NonNull TextView airlineName, @NonNull TextView airlinePnr,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTerminal,
      @NonNull TextView arrivalTime, @NonNull TextView baggage, @NonNull TextView confirmed,
      @NonNull TextView departDate, @NonNull TextView departTerminal,
      @NonNull TextView departTime, @NonNull TextView dest, @NonNull ImageView durationIcon,
      @NonNull TextView duration, @NonNull RelativeLayout childDividerLayout,
      @NonNull View childDivider, @NonNull TextView fareRule, @NonNull TextView flightCode,
      @NonNull ImageView handBaggageIcon, @NonNull ImageView handBaggageInfo,
      @NonNull LinearLayout handBaggageLayout, @NonNull TextView layoverTime,
      @NonNull TextView origin, @NonNull TextView overlay, @NonNull TextView transitVisa,
      @NonNull TextView viaCity, @NonNull View divider, @NonNull TextView webCheckin) {
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
    this.airlineName = airlineName;
    this.airlinePnr = airlinePnr;
    this.arrivalDate = arrivalDate;
    this.arrivalTerminal = arrivalTerminal;
    this.arrivalTime = arrivalTime;
    this.baggage = baggage;
    this.confirmed = confirmed;
    this.departDate = departDate;
    this.departTerminal = departTerminal;
    this.departTime = departTime;
    this.dest = dest;
    this.durationIcon = durationIcon;
    this.duration = duration;
    this.childDividerLayout = childDividerLayout;
    this.childDivider = childDivider;
    this.fareRule = fareRule;
    this.flightCode = flightCode;
    this.handBaggageIcon = handBaggageIcon;
    this.handBaggageInfo = handBaggageInfo;
    this.handBaggageLayout = handBaggageLayout;
    this.layoverTime = layoverTime;
    this.origin = origin;
    this.overlay = overlay;
    this.transitVisa = transitVisa;
    this.viaCity = viaCity;
    this.divider = divider;
    this.webCheckin = webCheckin;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both accessors return the same object; the View return type
    // lets callers that only need a view ignore the layout class.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FlightItineraryGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps none until it is added somewhere; use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightItineraryGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row root itself rather than
    // the parent, while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.review_flightitinerary_groupchildlayout, parent, false);
    // Attaching is done by hand after inflation, so with attachToParent true the parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown when the row
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from the matching layout. The root must be a LinearLayout or the
   * final cast throws ClassCastException. A child found with the wrong class also throws
   * ClassCastException at its own cast rather than the missing-view error.
   */
  @NonNull
  public static FlightItineraryGroupChildBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends in an exception naming its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // The lookups stop at the first null: with both airlinename_textview and baggage_textview
    // absent, the message names only airlinename_textview because it is checked earlier.
    missingId: {
      id = R.id.airlinelogo_imageview;
      ImageView airlineLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.airlinename_textview;
      TextView airlineName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.airlinepnr_textview;
      TextView airlinePnr = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (airlinePnr == null) {
        break missingId;
      }

      id = R.id.arrivaldate_textview;
      TextView arrivalDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalterminal_textview;
      TextView arrivalTerminal = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTerminal == null) {
        break missingId;
      }

      id = R.id.arrivaltime_textview;
      TextView arrivalTime = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.baggage_textview;
      TextView baggage = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (baggage == null) {
        break missingId;
      }

      id = R.id.confirmed_textview;
      TextView confirmed = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (confirmed == null) {
        break missingId;
      }

      id = R.id.departdate_textview;
      TextView departDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departDate == null) {
        break missingId;
      }

      id = R.id.departterminal_textview;
      TextView departTerminal = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTerminal == null) {
        break missingId;
      }

      id = R.id.departtime_textview;
      TextView departTime = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.dest_textview;
      TextView dest = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (dest == null) {
        break missingId;
      }

      id = R.id.duration_imageview;
      ImageView durationIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.duration_textview;
      TextView duration = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.expandablelistchilddivider_layout;
      RelativeLayout childDividerLayout =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (childDividerLayout == null) {
        break missingId;
      }

      id = R.id.expandablelistchilddivider_view;
      View childDivider = ViewBindings2.findChildViewById(rootView, id);
      if (childDivider == null) {
        break missingId;
      }

      id = R.id.fare_rule_textview;
      TextView fareRule = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fareRule == null) {
        break missingId;
      }

      id = R.id.flightcode_textview;
      TextView flightCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightCode == null) {
        break missingId;
      }

      id = R.id.hand_baggage_imageview;
      ImageView handBaggageIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (handBaggageIcon == null) {
        break missingId;
      }

      id = R.id.hand_baggage_info;
      ImageView handBaggageInfo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (handBaggageInfo == null) {
        break missingId;
      }

      id = R.id.hand_baggage_layout;
      LinearLayout handBaggageLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (handBaggageLayout == null) {
        break missingId;
      }

      id = R.id.layovertime_textview;
      TextView layoverTime = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (layoverTime == null) {
        break missingId;
      }

      id = R.id.origin_textview;
      TextView origin = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.overlay_textview;
      TextView overlay = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.transitvisa_textview;
      TextView transitVisa = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (transitVisa == null) {
        break missingId;
      }

      id = R.id.via_city_textview;
      TextView viaCity = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (viaCity == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.web_checkin_textview;
      TextView webCheckin = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (webCheckin == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed; the root cast happens here, after the children,
      // so a missing child is reported before a root of the wrong type.
      return new FlightItineraryGroupChildBinding((LinearLayout) rootView, airlineLogo,
          airlineName, airlinePnr, arrivalDate, arrivalTerminal, arrivalTime, baggage, confirmed,
          departDate, departTerminal, departTime, dest, durationIcon, duration, childDividerLayout,
          childDivider, fareRule, flightCode, handBaggageIcon, handBaggageInfo, handBaggageLayout,
          layoverTime, origin, overlay, transitVisa, viaCity, divider, webCheckin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout's own id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so code that catches
    // failures from bind must expect this type and message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
