/*
 * Gives typed references to the views of the flight summary footer card. These cover the airline
 * logo, origin and destination, departure and arrival times, duration, layover, flight number and
 * code, class, current and regular fare, and the cancellation indicator, along with the layouts
 * that wrap them. Inflating the row layout through either overload ends in bind, which resolves
 * each required child by ID in declaration order and constructs the binding only once all of them
 * are present. The card root is exposed both through getRoot and as summaryCard. A missing child
 * makes bind throw a NullPointerException naming that child, so no instance holds a null view.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

public final class FlightSummaryFooterBinding {
  /**
   * bind casts the root to CardView, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularImageView airlineLogo;

  @NonNull
  public final BaseTextView arrivalTime;

  @NonNull
  public final ImageView arrowImage;

  /**
   * The same object as rootView. It is filled by a cast rather than a search because the child
   * lookup does not match the root itself.
   */
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView classType;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final BaseTextView departTime;

  @NonNull
  public final BaseTextView destination;

  @NonNull
  public final BaseTextView flightCode;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final ImageView cancelAvailableIcon;

  @NonNull
  public final BaseTextView layoverDetails;

  @NonNull
  public final LinearLayout airlineLogoLayout;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final LinearLayout currentPriceLayout;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final BaseTextView origin;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final BaseTextView duration;

  @NonNull
  public final BaseTextView flightNumber;

  @NonNull
  public final TextView regularFare;

  /**
   * Private. Only bind calls it, after confirming every view exists, so every field is non-null as
   * annotated.
   */
  private FlightSummaryFooterBinding(@NonNull CardView rootView,
      @NonNull CircularImageView airlineLogo, @NonNull BaseTextView arrivalTime,
      @NonNull ImageView arrowImage, @NonNull CardView summaryCard, @NonNull TextView classType,
      @NonNull TextView currentPrice, @NonNull BaseTextView departTime,
      @NonNull BaseTextView destination, @NonNull BaseTextView flightCode,
      @NonNull LinearLayout frontLayout, @NonNull ImageView cancelAvailableIcon,
      @NonNull BaseTextView layoverDetails, @NonNull LinearLayout airlineLogoLayout,
      @NonNull LinearLayout durationLayout, @NonNull LinearLayout currentPriceLayout,
      @NonNull LinearLayout cancelLayout, @NonNull BaseTextView origin,
      @NonNull LinearLayout timeLayout, @NonNull BaseTextView duration,
      @NonNull BaseTextView flightNumber, @NonNull TextView regularFare) {
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
    this.arrivalTime = arrivalTime;
    this.arrowImage = arrowImage;
    this.summaryCard = summaryCard;
    this.classType = classType;
    this.currentPrice = currentPrice;
    this.departTime = departTime;
    this.destination = destination;
    this.flightCode = flightCode;
    this.frontLayout = frontLayout;
    this.cancelAvailableIcon = cancelAvailableIcon;
    this.layoverDetails = layoverDetails;
    this.airlineLogoLayout = airlineLogoLayout;
    this.durationLayout = durationLayout;
    this.currentPriceLayout = currentPriceLayout;
    this.cancelLayout = cancelLayout;
    this.origin = origin;
    this.timeLayout = timeLayout;
    this.duration = duration;
    this.flightNumber = flightNumber;
    this.regularFare = regularFare;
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
  public static FlightSummaryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightSummaryFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card root, not the parent, while the parent, when
    // given, still supplies layout params. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.row_footer_flight_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightSummaryFooterBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup and breaks on null, so after a break id is the first
    // missing view's ID. For example, if the logo, arrival time and arrow image are found but
    // classTypeTV is missing, the message names classTypeTV.
    missingId: {
      id = R.id.airline_logo_imageview;
      // The generic lookup casts to the declared type, so the view with this ID must be a
      // CircularImageView. The same holds for the BaseTextView fields below.
      CircularImageView airlineLogo = ViewBindings.findChildViewById(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.arrival_time_textview;
      BaseTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrow_imageview;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break the block. id keeps the arrow image's ID until the next
      // step overwrites it before searching.
      CardView summaryCard = (CardView) rootView;

      id = R.id.classTypeTV;
      TextView classType = ViewBindings.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.current_price_textview;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      BaseTextView departTime = ViewBindings.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.destination_textview;
      BaseTextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      BaseTextView flightCode = ViewBindings.findChildViewById(rootView, id);
      if (flightCode == null) {
        break missingId;
      }

      id = R.id.front_linearlayout;
      LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.iv_yatra_cancel_avlbl;
      ImageView cancelAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelAvailableIcon == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      BaseTextView layoverDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoverDetails == null) {
        break missingId;
      }

      id = R.id.ll_airline_logo;
      LinearLayout airlineLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (airlineLogoLayout == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.ll_lay_current_price;
      LinearLayout currentPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_yatra_cancel;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.origin_textview;
      BaseTextView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.time_relativelayout;
      // The view with this ID is cast to LinearLayout, so the layout must declare it as one.
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      BaseTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      BaseTextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.txt_regular_fare;
      TextView regularFare = ViewBindings.findChildViewById(rootView, id);
      if (regularFare == null) {
        break missingId;
      }

      // rootView and summaryCard both receive the same object, the cast card root.
      return new FlightSummaryFooterBinding((CardView) rootView, airlineLogo, arrivalTime,
          arrowImage, summaryCard, classType, currentPrice, departTime, destination, flightCode,
          frontLayout, cancelAvailableIcon, layoverDetails, airlineLogoLayout, durationLayout,
          currentPriceLayout, cancelLayout, origin, timeLayout, duration, flightNumber,
          regularFare);
    }
    // Reached only through a break. getResourceName converts the failed ID into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
