/*
 * Holds the views of the round-trip results layout: a tab strip, headers, a result ListView, four
 * sort CheckedTextViews with matching sort LinearLayouts, separators and extra containers.
 * Instances are built only by bind, which runs twenty child lookups in a fixed order and is
 * reached directly or through an inflate overload. A missing child stops binding with a
 * NullPointerException naming that child, and a child of the wrong type fails its cast, so every
 * field of a returned instance is a non-null view of the declared type.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;
import util.ViewBindings2;

public final class InternationalRoundTripBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, like both separator fields: bind applies no cast to these three, so any
   * view type under their ids is accepted.
   */
  @NonNull
  public final View dimBackground;

  @NonNull
  public final TabLayout fareTabs;

  /**
   * Filled from the id image_group_indicator_for_nearby_airports; the field name differs from the
   * id, so search for that id when tracing this view in the layout.
   */
  @NonNull
  public final ImageView nearbyAirportsIndicator;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final View lineSeperatorView;

  @NonNull
  public final View lineSeperatorViewTab;

  @NonNull
  public final ListView onewayResultsListview;

  @NonNull
  public final LinearLayout parentFirstLayout;

  /**
   * CheckedTextView keeps a checked state through setChecked and isChecked; bind checks only that
   * each of the four sort buttons exists, never their state.
   */
  @NonNull
  public final CheckedTextView sortArrivaltimeButton;

  @NonNull
  public final LinearLayout sortArrivaltimeLinearlayout;

  @NonNull
  public final CheckedTextView sortDeparttimeButton;

  @NonNull
  public final LinearLayout sortDeparttimeLinearlayout;

  @NonNull
  public final CheckedTextView sortDurationButton;

  @NonNull
  public final LinearLayout sortDurationLinearlayout;

  /**
   * Looked up on its own like every other child; bind does not check that the four per-sort
   * LinearLayouts sit inside it.
   */
  @NonNull
  public final LinearLayout sortLinearlayout;

  @NonNull
  public final CheckedTextView sortPriceButton;

  @NonNull
  public final LinearLayout sortPriceLinearlayout;

  @NonNull
  public final LinearLayout tabLayoutHeader;

  @NonNull
  public final FrameLayout tutorialFramelayout;

  @NonNull
  public final TextView txtForShowingNearbyFlights;

  /**
   * Private; parameters follow the same order as the fields and the lookups in bind, which passes
   * each view only after its null check.
   */
  private InternationalRoundTripBinding(@NonNull RelativeLayout rootView,
      @NonNull View dimBackground, @NonNull TabLayout fareTabs,
      @NonNull ImageView nearbyAirportsIndicator, @NonNull LinearLayout layoutHeader,
      @NonNull View lineSeperatorView, @NonNull View lineSeperatorViewTab,
      @NonNull ListView onewayResultsListview, @NonNull LinearLayout parentFirstLayout,
      @NonNull CheckedTextView sortArrivaltimeButton,
      @NonNull LinearLayout sortArrivaltimeLinearlayout,
      @NonNull CheckedTextView sortDeparttimeButton,
      @NonNull LinearLayout sortDeparttimeLinearlayout, @NonNull CheckedTextView sortDurationButton,
      @NonNull LinearLayout sortDurationLinearlayout, @NonNull LinearLayout sortLinearlayout,
      @NonNull CheckedTextView sortPriceButton, @NonNull LinearLayout sortPriceLinearlayout,
      @NonNull LinearLayout tabLayoutHeader, @NonNull FrameLayout tutorialFramelayout,
      @NonNull TextView txtForShowingNearbyFlights) {
    this.rootView = rootView;
    this.dimBackground = dimBackground;
    this.fareTabs = fareTabs;
    this.nearbyAirportsIndicator = nearbyAirportsIndicator;
    this.layoutHeader = layoutHeader;
    this.lineSeperatorView = lineSeperatorView;
    this.lineSeperatorViewTab = lineSeperatorViewTab;
    this.onewayResultsListview = onewayResultsListview;
    this.parentFirstLayout = parentFirstLayout;
    this.sortArrivaltimeButton = sortArrivaltimeButton;
    this.sortArrivaltimeLinearlayout = sortArrivaltimeLinearlayout;
    this.sortDeparttimeButton = sortDeparttimeButton;
    this.sortDeparttimeLinearlayout = sortDeparttimeLinearlayout;
    this.sortDurationButton = sortDurationButton;
    this.sortDurationLinearlayout = sortDurationLinearlayout;
    this.sortLinearlayout = sortLinearlayout;
    this.sortPriceButton = sortPriceButton;
    this.sortPriceLinearlayout = sortPriceLinearlayout;
    this.tabLayoutHeader = tabLayoutHeader;
    this.tutorialFramelayout = tutorialFramelayout;
    this.txtForShowingNearbyFlights = txtForShowingNearbyFlights;
  }

  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout as getRootLayout, widened to View.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static InternationalRoundTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout_* attributes are dropped until
    // some container assigns layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalRoundTripBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the view is appended to parent
    // by addView instead, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.international_flight_round_trip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalRoundTripBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // id is overwritten before each of the twenty lookups, so when a lookup returns null and
    // breaks out, id still holds that child's id for the error below.
    missingId: {
      id = R.id.dim_background;
      View dimBackground = ViewBindings2.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.fareTabs;
      // The view under fareTabs must be the Material Components TabLayout or a subclass, otherwise
      // this cast throws ClassCastException.
      TabLayout fareTabs = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareTabs == null) {
        break missingId;
      }

      id = R.id.image_group_indicator_for_nearby_airports;
      ImageView nearbyAirportsIndicator = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (nearbyAirportsIndicator == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.lineSeperatorView;
      View lineSeperatorView = ViewBindings2.findChildViewById(rootView, id);
      if (lineSeperatorView == null) {
        break missingId;
      }

      id = R.id.lineSeperatorViewTab;
      View lineSeperatorViewTab = ViewBindings2.findChildViewById(rootView, id);
      if (lineSeperatorViewTab == null) {
        break missingId;
      }

      id = R.id.oneway_results_listview;
      ListView onewayResultsListview = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (onewayResultsListview == null) {
        break missingId;
      }

      id = R.id.parent_first_layout;
      LinearLayout parentFirstLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (parentFirstLayout == null) {
        break missingId;
      }

      id = R.id.sort_arrivaltime_button;
      CheckedTextView sortArrivaltimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortArrivaltimeButton == null) {
        break missingId;
      }

      id = R.id.sort_arrivaltime_linearlayout;
      LinearLayout sortArrivaltimeLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortArrivaltimeLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_departtime_button;
      CheckedTextView sortDeparttimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortDeparttimeButton == null) {
        break missingId;
      }

      id = R.id.sort_departtime_linearlayout;
      LinearLayout sortDeparttimeLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortDeparttimeLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_duration_button;
      CheckedTextView sortDurationButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortDurationButton == null) {
        break missingId;
      }

      id = R.id.sort_duration_linearlayout;
      LinearLayout sortDurationLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortDurationLinearlayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id names, which puts sort_linearlayout between the
      // duration pair and the price pair; the order decides only which missing view is reported
      // first when several are absent.
      id = R.id.sort_linearlayout;
      LinearLayout sortLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_price_button;
      CheckedTextView sortPriceButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceButton == null) {
        break missingId;
      }

      id = R.id.sort_price_linearlayout;
      LinearLayout sortPriceLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceLinearlayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_header;
      LinearLayout tabLayoutHeader = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tabLayoutHeader == null) {
        break missingId;
      }

      id = R.id.tutorial_framelayout;
      FrameLayout tutorialFramelayout = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tutorialFramelayout == null) {
        break missingId;
      }

      id = R.id.txt_for_showing_nearby_flights;
      TextView txtForShowingNearbyFlights = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtForShowingNearbyFlights == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the root must itself be a RelativeLayout
      // or this cast throws.
      return new InternationalRoundTripBinding((RelativeLayout) rootView, dimBackground, fareTabs,
          nearbyAirportsIndicator, layoutHeader, lineSeperatorView, lineSeperatorViewTab,
          onewayResultsListview, parentFirstLayout, sortArrivaltimeButton,
          sortArrivaltimeLinearlayout, sortDeparttimeButton, sortDeparttimeLinearlayout,
          sortDurationButton, sortDurationLinearlayout, sortLinearlayout, sortPriceButton,
          sortPriceLinearlayout, tabLayoutHeader, tutorialFramelayout, txtForShowingNearbyFlights);
    }
    // The full resource name, such as one ending in "id/fareTabs", is appended to the message so
    // the failing child can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
