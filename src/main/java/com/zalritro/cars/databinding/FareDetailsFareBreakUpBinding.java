/*
 * Holds direct, typed references to the views of the fare_details_fare_break_up layout, so callers
 * can read and set them without doing their own lookups. A caller gets an instance in one of two
 * ways: inflate builds the layout from its resource and passes the root to bind, or the caller
 * calls bind directly on a root it already has. bind takes the root itself as both rootView and
 * tableLayout1, and finds each remaining field by its id under that root. It throws on the first
 * id it cannot find, so a binding is only created when every view is present. All fields are
 * final, so an instance points at the same view objects for its whole life.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FareDetailsFareBreakUpBinding implements ViewBinding {
  /**
   * The view that getRoot hands out; bind passes this same cast root object to tableLayout1 as
   * well, so the two fields refer to one view.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * The private constructor sets every public view field once, using views that bind has already
   * checked for null. None of them is null on a live binding, and none can be swapped for another
   * view later.
   */
  @NonNull
  public final TextView distance;

  @NonNull
  public final TableRow distanceLayout;

  @NonNull
  public final TextView distanceMulRate;

  @NonNull
  public final TextView driverAllowance;

  @NonNull
  public final TextView driverAllowancePerkm;

  @NonNull
  public final TableLayout driverDayAllowanceLayout;

  @NonNull
  public final TableLayout driverNightAllowanceLayout;

  @NonNull
  public final TextView drivernightAllowance;

  @NonNull
  public final TextView drivernightAllowancePernight;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TableRow durationLayout;

  @NonNull
  public final TextView estimatedCostKm;

  @NonNull
  public final TableRow estimatedCostKmLayout;

  @NonNull
  public final TextView fareBreakupTitle;

  @NonNull
  public final TableRow farePerkmLayout;

  @NonNull
  public final TextView farePerkmTxt;

  @NonNull
  public final TextView hillchargeTxt;

  @NonNull
  public final TableRow hillchargelayout;

  @NonNull
  public final TableLayout kmCharge;

  @NonNull
  public final TableRow onewayFarePerkmLayout;

  @NonNull
  public final TextView onewayFarePerkmTxt;

  @NonNull
  public final TableRow servicetaxamountLayout;

  @NonNull
  public final TextView servicetaxamountTxt;

  @NonNull
  public final TableRow servicetaxpercentLayout;

  @NonNull
  public final TextView servicetaxpercentTxt;

  @NonNull
  public final TableRow table5;

  /**
   * Unlike the other public fields, this one comes from no id lookup: bind assigns the root view
   * itself, so it always equals getRoot().
   */
  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TableRow tableRow6;

  /**
   * This constructor is private, so bind is its only caller; it stores the arguments as given and
   * relies on bind's null checks rather than repeating them.
   */
  private FareDetailsFareBreakUpBinding(@NonNull TableLayout rootView, @NonNull TextView distance,
      @NonNull TableRow distanceLayout, @NonNull TextView distanceMulRate,
      @NonNull TextView driverAllowance, @NonNull TextView driverAllowancePerkm,
      @NonNull TableLayout driverDayAllowanceLayout, @NonNull TableLayout driverNightAllowanceLayout,
      @NonNull TextView drivernightAllowance, @NonNull TextView drivernightAllowancePernight,
      @NonNull TextView duration, @NonNull TableRow durationLayout,
      @NonNull TextView estimatedCostKm, @NonNull TableRow estimatedCostKmLayout,
      @NonNull TextView fareBreakupTitle, @NonNull TableRow farePerkmLayout,
      @NonNull TextView farePerkmTxt, @NonNull TextView hillchargeTxt,
      @NonNull TableRow hillchargelayout, @NonNull TableLayout kmCharge,
      @NonNull TableRow onewayFarePerkmLayout, @NonNull TextView onewayFarePerkmTxt,
      @NonNull TableRow servicetaxamountLayout, @NonNull TextView servicetaxamountTxt,
      @NonNull TableRow servicetaxpercentLayout, @NonNull TextView servicetaxpercentTxt,
      @NonNull TableRow table5, @NonNull TableLayout tableLayout1,
      @NonNull TableRow tableRow6) {
    this.rootView = rootView;
    this.distance = distance;
    this.distanceLayout = distanceLayout;
    this.distanceMulRate = distanceMulRate;
    this.driverAllowance = driverAllowance;
    this.driverAllowancePerkm = driverAllowancePerkm;
    this.driverDayAllowanceLayout = driverDayAllowanceLayout;
    this.driverNightAllowanceLayout = driverNightAllowanceLayout;
    this.drivernightAllowance = drivernightAllowance;
    this.drivernightAllowancePernight = drivernightAllowancePernight;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.estimatedCostKm = estimatedCostKm;
    this.estimatedCostKmLayout = estimatedCostKmLayout;
    this.fareBreakupTitle = fareBreakupTitle;
    this.farePerkmLayout = farePerkmLayout;
    this.farePerkmTxt = farePerkmTxt;
    this.hillchargeTxt = hillchargeTxt;
    this.hillchargelayout = hillchargelayout;
    this.kmCharge = kmCharge;
    this.onewayFarePerkmLayout = onewayFarePerkmLayout;
    this.onewayFarePerkmTxt = onewayFarePerkmTxt;
    this.servicetaxamountLayout = servicetaxamountLayout;
    this.servicetaxamountTxt = servicetaxamountTxt;
    this.servicetaxpercentLayout = servicetaxpercentLayout;
    this.servicetaxpercentTxt = servicetaxpercentTxt;
    this.table5 = table5;
    this.tableLayout1 = tableLayout1;
    this.tableRow6 = tableRow6;
  }

  /**
   * Returns the root TableLayout, which is the view to put on screen when inflate was told not to
   * attach it.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves the same as passing a null parent and false. The root gets no layout params from a
   * parent and nothing is attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FareDetailsFareBreakUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsFareBreakUpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. The parent, when one is given, still supplies the
    // layout params for that root.
    View root = inflater.inflate(R.layout.fare_details_fare_break_up, parent, false);
    // Attaching happens by hand after inflating; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same checks as a root passed in from outside, so a
    // layout that lacks one of the ids fails here with bind's exception.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order, writing the id into id before each
   * lookup so that the break on a null result leaves id naming the missing view. Example: if
   * distance and distance_layout are found but distance_mul_rate is not, the block exits with id
   * equal to R.id.distance_mul_rate and the exception names that resource. Later ids are never
   * tried, so only the first missing one is reported.
   */
  @NonNull
  public static FareDetailsFareBreakUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value can still be read after a break.
    int id;
    missingId: {
      id = R.id.distance;
      // Each cast like this one assumes the view under the id has the expected class; a view of
      // another type throws ClassCastException here instead of producing the missing-view message.
      TextView distance = (TextView) ViewBindings2.findView(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      TableRow distanceLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distance_mul_rate;
      TextView distanceMulRate = (TextView) ViewBindings2.findView(rootView, id);
      if (distanceMulRate == null) {
        break missingId;
      }

      id = R.id.driver_allowance;
      TextView driverAllowance = (TextView) ViewBindings2.findView(rootView, id);
      if (driverAllowance == null) {
        break missingId;
      }

      id = R.id.driver_allowance_perkm;
      TextView driverAllowancePerkm = (TextView) ViewBindings2.findView(rootView, id);
      if (driverAllowancePerkm == null) {
        break missingId;
      }

      id = R.id.driver_day_allowance_layout;
      TableLayout driverDayAllowanceLayout = (TableLayout) ViewBindings2.findView(rootView, id);
      if (driverDayAllowanceLayout == null) {
        break missingId;
      }

      id = R.id.driver_night_allowance_layout;
      TableLayout driverNightAllowanceLayout = (TableLayout) ViewBindings2.findView(rootView, id);
      if (driverNightAllowanceLayout == null) {
        break missingId;
      }

      id = R.id.drivernight_allowance;
      TextView drivernightAllowance = (TextView) ViewBindings2.findView(rootView, id);
      if (drivernightAllowance == null) {
        break missingId;
      }

      id = R.id.drivernight_allowance_pernight;
      TextView drivernightAllowancePernight = (TextView) ViewBindings2.findView(rootView, id);
      if (drivernightAllowancePernight == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings2.findView(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      TableRow durationLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.estimated_cost_km;
      TextView estimatedCostKm = (TextView) ViewBindings2.findView(rootView, id);
      if (estimatedCostKm == null) {
        break missingId;
      }

      id = R.id.estimated_cost_km_layout;
      TableRow estimatedCostKmLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (estimatedCostKmLayout == null) {
        break missingId;
      }

      id = R.id.fare_breakup_title;
      TextView fareBreakupTitle = (TextView) ViewBindings2.findView(rootView, id);
      if (fareBreakupTitle == null) {
        break missingId;
      }

      id = R.id.fare_perkm_layout;
      TableRow farePerkmLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (farePerkmLayout == null) {
        break missingId;
      }

      id = R.id.fare_perkm_txt;
      TextView farePerkmTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (farePerkmTxt == null) {
        break missingId;
      }

      id = R.id.hillcharge_txt;
      TextView hillchargeTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (hillchargeTxt == null) {
        break missingId;
      }

      id = R.id.hillchargelayout;
      TableRow hillchargelayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (hillchargelayout == null) {
        break missingId;
      }

      id = R.id.km_charge;
      TableLayout kmCharge = (TableLayout) ViewBindings2.findView(rootView, id);
      if (kmCharge == null) {
        break missingId;
      }

      id = R.id.oneway_fare_perkm_layout;
      TableRow onewayFarePerkmLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (onewayFarePerkmLayout == null) {
        break missingId;
      }

      id = R.id.oneway_fare_perkm_txt;
      TextView onewayFarePerkmTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (onewayFarePerkmTxt == null) {
        break missingId;
      }

      id = R.id.servicetaxamount_layout;
      TableRow servicetaxamountLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (servicetaxamountLayout == null) {
        break missingId;
      }

      id = R.id.servicetaxamount_txt;
      TextView servicetaxamountTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (servicetaxamountTxt == null) {
        break missingId;
      }

      id = R.id.servicetaxpercent_layout;
      TableRow servicetaxpercentLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (servicetaxpercentLayout == null) {
        break missingId;
      }

      id = R.id.servicetaxpercent_txt;
      TextView servicetaxpercentTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (servicetaxpercentTxt == null) {
        break missingId;
      }

      id = R.id.table5;
      TableRow table5 = (TableRow) ViewBindings2.findView(rootView, id);
      if (table5 == null) {
        break missingId;
      }

      // This view is not looked up by id: the root is cast, so a root that is not a TableLayout
      // throws ClassCastException here. id is left unchanged, so the next lookup failure still
      // reports its own id.
      TableLayout tableLayout1 = (TableLayout) rootView;

      id = R.id.tableRow6;
      TableRow tableRow6 = (TableRow) ViewBindings2.findView(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast a second time here,
      // which gives the same object that is stored as tableLayout1.
      return new FareDetailsFareBreakUpBinding((TableLayout) rootView, distance, distanceLayout,
          distanceMulRate, driverAllowance, driverAllowancePerkm, driverDayAllowanceLayout,
          driverNightAllowanceLayout, drivernightAllowance, drivernightAllowancePernight, duration,
          durationLayout, estimatedCostKm, estimatedCostKmLayout, fareBreakupTitle,
          farePerkmLayout, farePerkmTxt, hillchargeTxt, hillchargelayout, kmCharge,
          onewayFarePerkmLayout, onewayFarePerkmTxt, servicetaxamountLayout, servicetaxamountTxt,
          servicetaxpercentLayout, servicetaxpercentTxt, table5, tableLayout1, tableRow6);
    }
    // Reached only through a break, while id still holds the id that failed; getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a layout-specific type, so any caller that
    // handles a missing view must catch that class. The message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
