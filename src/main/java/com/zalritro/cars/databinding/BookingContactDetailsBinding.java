/*
 * Binds the booking_contact_details layout to typed references: three TableRow rows, plus text
 * views for the contact label, the email and SMS headings, and the customer email and number.
 * inflate always defers to bind. bind resolves the eight children in a fixed order and stops at
 * the first one that is absent. A holder is built only when every child is present. The fields are
 * final and set once in the private constructor, so a binding is tied to the one view tree it was
 * bound to.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class BookingContactDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingcontactTxt;

  @NonNull
  public final TableRow bookingcontactlayout;

  @NonNull
  public final TextView customerEmailText;

  @NonNull
  public final TextView customerNumberText;

  @NonNull
  public final TextView customeremailHeading;

  @NonNull
  public final TableRow customeremaillayout;

  @NonNull
  public final TextView customersmsHeading;

  @NonNull
  public final TableRow customersmsLayout;

  /**
   * Private, so instances come only from bind after every child has been checked for null.
   */
  private BookingContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingcontactTxt, @NonNull TableRow bookingcontactlayout,
      @NonNull TextView customerEmailText, @NonNull TextView customerNumberText,
      @NonNull TextView customeremailHeading, @NonNull TableRow customeremaillayout,
      @NonNull TextView customersmsHeading, @NonNull TableRow customersmsLayout) {
    this.rootView = rootView;
    this.bookingcontactTxt = bookingcontactTxt;
    this.bookingcontactlayout = bookingcontactlayout;
    this.customerEmailText = customerEmailText;
    this.customerNumberText = customerNumberText;
    this.customeremailHeading = customeremailHeading;
    this.customeremaillayout = customeremaillayout;
    this.customersmsHeading = customersmsHeading;
    this.customersmsLayout = customersmsLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view; the caller must insert getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can shape the root's layout params, but attachToRoot stays false.
    // The view is then added only once, by addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingContactDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The labeled block is the single exit for all failures, and id holds the last ID tried. For
    // example, a layout lacking customeremail_heading passes four lookups and then reports that
    // ID; the three later views are never searched.
    missingId: {
      id = R.id.bookingcontact_txt;
      TextView bookingcontactTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingcontactTxt == null) {
        break missingId;
      }

      id = R.id.bookingcontactlayout;
      TableRow bookingcontactlayout = (TableRow) ViewBindings2.findChildViewById(rootView, id);
      if (bookingcontactlayout == null) {
        break missingId;
      }

      id = R.id.customerEmailText;
      TextView customerEmailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (customerEmailText == null) {
        break missingId;
      }

      id = R.id.customerNumberText;
      TextView customerNumberText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (customerNumberText == null) {
        break missingId;
      }

      id = R.id.customeremail_heading;
      TextView customeremailHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (customeremailHeading == null) {
        break missingId;
      }

      id = R.id.customeremaillayout;
      TableRow customeremaillayout = (TableRow) ViewBindings2.findChildViewById(rootView, id);
      if (customeremaillayout == null) {
        break missingId;
      }

      id = R.id.customersms_heading;
      TextView customersmsHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (customersmsHeading == null) {
        break missingId;
      }

      id = R.id.customersms_layout;
      TableRow customersmsLayout = (TableRow) ViewBindings2.findChildViewById(rootView, id);
      if (customersmsLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast requires a
      // LinearLayout root.
      return new BookingContactDetailsBinding((LinearLayout) rootView, bookingcontactTxt,
          bookingcontactlayout, customerEmailText, customerNumberText, customeremailHeading,
          customeremaillayout, customersmsHeading, customersmsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing view, in the package:type/entry
    // form produced by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
