/*
 * Binds layout p2p_activity_order_track, rooted at a CoordinatorLayout, to typed fields. These are
 * plain views such as the WebView and progress bar, plus three nested bindings for included
 * layouts: address, toolbar and vehicle details. bind walks the ids in a fixed order, wraps each
 * include in its own binding as soon as its root is found, and throws naming the first id it
 * cannot find. One field, coordinatorLayout, is not looked up at all; it is the root itself.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pActivityOrderTrackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final P2pPlaceHolderTrackBinding addressLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout callDriverLayout;

  @NonNull
  public final LinearLayout cancelOrderLayout;

  /**
   * The same object as the root returned by getRoot; bind assigns it from the cast root rather
   * than finding it by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  /**
   * Nested binding that wraps the included layout with id vehicelDetailsLayout, built by
   * P2pVehicleDetailsBinding.bind.
   */
  @NonNull
  public final P2pVehicleDetailsBinding vehicelDetailsLayout;

  @NonNull
  public final WebView webView;

  private P2pActivityOrderTrackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull P2pPlaceHolderTrackBinding addressLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout callDriverLayout, @NonNull LinearLayout cancelOrderLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout mapLayout, @NonNull ProgressBar progressBar,
      @NonNull P2pToolbarBinding toolbarlayout,
      @NonNull P2pVehicleDetailsBinding vehicelDetailsLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.bottomLayout = bottomLayout;
    this.callDriverLayout = callDriverLayout;
    this.cancelOrderLayout = cancelOrderLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.mainLayout = mainLayout;
    this.mapLayout = mapLayout;
    this.progressBar = progressBar;
    this.toolbarlayout = toolbarlayout;
    this.vehicelDetailsLayout = vehicelDetailsLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pActivityOrderTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pActivityOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's CoordinatorLayout itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.p2p_activity_order_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pActivityOrderTrackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the exception below, and id still holds the id that was not found.
    missingId: {
      id = R.id.addressLayout;
      View addressLayout = ViewBindings2.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      // The include is wrapped at once, before the later ids are checked. If this nested bind
      // throws, that exception leaves the method and the missing-id message below is never built.
      P2pPlaceHolderTrackBinding addressLayoutBinding = P2pPlaceHolderTrackBinding.bind(addressLayout);

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.callDriverLayout;
      LinearLayout callDriverLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (callDriverLayout == null) {
        break missingId;
      }

      id = R.id.cancelOrderLayout;
      LinearLayout cancelOrderLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (cancelOrderLayout == null) {
        break missingId;
      }

      // The root is cast part-way through. A root that is not a CoordinatorLayout raises
      // ClassCastException here, after the first four lookups succeed and before mainLayout and
      // the rest are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mainLayout;
      RelativeLayout mainLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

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
      // Same pattern as addressLayout: the toolbar include is found as a plain View and wrapped
      // immediately, before vehicelDetailsLayout and webView are looked up.
      P2pToolbarBinding toolbarlayoutBinding = P2pToolbarBinding.bind(toolbarlayout);

      id = R.id.vehicelDetailsLayout;
      View vehicelDetailsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (vehicelDetailsLayout == null) {
        break missingId;
      }
      P2pVehicleDetailsBinding vehicelDetailsLayoutBinding = P2pVehicleDetailsBinding.bind(vehicelDetailsLayout);

      id = R.id.webView;
      // Last lookup. This class only stores the WebView; it applies no settings and loads no
      // content.
      WebView webView = (WebView) ViewBindings2.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Passes the root, cast again, as rootView and the earlier cast as coordinatorLayout, so
      // both fields refer to one view.
      return new P2pActivityOrderTrackBinding((CoordinatorLayout) rootView, addressLayoutBinding,
          bottomLayout, callDriverLayout, cancelOrderLayout, coordinatorLayout, mainLayout,
          mapLayout, progressBar, toolbarlayoutBinding, vehicelDetailsLayoutBinding, webView);
    }
    // Converts the failed id into its resource name, such as one ending in id/progressBar if that
    // view is absent, and uses it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
