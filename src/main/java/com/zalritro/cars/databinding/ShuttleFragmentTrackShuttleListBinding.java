/*
 * Binds the shuttle_fragment_track_shuttle_list layout, whose CoordinatorLayout root is exposed
 * both through getRoot and as the public coordinatorLayout field. It also exposes a LinearLayout
 * and a RecyclerView. inflate loads the layout unattached, optionally adds it to parent, and calls
 * bind. bind casts the root, then looks up the two children in order and throws naming the first
 * one absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleFragmentTrackShuttleListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView shuttleTrackDetailsList;

  private ShuttleFragmentTrackShuttleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView shuttleTrackDetailsList) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.mainLayout = mainLayout;
    this.shuttleTrackDetailsList = shuttleTrackDetailsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentTrackShuttleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentTrackShuttleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shuttle_fragment_track_shuttle_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentTrackShuttleListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // coordinatorLayout is the root view itself, not a looked-up child, so it needs no null
      // check, and the coordinatorLayout and rootView fields refer to the same object. A root of
      // another type throws ClassCastException here, before any lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // id is first assigned here, so it always holds a real lookup id when the block is left by a
      // break.
      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings2.findChildView(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shuttleTrackDetailsList;
      RecyclerView shuttleTrackDetailsList =
          (RecyclerView) ViewBindings2.findChildView(rootView, id);
      if (shuttleTrackDetailsList == null) {
        break missingId;
      }

      // This is reached only when both mainLayout and shuttleTrackDetailsList were found.
      return new ShuttleFragmentTrackShuttleListBinding((CoordinatorLayout) rootView,
          coordinatorLayout, mainLayout, shuttleTrackDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
