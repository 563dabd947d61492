/*
 * Wraps the upi_payment_waiting_popup layout, a CardView root with cancel, description and timer
 * TextViews and a divider view. inflate builds the tree and passes it to bind. bind looks up the
 * four children by id and returns a holder only when all are present; otherwise it throws with the
 * first missing id's resource name.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class UpiPaymentWaitingPopupBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  /**
   * Declared as View, so the devider id can belong to any widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView timerText;

  private UpiPaymentWaitingPopupBinding(@NonNull CardView rootView, @NonNull TextView cancelText,
      @NonNull TextView descText, @NonNull View divider, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.descText = descText;
    this.divider = divider;
    this.timerText = timerText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiPaymentWaitingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiPaymentWaitingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upi_payment_waiting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiPaymentWaitingPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The lookup order is cancelTV, descTV, devider, timerTV, so a layout missing both descTV and
    // timerTV reports only descTV.
    missingId: {
      id = R.id.cancelTV;
      TextView cancelText = ViewBindings2.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descText = ViewBindings2.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.devider;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.timerTV;
      TextView timerText = ViewBindings2.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new UpiPaymentWaitingPopupBinding((CardView) rootView, cancelText, descText, divider,
          timerText);
    }
    // The message joins a fixed prefix with the resource name, so it reads as the prefix followed
    // by the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
