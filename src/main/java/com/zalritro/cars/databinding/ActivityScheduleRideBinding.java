/*
 * Gives typed access to the views of the schedule-ride layout: a date picker container, an
 * indicator row, a view pager and an included toolbar wrapped in P2pToolbarBinding. bind looks up
 * the ids in order and throws an exception naming the first one not found. Both inflate overloads
 * inflate without attaching and then call bind.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ActivityScheduleRideBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout datePickerFragment;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScheduleRideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout datePickerFragment, @NonNull LinearLayout indicatorLayout,
      @NonNull P2pToolbarBinding toolbarlayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.datePickerFragment = datePickerFragment;
    this.indicatorLayout = indicatorLayout;
    this.toolbarlayout = toolbarlayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the layout root as bind's input, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleRideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.datePickerFragment;
      FrameLayout datePickerFragment = ViewBindings2.findChildViewById(rootView, id);
      if (datePickerFragment == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings2.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found; if a later view is missing, the throw still
      // follows and this wrapper is discarded.
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      // The layout id view_pager maps to the field viewPager, and an error message would use the
      // layout's name.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings2.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new ActivityScheduleRideBinding((RelativeLayout) rootView, datePickerFragment,
          indicatorLayout, binding_toolbarlayout, viewPager);
    }
    // id still holds the last lookup, so the message carries the resource name of the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
