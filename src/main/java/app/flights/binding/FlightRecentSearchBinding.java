/*
 * Wraps one inflated recent-search row and exposes its child views as final fields, so callers
 * reach each one without repeated lookups. Instances come only from bind, called directly on an
 * existing view or through an inflate overload that first inflates the layout and may attach it to
 * a parent. bind resolves the eleven required children by id in a fixed order and throws on the
 * first one it cannot find, so a returned instance holds no null view.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class FlightRecentSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arriveImage;

  @NonNull
  public final ImageView arrowTravel;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hotelCountryName;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llParentDown;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView numberOfPersons;

  @NonNull
  public final TextView arrivalCityName;

  @NonNull
  public final TextView destinationCityName;

  @NonNull
  public final TextView referenceNumber;

  /**
   * Private so that bind is the only caller, and bind reaches it only after every lookup has
   * passed its null check.
   */
  private FlightRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arriveImage, @NonNull ImageView arrowTravel,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView date,
      @NonNull TextView hotelCountryName, @NonNull View line,
      @NonNull ConstraintLayout llParentDown, @NonNull TextView mode,
      @NonNull TextView numberOfPersons, @NonNull TextView arrivalCityName,
      @NonNull TextView destinationCityName, @NonNull TextView referenceNumber) {
    this.rootView = rootView;
    this.arriveImage = arriveImage;
    this.arrowTravel = arrowTravel;
    this.rootContainer = rootContainer;
    this.date = date;
    this.hotelCountryName = hotelCountryName;
    this.line = line;
    this.llParentDown = llParentDown;
    this.mode = mode;
    this.numberOfPersons = numberOfPersons;
    this.arrivalCityName = arrivalCityName;
    this.destinationCityName = destinationCityName;
    this.referenceNumber = referenceNumber;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FlightRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does any attaching; parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.flight_recents_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightRecentSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // One exit serves every failed lookup: each step stores its id before looking up and breaks on
    // null, so after the block id names the first missing view. If both date and mode are absent,
    // only date is reported.
    missingId: {
      id = R.id.arrive_image;
      // Each cast assumes the view under that id has the declared type; a view of another type
      // raises ClassCastException instead of the missing-view error.
      ImageView arriveImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (arriveImage == null) {
        break missingId;
      }

      id = R.id.arrow_travel;
      ImageView arrowTravel = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (arrowTravel == null) {
        break missingId;
      }

      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.date;
      TextView date = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hotel_country_name;
      TextView hotelCountryName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelCountryName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings2.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_parent_down;
      ConstraintLayout llParentDown = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llParentDown == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.numberOfPersons;
      TextView numberOfPersons = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (numberOfPersons == null) {
        break missingId;
      }

      id = R.id.recent_flight_search_arrival_city_name;
      TextView arrivalCityName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalCityName == null) {
        break missingId;
      }

      id = R.id.recent_flight_search_destination_city_name;
      TextView destinationCityName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (destinationCityName == null) {
        break missingId;
      }

      id = R.id.refrence_number_txt;
      TextView referenceNumber = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, as rootView and
      // as rootContainer.
      return new FlightRecentSearchBinding((ConstraintLayout) rootView, arriveImage, arrowTravel,
          rootContainer, date, hotelCountryName, line, llParentDown, mode, numberOfPersons,
          arrivalCityName, destinationCityName, referenceNumber);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing date view
    // yields a message ending in "id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
