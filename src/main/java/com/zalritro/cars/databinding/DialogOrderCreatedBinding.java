/*
 * Binds the order-created dialog layout and exposes its one orderText view. inflate produces the
 * tree from R.layout.dialog_order_created, and bind checks that orderText is present before
 * building the instance, throwing otherwise.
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

public final class DialogOrderCreatedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderText;

  private DialogOrderCreatedBinding(@NonNull LinearLayout rootView, @NonNull TextView orderText) {
    this.rootView = rootView;
    this.orderText = orderText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static DialogOrderCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCreatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderText;
      TextView orderText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      // Reached only when orderText was found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new DialogOrderCreatedBinding((LinearLayout) rootView, orderText);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
