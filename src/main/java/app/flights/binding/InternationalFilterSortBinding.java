/*
 * Binds the sort panel layout with its price, duration, departure and arrival options, several of
 * which come as a plain view plus an Rt-suffixed twin. inflate creates the tree and bind resolves
 * every child by id in the same order as the fields are declared, then passes all of them to the
 * private constructor in one call. The first lookup that returns null ends the search and produces
 * a NullPointerException naming that id, so a layout change that drops or renames one of these
 * views fails at bind time rather than when a caller first touches the field.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalFilterSortBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Rt fields are distinct views bound to ids ending in _rt, so each member of a pair has to
   * be updated on its own.
   */
  @NonNull
  public final ImageView arrivalToIcon;

  @NonNull
  public final ImageView arrivalToRtIcon;

  @NonNull
  public final ImageView cancelSortIcon;

  /**
   * Bound to iv_depature_from, spelled without the second r, so that spelling is what the
   * missing-view message shows and what a search of the layout must use; departureFromRtIcon
   * likewise maps to iv_depature_from_rt.
   */
  @NonNull
  public final ImageView departureFromIcon;

  @NonNull
  public final ImageView departureFromRtIcon;

  @NonNull
  public final ImageView durationSortIcon;

  @NonNull
  public final ImageView priceSortIcon;

  /**
   * Bound to layout_arrival_sort_rt; the field name drops the suffix its id carries, and
   * departSortLayout likewise maps to layout_depart_sort_rt.
   */
  @NonNull
  public final RelativeLayout arrivalSortLayout;

  @NonNull
  public final RelativeLayout departSortLayout;

  @NonNull
  public final TextView arrivalToSortText;

  @NonNull
  public final TextView arrivalToSortRtText;

  @NonNull
  public final TextView departureFromSortText;

  @NonNull
  public final TextView departureFromSortRtText;

  @NonNull
  public final TextView durationShortestFirstText;

  @NonNull
  public final TextView durationSortText;

  @NonNull
  public final TextView earlyArrivalSortText;

  @NonNull
  public final TextView earlyArrivalSortRtText;

  @NonNull
  public final TextView earlyDepartureSortText;

  @NonNull
  public final TextView earlyDepartureSortRtText;

  @NonNull
  public final TextView lateArrivalSortText;

  @NonNull
  public final TextView lateArrivalSortRtText;

  @NonNull
  public final TextView lateDepartureSortText;

  @NonNull
  public final TextView lateDepartureSortRtText;

  @NonNull
  public final TextView priceHighToLowText;

  @NonNull
  public final TextView priceLowToHighText;

  @NonNull
  public final TextView priceSortText;

  /**
   * Parameter order must match the argument order in bind's return statement; since most
   * parameters share the TextView type, swapping two would still compile and would bind the wrong
   * views.
   */
  private InternationalFilterSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrivalToIcon, @NonNull ImageView arrivalToRtIcon,
      @NonNull ImageView cancelSortIcon, @NonNull ImageView departureFromIcon,
      @NonNull ImageView departureFromRtIcon, @NonNull ImageView durationSortIcon,
      @NonNull ImageView priceSortIcon, @NonNull RelativeLayout arrivalSortLayout,
      @NonNull RelativeLayout departSortLayout, @NonNull TextView arrivalToSortText,
      @NonNull TextView arrivalToSortRtText, @NonNull TextView departureFromSortText,
      @NonNull TextView departureFromSortRtText, @NonNull TextView durationShortestFirstText,
      @NonNull TextView durationSortText, @NonNull TextView earlyArrivalSortText,
      @NonNull TextView earlyArrivalSortRtText, @NonNull TextView earlyDepartureSortText,
      @NonNull TextView earlyDepartureSortRtText, @NonNull TextView lateArrivalSortText,
      @NonNull TextView lateArrivalSortRtText, @NonNull TextView lateDepartureSortText,
      @NonNull TextView lateDepartureSortRtText, @NonNull TextView priceHighToLowText,
      @NonNull TextView priceLowToHighText, @NonNull TextView priceSortText) {
    // Fields are final and assigned once here; the binding never looks views up again, so it
    // reflects the tree that was passed to bind.
    this.rootView = rootView;
    this.arrivalToIcon = arrivalToIcon;
    this.arrivalToRtIcon = arrivalToRtIcon;
    this.cancelSortIcon = cancelSortIcon;
    this.departureFromIcon = departureFromIcon;
    this.departureFromRtIcon = departureFromRtIcon;
    this.durationSortIcon = durationSortIcon;
    this.priceSortIcon = priceSortIcon;
    this.arrivalSortLayout = arrivalSortLayout;
    this.departSortLayout = departSortLayout;
    this.arrivalToSortText = arrivalToSortText;
    this.arrivalToSortRtText = arrivalToSortRtText;
    this.departureFromSortText = departureFromSortText;
    this.departureFromSortRtText = departureFromSortRtText;
    this.durationShortestFirstText = durationShortestFirstText;
    this.durationSortText = durationSortText;
    this.earlyArrivalSortText = earlyArrivalSortText;
    this.earlyArrivalSortRtText = earlyArrivalSortRtText;
    this.earlyDepartureSortText = earlyDepartureSortText;
    this.earlyDepartureSortRtText = earlyDepartureSortRtText;
    this.lateArrivalSortText = lateArrivalSortText;
    this.lateArrivalSortRtText = lateArrivalSortRtText;
    this.lateDepartureSortText = lateDepartureSortText;
    this.lateDepartureSortRtText = lateDepartureSortRtText;
    this.priceHighToLowText = priceHighToLowText;
    this.priceLowToHighText = priceLowToHighText;
    this.priceSortText = priceSortText;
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
  public static InternationalFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML width and height are not turned into layout params; whoever
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.international_filter_sort_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can be called on any view tree that has these ids, not only one created by inflate, as
   * long as its root is a LinearLayout.
   */
  @NonNull
  public static InternationalFilterSortBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Each step stores the id before the lookup so the code after the block knows which one
    // failed. Example: if the layout lacks tv_duration_sort, the seven ImageView lookups, the two
    // RelativeLayout lookups and the first five TextView lookups succeed, id is left at
    // tv_duration_sort, and the remaining TextViews are never looked up.
    missingId: {
      id = R.id.iv_arrival_to;
      ImageView arrivalToIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (arrivalToIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrival_to_rt;
      ImageView arrivalToRtIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (arrivalToRtIcon == null) {
        break missingId;
      }

      id = R.id.iv_cancel_sort;
      ImageView cancelSortIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (cancelSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_depature_from;
      ImageView departureFromIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (departureFromIcon == null) {
        break missingId;
      }

      id = R.id.iv_depature_from_rt;
      ImageView departureFromRtIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (departureFromRtIcon == null) {
        break missingId;
      }

      id = R.id.iv_duration_icon_sort;
      ImageView durationSortIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (durationSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_price_icon_sort;
      ImageView priceSortIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (priceSortIcon == null) {
        break missingId;
      }

      // Both RelativeLayout rows are looked up after the icons; if either has another view type in
      // the layout, the cast throws ClassCastException instead of the missing-view exception.
      id = R.id.layout_arrival_sort_rt;
      RelativeLayout arrivalSortLayout = (RelativeLayout) ViewBindings2.findView(rootView, id);
      if (arrivalSortLayout == null) {
        break missingId;
      }

      id = R.id.layout_depart_sort_rt;
      RelativeLayout departSortLayout = (RelativeLayout) ViewBindings2.findView(rootView, id);
      if (departSortLayout == null) {
        break missingId;
      }

      // Where an option has an _rt partner, the plain id is checked just before it, so when both
      // are missing the message names the plain one.
      id = R.id.tv_arrival_to_sort;
      TextView arrivalToSortText = (TextView) ViewBindings2.findView(rootView, id);
      if (arrivalToSortText == null) {
        break missingId;
      }

      id = R.id.tv_arrival_to_sort_rt;
      TextView arrivalToSortRtText = (TextView) ViewBindings2.findView(rootView, id);
      if (arrivalToSortRtText == null) {
        break missingId;
      }

      id = R.id.tv_departure_from_sort;
      TextView departureFromSortText = (TextView) ViewBindings2.findView(rootView, id);
      if (departureFromSortText == null) {
        break missingId;
      }

      id = R.id.tv_departure_from_sort_rt;
      TextView departureFromSortRtText = (TextView) ViewBindings2.findView(rootView, id);
      if (departureFromSortRtText == null) {
        break missingId;
      }

      // The duration texts and the price texts have no _rt partners.
      id = R.id.tv_duration_shortest_first;
      TextView durationShortestFirstText = (TextView) ViewBindings2.findView(rootView, id);
      if (durationShortestFirstText == null) {
        break missingId;
      }

      id = R.id.tv_duration_sort;
      TextView durationSortText = (TextView) ViewBindings2.findView(rootView, id);
      if (durationSortText == null) {
        break missingId;
      }

      id = R.id.tv_early_arrival_from_sort;
      TextView earlyArrivalSortText = (TextView) ViewBindings2.findView(rootView, id);
      if (earlyArrivalSortText == null) {
        break missingId;
      }

      id = R.id.tv_early_arrival_from_sort_rt;
      TextView earlyArrivalSortRtText = (TextView) ViewBindings2.findView(rootView, id);
      if (earlyArrivalSortRtText == null) {
        break missingId;
      }

      id = R.id.tv_early_departure_from_sort;
      TextView earlyDepartureSortText = (TextView) ViewBindings2.findView(rootView, id);
      if (earlyDepartureSortText == null) {
        break missingId;
      }

      id = R.id.tv_early_departure_from_sort_rt;
      TextView earlyDepartureSortRtText = (TextView) ViewBindings2.findView(rootView, id);
      if (earlyDepartureSortRtText == null) {
        break missingId;
      }

      id = R.id.tv_late_arrival_from_sort;
      TextView lateArrivalSortText = (TextView) ViewBindings2.findView(rootView, id);
      if (lateArrivalSortText == null) {
        break missingId;
      }

      id = R.id.tv_late_arrival_from_sort_rt;
      TextView lateArrivalSortRtText = (TextView) ViewBindings2.findView(rootView, id);
      if (lateArrivalSortRtText == null) {
        break missingId;
      }

      id = R.id.tv_late_departure_from_sort;
      TextView lateDepartureSortText = (TextView) ViewBindings2.findView(rootView, id);
      if (lateDepartureSortText == null) {
        break missingId;
      }

      id = R.id.tv_late_departure_from_sort_rt;
      TextView lateDepartureSortRtText = (TextView) ViewBindings2.findView(rootView, id);
      if (lateDepartureSortRtText == null) {
        break missingId;
      }

      // The price ids come last, so a missing price text is reported only after every departure
      // and arrival text has been found.
      id = R.id.tv_price_high_to_low;
      TextView priceHighToLowText = (TextView) ViewBindings2.findView(rootView, id);
      if (priceHighToLowText == null) {
        break missingId;
      }

      id = R.id.tv_price_low_to_high;
      TextView priceLowToHighText = (TextView) ViewBindings2.findView(rootView, id);
      if (priceLowToHighText == null) {
        break missingId;
      }

      id = R.id.tv_price_sort;
      TextView priceSortText = (TextView) ViewBindings2.findView(rootView, id);
      if (priceSortText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the arguments follow the
      // constructor's parameter order exactly.
      return new InternationalFilterSortBinding((LinearLayout) rootView, arrivalToIcon,
          arrivalToRtIcon, cancelSortIcon, departureFromIcon, departureFromRtIcon, durationSortIcon,
          priceSortIcon, arrivalSortLayout, departSortLayout, arrivalToSortText,
          arrivalToSortRtText, departureFromSortText, departureFromSortRtText,
          durationShortestFirstText, durationSortText, earlyArrivalSortText,
          earlyArrivalSortRtText, earlyDepartureSortText, earlyDepartureSortRtText,
          lateArrivalSortText, lateArrivalSortRtText, lateDepartureSortText,
          lateDepartureSortRtText, priceHighToLowText, priceLowToHighText, priceSortText);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name is
    // that of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
