/*
 * Wraps one inflated bottom-sheet layout and gives typed, non-null access to its root
 * ConstraintLayout and thirty-seven child views. Callers either call inflate, which builds the
 * view tree from the layout resource and passes its root to bind, or call bind on a tree they
 * already have. bind looks up every required child by ID under that root in a fixed order. Only
 * when all of them are found does it call the private constructor, which just stores the
 * references. The object keeps no other state.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Instances come only from bind, because the constructor is private, so a binding never exists
 * with any field unset.
 */
public final class SrpInsuranceBottomSheetBinding {
  /**
   * Kept private and typed as ConstraintLayout; read it through getRoot, or through getRootView
   * where a plain View is enough.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Public fields are final and set once, so callers read them directly without null checks; each
   * holds the view found at bind time, even if the tree is later changed.
   */
  @NonNull
  public final TextView almostThereTxt;

  @NonNull
  public final ImageView cancellationImg;

  @NonNull
  public final ImageView cancellationImgRound;

  @NonNull
  public final TextView cancellationTxtCount;

  @NonNull
  public final TextView cancellationTxtCountRound;

  /**
   * Fields ending in Round pair with the same name without the suffix, for example clTrip with
   * clTripRound. Each side is bound from its own ID, so the two sides can be shown, hidden or
   * filled independently.
   */
  @NonNull
  public final ConstraintLayout clTrip;

  @NonNull
  public final ConstraintLayout clTripRound;

  /**
   * Both buttons, this one and selectAddOnBtn, are bound here with no listeners; any click
   * handling is set by whoever holds the binding.
   */
  @NonNull
  public final Button continueWithoutMealBtn;

  @NonNull
  public final TextView couponSelected;

  @NonNull
  public final TextView couponSelectedTxt;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final TextView flightCode;

  @NonNull
  public final TextView flightCodeRound;

  @NonNull
  public final TextView flightToFrom;

  @NonNull
  public final TextView flightToFromRound;

  @NonNull
  public final CircularImageView icFlightSymbol;

  @NonNull
  public final CircularImageView icFlightSymbolRound;

  @NonNull
  public final ImageView insuranceImg;

  @NonNull
  public final ImageView insuranceImgRound;

  @NonNull
  public final TextView insuranceTxtCount;

  @NonNull
  public final TextView insuranceTxtCountRound;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llAddOnServiceItem;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llCancellationRound;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llInsuranceRound;

  /**
   * llMain and llMainRound are bound as ConstraintLayout, unlike the LinearLayout fields above it,
   * so their children take ConstraintLayout layout params.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ConstraintLayout llMainRound;

  @NonNull
  public final TextView pleaseSelectMealTxt;

  @NonNull
  public final Button selectAddOnBtn;

  @NonNull
  public final TextView txtAddOnTxt;

  @NonNull
  public final TextView txtAddOnTxtNotice;

  @NonNull
  public final TextView txtAddOnTxtPrice;

  @NonNull
  public final TextView txtOnwards;

  @NonNull
  public final TextView txtReturnRound;

  @NonNull
  public final ImageView warningImage;

  /**
   * Called only from bind, after every argument has been checked for null; it does no lookups of
   * its own. Many neighbouring parameters share a type, so the order here must match the call in
   * bind exactly, or views land in the wrong fields without any compile error.
   */
  private SrpInsuranceBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView almostThereTxt, @NonNull ImageView cancellationImg,
      @NonNull ImageView cancellationImgRound, @NonNull TextView cancellationTxtCount,
      @NonNull TextView cancellationTxtCountRound, @NonNull ConstraintLayout clTrip,
      @NonNull ConstraintLayout clTripRound, @NonNull Button continueWithoutMealBtn,
      @NonNull TextView couponSelected, @NonNull TextView couponSelectedTxt,
      @NonNull ImageView crossBtn, @NonNull TextView flightCode, @NonNull TextView flightCodeRound,
      @NonNull TextView flightToFrom, @NonNull TextView flightToFromRound,
      @NonNull CircularImageView icFlightSymbol, @NonNull CircularImageView icFlightSymbolRound,
      @NonNull ImageView insuranceImg, @NonNull ImageView insuranceImgRound,
      @NonNull TextView insuranceTxtCount, @NonNull TextView insuranceTxtCountRound,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llAddOnServiceItem,
      @NonNull LinearLayout llCancellation, @NonNull LinearLayout llCancellationRound,
      @NonNull LinearLayout llInsurance, @NonNull LinearLayout llInsuranceRound,
      @NonNull ConstraintLayout llMain, @NonNull ConstraintLayout llMainRound,
      @NonNull TextView pleaseSelectMealTxt, @NonNull Button selectAddOnBtn,
      @NonNull TextView txtAddOnTxt, @NonNull TextView txtAddOnTxtNotice,
      @NonNull TextView txtAddOnTxtPrice, @NonNull TextView txtOnwards,
      @NonNull TextView txtReturnRound, @NonNull ImageView warningImage) {
    // The root parameter is named rootView but stored as rootLayout; it is the same object bind
    // received, cast to ConstraintLayout.
    this.rootLayout = rootView;
    this.almostThereTxt = almostThereTxt;
    this.cancellationImg = cancellationImg;
    this.cancellationImgRound = cancellationImgRound;
    this.cancellationTxtCount = cancellationTxtCount;
    this.cancellationTxtCountRound = cancellationTxtCountRound;
    this.clTrip = clTrip;
    this.clTripRound = clTripRound;
    this.continueWithoutMealBtn = continueWithoutMealBtn;
    this.couponSelected = couponSelected;
    this.couponSelectedTxt = couponSelectedTxt;
    this.crossBtn = crossBtn;
    this.flightCode = flightCode;
    this.flightCodeRound = flightCodeRound;
    this.flightToFrom = flightToFrom;
    this.flightToFromRound = flightToFromRound;
    this.icFlightSymbol = icFlightSymbol;
    this.icFlightSymbolRound = icFlightSymbolRound;
    this.insuranceImg = insuranceImg;
    this.insuranceImgRound = insuranceImgRound;
    this.insuranceTxtCount = insuranceTxtCount;
    this.insuranceTxtCountRound = insuranceTxtCountRound;
    this.linearLayout3 = linearLayout3;
    this.llAddOnServiceItem = llAddOnServiceItem;
    this.llCancellation = llCancellation;
    this.llCancellationRound = llCancellationRound;
    this.llInsurance = llInsurance;
    this.llInsuranceRound = llInsuranceRound;
    this.llMain = llMain;
    this.llMainRound = llMainRound;
    this.pleaseSelectMealTxt = pleaseSelectMealTxt;
    this.selectAddOnBtn = selectAddOnBtn;
    this.txtAddOnTxt = txtAddOnTxt;
    this.txtAddOnTxtNotice = txtAddOnTxtNotice;
    this.txtAddOnTxtPrice = txtAddOnTxtPrice;
    this.txtOnwards = txtOnwards;
    this.txtReturnRound = txtReturnRound;
    this.warningImage = warningImage;
  }

  /**
   * Returns the same object as getRoot, widened to View for callers that only need that type.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent and no attachment, the returned root has no parent and no layout params derived
   * from a container; the caller has to place it somewhere before it can be shown.
   */
  @NonNull
  public static SrpInsuranceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView is
   * called on null and throws NullPointerException before bind runs.
   */
  @NonNull
  public static SrpInsuranceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and attached by hand below, so inflate
    // returns the layout's own root rather than parent, which is what bind needs to cast. Passing
    // parent still lets the inflater build the root's layout params for that container type.
    View root = inflater.inflate(R.layout.fragment_srp_insurance_bottom_sheet, parent, false);
    if (attachToParent) {
      // addView appends the root after any children parent already has.
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing when attachToParent is
    // true, the root stays inside parent even though this method throws.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, since the success path casts it; any other type
   * ends in ClassCastException, but only after all thirty-seven child lookups succeed.
   */
  @NonNull
  public static SrpInsuranceBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets every failed check jump to the shared error code below, while id
    // keeps the last ID tried; falling through to the return means every lookup found its view.
    missingId: {
      id = R.id.almost_there_txt;
      TextView almostThereTxt = ViewBindings2.findChildViewById(rootView, id);
      if (almostThereTxt == null) {
        break missingId;
      }

      // Worked case: if almost_there_txt is found but cancellationImg is not, this check breaks
      // out with id equal to R.id.cancellationImg, and none of the later lookups run.
      id = R.id.cancellationImg;
      ImageView cancellationImg = ViewBindings2.findChildViewById(rootView, id);
      if (cancellationImg == null) {
        break missingId;
      }

      id = R.id.cancellationImg_round;
      ImageView cancellationImgRound = ViewBindings2.findChildViewById(rootView, id);
      if (cancellationImgRound == null) {
        break missingId;
      }

      id = R.id.cancellation_txt_count;
      TextView cancellationTxtCount = ViewBindings2.findChildViewById(rootView, id);
      if (cancellationTxtCount == null) {
        break missingId;
      }

      id = R.id.cancellation_txt_count_round;
      TextView cancellationTxtCountRound = ViewBindings2.findChildViewById(rootView, id);
      if (cancellationTxtCountRound == null) {
        break missingId;
      }

      id = R.id.cl_trip;
      ConstraintLayout clTrip = ViewBindings2.findChildViewById(rootView, id);
      if (clTrip == null) {
        break missingId;
      }

      id = R.id.cl_trip_round;
      ConstraintLayout clTripRound = ViewBindings2.findChildViewById(rootView, id);
      if (clTripRound == null) {
        break missingId;
      }

      id = R.id.continue_without_meal_btn;
      Button continueWithoutMealBtn = ViewBindings2.findChildViewById(rootView, id);
      if (continueWithoutMealBtn == null) {
        break missingId;
      }

      id = R.id.coupon_selected;
      TextView couponSelected = ViewBindings2.findChildViewById(rootView, id);
      if (couponSelected == null) {
        break missingId;
      }

      id = R.id.coupon_selected_txt;
      TextView couponSelectedTxt = ViewBindings2.findChildViewById(rootView, id);
      if (couponSelectedTxt == null) {
        break missingId;
      }

      id = R.id.cross_btn;
      ImageView crossBtn = ViewBindings2.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.flight_code;
      TextView flightCode = ViewBindings2.findChildViewById(rootView, id);
      if (flightCode == null) {
        break missingId;
      }

      id = R.id.flight_code_round;
      TextView flightCodeRound = ViewBindings2.findChildViewById(rootView, id);
      if (flightCodeRound == null) {
        break missingId;
      }

      id = R.id.flight_to_from;
      TextView flightToFrom = ViewBindings2.findChildViewById(rootView, id);
      if (flightToFrom == null) {
        break missingId;
      }

      id = R.id.flight_to_from_round;
      TextView flightToFromRound = ViewBindings2.findChildViewById(rootView, id);
      if (flightToFromRound == null) {
        break missingId;
      }

      id = R.id.ic_flight_symbol;
      CircularImageView icFlightSymbol = ViewBindings2.findChildViewById(rootView, id);
      if (icFlightSymbol == null) {
        break missingId;
      }

      id = R.id.ic_flight_symbol_round;
      CircularImageView icFlightSymbolRound = ViewBindings2.findChildViewById(rootView, id);
      if (icFlightSymbolRound == null) {
        break missingId;
      }

      // Lookups continue in the same order as the constructor parameters; the order decides which
      // missing ID gets reported when several are absent at once.
      id = R.id.insuranceImg;
      ImageView insuranceImg = ViewBindings2.findChildViewById(rootView, id);
      if (insuranceImg == null) {
        break missingId;
      }

      id = R.id.insuranceImg_round;
      ImageView insuranceImgRound = ViewBindings2.findChildViewById(rootView, id);
      if (insuranceImgRound == null) {
        break missingId;
      }

      id = R.id.insurance_txt_count;
      TextView insuranceTxtCount = ViewBindings2.findChildViewById(rootView, id);
      if (insuranceTxtCount == null) {
        break missingId;
      }

      id = R.id.insurance_txt_count_round;
      TextView insuranceTxtCountRound = ViewBindings2.findChildViewById(rootView, id);
      if (insuranceTxtCountRound == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings2.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_add_on_service_item;
      LinearLayout llAddOnServiceItem = ViewBindings2.findChildViewById(rootView, id);
      if (llAddOnServiceItem == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      LinearLayout llCancellation = ViewBindings2.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_cancellation_round;
      LinearLayout llCancellationRound = ViewBindings2.findChildViewById(rootView, id);
      if (llCancellationRound == null) {
        break missingId;
      }

      id = R.id.ll_insurance;
      LinearLayout llInsurance = ViewBindings2.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.ll_insurance_round;
      LinearLayout llInsuranceRound = ViewBindings2.findChildViewById(rootView, id);
      if (llInsuranceRound == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings2.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_main_round;
      ConstraintLayout llMainRound = ViewBindings2.findChildViewById(rootView, id);
      if (llMainRound == null) {
        break missingId;
      }

      id = R.id.please_select_meal_txt;
      TextView pleaseSelectMealTxt = ViewBindings2.findChildViewById(rootView, id);
      if (pleaseSelectMealTxt == null) {
        break missingId;
      }

      id = R.id.select_add_on_btn;
      Button selectAddOnBtn = ViewBindings2.findChildViewById(rootView, id);
      if (selectAddOnBtn == null) {
        break missingId;
      }

      id = R.id.txt_add_on_txt;
      TextView txtAddOnTxt = ViewBindings2.findChildViewById(rootView, id);
      if (txtAddOnTxt == null) {
        break missingId;
      }

      id = R.id.txt_add_on_txt_notice;
      TextView txtAddOnTxtNotice = ViewBindings2.findChildViewById(rootView, id);
      if (txtAddOnTxtNotice == null) {
        break missingId;
      }

      id = R.id.txt_add_on_txt_price;
      TextView txtAddOnTxtPrice = ViewBindings2.findChildViewById(rootView, id);
      if (txtAddOnTxtPrice == null) {
        break missingId;
      }

      id = R.id.txt_onwards;
      TextView txtOnwards = ViewBindings2.findChildViewById(rootView, id);
      if (txtOnwards == null) {
        break missingId;
      }

      id = R.id.txt_return_round;
      TextView txtReturnRound = ViewBindings2.findChildViewById(rootView, id);
      if (txtReturnRound == null) {
        break missingId;
      }

      // Last required lookup. A new required view needs a field, a constructor parameter, an
      // assignment and a lookup like this one before the return, all kept in the same order.
      id = R.id.warning_image;
      ImageView warningImage = ViewBindings2.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; swapping two of the same
      // type here would compile and bind one view into another's field.
      return new SrpInsuranceBottomSheetBinding((ConstraintLayout) rootView, almostThereTxt,
          cancellationImg, cancellationImgRound, cancellationTxtCount, cancellationTxtCountRound,
          clTrip, clTripRound, continueWithoutMealBtn, couponSelected, couponSelectedTxt, crossBtn,
          flightCode, flightCodeRound, flightToFrom, flightToFromRound, icFlightSymbol,
          icFlightSymbolRound, insuranceImg, insuranceImgRound, insuranceTxtCount,
          insuranceTxtCountRound, linearLayout3, llAddOnServiceItem, llCancellation,
          llCancellationRound, llInsurance, llInsuranceRound, llMain, llMainRound,
          pleaseSelectMealTxt, selectAddOnBtn, txtAddOnTxt, txtAddOnTxtNotice, txtAddOnTxtPrice,
          txtOnwards, txtReturnRound, warningImage);
    }
    // Reached only through a break, so id is always the ID whose lookup failed. getResourceName
    // turns it into the full package:type/entry name; a missing txt_onwards view, for example,
    // gives a name ending in id/txt_onwards.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here as a NullPointerException naming the resource, at bind time,
    // rather than as a null field read later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
