/*
 * Holds typed references to the eleven child views of the air_failed_auto_refund layout and to its
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and stops at the first one it cannot find. Only when all eleven are found does it
 * call the private constructor. The fields are final, so a binding keeps pointing at the one view
 * tree it was built from.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class AirFailedAutoRefundBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleUnconfirmedView;

  @NonNull
  public final TextView confirmationMessageView;

  @NonNull
  public final RadioButton ecashImmediatelyButton;

  @NonNull
  public final TextView ecashSubMessageView;

  @NonNull
  public final ImageView errorIconView;

  @NonNull
  public final View errorMsgView;

  @NonNull
  public final RadioButton fareRefundButton;

  @NonNull
  public final TextView fareSubMessageView;

  @NonNull
  public final TextView noteMessageView;

  @NonNull
  public final Button processRefundButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so a binding can only come from bind, which passes a value here only after checking
   * that it is non-null.
   */
  private AirFailedAutoRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleUnconfirmedView, @NonNull TextView confirmationMessageView,
      @NonNull RadioButton ecashImmediatelyButton, @NonNull TextView ecashSubMessageView,
      @NonNull ImageView errorIconView, @NonNull View errorMsgView,
      @NonNull RadioButton fareRefundButton, @NonNull TextView fareSubMessageView,
      @NonNull TextView noteMessageView, @NonNull Button processRefundButton,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.titleUnconfirmedView = titleUnconfirmedView;
    this.confirmationMessageView = confirmationMessageView;
    this.ecashImmediatelyButton = ecashImmediatelyButton;
    this.ecashSubMessageView = ecashSubMessageView;
    this.errorIconView = errorIconView;
    this.errorMsgView = errorMsgView;
    this.fareRefundButton = fareRefundButton;
    this.fareSubMessageView = fareSubMessageView;
    this.noteMessageView = noteMessageView;
    this.processRefundButton = processRefundButton;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirFailedAutoRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree comes back detached and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirFailedAutoRefundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // would return the parent rather than the layout root, and bind could not cast that parent to
    // RelativeLayout. The parent is still passed so the inflater can build layout params for it,
    // and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.air_failed_auto_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirFailedAutoRefundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;

    // Each lookup overwrites id before its null test, so a break leaves id on the first missing
    // view. For example, if ecash_immediately_id is absent, the two earlier views were found, the
    // later eight are never searched, and the message names ecash_immediately_id.
    missingId: {
      id = R.id.booking_title_unconfirmed_id;
      TextView titleUnconfirmedView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (titleUnconfirmedView == null) {
        break missingId;
      }

      id = R.id.confirmation_message_id;
      TextView confirmationMessageView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (confirmationMessageView == null) {
        break missingId;
      }

      id = R.id.ecash_immediately_id;
      RadioButton ecashImmediatelyButton =
          (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (ecashImmediatelyButton == null) {
        break missingId;
      }

      id = R.id.ecash_sub_message_id;
      TextView ecashSubMessageView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (ecashSubMessageView == null) {
        break missingId;
      }

      id = R.id.error_icon_id;
      ImageView errorIconView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (errorIconView == null) {
        break missingId;
      }

      id = R.id.error_msg_include;
      // The included error-message view is kept as a plain View with no cast, so any widget type
      // under this id is accepted.
      View errorMsgView = ViewBindings2.findChildViewById(rootView, id);
      if (errorMsgView == null) {
        break missingId;
      }

      id = R.id.get_fare_refund_id;
      RadioButton fareRefundButton = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (fareRefundButton == null) {
        break missingId;
      }

      id = R.id.get_fare_sub_message_id;
      TextView fareSubMessageView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fareSubMessageView == null) {
        break missingId;
      }

      id = R.id.note_message_id;
      TextView noteMessageView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (noteMessageView == null) {
        break missingId;
      }

      id = R.id.process_refund_id;
      Button processRefundButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (processRefundButton == null) {
        break missingId;
      }

      id = R.id.radio_group_id;
      RadioGroup radioGroup = (RadioGroup) ViewBindings2.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new AirFailedAutoRefundBinding((RelativeLayout) rootView, titleUnconfirmedView,
          confirmationMessageView, ecashImmediatelyButton, ecashSubMessageView, errorIconView,
          errorMsgView, fareRefundButton, fareSubMessageView, noteMessageView, processRefundButton,
          radioGroup);
    }
    // Reachable only through a break, so id always holds a lookup that returned null.
    // getResourceName turns it into the package:type/name form used in the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
