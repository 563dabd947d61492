/*
 * Wraps the inflated shuttle_fragment_featured_routes layout and exposes its title TextView and
 * its RecyclerView as final fields. Both inflate overloads inflate the layout unattached, add it
 * to the parent only on request, and then hand the root to bind. bind looks up each required child
 * by id and either builds the binding or throws an exception naming the first id it could not
 * find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleFragmentFeaturedRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featuredRoutesTitleText;

  @NonNull
  public final RecyclerView routesListView;

  private ShuttleFragmentFeaturedRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featuredRoutesTitleText, @NonNull RecyclerView routesListView) {
    this.rootView = rootView;
    this.featuredRoutesTitleText = featuredRoutesTitleText;
    this.routesListView = routesListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentFeaturedRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentFeaturedRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. Attaching is done separately below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.shuttle_fragment_featured_routes, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument overload passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentFeaturedRoutesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every break from this labelled block skips the return and falls through to the throw below.
    // The lookups run in field order and the first missing one is reported; if the title is
    // missing, the list is never looked up.
    missingId: {
      id = R.id.featuredRoutesTitleText;
      TextView featuredRoutesTitleText = (TextView) ViewBindings2.findChildView(rootView, id);
      if (featuredRoutesTitleText == null) {
        break missingId;
      }

      id = R.id.routesListView;
      RecyclerView routesListView = (RecyclerView) ViewBindings2.findChildView(rootView, id);
      if (routesListView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root type fails with
      // ClassCastException instead of the missing-view error.
      return new ShuttleFragmentFeaturedRoutesBinding((LinearLayout) rootView,
          featuredRoutesTitleText, routesListView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
