/*
 * Binds the transparent variant of the matched-routes toolbar: a Toolbar root with pickup and
 * dropoff TextViews, a title LinearLayout and top and bottom ImageViews. The public API matches
 * the non-transparent binding, but this class inflates
 * R.layout.shuttle_matched_routes_toolbar_transparent. Both inflate overloads end in bind, which
 * checks each child ID in turn and throws NullPointerException naming the first view it cannot
 * find.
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

public final class ShuttleMatchedRoutesToolbarTransparentBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView dropoffAddressToolbarText;

  @NonNull
  public final TextView pickupAddressToolbarText;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  /**
   * Holds the root itself, cast to Toolbar in bind, not a separately found child.
   */
  @NonNull
  public final Toolbar toolbarlayout;

  @NonNull
  public final ImageView viewBottom;

  @NonNull
  public final ImageView viewTop;

  private ShuttleMatchedRoutesToolbarTransparentBinding(@NonNull Toolbar rootView,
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
  public static ShuttleMatchedRoutesToolbarTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the view detached and without parent layout params; adding getRoot() to a hierarchy
    // is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleMatchedRoutesToolbarTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens through addView afterwards;
    // attachToParent true with a null parent therefore needs a parent to work.
    View root = inflater.inflate(R.layout.shuttle_matched_routes_toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleMatchedRoutesToolbarTransparentBinding bind(@NonNull View rootView) {
    // Tracks the ID under search; its value when the labeled block is left names the view that was
    // not found.
    int id;
    missingId: {
      // The first failed lookup breaks out of the block, so views after it are never searched; if
      // dropoff text is missing, id stays R.id.dropoffAddressToolbarText.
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

      // The root is reused rather than searched for, so this step never breaks out of the block; a
      // non-Toolbar root fails here with ClassCastException.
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

      // Reached only when all five child lookups succeeded, so every field passed here is
      // non-null.
      return new ShuttleMatchedRoutesToolbarTransparentBinding((Toolbar) rootView,
          dropoffAddressToolbarText, pickupAddressToolbarText, toolbarTitleLayout, toolbarlayout,
          viewBottom, viewTop);
    }
    // Converts the numeric ID into its resource name for a readable message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
