/*
 * Binds the recent-search layout, rooted at a LinearLayout, to an object that holds its three
 * children: a Button, a ListView and a header TextView. inflate builds the views from the layout
 * resource, optionally adds the root to a parent, and hands it to bind. bind finds each child by
 * id and builds the binding through the private constructor. A missing child stops bind with a
 * NullPointerException naming its resource id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightRecentSearchLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearRecentSearchesButton;

  @NonNull
  public final ListView recentFlightSearchListview;

  @NonNull
  public final TextView recentSearchesHeaderTextview;

  private FlightRecentSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearRecentSearchesButton, @NonNull ListView recentFlightSearchListview,
      @NonNull TextView recentSearchesHeaderTextview) {
    this.rootView = rootView;
    this.clearRecentSearchesButton = clearRecentSearchesButton;
    this.recentFlightSearchListview = recentFlightSearchListview;
    this.recentSearchesHeaderTextview = recentSearchesHeaderTextview;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightRecentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightRecentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flight_recentsearch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightRecentSearchLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends the search.
    int id;
    // Lookups run button, list, header, so when several children are missing, the error names the
    // first of these.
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

      id = R.id.recent_searches_header_textview;
      TextView recentSearchesHeaderTextview = ViewBindings2.findChildViewById(rootView, id);
      if (recentSearchesHeaderTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even though all three children were found.
      return new FlightRecentSearchLayoutBinding((LinearLayout) rootView, clearRecentSearchesButton,
          recentFlightSearchListview, recentSearchesHeaderTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
