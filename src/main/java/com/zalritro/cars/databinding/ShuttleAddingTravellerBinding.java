/*
 * View binding for the traveller entry row: a LinearLayout root with a name EditText, a
 * remove-traveller TextView and a custom TitleTextDropdownView. inflate expands the layout,
 * attaches it to the parent only on request and then calls bind. bind looks up the three children
 * by id in that order and stops at the first null result. It throws a NullPointerException that
 * names the id of the missing view, so a partly bound instance is never returned.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.views.TitleTextDropdownView;

import util.ViewBindings2;

public final class ShuttleAddingTravellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final TextView removeTravellerText;

  /**
   * Typed as the custom dropdown view, so the lookup result is assigned straight to that type.
   */
  @NonNull
  public final TitleTextDropdownView titleView;

  private ShuttleAddingTravellerBinding(@NonNull LinearLayout rootView, @NonNull EditText nameView,
      @NonNull TextView removeTravellerText, @NonNull TitleTextDropdownView titleView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.removeTravellerText = removeTravellerText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleAddingTravellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleAddingTravellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added explicitly below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shuttle_adding_traveller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleAddingTravellerBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the exception after the block reports the right
    // view.
    int id;
    missingId: {
      id = R.id.nameView;
      EditText nameView = ViewBindings2.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.removeTravellerText;
      TextView removeTravellerText = ViewBindings2.findChildViewById(rootView, id);
      if (removeTravellerText == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The result is assigned to TitleTextDropdownView, so a view of another type under this id
      // would fail the cast.
      TitleTextDropdownView titleView = ViewBindings2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ShuttleAddingTravellerBinding((LinearLayout) rootView, nameView,
          removeTravellerText, titleView);
    }
    // For example, if nameView resolves but removeTravellerText does not, id still holds
    // removeTravellerText's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
