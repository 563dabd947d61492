/*
 * Wraps the bottom-bar layout, whose only looked-up child is one text view, in a typed holder.
 * inflate builds the view tree and hands its root to bind, which finds the text view by id and
 * then either returns the holder or throws with the missing id's name.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;
import util.ViewBindings2;

public final class DuoPaymentBottomBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView proceedToPayText;

  private DuoPaymentBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView proceedToPayText) {
    this.rootView = rootView;
    this.proceedToPayText = proceedToPayText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuoPaymentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuoPaymentBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the root itself below; a
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.duo_payment_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuoPaymentBottomBarBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id set.
    int id;
    missingId: {
      id = R.id.proceed_to_pay_id;
      TextView proceedToPayText = ViewBindings2.findOptionalView(rootView, id);
      if (proceedToPayText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DuoPaymentBottomBarBinding((LinearLayout) rootView, proceedToPayText);
    }
    // Turns the numeric id left by the block into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
