/*
 * Holds direct references to the views of the trip_fab_icons_layout layout, whose root is a
 * RelativeLayout: call and cancel rows with their texts, a floating action button, its container
 * and mainView1. The inflate methods build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when every one is found, and
 * throws otherwise.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.cars.R;

public final class TripFabIconsLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView callText;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout fabLayout;

  @NonNull
  public final View mainView1;

  private TripFabIconsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout callLayout, @NonNull TextView callText,
      @NonNull LinearLayout cancelLayout, @NonNull TextView cancelText,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout fabLayout,
      @NonNull View mainView1) {
    this.rootView = rootView;
    this.callLayout = callLayout;
    this.callText = callText;
    this.cancelLayout = cancelLayout;
    this.cancelText = cancelText;
    this.fab = fab;
    this.fabLayout = fabLayout;
    this.mainView1 = mainView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFabIconsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFabIconsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout parameters; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.trip_fab_icons_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFabIconsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; reaching the
    // return means all seven views were found.
    missingId: {
      id = R.id.callLayout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.callText;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabLayout;
      RelativeLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.mainView1;
      View mainView1 = ViewBindings.findChildViewById(rootView, id);
      if (mainView1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TripFabIconsLayoutBinding((RelativeLayout) rootView, callLayout, callText,
          cancelLayout, cancelText, fab, fabLayout, mainView1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
