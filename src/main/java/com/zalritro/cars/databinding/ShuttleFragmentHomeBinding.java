/*
 * Binds the shuttle_fragment_home layout, a ScrollView root that holds four FrameLayout children
 * exposed as final fields. inflate loads the layout unattached, adds it to parent only when asked,
 * and passes the root to bind. bind looks up the four children in a fixed order. It either returns
 * a binding holding all of them or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout featuredRoutesFragment;

  @NonNull
  public final FrameLayout inviteAndEarnFragment;

  @NonNull
  public final FrameLayout locationSelectFragment;

  @NonNull
  public final FrameLayout upcomingTripFragment;

  private ShuttleFragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout featuredRoutesFragment, @NonNull FrameLayout inviteAndEarnFragment,
      @NonNull FrameLayout locationSelectFragment, @NonNull FrameLayout upcomingTripFragment) {
    this.rootView = rootView;
    this.featuredRoutesFragment = featuredRoutesFragment;
    this.inviteAndEarnFragment = inviteAndEarnFragment;
    this.locationSelectFragment = locationSelectFragment;
    this.upcomingTripFragment = upcomingTripFragment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; parent is still
    // passed so its layout params apply.
    View root = inflater.inflate(R.layout.shuttle_fragment_home, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The four lookups run in declaration order. If inviteAndEarnFragment and upcomingTripFragment
    // are both absent, the break after the second lookup fires and only inviteAndEarnFragment's
    // name reaches the exception; the last two lookups never run.
    missingId: {
      id = R.id.featuredRoutesFragment;
      FrameLayout featuredRoutesFragment = (FrameLayout) ViewBindings2.findChildView(rootView, id);
      if (featuredRoutesFragment == null) {
        break missingId;
      }

      id = R.id.inviteAndEarnFragment;
      FrameLayout inviteAndEarnFragment = (FrameLayout) ViewBindings2.findChildView(rootView, id);
      if (inviteAndEarnFragment == null) {
        break missingId;
      }

      id = R.id.locationSelectFragment;
      FrameLayout locationSelectFragment = (FrameLayout) ViewBindings2.findChildView(rootView, id);
      if (locationSelectFragment == null) {
        break missingId;
      }

      id = R.id.upcomingTripFragment;
      FrameLayout upcomingTripFragment = (FrameLayout) ViewBindings2.findChildView(rootView, id);
      if (upcomingTripFragment == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null. Because of the root cast, a
      // layout whose root is not a ScrollView throws ClassCastException here.
      return new ShuttleFragmentHomeBinding((ScrollView) rootView, featuredRoutesFragment,
          inviteAndEarnFragment, locationSelectFragment, upcomingTripFragment);
    }
    // The int id that caused the break is converted to its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
