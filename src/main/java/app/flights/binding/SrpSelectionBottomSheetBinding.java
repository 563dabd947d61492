/*
 * Gives typed access to the views of the fragment_srp_selection_bottom_sheet layout. Most per-trip
 * views come in pairs, a plain one and one with a Roundtrip suffix, for the baggage, meal, seat
 * and other rows, the flight code, route text and icons; the layout also holds add-on, coupon,
 * meal-selection and close controls. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up each id in a fixed order and builds an instance only when all of them
 * resolve, so every public field is non-null once an instance exists. The first id that cannot be
 * found ends the lookups with a NullPointerException naming that id.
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

public final class SrpSelectionBottomSheetBinding {
  /**
   * Private, and exposed through getRoot as a ConstraintLayout and through getRootView as a View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names mostly follow their ids, but several do not. A field's id is fixed only by its
   * lookup in bind, so check there before renaming an id in the layout.
   */
  @NonNull
  public final TextView almostThereTxt;

  @NonNull
  public final ImageView baggageImg;

  /**
   * Paired with baggageImg. The same plain-and-Roundtrip pairing repeats for the count texts,
   * layouts and images of the meal, seat and other rows, so a change to one row usually has to be
   * mirrored in its round-trip twin.
   */
  @NonNull
  public final ImageView baggageImgRoundtrip;

  @NonNull
  public final TextView baggageTxtCount;

  @NonNull
  public final TextView baggageTxtCountRoundtrip;

  /**
   * Bound from cl_round_trip. clTrip below is bound from cl_trip, and both must be
   * ConstraintLayouts in the layout, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout clRoundTrip;

  @NonNull
  public final ConstraintLayout clTrip;

  /**
   * The two meal choices, continueWithoutMealBtn and selectMealBtn, are both typed Button, so bind
   * casts their views to Button.
   */
  @NonNull
  public final Button continueWithoutMealBtn;

  @NonNull
  public final TextView couponSelected;

  @NonNull
  public final TextView couponSelectedTxt;

  /**
   * Typed as ImageView, not Button. A view with cross_btn that is not an ImageView makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final TextView flightCode;

  /**
   * Bound from R.id.flight_code__roundtrip, which has a double underscore, unlike the other
   * round-trip ids.
   */
  @NonNull
  public final TextView flightCodeRoundtrip;

  @NonNull
  public final TextView flightToFrom;

  @NonNull
  public final TextView flightToFromRoundtrip;

  /**
   * Typed as the app commons CircularImageView, so the view with ic_flight_symbol must be that
   * class or a subclass. The round-trip icon has the same requirement.
   */
  @NonNull
  public final CircularImageView icFlightSymbol;

  @NonNull
  public final CircularImageView icFlightSymbolRoundtrip;

  /**
   * Bound from R.id.linearLayout3. The id keeps that exact spelling and case.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Bound from ll_add_on_service_item. The ll_ prefix of the id is dropped from the field name,
   * and the field gets an Item suffix.
   */
  @NonNull
  public final LinearLayout addOnServiceItem;

  /**
   * Bound from ll_baggage. The ll_<row> and ll_<row>_roundtrip ids map to <row>Layout and
   * <row>RoundtripLayout fields for the baggage, meal, other and seat rows.
   */
  @NonNull
  public final LinearLayout baggageLayout;

  @NonNull
  public final LinearLayout baggageRoundtripLayout;

  /**
   * Bound from ll_main, but typed as ConstraintLayout, not LinearLayout. The same holds for
   * mainRoundtripLayout and ll_main_roundtrip, so changing either to a LinearLayout in the layout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout mainRoundtripLayout;

  @NonNull
  public final LinearLayout mealLayout;

  @NonNull
  public final LinearLayout mealRoundtripLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout otherRoundtripLayout;

  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final LinearLayout seatRoundtripLayout;

  /**
   * Image ids for the rows use camel case, as in mealImg and mealImg_roundtrip, while the count
   * text ids use snake case, as in meal_txt_count. Both spellings must match the layout exactly.
   */
  @NonNull
  public final ImageView mealImg;

  @NonNull
  public final ImageView mealImgRoundtrip;

  @NonNull
  public final TextView mealTxtCount;

  @NonNull
  public final TextView mealTxtCountRoundtrip;

  @NonNull
  public final ImageView otherImg;

  @NonNull
  public final ImageView otherImgRoundtrip;

  @NonNull
  public final TextView otherTxtCount;

  @NonNull
  public final TextView otherTxtCountRoundtrip;

  @NonNull
  public final TextView pleaseSelectMealTxt;

  @NonNull
  public final ImageView seatImg;

  @NonNull
  public final ImageView seatImgRoundtrip;

  @NonNull
  public final TextView seatTxtCount;

  @NonNull
  public final TextView seatTxtCountRoundtrip;

  @NonNull
  public final Button selectMealBtn;

  /**
   * Bound from txt_add_on_txt. The notice and price texts below use txt_add_on_txt_notice and
   * txt_add_on_txt_price, with the txt_ prefix dropped from each field name.
   */
  @NonNull
  public final TextView addOnTxt;

  @NonNull
  public final TextView addOnTxtNotice;

  @NonNull
  public final TextView addOnTxtPrice;

  /**
   * Bound from txt_onwards. The field moves Txt to the end, and the round-trip variant is bound
   * from txt_onwards_roundtrip.
   */
  @NonNull
  public final TextView onwardsTxt;

  @NonNull
  public final TextView onwardsTxtRoundtrip;

  @NonNull
  public final ImageView warningImage;

  /**
   * Private, so bind is the only way to get an instance, and it passes a view only after checking
   * it for null. The argument order must match the call in bind position by position. Many
   * arguments share a type, so a swap would still compile and would silently bind one view to
   * another's field.
   */
  private SrpSelectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView almostThereTxt, @NonNull ImageView baggageImg,
      @NonNull ImageView baggageImgRoundtrip, @NonNull TextView baggageTxtCount,
      @NonNull TextView baggageTxtCountRoundtrip, @NonNull ConstraintLayout clRoundTrip,
      @NonNull ConstraintLayout clTrip, @NonNull Button continueWithoutMealBtn,
      @NonNull TextView couponSelected, @NonNull TextView couponSelectedTxt,
      @NonNull ImageView crossBtn, @NonNull TextView flightCode,
      @NonNull TextView flightCodeRoundtrip, @NonNull TextView flightToFrom,
      @NonNull TextView flightToFromRoundtrip, @NonNull CircularImageView icFlightSymbol,
      @NonNull CircularImageView icFlightSymbolRoundtrip, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout addOnServiceItem, @NonNull LinearLayout baggageLayout,
      @NonNull LinearLayout baggageRoundtripLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout mainRoundtripLayout, @NonNull LinearLayout mealLayout,
      @NonNull LinearLayout mealRoundtripLayout, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout otherRoundtripLayout, @NonNull LinearLayout seatLayout,
      @NonNull LinearLayout seatRoundtripLayout, @NonNull ImageView mealImg,
      @NonNull ImageView mealImgRoundtrip, @NonNull TextView mealTxtCount,
      @NonNull TextView mealTxtCountRoundtrip, @NonNull ImageView otherImg,
      @NonNull ImageView otherImgRoundtrip, @NonNull TextView otherTxtCount,
      @NonNull TextView otherTxtCountRoundtrip, @NonNull TextView pleaseSelectMealTxt,
      @NonNull ImageView seatImg, @NonNull ImageView seatImgRoundtrip,
      @NonNull TextView seatTxtCount, @NonNull TextView seatTxtCountRoundtrip,
      @NonNull Button selectMealBtn, @NonNull TextView addOnTxt,
      @NonNull TextView addOnTxtNotice, @NonNull TextView addOnTxtPrice,
      @NonNull TextView onwardsTxt, @NonNull TextView onwardsTxtRoundtrip,
      @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.almostThereTxt = almostThereTxt;
    this.baggageImg = baggageImg;
    this.baggageImgRoundtrip = baggageImgRoundtrip;
    this.baggageTxtCount = baggageTxtCount;
    this.baggageTxtCountRoundtrip = baggageTxtCountRoundtrip;
    this.clRoundTrip = clRoundTrip;
    this.clTrip = clTrip;
    this.continueWithoutMealBtn = continueWithoutMealBtn;
    this.couponSelected = couponSelected;
    this.couponSelectedTxt = couponSelectedTxt;
    this.crossBtn = crossBtn;
    this.flightCode = flightCode;
    this.flightCodeRoundtrip = flightCodeRoundtrip;
    this.flightToFrom = flightToFrom;
    this.flightToFromRoundtrip = flightToFromRoundtrip;
    this.icFlightSymbol = icFlightSymbol;
    this.icFlightSymbolRoundtrip = icFlightSymbolRoundtrip;
    this.linearLayout3 = linearLayout3;
    this.addOnServiceItem = addOnServiceItem;
    this.baggageLayout = baggageLayout;
    this.baggageRoundtripLayout = baggageRoundtripLayout;
    this.mainLayout = mainLayout;
    this.mainRoundtripLayout = mainRoundtripLayout;
    this.mealLayout = mealLayout;
    this.mealRoundtripLayout = mealRoundtripLayout;
    this.otherLayout = otherLayout;
    this.otherRoundtripLayout = otherRoundtripLayout;
    this.seatLayout = seatLayout;
    this.seatRoundtripLayout = seatRoundtripLayout;
    this.mealImg = mealImg;
    this.mealImgRoundtrip = mealImgRoundtrip;
    this.mealTxtCount = mealTxtCount;
    this.mealTxtCountRoundtrip = mealTxtCountRoundtrip;
    this.otherImg = otherImg;
    this.otherImgRoundtrip = otherImgRoundtrip;
    this.otherTxtCount = otherTxtCount;
    this.otherTxtCountRoundtrip = otherTxtCountRoundtrip;
    this.pleaseSelectMealTxt = pleaseSelectMealTxt;
    this.seatImg = seatImg;
    this.seatImgRoundtrip = seatImgRoundtrip;
    this.seatTxtCount = seatTxtCount;
    this.seatTxtCountRoundtrip = seatTxtCountRoundtrip;
    this.selectMealBtn = selectMealBtn;
    this.addOnTxt = addOnTxt;
    this.addOnTxtNotice = addOnTxtNotice;
    this.addOnTxtPrice = addOnTxtPrice;
    this.onwardsTxt = onwardsTxt;
    this.onwardsTxtRoundtrip = onwardsTxtRoundtrip;
    this.warningImage = warningImage;
  }

  // Root view typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor. getRootView returns this same
   * object.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrpSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, and the caller adds getRoot() to a container, for example a
    // bottom sheet dialog, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root even when a
    // parent is given. The parent then only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_srp_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrpSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed,
    // so the throw after the block names the first missing view in lookup order.
    missingId: {
      id = R.id.almost_there_txt;
      // Lookup order follows the constructor's parameter order. A view missing from the layout is
      // reported as null and ends bind. A view of another type with this id throws
      // ClassCastException at the cast instead.
      TextView almostThereTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (almostThereTxt == null) {
        break missingId;
      }

      id = R.id.baggageImg;
      ImageView baggageImg = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (baggageImg == null) {
        break missingId;
      }

      id = R.id.baggageImg_roundtrip;
      ImageView baggageImgRoundtrip = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (baggageImgRoundtrip == null) {
        break missingId;
      }

      id = R.id.baggage_txt_count;
      TextView baggageTxtCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (baggageTxtCount == null) {
        break missingId;
      }

      id = R.id.baggage_txt_count_roundtrip;
      TextView baggageTxtCountRoundtrip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (baggageTxtCountRoundtrip == null) {
        break missingId;
      }

      id = R.id.cl_round_trip;
      ConstraintLayout clRoundTrip = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (clRoundTrip == null) {
        break missingId;
      }

      id = R.id.cl_trip;
      ConstraintLayout clTrip = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (clTrip == null) {
        break missingId;
      }

      id = R.id.continue_without_meal_btn;
      Button continueWithoutMealBtn = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (continueWithoutMealBtn == null) {
        break missingId;
      }

      id = R.id.coupon_selected;
      TextView couponSelected = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (couponSelected == null) {
        break missingId;
      }

      id = R.id.coupon_selected_txt;
      TextView couponSelectedTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (couponSelectedTxt == null) {
        break missingId;
      }

      id = R.id.cross_btn;
      ImageView crossBtn = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.flight_code;
      TextView flightCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightCode == null) {
        break missingId;
      }

      // The double underscore in flight_code__roundtrip must stay in step with the layout, or this
      // lookup finds nothing and bind throws.
      id = R.id.flight_code__roundtrip;
      TextView flightCodeRoundtrip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightCodeRoundtrip == null) {
        break missingId;
      }

      id = R.id.flight_to_from;
      TextView flightToFrom = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightToFrom == null) {
        break missingId;
      }

      id = R.id.flight_to_from_roundtrip;
      TextView flightToFromRoundtrip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightToFromRoundtrip == null) {
        break missingId;
      }

      id = R.id.ic_flight_symbol;
      // Found views are cast to the custom CircularImageView class. A plain ImageView with this id
      // would pass the null check and then fail the cast.
      CircularImageView icFlightSymbol = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
      if (icFlightSymbol == null) {
        break missingId;
      }

      id = R.id.ic_flight_symbol_roundtrip;
      CircularImageView icFlightSymbolRoundtrip = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
      if (icFlightSymbolRoundtrip == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_add_on_service_item;
      LinearLayout addOnServiceItem = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (addOnServiceItem == null) {
        break missingId;
      }

      id = R.id.ll_baggage;
      LinearLayout baggageLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (baggageLayout == null) {
        break missingId;
      }

      id = R.id.ll_baggage_roundtrip;
      LinearLayout baggageRoundtripLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (baggageRoundtripLayout == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // Although the id starts with ll_, the view is cast to ConstraintLayout. This cast fails if
      // the layout declares a LinearLayout here.
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ll_main_roundtrip;
      ConstraintLayout mainRoundtripLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainRoundtripLayout == null) {
        break missingId;
      }

      id = R.id.ll_meal;
      LinearLayout mealLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mealLayout == null) {
        break missingId;
      }

      id = R.id.ll_meal_roundtrip;
      LinearLayout mealRoundtripLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mealRoundtripLayout == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout otherLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.ll_other_roundtrip;
      LinearLayout otherRoundtripLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (otherRoundtripLayout == null) {
        break missingId;
      }

      id = R.id.ll_seat;
      LinearLayout seatLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.ll_seat_roundtrip;
      LinearLayout seatRoundtripLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (seatRoundtripLayout == null) {
        break missingId;
      }

      id = R.id.mealImg;
      ImageView mealImg = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (mealImg == null) {
        break missingId;
      }

      id = R.id.mealImg_roundtrip;
      ImageView mealImgRoundtrip = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (mealImgRoundtrip == null) {
        break missingId;
      }

      id = R.id.meal_txt_count;
      TextView mealTxtCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (mealTxtCount == null) {
        break missingId;
      }

      id = R.id.meal_txt_count_roundtrip;
      TextView mealTxtCountRoundtrip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (mealTxtCountRoundtrip == null) {
        break missingId;
      }

      id = R.id.otherImg;
      ImageView otherImg = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (otherImg == null) {
        break missingId;
      }

      id = R.id.otherImg_roundtrip;
      ImageView otherImgRoundtrip = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (otherImgRoundtrip == null) {
        break missingId;
      }

      id = R.id.other_txt_count;
      TextView otherTxtCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (otherTxtCount == null) {
        break missingId;
      }

      id = R.id.other_txt_count_roundtrip;
      TextView otherTxtCountRoundtrip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (otherTxtCountRoundtrip == null) {
        break missingId;
      }

      id = R.id.please_select_meal_txt;
      TextView pleaseSelectMealTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pleaseSelectMealTxt == null) {
        break missingId;
      }

      id = R.id.seatImg;
      ImageView seatImg = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (seatImg == null) {
        break missingId;
      }

      id = R.id.seatImg_roundtrip;
      ImageView seatImgRoundtrip = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (seatImgRoundtrip == null) {
        break missingId;
      }

      id = R.id.seat_txt_count;
      TextView seatTxtCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (seatTxtCount == null) {
        break missingId;
      }

      id = R.id.seat_txt_count_roundtrip;
      TextView seatTxtCountRoundtrip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (seatTxtCountRoundtrip == null) {
        break missingId;
      }

      id = R.id.select_meal_btn;
      Button selectMealBtn = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (selectMealBtn == null) {
        break missingId;
      }

      // The add-on texts are looked up after the meal and seat views, so a layout missing several
      // views reports whichever comes first in this sequence.
      id = R.id.txt_add_on_txt;
      TextView addOnTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (addOnTxt == null) {
        break missingId;
      }

      id = R.id.txt_add_on_txt_notice;
      TextView addOnTxtNotice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (addOnTxtNotice == null) {
        break missingId;
      }

      id = R.id.txt_add_on_txt_price;
      TextView addOnTxtPrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (addOnTxtPrice == null) {
        break missingId;
      }

      id = R.id.txt_onwards;
      TextView onwardsTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (onwardsTxt == null) {
        break missingId;
      }

      id = R.id.txt_onwards_roundtrip;
      TextView onwardsTxtRoundtrip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (onwardsTxtRoundtrip == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call means every earlier lookup returned
      // a non-null view of the expected type.
      id = R.id.warning_image;
      ImageView warningImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new SrpSelectionBottomSheetBinding((ConstraintLayout) rootView, almostThereTxt,
          baggageImg, baggageImgRoundtrip, baggageTxtCount, baggageTxtCountRoundtrip, clRoundTrip,
          clTrip, continueWithoutMealBtn, couponSelected, couponSelectedTxt, crossBtn, flightCode,
          flightCodeRoundtrip, flightToFrom, flightToFromRoundtrip, icFlightSymbol,
          icFlightSymbolRoundtrip, linearLayout3, addOnServiceItem, baggageLayout,
          baggageRoundtripLayout, mainLayout, mainRoundtripLayout, mealLayout, mealRoundtripLayout,
          otherLayout, otherRoundtripLayout, seatLayout, seatRoundtripLayout, mealImg,
          mealImgRoundtrip, mealTxtCount, mealTxtCountRoundtrip, otherImg, otherImgRoundtrip,
          otherTxtCount, otherTxtCountRoundtrip, pleaseSelectMealTxt, seatImg, seatImgRoundtrip,
          seatTxtCount, seatTxtCountRoundtrip, selectMealBtn, addOnTxt, addOnTxtNotice,
          addOnTxtPrice, onwardsTxt, onwardsTxtRoundtrip, warningImage);
    }
    // For example, if the layout has every view up to cross_btn but lacks that one, id still holds
    // R.id.cross_btn here, and the message ends with its full resource name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
