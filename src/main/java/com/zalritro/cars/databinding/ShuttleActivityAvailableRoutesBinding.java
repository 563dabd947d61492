/*
 * Holds the inflated available-routes screen: a LinearLayout root with a route RecyclerView, a
 * count TextView and an included toolbar wrapped in its own binding. bind looks up each child in
 * turn and stops at the first missing one, throwing with that view's resource name. Both inflate
 * overloads end in bind.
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
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ShuttleActivityAvailableRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView routelList;

  @NonNull
  public final TextView routesCountText;

  @NonNull
  public final ShuttleMatchedRoutesToolbarBinding toolbarlayout;

  private ShuttleActivityAvailableRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView routelList, @NonNull TextView routesCountText,
      @NonNull ShuttleMatchedRoutesToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.routelList = routelList;
    this.routesCountText = routesCountText;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleActivityAvailableRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleActivityAvailableRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent; addView does it only when asked, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.shuttle_activity_available_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleActivityAvailableRoutesBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.routelList;
      RecyclerView routelList = ViewBindings.findChildViewById(rootView, id);
      if (routelList == null) {
        break missingId;
      }

      id = R.id.routesCountText;
      TextView routesCountText = ViewBindings.findChildViewById(rootView, id);
      if (routesCountText == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      // The included toolbar is found as a plain View and then passed to
      // ShuttleMatchedRoutesToolbarBinding.bind, whose result is stored as toolbarlayout.
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      ShuttleMatchedRoutesToolbarBinding binding_toolbarlayout = ShuttleMatchedRoutesToolbarBinding.bind(toolbarlayout);

      return new ShuttleActivityAvailableRoutesBinding((LinearLayout) rootView, routelList,
          routesCountText, binding_toolbarlayout);
    }
    // getResourceName returns the full package:type/name form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
