/*
 * Binds the matched-routes toolbar layout, whose root is an appcompat Toolbar, to fields for two
 * address TextViews, a title LinearLayout, two ImageViews and the Toolbar itself. inflate builds
 * the view from R.layout.shuttle_matched_routes_toolbar and hands it to bind. bind finds each
 * child by ID and throws NullPointerException naming the first one that is missing.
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
import androidx.appcompat.widget.Toolbar;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleMatchedRoutesToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView dropoffAddressToolbarText;

  @NonNull
  public final TextView pickupAddressToolbarText;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  /**
   * Not a child view: bind fills it with the root cast to Toolbar, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final Toolbar toolbarlayout;

  @NonNull
  public final ImageView viewBottom;

  @NonNull
  public final ImageView viewTop;

  private ShuttleMatchedRoutesToolbarBinding(@NonNull Toolbar rootView,
      @NonNull TextView dropoffAddressToolbarText, @NonNull TextView pickupAddressToolbarText,
      @NonNull LinearLayout toolbarTitleLayout, @NonNull Toolbar toolbarlayout,
      @NonNull ImageView viewBottom, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.dropoffAddressToolbarText = dropoffAddressToolbarText;
    this.pickupAddressToolbarText = pickupAddressToolbarText;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.toolbarlayout = toolbarlayout;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleMatchedRoutesToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleMatchedRoutesToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a caller passing true must also pass a parent;
    // with false the root only borrows the parent's layout params.
    View root = inflater.inflate(R.layout.shuttle_matched_routes_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleMatchedRoutesToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block; a failed lookup breaks to the error path after it, and success returns from
    // inside, so code after the block runs only on failure.
    missingId: {
      // id is reassigned before each search so that, after a break, it names the missing view; for
      // example, a missing pickup text leaves id at R.id.pickupAddressToolbarText.
      id = R.id.dropoffAddressToolbarText;
      TextView dropoffAddressToolbarText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (dropoffAddressToolbarText == null) {
        break missingId;
      }

      id = R.id.pickupAddressToolbarText;
      TextView pickupAddressToolbarText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (pickupAddressToolbarText == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLayout;
      LinearLayout toolbarTitleLayout = (LinearLayout) ViewBindings2.findChildView(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      // Needs no search and no null check, because the root is reused; a root that is not a
      // Toolbar throws ClassCastException here instead of the missing-view error.
      Toolbar toolbarlayout = (Toolbar) rootView;

      id = R.id.viewBottom;
      ImageView viewBottom = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ImageView viewTop = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Root and toolbarlayout are the same Toolbar cast twice, so both fields point at one view.
      return new ShuttleMatchedRoutesToolbarBinding((Toolbar) rootView, dropoffAddressToolbarText,
          pickupAddressToolbarText, toolbarTitleLayout, toolbarlayout, viewBottom, viewTop);
    }
    // The integer ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
