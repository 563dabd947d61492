/*
 * Binds the international_flight_roundtrip_results_layout tree: a RelativeLayout root holding two
 * parallel sets of views prefixed depart and return. Each set has origin, destination and date
 * text, a results ListView, result layouts and three CheckedTextView sort toggles; there are also
 * unprefixed sort layouts and several plain Views. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the 29 child views one by one, in alphabetical order of
 * their ID names, and builds the binding only if every lookup succeeds; the first missing ID
 * aborts with an exception naming it.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Every view field is final and set once by the private constructor, which only bind calls, so a
 * binding cannot be created with a missing view.
 */
public final class InternationalRoundtripResultsBinding {
  /**
   * Kept private and typed RelativeLayout. getRoot returns it with that type, and getRootView
   * returns the same object as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView departDateTextView;

  @NonNull
  public final TextView departDestTextView;

  @NonNull
  public final TextView departOriginTextView;

  /**
   * bind casts the view found under depart_relativelayout to LinearLayout, so the layout file must
   * give that ID a LinearLayout or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayout departRelativeLayout;

  @NonNull
  public final ListView departResultsListView;

  /**
   * Found under the departresults_linearlayout ID and cast to RelativeLayout, so that ID must
   * belong to a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout departResultsLayout;

  /**
   * The depart sort controls are CheckedTextViews, so each carries a checked state as well as its
   * text.
   */
  @NonNull
  public final CheckedTextView departSortArrivalTimeButton;

  @NonNull
  public final CheckedTextView departSortDepartTimeButton;

  @NonNull
  public final CheckedTextView departSortStopsButton;

  /**
   * Plain View fields like this one are taken from the lookup without a cast, so the layout may
   * use any view class for them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout flightRoundtripFromButtonLayout;

  @NonNull
  public final LinearLayout flightRoundtripToButtonLayout;

  @NonNull
  public final TextView returnDateTextView;

  @NonNull
  public final TextView returnDestTextView;

  @NonNull
  public final TextView returnOriginTextView;

  @NonNull
  public final LinearLayout returnRelativeLayout;

  @NonNull
  public final ListView returnResultsListView;

  /**
   * Counterpart of departResultsLayout: a RelativeLayout found under returnresults_linearlayout.
   */
  @NonNull
  public final RelativeLayout returnResultsLayout;

  @NonNull
  public final CheckedTextView returnSortArrivalTimeButton;

  /**
   * Only the return side has prefixed sort layouts. sortDepartTimeLayout and sortStopsLayout carry
   * no leg prefix.
   */
  @NonNull
  public final LinearLayout returnSortDepartTimeLayout;

  @NonNull
  public final CheckedTextView returnSortDepartTimeButton;

  @NonNull
  public final CheckedTextView returnSortStopsButton;

  @NonNull
  public final LinearLayout returnSortStopsLayout;

  @NonNull
  public final LinearLayout sortDepartTimeLayout;

  @NonNull
  public final LinearLayout sortStopsLayout;

  @NonNull
  public final View specialDepartView;

  @NonNull
  public final View specialReturnView;

  @NonNull
  public final View view;

  @NonNull
  public final View viewReturn;

  /**
   * Parameters follow the lookup order in bind, not field order. departResultsLayout follows the
   * three depart sort buttons, returnSortDepartTimeLayout precedes returnSortArrivalTimeButton,
   * and returnResultsLayout follows returnSortStopsLayout. Many neighbouring parameters share a
   * type, so a misordered argument would compile and bind the wrong view.
   */
  private InternationalRoundtripResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView departDateTextView, @NonNull TextView departDestTextView,
      @NonNull TextView departOriginTextView,
      @NonNull LinearLayout departRelativeLayout, @NonNull ListView departResultsListView,
      @NonNull CheckedTextView departSortArrivalTimeButton,
      @NonNull CheckedTextView departSortDepartTimeButton,
      @NonNull CheckedTextView departSortStopsButton,
      @NonNull RelativeLayout departResultsLayout, @NonNull View divider,
      @NonNull LinearLayout flightRoundtripFromButtonLayout,
      @NonNull LinearLayout flightRoundtripToButtonLayout, @NonNull TextView returnDateTextView,
      @NonNull TextView returnDestTextView, @NonNull TextView returnOriginTextView,
      @NonNull LinearLayout returnRelativeLayout, @NonNull ListView returnResultsListView,
      @NonNull LinearLayout returnSortDepartTimeLayout,
      @NonNull CheckedTextView returnSortArrivalTimeButton,
      @NonNull CheckedTextView returnSortDepartTimeButton,
      @NonNull CheckedTextView returnSortStopsButton,
      @NonNull LinearLayout returnSortStopsLayout,
      @NonNull RelativeLayout returnResultsLayout, @NonNull LinearLayout sortDepartTimeLayout,
      @NonNull LinearLayout sortStopsLayout, @NonNull View specialDepartView,
      @NonNull View specialReturnView, @NonNull View view, @NonNull View viewReturn) {
    this.rootView = rootView;
    this.departDateTextView = departDateTextView;
    this.departDestTextView = departDestTextView;
    this.departOriginTextView = departOriginTextView;
    this.departRelativeLayout = departRelativeLayout;
    this.departResultsListView = departResultsListView;
    this.departResultsLayout = departResultsLayout;
    this.departSortArrivalTimeButton = departSortArrivalTimeButton;
    this.departSortDepartTimeButton = departSortDepartTimeButton;
    this.departSortStopsButton = departSortStopsButton;
    this.divider = divider;
    this.flightRoundtripFromButtonLayout = flightRoundtripFromButtonLayout;
    this.flightRoundtripToButtonLayout = flightRoundtripToButtonLayout;
    this.returnDateTextView = returnDateTextView;
    this.returnDestTextView = returnDestTextView;
    this.returnOriginTextView = returnOriginTextView;
    this.returnRelativeLayout = returnRelativeLayout;
    this.returnResultsListView = returnResultsListView;
    this.returnResultsLayout = returnResultsLayout;
    this.returnSortArrivalTimeButton = returnSortArrivalTimeButton;
    this.returnSortDepartTimeLayout = returnSortDepartTimeLayout;
    this.returnSortDepartTimeButton = returnSortDepartTimeButton;
    this.returnSortStopsButton = returnSortStopsButton;
    this.returnSortStopsLayout = returnSortStopsLayout;
    this.sortDepartTimeLayout = sortDepartTimeLayout;
    this.sortStopsLayout = sortStopsLayout;
    this.specialDepartView = specialDepartView;
    this.specialReturnView = specialReturnView;
    this.view = view;
    this.viewReturn = viewReturn;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static InternationalRoundtripResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalRoundtripResultsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Passing parent only supplies layout params, and attaching
    // happens below, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.international_flight_roundtrip_results_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static InternationalRoundtripResultsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. The labeled block exits by break with id still set to the
    // ID whose lookup returned null.
    missingId: {
      // Lookups run in alphabetical order of ID name, so if several views are missing, the one
      // reported is the first in that order; for example, depart_date_textview is reported before
      // return_date_textview.
      id = R.id.depart_date_textview;
      TextView departDateTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departDateTextView == null) {
        break missingId;
      }

      id = R.id.depart_dest_textview;
      TextView departDestTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departDestTextView == null) {
        break missingId;
      }

      id = R.id.depart_origin_textview;
      TextView departOriginTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departOriginTextView == null) {
        break missingId;
      }

      id = R.id.depart_relativelayout;
      LinearLayout departRelativeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departRelativeLayout == null) {
        break missingId;
      }

      id = R.id.depart_results_listview;
      ListView departResultsListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (departResultsListView == null) {
        break missingId;
      }

      id = R.id.depart_sortarrivaltime_button;
      CheckedTextView departSortArrivalTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departSortArrivalTimeButton == null) {
        break missingId;
      }

      id = R.id.depart_sortdeparttime_button;
      CheckedTextView departSortDepartTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departSortDepartTimeButton == null) {
        break missingId;
      }

      id = R.id.depart_sortstops_button;
      CheckedTextView departSortStopsButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departSortStopsButton == null) {
        break missingId;
      }

      // A view of the wrong class under this ID throws ClassCastException instead of the
      // missing-view exception.
      id = R.id.departresults_linearlayout;
      RelativeLayout departResultsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departResultsLayout == null) {
        break missingId;
      }

      // No cast is applied, so a null result is the only failure for this lookup and the other
      // plain View lookups.
      id = R.id.divider;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flight_roundtrip_from_button_layout;
      LinearLayout flightRoundtripFromButtonLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightRoundtripFromButtonLayout == null) {
        break missingId;
      }

      id = R.id.flight_roundtrip_to_button_layout;
      LinearLayout flightRoundtripToButtonLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightRoundtripToButtonLayout == null) {
        break missingId;
      }

      id = R.id.return_date_textview;
      TextView returnDateTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnDateTextView == null) {
        break missingId;
      }

      id = R.id.return_dest_textview;
      TextView returnDestTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnDestTextView == null) {
        break missingId;
      }

      id = R.id.return_origin_textview;
      TextView returnOriginTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnOriginTextView == null) {
        break missingId;
      }

      id = R.id.return_relativelayout;
      LinearLayout returnRelativeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.return_results_listview;
      ListView returnResultsListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (returnResultsListView == null) {
        break missingId;
      }

      // return_sort_departtime_linearlayout sorts before return_sortarrivaltime_button. That is
      // why this layout is looked up, and passed to the constructor, ahead of the arrival-time
      // button.
      id = R.id.return_sort_departtime_linearlayout;
      LinearLayout returnSortDepartTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortDepartTimeLayout == null) {
        break missingId;
      }

      id = R.id.return_sortarrivaltime_button;
      CheckedTextView returnSortArrivalTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortArrivalTimeButton == null) {
        break missingId;
      }

      id = R.id.return_sortdeparttime_button;
      CheckedTextView returnSortDepartTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortDepartTimeButton == null) {
        break missingId;
      }

      id = R.id.return_sortstops_button;
      CheckedTextView returnSortStopsButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortStopsButton == null) {
        break missingId;
      }

      id = R.id.return_sortstops_linearlayout;
      LinearLayout returnSortStopsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnSortStopsLayout == null) {
        break missingId;
      }

      id = R.id.returnresults_linearlayout;
      RelativeLayout returnResultsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnResultsLayout == null) {
        break missingId;
      }

      // These two sort layouts have no leg prefix in their IDs and are looked up after all return_
      // and returnresults_ IDs.
      id = R.id.sort_departtime_linearlayout;
      LinearLayout sortDepartTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortDepartTimeLayout == null) {
        break missingId;
      }

      id = R.id.sort_stops_linearlayout;
      LinearLayout sortStopsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortStopsLayout == null) {
        break missingId;
      }

      id = R.id.special_depart_view_id;
      View specialDepartView = ViewBindings2.findChildViewById(rootView, id);
      if (specialDepartView == null) {
        break missingId;
      }

      id = R.id.special_return_view_id;
      View specialReturnView = ViewBindings2.findChildViewById(rootView, id);
      if (specialReturnView == null) {
        break missingId;
      }

      id = R.id.view_id;
      View view = ViewBindings2.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_return_id;
      View viewReturn = ViewBindings2.findChildViewById(rootView, id);
      if (viewReturn == null) {
        break missingId;
      }

      // Arguments must stay in exactly this order to match the constructor. The root cast means
      // the inflated layout must have a RelativeLayout at its top.
      return new InternationalRoundtripResultsBinding((RelativeLayout) rootView, departDateTextView,
          departDestTextView, departOriginTextView, departRelativeLayout,
          departResultsListView, departSortArrivalTimeButton,
          departSortDepartTimeButton, departSortStopsButton, departResultsLayout, divider,
          flightRoundtripFromButtonLayout, flightRoundtripToButtonLayout, returnDateTextView,
          returnDestTextView, returnOriginTextView, returnRelativeLayout, returnResultsListView,
          returnSortDepartTimeLayout, returnSortArrivalTimeButton, returnSortDepartTimeButton,
          returnSortStopsButton, returnSortStopsLayout, returnResultsLayout, sortDepartTimeLayout,
          sortStopsLayout, specialDepartView, specialReturnView, view, viewReturn);
    }
    // Turns the failing numeric id back into its resource name for the message. The local String
    // shares the label's name, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
