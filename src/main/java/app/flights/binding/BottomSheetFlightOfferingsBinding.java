/*
 * Wraps the offerings bottom-sheet layout so callers reach its views through typed final fields
 * instead of repeated id lookups. A caller either calls inflate, which builds the tree from
 * R.layout.bottomsheet_flight_offerings and hands its root to bind, or calls bind directly on a
 * tree it already has. bind looks up each required child by id in a fixed order and constructs the
 * object only after every lookup has returned non-null. A missing child ends in a
 * NullPointerException naming its id, and a root that is not a LinearLayout ends in a
 * ClassCastException.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;
import util.ViewBindings2;

/**
 * The constructor is private, so instances come only from bind or inflate, and each one holds the
 * views of a single tree and no other state.
 */
public final class BottomSheetFlightOfferingsBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as rootLayoutAlias, since bind
   * fills both from the root it was given.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout baggageProgressLayout;

  /**
   * Public alias of the root: bind casts the root itself into this field instead of searching for
   * a child, so it refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayoutAlias;

  @NonNull
  public final LinearLayout chargesProgressLayout;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView ivEnterianmentIcon;

  @NonNull
  public final ImageView ivMealIcon;

  @NonNull
  public final ImageView ivPowerIcon;

  @NonNull
  public final ImageView ivSeatIcon;

  @NonNull
  public final ImageView ivWifiIcon;

  @NonNull
  public final ConstraintLayout layoutAssure;

  @NonNull
  public final LinearLayout llAmenities;

  @NonNull
  public final LinearLayout llBaggage;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFareType;

  @NonNull
  public final LinearLayout llNoCostEmi;

  @NonNull
  public final ProgressBar progressBarBaggage;

  @NonNull
  public final ProgressBar progressBarCharges;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView tvBaggage;

  @NonNull
  public final AppCompatTextView tvCancellationCharges;

  @NonNull
  public final AppCompatTextView tvFareType;

  @NonNull
  public final AppCompatTextView tvNoCostAmount;

  @NonNull
  public final AppCompatTextView tvAssure;

  @NonNull
  public final ImageView brandLogo;

  /**
   * Stores the views as bind resolved them and checks nothing itself, so the non-null guarantee
   * rests on bind, and the argument order must match the call at the end of bind.
   */
  private BottomSheetFlightOfferingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baggageProgressLayout, @NonNull LinearLayout rootLayoutAlias,
      @NonNull LinearLayout chargesProgressLayout, @NonNull ImageView imvClose,
      @NonNull ImageView ivEnterianmentIcon, @NonNull ImageView ivMealIcon,
      @NonNull ImageView ivPowerIcon, @NonNull ImageView ivSeatIcon, @NonNull ImageView ivWifiIcon,
      @NonNull ConstraintLayout layoutAssure, @NonNull LinearLayout llAmenities,
      @NonNull LinearLayout llBaggage, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llFareType, @NonNull LinearLayout llNoCostEmi,
      @NonNull ProgressBar progressBarBaggage, @NonNull ProgressBar progressBarCharges,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView tvBaggage,
      @NonNull AppCompatTextView tvCancellationCharges, @NonNull AppCompatTextView tvFareType,
      @NonNull AppCompatTextView tvNoCostAmount, @NonNull AppCompatTextView tvAssure,
      @NonNull ImageView brandLogo) {
    this.rootLayout = rootView;
    this.baggageProgressLayout = baggageProgressLayout;
    this.rootLayoutAlias = rootLayoutAlias;
    this.chargesProgressLayout = chargesProgressLayout;
    this.imvClose = imvClose;
    this.ivEnterianmentIcon = ivEnterianmentIcon;
    this.ivMealIcon = ivMealIcon;
    this.ivPowerIcon = ivPowerIcon;
    this.ivSeatIcon = ivSeatIcon;
    this.ivWifiIcon = ivWifiIcon;
    this.layoutAssure = layoutAssure;
    this.llAmenities = llAmenities;
    this.llBaggage = llBaggage;
    this.llCancel = llCancel;
    this.llFareType = llFareType;
    this.llNoCostEmi = llNoCostEmi;
    this.progressBarBaggage = progressBarBaggage;
    this.progressBarCharges = progressBarCharges;
    this.topBar = topBar;
    this.tvBaggage = tvBaggage;
    this.tvCancellationCharges = tvCancellationCharges;
    this.tvFareType = tvFareType;
    this.tvNoCostAmount = tvNoCostAmount;
    this.tvAssure = tvAssure;
    this.brandLogo = brandLogo;
  }

  /**
   * Returns the same object as getRoot, typed as plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the sheet will sit in a known ViewGroup.
   */
  @NonNull
  public static BottomSheetFlightOfferingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method then calls
   * parent.addView on it.
   */
  @NonNull
  public static BottomSheetFlightOfferingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than
    // parent, which is what bind needs, while parent still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.bottomsheet_flight_offerings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing, the exception is thrown after the
    // root has already been attached to parent.
    return bind(root);
  }

  /**
   * Works on a root that already exists; it must be a LinearLayout containing every id below, or
   * the method throws instead of returning.
   */
  @NonNull
  public static BottomSheetFlightOfferingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so a break leaves id at the failed lookup,
    // and reaching the return skips the throw.
    missingId: {
      id = R.id.baggage_progress_layout;
      LinearLayout baggageProgressLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (baggageProgressLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break out; a root of
      // another type throws ClassCastException here, before the remaining ids are checked.
      LinearLayout rootLayoutAlias = (LinearLayout) rootView;

      id = R.id.charges_progress_layout;
      LinearLayout chargesProgressLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (chargesProgressLayout == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.iv_enterianment_icon;
      ImageView ivEnterianmentIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivEnterianmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_meal_icon;
      ImageView ivMealIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivMealIcon == null) {
        break missingId;
      }

      id = R.id.iv_power_icon;
      ImageView ivPowerIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivPowerIcon == null) {
        break missingId;
      }

      id = R.id.iv_seat_icon;
      ImageView ivSeatIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivSeatIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi_icon;
      ImageView ivWifiIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivWifiIcon == null) {
        break missingId;
      }

      id = R.id.layout_yatra_assure;
      ConstraintLayout layoutAssure =
          (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutAssure == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds but ll_amenities is absent, id holds
      // R.id.ll_amenities when the break runs, so the exception names ll_amenities and later views
      // such as tv_baggage are never searched.
      id = R.id.ll_amenities;
      LinearLayout llAmenities = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llAmenities == null) {
        break missingId;
      }

      id = R.id.ll_baggage;
      LinearLayout llBaggage = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llBaggage == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_fare_type;
      LinearLayout llFareType = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFareType == null) {
        break missingId;
      }

      id = R.id.ll_no_cost_emi;
      LinearLayout llNoCostEmi = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llNoCostEmi == null) {
        break missingId;
      }

      id = R.id.progress_bar_baggage;
      ProgressBar progressBarBaggage = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBarBaggage == null) {
        break missingId;
      }

      id = R.id.progress_bar_charges;
      ProgressBar progressBarCharges = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBarCharges == null) {
        break missingId;
      }

      // Only the earliest missing id in this sequence is ever reported, so reordering these steps
      // changes which id a failure names when several views are absent.
      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_baggage;
      AppCompatTextView tvBaggage =
          (AppCompatTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvBaggage == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_charges;
      AppCompatTextView tvCancellationCharges =
          (AppCompatTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvCancellationCharges == null) {
        break missingId;
      }

      id = R.id.tv_fare_type;
      AppCompatTextView tvFareType =
          (AppCompatTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFareType == null) {
        break missingId;
      }

      id = R.id.tv_no_cost_amount;
      AppCompatTextView tvNoCostAmount =
          (AppCompatTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvNoCostAmount == null) {
        break missingId;
      }

      id = R.id.tv_yatra_assure;
      AppCompatTextView tvAssure =
          (AppCompatTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvAssure == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local handed to the constructor has been
      // shown to be non-null.
      id = R.id.yatra;
      ImageView brandLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      // The root is cast again and also passed as rootLayoutAlias, so the first two constructor
      // arguments are the same object.
      return new BottomSheetFlightOfferingsBinding((LinearLayout) rootView, baggageProgressLayout,
          rootLayoutAlias, chargesProgressLayout, imvClose, ivEnterianmentIcon, ivMealIcon,
          ivPowerIcon, ivSeatIcon, ivWifiIcon, layoutAssure, llAmenities, llBaggage, llCancel,
          llFareType, llNoCostEmi, progressBarBaggage, progressBarCharges, topBar, tvBaggage,
          tvCancellationCharges, tvFareType, tvNoCostAmount, tvAssure, brandLogo);
    }
    // getResourceName gives the id's full package:type/entry name, so the message reads like
    // "Missing required view with ID: <package>:id/tv_baggage".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
