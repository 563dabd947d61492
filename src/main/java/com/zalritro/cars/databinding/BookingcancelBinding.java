/*
 * Binds the bookingcancel layout: a LinearLayout root holding a button and a text view. inflate
 * creates the tree and delegates to bind. bind finds both children by id or throws, naming the one
 * that was missing. Callers then wire the button and fill the text through the public fields.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class BookingcancelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookingCancelBtn;

  @NonNull
  public final TextView policyTxt;

  private BookingcancelBinding(@NonNull LinearLayout rootView, @NonNull Button bookingCancelBtn,
      @NonNull TextView policyTxt) {
    this.rootView = rootView;
    this.bookingCancelBtn = bookingCancelBtn;
    this.policyTxt = policyTxt;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BookingcancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingcancelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only on request, so the returned binding always wraps
    // the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.bookingcancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingcancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Two lookups, button first; if both views are absent, the error names booking_cancel_btn,
    // because the search stops at the first null.
    missingId: {
      id = R.id.booking_cancel_btn;
      Button bookingCancelBtn = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (bookingCancelBtn == null) {
        break missingId;
      }

      id = R.id.policy_txt;
      TextView policyTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (policyTxt == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException here.
      return new BookingcancelBinding((LinearLayout) rootView, bookingCancelBtn, policyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
