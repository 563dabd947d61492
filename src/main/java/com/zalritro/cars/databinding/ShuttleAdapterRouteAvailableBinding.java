/*
 * Holds the seven text views of one available-route card from
 * R.layout.shuttle_adapter_route_available, rooted at a CardView. Either inflate overload inflates
 * the layout without letting the inflater attach it, optionally adds it to the parent, then calls
 * bind. bind resolves each TextView in field-name order and throws on the first absent id. A
 * returned instance therefore has every field non-null, and its root is the CardView that getRoot
 * returns.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ShuttleAdapterRouteAvailableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView calenderText;

  @NonNull
  public final TextView ecashText;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final TextView nextShuttleTimeText;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView routeTypeMessageText;

  @NonNull
  public final TextView seatsText;

  /**
   * Private, so every instance comes through bind with all seven views already checked.
   */
  private ShuttleAdapterRouteAvailableBinding(@NonNull CardView rootView,
      @NonNull TextView calenderText, @NonNull TextView ecashText, @NonNull TextView fareText,
      @NonNull TextView nextShuttleTimeText, @NonNull TextView routeNameText,
      @NonNull TextView routeTypeMessageText, @NonNull TextView seatsText) {
    this.rootView = rootView;
    this.calenderText = calenderText;
    this.ecashText = ecashText;
    this.fareText = fareText;
    this.nextShuttleTimeText = nextShuttleTimeText;
    this.routeNameText = routeNameText;
    this.routeTypeMessageText = routeTypeMessageText;
    this.seatsText = seatsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleAdapterRouteAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleAdapterRouteAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here, and the returned binding's root is the
    // inflated CardView, not the parent.
    View root = inflater.inflate(R.layout.shuttle_adapter_route_available, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleAdapterRouteAvailableBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    // Lookups run calenderText through seatsText, and the first null one breaks straight to the
    // throw, skipping the rest.
    missingId: {
      id = R.id.calenderText;
      // The assignment casts the generic result, so a non-TextView under this id throws
      // ClassCastException instead of reaching the null check.
      TextView calenderText = ViewBindings.findChildViewById(rootView, id);
      if (calenderText == null) {
        break missingId;
      }

      id = R.id.ecashText;
      TextView ecashText = ViewBindings.findChildViewById(rootView, id);
      if (ecashText == null) {
        break missingId;
      }

      id = R.id.fareText;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.nextShuttleTimeText;
      TextView nextShuttleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (nextShuttleTimeText == null) {
        break missingId;
      }

      id = R.id.routeNameText;
      TextView routeNameText = ViewBindings.findChildViewById(rootView, id);
      if (routeNameText == null) {
        break missingId;
      }

      id = R.id.routeTypeMessageText;
      TextView routeTypeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeMessageText == null) {
        break missingId;
      }

      id = R.id.seatsText;
      TextView seatsText = ViewBindings.findChildViewById(rootView, id);
      if (seatsText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView; this happens only after all
      // seven lookups succeed.
      return new ShuttleAdapterRouteAvailableBinding((CardView) rootView, calenderText, ecashText,
          fareText, nextShuttleTimeText, routeNameText, routeTypeMessageText, seatsText);
    }
    // Example: a missing seatsText leaves id at R.id.seatsText, and the message ends with its full
    // resource name of the form package:id/seatsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
