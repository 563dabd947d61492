/*
 * Holds direct references to the views of the adapter_user_accounts layout, so callers can use
 * them without repeated lookups. inflate creates the layout and hands its root to bind. bind looks
 * up each required child by id and stops at the first one missing, throwing with that id's
 * resource name; otherwise it builds the object through the private constructor. The root view
 * itself serves as both rootView and cabItemLayout.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;
import com.zalritro.cars.widgets.ToggleButton;

import util.ViewBindings2;

/**
 * All fields are final and set once in the private constructor, so an instance is only obtained
 * through bind, directly or via inflate.
 */
public final class AdapterUserAccountsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cabItemLayout;

  @NonNull
  public final LinearLayout connectedAccountEmailLayout;

  @NonNull
  public final ToggleButton linkToggle;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView productClassName;

  @NonNull
  public final ImageView vendorLogo;

  @NonNull
  public final TextView vendorMailId;

  @NonNull
  public final TextView yatraMailId;

  private AdapterUserAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cabItemLayout, @NonNull LinearLayout connectedAccountEmailLayout,
      @NonNull ToggleButton linkToggle, @NonNull LinearLayout mainLayout,
      @NonNull TextView messageText, @NonNull TextView productClassName,
      @NonNull ImageView vendorLogo, @NonNull TextView vendorMailId, @NonNull TextView yatraMailId) {
    this.rootView = rootView;
    this.cabItemLayout = cabItemLayout;
    this.connectedAccountEmailLayout = connectedAccountEmailLayout;
    this.linkToggle = linkToggle;
    this.mainLayout = mainLayout;
    this.messageText = messageText;
    this.productClassName = productClassName;
    this.vendorLogo = vendorLogo;
    this.vendorMailId = vendorMailId;
    this.yatraMailId = yatraMailId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, which bind
    // expects. When attachToParent is true the view is then added by hand, and a null parent at
    // that point fails with NullPointerException.
    View root = inflater.inflate(R.layout.adapter_user_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserAccountsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // id that was not found. The lookups run in a fixed order, so the message names the first
    // missing view.
    missingId: {
      // The root is cast, not looked up. A root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout cabItemLayout = (LinearLayout) rootView;

      id = R.id.connectedAccountEmailLayout;
      LinearLayout connectedAccountEmailLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (connectedAccountEmailLayout == null) {
        break missingId;
      }

      id = R.id.linkToggle;
      ToggleButton linkToggle = (ToggleButton) ViewBindings2.findChildViewById(rootView, id);
      if (linkToggle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.productClassName;
      TextView productClassName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (productClassName == null) {
        break missingId;
      }

      id = R.id.vendorLogo;
      ImageView vendorLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorLogo == null) {
        break missingId;
      }

      id = R.id.vendorMailId;
      TextView vendorMailId = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorMailId == null) {
        break missingId;
      }

      id = R.id.yatraMailId;
      TextView yatraMailId = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (yatraMailId == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned views.
      return new AdapterUserAccountsBinding((LinearLayout) rootView, cabItemLayout,
          connectedAccountEmailLayout, linkToggle, mainLayout, messageText, productClassName,
          vendorLogo, vendorMailId, yatraMailId);
    }
    // This is reached only through a break. The resource name of the missing id becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
