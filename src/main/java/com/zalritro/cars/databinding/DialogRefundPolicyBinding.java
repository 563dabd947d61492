/*
 * Ties the dialog_refund_policy layout to a typed holder with a single required text view. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up refundText and throws
 * a NullPointerException naming the view's resource if it is absent. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class DialogRefundPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refundText;

  private DialogRefundPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView refundText) {
    this.rootView = rootView;
    this.refundText = refundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundPolicyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. That way the returned
    // view is the layout's own root rather than the parent, and bind gets that root. It is then
    // added to the parent by hand.
    View root = inflater.inflate(R.layout.dialog_refund_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // which reports the resource name of the id that was not found.
    missingId: {
      id = R.id.refundText;
      TextView refundText = ViewBindings.findChildViewById(rootView, id);
      if (refundText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogRefundPolicyBinding((LinearLayout) rootView, refundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
