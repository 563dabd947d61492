/*
 * Wraps the flight_header layout, a LinearLayout root with three TextView children, in an object
 * with one final field per child. inflate creates the view tree and hands its root to bind. bind
 * can also be called on an existing tree. It checks the children in a fixed order, so the error it
 * throws names the first one that is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightHeaderBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSemiColon;

  @NonNull
  public final TextView tvAirline;

  @NonNull
  public final TextView tvFlightNumber;

  /**
   * Only bind calls this, after all three lookups have returned non-null, so every public field is
   * set.
   */
  private FlightHeaderBinding2(@NonNull LinearLayout rootView, @NonNull TextView textSemiColon,
      @NonNull TextView tvAirline, @NonNull TextView tvFlightNumber) {
    this.rootView = rootView;
    this.textSemiColon = textSemiColon;
    this.tvAirline = tvAirline;
    this.tvFlightNumber = tvFlightNumber;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself rather than parent, which
    // is what bind needs. The manual addView afterwards fails with NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.flight_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightHeaderBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order textSemiColon, tv_airline, tv_flight_number, and the first
      // failure ends the search.
      id = R.id.textSemiColon;
      TextView textSemiColon = ViewBindings2.findChildViewById(rootView, id);
      if (textSemiColon == null) {
        break missingId;
      }

      id = R.id.tv_airline;
      TextView tvAirline = ViewBindings2.findChildViewById(rootView, id);
      if (tvAirline == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      TextView tvFlightNumber = ViewBindings2.findChildViewById(rootView, id);
      if (tvFlightNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FlightHeaderBinding2((LinearLayout) rootView, textSemiColon, tvAirline,
          tvFlightNumber);
    }
    // For example, if tv_airline is absent, id still holds R.id.tv_airline at the break,
    // tv_flight_number is never looked up, and the exception carries tv_airline's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
