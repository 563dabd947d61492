/*
 * View binding for the fare breakup panel, a LinearLayout root holding a close layout, a
 * RecyclerView of fare details and a header LinearLayout. inflate expands the layout without
 * letting the inflater attach it, adds it to the parent only when attachToParent is true, and then
 * calls bind. bind looks up the three children by id in that order. If any lookup returns null, it
 * jumps past the constructor call and throws a NullPointerException naming the missing id's
 * resource. The binding holds references to existing views only, and the code here sets no adapter
 * or layout manager on the list.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleFragmentFareBreakupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final RecyclerView fareDetailsListView;

  @NonNull
  public final LinearLayout header;

  private ShuttleFragmentFareBreakupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeLayout, @NonNull RecyclerView fareDetailsListView,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.fareDetailsListView = fareDetailsListView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentFareBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller attaches the view itself, for example through a dialog or a fragment's
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the explicit addView, which
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.shuttle_fragment_fare_breakup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentFareBreakupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.fareDetailsListView;
      // Typed as RecyclerView so callers can give it an adapter, and any other view type under
      // this id fails the cast.
      RecyclerView fareDetailsListView = ViewBindings2.findChildViewById(rootView, id);
      if (fareDetailsListView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings2.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views, and the root must be a
      // LinearLayout for the cast to succeed.
      return new ShuttleFragmentFareBreakupBinding((LinearLayout) rootView, closeLayout,
          fareDetailsListView, header);
    }
    // id still holds the last id tried, so the message names the first child that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
