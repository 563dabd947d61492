/*
 * View binding for the route meta card layout, whose root is a CardView holding four TextViews.
 * inflate expands the layout without letting the inflater attach it, adds it to the parent only
 * when asked, and then calls bind. bind looks up the four TextViews by id in a fixed order. If any
 * lookup returns null, it throws a NullPointerException that names the first missing id's
 * resource.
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

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleAdapterRouteMetaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView availableSeatsText;

  @NonNull
  public final TextView nextShuttleTimeText;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView tripDurationText;

  private ShuttleAdapterRouteMetaBinding(@NonNull CardView rootView,
      @NonNull TextView availableSeatsText, @NonNull TextView nextShuttleTimeText,
      @NonNull TextView routeNameText, @NonNull TextView tripDurationText) {
    this.rootView = rootView;
    this.availableSeatsText = availableSeatsText;
    this.nextShuttleTimeText = nextShuttleTimeText;
    this.routeNameText = routeNameText;
    this.tripDurationText = tripDurationText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleAdapterRouteMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleAdapterRouteMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater use the parent for layout
    // params without attaching. Attachment is done on the next line, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.shuttle_adapter_route_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleAdapterRouteMetaBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // A break leaves the labeled block and skips the return, which leads straight to the
    // exception.
    missingId: {
      id = R.id.availableSeatsText;
      TextView availableSeatsText = ViewBindings2.findChildViewById(rootView, id);
      if (availableSeatsText == null) {
        break missingId;
      }

      id = R.id.nextShuttleTimeText;
      TextView nextShuttleTimeText = ViewBindings2.findChildViewById(rootView, id);
      if (nextShuttleTimeText == null) {
        break missingId;
      }

      id = R.id.routeNameText;
      TextView routeNameText = ViewBindings2.findChildViewById(rootView, id);
      if (routeNameText == null) {
        break missingId;
      }

      id = R.id.tripDurationText;
      TextView tripDurationText = ViewBindings2.findChildViewById(rootView, id);
      if (tripDurationText == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, and any other root type throws
      // ClassCastException.
      return new ShuttleAdapterRouteMetaBinding((CardView) rootView, availableSeatsText,
          nextShuttleTimeText, routeNameText, tripDurationText);
    }
    // Turns the numeric id into its resource name, so the message points to the layout entry that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
