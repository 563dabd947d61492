/*
 * Holds typed references to the six child views of one inflated add-on service item layout. The
 * static inflate methods build the view tree and pass its root to bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only when all were found. Otherwise it
 * throws, so a returned instance never has a null field.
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

public final class AddOnServiceItemBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flightCode;

  @NonNull
  public final TextView flightToFrom;

  @NonNull
  public final ImageView icFlightSymbol;

  @NonNull
  public final ImageView seatImg;

  @NonNull
  public final TextView seatTxtCount;

  @NonNull
  public final TextView txtOnwards;

  private AddOnServiceItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView flightCode, @NonNull TextView flightToFrom,
      @NonNull ImageView icFlightSymbol, @NonNull ImageView seatImg,
      @NonNull TextView seatTxtCount, @NonNull TextView txtOnwards) {
    this.rootView = rootView;
    this.flightCode = flightCode;
    this.flightToFrom = flightToFrom;
    this.icFlightSymbol = icFlightSymbol;
    this.seatImg = seatImg;
    this.seatTxtCount = seatTxtCount;
    this.txtOnwards = txtOnwards;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnServiceItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnServiceItemBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than the parent, which is
    // what bind needs. Attaching is then done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_on_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnServiceItemBinding2 bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it names the view that failed. Lookups run
    // top to bottom, so if several views are absent only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.flight_code;
      TextView flightCode = ViewBindings2.findChildViewById(rootView, id);
      if (flightCode == null) {
        break missingId;
      }

      id = R.id.flight_to_from;
      TextView flightToFrom = ViewBindings2.findChildViewById(rootView, id);
      if (flightToFrom == null) {
        break missingId;
      }

      id = R.id.ic_flight_symbol;
      ImageView icFlightSymbol = ViewBindings2.findChildViewById(rootView, id);
      if (icFlightSymbol == null) {
        break missingId;
      }

      id = R.id.seatImg;
      ImageView seatImg = ViewBindings2.findChildViewById(rootView, id);
      if (seatImg == null) {
        break missingId;
      }

      id = R.id.seat_txt_count;
      TextView seatTxtCount = ViewBindings2.findChildViewById(rootView, id);
      if (seatTxtCount == null) {
        break missingId;
      }

      id = R.id.txt_onwards;
      TextView txtOnwards = ViewBindings2.findChildViewById(rootView, id);
      if (txtOnwards == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new AddOnServiceItemBinding2((ConstraintLayout) rootView, flightCode, flightToFrom,
          icFlightSymbol, seatImg, seatTxtCount, txtOnwards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
