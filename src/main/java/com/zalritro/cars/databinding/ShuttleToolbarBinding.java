/*
 * Binds the shuttle toolbar layout: a Toolbar root holding a title LinearLayout with title and
 * subtitle TextViews. inflate builds the view from R.layout.shuttle_toolbar and passes it to bind.
 * bind searches for the three children in order, reuses the root as toolbarlayout, and throws
 * NullPointerException naming the first child it cannot find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarSubTitleText;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * The root Toolbar again, filled by a cast in bind, not by a search.
   */
  @NonNull
  public final Toolbar toolbarlayout;

  private ShuttleToolbarBinding(@NonNull Toolbar rootView,
      @NonNull TextView toolbarSubTitleText, @NonNull LinearLayout toolbarTitleLayout,
      @NonNull TextView toolbarTitleText, @NonNull Toolbar toolbarlayout) {
    this.rootView = rootView;
    this.toolbarSubTitleText = toolbarSubTitleText;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.toolbarTitleText = toolbarTitleText;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so a caller asking to attach must pass
    // a parent.
    View root = inflater.inflate(R.layout.shuttle_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this labeled block to the error path; a full set of children
    // returns from inside it.
    missingId: {
      // The subtitle is searched first, so when both title texts are missing the exception names
      // toolbarSubTitleText.
      id = R.id.toolbarSubTitleText;
      TextView toolbarSubTitleText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (toolbarSubTitleText == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLayout;
      LinearLayout toolbarTitleLayout = (LinearLayout) ViewBindings2.findChildView(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // Cast, not searched: no null check is needed, but a non-Toolbar root throws
      // ClassCastException here.
      Toolbar toolbarlayout = (Toolbar) rootView;

      return new ShuttleToolbarBinding((Toolbar) rootView, toolbarSubTitleText, toolbarTitleLayout,
          toolbarTitleText, toolbarlayout);
    }
    // id still holds the ID of the failed search, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
