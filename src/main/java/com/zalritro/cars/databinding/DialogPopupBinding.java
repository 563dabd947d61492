/*
 * Binds the popup dialog layout and exposes four text fields (access, p2pIpAddress, port,
 * shuttleIpAddress) and three buttons (clear, login, logout). inflate builds the tree from
 * R.layout.dialog_popup and hands the root to bind. bind looks up the seven children in a fixed
 * order and constructs the binding only if all are present. On the first absent child it throws
 * with that view's resource name, so no partial binding is returned.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class DialogPopupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText access;

  @NonNull
  public final Button clear;

  @NonNull
  public final Button login;

  @NonNull
  public final Button logout;

  @NonNull
  public final EditText p2pIpAddress;

  @NonNull
  public final EditText port;

  @NonNull
  public final EditText shuttleIpAddress;

  /**
   * Parameter order must match the argument order used in bind: several neighbouring parameters
   * share the EditText or Button type, so a swap would still compile but bind the wrong view.
   */
  private DialogPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText access,
      @NonNull Button clear, @NonNull Button login, @NonNull Button logout,
      @NonNull EditText p2pIpAddress, @NonNull EditText port, @NonNull EditText shuttleIpAddress) {
    this.rootView = rootView;
    this.access = access;
    this.clear = clear;
    this.login = login;
    this.logout = logout;
    this.p2pIpAddress = p2pIpAddress;
    this.port = port;
    this.shuttleIpAddress = shuttleIpAddress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block for the error path, where id still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.access;
      EditText access = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.p2pIpAddress;
      EditText p2pIpAddress = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (p2pIpAddress == null) {
        break missingId;
      }

      id = R.id.port;
      EditText port = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.shuttleIpAddress;
      EditText shuttleIpAddress = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (shuttleIpAddress == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root is cast to LinearLayout, which
      // throws if the layout root has another type.
      return new DialogPopupBinding((LinearLayout) rootView, access, clear, login, logout,
          p2pIpAddress, port, shuttleIpAddress);
    }
    // For example, if access is present but clear is absent, id still holds R.id.clear here and
    // the message names the clear entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
