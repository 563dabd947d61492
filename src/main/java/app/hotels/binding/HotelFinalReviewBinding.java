/*
 * Binds the hotel final review screen, whose root is a RelativeLayout, into typed fields for the
 * hotel header, check-in and check-out details, fare breakup, promo code, pay-at-hotel option,
 * loading states and bottom bar. bind resolves each child by ID in a fixed order; three of the
 * found views are handed to ExcludingChargesBinding or DividerBinding, so those fields hold nested
 * bindings instead of views. The first absent ID ends binding with a NullPointerException naming
 * it, and only a fully resolved set reaches the private constructor. Both inflate overloads
 * inflate the layout detached, optionally attach it, and delegate to bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.payment.binding.ExcludingChargesBinding;
import com.zalritro.appcommons.views.PromoCodeView;
import com.zalritro.hotels.R;
import com.zalritro.appcommons.customviews.BaseTextView;
import util.ViewBindings2;

public final class HotelFinalReviewBinding {
  /**
   * The bound view itself, cast to RelativeLayout in bind; reachable only through getRoot and
   * getRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View because bind does no cast on it, so a view of any type carrying this ID
   * is accepted.
   */
  @NonNull
  public final View bottomBarLayout;

  @NonNull
  public final LinearLayout earnEcashLayout;

  @NonNull
  public final View ecashDivider;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.excluding_layout,
   * and its own children are reached through that binding.
   */
  @NonNull
  public final ExcludingChargesBinding excludingLayout;

  @NonNull
  public final LinearLayout hotelDetailPreloader;

  @NonNull
  public final RatingBar hotelRatingBar;

  @NonNull
  public final ImageView hotelImageView;

  @NonNull
  public final ImageView durationImageView;

  @NonNull
  public final LinearLayout fareBreakLayout;

  @NonNull
  public final LinearLayout fareBreakAndPayAtHotelLayout;

  @NonNull
  public final LinearLayout fareBreakUpLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final LinearLayout totalPayLayout;

  @NonNull
  public final LinearLayout reviewContainerLayout;

  @NonNull
  public final LinearLayout reviewContainerInnerLayout;

  @NonNull
  public final LinearLayout payAtHotelPaymentOptionContainer;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final LinearLayout reviewCheckInLayout;

  @NonNull
  public final LinearLayout reviewCheckOutLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView fareBreakupHeaderText;

  /**
   * Typed as BaseTextView because bind casts the tv_tax view to that class, so the layout must
   * declare that exact type or binding fails with ClassCastException.
   */
  @NonNull
  public final BaseTextView taxText;

  @NonNull
  public final TextView earnEcashText;

  @NonNull
  public final TextView hotelAddressText;

  @NonNull
  public final TextView checkInDateText;

  @NonNull
  public final TextView checkInTimeText;

  @NonNull
  public final TextView checkOutDateText;

  @NonNull
  public final TextView checkOutTimeText;

  @NonNull
  public final TextView hotelNameText;

  @NonNull
  public final TextView inclusionPoliciesText;

  @NonNull
  public final TextView noOfNightsText;

  @NonNull
  public final TextView noOfRoomsAndGuestsText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView roomTypeText;

  /**
   * Like promoCodeDivider below, this is a DividerBinding built from the view found under
   * view_divider_payment_option, not that view itself.
   */
  @NonNull
  public final DividerBinding paymentOptionDivider;

  @NonNull
  public final DividerBinding promoCodeDivider;

  @NonNull
  public final ImageView yatraSmartImageView;

  /**
   * Private and called only from bind, so every field is non-null once an instance exists; many
   * parameters share a type, so the argument order in bind must match this list exactly or views
   * would be stored under the wrong fields.
   */
  private HotelFinalReviewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomBarLayout,
      @NonNull LinearLayout earnEcashLayout, @NonNull View ecashDivider,
      @NonNull ExcludingChargesBinding excludingLayout,
      @NonNull LinearLayout hotelDetailPreloader, @NonNull RatingBar hotelRatingBar,
      @NonNull ImageView hotelImageView, @NonNull ImageView durationImageView,
      @NonNull LinearLayout fareBreakLayout, @NonNull LinearLayout fareBreakAndPayAtHotelLayout,
      @NonNull LinearLayout fareBreakUpLayout, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout promoCodeLayout, @NonNull LinearLayout totalPayLayout,
      @NonNull LinearLayout reviewContainerLayout, @NonNull LinearLayout reviewContainerInnerLayout,
      @NonNull LinearLayout payAtHotelPaymentOptionContainer, @NonNull PromoCodeView promoCodeView,
      @NonNull LinearLayout reviewCheckInLayout, @NonNull LinearLayout reviewCheckOutLayout,
      @NonNull ScrollView scrollView, @NonNull TextView fareBreakupHeaderText,
      @NonNull BaseTextView taxText, @NonNull TextView earnEcashText,
      @NonNull TextView hotelAddressText, @NonNull TextView checkInDateText,
      @NonNull TextView checkInTimeText, @NonNull TextView checkOutDateText,
      @NonNull TextView checkOutTimeText, @NonNull TextView hotelNameText,
      @NonNull TextView inclusionPoliciesText, @NonNull TextView noOfNightsText,
      @NonNull TextView noOfRoomsAndGuestsText, @NonNull TextView payText,
      @NonNull TextView payAmountText, @NonNull TextView roomTypeText,
      @NonNull DividerBinding paymentOptionDivider, @NonNull DividerBinding promoCodeDivider,
      @NonNull ImageView yatraSmartImageView) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.earnEcashLayout = earnEcashLayout;
    this.ecashDivider = ecashDivider;
    this.excludingLayout = excludingLayout;
    this.hotelDetailPreloader = hotelDetailPreloader;
    this.hotelRatingBar = hotelRatingBar;
    this.hotelImageView = hotelImageView;
    this.durationImageView = durationImageView;
    this.fareBreakLayout = fareBreakLayout;
    this.fareBreakAndPayAtHotelLayout = fareBreakAndPayAtHotelLayout;
    this.fareBreakUpLayout = fareBreakUpLayout;
    this.loadingLayout = loadingLayout;
    this.promoCodeLayout = promoCodeLayout;
    this.totalPayLayout = totalPayLayout;
    this.reviewContainerLayout = reviewContainerLayout;
    this.reviewContainerInnerLayout = reviewContainerInnerLayout;
    this.payAtHotelPaymentOptionContainer = payAtHotelPaymentOptionContainer;
    this.promoCodeView = promoCodeView;
    this.reviewCheckInLayout = reviewCheckInLayout;
    this.reviewCheckOutLayout = reviewCheckOutLayout;
    this.scrollView = scrollView;
    this.fareBreakupHeaderText = fareBreakupHeaderText;
    this.taxText = taxText;
    this.earnEcashText = earnEcashText;
    this.hotelAddressText = hotelAddressText;
    this.checkInDateText = checkInDateText;
    this.checkInTimeText = checkInTimeText;
    this.checkOutDateText = checkOutDateText;
    this.checkOutTimeText = checkOutTimeText;
    this.hotelNameText = hotelNameText;
    this.inclusionPoliciesText = inclusionPoliciesText;
    this.noOfNightsText = noOfNightsText;
    this.noOfRoomsAndGuestsText = noOfRoomsAndGuestsText;
    this.payText = payText;
    this.payAmountText = payAmountText;
    this.roomTypeText = roomTypeText;
    this.paymentOptionDivider = paymentOptionDivider;
    this.promoCodeDivider = promoCodeDivider;
    this.yatraSmartImageView = yatraSmartImageView;
  }

  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout as getRootView, only typed as View.
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static HotelFinalReviewBinding bind(@NonNull View view) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found; the error code after the labeled block reads it from here.
    int id;
    // Every null result breaks out to the error code below, skipping the remaining lookups and the
    // return. For example, if all views up to txt_pay are found but txt_pay_amount is missing, id
    // stays at R.id.txt_pay_amount and that is the ID reported.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing at
      // once.
      id = R.id.bottom_bar_layout;
      View bottomBarLayout = ViewBindings2.findChildViewById(view, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.earn_ecash_ll;
      LinearLayout earnEcashLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (earnEcashLayout == null) {
        break missingId;
      }

      id = R.id.ecash_divider;
      View ecashDivider = ViewBindings2.findChildViewById(view, id);
      if (ecashDivider == null) {
        break missingId;
      }

      id = R.id.excluding_layout;
      // Found as a plain View and handed to ExcludingChargesBinding.bind right away, so the nested
      // binding is built before the remaining lookups run, and any exception it raises surfaces
      // ahead of later missing IDs.
      View excludingLayout = ViewBindings2.findChildViewById(view, id);
      if (excludingLayout == null) {
        break missingId;
      }
      ExcludingChargesBinding bindingExcludingLayout = ExcludingChargesBinding.bind(excludingLayout);

      id = R.id.hotel_detail_preloader;
      LinearLayout hotelDetailPreloader = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (hotelDetailPreloader == null) {
        break missingId;
      }

      id = R.id.hotel_ratingbar;
      RatingBar hotelRatingBar = (RatingBar) ViewBindings2.findChildViewById(view, id);
      if (hotelRatingBar == null) {
        break missingId;
      }

      // The hotel image is looked up by the generic ID imageView, so the layout has to keep
      // exactly that ID for it to bind.
      id = R.id.imageView;
      ImageView hotelImageView = (ImageView) ViewBindings2.findChildViewById(view, id);
      if (hotelImageView == null) {
        break missingId;
      }

      id = R.id.img_view_duration;
      ImageView durationImageView = (ImageView) ViewBindings2.findChildViewById(view, id);
      if (durationImageView == null) {
        break missingId;
      }

      // IDs are matched exactly, case included, so mixed-case names such as layout_fare_Break and
      // layoutPromoCode must stay as the layout spells them.
      id = R.id.layout_fare_Break;
      LinearLayout fareBreakLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (fareBreakLayout == null) {
        break missingId;
      }

      id = R.id.layout_fare_break_and_payathotel;
      LinearLayout fareBreakAndPayAtHotelLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (fareBreakAndPayAtHotelLayout == null) {
        break missingId;
      }

      id = R.id.layout_fare_break_up;
      LinearLayout fareBreakUpLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (fareBreakUpLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout loadingLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.layoutPromoCode;
      LinearLayout promoCodeLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_total_pay;
      LinearLayout totalPayLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (totalPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_review_container;
      LinearLayout reviewContainerLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (reviewContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_review_container_inner;
      LinearLayout reviewContainerInnerLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (reviewContainerInnerLayout == null) {
        break missingId;
      }

      id = R.id.pay_at_hotel_payment_option_container;
      LinearLayout payAtHotelPaymentOptionContainer = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (payAtHotelPaymentOptionContainer == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      // The cast needs the view under promoCodeView to be a PromoCodeView; a different type fails
      // with ClassCastException rather than the missing-ID error.
      PromoCodeView promoCodeView = (PromoCodeView) ViewBindings2.findChildViewById(view, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.reviewCheckInLL;
      LinearLayout reviewCheckInLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (reviewCheckInLayout == null) {
        break missingId;
      }

      id = R.id.reviewCheckOutLL;
      LinearLayout reviewCheckOutLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (reviewCheckOutLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings2.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_fare_breakup_header;
      TextView fareBreakupHeaderText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (fareBreakupHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      BaseTextView taxText = (BaseTextView) ViewBindings2.findChildViewById(view, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.txt_earn_ecash;
      TextView earnEcashText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (earnEcashText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_address;
      TextView hotelAddressText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (hotelAddressText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_check_in_date;
      TextView checkInDateText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (checkInDateText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_check_in_time;
      TextView checkInTimeText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (checkInTimeText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_check_out_date;
      TextView checkOutDateText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (checkOutDateText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_check_out_time;
      TextView checkOutTimeText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (checkOutTimeText == null) {
        break missingId;
      }

      id = R.id.txt_hotel_name;
      TextView hotelNameText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (hotelNameText == null) {
        break missingId;
      }

      id = R.id.txt_inclusion_policies;
      TextView inclusionPoliciesText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (inclusionPoliciesText == null) {
        break missingId;
      }

      id = R.id.txt_no_of_Nights;
      TextView noOfNightsText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (noOfNightsText == null) {
        break missingId;
      }

      id = R.id.txt_no_of_rooms_and_guests;
      TextView noOfRoomsAndGuestsText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (noOfRoomsAndGuestsText == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      TextView payText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.txt_pay_amount;
      TextView payAmountText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (payAmountText == null) {
        break missingId;
      }

      id = R.id.txt_room_type;
      TextView roomTypeText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (roomTypeText == null) {
        break missingId;
      }

      id = R.id.view_divider_payment_option;
      // Same pattern as the excluding layout: the found view becomes the root of a DividerBinding,
      // and only that binding is stored.
      View viewDividerPaymentOption = ViewBindings2.findChildViewById(view, id);
      if (viewDividerPaymentOption == null) {
        break missingId;
      }
      DividerBinding bindingPaymentOptionDivider = DividerBinding.bind(viewDividerPaymentOption);

      id = R.id.view_divider_promo_code;
      // The promo code divider is bound by a separate DividerBinding.bind call on its own ID,
      // independent of the payment option divider above.
      View viewDividerPromoCode = ViewBindings2.findChildViewById(view, id);
      if (viewDividerPromoCode == null) {
        break missingId;
      }
      DividerBinding bindingPromoCodeDivider = DividerBinding.bind(viewDividerPromoCode);

      id = R.id.yatra_smart_layout;
      ImageView yatraSmartImageView = (ImageView) ViewBindings2.findChildViewById(view, id);
      if (yatraSmartImageView == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded; the root cast to RelativeLayout runs last, so
      // a root of another type fails with ClassCastException only after every ID was found.
      return new HotelFinalReviewBinding((RelativeLayout) view, bottomBarLayout, earnEcashLayout,
          ecashDivider, bindingExcludingLayout, hotelDetailPreloader, hotelRatingBar, hotelImageView,
          durationImageView, fareBreakLayout, fareBreakAndPayAtHotelLayout, fareBreakUpLayout,
          loadingLayout, promoCodeLayout, totalPayLayout, reviewContainerLayout,
          reviewContainerInnerLayout, payAtHotelPaymentOptionContainer, promoCodeView,
          reviewCheckInLayout, reviewCheckOutLayout, scrollView, fareBreakupHeaderText, taxText,
          earnEcashText, hotelAddressText, checkInDateText, checkInTimeText, checkOutDateText,
          checkOutTimeText, hotelNameText, inclusionPoliciesText, noOfNightsText,
          noOfRoomsAndGuestsText, payText, payAmountText, roomTypeText, bindingPaymentOptionDivider,
          bindingPromoCodeDivider, yatraSmartImageView);
    }
    // Converts the ID left in id into its package:type/entry resource name; a missing
    // txt_pay_amount, for instance, gives a message ending in id/txt_pay_amount.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelFinalReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelFinalReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the inflater returns the layout root itself, which bind
    // needs; when parent is non-null it still supplies layout params. Attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hotel_final_review_fragment, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout params derived
      // from parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }
}
