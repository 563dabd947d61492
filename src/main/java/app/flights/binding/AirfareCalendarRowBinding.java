/*
 * Wraps one inflated airfare calendar row and keeps typed references to its RelativeLayout root
 * and four child views. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. bind builds the holder only when every child is found, and otherwise throws with
 * the resource name of the first id it could not find. The fields are final and set once, so the
 * references stay tied to the one view tree passed to bind.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class AirfareCalendarRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RelativeLayout graphRowLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  private AirfareCalendarRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView priceTextView,
      @NonNull RelativeLayout graphRowLayout, @NonNull RelativeLayout imageLayout) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.priceTextView = priceTextView;
    this.graphRowLayout = graphRowLayout;
    this.imageLayout = imageLayout;
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, typed only as View.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirfareCalendarRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirfareCalendarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: parent only supplies layout params and
    // addView does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.airfarecalendar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirfareCalendarRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.graph_date_textview;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.graph_price_textview;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.graph_row_relative_layout;
      RelativeLayout graphRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphRowLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, and this is found
      // only after all four lookups succeed.
      return new AirfareCalendarRowBinding((RelativeLayout) rootView, dateTextView, priceTextView,
          graphRowLayout, imageLayout);
    }
    // id still holds the failing lookup's id, and this turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
