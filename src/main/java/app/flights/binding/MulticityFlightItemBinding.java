/*
 * Holds typed references to the 27 child views of the multicity single flight item layout, plus
 * its RelativeLayout root. inflate creates the view tree and passes it to bind, which resolves
 * every child by id one after another. Only when all 27 are present does bind call the private
 * constructor, so an instance never holds a missing view. A failed lookup ends binding with a
 * NullPointerException that names the resource. Each field is final and set once, so a new view
 * tree needs a new bind call.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class MulticityFlightItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four depart date text views are separate TextViews found by four distinct ids, and this
   * class never writes text to any of them.
   */
  @NonNull
  public final TextView departDateTextView;

  @NonNull
  public final TextView departDayTextView;

  @NonNull
  public final TextView departMonthTextView;

  @NonNull
  public final TextView departYearTextView;

  /**
   * Declared as RelativeLayout whatever its name says. The type is fixed by the typed local in
   * bind, where a view of another class under this id fails the implicit cast with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final RelativeLayout departDateFrameLayout;

  @NonNull
  public final LinearLayout departDateLinearLayout;

  @NonNull
  public final TextView destCityCodeTextView;

  @NonNull
  public final TextView destCityNameTextView;

  /**
   * Typed as the androidx ConstraintLayout, so the layout must use that class under this id for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout destFrameLayout;

  @NonNull
  public final ConstraintLayout originFrameLayout;

  @NonNull
  public final TextView fromTextView;

  /**
   * fromEmptyTextView, toEmptyTextView and headingDepartEmptyTextView each pair by id with a
   * counterpart whose id lacks the _empty suffix. Both views of every pair are required lookups,
   * so the layout must contain both.
   */
  @NonNull
  public final TextView fromEmptyTextView;

  @NonNull
  public final ImageView arrivalImageView;

  @NonNull
  public final ImageView dateImageView;

  @NonNull
  public final ImageView flightImageView;

  @NonNull
  public final RelativeLayout destLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout originLayout;

  @NonNull
  public final LinearLayout departDateLayout;

  @NonNull
  public final TextView orgCityCodeTextView;

  @NonNull
  public final TextView orgCityNameTextView;

  /**
   * An ImageView with no listener set here; any click handling must be attached by the code that
   * holds the binding.
   */
  @NonNull
  public final ImageView removeCityButton;

  @NonNull
  public final TextView toTextView;

  @NonNull
  public final TextView toEmptyTextView;

  @NonNull
  public final TextView flightCountTextView;

  @NonNull
  public final TextView headingDepartTextView;

  @NonNull
  public final TextView headingDepartEmptyTextView;

  /**
   * Only bind calls this. Many parameters share a type, so swapping two arguments of the same type
   * would compile but wire the wrong view to a field.
   */
  private MulticityFlightItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView departDateTextView, @NonNull TextView departDayTextView,
      @NonNull TextView departMonthTextView, @NonNull TextView departYearTextView,
      @NonNull RelativeLayout departDateFrameLayout,
      @NonNull LinearLayout departDateLinearLayout, @NonNull TextView destCityCodeTextView,
      @NonNull TextView destCityNameTextView, @NonNull ConstraintLayout destFrameLayout,
      @NonNull ConstraintLayout originFrameLayout, @NonNull TextView fromTextView,
      @NonNull TextView fromEmptyTextView, @NonNull ImageView arrivalImageView,
      @NonNull ImageView dateImageView, @NonNull ImageView flightImageView,
      @NonNull RelativeLayout destLayout, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout originLayout, @NonNull LinearLayout departDateLayout,
      @NonNull TextView orgCityCodeTextView, @NonNull TextView orgCityNameTextView,
      @NonNull ImageView removeCityButton, @NonNull TextView toTextView,
      @NonNull TextView toEmptyTextView, @NonNull TextView flightCountTextView,
      @NonNull TextView headingDepartTextView, @NonNull TextView headingDepartEmptyTextView) {
    this.rootView = rootView;
    this.departDateTextView = departDateTextView;
    this.departDayTextView = departDayTextView;
    this.departMonthTextView = departMonthTextView;
    this.departYearTextView = departYearTextView;
    this.departDateFrameLayout = departDateFrameLayout;
    this.departDateLinearLayout = departDateLinearLayout;
    this.destCityCodeTextView = destCityCodeTextView;
    this.destCityNameTextView = destCityNameTextView;
    this.destFrameLayout = destFrameLayout;
    this.originFrameLayout = originFrameLayout;
    this.fromTextView = fromTextView;
    this.fromEmptyTextView = fromEmptyTextView;
    this.arrivalImageView = arrivalImageView;
    this.dateImageView = dateImageView;
    this.flightImageView = flightImageView;
    this.destLayout = destLayout;
    this.mainLayout = mainLayout;
    this.originLayout = originLayout;
    this.departDateLayout = departDateLayout;
    this.orgCityCodeTextView = orgCityCodeTextView;
    this.orgCityNameTextView = orgCityNameTextView;
    this.removeCityButton = removeCityButton;
    this.toTextView = toTextView;
    this.toEmptyTextView = toEmptyTextView;
    this.flightCountTextView = flightCountTextView;
    this.headingDepartTextView = headingDepartTextView;
    this.headingDepartEmptyTextView = headingDepartEmptyTextView;
  }

  @NonNull
  public View getRootView() {
    // Same object as getRoot, returned as a plain View.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MulticityFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MulticityFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params. When
    // attachToParent is true, addView attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.multicity_single_flight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, but that tree must be a RelativeLayout
   * holding all 27 ids.
   */
  @NonNull
  public static MulticityFlightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing only
      // the first in that order is reported. For example, with both tvFlightCount and ivDate
      // absent, the message names ivDate.
      id = R.id.depart_date_textview_mul_city;
      TextView departDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (departDateTextView == null) {
        break missingId;
      }

      id = R.id.depart_day_textview_mul_city;
      TextView departDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (departDayTextView == null) {
        break missingId;
      }

      id = R.id.depart_month_textview_mul_city;
      TextView departMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (departMonthTextView == null) {
        break missingId;
      }

      id = R.id.depart_year_textview_mul_city;
      TextView departYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (departYearTextView == null) {
        break missingId;
      }

      id = R.id.departuredate_framelayout_multi_city;
      RelativeLayout departDateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (departDateFrameLayout == null) {
        break missingId;
      }

      id = R.id.departuredate_linearlayout_multi_city;
      LinearLayout departDateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (departDateLinearLayout == null) {
        break missingId;
      }

      id = R.id.dest_citycode_textview_mul_city;
      TextView destCityCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (destCityCodeTextView == null) {
        break missingId;
      }

      id = R.id.dest_cityname_textview_mul_city;
      TextView destCityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (destCityNameTextView == null) {
        break missingId;
      }

      id = R.id.frame_layout_destination_multi_city;
      // A view of another class under this id throws ClassCastException here instead of breaking
      // out with the missing-view message.
      ConstraintLayout destFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (destFrameLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout_origin_multi_city;
      ConstraintLayout originFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (originFrameLayout == null) {
        break missingId;
      }

      id = R.id.from_textview_mul_city;
      TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.from_textview_mul_city_empty;
      // Checked right after from_textview_mul_city, and a missing empty variant fails binding just
      // like a missing main view.
      TextView fromEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromEmptyTextView == null) {
        break missingId;
      }

      id = R.id.ivArrival;
      ImageView arrivalImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalImageView == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView dateImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateImageView == null) {
        break missingId;
      }

      id = R.id.ivFlight;
      ImageView flightImageView = ViewBindings.findChildViewById(rootView, id);
      if (flightImageView == null) {
        break missingId;
      }

      id = R.id.layout_destination_multi_city;
      RelativeLayout destLayout = ViewBindings.findChildViewById(rootView, id);
      if (destLayout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.layout_origin_multi_city;
      RelativeLayout originLayout = ViewBindings.findChildViewById(rootView, id);
      if (originLayout == null) {
        break missingId;
      }

      id = R.id.ll_depart_date;
      LinearLayout departDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (departDateLayout == null) {
        break missingId;
      }

      id = R.id.org_citycode_textview_mul_city;
      TextView orgCityCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgCityCodeTextView == null) {
        break missingId;
      }

      id = R.id.org_cityname_textview_mul_city;
      TextView orgCityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgCityNameTextView == null) {
        break missingId;
      }

      id = R.id.remove_city_btn;
      // Found like every other child; being a button in name does not make it optional.
      ImageView removeCityButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCityButton == null) {
        break missingId;
      }

      id = R.id.to_textview_mul_city;
      TextView toTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTextView == null) {
        break missingId;
      }

      id = R.id.to_textview_mul_city_empty;
      TextView toEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (toEmptyTextView == null) {
        break missingId;
      }

      id = R.id.tvFlightCount;
      TextView flightCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (flightCountTextView == null) {
        break missingId;
      }

      id = R.id.tv_heading_depart_mul_city;
      TextView headingDepartTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingDepartTextView == null) {
        break missingId;
      }

      id = R.id.tv_heading_depart_mul_city_empty;
      TextView headingDepartEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingDepartEmptyTextView == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class is detected only after all 27
      // children have been found.
      return new MulticityFlightItemBinding((RelativeLayout) rootView, departDateTextView,
          departDayTextView, departMonthTextView, departYearTextView, departDateFrameLayout,
          departDateLinearLayout, destCityCodeTextView, destCityNameTextView, destFrameLayout,
          originFrameLayout, fromTextView, fromEmptyTextView, arrivalImageView, dateImageView,
          flightImageView, destLayout, mainLayout, originLayout, departDateLayout,
          orgCityCodeTextView, orgCityNameTextView, removeCityButton, toTextView, toEmptyTextView,
          flightCountTextView, headingDepartTextView, headingDepartEmptyTextView);
    }
    // Resolves the id of the lookup that broke out to its full resource name. getResourceName
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
