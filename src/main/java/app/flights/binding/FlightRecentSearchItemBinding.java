/*
 * Holds typed references to the recent flight search list item: origin and destination labels,
 * date, passenger and class labels, old and current prices, two divider labels, now and then
 * labels, and a trip type image. The root is a LinearLayout. inflate and bind share one path:
 * inflate produces the root view, and bind fills all fourteen fields or throws on the first
 * missing ID. Field names do not always match their IDs, so the mapping lives in bind.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightRecentSearchItemBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView currentPrice;

  /**
   * Bound to date_pax_class_linearlayout; the field keeps the spelling dateePaxClass.
   */
  @NonNull
  public final LinearLayout dateePaxClass;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView divider;

  /**
   * Bound to divider_textview1, the second divider label, distinct from divider.
   */
  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView oldPrice;

  /**
   * Bound to origin_destination_linearlayout, the container for the origin and destination labels.
   */
  @NonNull
  public final LinearLayout originDestinationLayout;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView pax;

  @NonNull
  public final TextView then;

  @NonNull
  public final TextView travelClass;

  @NonNull
  public final ImageView tripTypeImage;

  /**
   * Argument order here must match the order of the arguments in bind's return. Most parameters
   * are TextView, so swapping two of them would still compile but wire each field to the wrong
   * view.
   */
  private FlightRecentSearchItemBinding(@NonNull LinearLayout root, @NonNull TextView currentPrice,
      @NonNull LinearLayout dateePaxClass, @NonNull TextView date, @NonNull TextView destination,
      @NonNull TextView divider, @NonNull TextView divider1, @NonNull TextView now,
      @NonNull TextView oldPrice, @NonNull LinearLayout originDestinationLayout,
      @NonNull TextView origin, @NonNull TextView pax, @NonNull TextView then,
      @NonNull TextView travelClass, @NonNull ImageView tripTypeImage) {
    this.root = root;
    this.currentPrice = currentPrice;
    this.dateePaxClass = dateePaxClass;
    this.date = date;
    this.destination = destination;
    this.divider = divider;
    this.divider1 = divider1;
    this.now = now;
    this.oldPrice = oldPrice;
    this.originDestinationLayout = originDestinationLayout;
    this.origin = origin;
    this.pax = pax;
    this.then = then;
    this.travelClass = travelClass;
    this.tripTypeImage = tripTypeImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FlightRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach false. When attachToParent is true, the view is added
    // manually and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.flight_recentsearch_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightRecentSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups follow alphabetical ID order, from currentprice_textview to
    // trip_type_imageview. id tracks the current one, so the exception reports the first absent
    // view in that order.
    missingId: {
      id = R.id.currentprice_textview;
      TextView currentPrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.date_pax_class_linearlayout;
      LinearLayout dateePaxClass = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (dateePaxClass == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView date = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.destination_textview;
      TextView destination = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.divider_textview;
      TextView divider = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_textview1;
      TextView divider1 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.now_textview;
      TextView now = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.oldprice_textview;
      TextView oldPrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.origin_destination_linearlayout;
      LinearLayout originDestinationLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (originDestinationLayout == null) {
        break missingId;
      }

      id = R.id.origin_textview;
      TextView origin = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.pax_textview;
      TextView pax = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pax == null) {
        break missingId;
      }

      id = R.id.then_textview;
      TextView then = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (then == null) {
        break missingId;
      }

      id = R.id.travelclass_textview;
      TextView travelClass = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (travelClass == null) {
        break missingId;
      }

      id = R.id.trip_type_imageview;
      ImageView tripTypeImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (tripTypeImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here,
      // after all lookups have passed.
      return new FlightRecentSearchItemBinding((LinearLayout) rootView, currentPrice,
          dateePaxClass, date, destination, divider, divider1, now, oldPrice,
          originDestinationLayout, origin, pax, then, travelClass, tripTypeImage);
    }
    // Reached only through a break. id then holds the failed lookup, for example then_textview,
    // and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
