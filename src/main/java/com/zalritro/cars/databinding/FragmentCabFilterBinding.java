/*
 * Holds typed references to the three views of the fragment_cab_filter layout under its
 * LinearLayout root. Both inflate overloads end in bind, and bind can also be called on a view
 * that is already inflated. bind looks up each child by id and builds the holder only when all
 * three are found, so a layout missing one fails when it is bound rather than at first use.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCabFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyChangesButton;

  @NonNull
  public final Button resetChangesButton;

  @NonNull
  public final ListView vendorFilterList;

  private FragmentCabFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyChangesButton, @NonNull Button resetChangesButton,
      @NonNull ListView vendorFilterList) {
    this.rootView = rootView;
    this.applyChangesButton = applyChangesButton;
    this.resetChangesButton = resetChangesButton;
    this.vendorFilterList = vendorFilterList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below; passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cab_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabFilterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.applyChangesButton;
      Button applyChangesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyChangesButton == null) {
        break missingId;
      }

      id = R.id.resetChangesButton;
      Button resetChangesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetChangesButton == null) {
        break missingId;
      }

      id = R.id.vendorFilterList;
      ListView vendorFilterList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (vendorFilterList == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentCabFilterBinding((LinearLayout) rootView, applyChangesButton,
          resetChangesButton, vendorFilterList);
    }
    // Turns the numeric id left by the block into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
