/*
 * View binding for activity_track_shuttle. inflate builds the layout unattached and optionally
 * adds it to a parent. bind then looks up the switch button, the included toolbar, the footer
 * frame and the view pager by id, in that order. The first view that is missing stops the lookup
 * and raises an exception naming its id. The toolbar is wrapped in a ShuttleToolbarBinding before
 * the binding is built.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ActivityTrackShuttleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton switchViewIcon;

  @NonNull
  public final ShuttleToolbarBinding toolbarlayout;

  @NonNull
  public final FrameLayout trackFooter;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTrackShuttleBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton switchViewIcon, @NonNull ShuttleToolbarBinding toolbarlayout,
      @NonNull FrameLayout trackFooter, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.switchViewIcon = switchViewIcon;
    this.toolbarlayout = toolbarlayout;
    this.trackFooter = trackFooter;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackShuttleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackShuttleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching happens below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_track_shuttle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackShuttleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.switchViewIcon;
      FloatingActionButton switchViewIcon = ViewBindings2.findChildViewById(rootView, id);
      if (switchViewIcon == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // Binds the included toolbar layout through its own binding class, using the found view as
      // its root.
      ShuttleToolbarBinding binding_toolbarlayout = ShuttleToolbarBinding.bind(toolbarlayout);

      id = R.id.trackFooter;
      FrameLayout trackFooter = ViewBindings2.findChildViewById(rootView, id);
      if (trackFooter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings2.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so rootView must be this layout's root.
      return new ActivityTrackShuttleBinding((LinearLayout) rootView, switchViewIcon,
          binding_toolbarlayout, trackFooter, viewPager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
