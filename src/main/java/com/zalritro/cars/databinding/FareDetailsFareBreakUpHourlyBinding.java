/*
 * Gives direct, typed access to the views of the fare_details_fare_break_up_hourly layout. inflate
 * builds the layout from its resource, adds it to a parent if asked, and then passes its root to
 * bind; bind can also be called on a root obtained elsewhere. bind treats the root itself as
 * tableLayout1 and finds every other public field by its id. It throws on the first id that is
 * absent, so a constructed binding never has a null field.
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

public final class FareDetailsFareBreakUpHourlyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same cast root here and in tableLayout1.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableRow baseFareLayout;

  @NonNull
  public final TextView baseFareTxt;

  @NonNull
  public final TableRow dayFareLayout;

  @NonNull
  public final TextView dayFareTxt;

  @NonNull
  public final TextView fareBreakupTitle;

  @NonNull
  public final TableRow nightChargesLayout;

  @NonNull
  public final TextView nightChargesTxt;

  @NonNull
  public final TableRow perHourRateLayout;

  @NonNull
  public final TextView perHourRateTxt;

  @NonNull
  public final TableRow rentalPackageLayout;

  @NonNull
  public final TextView rentalPackageTxt;

  /**
   * Filled with the root itself rather than a looked-up child, so it is always the same object
   * that getRoot() returns.
   */
  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TableRow taxhourlyLayout;

  @NonNull
  public final TextView taxhourlyTxt;

  @NonNull
  public final TableRow taxpercenthourlyLayout;

  @NonNull
  public final TextView taxpercenthourlyTxt;

  /**
   * Only bind calls this private constructor, and only after all of its lookups have succeeded, so
   * the stored references are non-null from the start.
   */
  private FareDetailsFareBreakUpHourlyBinding(@NonNull TableLayout rootView,
      @NonNull TableRow baseFareLayout, @NonNull TextView baseFareTxt,
      @NonNull TableRow dayFareLayout, @NonNull TextView dayFareTxt,
      @NonNull TextView fareBreakupTitle, @NonNull TableRow nightChargesLayout,
      @NonNull TextView nightChargesTxt, @NonNull TableRow perHourRateLayout,
      @NonNull TextView perHourRateTxt, @NonNull TableRow rentalPackageLayout,
      @NonNull TextView rentalPackageTxt, @NonNull TableLayout tableLayout1,
      @NonNull TableRow taxhourlyLayout, @NonNull TextView taxhourlyTxt,
      @NonNull TableRow taxpercenthourlyLayout, @NonNull TextView taxpercenthourlyTxt) {
    this.rootView = rootView;
    this.baseFareLayout = baseFareLayout;
    this.baseFareTxt = baseFareTxt;
    this.dayFareLayout = dayFareLayout;
    this.dayFareTxt = dayFareTxt;
    this.fareBreakupTitle = fareBreakupTitle;
    this.nightChargesLayout = nightChargesLayout;
    this.nightChargesTxt = nightChargesTxt;
    this.perHourRateLayout = perHourRateLayout;
    this.perHourRateTxt = perHourRateTxt;
    this.rentalPackageLayout = rentalPackageLayout;
    this.rentalPackageTxt = rentalPackageTxt;
    this.tableLayout1 = tableLayout1;
    this.taxhourlyLayout = taxhourlyLayout;
    this.taxhourlyTxt = taxhourlyTxt;
    this.taxpercenthourlyLayout = taxpercenthourlyLayout;
    this.taxpercenthourlyTxt = taxpercenthourlyTxt;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller is responsible for placing getRoot()
   * in a view hierarchy.
   */
  @NonNull
  public static FareDetailsFareBreakUpHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsFareBreakUpHourlyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout's own root, which is
    // the view bind needs to cast; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.fare_details_fare_break_up_hourly, parent, false);
    // Attachment is done by hand here; if attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareDetailsFareBreakUpHourlyBinding bind(@NonNull View rootView) {
    // Each step sets id and then looks that id up, breaking out on a null result so that id names
    // the first missing view. Example: if base_fare_layout and base_fare_txt are found but
    // day_fare_layout is null, the break leaves id at R.id.day_fare_layout and no later ids are
    // checked.
    int id;
    missingId: {
      id = R.id.base_fare_layout;
      TableRow baseFareLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (baseFareLayout == null) {
        break missingId;
      }

      id = R.id.base_fare_txt;
      TextView baseFareTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (baseFareTxt == null) {
        break missingId;
      }

      id = R.id.day_fare_layout;
      TableRow dayFareLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (dayFareLayout == null) {
        break missingId;
      }

      id = R.id.day_fare_txt;
      TextView dayFareTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (dayFareTxt == null) {
        break missingId;
      }

      id = R.id.fare_breakup_title;
      TextView fareBreakupTitle = (TextView) ViewBindings2.findView(rootView, id);
      if (fareBreakupTitle == null) {
        break missingId;
      }

      id = R.id.night_charges_layout;
      TableRow nightChargesLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (nightChargesLayout == null) {
        break missingId;
      }

      id = R.id.night_charges_txt;
      TextView nightChargesTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (nightChargesTxt == null) {
        break missingId;
      }

      id = R.id.per_hour_rate_layout;
      TableRow perHourRateLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (perHourRateLayout == null) {
        break missingId;
      }

      id = R.id.per_hour_rate_txt;
      TextView perHourRateTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (perHourRateTxt == null) {
        break missingId;
      }

      id = R.id.rental_package_layout;
      TableRow rentalPackageLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (rentalPackageLayout == null) {
        break missingId;
      }

      id = R.id.rental_package_txt;
      TextView rentalPackageTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (rentalPackageTxt == null) {
        break missingId;
      }

      // The root must be a TableLayout, or this cast throws ClassCastException. Because id is not
      // changed here, a later lookup failure is still reported under the right id.
      TableLayout tableLayout1 = (TableLayout) rootView;

      id = R.id.taxhourly_layout;
      TableRow taxhourlyLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (taxhourlyLayout == null) {
        break missingId;
      }

      id = R.id.taxhourly_txt;
      TextView taxhourlyTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (taxhourlyTxt == null) {
        break missingId;
      }

      id = R.id.taxpercenthourly_layout;
      TableRow taxpercenthourlyLayout = (TableRow) ViewBindings2.findView(rootView, id);
      if (taxpercenthourlyLayout == null) {
        break missingId;
      }

      id = R.id.taxpercenthourly_txt;
      TextView taxpercenthourlyTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (taxpercenthourlyTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order: most share the TableRow or TextView type, so two swapped arguments would
      // still compile but bind the wrong views.
      return new FareDetailsFareBreakUpHourlyBinding((TableLayout) rootView, baseFareLayout,
          baseFareTxt, dayFareLayout, dayFareTxt, fareBreakupTitle, nightChargesLayout,
          nightChargesTxt, perHourRateLayout, perHourRateTxt, rentalPackageLayout,
          rentalPackageTxt, tableLayout1, taxhourlyLayout, taxhourlyTxt, taxpercenthourlyLayout,
          taxpercenthourlyTxt);
    }
    // Control gets here only after a break. id names the absent view, and the exception thrown
    // below carries its full resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
