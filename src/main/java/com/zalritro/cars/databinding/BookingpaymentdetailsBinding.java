/*
 * Binds the bookingpaymentdetails layout, a CardView root with five TextViews arranged as heading
 * and value pairs. inflate builds the tree and passes the root to bind. bind resolves the ids in
 * order and either returns the holder or throws, naming the first id that returned null. Screens
 * fill the value views through the public final fields.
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

public final class BookingpaymentdetailsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookingpaymentHeading;

  @NonNull
  public final TextView cardtransHeading;

  @NonNull
  public final TextView cardtransTxt;

  @NonNull
  public final TextView yatraecashHeading;

  @NonNull
  public final TextView yatraecashTxt;

  private BookingpaymentdetailsBinding(@NonNull CardView rootView,
      @NonNull TextView bookingpaymentHeading, @NonNull TextView cardtransHeading,
      @NonNull TextView cardtransTxt, @NonNull TextView yatraecashHeading,
      @NonNull TextView yatraecashTxt) {
    this.rootView = rootView;
    this.bookingpaymentHeading = bookingpaymentHeading;
    this.cardtransHeading = cardtransHeading;
    this.cardtransTxt = cardtransTxt;
    this.yatraecashHeading = yatraecashHeading;
    this.yatraecashTxt = yatraecashTxt;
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
  public static BookingpaymentdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingpaymentdetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when attachToParent is true, so the returned binding
    // always wraps the layout root rather than parent.
    View root = inflater.inflate(R.layout.bookingpaymentdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingpaymentdetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null result, control leaves this block with id set to that lookup; for example,
    // a missing cardtrans_txt stops the search before the last two ids are tried.
    missingId: {
      id = R.id.bookingpayment_heading;
      TextView bookingpaymentHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingpaymentHeading == null) {
        break missingId;
      }

      id = R.id.cardtrans_heading;
      TextView cardtransHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cardtransHeading == null) {
        break missingId;
      }

      id = R.id.cardtrans_txt;
      TextView cardtransTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cardtransTxt == null) {
        break missingId;
      }

      id = R.id.yatraecash_heading;
      TextView yatraecashHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (yatraecashHeading == null) {
        break missingId;
      }

      id = R.id.yatraecash_txt;
      TextView yatraecashTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (yatraecashTxt == null) {
        break missingId;
      }

      // All five views are non-null here; the root must be a CardView or the cast throws
      // ClassCastException.
      return new BookingpaymentdetailsBinding((CardView) rootView, bookingpaymentHeading,
          cardtransHeading, cardtransTxt, yatraecashHeading, yatraecashTxt);
    }
    // The message carries the resource name, not the number, so the failing view can be matched to
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
