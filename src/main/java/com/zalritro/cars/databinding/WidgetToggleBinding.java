/*
 * Binds the views of the toggle widget layout to typed fields, so callers reach them without
 * repeated lookups. `inflate` adds the `widget_toggle` layout into the given parent and then binds
 * against that parent, so the parent becomes the binding's root. `bind` looks up four child views
 * by id in a fixed order. It returns the binding only when all four are found, and otherwise
 * throws an exception that names the first id it could not find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import java.util.Objects;

import util.ViewBindings2;

public final class WidgetToggleBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundOvalOff;

  @NonNull
  public final View backgroundOvalOn;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final View toggleCircle;

  private WidgetToggleBinding(@NonNull View rootView, @NonNull View backgroundOvalOff,
      @NonNull View backgroundOvalOn, @NonNull FrameLayout layout, @NonNull View toggleCircle) {
    this.rootView = rootView;
    this.backgroundOvalOff = backgroundOvalOff;
    this.backgroundOvalOn = backgroundOvalOn;
    this.layout = layout;
    this.toggleCircle = toggleCircle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, `LayoutInflater.inflate` attaches the inflated views to that root and
    // returns the root, so `bind(parent)` searches the parent.
    inflater.inflate(R.layout.widget_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetToggleBinding bind(@NonNull View rootView) {
    int id;
    // `id` always holds the id being looked up, so any break out of this block leaves it set to
    // the missing id, which the error message then names.
    missingId: {
      id = R.id.background_oval_off;
      View backgroundOvalOff = ViewBindings2.findChildViewById(rootView, id);
      if (backgroundOvalOff == null) {
        break missingId;
      }

      id = R.id.background_oval_on;
      View backgroundOvalOn = ViewBindings2.findChildViewById(rootView, id);
      if (backgroundOvalOn == null) {
        break missingId;
      }

      id = R.id.layout;
      // The cast assumes the `layout` view is a `FrameLayout`; a view of another class would throw
      // `ClassCastException` instead of reaching the null check.
      FrameLayout layout = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.toggleCircle;
      View toggleCircle = ViewBindings2.findChildViewById(rootView, id);
      if (toggleCircle == null) {
        break missingId;
      }

      return new WidgetToggleBinding(rootView, backgroundOvalOff, backgroundOvalOn, layout,
          toggleCircle);
    }
    // Turns the numeric id into its resource name, so the message shows, for example,
    // `R.id.toggleCircle` as a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
