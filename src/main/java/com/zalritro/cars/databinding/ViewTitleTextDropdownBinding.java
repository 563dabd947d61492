/*
 * Gives typed access to the three views of the view_title_text_dropdown layout: an ImageView and
 * two TextViews under a LinearLayout root. inflate creates the layout, attaching it by hand when
 * asked, and hands the root to bind. bind looks up dropdownIcon, titleText and valueText in that
 * order and builds the binding only if all three are found; otherwise it throws, naming the first
 * missing id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ViewTitleTextDropdownBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ViewTitleTextDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropdownIcon, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.dropdownIcon = dropdownIcon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleTextDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleTextDropdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, while a given parent
    // still supplies layout params; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_title_text_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleTextDropdownBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding that lookup's id; for example, a
    // missing titleText leaves id at R.id.titleText and valueText is never looked up.
    missingId: {
      id = R.id.dropdownIcon;
      ImageView dropdownIcon = ViewBindings2.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings2.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind does not have a LinearLayout root.
      return new ViewTitleTextDropdownBinding((LinearLayout) rootView, dropdownIcon, titleText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
