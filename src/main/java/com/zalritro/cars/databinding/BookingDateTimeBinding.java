/*
 * Binds the booking_date_time layout, giving typed access to a pickup date title, pickup and
 * return time texts, a return-date heading, and two LinearLayout containers. inflate creates the
 * view tree and hands it to bind. bind checks the six required children in turn. It either returns
 * a fully populated holder or throws for the first child it cannot find. The final fields keep the
 * references found during bind.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class BookingDateTimeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pickupDateTitle;

  @NonNull
  public final TextView pickupTimeText;

  /**
   * Typed as LinearLayout, so bind's cast fails with ClassCastException if a different widget
   * carries this ID.
   */
  @NonNull
  public final LinearLayout returnDateLayout;

  @NonNull
  public final TextView returnTimeText;

  @NonNull
  public final TextView tvReviewReturnDateHeadingText;

  private BookingDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView pickupDateTitle,
      @NonNull TextView pickupTimeText, @NonNull LinearLayout returnDateLayout,
      @NonNull TextView returnTimeText, @NonNull TextView tvReviewReturnDateHeadingText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pickupDateTitle = pickupDateTitle;
    this.pickupTimeText = pickupTimeText;
    this.returnDateLayout = returnDateLayout;
    this.returnTimeText = returnTimeText;
    this.tvReviewReturnDateHeadingText = tvReviewReturnDateHeadingText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A null parent is allowed unless attachToParent is
    // true, since addView below needs it.
    View root = inflater.inflate(R.layout.booking_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDateTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookups run in declaration order. If both linearLayout and returnTimeText were absent, only
    // linearLayout is reported.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pickupDate_title;
      TextView pickupDateTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupDateTitle == null) {
        break missingId;
      }

      id = R.id.pickupTimeText;
      TextView pickupTimeText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupTimeText == null) {
        break missingId;
      }

      id = R.id.return_date_layout;
      LinearLayout returnDateLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnDateLayout == null) {
        break missingId;
      }

      id = R.id.returnTimeText;
      TextView returnTimeText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnTimeText == null) {
        break missingId;
      }

      id = R.id.tv_review_return_date_heading_text;
      TextView tvReviewReturnDateHeadingText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvReviewReturnDateHeadingText == null) {
        break missingId;
      }

      return new BookingDateTimeBinding((LinearLayout) rootView, linearLayout, pickupDateTitle,
          pickupTimeText, returnDateLayout, returnTimeText, tvReviewReturnDateHeadingText);
    }
    // The saved numeric ID is turned into its resource name so the error names the missing view.
    // An ID that resolves to no resource makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
