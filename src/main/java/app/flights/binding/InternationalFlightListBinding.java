/*
 * Holds typed references to the root, clear button and list view of one inflated layout, so
 * callers reach those views without searching the tree again. Both inflate overloads lead to the
 * three-argument one, which inflates the layout and passes the root to bind. bind looks up each
 * child by id and either builds the instance or throws, naming the first id it could not find.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalFlightListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearRecentSearchesButton;

  @NonNull
  public final ListView recentFlightSearchListview;

  private InternationalFlightListBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearRecentSearchesButton, @NonNull ListView recentFlightSearchListview) {
    this.rootView = rootView;
    this.clearRecentSearchesButton = clearRecentSearchesButton;
    this.recentFlightSearchListview = recentFlightSearchListview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static InternationalFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalFlightListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is always false here and done by addView below, so the View returned is the inflated root
    // itself, not the parent.
    View root = inflater.inflate(R.layout.international_flight_one_way_more_select_flight_list_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalFlightListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.clear_recent_searches_button;
      Button clearRecentSearchesButton = ViewBindings2.findChildViewById(rootView, id);
      if (clearRecentSearchesButton == null) {
        break missingId;
      }

      id = R.id.recent_flight_search_listview;
      ListView recentFlightSearchListview = ViewBindings2.findChildViewById(rootView, id);
      if (recentFlightSearchListview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new InternationalFlightListBinding((LinearLayout) rootView, clearRecentSearchesButton,
          recentFlightSearchListview);
    }
    // id still holds the value set just before the failed lookup. So for a root that has the
    // button but no list view, the message ends with the resource name of
    // recent_flight_search_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
