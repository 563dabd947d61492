/*
 * Binds the calender_toolbar_layout layout, whose root is a Toolbar containing two text views.
 * inflate creates the tree and passes it to bind, which checks the two children by id. The root is
 * exposed both through getRoot and through the public toolbar field.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class CalenderToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView carHolidayplannerBtn;

  /**
   * Same object as rootView: bind sets it from the root by cast, not by an id lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarlayouttxt;

  private CalenderToolbarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull TextView carHolidayplannerBtn, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarlayouttxt) {
    this.rootView = rootView;
    this.carHolidayplannerBtn = carHolidayplannerBtn;
    this.toolbar = toolbar;
    this.toolbarlayouttxt = toolbarlayouttxt;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.calender_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderToolbarLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.car_holidayplanner_btn;
      TextView carHolidayplannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (carHolidayplannerBtn == null) {
        break missingId;
      }

      // The root is taken by cast and never checked by id, so it cannot trigger the missing-view
      // error; a root that is not a Toolbar throws ClassCastException instead.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarlayouttxt;
      TextView toolbarlayouttxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayouttxt == null) {
        break missingId;
      }

      return new CalenderToolbarLayoutBinding((Toolbar) rootView, carHolidayplannerBtn, toolbar,
          toolbarlayouttxt);
    }
    // If car_holidayplanner_btn is present and toolbarlayouttxt is not, id holds
    // R.id.toolbarlayouttxt and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
