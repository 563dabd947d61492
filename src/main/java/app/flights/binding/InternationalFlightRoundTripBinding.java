/*
 * Binds the round-trip flight screen under a RelativeLayout root. It holds onward and return city
 * labels, departure and arrival dates, two ListViews of flights, three dividers, a header, a
 * departure container, a close icon and two views typed only as View. inflate creates the layout
 * and forwards it to bind. bind looks up sixteen children in a fixed order and throws a
 * NullPointerException naming the first id not found. Several fields are named differently from
 * their ids, so the id-to-field mapping in bind is what to check when editing the layout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalFlightRoundTripBinding {
  /**
   * Same object as rootLayout; getRoot returns it typed as a RelativeLayout and getRootView
   * returns it as a View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrivalCityOnward;

  @NonNull
  public final TextView arrivalCityReturn;

  @NonNull
  public final TextView arrivalDate;

  /**
   * arrivalFlights and departureFlights are ListViews, so their rows come from whatever adapter
   * callers set on them; the binding only holds the references.
   */
  @NonNull
  public final ListView arrivalFlights;

  @NonNull
  public final TextView departureCityOnward;

  @NonNull
  public final TextView departureCityReturn;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final ListView departureFlights;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * Bound to the id divider_1, which is a different id from divider1 used for the field above.
   */
  @NonNull
  public final View divider2;

  /**
   * Assigned the root itself in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout intDepartureFlights;

  /**
   * Looked up by the id ivCloseButton.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * viewId and careLayout are typed only as View, so bind performs no cast on them and accepts any
   * view class with those ids.
   */
  @NonNull
  public final View viewId;

  @NonNull
  public final View careLayout;

  private InternationalFlightRoundTripBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arrivalCityOnward, @NonNull TextView arrivalCityReturn,
      @NonNull TextView arrivalDate, @NonNull ListView arrivalFlights,
      @NonNull TextView departureCityOnward, @NonNull TextView departureCityReturn,
      @NonNull TextView departureDate, @NonNull ListView departureFlights, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout header, @NonNull LinearLayout intDepartureFlights,
      @NonNull ImageView closeButton, @NonNull View viewId, @NonNull View careLayout) {
    this.rootView = rootView;
    this.arrivalCityOnward = arrivalCityOnward;
    this.arrivalCityReturn = arrivalCityReturn;
    this.arrivalDate = arrivalDate;
    this.arrivalFlights = arrivalFlights;
    this.departureCityOnward = departureCityOnward;
    this.departureCityReturn = departureCityReturn;
    this.departureDate = departureDate;
    this.departureFlights = departureFlights;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.rootLayout = rootLayout;
    this.header = header;
    this.intDepartureFlights = intDepartureFlights;
    this.closeButton = closeButton;
    this.viewId = viewId;
    this.careLayout = careLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalFlightRoundTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalFlightRoundTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and bound.
    // attachToParent then adds the root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.international_flight_new_round_trip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalFlightRoundTripBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id first. With the order below, a layout missing only ivCloseButton passes
    // thirteen lookups and then exits with id equal to R.id.ivCloseButton.
    missingId: {
      id = R.id.arrival_city_onward;
      TextView arrivalCityOnward = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalCityOnward == null) {
        break missingId;
      }

      id = R.id.arrival_city_return;
      TextView arrivalCityReturn = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalCityReturn == null) {
        break missingId;
      }

      id = R.id.arrival_date;
      TextView arrivalDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_flights;
      ListView arrivalFlights = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalFlights == null) {
        break missingId;
      }

      id = R.id.departure_city_onward;
      TextView departureCityOnward = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departureCityOnward == null) {
        break missingId;
      }

      id = R.id.departure_city_return;
      TextView departureCityReturn = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departureCityReturn == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_flights;
      ListView departureFlights = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (departureFlights == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so the divider can be any View subclass.
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings2.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider2 = ViewBindings2.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // This cast of the root sits between lookups; it leaves id unchanged and throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.int_departure_flights;
      LinearLayout intDepartureFlights = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (intDepartureFlights == null) {
        break missingId;
      }

      id = R.id.ivCloseButton;
      ImageView closeButton = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.view_id;
      View viewId = ViewBindings2.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.yatra_care_layout;
      View careLayout = ViewBindings2.findChildViewById(rootView, id);
      if (careLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the rootView and rootLayout
      // passed here are the same object.
      return new InternationalFlightRoundTripBinding((RelativeLayout) rootView, arrivalCityOnward,
          arrivalCityReturn, arrivalDate, arrivalFlights, departureCityOnward, departureCityReturn,
          departureDate, departureFlights, divider, divider1, divider2, rootLayout, header,
          intDepartureFlights, closeButton, viewId, careLayout);
    }
    // Resolves the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
