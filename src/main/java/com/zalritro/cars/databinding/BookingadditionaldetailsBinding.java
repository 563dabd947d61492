/*
 * Binds the bookingadditionaldetails layout, whose root is a CardView, to five typed TextView
 * fields. inflate creates the view tree and passes its root to bind. bind searches for each child
 * id in a fixed order and either builds the holder or throws a NullPointerException naming the
 * first id that returned null. The instance only holds references and is not changed after
 * construction.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class BookingadditionaldetailsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookingadditionaldetailsHeading;

  @NonNull
  public final TextView bookingcusnameHeading;

  @NonNull
  public final TextView bookingpassengersHeading;

  @NonNull
  public final TextView customernameTxt;

  @NonNull
  public final TextView noOfPassengersTxt;

  /**
   * Reached only from bind, after all five lookups have returned non-null, so every field is set
   * before any caller can read it.
   */
  private BookingadditionaldetailsBinding(@NonNull CardView rootView,
      @NonNull TextView bookingadditionaldetailsHeading,
      @NonNull TextView bookingcusnameHeading, @NonNull TextView bookingpassengersHeading,
      @NonNull TextView customernameTxt, @NonNull TextView noOfPassengersTxt) {
    this.rootView = rootView;
    this.bookingadditionaldetailsHeading = bookingadditionaldetailsHeading;
    this.bookingcusnameHeading = bookingcusnameHeading;
    this.bookingpassengersHeading = bookingpassengersHeading;
    this.customernameTxt = customernameTxt;
    this.noOfPassengersTxt = noOfPassengersTxt;
  }

  @NonNull
  public View getRoot() {
    // Gives the CardView root as a plain View, the type that parent.addView and setContentView
    // take.
    return getRootLayout();
  }

  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BookingadditionaldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingadditionaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the CardView itself; when
    // attachToParent is true, the view is added to parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bookingadditionaldetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingadditionaldetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, heading views first; id is overwritten before each search, so
    // after a break it identifies exactly the view that was not found.
    missingId: {
      id = R.id.bookingadditionaldetails_heading;
      TextView bookingadditionaldetailsHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingadditionaldetailsHeading == null) {
        break missingId;
      }

      id = R.id.bookingcusname_heading;
      TextView bookingcusnameHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingcusnameHeading == null) {
        break missingId;
      }

      id = R.id.bookingpassengers_heading;
      TextView bookingpassengersHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingpassengersHeading == null) {
        break missingId;
      }

      id = R.id.customername_txt;
      TextView customernameTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (customernameTxt == null) {
        break missingId;
      }

      id = R.id.no_of_passengers_txt;
      TextView noOfPassengersTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (noOfPassengersTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException even if all children were found.
      return new BookingadditionaldetailsBinding((CardView) rootView,
          bookingadditionaldetailsHeading, bookingcusnameHeading, bookingpassengersHeading,
          customernameTxt, noOfPassengersTxt);
    }
    // Turns the numeric id into its full resource name for the message, e.g. a missing
    // customername_txt is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
