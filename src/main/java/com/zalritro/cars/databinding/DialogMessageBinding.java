/*
 * Binds the message dialog layout and exposes its cancel and confirm labels, a free-text field and
 * an options spinner. inflate builds the tree from R.layout.dialog_message and forwards the root
 * to bind. bind checks the four children in order and throws on the first absent one, so callers
 * get either a complete binding or an exception. The root must be a LinearLayout for the final
 * cast to succeed.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class DialogMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText messageField;

  @NonNull
  public final Spinner messageOptionsSpinner;

  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull EditText messageField,
      @NonNull Spinner messageOptionsSpinner) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageField = messageField;
    this.messageOptionsSpinner = messageOptionsSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the view itself is returned; when attachToParent is true
    // it is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the id that failed; if both confirmText
    // and messageField were absent, only confirmText would be named, since it is checked first.
    int id;
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.messageField;
      EditText messageField = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.messageOptionsSpinner;
      Spinner messageOptionsSpinner = (Spinner) ViewBindings2.findChildViewById(rootView, id);
      if (messageOptionsSpinner == null) {
        break missingId;
      }

      return new DialogMessageBinding((LinearLayout) rootView, cancelText, confirmText, messageField,
          messageOptionsSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
