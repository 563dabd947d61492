/*
 * Holds typed references to the nine child views of one inflated layout plus its LinearLayout
 * root: eight text and container views and one image. The inflate overloads create the layout and
 * pass its root to bind. bind looks up each id in turn, builds the instance once all are found,
 * and otherwise throws NullPointerException naming the first id that was absent. The fields are
 * final and never reassigned, and the class sets no text or images itself.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ProcessRefundResponseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmationMessage;

  @NonNull
  public final TextView createBookingAndLoginContinueBooking;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView inCaseLoginAndContinueMessage;

  @NonNull
  public final TextView noteMessage;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView processedMessage;

  /**
   * The only LinearLayout child here; it is found by id, unlike rootView, which is the view given
   * to bind.
   */
  @NonNull
  public final LinearLayout refundDetailsLinearLayout;

  /**
   * Eight of the nine child parameters are TextView or LinearLayout in long runs, so the argument
   * order in bind must match this list exactly; a swap compiles and silently crosses two fields.
   */
  private ProcessRefundResponseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmationMessage,
      @NonNull TextView createBookingAndLoginContinueBooking, @NonNull TextView emailId,
      @NonNull ImageView errorIcon, @NonNull TextView inCaseLoginAndContinueMessage,
      @NonNull TextView noteMessage, @NonNull TextView phoneNo,
      @NonNull TextView processedMessage,
      @NonNull LinearLayout refundDetailsLinearLayout) {
    this.rootView = rootView;
    this.confirmationMessage = confirmationMessage;
    this.createBookingAndLoginContinueBooking = createBookingAndLoginContinueBooking;
    this.emailId = emailId;
    this.errorIcon = errorIcon;
    this.inCaseLoginAndContinueMessage = inCaseLoginAndContinueMessage;
    this.noteMessage = noteMessage;
    this.phoneNo = phoneNo;
    this.processedMessage = processedMessage;
    this.refundDetailsLinearLayout = refundDetailsLinearLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static ProcessRefundResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessRefundResponseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the inflated root; attaching, when asked
    // for, happens through addView below instead.
    View root = inflater.inflate(R.layout.process_refund_response_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessRefundResponseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.confirmation_message_id;
      TextView confirmationMessage = ViewBindings2.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.create_booking_and_login_continue_booking_id;
      TextView createBookingAndLoginContinueBooking = ViewBindings2.findChildViewById(rootView, id);
      if (createBookingAndLoginContinueBooking == null) {
        break missingId;
      }

      // Unlike the other ids in this method, which end in _id, this one is email_id. The field
      // name emailId therefore comes from the id itself, not from an added suffix.
      id = R.id.email_id;
      TextView emailId = ViewBindings2.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      // errorIcon is the only ImageView, so it is the one lookup whose result is not a TextView or
      // LinearLayout.
      id = R.id.error_icon_id;
      ImageView errorIcon = ViewBindings2.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.in_case_login_and_continue_message_id;
      TextView inCaseLoginAndContinueMessage = ViewBindings2.findChildViewById(rootView, id);
      if (inCaseLoginAndContinueMessage == null) {
        break missingId;
      }

      id = R.id.note_message_id;
      TextView noteMessage = ViewBindings2.findChildViewById(rootView, id);
      if (noteMessage == null) {
        break missingId;
      }

      id = R.id.phone_no_id;
      TextView phoneNo = ViewBindings2.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.processed_message_id;
      TextView processedMessage = ViewBindings2.findChildViewById(rootView, id);
      if (processedMessage == null) {
        break missingId;
      }

      id = R.id.refund_details_linear_layout_id;
      LinearLayout refundDetailsLinearLayout = ViewBindings2.findChildViewById(rootView, id);
      if (refundDetailsLinearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException after all nine lookups succeed.
      return new ProcessRefundResponseBinding((LinearLayout) rootView, confirmationMessage,
          createBookingAndLoginContinueBooking, emailId, errorIcon, inCaseLoginAndContinueMessage,
          noteMessage, phoneNo, processedMessage, refundDetailsLinearLayout);
    }
    // id holds the last value assigned before the break. With confirmation_message_id present but
    // create_booking_and_login_continue_booking_id absent, the message names the second id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
