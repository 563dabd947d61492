/*
 * Holds typed references to the views of a round-trip results layout, whose ids come in matching
 * depart and return sets. inflate builds the tree from its layout resource and passes the root to
 * bind. bind looks up twenty-nine required descendants in a fixed order and hands them, with the
 * root cast to RelativeLayout, to the private constructor. All fields are final and set once, so
 * an instance belongs to one tree. The class itself sets no text, adapters or checked states; it
 * only finds the views.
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
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

/**
 * Built only through bind; the private constructor means every instance holds views taken from a
 * single lookup pass over one tree.
 */
public final class RoundtripResultsBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * The depart and return fields form parallel sets: each side has three TextViews, a ListView,
   * three CheckedTextViews and container layouts. Most of their ids differ only in the depart or
   * return prefix.
   */
  @NonNull
  public final TextView departDateTextview;

  @NonNull
  public final TextView departDestTextview;

  @NonNull
  public final TextView departOriginTextview;

  /**
   * Declared LinearLayout even though its name says relative layout. The lookup casts to the
   * declared type, so the view behind depart_relativelayout must be a LinearLayout or bind throws
   * ClassCastException. The same applies the other way round to departresultsLinearlayout, which
   * is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout departRelativelayout;

  @NonNull
  public final ListView departResultsListview;

  /**
   * Each CheckedTextView keeps its own checked state, but nothing here links the three depart
   * toggles, so holding only one checked is left to the code that uses them.
   */
  @NonNull
  public final CheckedTextView departSortarrivaltimeButton;

  @NonNull
  public final CheckedTextView departSortdeparttimeButton;

  @NonNull
  public final CheckedTextView departSortstopsButton;

  @NonNull
  public final RelativeLayout departresultsLinearlayout;

  /**
   * Bound as plain View, so only the presence of the id matters, not the widget type; the same
   * holds for the four View fields at the end of the list.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout flightRoundtripFromButtonLayout;

  @NonNull
  public final LinearLayout flightRoundtripToButtonLayout;

  @NonNull
  public final TextView returnDateTextview;

  @NonNull
  public final TextView returnDestTextview;

  @NonNull
  public final TextView returnOriginTextview;

  @NonNull
  public final LinearLayout returnRelativelayout;

  @NonNull
  public final ListView returnResultsListview;

  /**
   * The return-side sort containers carry a return prefix, while sortDeparttimeLinearlayout and
   * sortStopsLinearlayout carry no side prefix; nothing in this class ties either pair to a side
   * beyond these names.
   */
  @NonNull
  public final LinearLayout returnSortDeparttimeLinearlayout;

  @NonNull
  public final CheckedTextView returnSortarrivaltimeButton;

  @NonNull
  public final CheckedTextView returnSortdeparttimeButton;

  @NonNull
  public final CheckedTextView returnSortstopsButton;

  @NonNull
  public final LinearLayout returnSortstopsLinearlayout;

  @NonNull
  public final RelativeLayout returnresultsLinearlayout;

  @NonNull
  public final LinearLayout sortDeparttimeLinearlayout;

  @NonNull
  public final LinearLayout sortStopsLinearlayout;

  @NonNull
  public final View specialDepartViewId;

  @NonNull
  public final View specialReturnViewId;

  @NonNull
  public final View viewId;

  @NonNull
  public final View viewReturnId;

  /**
   * Parameter order matches the lookup order in bind, so adding or removing a view means changing
   * the field, this signature and the constructor call in bind together.
   */
  private RoundtripResultsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView departDateTextview, @NonNull TextView departDestTextview,
      @NonNull TextView departOriginTextview, @NonNull LinearLayout departRelativelayout,
      @NonNull ListView departResultsListview,
      @NonNull CheckedTextView departSortarrivaltimeButton,
      @NonNull CheckedTextView departSortdeparttimeButton,
      @NonNull CheckedTextView departSortstopsButton,
      @NonNull RelativeLayout departresultsLinearlayout, @NonNull View divider,
      @NonNull LinearLayout flightRoundtripFromButtonLayout,
      @NonNull LinearLayout flightRoundtripToButtonLayout, @NonNull TextView returnDateTextview,
      @NonNull TextView returnDestTextview, @NonNull TextView returnOriginTextview,
      @NonNull LinearLayout returnRelativelayout, @NonNull ListView returnResultsListview,
      @NonNull LinearLayout returnSortDeparttimeLinearlayout,
      @NonNull CheckedTextView returnSortarrivaltimeButton,
      @NonNull CheckedTextView returnSortdeparttimeButton,
      @NonNull CheckedTextView returnSortstopsButton,
      @NonNull LinearLayout returnSortstopsLinearlayout,
      @NonNull RelativeLayout returnresultsLinearlayout,
      @NonNull LinearLayout sortDeparttimeLinearlayout,
      @NonNull LinearLayout sortStopsLinearlayout, @NonNull View specialDepartViewId,
      @NonNull View specialReturnViewId, @NonNull View viewId, @NonNull View viewReturnId) {
    // Only references are stored, so the fields point at the live views in the tree, and changes
    // made through them act on those views.
    this.rootLayout = rootLayout;
    this.departDateTextview = departDateTextview;
    this.departDestTextview = departDestTextview;
    this.departOriginTextview = departOriginTextview;
    this.departRelativelayout = departRelativelayout;
    this.departResultsListview = departResultsListview;
    this.departSortarrivaltimeButton = departSortarrivaltimeButton;
    this.departSortdeparttimeButton = departSortdeparttimeButton;
    this.departSortstopsButton = departSortstopsButton;
    this.departresultsLinearlayout = departresultsLinearlayout;
    this.divider = divider;
    this.flightRoundtripFromButtonLayout = flightRoundtripFromButtonLayout;
    this.flightRoundtripToButtonLayout = flightRoundtripToButtonLayout;
    this.returnDateTextview = returnDateTextview;
    this.returnDestTextview = returnDestTextview;
    this.returnOriginTextview = returnOriginTextview;
    this.returnRelativelayout = returnRelativelayout;
    this.returnResultsListview = returnResultsListview;
    this.returnSortDeparttimeLinearlayout = returnSortDeparttimeLinearlayout;
    this.returnSortarrivaltimeButton = returnSortarrivaltimeButton;
    this.returnSortdeparttimeButton = returnSortdeparttimeButton;
    this.returnSortstopsButton = returnSortstopsButton;
    this.returnSortstopsLinearlayout = returnSortstopsLinearlayout;
    this.returnresultsLinearlayout = returnresultsLinearlayout;
    this.sortDeparttimeLinearlayout = sortDeparttimeLinearlayout;
    this.sortStopsLinearlayout = sortStopsLinearlayout;
    this.specialDepartViewId = specialDepartViewId;
    this.specialReturnViewId = specialReturnViewId;
    this.viewId = viewId;
    this.viewReturnId = viewReturnId;
  }

  /**
   * Returns the same object as getRoot, typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the top view bind was given, typed as the RelativeLayout it was cast to.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience overload with no parent, so root-level layout attributes in the XML have no
   * container to take effect against.
   */
  @NonNull
  public static RoundtripResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static RoundtripResultsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent, while a non-null
    // parent still supplies layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.international_flights_roundtrip_results_layout, parent, false);
    if (attachToParent) {
      // Appends the root at the end of parent's children.
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true a missing id throws while the new
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; ids are searched beneath rootView, and the first absent
   * one in the order below ends the pass.
   */
  @NonNull
  public static RoundtripResultsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the failed lookup. For example, if the first nine views are
    // found and R.id.divider is not, id equals R.id.divider when control reaches the message
    // below, and later ids such as view_return_id are never checked.
    missingId: {
      id = R.id.depart_date_textview;
      TextView departDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (departDateTextview == null) {
        break missingId;
      }

      id = R.id.depart_dest_textview;
      TextView departDestTextview = ViewBindings.findChildViewById(rootView, id);
      if (departDestTextview == null) {
        break missingId;
      }

      id = R.id.depart_origin_textview;
      TextView departOriginTextview = ViewBindings.findChildViewById(rootView, id);
      if (departOriginTextview == null) {
        break missingId;
      }

      id = R.id.depart_relativelayout;
      LinearLayout departRelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (departRelativelayout == null) {
        break missingId;
      }

      id = R.id.depart_results_listview;
      ListView departResultsListview = ViewBindings.findChildViewById(rootView, id);
      if (departResultsListview == null) {
        break missingId;
      }

      id = R.id.depart_sortarrivaltime_button;
      CheckedTextView departSortarrivaltimeButton = ViewBindings.findChildViewById(rootView, id);
      if (departSortarrivaltimeButton == null) {
        break missingId;
      }

      id = R.id.depart_sortdeparttime_button;
      CheckedTextView departSortdeparttimeButton = ViewBindings.findChildViewById(rootView, id);
      if (departSortdeparttimeButton == null) {
        break missingId;
      }

      id = R.id.depart_sortstops_button;
      CheckedTextView departSortstopsButton = ViewBindings.findChildViewById(rootView, id);
      if (departSortstopsButton == null) {
        break missingId;
      }

      id = R.id.departresults_linearlayout;
      RelativeLayout departresultsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (departresultsLinearlayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flight_roundtrip_from_button_layout;
      LinearLayout flightRoundtripFromButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightRoundtripFromButtonLayout == null) {
        break missingId;
      }

      id = R.id.flight_roundtrip_to_button_layout;
      LinearLayout flightRoundtripToButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightRoundtripToButtonLayout == null) {
        break missingId;
      }

      id = R.id.return_date_textview;
      TextView returnDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnDateTextview == null) {
        break missingId;
      }

      id = R.id.return_dest_textview;
      TextView returnDestTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnDestTextview == null) {
        break missingId;
      }

      id = R.id.return_origin_textview;
      TextView returnOriginTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnOriginTextview == null) {
        break missingId;
      }

      id = R.id.return_relativelayout;
      LinearLayout returnRelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (returnRelativelayout == null) {
        break missingId;
      }

      id = R.id.return_results_listview;
      ListView returnResultsListview = ViewBindings.findChildViewById(rootView, id);
      if (returnResultsListview == null) {
        break missingId;
      }

      // return_sort_departtime_linearlayout is looked up before the return sort buttons.
      // Reordering these blocks changes which id is reported when several are missing, but not
      // what a successful bind returns.
      id = R.id.return_sort_departtime_linearlayout;
      LinearLayout returnSortDeparttimeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (returnSortDeparttimeLinearlayout == null) {
        break missingId;
      }

      id = R.id.return_sortarrivaltime_button;
      CheckedTextView returnSortarrivaltimeButton = ViewBindings.findChildViewById(rootView, id);
      if (returnSortarrivaltimeButton == null) {
        break missingId;
      }

      id = R.id.return_sortdeparttime_button;
      CheckedTextView returnSortdeparttimeButton = ViewBindings.findChildViewById(rootView, id);
      if (returnSortdeparttimeButton == null) {
        break missingId;
      }

      id = R.id.return_sortstops_button;
      CheckedTextView returnSortstopsButton = ViewBindings.findChildViewById(rootView, id);
      if (returnSortstopsButton == null) {
        break missingId;
      }

      id = R.id.return_sortstops_linearlayout;
      LinearLayout returnSortstopsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (returnSortstopsLinearlayout == null) {
        break missingId;
      }

      id = R.id.returnresults_linearlayout;
      RelativeLayout returnresultsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (returnresultsLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_departtime_linearlayout;
      LinearLayout sortDeparttimeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (sortDeparttimeLinearlayout == null) {
        break missingId;
      }

      id = R.id.sort_stops_linearlayout;
      LinearLayout sortStopsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (sortStopsLinearlayout == null) {
        break missingId;
      }

      id = R.id.special_depart_view_id;
      View specialDepartViewId = ViewBindings.findChildViewById(rootView, id);
      if (specialDepartViewId == null) {
        break missingId;
      }

      id = R.id.special_return_view_id;
      View specialReturnViewId = ViewBindings.findChildViewById(rootView, id);
      if (specialReturnViewId == null) {
        break missingId;
      }

      id = R.id.view_id;
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.view_return_id;
      View viewReturnId = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnId == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the RelativeLayout cast on rootView is
      // the last check and throws ClassCastException for any other root type.
      return new RoundtripResultsBinding((RelativeLayout) rootView, departDateTextview,
          departDestTextview, departOriginTextview, departRelativelayout, departResultsListview,
          departSortarrivaltimeButton, departSortdeparttimeButton, departSortstopsButton,
          departresultsLinearlayout, divider, flightRoundtripFromButtonLayout,
          flightRoundtripToButtonLayout, returnDateTextview, returnDestTextview,
          returnOriginTextview, returnRelativelayout, returnResultsListview,
          returnSortDeparttimeLinearlayout, returnSortarrivaltimeButton, returnSortdeparttimeButton,
          returnSortstopsButton, returnSortstopsLinearlayout, returnresultsLinearlayout,
          sortDeparttimeLinearlayout, sortStopsLinearlayout, specialDepartViewId,
          specialReturnViewId, viewId, viewReturnId);
    }
    // Resolves the stored id to its package:type/entry name for the message; an id the resources
    // cannot resolve raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so the caller never receives a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
