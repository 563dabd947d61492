/*
 * Gives typed access to the views of the international_flight_round_trip_searchresult_list layout:
 * a RecyclerView of results, a row of sort controls and one extra view. Both inflate methods
 * inflate the layout and pass its root to bind. bind looks up every required id in a fixed order
 * and calls the private constructor only after all lookups succeed, so a constructed instance
 * never holds a null view. If an id is not found, bind stops at that id and throws, so a layout
 * mismatch shows up at bind time rather than at the first use of a field.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class RoundTripSearchResultListBinding {
 /**
  * Bound from R.id.oneway_results_listview. The field and the id are paired only inside bind, so
  * renaming the id in the layout also means changing that lookup.
  */
 @NonNull
 public final RecyclerView onewayResultsListview;

 /**
  * Each sort criterion (arrival time, depart time, price, stops) has a CheckedTextView bound from
  * sort_<criterion>_button and a LinearLayout bound from sort_<criterion>_linearlayout, with
  * arrival and depart written as arrivaltime and departtime in the ids.
  */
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

 /**
  * Typed as a plain View, so bind applies no cast and accepts a view of any type with
  * R.id.view_id.
  */
 @NonNull
 public final View viewId;

 /**
  * Private, and exposed through getRoot as a RelativeLayout and through getRootView as a View.
  */
 @NonNull
 private final RelativeLayout rootView;

 /**
  * Private, so bind is the only way to get an instance, and it passes a view only after checking
  * it for null.
  */
 private RoundTripSearchResultListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView onewayResultsListview,
     @NonNull CheckedTextView sortArrivalTimeButton, @NonNull LinearLayout sortArrivalTimeLayout,
     @NonNull CheckedTextView sortDepartTimeButton, @NonNull LinearLayout sortDepartTimeLayout,
     @NonNull LinearLayout sortLayout, @NonNull CheckedTextView sortPriceButton, @NonNull LinearLayout sortPriceLayout,
     @NonNull CheckedTextView sortStopsButton, @NonNull LinearLayout sortStopsLayout, @NonNull View viewId) {
   this.rootView = rootView;
   this.onewayResultsListview = onewayResultsListview;
   this.sortArrivalTimeButton = sortArrivalTimeButton;
   this.sortArrivalTimeLayout = sortArrivalTimeLayout;
   this.sortDepartTimeButton = sortDepartTimeButton;
   this.sortDepartTimeLayout = sortDepartTimeLayout;
   this.sortLayout = sortLayout;
   this.sortPriceButton = sortPriceButton;
   this.sortPriceLayout = sortPriceLayout;
   this.sortStopsButton = sortStopsButton;
   this.sortStopsLayout = sortStopsLayout;
   this.viewId = viewId;
 }

 // Root view typed as a plain View.
 @NonNull
 public View getRootView() {
   return getRoot();
 }

 @NonNull
 public RelativeLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static RoundTripSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
   // With no parent and no attaching, the returned root is detached and the caller must add
   // getRoot() to a container itself.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static RoundTripSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
     ViewGroup parent, boolean attachToParent) {
   // attachToRoot is always false here, so the inflater returns the layout's own root rather than
   // the parent. The parent, when given, only supplies layout parameters, and attaching is done
   // separately below.
   View root = inflater.inflate(R.layout.international_flight_round_trip_searchresult_list, parent, false);
   if (attachToParent) {
     // When attachToParent is true the caller must supply a non-null parent, because addView is
     // called on it directly.
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static RoundTripSearchResultListBinding bind(@NonNull View rootView) {
   int id;
   // Each failed lookup breaks out of this labeled block, leaving id set to the id that failed, so
   // the throw after the block names the first missing view in lookup order.
   missingId: {
     id = R.id.oneway_results_listview;
     // The cast throws ClassCastException if a view with this id exists but is not a RecyclerView;
     // that case is separate from the null check, which handles an absent view.
     RecyclerView onewayResultsListview = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
     if (onewayResultsListview == null) {
       break missingId;
     }

     id = R.id.sort_arrivaltime_button;
     CheckedTextView sortArrivalTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
     if (sortArrivalTimeButton == null) {
       break missingId;
     }

     id = R.id.sort_arrivaltime_linearlayout;
     LinearLayout sortArrivalTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
     if (sortArrivalTimeLayout == null) {
       break missingId;
     }

     id = R.id.sort_departtime_button;
     CheckedTextView sortDepartTimeButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
     if (sortDepartTimeButton == null) {
       break missingId;
     }

     id = R.id.sort_departtime_linearlayout;
     LinearLayout sortDepartTimeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
     if (sortDepartTimeLayout == null) {
       break missingId;
     }

     id = R.id.sort_linearlayout;
     LinearLayout sortLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
     if (sortLayout == null) {
       break missingId;
     }

     id = R.id.sort_price_button;
     CheckedTextView sortPriceButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
     if (sortPriceButton == null) {
       break missingId;
     }

     id = R.id.sort_price_linearlayout;
     LinearLayout sortPriceLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
     if (sortPriceLayout == null) {
       break missingId;
     }

     id = R.id.sort_stops_button;
     CheckedTextView sortStopsButton = (CheckedTextView) ViewBindings2.findChildViewById(rootView, id);
     if (sortStopsButton == null) {
       break missingId;
     }

     id = R.id.sort_stops_linearlayout;
     LinearLayout sortStopsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
     if (sortStopsLayout == null) {
       break missingId;
     }

     id = R.id.view_id;
     View viewId = ViewBindings2.findChildViewById(rootView, id);
     if (viewId == null) {
       break missingId;
     }

     // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even after
     // every child was found.
     return new RoundTripSearchResultListBinding((RelativeLayout) rootView, onewayResultsListview,
         sortArrivalTimeButton, sortArrivalTimeLayout, sortDepartTimeButton,
         sortDepartTimeLayout, sortLayout, sortPriceButton, sortPriceLayout, sortStopsButton,
         sortStopsLayout, viewId);
   }
   // For example, if the layout lacks sort_price_button but has every id looked up before it, id
   // still holds R.id.sort_price_button here, and the message ends with that id's full resource
   // name as returned by getResourceName.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
