/*
 * Binds a one-way results layout whose RelativeLayout root holds twenty-one required children.
 * They include a fare tab strip, a results RecyclerView and a progress area. There are also four
 * sort options, each made of a CheckedTextView and its own LinearLayout, plus header, separator,
 * background, tutorial and nearby-airport views. inflate builds the tree and gives the root to
 * bind, which looks the children up one by one in a fixed order. Only when all of them are found
 * does it call the private constructor. The first absent one aborts binding with an exception, so
 * every public field of a returned object is non-null.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalOneWayListBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, like the two separator fields, so bind accepts any view class under this
   * id and checks only its presence.
   */
  @NonNull
  public final View dimBackground;

  @NonNull
  public final TabLayout fareTabs;

  @NonNull
  public final ImageView imageGroupIndicatorForNearbyAirports;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final View lineSeperatorView;

  @NonNull
  public final View lineSeperatorViewTab;

  @NonNull
  public final RecyclerView onewayResultsListview;

  @NonNull
  public final LinearLayout parentFirstLayout;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The layout must hold a SeekBar, or a subclass, under this id for the typed lookup in bind to
   * succeed.
   */
  @NonNull
  public final SeekBar resultsProgressbar;

  /**
   * Each of the four sort options has a CheckedTextView and a separate LinearLayout. Both are
   * looked up independently, so either being absent fails the whole bind.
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

  @NonNull
  public final LinearLayout sortLinearlayout;

  @NonNull
  public final CheckedTextView sortPriceButton;

  @NonNull
  public final LinearLayout sortPriceLinearlayout;

  @NonNull
  public final FrameLayout tutorialFramelayout;

  @NonNull
  public final TextView txtForShowingNearbyFlights;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null
   * there.
   */
  private InternationalOneWayListBinding(@NonNull RelativeLayout rootView, @NonNull View dimBackground,
      @NonNull TabLayout fareTabs, @NonNull ImageView imageGroupIndicatorForNearbyAirports,
      @NonNull LinearLayout layoutHeader, @NonNull View lineSeperatorView,
      @NonNull View lineSeperatorViewTab, @NonNull RecyclerView onewayResultsListview,
      @NonNull LinearLayout parentFirstLayout, @NonNull LinearLayout progressLayout,
      @NonNull SeekBar resultsProgressbar, @NonNull CheckedTextView sortArrivaltimeButton,
      @NonNull LinearLayout sortArrivaltimeLinearlayout,
      @NonNull CheckedTextView sortDeparttimeButton,
      @NonNull LinearLayout sortDeparttimeLinearlayout,
      @NonNull CheckedTextView sortDurationButton,
      @NonNull LinearLayout sortDurationLinearlayout, @NonNull LinearLayout sortLinearlayout,
      @NonNull CheckedTextView sortPriceButton, @NonNull LinearLayout sortPriceLinearlayout,
      @NonNull FrameLayout tutorialFramelayout, @NonNull TextView txtForShowingNearbyFlights) {
    this.rootView = rootView;
    this.dimBackground = dimBackground;
    this.fareTabs = fareTabs;
    this.imageGroupIndicatorForNearbyAirports = imageGroupIndicatorForNearbyAirports;
    this.layoutHeader = layoutHeader;
    this.lineSeperatorView = lineSeperatorView;
    this.lineSeperatorViewTab = lineSeperatorViewTab;
    this.onewayResultsListview = onewayResultsListview;
    this.parentFirstLayout = parentFirstLayout;
    this.progressLayout = progressLayout;
    this.resultsProgressbar = resultsProgressbar;
    this.sortArrivaltimeButton = sortArrivaltimeButton;
    this.sortArrivaltimeLinearlayout = sortArrivaltimeLinearlayout;
    this.sortDeparttimeButton = sortDeparttimeButton;
    this.sortDeparttimeLinearlayout = sortDeparttimeLinearlayout;
    this.sortDurationButton = sortDurationButton;
    this.sortDurationLinearlayout = sortDurationLinearlayout;
    this.sortLinearlayout = sortLinearlayout;
    this.sortPriceButton = sortPriceButton;
    this.sortPriceLinearlayout = sortPriceLinearlayout;
    this.tutorialFramelayout = tutorialFramelayout;
    this.txtForShowingNearbyFlights = txtForShowingNearbyFlights;
  }

  @NonNull
  public View getRootView() {
    // Returns the same root as getRoot, typed as View.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalOneWayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalOneWayListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent, and
    // bind must receive that root. The manual addView then attaches it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.international_flight_one_way_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalOneWayListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and is read only on the failure path, so it names
    // exactly the view that was not found. Example: with both layoutHeader and sortPriceButton
    // absent, the header lookup, fourth in order, breaks first. Only its name reaches the message,
    // and the price button is never looked up.
    int id;
    missingId: {
      id = R.id.dim_background;
      View dimBackground = ViewBindings2.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      // Only the TabLayout container is bound here; no tabs are created or added.
      id = R.id.fareTabs;
      TabLayout fareTabs = ViewBindings2.findChildViewById(rootView, id);
      if (fareTabs == null) {
        break missingId;
      }

      id = R.id.image_group_indicator_for_nearby_airports;
      ImageView imageGroupIndicatorForNearbyAirports = ViewBindings2.findChildViewById(rootView, id);
      if (imageGroupIndicatorForNearbyAirports == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings2.findChildViewById(rootView, id);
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

      // Bound as a RecyclerView despite the list-view name, so the layout must declare a
      // RecyclerView, or a subclass, under this id.
      id = R.id.oneway_results_listview;
      RecyclerView onewayResultsListview = ViewBindings2.findChildViewById(rootView, id);
      if (onewayResultsListview == null) {
        break missingId;
      }

      id = R.id.parent_first_layout;
      LinearLayout parentFirstLayout = ViewBindings2.findChildViewById(rootView, id);
      if (parentFirstLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings2.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.results_progressbar;
      SeekBar resultsProgressbar = ViewBindings2.findChildViewById(rootView, id);
      if (resultsProgressbar == null) {
        break missingId;
      }

      id = R.id.sort_arrivaltime_button;
      CheckedTextView sortArrivaltimeButton = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrivaltimeButton == null) {
        break missingId;
      }

      id = R.id.sort_arrivaltime_linearlayout;
      LinearLayout sortArrivaltimeLinearlayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortArrivaltimeLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_departtime_button;
      CheckedTextView sortDeparttimeButton = ViewBindings2.findChildViewById(rootView, id);
      if (sortDeparttimeButton == null) {
        break missingId;
      }

      id = R.id.sort_departtime_linearlayout;
      LinearLayout sortDeparttimeLinearlayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortDeparttimeLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_duration_button;
      CheckedTextView sortDurationButton = ViewBindings2.findChildViewById(rootView, id);
      if (sortDurationButton == null) {
        break missingId;
      }

      id = R.id.sort_duration_linearlayout;
      LinearLayout sortDurationLinearlayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortDurationLinearlayout == null) {
        break missingId;
      }

      // Looked up separately from the four per-option layouts. Each lookup starts from rootView,
      // so the binding does not depend on how these layouts are nested.
      id = R.id.sort_linearlayout;
      LinearLayout sortLinearlayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_price_button;
      CheckedTextView sortPriceButton = ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceButton == null) {
        break missingId;
      }

      id = R.id.sort_price_linearlayout;
      LinearLayout sortPriceLinearlayout = ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceLinearlayout == null) {
        break missingId;
      }

      id = R.id.tutorial_framelayout;
      FrameLayout tutorialFramelayout = ViewBindings2.findChildViewById(rootView, id);
      if (tutorialFramelayout == null) {
        break missingId;
      }

      id = R.id.txt_for_showing_nearby_flights;
      TextView txtForShowingNearbyFlights = ViewBindings2.findChildViewById(rootView, id);
      if (txtForShowingNearbyFlights == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups. The root cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new InternationalOneWayListBinding((RelativeLayout) rootView, dimBackground, fareTabs,
          imageGroupIndicatorForNearbyAirports, layoutHeader, lineSeperatorView,
          lineSeperatorViewTab, onewayResultsListview, parentFirstLayout, progressLayout,
          resultsProgressbar, sortArrivaltimeButton, sortArrivaltimeLinearlayout,
          sortDeparttimeButton, sortDeparttimeLinearlayout, sortDurationButton,
          sortDurationLinearlayout, sortLinearlayout, sortPriceButton, sortPriceLinearlayout,
          tutorialFramelayout, txtForShowingNearbyFlights);
    }
    // The failed id is turned into its resource name so the exception text identifies the view by
    // name. The message is built only on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
