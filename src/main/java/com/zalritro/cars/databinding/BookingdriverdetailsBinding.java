/*
 * Binds the bookingdriverdetails layout, a CardView root with a heading and a value text view.
 * inflate creates the tree and calls bind. bind finds both views by id or throws, naming the
 * missing one. The holder is immutable after construction.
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

public final class BookingdriverdetailsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookingdriverHeading;

  @NonNull
  public final TextView bookingdriverTxt;

  private BookingdriverdetailsBinding(@NonNull CardView rootView,
      @NonNull TextView bookingdriverHeading, @NonNull TextView bookingdriverTxt) {
    this.rootView = rootView;
    this.bookingdriverHeading = bookingdriverHeading;
    this.bookingdriverTxt = bookingdriverTxt;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BookingdriverdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingdriverdetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is the CardView root; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.bookingdriverdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingdriverdetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The heading is searched first, so if both views are missing, the reported id is
    // bookingdriver_heading.
    missingId: {
      id = R.id.bookingdriver_heading;
      TextView bookingdriverHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingdriverHeading == null) {
        break missingId;
      }

      id = R.id.bookingdriver_txt;
      TextView bookingdriverTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingdriverTxt == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a non-CardView root throws ClassCastException at
      // this cast.
      return new BookingdriverdetailsBinding((CardView) rootView, bookingdriverHeading,
          bookingdriverTxt);
    }
    // Converts the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
