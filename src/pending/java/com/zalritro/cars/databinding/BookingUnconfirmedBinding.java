/*
 * Binds the booking_unconfirmed layout, a RelativeLayout root with a button, text views, an
 * included view and an included toolbar. inflate builds the tree and passes the root to bind. bind
 * resolves six ids in order; the toolbar view is handed to ToolbarBinding.bind, and the holder
 * keeps the resulting nested binding. The first id that returns null makes bind throw with that
 * id's resource name, and anything ToolbarBinding.bind throws propagates before the last lookup
 * runs.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class BookingUnconfirmedBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bookingfailedCallButton;

  @NonNull
  public final TextView carIsBookedTxt;

  /**
   * Held as a plain View, with no nested binding, so callers can only use View methods on it, such
   * as visibility.
   */
  @NonNull
  public final View errorMsgInclude;

  @NonNull
  public final TextView msgTxt;

  /**
   * A nested binding rather than a view; the toolbar's children are reached through this object's
   * own fields.
   */
  @NonNull
  public final ToolbarBinding toolbarlayout;

  @NonNull
  public final TextView yatrareferencenoTxt;

  private BookingUnconfirmedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bookingfailedCallButton, @NonNull TextView carIsBookedTxt,
      @NonNull View errorMsgInclude, @NonNull TextView msgTxt,
      @NonNull ToolbarBinding toolbarlayout, @NonNull TextView yatrareferencenoTxt) {
    this.rootView = rootView;
    this.bookingfailedCallButton = bookingfailedCallButton;
    this.carIsBookedTxt = carIsBookedTxt;
    this.errorMsgInclude = errorMsgInclude;
    this.msgTxt = msgTxt;
    this.toolbarlayout = toolbarlayout;
    this.yatrareferencenoTxt = yatrareferencenoTxt;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BookingUnconfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingUnconfirmedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned root is the RelativeLayout itself; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.booking_unconfirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingUnconfirmedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bookingfailed_call_button;
      Button bookingfailedCallButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (bookingfailedCallButton == null) {
        break missingId;
      }

      id = R.id.car_is_booked_txt;
      TextView carIsBookedTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (carIsBookedTxt == null) {
        break missingId;
      }

      id = R.id.error_msg_include;
      // Not cast, so any view type carrying this id is accepted.
      View errorMsgInclude = ViewBindings2.findChildViewById(rootView, id);
      if (errorMsgInclude == null) {
        break missingId;
      }

      id = R.id.msg_txt;
      TextView msgTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      // Only checked for presence here; its children are resolved by ToolbarBinding.bind on the
      // next step.
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // Runs before the reference-number lookup, so a failure inside the toolbar's binding is
      // thrown before yatrareferenceno_txt is ever checked.
      ToolbarBinding binding_toolbarlayout = ToolbarBinding.bind(toolbarlayout);

      id = R.id.yatrareferenceno_txt;
      TextView yatrareferencenoTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (yatrareferencenoTxt == null) {
        break missingId;
      }

      // Stores the nested toolbar binding, not the raw view; the root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new BookingUnconfirmedBinding((RelativeLayout) rootView, bookingfailedCallButton,
          carIsBookedTxt, errorMsgInclude, msgTxt, binding_toolbarlayout, yatrareferencenoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
