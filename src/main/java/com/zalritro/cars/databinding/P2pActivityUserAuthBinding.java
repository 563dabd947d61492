/*
 * Wires the user-auth screen's layout to typed fields. inflate builds
 * R.layout.p2p_activity_user_auth and passes the root to bind. bind looks up the progress bar, the
 * toolbar include and the web view by ID and returns them in one immutable holder. The root view
 * fills both rootView and coordinatorLayout. A missing child stops the lookup with a
 * NullPointerException naming the first absent ID.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pActivityUserAuthBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  @NonNull
  public final WebView webView;

  private P2pActivityUserAuthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar progressBar,
      @NonNull P2pToolbarBinding toolbarlayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.toolbarlayout = toolbarlayout;
    this.webView = webView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attaching is done
    // by hand below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.p2p_activity_user_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pActivityUserAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException before
      // any child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own P2pToolbarBinding, so its children are reached
      // through toolbarlayout.
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings2.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new P2pActivityUserAuthBinding((CoordinatorLayout) rootView, coordinatorLayout,
          progressBar, binding_toolbarlayout, webView);
    }
    // id still holds the last ID tried, so the message names the view that was not found, e.g.
    // R.id.webView when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
