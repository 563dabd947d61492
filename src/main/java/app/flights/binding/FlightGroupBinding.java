/*
 * Wraps the flight_group_layout tree: a RelativeLayout root holding a GridView and a ListView.
 * Inflation runs through bind. bind checks the two child ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightGroupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView flightGroupGridView;

  @NonNull
  public final ListView flightGroupListView;

  /**
   * Set to the same object as rootView, so this field and getRoot() always give one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private FlightGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView flightGroupGridView, @NonNull ListView flightGroupListView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.flightGroupGridView = flightGroupGridView;
    this.flightGroupListView = flightGroupListView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightGroupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.flight_group_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.flight_group_gridview;
      GridView flightGroupGridView = (GridView) ViewBindings2.findChildViewById(rootView, id);
      if (flightGroupGridView == null) {
        break missingId;
      }

      // If the grid view was found but this list view is absent, id now holds
      // R.id.flight_group_listView and the exception message carries that resource's name.
      id = R.id.flight_group_listView;
      ListView flightGroupListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (flightGroupListView == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is reused, so only two lookups can fail.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FlightGroupBinding((RelativeLayout) rootView, flightGroupGridView,
          flightGroupListView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
