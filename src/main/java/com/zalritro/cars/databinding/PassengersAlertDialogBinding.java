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

/**
 * A view binding class for the layout: <code>layout/passengers_alert_dialog.xml</code>
 */
public final class PassengersAlertDialogBinding implements ViewBinding {
  /**
   * Root of the dialog content, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView noOfPassengersRecyclerView;

  private PassengersAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView noOfPassengersRecyclerView) {
    this.rootView = rootView;
    this.noOfPassengersRecyclerView = noOfPassengersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if a required view is not found.
   *
   * @param inflater LayoutInflater used to inflate the view of this binding
   * @param parent Optional view to be the parent of the generated hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * If false the {@code parent} is only to set specific LayoutParams on the root of
   * inflated xml.
   *
   * @return A new instance of the binding class
   */
  @NonNull
  public static PassengersAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored during inflation. Attaching happens after inflating, so bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.passengers_alert_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds given view hierarchy to the corresponding binding class.
   *
   * @param rootView View hierarchy to be binded to the binding object.
   *
   * @return The corresponding binding object for given view hierarchy.
   * @throws NullPointerException if a binding for any of the required views is not found.
   */
  @NonNull
  public static PassengersAlertDialogBinding bind(@NonNull View rootView) {
    // Only one view is required, so any failure names no_of_passengers_recycler_view.
    int id;
    missingId: {
      id = R.id.no_of_passengers_recycler_view;
      RecyclerView noOfPassengersRecyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (noOfPassengersRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException.
      return new PassengersAlertDialogBinding((LinearLayout) rootView, noOfPassengersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
