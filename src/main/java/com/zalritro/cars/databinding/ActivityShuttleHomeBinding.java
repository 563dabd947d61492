/*
 * View binding for activity_shuttle_home. inflate builds the layout unattached and adds it to the
 * parent when asked. bind then finds the fragment container and the included toolbar by id,
 * wrapping the toolbar in its own P2pToolbarBinding.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ActivityShuttleHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout shutleFragment;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  private ActivityShuttleHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout shutleFragment, @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.shutleFragment = shutleFragment;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShuttleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuttleHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_shuttle_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShuttleHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding the id that failed, which is
    // turned into a resource name for the exception.
    missingId: {
      id = R.id.shutleFragment;
      FrameLayout shutleFragment = ViewBindings2.findChildViewById(rootView, id);
      if (shutleFragment == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      // The root is cast to LinearLayout, so bind expects this layout's root view.
      return new ActivityShuttleHomeBinding((LinearLayout) rootView, shutleFragment,
          binding_toolbarlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
