/*
 * Drives the final review screen of a hotel booking: it fills the stay summary from the hosting
 * activity's hotel details, then renders prices, promo codes, payment options and policies from a
 * review response that the host passes in through setReviewResponse. The expected order is
 * onActivityCreated, which binds views and shows a shimmer through populateHotelDetails, then
 * populateReviewData, which clears the shimmer and builds the priced content. Price changes come
 * from the promo view callbacks, from the pay-at-hotel option view and from an auto-applied promo.
 * All of them go through updateTotalPrice, which recomputes the payable amount, writes fare and
 * promo values to shared preferences and ends by calling renderFareBreakup. The selected payment
 * mode, the current promo code and the last net-off messages live in fields shared by these
 * callbacks, and analytics events are dispatched alongside the main actions.
 */
package com.zalritro.hotels.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.customviews.FareBreakupItemView;
import com.zalritro.appcommons.domains.FareBreakupItemPOJO;
import com.zalritro.appcommons.domains.FareBreakupItemPOJOBuilder;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.PromoResult;
import com.zalritro.appcommons.interfaces.NetOffListener;
import com.zalritro.appcommons.listeners.BottomBarListener;
import com.zalritro.appcommons.listeners.PromoAppliedListener;
import com.zalritro.appcommons.listeners.PromoEventListener;
import com.zalritro.appcommons.listeners.ResponseCallbackListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.DialogUtility;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.views.PromoCodeView;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelFinalReviewActivity;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.cards.PaymentOptionViewForPayAtHotel;
import com.zalritro.hotels.dialog.utils.Utils;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelReview;
import com.zalritro.hotels.domains.HotelReviewResponse;
import com.zalritro.login.domains.RoomRequestDetails;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.HotelTextFormatter;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.CommonDialogHelperView;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.appcommons.customviews.BaseTextView;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.HotelFareBreakup;
import com.zalritro.wearappcommon.domain.HotelFareDetails;
import com.zalritro.wearappcommon.domain.Messages;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the promo, bottom-bar, response and net-off listener interfaces so the promo view and
 * payment views can call back into this fragment; several of these callbacks have empty bodies and
 * do nothing here.
 */
public class HotelFinalReviewFragment extends Fragment implements PromoAppliedListener, BottomBarListener, ResponseCallbackListener, PromoEventListener, NetOffListener {

    /**
     * Static, so it can be reached as HotelFinalReviewFragment.promoCodeView, which is how
     * onPromoApplied uses it; onActivityCreated reassigns it whenever a view is created, so it
     * refers to the view of the most recently created instance.
     */
    public static PromoCodeView promoCodeView;
    /**
     * A single reused map for analytics; each dispatch clears it first, so keys from one event
     * never carry over into the next.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();
    private BaseTextView taxText;
    private View bottomBarLayout;
    private HotelDetails hotelDetails;
    /**
     * Set from the response in populateReviewData; onPromoApplied, handleGuaranteeType,
     * showInclusionsDialog and the proceed click read this field and rely on it having been set
     * there.
     */
    private HotelReview hotelReview = null;
    private HotelReviewResponse reviewResponse;
    private LinearLayout promoCodeLayout;
    private TextView fareBreakupHeader;
    private LinearLayout fareBreakupLayout;
    private LinearLayout preloaderLayout;
    /**
     * True when the review arrived with an auto-applied promo; handleGuaranteeType uses it to
     * re-apply that discount when the user has not picked a promo in the promo view.
     */
    private boolean hasPromoDiscount;
    private LinearLayout reviewContainerInner;
    private LinearLayout policyContainer;
    /**
     * Code currently counted as applied; an empty value means no promo, and renderFareBreakup then
     * clears the stored net-off message.
     */
    private String promoCode = "";
    private int numberOfRooms;
    private String roomType;
    /**
     * Read from the "RoomLeft" intent extra and used only in the proceed-click analytics.
     */
    private int roomsLeft;
    /**
     * Latest messages from a successful promo apply; renderFareBreakup falls back to them when the
     * review carries none, and showNetOffMessageDialog shows their adjusted fee text.
     */
    private Messages netOffMessages;
    private String lastPromoCode;
    private ScrollView scrollView;
    /**
     * Whether a pay-at-hotel style option is chosen; it decides which fare details are used for
     * totals, breakup, promo requests and analytics, and it turns off eCash redemption.
     */
    private boolean payAtHotelSelected = false;
    private String cancellationPolicyNote;
    /**
     * Elapsed-realtime timestamp of the last tap on the policy link, used to ignore a repeat tap
     * within one second.
     */
    private long lastPolicyClickTime;
    private LinearLayout lowestPriceLayout;
    private LinearLayout checkInLayout;
    private LinearLayout checkOutLayout;
    /**
     * Passes the option chosen in the pay-at-hotel view straight to handleGuaranteeType, which
     * switches the payment mode and recomputes prices.
     */
    private PaymentOptionViewForPayAtHotel.PaymentOptionSelectedListner paymentOptionListener = new PaymentOptionViewForPayAtHotel.PaymentOptionSelectedListner() {
        @Override
        public void onPaymentOptionSelected(GuaranteeType type) {
            handleGuaranteeType(type);
        }
    };
    /**
     * Promo list taken from the review; setPromoList reorders it in place so that the applied code
     * comes first.
     */
    private List<PromoResult> promoResults = null;

    /**
     * Shows the lowest-price guarantee banner only for non-HomeStay, domestic properties when the
     * remote config tag equals "1"; a missing tag, another value or a null property type hides it.
     * removeAllViews keeps a repeat call from stacking a second banner. lowestPriceLayout is
     * looked up in updateTotalPrice, so this method must run after that one.
     */
    private void showLowestPriceGuarantee() {
        String lowestpriceStatus = FirebaseRemoteConfigSingleton.getTag("lowest_price_guarantee_status");
        if (hotelDetails != null && hotelDetails.getPropertyType() != null &&
                !hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay") && !hotelDetails.isInternational() && !CommonUtils.isNullOrEmpty(lowestpriceStatus) && lowestpriceStatus.equalsIgnoreCase("1")) {
            lowestPriceLayout.removeAllViews();
            lowestPriceLayout.setVisibility(View.VISIBLE);
            // The info icon inside the banner opens the lowest-price policy, and the click handler
            // checks for a live activity before doing so.
            View layout = View.inflate(getActivity(), R.layout.lowest_price_gurantee_view, null);
            ImageView lowestPriceInfo = (ImageView) layout.findViewById(R.id.iv_lowest_price_info);
            lowestPriceInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        HotelCommonUtils.showLowestPricePolicy(getActivity());
                    }
                }
            });
            lowestPriceLayout.addView(layout);
        } else {
            lowestPriceLayout.setVisibility(View.GONE);
        }
        scrollView.invalidate();
    }

    /**
     * Shows the eCash the user will earn: the review's earn value, plus the rounded promo amount
     * when the promo pays out as ECASH. Example: earn "150" with an ECASH promo of 49.6 gives 150
     * + 50 = 200, shown after a rupee sign and stored in preferences. An empty or "0" earn value
     * hides the row. A non-numeric value or an unset review throws, and the catch only logs it.
     */
    private void updateEcashEarning(float ecashApplied, String promoValueType) {
        try {
            if (hotelReview.getEarnECash().length() > 0 && !hotelReview.getEarnECash().equalsIgnoreCase("0")) {
                String ecashFinalValue = hotelReview.getEarnECash();
                if ((promoValueType.equalsIgnoreCase("ECASH") && ecashFinalValue.length() > 0)) {
                    int totalEcash = Integer.parseInt(hotelReview.getEarnECash()) + Math.round(ecashApplied);
                    ecashFinalValue = String.valueOf(totalEcash);
                } else {
                    ecashFinalValue = hotelReview.getEarnECash();
                }
                ((TextView) getView().findViewById(R.id.txt_earn_ecash)).setText("\u20b9" + ecashFinalValue);

                // Spoken text for the row joins the words and the amount without spaces around the
                // number.
                getView().findViewById(R.id.earn_ecash_ll).setContentDescription(("you Earn" + ecashFinalValue + "e Cash"));

                // Stored under the eCash preference key so the final earn figure is available
                // outside this view.
                HotelSharedPreferenceUtils.storeFareDetails("com.zalritro.toolkit.pref_ecash_key", ecashFinalValue, getActivity());

            } else {
                getView().findViewById(R.id.earn_ecash_ll).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Builds one policy block: a bold light heading followed by one ticked row per item, all
     * appended to the inner review container. An empty item list still produces the heading alone.
     */
    private void addPolicyGroup(List<String> items, String headerText, String description) {
        // Inflated with policyContainer as parent but not attached to it; the group is added to
        // reviewContainerInner at the end.
        LinearLayout mainGroup = (LinearLayout) LayoutInflater.from(getContext()).inflate(com.zalritro.appcommons.R.layout.hotel_dialog_parent, policyContainer, false);

        TextView heading = new TextView(getContext());
        heading.setText(headerText);
        heading.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));
        heading.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_medium_color));
        mainGroup.addView(heading);

        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.policy_item_with_tick, mainGroup, false);
            tv.setText(item);
            mainGroup.addView(tv);
        }


        reviewContainerInner.addView(mainGroup);
    }

    /**
     * Reveals the bottom bar and the fare section and hides the loading layout. Only agency
     * bookings get the pay-at-hotel option view, built with paymentOptionListener so that a choice
     * reaches handleGuaranteeType. Otherwise the option container and its divider are hidden,
     * whatever populateReviewData set from isShowPayNow.
     */
    private void setupPaymentOptions() {
        bottomBarLayout = getView().findViewById(R.id.bottom_bar_layout);
        bottomBarLayout.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.layout_loading).setVisibility(View.GONE);
        getView().findViewById(R.id.layout_fare_break_and_payathotel).setVisibility(View.VISIBLE);

        if (HotelSharedPreferenceUtils.getIsAgencyForHotel(getActivity())) {
            LinearLayout container = (LinearLayout) getView().findViewById(R.id.pay_at_hotel_payment_option_container);
            PaymentOptionViewForPayAtHotel paymentView = new PaymentOptionViewForPayAtHotel(getContext(), paymentOptionListener, hotelReview);
            container.addView(paymentView);
        } else {
            ((LinearLayout) getView().findViewById(R.id.pay_at_hotel_payment_option_container)).setVisibility(View.GONE);
            getView().findViewById(R.id.view_divider_payment_option).setVisibility(View.GONE);
        }
    }

    /**
     * Collects booking details for the proceed-button event. The inner try lets a missing address,
     * image, room list or auto-applied promo end that block early while the fare total is still
     * added and dispatched; only a failure while reading fare details drops the whole event.
     */
    private void trackProceedClick() {
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "hotels");
            analyticsParams.put("activity_name", "HotelReviewActivity");
            if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                analyticsParams.put("method_name", "Hotels Home Stay Review Proceed Btn Click");
            } else {
                analyticsParams.put("method_name", "Hotel Review Proceed Btn Click");
            }
            try {
                String checkInTime = hotelReview.getCheckInDate();
                String checkOutTime = hotelReview.getCheckOutDate();
                analyticsParams.put("Location", hotelDetails.getAddress().getLocation());
                analyticsParams.put("hotel type", CommonUtils.isHotelInternational(requireContext()) ? "INT" : "DOM");
                analyticsParams.put("checkInDateEpoch", CommonUtils.covertHotelDateAndTimeIntoEpochTime(checkInTime));
                analyticsParams.put("checkOutDateEpoch", CommonUtils.covertHotelDateAndTimeIntoEpochTime(checkOutTime));
                analyticsParams.put("no of night", hotelReview.getNoOfDays());
                analyticsParams.put("Area", hotelDetails.getAddress().getArea());
                analyticsParams.put("hotel id", hotelReview.getHotelId());
                analyticsParams.put("promo code", promoCode);
                analyticsParams.put("number of room", numberOfRooms);
                // An empty image list throws here, so the remaining fields of the inner block are
                // skipped.
                analyticsParams.put("image", hotelDetails.getImageList().get(0).getImageUrl());
                analyticsParams.put("hotel name", hotelDetails.getHotelName());
                analyticsParams.put("No of rooms left", roomsLeft);
                analyticsParams.put("Room Type", roomType);
                analyticsParams.put("discount", SharedPreferenceUtils.getPromoDiscount(requireContext()));
                List<RoomRequestDetails> roomRequestDetailsList = hotelDetails.getRoomRequest();
                HashMap<String, Integer> roomInfo = new HashMap<>();
                // Flattens each room into two keys. Example: room 0 with 2 adults and a null child
                // count gives "Room[0]Adult Count" = 2 and "Room[0]Child Count" = 0.
                for (int i = 0; i < roomRequestDetailsList.size(); i++) {
                    roomInfo.put("Room[" + i + "]Adult Count", roomRequestDetailsList.get(i).getNoOfAdults());
                    Integer children = roomRequestDetailsList.get(i).getNoOfChildren();
                    if (children == null) {
                        children = 0;
                    }
                    roomInfo.put("Room[" + i + "]Child Count", children);
                    int adults = roomRequestDetailsList.get(i).getNoOfAdults();
                    int childCount = children.intValue();
                }

                analyticsParams.put("param5", roomInfo);
                // Throws into the inner catch when the review has no auto-applied promo; the room
                // info is already in the map by then.
                SharedPreferenceUtils.storePromoCodeHotel(requireContext(), hotelReview.getHotelPromoCodeDiscount().getPromoCode());

            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            // Pay-at-hotel fares replace prepay ones when that mode is selected. The reported
            // total subtracts the stored promo discount, e.g. a total of 5000 with a stored
            // discount of 400 gives 4600.
            HotelFareDetails hotelFareDetails = hotelReview.getHotelFareDetailForPrePay();
            if (payAtHotelSelected) {
                hotelFareDetails = hotelReview.getHotelFareDetailForPayAtHotel();
            }

            analyticsParams.put("param1", hotelFareDetails.getTotal().getFmtAmount());
            analyticsParams.put("total", hotelFareDetails.getTotal().getAmount() - SharedPreferenceUtils.getPromoDiscount(requireContext()));
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Runs from the dialog's show listener, once its views exist. It recolours the positive button
     * and makes the platform title view focusable and marked as a heading. The title id is
     * resolved by name in the android package, and a zero id or a missing view skips that step.
     * Before API 28, where setAccessibilityHeading is not available, a fixed content description
     * is set instead.
     */
    private void styleDialogTitle(Dialog dialog, DialogInterface dialogInterface) {
        Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.yatra_blue_dark));
        }
        int alertTitleId = requireContext().getResources().getIdentifier("alertTitle", "id", "android");
        if (alertTitleId > 0) {
            TextView alertTitle = (TextView) dialog.findViewById(alertTitleId);
            if (alertTitle != null) {
                alertTitle.setFocusable(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    alertTitle.setAccessibilityHeading(true);
                } else {
                    alertTitle.setContentDescription("Inclusions & Policy");
                }
            }
        }
    }

    /**
     * Recomputes the payable amount for the selected payment mode. A non-ECASH promo is rounded
     * and subtracted; an ECASH promo is left out here because updateEcashEarning adds it to
     * earnings. Redeemable eCash applies only to prepay and is capped at the total. Example: total
     * 5000, CASH promo 400.4 and eCash 700 give 4600 and then 3900 shown; with a total of 500 the
     * eCash is capped to 500 and 0 is shown. Returns without changes when there is no response or
     * no fare details.
     */
    private void updateTotalPrice(float promoDiscount, String promoValueType) {
        if (reviewResponse != null && reviewResponse.getHotelReview() != null) {
            // This local review comes from the response and hides the field of the same name
            // within this method.
            HotelReview hotelReview = reviewResponse.getHotelReview();
            HotelFareDetails hotelFareDetails = HotelCommonUtils.getHotelFareDetailForSelectedOption(hotelReview.getHotelFareDetails(), payAtHotelSelected);

            float totalAmount = 0;
            if (hotelFareDetails == null) {
                return;
            }

            if (promoDiscount > 0 && !promoValueType.equalsIgnoreCase("ECASH")) {
                totalAmount = hotelFareDetails.getTotal().getAmount() - Math.round(promoDiscount);
            } else {
                totalAmount = hotelFareDetails.getTotal().getAmount();
            }
            // Pay-at-hotel never redeems eCash, so the redeemable amount is forced to 0 in that
            // mode.
            float ecashToBeRedeemed = !payAtHotelSelected ? hotelReview.getTotalReviewPrice().getEcashDiscount() : 0;
            // Cap so the payable amount cannot go below zero, e.g. total 300 and eCash 450 give a
            // redeemed amount of 300.
            ecashToBeRedeemed = totalAmount < ecashToBeRedeemed ? totalAmount : ecashToBeRedeemed;
            LinearLayout totalPayLayout = getView().findViewById(R.id.layout_total_pay);
            ((TextView) totalPayLayout.findViewById(R.id.txt_pay)).setText(hotelFareDetails.getTotal().getDesc());
            ((TextView) totalPayLayout.findViewById(R.id.txt_pay_amount)).setText(TextFormatter.formatPriceText(totalAmount - ecashToBeRedeemed, getActivity()));
            ((TextView) getView().findViewById(R.id.txt_total_price)).setText(TextFormatter.formatPriceText(totalAmount - ecashToBeRedeemed, getActivity()));
            getView().findViewById(R.id.layout_total_pay).setContentDescription(hotelFareDetails.getTotal().getDesc() + " " + TextFormatter.formatPriceText(totalAmount - ecashToBeRedeemed, getActivity()));

            // Index 1 holds a pay-now row from an earlier call; removing it first keeps repeated
            // recalculations from stacking rows.
            if (totalPayLayout.getChildCount() > 1) {
                totalPayLayout.removeViewAt(1);
            }

            // Only pay-at-hotel fares show a separate pay-now amount, inserted right after the
            // total row at index 1.
            if (payAtHotelSelected) {
                if (hotelFareDetails.getPayNow() != null) {
                    FareBreakupItemPOJO fareBreakupItemPOJO = new FareBreakupItemPOJOBuilder()
                            .setLabel(hotelFareDetails.getPayNow().getDesc())
                            .setAmount(TextFormatter.formatPriceText(hotelFareDetails.getPayNow().getAmount(), getActivity()))
                            .setIsDividerToBeShownBefore(false)
                            .setIsToBeShownInBold(false)
                            .createFareBreakupItemPOJO();

                    FareBreakupItemView fareBreakupItemView = new FareBreakupItemView(getActivity(), fareBreakupItemPOJO, this);
                    totalPayLayout.addView(fareBreakupItemView, 1);
                }
            }

            totalPayLayout.invalidate();

            // Looked up here rather than in onActivityCreated, so showLowestPriceGuarantee depends
            // on this method having reached this point first.
            lowestPriceLayout = (LinearLayout) getView().findViewById(R.id.layout_lowest_price);

            SharedPreferenceUtils.storePromoCodeData(promoDiscount, promoValueType, getActivity(), promoCode);

            HotelSharedPreferenceUtils.storeEcashForSlashPricing((int) ecashToBeRedeemed, getActivity());

            // Under pay-at-hotel with GUARANTEE_REQUIRED or BOOK_AT_1, a fixed 1 is stored as the
            // price with promo instead of the computed total. Every other case stores totalAmount,
            // which is the total before eCash is taken off.
            if (payAtHotelSelected && GuaranteeType.getGuaranteeTypeBasedOnList(hotelReview.getGuaranteeItems()) == GuaranteeType.GUARANTEE_REQUIRED) {
                SharedPreferenceForPayment.storeHotelPriceWithPromoCode(1f, getActivity());
            } else if (payAtHotelSelected && GuaranteeType.getGuaranteeTypeBasedOnList(hotelReview.getGuaranteeItems()) == GuaranteeType.BOOK_AT_1) {
                SharedPreferenceForPayment.storeHotelPriceWithPromoCode(1f, getActivity());
            } else {
                SharedPreferenceForPayment.storeHotelPriceWithPromoCode(totalAmount, getActivity());
            }

            // Values are stored as truncated ints, e.g. a discount of 400.7 is saved as "400". The
            // convenience fee key is reset to empty on every recalculation.
            HotelSharedPreferenceUtils.storeFareDetails("com.zalritro.toolkit.promo_disc", String.valueOf((int) promoDiscount), getContext());
            HotelSharedPreferenceUtils.storeFareDetails("com.zalritro.toolkit.pref_conv_fee", "", getContext());
            HotelSharedPreferenceUtils.storeFareDetails("com.zalritro.toolkit.pref_total_disc", String.valueOf((int) ecashToBeRedeemed), getContext());


            // The breakup is rebuilt last and reads its fare details from shared preferences, not
            // from hotelFareDetails above.
            renderFareBreakup(hotelReview, promoDiscount, promoValueType, ecashToBeRedeemed);
        }
    }

    /**
     * Applies a payment-option choice. PAY_AT_HOTEL and DEPOSIT_REQUIRED drop any promo through
     * onBottomBarPriceChange and hide the promo section. Every other type re-applies the review's
     * own promo at its cash value when one came with the review and the promo view has nothing
     * selected; otherwise it asks the promo view to recompute. The promo section is then shown.
     * BOOK_AT_1 and GUARANTEE_REQUIRED count as pay-at-hotel, and any remaining type counts as
     * prepay.
     */
    private void handleGuaranteeType(GuaranteeType guaranteeType) {
        if (guaranteeType == GuaranteeType.PAY_AT_HOTEL || guaranteeType == GuaranteeType.DEPOSIT_REQUIRED) {
            payAtHotelSelected = true;
            // The flag is set before this call so that the reset totals are taken from the
            // pay-at-hotel fares.
            onBottomBarPriceChange();
            promoCodeLayout.setVisibility(View.GONE);
            getView().findViewById(R.id.view_divider_promo_code).setVisibility(View.GONE);
        } else if (guaranteeType == GuaranteeType.BOOK_AT_1 || guaranteeType == GuaranteeType.GUARANTEE_REQUIRED) {
            payAtHotelSelected = true;
            if (hasPromoDiscount && promoCodeView.isPromoNotSelected()) {
                int discount = hotelReview.getHotelPromoCodeDiscount().getDiscount();
                promoCode = hotelReview.getHotelPromoCodeDiscount().getPromoCode();
                // Passed as CASH so the auto-applied discount is subtracted from the total, with
                // no extra eCash earned.
                updateTotalPrice(discount, "CASH");
                updateEcashEarning(0, "");
            } else {
                promoCodeView.notifyPriceChange();
            }
            promoCodeLayout.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.view_divider_promo_code).setVisibility(View.VISIBLE);
        } else {
            payAtHotelSelected = false;
            if (hasPromoDiscount && promoCodeView.isPromoNotSelected()) {
                int discount = hotelReview.getHotelPromoCodeDiscount().getDiscount();
                promoCode = hotelReview.getHotelPromoCodeDiscount().getPromoCode();
                updateTotalPrice(discount, "CASH");
                updateEcashEarning(0, "");
            } else {
                promoCodeView.notifyPriceChange();
            }
            promoCodeLayout.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.view_divider_promo_code).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs an analytics event for a promo apply, with the code as both the click text and the code
     * name. Market is "dom" for country code IN and "int" for any other code, and it is left out
     * when the address or the code is missing.
     */
    private void trackApplyPromoClick(String promoCode, String buttonName) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android" + "|" + "B2C" + "|" + "Flight" + "|" + HotelService.getHotelTenant(requireContext()) + "|" + "HotelFinalReviewFragment");
        bundle.putString("previous_screen_name", "HotelSelectRoomActivity");
        bundle.putString("screen_type", "HotelFinalReviewFragment");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));

        if (hotelDetails.getAddress() != null && hotelDetails.getAddress().getCountryCode() != null) {
            bundle.putString("market", hotelDetails.getAddress().getCountryCode().equalsIgnoreCase("IN") ? "dom" : "int");
        }
        bundle.putString("lob", "hotels");
        bundle.putString("click_text", promoCode);
        bundle.putString("cta_type", buttonName);
        bundle.putString("code_name", promoCode);
        AnalyticsTracker.Companion.getInstance().logCustomEvent(requireContext(), "apply_promo_click", bundle);

    }

    /**
     * Sends a promo-apply action with the code, adding a choose event when the code came from the
     * offered list, and stores the code in preferences. Nothing is sent when the host activity is
     * gone; a host of another type makes the cast throw, which is only logged.
     */
    private void trackPromoApplyOmniture(boolean isAvailablePromoSelected, String promoCode) {
        try {
            HotelFinalReviewActivity activity = (HotelFinalReviewActivity) getActivity();
            if (activity != null) {
                OmniturePOJO omniturePOJO = activity.buildOmniturePojo();
                HashMap<String, String> trackMap = new HashMap<>();
                if (isAvailablePromoSelected) {
                    trackMap.put("adobe.event.ddchoose", "1");
                }
                trackMap.put("adobe.event.promoapply", "1");
                trackMap.put("adobe.promo.promocode", promoCode);
                omniturePOJO.setMap(trackMap);
                omniturePOJO.setActionName("promo code apply");
                com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
                HotelSharedPreferenceUtils.storePromoCode(promoCode, getContext());
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Reports a success or failure status action for the code; any error is logged and otherwise
     * ignored.
     */
    private void trackPromoStatusOmniture(String promoCode, boolean promoApplied) {
        try {
            HotelFinalReviewActivity activity = (HotelFinalReviewActivity) getActivity();
            if (activity != null) {
                OmniturePOJO omniturePOJO = activity.buildOmniturePojo();
                HashMap<String, String> trackMap = new HashMap<>();
                if (promoApplied) {
                    trackMap.put("adobe.event.promosuccess", "1");
                } else {
                    trackMap.put("adobe.event.promofailure", "1");
                }
                trackMap.put("adobe.promo.promocode", promoCode);
                omniturePOJO.setMap(trackMap);
                omniturePOJO.setActionName("promo code status");
                com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Rebuilds the fare breakup from the stored fare details for the selected mode. It adds a base
     * row from the first sub-breakup entry, then a collapsible Discounts row and a bold Subtotal
     * when any discount exists, then one row per tax item. The discount adds up the non-ECASH
     * promo, prepay eCash and the second sub-breakup entry, and each addition truncates to an int.
     * Example: base 5000, promo 400, eCash 300 and a hotel discount of 250 give Discounts -950 and
     * Subtotal 4050. Taxes follow the subtotal and are not added into it.
     */
    public void renderFareBreakup(HotelReview review, float promoDiscount, String promoValueType, float ecashAmount) {

        // Charges excluded from the price are shown in their own section whenever the review lists
        // them.
        if (review.getExtraCharges() != null && review.getExtraCharges().getBreakdown() != null) {
            CommonDialogHelperView.showExcludingPricesLayout(review.getExtraCharges().getBreakdown().getExcluded(), getView(), true, true);
        }
        if (fareBreakupLayout != null) {
            fareBreakupLayout.removeAllViews();
        }

        // Read from shared preferences, so the breakup shows the stored details for the selected
        // mode.
        HotelFareDetails fareDetailsSPFor = HotelCommonUtils.getHotelFareDetailForSelectedOption(HotelSharedPreferenceUtils.getFareDetails(getActivity()), payAtHotelSelected);

        // The old rows were already removed above, so without stored fare details the breakup
        // stays empty.
        if (fareDetailsSPFor == null) {
            return;
        }


        List<FareBreakupItemPOJO> fareBreakupItemPOJOS = new ArrayList<>();
        fareBreakupHeader.setText(fareDetailsSPFor.getHeader());
        int totalAmount = 0;
        List<HotelFareBreakup> okFareBrks = fareDetailsSPFor.getSubFareBreakup();
        if (okFareBrks != null && okFareBrks.size() > 0) {
            // The first sub-breakup entry is treated as the base fare, and it is the only amount
            // that goes into totalAmount.
            HotelFareBreakup base = okFareBrks.get(0);
            HashMap<String, String> baseInfo = new HashMap<String, String>();
            baseInfo.put(base.getDesc(), base.getAmount() + "");
            totalAmount += base.getAmount();
            FareBreakupItemPOJO baseFareBreakup = new FareBreakupItemPOJOBuilder()
                    .setLabel(base.getDesc())
                    .setFareInfoList(base.getInfoList())
                    .setAmount(TextFormatter.formatPriceText(base.getAmount(), getActivity()))
                    .createFareBreakupItemPOJO();
            fareBreakupItemPOJOS.add(baseFareBreakup);
        }

        //Discount
        int discount = 0;

        // The ECASH type is skipped here for the same reason as in updateTotalPrice: that value is
        // earned, not deducted.
        if (promoDiscount > 0 && !promoValueType.equalsIgnoreCase("ECASH")) {
            discount += promoDiscount;
        }

        //Ecash
        if (!payAtHotelSelected) {
            if (ecashAmount > 0) {
                discount += ecashAmount;
            }
        }
        //Hotel Discounts
        if (okFareBrks != null && okFareBrks.size() > 1) {
            HotelFareBreakup hfb = okFareBrks.get(1);
            discount += hfb.getAmount();
        }
        // Marks the Discounts row for net-off display. Each path below also writes the stored
        // message, clearing it when no source applies, so a message from an earlier promo is not
        // left behind.
        boolean isApplicableForNetOff = false;
        if (TextUtils.isEmpty(promoCode)) { // Net off applies only once a promo code is set
            HotelSharedPreferenceUtils.storeNetOffMessage("", getContext());
        } else {
            if (review.getMessages() != null && !TextUtils.isEmpty(review.getMessages().getAdjustedConvFeeAndTax())) { // Review response messages take precedence
                isApplicableForNetOff = true;
                netOffMessages = review.getMessages();
                HotelSharedPreferenceUtils.storeNetOffMessage(review.getMessages().getAdjustedConvFeeAndTax(), getContext());
            } else if (!TextUtils.isEmpty(promoCode) && netOffMessages != null && !TextUtils.isEmpty(netOffMessages.getAdjustedConvFeeAndTax())) { // Falls back to the last stored net off messages
                isApplicableForNetOff = true;
                HotelSharedPreferenceUtils.storeNetOffMessage(netOffMessages.getAdjustedConvFeeAndTax(), getContext());
            } else {
                HotelSharedPreferenceUtils.storeNetOffMessage("", getContext());
            }
        }
        // With nothing discounted no Discounts or Subtotal rows are added; a base of 5000 with no
        // promo, eCash or hotel discount shows only the base and the tax rows.
        if (discount > 0) {

            int subTotal = totalAmount - discount;
            List<HashMap<String, String>> discountChilds = new ArrayList<HashMap<String, String>>();
            if (promoDiscount > 0 && !promoValueType.equalsIgnoreCase("ECASH")) {
                HashMap<String, String> promoDiscountMap = new HashMap<String, String>();
                // Child amounts are shown as negatives and serve only for display; the Discounts
                // total is the summed int above, not a sum of these rows.
                promoDiscountMap.put("Yatra Promo Offer", "-" + TextFormatter.formatPriceText(promoDiscount, getActivity()));
                discountChilds.add(promoDiscountMap);
            }

            if (!payAtHotelSelected) {
                if (ecashAmount > 0) {
                    HashMap<String, String> promoDiscountMap = new HashMap<String, String>();
                    promoDiscountMap.put("eCash Redeemed", "-" + TextFormatter.formatPriceText(ecashAmount, getActivity()));
                    discountChilds.add(promoDiscountMap);
                }
            }
            if (okFareBrks != null && okFareBrks.size() > 1) {
                HotelFareBreakup promoBreakup = okFareBrks.get(1);
                for (HotelFareBreakup childBrkp : promoBreakup.getBreakup()) {
                    HashMap<String, String> discountMap = new HashMap<String, String>();
                    discountMap.put(childBrkp.getDesc(),
                            "-" + TextFormatter.formatPriceText(childBrkp.getAmount(), getActivity()));
                    discountChilds.add(discountMap);
                }
            }
            FareBreakupItemPOJO discountBreakup = new FareBreakupItemPOJOBuilder()
                    .setLabel("Discounts")
                    .setAmount("-" + TextFormatter.formatPriceText(discount, getActivity()))
                    .setIsExpandable(true)
                    .setExpandableList(discountChilds)
                    .setNetOffEnabled(isApplicableForNetOff)
                    .createFareBreakupItemPOJO();
            fareBreakupItemPOJOS.add(discountBreakup);

            FareBreakupItemPOJO subTotalBrk = new FareBreakupItemPOJOBuilder()
                    .setLabel("Subtotal")
                    .setAmount(TextFormatter.formatPriceText(subTotal, getActivity()))
                    .setIsDividerToBeShownBefore(true)
                    .setIsToBeShownInBold(true)
                    .createFareBreakupItemPOJO();
            fareBreakupItemPOJOS.add(subTotalBrk);
        }

        // Each tax item becomes its own row. Its children are shown as plain truncated integers
        // without price formatting, e.g. 118.9 shows as "118". The "Convenience Fees & Taxes" item
        // is not expandable even when it has children.
        List<HotelFareBreakup> taxBrks = fareDetailsSPFor.getTaxBreakup();
        if (taxBrks != null) {
            for (HotelFareBreakup brkup : taxBrks) {
                boolean isExpandable = brkup.getBreakup() != null && brkup.getBreakup().size() > 0
                        && !brkup.getDesc().equals("Convenience Fees & Taxes");
                List<HashMap<String, String>> childs = new ArrayList<HashMap<String, String>>();
                List<HotelFareBreakup> breakupSub = brkup.getBreakup();
                if (breakupSub != null) {
                    for (HotelFareBreakup fareChildBreakup : breakupSub) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(fareChildBreakup.getDesc(), "" + (int) fareChildBreakup.getAmount());
                        childs.add(map);
                    }
                }
                // The amount of the hotelKFC node is stored, truncated, in preferences.
                if (brkup.getNode().equalsIgnoreCase("hotelKFC")) {
                    HotelSharedPreferenceUtils.storeHotelKFCAmount(getActivity(), (int) brkup.getAmount());
                }
                FareBreakupItemPOJO taxBreakUP = new FareBreakupItemPOJOBuilder()
                        .setLabel(brkup.getDesc())
                        .setAmount(TextFormatter.formatPriceText(brkup.getAmount(), getActivity()))
                        .setIsExpandable(isExpandable)
                        .setFareInfoList(brkup.getInfoList())
                        .setExpandableList(childs)
                        .createFareBreakupItemPOJO();
                fareBreakupItemPOJOS.add(taxBreakUP);
            }
        }

        // Each POJO becomes a row view, and each of its expandable maps becomes a child row in
        // that view's expandable container.
        for (FareBreakupItemPOJO fareBreakupItemPOJO : fareBreakupItemPOJOS) {
            FareBreakupItemView fareBreakupItemView = new FareBreakupItemView(getActivity(), fareBreakupItemPOJO, this);
            if (fareBreakupItemPOJO.getExpandableList() != null && fareBreakupItemPOJO.getExpandableList().size() > 0) {
                LinearLayout expandContainer = fareBreakupItemView.getLlExpandableContainer();
                for (HashMap<String, String> expandableList : fareBreakupItemPOJO.getExpandableList()) {
                    // Each map is built with one entry, so both loops end on that entry's key and
                    // value; a map with several entries would give only the last key in its
                    // iteration order, together with that key's value.
                    String descText = "";
                    for (String desc : expandableList.keySet()) {
                        descText = desc;
                    }
                    String amountText = "";
                    for (String amount : expandableList.keySet()) {
                        amountText = expandableList.get(amount);
                    }
                    FareBreakupItemPOJO breakupItemPOJO = new FareBreakupItemPOJOBuilder()
                            .setLabel(descText)
                            .setAmount(amountText)
                            .createFareBreakupItemPOJO();
                    FareBreakupItemView breakupItemView = new FareBreakupItemView(getActivity(), breakupItemPOJO, this);
                    expandContainer.addView(breakupItemView);
                }
            }
            fareBreakupLayout.addView(fareBreakupItemView);
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user must press OK, which returns to search
     * results with FLAG_ACTIVITY_CLEAR_TOP and finishes the hosting activity.
     */
    public void showPayNowDisabledDialog(String title, String payNowDisabledCustomMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(payNowDisabledCustomMessage);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), HotelSearchResultsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds the Inclusions & Policy dialog from the response review: inclusions, check-in and
     * check-out times, the address (HomeStay format for homestays) and cancellation terms.
     * Structured penalties take precedence over plain policy lines, and only the first penalty row
     * carries the section heading. The note below is read from the hotelReview field and kept in
     * cancellationPolicyNote, so a later review without a note still shows the last one.
     */
    public void showInclusionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Inclusions & Policy");

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View amenitiesView = layoutInflater.inflate(R.layout.row_amenities_layout, null);
        LinearLayout amenityLayout = amenitiesView.findViewById(R.id.layout_amenities);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins here are raw pixels, not density-independent units.
        layoutParams.setMargins(0, 16, 0, 0);
        amenityLayout.setLayoutParams(layoutParams);
        if (reviewResponse.getHotelReview() != null) {
            HotelReview hotelReview = reviewResponse.getHotelReview();
            String inclusionTxt = "";
            // Inclusions are joined one per line with no trailing newline, e.g. two items become
            // two lines.
            if (hotelReview.getInclusionsArrayList() != null && hotelReview.getInclusionsArrayList().size() > 0) {
                for (int i = 0; i < hotelReview.getInclusionsArrayList().size(); i++) {
                    if (i == hotelReview.getInclusionsArrayList().size() - 1) {
                        inclusionTxt += hotelReview.getInclusionsArrayList().get(i);
                    } else {
                        inclusionTxt += hotelReview.getInclusionsArrayList().get(i) + "\n";
                    }
                }
                amenityLayout.addView(createPolicyRow(getString(R.string.new_hotel_review_inclusion_txt), inclusionTxt));
            }

            String checkInAndCheckOutTxt = "";
            if (hotelReview.getCheckInTime() != null && !hotelReview.getCheckInTime().isEmpty()) {
                // Either time alone still produces text; with only a checkout time the text starts
                // with a space.
                checkInAndCheckOutTxt = "Checkin Time " + formatTimeOrEmpty(hotelReview.getCheckInTime());
            }

            if (hotelReview.getCheckOutTime() != null && !hotelReview.getCheckOutTime().isEmpty()) {
                checkInAndCheckOutTxt += " Checkout Time " + formatTimeOrEmpty(hotelReview.getCheckOutTime());
            }

            if (!checkInAndCheckOutTxt.isEmpty()) {
                amenityLayout.addView(createPolicyRow(getString(R.string.new_hotel_review_check_in_and_check_out_txt), checkInAndCheckOutTxt));
            }


            if (hotelReview.getAddress() != null) {
                if (this.hotelDetails != null && this.hotelDetails.getPropertyType() != null && this.hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                    String address = HotelTextFormatter.formatHotelAddressText(hotelReview.getAddress(), true);
                    amenityLayout.addView(createPolicyRow(getString(R.string.new_hotel_review_homestay_address_txt), address));
                } else {
                    String address = HotelTextFormatter.formatHotelAddressText(hotelReview.getAddress(), false);
                    amenityLayout.addView(createPolicyRow(getString(R.string.new_hotel_review_hotel_address_txt), address));
                }
            }

            String cancellationPolicy = "";
            // A non-empty penalty list means the plain cancellation policy lines are not shown at
            // all.
            if (hotelReview.getCancellationPenalty() != null && hotelReview.getCancellationPenalty().size() > 0) {
                for (int i = 0; i < hotelReview.getCancellationPenalty().size(); i++) {
                    String date = hotelReview.getCancellationPenalty().get(i).getDate();
                    String fee = hotelReview.getCancellationPenalty().get(i).getFee();
                    if (i == 0) {
                        amenityLayout.addView(createCancellationRow(getString(R.string.new_hotel_review_Cancellation_policy_txt), date, fee));
                    } else {
                        amenityLayout.addView(createCancellationRow("", date, fee));
                    }
                }
            } else {
                if (hotelReview.getCancellationPolicyArrayList() != null && hotelReview.getCancellationPolicyArrayList().size() > 0) {
                    for (int i = 0; i < hotelReview.getCancellationPolicyArrayList().size(); i++) {
                        if (i == hotelReview.getCancellationPolicyArrayList().size() - 1) {
                            cancellationPolicy += hotelReview.getCancellationPolicyArrayList().get(i);

                        } else {
                            cancellationPolicy += hotelReview.getCancellationPolicyArrayList().get(i) + "\n";
                        }
                    }
                    amenityLayout.addView(createPolicyRow(getString(R.string.new_hotel_review_Cancellation_policy_txt), cancellationPolicy));
                }
            }
        }
        // Reads the field, since the local review above is out of scope here.
        if (hotelReview.getCancellationPolicyNote() != null) {
            cancellationPolicyNote = hotelReview.getCancellationPolicyNote();
        }
        TextView additionalText = amenitiesView.findViewById(R.id.additionalText);
        additionalText.setVisibility(View.GONE);
        if (!CommonUtils.isNullOrEmpty(cancellationPolicyNote)) {
            additionalText.setVisibility(View.VISIBLE);
            additionalText.setText(cancellationPolicyNote);
        }
        builder.setView(amenitiesView);
        builder.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        // Styling waits for the show callback because the title view and buttons only exist once
        // the dialog is shown.
        dialog.setOnShowListener(di -> styleDialogTitle(dialog, di));
        dialog.show();
    }

    /**
     * Moves the review's applied promo, matched ignoring case, to the front of the stored list and
     * marks it selected. Example: [A, B, C] with applied "b" becomes [B selected, A, C]; with
     * several matches the last one moves. Each passed result then gets its hotel-specific offer
     * URL and message copied into the general fields before the list goes to the promo view. The
     * reorder works on the field and the copy on the argument; populateReviewData passes the
     * field, so both touch the same list.
     */
    public void setPromoList(List<PromoResult> promoResults, HotelReview hotelReview) {
        if (hotelReview.getHotelPromoCodeDiscount() != null && !CommonUtils.isNullOrEmpty(hotelReview.getHotelPromoCodeDiscount().getPromoCode())) {
            String promoCode = hotelReview.getHotelPromoCodeDiscount().getPromoCode();
            PromoResult promo = null;
            int promoIndex = -1;
            if (this.promoResults != null) {
                for (int index = 0; index < this.promoResults.size(); index++) {
                    if (promoCode.equalsIgnoreCase(this.promoResults.get(index).getPromoCode())) {
                        promoIndex = index;
                    }
                }
                if (promoIndex != -1) {
                    promo = this.promoResults.get(promoIndex);
                    this.promoResults.remove(promoIndex);
                    promo.setSelected(true);
                    this.promoResults.add(0, promo);
                }
            }
        }

        // A null or empty list skips the copy but is still handed to the promo view.
        if (promoResults != null && promoResults.size() > 0) {
            for (PromoResult result : promoResults) {
                result.setOfferUrl(result.getOfferUrlHotel());
                result.setMessage(result.getOfferMessageHotel());
            }
        }

        promoCodeView.setPromoResults(this, promoResults, getFragmentManager());
    }

    /**
     * Shows the promo tip and records in preferences that it was shown, so onActivityCreated
     * scrolls to the top instead on later visits.
     */
    public void showPromoTooltip(View anchorView) {
        if (promoCodeView != null) {
            promoCodeView.getPromoCodeTipTextview().setVisibility(View.VISIBLE);
            SharedPreferenceUtils.setHotelPromoCodeTooltipShown(getActivity());
        }
    }

    /**
     * Inflates a titled row; its spoken text is the title and the description run together without
     * a separator.
     */
    public View createPolicyRow(String inclusionOrPolicy, String desc) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View reviewPolicyView = layoutInflater.inflate(R.layout.row_review_inclusion_and_policies, null);
        TextView inclusionOrPolicyTxt = reviewPolicyView.findViewById(R.id.txt_title);
        TextView descTxt = reviewPolicyView.findViewById(R.id.txt_desc);
        inclusionOrPolicyTxt.setText(inclusionOrPolicy);
        descTxt.setText(desc);
        descTxt.setContentDescription(inclusionOrPolicy + desc);
        return reviewPolicyView;
    }

    /**
     * Inflates one cancellation penalty row. The heading shows only for a non-empty label. A date
     * string containing "Before" or "After" gets a badge with that word, green for Before, and the
     * word with its following space is removed from the date text, so "Before <date>" shows a
     * Before badge next to "<date>". The fee's spoken text keeps the full date string.
     */
    public View createCancellationRow(String cancellationPolicy, String date, String fee) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View cancellationView = layoutInflater.inflate(R.layout.row_cancellation_penatlty, null);
        TextView cancellationPolicyTxt = cancellationView.findViewById(R.id.txt_head);
        TextView dateTxt = cancellationView.findViewById(R.id.txt_title);
        TextView feeTxt = cancellationView.findViewById(R.id.txt_desc);
        TextView beforeAfterTxt = cancellationView.findViewById(R.id.txtHeader);
        if (cancellationPolicy != null && !cancellationPolicy.isEmpty()) {
            cancellationPolicyTxt.setVisibility(View.VISIBLE);
            cancellationPolicyTxt.setText(cancellationPolicy);
        } else {
            cancellationPolicyTxt.setVisibility(View.GONE);
        }
        if (date.contains("Before")) {
            beforeAfterTxt.setVisibility(View.VISIBLE);
            beforeAfterTxt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cancellation_header_normal_bg));
            beforeAfterTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.green_latest));
            beforeAfterTxt.setText("Before");
        } else if (date.contains("After")) {
            beforeAfterTxt.setVisibility(View.VISIBLE);
            beforeAfterTxt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cancellation_header_normal_bg));
            beforeAfterTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.new_footer_back_color));
            beforeAfterTxt.setText("After");
        } else {
            beforeAfterTxt.setVisibility(View.GONE);
        }

        if (date.contains("Before")) {
            dateTxt.setText(date.replace("Before ", ""));
        } else if (date.contains("After ")) {
            dateTxt.setText(date.replace("After ", ""));
        } else {
            dateTxt.setText(date);
        }
        feeTxt.setText(fee);
        feeTxt.setContentDescription(date + fee);
        return cancellationView;
    }

    /**
     * Fills the stay summary from the activity's hotel details while the shimmer preloader,
     * cleared later by populateReviewData, is showing. It clears any stored net-off message and
     * records numberOfRooms for analytics. Without hotel details only the room type is set.
     */
    public void populateHotelDetails() {
        preloaderLayout = (LinearLayout) getView().findViewById(R.id.hotel_detail_preloader);
        preloaderLayout.setVisibility(View.VISIBLE);
        AppCommonUtils.showShimmer(preloaderLayout);
        HotelSharedPreferenceUtils.storeNetOffMessage("", getContext());

        if (hotelDetails != null) {
            ((TextView) getView().findViewById(R.id.txt_hotel_name)).setText(hotelDetails.getHotelName().trim());

            // HomeStay properties use the HomeStay address format and hide the rating bar; other
            // properties show their comfort rating.
            if (hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                ((TextView) getView().findViewById(R.id.txt_hotel_address)).setText(HotelTextFormatter.formatHotelAddressText(hotelDetails.getAddress(), true));
            } else {
                ((TextView) getView().findViewById(R.id.txt_hotel_address)).setText(HotelTextFormatter.formatHotelAddressText(hotelDetails.getAddress(), false));
            }

            if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                getView().findViewById(R.id.hotel_ratingbar).setVisibility(View.GONE);
            } else {
                ((RatingBar) getView().findViewById(R.id.hotel_ratingbar)).setRating(hotelDetails.getComfortRatingValue());
            }

            if (hotelDetails != null && hotelDetails.isYatraSmart()) {
                getView().findViewById(R.id.yatra_smart_layout).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.yatra_smart_layout).setVisibility(View.GONE);
            }
            try {
                String dateStr = hotelDetails.getCheckInDate();
                // Dates are parsed as yyyy-MM-dd and shown as short day name, comma, day of month
                // and short month name. A parse failure is logged, and any date not yet set keeps
                // its old text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(dateStr); // Converting string to date.
                CharSequence day = DateFormat.format("EEE", date);
                String checkInDateText = day + ", " + DateFormat.format("dd", date)
                        + " " + DateFormat.format("MMM", date);
                ((TextView) getView().findViewById(R.id.txt_hotel_check_in_date)).setText(checkInDateText);
                dateStr = hotelDetails.getCheckOutDate();
                date = sdf.parse(dateStr); // Converting string to date.

                day = DateFormat.format("EEE", date);
                String checkoutdateText = day + ", " + DateFormat.format("dd", date) + " "
                        + DateFormat.format("MMM", date);
                ((TextView) getView().findViewById(R.id.txt_hotel_check_out_date)).setText(checkoutdateText);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

            // Singular words are used only for exactly one. Example: two rooms with 2 adults + 1
            // child and 1 adult + a null child count give "2 Rooms, 4 Guests".
            String guest = "";
            String numberText = "";
            if (hotelDetails.getRoomRequest() != null) {
                if (hotelDetails.getRoomRequest().size() == 1) {
                    numberText = hotelDetails.getRoomRequest().size() + " Room, ";
                } else {
                    numberText = hotelDetails.getRoomRequest().size() + " Rooms, ";
                }
                numberOfRooms = hotelDetails.getRoomRequest().size();
            }


            if (hotelDetails.getRoomRequest() != null) {
                int adult = 0;
                int children = 0;
                for (int i = 0; i < hotelDetails.getRoomRequest().size(); i++) {
                    RoomRequestDetails roomRequestDetails = hotelDetails.getRoomRequest().get(i);
                    adult += roomRequestDetails.getNoOfAdults();
                    if (roomRequestDetails.getNoOfChildren() != null) {
                        children += roomRequestDetails.getNoOfChildren();
                    }
                }
                int guestCount = adult + children;

                if (guestCount == 1) {
                    guest = numberText + guestCount + " Guest";
                } else {
                    guest = numberText + guestCount + " Guests";
                }
                ((TextView) getView().findViewById(R.id.txt_no_of_rooms_and_guests)).setText(guest);
                ((TextView) getView().findViewById(R.id.txt_no_of_rooms_and_guests)).setContentDescription(guest);//Accessibility for no of rooms and guest
            }

            if (hotelDetails.getCheckInTime() != null) {
                ((TextView) getView().findViewById(R.id.txt_hotel_check_in_time)).setText(formatTimeOrEmpty(hotelDetails.getCheckInTime()));
            }
            if (hotelDetails.getCheckOutTime() != null) {
                ((TextView) getView().findViewById(R.id.txt_hotel_check_out_time)).setText(formatTimeOrEmpty(hotelDetails.getCheckOutTime()));
            }
            // Spoken text for the check-in and check-out blocks joins the label, the displayed
            // date and the time; formatTimeOrEmpty turns a null time into an empty string.
            try {
                checkInLayout.setContentDescription("Check In" + ((TextView) getView().findViewById(R.id.txt_hotel_check_in_date)).getText() + " " + formatTimeOrEmpty(hotelDetails.getCheckInTime()));//Accessibility for check in , check out
                checkOutLayout.setContentDescription("Check out" + ((TextView) getView().findViewById(R.id.txt_hotel_check_out_date)).getText() + " " + formatTimeOrEmpty(hotelDetails.getCheckOutTime()));//Accessibility for check in , check out
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }

        ((TextView) getView().findViewById(R.id.txt_room_type)).setText(roomType);
    }

    /**
     * Binds views, shows the promo tooltip on the first visit or otherwise scrolls to the top,
     * reads the room name and rooms-left count from the intent extras, then fills the stay
     * summary. The host must be a HotelFinalReviewActivity, which supplies the hotel details.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        promoCodeView = (PromoCodeView) getView().findViewById(R.id.promoCodeView);
        promoCodeView.setBottomBarListener(this);
        promoCodeView.setPromoSuccessListener(this);
        scrollView = (ScrollView) getView().findViewById(R.id.scrollView);
        policyContainer = (LinearLayout) getView().findViewById(R.id.ll_review_container);
        reviewContainerInner = (LinearLayout) getView().findViewById(R.id.ll_review_container_inner);
        taxText = (BaseTextView) getView().findViewById(R.id.tv_tax);
        fareBreakupHeader = (TextView) getView().findViewById(R.id.tv_fare_breakup_header);
        fareBreakupLayout = (LinearLayout) getView().findViewById(R.id.layout_fare_break_up);
        checkInLayout = (LinearLayout) getView().findViewById(R.id.reviewCheckInLL);
        checkOutLayout = (LinearLayout) getView().findViewById(R.id.reviewCheckOutLL);
        if (!SharedPreferenceUtils.isHotelPromoCodeTooltipShown(getActivity())) {
            View anchorView = (View) getView().findViewById(R.id.promoCodeView);
            // Posted so it runs after the promo view has been laid out.
            anchorView.post(new Runnable() {
                @Override
                public void run() {
                    showPromoTooltip(anchorView);
                }
            });
        } else {
            // Scrolls to the top 10 ms later on the current looper instead of during this
            // callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            }, 10);
        }

        promoCodeLayout = (LinearLayout) getView().findViewById(R.id.layoutPromoCode);

        hotelDetails = ((HotelFinalReviewActivity) getActivity()).getHotelDetails();

        // Room type and rooms-left are read only when a roomName extra exists; otherwise they keep
        // null and 0.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().getString("roomName") != null) {
            roomType = getActivity().getIntent().getExtras().getString("roomName");
            HotelSharedPreferenceUtils.storeRoomTypeDetails(roomType, getContext());
            roomsLeft = getActivity().getIntent().getExtras().getInt("RoomLeft");
        }

        populateHotelDetails();
    }

    /**
     * Resets to no promo: earned eCash without a promo, an empty promoCode, then totals and
     * breakup with no discount.
     */
    @Override
    public void onBottomBarPriceChange() {
        updateEcashEarning(0, "");
        promoCode = "";
        updateTotalPrice(0, "");
    }

    /**
     * Applies a promo result from the promo view: earned eCash first, then the payable total and
     * breakup; in both steps the value type decides whether the amount is earned or deducted.
     */
    @Override
    public void onBottomBarPriceChangeWithPromoDiscount(float promoDiscount, String promoDiscountValueTye, float ecashEarned, int vouchers, boolean flightPromoSelected, boolean hotelPromoSelected, float adminFee) {
        updateEcashEarning(ecashEarned, promoDiscountValueTye);
        updateTotalPrice(promoDiscount, promoDiscountValueTye);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_final_review_fragment, container, false);
    }

    @Override
    public void onBottomBarUpdate(String contactNo, int fare, int pax) {}

    /**
     * Validates a promo code with the server through the promo view. It collects the review page
     * id and super PNR from the response, the truncated total of the selected fare, and the user's
     * contact details, which are blanked for the guest user. The ISD code loses its plus sign,
     * e.g. "+91" becomes "91". The code is stored in promoCode before the request, so later totals
     * and net-off checks use it.
     */
    @Override
    public void onPromoApplied(String promoCode) {
        String superPnr = "";
        String reviewPageId = "";
        try {
            if (reviewResponse != null && reviewResponse.getHotelReview() != null) {
                HotelReview hotelReview = reviewResponse.getHotelReview();
                reviewPageId = hotelReview.getHotelYatraPageId().getReviewPageId();
                superPnr = hotelReview.getHotelYatraPageId().getSuperPNR();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // Reads the field set by populateReviewData, choosing pay-at-hotel fares when that mode is
        // selected.
        HotelFareDetails hotelFareDetailsForPrePay = this.hotelReview.getHotelFareDetailForPrePay();

        if (payAtHotelSelected) {
            hotelFareDetailsForPrePay = this.hotelReview.getHotelFareDetailForPayAtHotel();
        }
        int amount = 0;
        if (hotelFareDetailsForPrePay != null) {
            // Truncated to an int, e.g. 4599.75 is sent as 4599.
            amount = (int) hotelFareDetailsForPrePay.getTotal().getAmount();
        }

        String emailId = "";
        String mobileNo = "";
        String itcCode = "";
        if (getActivity() != null) {
            UserDetails currentUser = SharedPreferenceForLogin.getCurrentUser(getActivity());
            emailId = currentUser.getEmailId();
            mobileNo = currentUser.getMobileNo();
            itcCode = currentUser.getIsdCode();
            if (itcCode != null && !itcCode.isEmpty()) {
                itcCode = itcCode.replace("+", "");
            }
            // A user id of "guest" sends empty contact fields instead of the stored ones.
            if (currentUser.getUserId().equalsIgnoreCase("guest")) {
                emailId = "";
                mobileNo = "";
                itcCode = "";
            }
        }
        String manufacturerName = Build.MANUFACTURER;
        String modelNumber = Build.MODEL;
        this.promoCode = promoCode;
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("source", "MOBILE_APP");
        requestParams.put("parentPageId", reviewPageId);
        requestParams.put("promotionCode", promoCode);
        requestParams.put("promoContext", "REVIEW");
        requestParams.put("superPnr", superPnr);
        requestParams.put("amount", amount + "");
        requestParams.put("emailId", emailId);
        requestParams.put("mobileNo", mobileNo);
        requestParams.put("isdCode", itcCode);
        requestParams.put("modelNumber", modelNumber);
        requestParams.put("companyName", manufacturerName);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);

        boolean isInternational = CommonUtils.isHotelInternational(getActivity());
        String url = HotelService.getTenantPath(getActivity(), isInternational);
        // The promo view gets the same total that is sent and performs the request itself, against
        // the tenant path with the validatePromoCodeV2.htm endpoint.
        HotelFinalReviewFragment.promoCodeView.setTotalFare(amount);
        HotelFinalReviewFragment.promoCodeView.applyPromo(request, url, "validatePromoCodeV2.htm");
        lastPromoCode = promoCode;

        /*GA ANANYTICS*/
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "hotels");
            analyticsParams.put("activity_name", "HotelReviewActivity");
            analyticsParams.put("method_name", "Promo Code Apply Click");
            // Analytics flags whether the property is a HomeStay and whether the hotel is
            // international.
            if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                analyticsParams.put("isCameFromHomeStay", true);
            } else {
                analyticsParams.put("isCameFromHomeStay", false);
            }
            analyticsParams.put("param1", promoCode);
            analyticsParams.put("param2", isInternational);//using here to check is international or not
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        trackCtaEvent("Promo Applied - " + promoCode);

    }

    /**
     * Each apply result produces both an analytics event and a success or failure status action.
     */
    @Override
    public void onPromoAppliedSuccess(String promoCode, boolean promoSuccess) {
        trackApplyPromoClick(promoCode, "Button");
        trackPromoStatusOmniture(promoCode, promoSuccess);
    }

    /**
     * Builds the priced part of the screen once the response has been set. An auto-applied promo
     * from the review is stored, shown as applied and counted at its cash value. Pay-now
     * visibility follows isShowPayNow before setupPaymentOptions may hide it again. Totals are
     * computed before the lowest-price banner because updateTotalPrice looks up its layout.
     * Finally the proceed button either leads to the pay-now-disabled dialog or moves on to
     * passenger details.
     */
    public void populateReviewData() {
        AppCommonUtils.clearShimmer(preloaderLayout);
        preloaderLayout.setVisibility(View.GONE);


        if (reviewResponse != null && reviewResponse.getHotelReview() != null) {
            hotelReview = reviewResponse.getHotelReview();
        }
        if (hotelReview != null) {
            int promoDisc = 0;
            String promoValueType = "";
            // An auto-applied promo from the review is always treated as a CASH discount.
            if (hotelReview.getHotelPromoCodeDiscount() != null) {
                promoDisc = hotelReview.getHotelPromoCodeDiscount().getDiscount();
                promoValueType = "CASH";
                promoCode = hotelReview.getHotelPromoCodeDiscount().getPromoCode();
                SharedPreferenceUtils.storePromoCodeData(promoDisc, "CASH", getActivity(), promoCode);
                HotelSharedPreferenceUtils.storePromoCode(promoCode, requireContext());
                hasPromoDiscount = true;
            } else {
                hasPromoDiscount = false;
            }

            if (hotelReview.isShowPromCodeOptions()) {
                getView().findViewById(R.id.layoutPromoCode).setVisibility(View.VISIBLE);
                if (hotelReview.getPromoResultList() != null) {
                    promoResults = hotelReview.getPromoResultList();
                }
                setPromoList(promoResults, hotelReview);
                // Only an auto-applied promo is shown as applied, with the first of its messages
                // or an empty message.
                if (hasPromoDiscount) {
                    List<String> availPromoMessages = hotelReview.getHotelPromoCodeDiscount().getMessages();
                    String availPromoMessage = "";
                    if (availPromoMessages != null && availPromoMessages.size() > 0) {
                        availPromoMessage = availPromoMessages.get(0);
                    }
                    promoCodeView.showAppliedPromo(promoCode, availPromoMessage);
                    trackPromoStatusOmniture(promoCode, true);
                }
            } else {
                getView().findViewById(R.id.layoutPromoCode).setVisibility(View.GONE);
                getView().findViewById(R.id.view_divider_promo_code).setVisibility(View.GONE);
            }
            //pay now handling for Pay at Hotel
            if (hotelReview.isShowPayNow()) {
                getView().findViewById(R.id.pay_at_hotel_payment_option_container).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.pay_at_hotel_payment_option_container).setVisibility(View.GONE);
                getView().findViewById(R.id.view_divider_payment_option).setVisibility(View.GONE);
            }
            setupPaymentOptions();
            //updating pricing details
            updateTotalPrice(promoDisc, promoValueType);

            //update ecash
            updateEcashEarning(0, "");

            //lowest price layout
            showLowestPriceGuarantee();

            // The duration icon and text depend on whether the stay-time manager is ready: when it
            // is ready Utils.getDisplayHours formats the value, otherwise it shows as nights,
            // singular only for 1.
            ImageView icTimeView = getView().findViewById(R.id.img_view_duration);
            icTimeView.setImageDrawable(Utils.getDurationIcon(getActivity(), StayTimeManager.getInstance().isReady()));
            int duration = hotelReview.getNoOfDays();
            if (StayTimeManager.getInstance().isReady()) {
                ((TextView) getView().findViewById(R.id.txt_no_of_Nights)).setText(Utils.getDisplayHours(duration));
            } else {
                if (duration == 1) {
                    ((TextView) getView().findViewById(R.id.txt_no_of_Nights)).setText(duration + " " + "Night");
                } else {
                    ((TextView) getView().findViewById(R.id.txt_no_of_Nights)).setText(duration + " " + "Nights");
                }
            }

            TextView textView = (TextView) getView().findViewById(R.id.txt_inclusion_policies);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.yatra_blue_dark));
            // Opens the inclusions dialog and logs both analytics events; a tap less than 1000 ms
            // after the last accepted one is ignored.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignore repeated clicks within a second
                    if ((SystemClock.elapsedRealtime() - lastPolicyClickTime) < 1000) {
                        DebugLog.debug("Returning from this method as hotel policy was clicked again within a second");
                        return;
                    }
                    lastPolicyClickTime = SystemClock.elapsedRealtime();
                    showInclusionsDialog();
                    /*GA ANANYTICS*/
                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "hotels");
                        analyticsParams.put("activity_name", "HotelReviewActivity");
                        if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                            analyticsParams.put("method_name", "Hotels Home Stay Review Inclusion And Policy Btn Click");
                        } else {
                            analyticsParams.put("method_name", "Hotel Review Inclusion And Policy Btn Click");
                        }

                        analyticsParams.put("param1", "Inclusion and policies");
                        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                    trackCtaEvent("Inclusion Policy Clicked");
                }
            });

            // Policies are shown and stored only when there is a header and at least one policy;
            // otherwise the stored details are cleared with null.
            if (hotelReview.getHotelPoliciesInfo().getHeader() != null && hotelReview.getHotelPoliciesInfo().getPolicies() != null && hotelReview.getHotelPoliciesInfo().getPolicies().size() > 0) {
                policyContainer.setVisibility(View.VISIBLE);
                HotelSharedPreferenceUtils.storeHotelReviewPolicyDetails(hotelReview.getHotelPoliciesInfo(), getContext());
                addPolicyGroup(hotelReview.getHotelPoliciesInfo().getPolicies(), hotelReview.getHotelPoliciesInfo().getHeader(), hotelReview.getHotelPoliciesInfo().getType());
            } else {
                policyContainer.setVisibility(View.GONE);
                HotelSharedPreferenceUtils.storeHotelReviewPolicyDetails(null, getContext());
            }

            // Tax info is stored as received; its lines are shown joined by newlines only when
            // taxes are not included.
            HotelSharedPreferenceUtils.storeHotelReviewTaxDetails(hotelReview.getTaxRelatedInfo(), getContext());
            if (hotelReview.getTaxRelatedInfo() != null && hotelReview.getTaxRelatedInfo().getTaxInfo() != null) {
                if (hotelReview.getTaxRelatedInfo().getTaxIncluded()) {
                    taxText.setVisibility(View.GONE);
                } else {
                    taxText.setVisibility(View.VISIBLE);
                    taxText.setText(StringUtils.join(hotelReview.getTaxRelatedInfo().getTaxInfo(), "\n"));
                }

            } else {
                taxText.setVisibility(View.GONE);
            }

            // A previously selected promo is restored only when there is no stored meta key and
            // the hotel is domestic.
            if (HotelSharedPreferenceUtils.getMetaCiKey(getContext()) == null) {
                if (hotelDetails != null && !hotelDetails.isInternational()) {
                    promoCodeView.restoreSelectedPromo(this);
                }
            }
        }

        // With prepay selected and pay-now disabled the booking cannot go on: the dialog sends the
        // user back to search, and the proceed button is greyed out and gets no click handler. An
        // empty remote title or message falls back to the built-in text.
        if (!payAtHotelSelected && hotelReview != null && !hotelReview.isShowPayNow()) {
            String payNowDisabledTitle = FirebaseRemoteConfigSingleton.getTag("hotel_pay_now_disabled_title");
            payNowDisabledTitle = payNowDisabledTitle.equalsIgnoreCase("") ? "Unable to Proceed" : payNowDisabledTitle;

            String payNowDisabledCustomMessage = FirebaseRemoteConfigSingleton.getTag("hotel_pay_now_disabled_message");
            payNowDisabledCustomMessage = payNowDisabledCustomMessage.equalsIgnoreCase("") ? "Sorry but we're not able to book this hotel, please try booking a different hotel." : payNowDisabledCustomMessage;

            showPayNowDisabledDialog(payNowDisabledTitle, payNowDisabledCustomMessage);
            ((Button) getView().findViewById(R.id.proceed_button)).setBackgroundResource(R.drawable.select_room_gray_layerlist);

        } else {
            getView().findViewById(R.id.proceed_button).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Analytics run first; the activity then receives the payment mode and
                            // the guarantee type derived from the review's guarantee items.
                            trackProceedClick();
                            ((HotelFinalReviewActivity) getActivity()).proceedToPassengerDetails(payAtHotelSelected, GuaranteeType.getGuaranteeTypeBasedOnList(hotelReview.getGuaranteeItems()));
                        }
                    }
            );
        }
    }

    /**
     * Only logs the response message under a failure tag and changes nothing on screen.
     */
    @Override
    public void onResponseReceived(ResponseContainer response) {
        DebugLog.errorTagged("Available promo code Failure response Message::::", response.getResMessage());
    }

    @Override
    public void onResponseFailed(ResponseContainer response) {
    }

    /**
     * Shows the adjusted fee and tax text from the last promo messages; does nothing before a
     * promo has succeeded.
     */
    @Override
    public void showNetOffMessageDialog() {
        if (netOffMessages != null) {
            DialogUtility.getInstance(getContext()).showAlertDialog(netOffMessages.getAdjustedConvFeeAndTax());
        }
    }


    @Override
    public void changeEcashSlider(int roundedOff) {
    }


    public void showErrorMessage(String message, boolean is_available_promo_selected) {
        CommonUtils.displayErrorMessage(getContext(), message, true);
    }

    /**
     * Logs a review CTA event, prefixing the name and choosing the line of business by property
     * type; "Inclusion Policy Clicked" becomes "homestay - Inclusion Policy Clicked" for a
     * HomeStay and "hotels - Inclusion Policy Clicked" otherwise.
     */
    public void trackCtaEvent(String ctaName) {
        Bundle bundle = new Bundle();
        if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            bundle.putString("ctaName", "homestay - " + ctaName);
            bundle.putString("lob", "homestay");
        } else {
            bundle.putString("ctaName", "hotels - " + ctaName);
            bundle.putString("lob", "hotels");
        }
        bundle.putString("channel", "B2C");
        bundle.putString("screen_type", "HotelFinalReviewFragment");
        bundle.putString("tenant", HotelService.getHotelTenant(getActivity()));
        bundle.putString("userType", SharedPreferenceForLogin.getGAUserType(getActivity()));
        bundle.putString("clientId", CommonUtils.getGAClientID());
        AnalyticsTracker.Companion.getInstance().logHotelEvent(getActivity(), "hotel_lob_review_cta_events", bundle);
    }

    /**
     * Keeps the latest promo messages for net-off display in renderFareBreakup and
     * showNetOffMessageDialog.
     */
    @Override
    public void onPromoAppliedSuccess(Messages messages) {
        netOffMessages = messages;
    }

    @Override
    public void onPromoAppliedSuccess(Messages messages, float cashBackAmount) {
    }

    /**
     * Sends the promo-apply action each time the promo button is pressed, before the server has
     * answered.
     */
    @Override
    public void onPromoButtonClickEvent(String promoCode, boolean isAvailablePromoSelected) {
        trackPromoApplyOmniture(isAvailablePromoSelected, promoCode);
    }

    /**
     * Stores the response that populateReviewData, onPromoApplied and the dialogs read; it must be
     * set before populateReviewData for the screen to fill.
     */
    public void setReviewResponse(HotelReviewResponse reviewResponse) {
        this.reviewResponse = reviewResponse;
    }


    //Returning the empty string for Check In/ Check Out Time if it is not present
    public String formatTimeOrEmpty(String time) {
        // A null or an empty time both give an empty string, so callers can concatenate the result
        // without printing "null".
        if (time == null || time.isEmpty()) {
            time = "";
        }
        return time;
    }
}
