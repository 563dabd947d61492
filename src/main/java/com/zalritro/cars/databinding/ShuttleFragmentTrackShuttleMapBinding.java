/*
 * Binds the shuttle_fragment_track_shuttle_map layout, exposing a FrameLayout, a
 * FloatingActionButton and the LinearLayout root. The root appears both through getRoot and as
 * mainLayout. inflate loads the layout unattached, optionally adds it to parent, and calls bind.
 * bind looks up etaFragment and then zoomLocationIcon, throwing with the first missing id's name.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleFragmentTrackShuttleMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout etaFragment;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FloatingActionButton zoomLocationIcon;

  private ShuttleFragmentTrackShuttleMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout etaFragment, @NonNull LinearLayout mainLayout,
      @NonNull FloatingActionButton zoomLocationIcon) {
    this.rootView = rootView;
    this.etaFragment = etaFragment;
    this.mainLayout = mainLayout;
    this.zoomLocationIcon = zoomLocationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentTrackShuttleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentTrackShuttleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shuttle_fragment_track_shuttle_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentTrackShuttleMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from either lookup jumps past the return to the throw, reporting whichever id was
    // assigned last.
    missingId: {
      id = R.id.etaFragment;
      FrameLayout etaFragment = (FrameLayout) ViewBindings2.findChildView(rootView, id);
      if (etaFragment == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a looked-up child, so there is no null check.
      // This cast comes after the etaFragment lookup, so a missing etaFragment is reported before
      // a wrong root type would raise ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.zoomLocationIcon;
      FloatingActionButton zoomLocationIcon =
          (FloatingActionButton) ViewBindings2.findChildView(rootView, id);
      if (zoomLocationIcon == null) {
        break missingId;
      }

      // rootView and mainLayout are the same LinearLayout instance in the constructed binding.
      return new ShuttleFragmentTrackShuttleMapBinding((LinearLayout) rootView, etaFragment,
          mainLayout, zoomLocationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
