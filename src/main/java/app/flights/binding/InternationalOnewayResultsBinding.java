/*
 * Binds the international_flight_oneway_results_layout tree to eleven typed child views under a
 * RelativeLayout root. These are a ListView, four CheckedTextViews, five LinearLayouts and one
 * plain View. The two inflate overloads feed bind, which resolves the children by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find. A returned binding
 * therefore has every field set. The fields are public and final, so callers read them directly
 * but cannot reassign them.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalOnewayResultsBinding {
  /**
   * Private; getRoot returns it as a RelativeLayout and getRootView returns the same object as a
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView onewayResultsListView;

  @NonNull
  public final CheckedTextView sortArrivalTimeButton;

  @NonNull
  public final LinearLayout sortArrivalTimeLayout;

  @NonNull
  public final CheckedTextView sortDepartTimeButton;

  @NonNull
  public final LinearLayout sortDepartTimeLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final CheckedTextView sortPriceButton;

  @NonNull
  public final LinearLayout sortPriceLayout;

  @NonNull
  public final CheckedTextView sortStopsButton;

  @NonNull
  public final LinearLayout sortStopsLayout;

  @NonNull
  public final View separatorView;

  /**
   * Takes the views in the order bind finds them; only bind calls it, after every lookup
   * succeeded.
   */
  private InternationalOnewayResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView onewayResultsListView, @NonNull CheckedTextView sortArrivalTimeButton,
      @NonNull LinearLayout sortArrivalTimeLayout, @NonNull CheckedTextView sortDepartTimeButton,
      @NonNull LinearLayout sortDepartTimeLayout, @NonNull LinearLayout sortLayout,
      @NonNull CheckedTextView sortPriceButton, @NonNull LinearLayout sortPriceLayout,
      @NonNull CheckedTextView sortStopsButton, @NonNull LinearLayout sortStopsLayout,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.onewayResultsListView = onewayResultsListView;
    this.sortArrivalTimeButton = sortArrivalTimeButton;
    this.sortArrivalTimeLayout = sortArrivalTimeLayout;
    this.sortDepartTimeButton = sortDepartTimeButton;
    this.sortDepartTimeLayout = sortDepartTimeLayout;
    this.sortLayout = sortLayout;
    this.sortPriceButton = sortPriceButton;
    this.sortPriceLayout = sortPriceLayout;
    this.sortStopsButton = sortStopsButton;
    this.sortStopsLayout = sortStopsLayout;
    this.separatorView = separatorView;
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
  public static InternationalOnewayResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is detached and the inflater has no parent from
    // which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalOnewayResultsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which keeps the RelativeLayout cast in bind valid even when attaching.
    View root = inflater.inflate(R.layout.international_flight_oneway_results_layout, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalOnewayResultsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;

    // Example: if sort_price_button is missing, the six earlier lookups have succeeded, the last
    // four are skipped, and the message names sort_price_button.
    missingId: {
      id = R.id.oneway_results_listview;
      ListView onewayResultsListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (onewayResultsListView == null) {
        break missingId;
      }

      id = R.id.sort_arrivaltime_button;
      // The result is cast before the null check, so a view of another class under this id throws
      // ClassCastException instead of reaching the break.
      CheckedTextView sortArrivalTimeButton =
          (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortArrivalTimeButton == null) {
        break missingId;
      }

      id = R.id.sort_arrivaltime_linearlayout;
      LinearLayout sortArrivalTimeLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortArrivalTimeLayout == null) {
        break missingId;
      }

      id = R.id.sort_departtime_button;
      CheckedTextView sortDepartTimeButton =
          (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortDepartTimeButton == null) {
        break missingId;
      }

      id = R.id.sort_departtime_linearlayout;
      LinearLayout sortDepartTimeLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortDepartTimeLayout == null) {
        break missingId;
      }

      id = R.id.sort_linearlayout;
      LinearLayout sortLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_price_button;
      CheckedTextView sortPriceButton =
          (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceButton == null) {
        break missingId;
      }

      id = R.id.sort_price_linearlayout;
      LinearLayout sortPriceLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortPriceLayout == null) {
        break missingId;
      }

      id = R.id.sort_stops_button;
      CheckedTextView sortStopsButton =
          (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
      if (sortStopsButton == null) {
        break missingId;
      }

      id = R.id.sort_stops_linearlayout;
      LinearLayout sortStopsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (sortStopsLayout == null) {
        break missingId;
      }

      id = R.id.view_id;
      // view_id is kept as a plain View, so any widget type is accepted there.
      View separatorView = ViewBindings2.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups were non-null; the root cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new InternationalOnewayResultsBinding((RelativeLayout) rootView, onewayResultsListView,
          sortArrivalTimeButton, sortArrivalTimeLayout, sortDepartTimeButton, sortDepartTimeLayout,
          sortLayout, sortPriceButton, sortPriceLayout, sortStopsButton, sortStopsLayout,
          separatorView);
    }
    // Only a break gets here, so id names the lookup that failed.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
