/*
 * Binds the car_holiday_planner_layout layout: a LinearLayout root with three heading texts, a
 * header LinearLayout, a ScrollView and a plain View. inflate builds the tree and hands it to
 * bind, which resolves the six children by id in declaration order. bind throws on the first one
 * absent, so no binding ever holds a null field.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class CarHolidayPlannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holidayHeading1;

  @NonNull
  public final TextView holidayHeading2;

  @NonNull
  public final TextView holidayHeading3;

  @NonNull
  public final LinearLayout holidayPlannerHeaderLayout;

  @NonNull
  public final ScrollView holidayPlannerScrollview;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View view111;

  private CarHolidayPlannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holidayHeading1, @NonNull TextView holidayHeading2,
      @NonNull TextView holidayHeading3, @NonNull LinearLayout holidayPlannerHeaderLayout,
      @NonNull ScrollView holidayPlannerScrollview, @NonNull View view111) {
    this.rootView = rootView;
    this.holidayHeading1 = holidayHeading1;
    this.holidayHeading2 = holidayHeading2;
    this.holidayHeading3 = holidayHeading3;
    this.holidayPlannerHeaderLayout = holidayPlannerHeaderLayout;
    this.holidayPlannerScrollview = holidayPlannerScrollview;
    this.view111 = view111;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHolidayPlannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHolidayPlannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding root
    // twice; the addView below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.car_holiday_planner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHolidayPlannerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several ids are absent only
    // the earliest is reported. With holiday_heading2 and view111 both missing, the message names
    // holiday_heading2.
    missingId: {
      id = R.id.holiday_heading1;
      TextView holidayHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (holidayHeading1 == null) {
        break missingId;
      }

      id = R.id.holiday_heading2;
      TextView holidayHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (holidayHeading2 == null) {
        break missingId;
      }

      id = R.id.holiday_heading3;
      TextView holidayHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (holidayHeading3 == null) {
        break missingId;
      }

      id = R.id.holiday_planner_header_layout;
      LinearLayout holidayPlannerHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (holidayPlannerHeaderLayout == null) {
        break missingId;
      }

      id = R.id.holiday_planner_scrollview;
      ScrollView holidayPlannerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (holidayPlannerScrollview == null) {
        break missingId;
      }

      id = R.id.view111;
      // The generic lookup returns whatever view has this id, with no cast to a narrower type.
      View view111 = ViewBindings.findChildViewById(rootView, id);
      if (view111 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new CarHolidayPlannerLayoutBinding((LinearLayout) rootView, holidayHeading1,
          holidayHeading2, holidayHeading3, holidayPlannerHeaderLayout, holidayPlannerScrollview,
          view111);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
