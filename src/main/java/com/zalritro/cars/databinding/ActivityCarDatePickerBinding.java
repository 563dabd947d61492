/*
 * Holds the views of the `activity_car_date_picker` layout for view binding: a `LinearLayout`
 * root, the calendar fragment container and the nested toolbar binding. `inflate` loads the layout
 * detached, adds it to the parent only when asked, and passes the root to `bind`. `bind` finds
 * both children in order and throws `NullPointerException`, naming the first missing id, if either
 * is absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ActivityCarDatePickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calenderFragment;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  private ActivityCarDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout calenderFragment, @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.calenderFragment = calenderFragment;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done with `addView` after inflation, so `attachToParent` set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_car_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDatePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out to the error below.
    int id;
    missingId: {
      id = R.id.calenderFragment;
      // The id is spelled `calenderFragment` in the layout, and the lookup uses it as it stands.
      FrameLayout calenderFragment = ViewBindings.findChildViewById(rootView, id);
      if (calenderFragment == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar view is wrapped in `P2pToolbarBinding`, which resolves the toolbar's inner
      // views.
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      // The root is cast only after both lookups succeed. A root that is not a `LinearLayout`
      // throws `ClassCastException` here.
      return new ActivityCarDatePickerBinding((LinearLayout) rootView, calenderFragment,
          binding_toolbarlayout);
    }
    // `id` holds the first id that returned null. For example, if the calendar container is
    // missing, the message names `calenderFragment`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
