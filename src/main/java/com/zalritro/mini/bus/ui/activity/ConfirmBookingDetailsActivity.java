/*
 * Shows the outcome of a bus booking after payment: it asks the server to confirm the transaction,
 * then renders a confirmed, failed/pending or unconfirmed layout from the returned
 * BusConfirmBookingResponse. onCreate binds the views and sends the confirmation request: a
 * full-eCash request when the intent says so, and a payment-return request for bus products. The
 * networking layer then calls back into onServiceSuccess or onServiceError. The response is kept
 * in bookingResponse, and every show and track method reads it from there, so they must only run
 * after handleBookingResponse has assigned it. The responseReceived flag keeps back and home
 * navigation inert until a callback arrives, and bookingState records which outcome was shown so
 * back-press analytics can name it.
 */
package com.zalritro.mini.bus.ui.activity;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.flight.model.RecordFiveText;
import app.util.flight.DateTimeUtil;
import appconfig.ClientInfo;
import gtm.GtmStringResolver;
import support.HelpSupportDTO;
import dto.BoardingDetailDTO;
import dto.BusDetailDto;
import dto.DroppingDetailDto;
import dto.FareBreakdown;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.domains.PromoteCrossSellResponse;
import com.zalritro.appcommons.domains.PromotionOffer;
import com.zalritro.appcommons.nps.view.NetPromoterScoreView;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.views.PromoteLOBView;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.model.SourceToDestinationDTO;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.dialogue.RateAppDialog;
import com.zalritro.mini.appcommon.ui.view.BoardingDetailView;
import com.zalritro.mini.appcommon.ui.view.BookingConfirmView;
import com.zalritro.mini.appcommon.ui.view.BusDetailView;
import com.zalritro.mini.appcommon.ui.view.DroppingDetailView;
import com.zalritro.mini.appcommon.ui.view.PricingDetailView;
import com.zalritro.mini.appcommon.ui.view.SourceToDestinationView;
import com.zalritro.mini.appcommon.ui.view.TravellerIDView;
import com.zalritro.mini.appcommon.util.BookingUtils;
import com.zalritro.mini.appcommon.util.SystemUtils;
import com.zalritro.mini.appcommon.util.ProductType;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusConfirmBookingBusPoint;
import com.zalritro.mini.bus.model.BusConfirmBookingDetail;
import com.zalritro.mini.bus.model.BusConfirmBookingDroppingPoint;
import com.zalritro.mini.bus.model.BusConfirmBookingItinerary;
import com.zalritro.mini.bus.model.BusConfirmBookingPaymentDetail;
import com.zalritro.mini.bus.model.BusConfirmBookingResponse;
import com.zalritro.mini.bus.model.BusConfirmBookingSeatDetail;
import com.zalritro.mini.bus.model.BusConfirmationDetail;
import com.zalritro.mini.bus.ui.customview.HelpSupportView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Booking confirmation screen; as the NPS card's ScoreActionListener it gets onActionPerformed,
 * which removes the card again.
 */
public class ConfirmBookingDetailsActivity extends BaseActivity implements NetPromoterScoreView.ScoreActionListener {

    /**
     * Status labels sent as analytics values; the confirmed one goes to trackConfirmPageEvent and
     * the failed one to trackConfirmPageEvent and trackPurchaseFailed.
     */
    private static final String STATUS_CONFIRMED_LABEL = "Booking Confirmed";
    private static final String STATUS_FAILED_LABEL = "Booking Failed";

    /**
     * Page names for trackOmniturePage, paired with the matching subsection below: the success
     * pair only after a SUCCESS status, the failure pair for every other outcome and for service
     * errors.
     */
    private static final String EVENT_BOOKING_SUCCESS = "yt:bus:dom:checkout:booking success";
    private static final String EVENT_BOOKING_FAILURE = "yt:bus:dom:checkout:booking failure";
    private static final String PAGE_SUBSECTION_SUCCESS = "booking success";
    private static final String PAGE_SUBSECTION_FAILURE = "booking failure";

    private static final String LOG_TAG = "ConfirmBookingAct";
    /**
     * ZERO_CODE is the lower bound checked before scanning payment-return segments; ONE_CODE is
     * the child index used when the cross-sell card goes to the top of scrollContainer.
     */
    private static final int ZERO_CODE = 0;
    private static final int ONE_CODE = 1;
    private Toolbar toolbar;
    /**
     * Shared map reused by onBackPressed, both retry listeners and the booking-done event; each
     * user calls clear() first, so keys from an earlier event are not sent again.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    private Button actionButton;

    private SourceToDestinationView sourceToDestinationView;
    private BoardingDetailView boardingDetailView;
    private DroppingDetailView droppingDetailView;
    private BusDetailView busDetailView;
    private PricingDetailView pricingDetailView;
    private TravellerIDView travellerIdView;
    private HelpSupportView helpSupportView;
    private BookingConfirmView bookingConfirmView;
    private LinearLayout scrollContainer;

    /**
     * Null until handleBookingResponse stores the first confirmation response; the show, refund,
     * help and purchase-tracking methods all dereference it.
     */
    private BusConfirmBookingResponse bookingResponse;
    /**
     * Created in onCreate and recreated on demand in showSuccessBooking; it runs the delayed
     * rate-app dialog on the main thread.
     */
    private Handler handler;
    private PromoteLOBView promoteLobView;
    private LinearLayout npsCardHolder;
    private NetPromoterScoreView npsView;
    /**
     * Starts as "ConfirmBooking"; handleBookingResponse sets "FailedBooking" or
     * "UnConfirmBooking". The success path leaves the initial value, so onBackPressed then sends
     * no activity or method name.
     */
    private String bookingState = "ConfirmBooking";
    /**
     * False until either service callback runs; onBackPressed and the toolbar home icon do nothing
     * while it is false, so the user cannot leave mid-confirmation.
     */
    private boolean responseReceived = false;

    /**
     * Builds the help card from the boarding point's contact number; each link of the response
     * chain is null-checked, so a missing detail, itinerary, seat detail, boarding point or
     * contact leaves the mobile as "" instead of throwing.
     */
    private void setupHelpSupport() {
        String supportEmail = getResources().getString(R.string.yatra_bus_support_email);
        String userMail;
        BusConfirmBookingBusPoint contactMobile = null;
        String userMobile = "";
        if (bookingResponse.busConfirmBookingDetail != null && bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary != null
                && bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail != null) {
            if (bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail.boardingPoint != null) {
                contactMobile = bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail.boardingPoint;
            }
        }
        if (contactMobile != null && contactMobile.contact != null) {
            userMobile = contactMobile.contact;
        }

        // The user e-mail passed to the help card is always empty; only the mobile number and the
        // support address from resources carry data.
        userMail = "";
        HelpSupportDTO helpDto = new HelpSupportDTO(userMail, userMobile, supportEmail);
        helpSupportView.setDataFromDTO(helpDto);
    }

    /**
     * Insert a local bus record into the recent bookings content provider
     *
     * @param bookingResponse containing all booking details of user for the concerned bus
     */
    private void insertRecentBooking(BusConfirmBookingResponse bookingResponse) {
        // Writes a locally created "upcoming" bus card to the recent-bookings provider; any
        // exception (a null link in the response, an unparsable date) is logged and the insert is
        // skipped without affecting the screen.
        try {
            // The provider is addressed by authority alone, so the insert lands in whatever app
            // registers that authority.
            Uri CONTENT_URI_BOOKINGS = Uri.parse("content://" + "com.zalritro.base.recentbookings");
            BusConfirmBookingItinerary UserItinerary = bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary;

            ContentValues recentBookingConfirmedCard = new ContentValues();
            recentBookingConfirmedCard.put("ProductType", "bus");
            // Start and end times come from joining the date and time fields with "T" (date + "T"
            // + time) and converting through convertGivenStringFormatToDate to epoch milliseconds.
            recentBookingConfirmedCard.put("StartDate", CommonUtils.convertGivenStringFormatToDate(UserItinerary.busConfirmBookingSeatDetail.departureDate + "T" + UserItinerary.busConfirmBookingSeatDetail.departureTime).getTime());
            recentBookingConfirmedCard.put("EndDate", CommonUtils.convertGivenStringFormatToDate(UserItinerary.busConfirmBookingSeatDetail.arrivalDate + "T" + UserItinerary.busConfirmBookingSeatDetail.arrivalTime).getTime());
            recentBookingConfirmedCard.put("ReferenceNo", bookingResponse.busConfirmationDetail.bookingRefNo);
            recentBookingConfirmedCard.put("DestinationCity", UserItinerary.busConfirmBookingSeatDetail.arrivalCity);
            recentBookingConfirmedCard.put("OriginCity", UserItinerary.busConfirmBookingSeatDetail.departureCity);
            recentBookingConfirmedCard.put("Name", UserItinerary.busConfirmBookingSeatDetail.operatorName);
            recentBookingConfirmedCard.put("Class", UserItinerary.busConfirmBookingSeatDetail.busTypeName);
            // The bus PNR serves both as PNR and as UniqueId for the stored card.
            recentBookingConfirmedCard.put("PNR", UserItinerary.busConfirmBookingSeatDetail.buspnr);
            // Fixed values mark the card as an upcoming, top-priority (0), locally inserted entry.
            recentBookingConfirmedCard.put("Status", "upcoming");
            recentBookingConfirmedCard.put("StatusPriority", 0);
            recentBookingConfirmedCard.put("IsLocal", true);
            recentBookingConfirmedCard.put("UniqueId", UserItinerary.busConfirmBookingSeatDetail.buspnr);

            // Add the new booking data
            getContentResolver().insert(CONTENT_URI_BOOKINGS, recentBookingConfirmedCard);

        } catch (Exception e) {
            DebugLog.infoTagged(LOG_TAG, e.getMessage());
        }
    }


    //tracks confirm booking details page
    private void trackConfirmPageEvent(String bookingStatusEvent, String bookingRef) {
        // Sends one user-properties event for the confirmation page; param1 carries the status
        // label (confirmed or failed) and param2 the booking reference, and any dispatch error is
        // only logged.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.clear();
            params.put("prodcut_name", "Bus");
            params.put("activity_name", "Bus confirmed booking page");
            params.put("method_name", "Bus Confirm Page Tracking");
            /*
             * as per the confirm booking event
             * success -  booking confirmed
             * failure - booking failed
             * */
            params.put("param1", bookingStatusEvent);
            params.put("param2", bookingRef);
            CommonSdkDispatcher.dispatchUserProperties(params);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    //date format utility methods
    public static Date parseDate(String format, String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        Date parseDate = null;
        try {
            parseDate = simpleDateFormat.parse(date);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return parseDate;
    }

    public static long parseDateToMillis(String format, String date) {
        // Unlike parseDate, this builds the formatter with the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        Date parseDate = null;
        try {
            parseDate = simpleDateFormat.parse(date);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return parseDate.getTime();
    }

    /**
     * Renders the FAILED, FAILURE and PENDING outcomes: shows the server's failure texts and
     * reference, the refund card and the trip summary, and hides pricing, boarding and traveller
     * cards. The code after the null check still reads the itinerary unconditionally, so the
     * response must carry seat detail.
     */
    private void showFailedBooking(String status) {
        if (toolbar != null) {
            // Only FAILED and PENDING change the toolbar title; a FAILURE status keeps the
            // existing title.
            if (status.equalsIgnoreCase("FAILED")) {
                toolbar.setTitle(R.string.title_booking_failed);
            } else if (status.equalsIgnoreCase("PENDING")) {
                toolbar.setTitle(R.string.title_booking_pending);
            }
            TextView tvFailedTitle = findViewById(R.id.tv_operator_details);
            tvFailedTitle.setText(R.string.title_booking_pending);
        }

        View failedBookingCard = findViewById(R.id.card_booking_failed);
        failedBookingCard.setVisibility(View.GONE);

        if (bookingResponse != null) {
            if (bookingResponse.busConfirmationDetail != null) {
                TextView description = findViewById(R.id.tv_failed_description);
                // The bold part of the confirmation message goes to the description, and the head
                // and description are concatenated with no separator into the second text.
                description.setText(bookingResponse.busConfirmationDetail.confirmationMsgDescBold);

                TextView failedMessage = findViewById(R.id.tv_desc_message);
                failedMessage.setText(bookingResponse.busConfirmationDetail.confirmationMsgHead +
                        bookingResponse.busConfirmationDetail.confirmationMsgDesc);
            }

            // With no reference number the reference line is hidden instead of showing a label
            // with "null".
            if (bookingResponse.busConfirmationDetail != null && bookingResponse.busConfirmationDetail.bookingRefNo != null) {
                TextView tvBookingRef = findViewById(R.id.tv_ref_id);
                tvBookingRef.setText(getResources().getString(R.string.lb_ref_id) + " " + bookingResponse.busConfirmationDetail.bookingRefNo);
            } else {
                findViewById(R.id.tv_ref_id).setVisibility(View.GONE);
            }
        }

        //Hide the booking confirmation and leadtraveller details cards
        successCardContainer.setVisibility(View.GONE);

        /*
         * refund status Container Visibility
         * */
        View refundCard = findViewById(R.id.card_refund_details);
        // showRefundDetails makes the card visible again itself and fills the refundable amount,
        // refund destination and eCash part.
        refundCard.setVisibility(View.VISIBLE);
        showRefundDetails();

        //pricing details
        pricingDetailView.setVisibility(View.GONE);

        //Boarding point and Traveller details have no use in the Failed Bookings. Hence, we hide them
        boardingDetailView.setVisibility(View.GONE);
        travellerIdView.setVisibility(View.GONE);

        // Pending bookings offer neither a retry nor refund details
        if (status.equalsIgnoreCase("PENDING")) {
            actionButton.setVisibility(View.GONE);
            refundCard.setVisibility(View.GONE);
        }

        actionButton.setText(R.string.btn_retry);
        // Replaces the listener from bindViews; tapping Retry first runs onBackPressed, which
        // leaves for the booking search screen, and then dispatches the retry analytics.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Failed booking page");
                    analyticsParams.put("method_name", "bus failed booking retry btn click");
                    analyticsParams.put("Language", SystemUtils.languageName(AppPreferences.getInstance(ConfirmBookingDetailsActivity.this).getAppLocale()));
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        //As in this situation bus detail is not null so pre-filling the details
        BusConfirmBookingSeatDetail USER_TRIP = bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail;

        //setting source-destination view
        SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(USER_TRIP.departureCity, USER_TRIP.arrivalCity,
                USER_TRIP.departureTime, USER_TRIP.arrivalTime, USER_TRIP.departureDate, USER_TRIP.arrivalDate, USER_TRIP.duration);
        sourceToDestinationView.setDataFromDTO(sourceToDestinationDTO);
        sourceToDestinationView.setIcon(R.drawable.ic_bus_side);

        //setting operator Information and amenities
        BusDetailDto busDetailDto = new BusDetailDto(USER_TRIP.operatorName, USER_TRIP.busTypeName, USER_TRIP.seatDetail);
        busDetailView.setDataFromDTO(busDetailDto, false);
        // Seat rows and the cancellation-policy link are hidden because the booking did not go
        // through.
        busDetailView.hideSeatContainers();
        busDetailView.hideCancellationLink();
        // Fires the purchase-failed event with the failed label for FAILED, FAILURE and PENDING
        // alike.
        trackPurchaseFailed(STATUS_FAILED_LABEL);
    }

    /**
     * Renders a confirmed booking: fills the trip, boarding, dropping, bus, pricing and traveller
     * cards and the reference lines, sends several analytics events, schedules the rate-app dialog
     * and may request cross-sell offers. The action button keeps the bindViews listener, so "book
     * another ticket" goes through onBackPressed to the booking search screen.
     */
    private void showSuccessBooking() {
        // Broadcasts the booking-success flag through BookingUtils before any view work.
        BookingUtils.sendBookingSuccessBroadcast(ConfirmBookingDetailsActivity.this, true);
        //setting title of the booking
        if (toolbar != null) {
            toolbar.setTitle(R.string.booking_details);
        }
        findViewById(R.id.card_booking_failed).setVisibility(View.GONE);
        successCardContainer.setVisibility(View.VISIBLE);
        /*refund card container Visibility*/
        View refundCard = findViewById(R.id.card_refund_details);
        refundCard.setVisibility(View.GONE);

        pricingDetailView.setVisibility(View.VISIBLE);
        boardingDetailView.setVisibility(View.VISIBLE);
        travellerIdView.setVisibility(View.VISIBLE);

        actionButton.setText(R.string.btn_book_another_ticket);

        BusConfirmBookingSeatDetail USER_TRIP = bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail;

        //setting source-destination view
        SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(USER_TRIP.departureCity, USER_TRIP.arrivalCity,
                USER_TRIP.departureTime, USER_TRIP.arrivalTime, USER_TRIP.departureDate, USER_TRIP.arrivalDate, USER_TRIP.duration);
        sourceToDestinationView.setDataFromDTO(sourceToDestinationDTO);

        sourceToDestinationView.setIcon(R.drawable.ic_bus_side);

        //setting boarding and dropping details
        BoardingDetailDTO boardingDetailDTO = new BoardingDetailDTO(bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail.boardingPoint.address, bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail.boardingPoint.time);
        boardingDetailView.setDataFromDTO(boardingDetailDTO);
        BusConfirmBookingDroppingPoint droppingPoint = bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail.droppingPoint;
        // The dropping card is made visible only when the response has a dropping point; otherwise
        // it keeps its layout visibility.
        if (droppingPoint != null) {
            droppingDetailView.setVisibility(View.VISIBLE);
            DroppingDetailDto droppingDetailDto = new DroppingDetailDto(droppingPoint.address, droppingPoint.time);
            droppingDetailView.setDataFromDTO(droppingDetailDto);
        }
        BusDetailDto busDetailDto = new BusDetailDto(USER_TRIP.operatorName, USER_TRIP.busTypeName, USER_TRIP.seatDetail);
        //setting pcPolicy based upon pc value
        if (USER_TRIP.cancellationPolicyList != null) {
            busDetailView.fullCancellation = USER_TRIP.cancellationPolicyList.pc;
        } else {
            busDetailView.fullCancellation = false;
        }
        busDetailView.setDataFromDTO(busDetailDto, false);
        //to set Operator Cancellation Policy
        busDetailView.setBusCancellationPolicy(USER_TRIP.cancellationPolicyList.canxPolicyInfoList);
        /*
         * handling both scenarios that is ecash or payment mode
         * */
        FareBreakdown fareBreakDown = null;
        // Everything that builds the fare breakdown runs in this try; an exception here is logged
        // and leaves fareBreakDown null or unset for the calls after the catch.
        try {
            // Switches the pricing card into payment mode; bindViews started it with payment mode
            // off.
            pricingDetailView.setPaymentMode(true);
            BusConfirmBookingPaymentDetail bookingResponsePaymentDetail = bookingResponse.busConfirmBookingPaymentDetail;
            String fareDescription = "";
            String paidAmount;
            String nonEcashAmount;
            String paymentTransactionId;
            String eCashUsed;
            String eCashAmount;
            String eCashTransId;
            String isCompleteWallet;
            String serviceTax;
            double discount = 0.0d;
            String totalAmount;
            String promoCode = "";
            String paymentMode;
            String eCashEarned;
            double promoAmount;
            // Only a non-ECASH promo counts as a discount. Example: promoType "COUPON" with amount
            // "100" gives discount 100.0 and keeps its promo code, while promoType "ecash" (case
            // ignored) leaves discount at 0.0 and the promo code empty.
            if (bookingResponsePaymentDetail.busConfirmBookingDiscount != null && !"ECASH".equalsIgnoreCase(bookingResponsePaymentDetail.busConfirmBookingDiscount.promoType)) {
                promoAmount = BookingUtils.parseDoubleOrZero(bookingResponsePaymentDetail.busConfirmBookingDiscount.amount);
                discount += promoAmount;
                promoCode = !BookingUtils.isBlank(bookingResponsePaymentDetail.busConfirmBookingDiscount.promocode) ? bookingResponsePaymentDetail.busConfirmBookingDiscount.promocode : "";
            }
            // Blank paid and gateway amounts default to "0" and a blank transaction id to "", so
            // the card gets no null strings; totalFare is passed through as it is.
            totalAmount = bookingResponsePaymentDetail.totalFare;
            serviceTax = String.valueOf(bookingResponsePaymentDetail.serviceTax);
            paidAmount = BookingUtils.isBlank(bookingResponsePaymentDetail.paidAmount) ? "0" : bookingResponsePaymentDetail.paidAmount;
            nonEcashAmount = BookingUtils.isBlank(bookingResponsePaymentDetail.pgAmount) ? "0" : bookingResponsePaymentDetail.pgAmount;
            paymentTransactionId = BookingUtils.isBlank(bookingResponsePaymentDetail.paymentTransId) ? "" : bookingResponsePaymentDetail.paymentTransId;
            eCashEarned = !BookingUtils.isBlank(bookingResponsePaymentDetail.eCashEarn) ? bookingResponsePaymentDetail.eCashEarn : "";

            // Wallet defaults apply when busEWalletDetails is absent: not used, amount "0", no
            // transaction id, and an empty complete-wallet flag.
            isCompleteWallet = "";
            eCashUsed = "";
            eCashAmount = "0";
            eCashTransId = "";
            if (bookingResponsePaymentDetail.busEWalletDetails != null) {
                eCashUsed = !BookingUtils.isBlank(bookingResponsePaymentDetail.busEWalletDetails.eCashUsed) ? bookingResponsePaymentDetail.busEWalletDetails.eCashUsed : "";
                eCashAmount = !BookingUtils.isBlank(bookingResponsePaymentDetail.busEWalletDetails.eWalletAmount) ? bookingResponsePaymentDetail.busEWalletDetails.eWalletAmount : "0";
                eCashTransId = !BookingUtils.isBlank(bookingResponsePaymentDetail.busEWalletDetails.eWalledTransId) ? bookingResponsePaymentDetail.busEWalletDetails.eWalledTransId : "";
                isCompleteWallet = bookingResponsePaymentDetail.busEWalletDetails.isCompleteWallet;
            }
            paymentMode = !BookingUtils.isBlank(bookingResponsePaymentDetail.paymentMode) ? bookingResponsePaymentDetail.paymentMode : "";
            /*grouping seats by their fare*/
            HashMap<String, Integer> fareMap = new HashMap<>();
            /*parsing the seat details*/
            if (USER_TRIP.seatDetail != null) {
                for (int iterator = 0; iterator < USER_TRIP.seatDetail.size(); iterator++) {
                    if (fareMap.get(BookingUtils.formatRupee(BookingUtils.parseDoubleOrZero(USER_TRIP.seatDetail.get(iterator).fare))) == null) {
                        fareMap.put(BookingUtils.formatRupee(BookingUtils.parseDoubleOrZero(USER_TRIP.seatDetail.get(iterator).fare)), 1);
                    } else {
                        fareMap.put(BookingUtils.formatRupee(BookingUtils.parseDoubleOrZero(USER_TRIP.seatDetail.get(iterator).fare)), fareMap.get(BookingUtils.formatRupee(BookingUtils.parseDoubleOrZero(USER_TRIP.seatDetail.get(iterator).fare))) + 1);
                    }
                }
            }

            // Builds "(fare x n )" terms joined by " + ", in HashMap iteration order rather than
            // seat order. For the example above the text is "(500-key x 2 ) + (750-key x 1 )" in
            // some order, and count ends as 2, the number of distinct fares.
            int count = 0;
            for (Map.Entry<String, Integer> fare : fareMap.entrySet()) {
                if (count == 0) {
                    fareDescription = fareDescription + "(" + fare.getKey() + " x " + fare.getValue() + " )";
                } else {
                    fareDescription = fareDescription + " + " + "(" + fare.getKey() + " x " + fare.getValue() + " )";
                }
                count = count + 1;
            }
            fareBreakDown = new FareBreakdown();
            fareBreakDown.basicFareNote = fareDescription;
            fareBreakDown.basicFare = totalAmount;
            fareBreakDown.serviceTax = serviceTax;
            fareBreakDown.discount = String.valueOf(discount);
            // Net payable and total paid both show the paid amount, while paymentPrice shows the
            // gateway (non-eCash) share.
            fareBreakDown.netPayable = paidAmount;
            fareBreakDown.totalPaid = paidAmount;
            fareBreakDown.paymentMode = paymentMode;
            fareBreakDown.paymentPrice = nonEcashAmount;
            fareBreakDown.paymentTransactionId = paymentTransactionId;
            // Boolean.parseBoolean ignores case, so "TRUE" or "true" marks eCash as used and any
            // other text, including "", marks it unused.
            fareBreakDown.eCashUsed = Boolean.parseBoolean(eCashUsed);
            fareBreakDown.eCashPrice = eCashAmount;
            fareBreakDown.eCashTransactionId = eCashTransId;
            fareBreakDown.eCashEarned = eCashEarned;
            fareBreakDown.promoCode = promoCode;
            fareBreakDown.extraCharges = "0";
            // count, the number of distinct fare groups, is passed with the breakdown to the
            // pricing card.
            pricingDetailView.setDataFromDTO(fareBreakDown, count);
            pricingDetailView.setCardTitle(getString(R.string.lb_pricing_details_payment));
            pricingDetailView.setYouEarnTitle(R.string.label_you_have_earn);
        } catch (Exception e) {
            DebugLog.infoTagged(LOG_TAG, "exception during setting price and detail:" + e);
        }

        //setting User Details Information
        travellerIdView.setDataFromDTO(bookingResponse.busConfirmBookingDetail.busConfirmBookingPassengerInfo.passengerDetailList, Boolean.parseBoolean(bookingResponse.busConfirmBookingDetail.busConfirmBookingPassengerInfo.busPassengerIdProof.idRequired),
                bookingResponse.busConfirmBookingDetail.busConfirmBookingPassengerInfo.busPassengerIdProof.idType + " - " + bookingResponse.busConfirmBookingDetail.busConfirmBookingPassengerInfo.busPassengerIdProof.idNo);

        // The labels sit in the layout, so each value gets a ": " prefix to follow its label.
        refNumText.setText(": " + bookingResponse.busConfirmationDetail.bookingRefNo);
        pnrText.setText(": " + USER_TRIP.buspnr);
        emailText.setText(": " + bookingResponse.busConfirmationDetail.busConfirmationUserInfo.email);
        phoneText.setText(": " + bookingResponse.busConfirmationDetail.busConfirmationUserInfo.mobile);
        trackConfirmPageEvent(STATUS_CONFIRMED_LABEL, bookingResponse.busConfirmationDetail.bookingRefNo);
        // Sends the e-commerce transaction event: reference, affiliation, net payable, tax,
        // discount, currency and language. A null fareBreakDown throws here and is only logged.
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.clear();
            params.put("prodcut_name", "Bus");
            params.put("activity_name", "Bus confirmed booking page");
            params.put("method_name", "Bus Ecommerce Track Transaction");
            params.put("param1", bookingResponse.busConfirmationDetail.bookingRefNo);
            params.put("param2", "Sample Travel App - Android");
            params.put("param3", fareBreakDown.netPayable);
            params.put("param4", fareBreakDown.serviceTax);
            params.put("param5", fareBreakDown.discount);
            params.put("param6", "INR");
            params.put("param7", SystemUtils.languageName(AppPreferences.getInstance(ConfirmBookingDetailsActivity.this).getAppLocale()));
            CommonSdkDispatcher.dispatchUserProperties(params);

            JSONObject postPlaceDataJson = new JSONObject();
            postPlaceDataJson.put("BookingReference", bookingResponse.busConfirmationDetail.bookingRefNo);
            postPlaceDataJson.put("lob", "bus");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // Sends the e-commerce product event with route, operator, bus type, amount and passenger
        // count; failures are logged like the event above.
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.clear();
            params.put("prodcut_name", "Bus");
            params.put("activity_name", "Bus confirmed booking page");
            params.put("method_name", "Bus Ecommerce Track Product");
            params.put("param1", bookingResponse.busConfirmationDetail.bookingRefNo);
            params.put("param2", "Bus :" + sourceToDestinationDTO.fromLocation + " - " + sourceToDestinationDTO.destination);
            params.put("param3", "Bus: One-Way :" + busDetailDto.operatorName);
            params.put("param4", "Bus: " + busDetailDto.busTypeName);
            params.put("param5", fareBreakDown.netPayable);
            params.put("param6", "" + bookingResponse.busConfirmBookingDetail.busConfirmBookingPassengerInfo.passengerDetailList.size());
            CommonSdkDispatcher.dispatchUserProperties(params);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // Builds the booking-done event in the shared map; a missing dropping point or discount
        // throws part-way and the event is not dispatched.
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus confirm booking page");
            analyticsParams.put("method_name", "Bus Booking Done");
            List<PassengerDetail> passengerDetails = bookingResponse.busConfirmBookingDetail.busConfirmBookingPassengerInfo.passengerDetailList;
            if (passengerDetails != null) {
                analyticsParams.put("no_of_seats", passengerDetails.size());
            }
            analyticsParams.put("bus_final_amount", bookingResponse.busConfirmBookingPaymentDetail.totalFare);
            analyticsParams.put("bus_origin", sourceToDestinationDTO.fromLocation);
            analyticsParams.put("bus_destination", sourceToDestinationDTO.destination);
            analyticsParams.put("bus_departure_date", sourceToDestinationDTO.leavingDate);
            analyticsParams.put("bus_departure_time", sourceToDestinationDTO.leavingTime);
            analyticsParams.put("date", sourceToDestinationDTO.reachingDate);
            analyticsParams.put("dropping address", bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail
                    .droppingPoint.address);
            analyticsParams.put("boarding address", bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail
                    .boardingPoint.address);
            analyticsParams.put("boarding time", bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail
                    .boardingPoint.time);
            analyticsParams.put("dropping time", bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail
                    .droppingPoint.time);
            analyticsParams.put("bus id", bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail.busid);
            analyticsParams.put("bus operator name", bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail.operatorName);
            analyticsParams.put("bus_arrival_time", sourceToDestinationDTO.reachingTime);
            // The departure date is converted with DateTimeUtil.toIsoDateTime before being sent
            // under the epoch key.
            analyticsParams.put("bus_departure_date_epoch", DateTimeUtil.toIsoDateTime(sourceToDestinationDTO.leavingDate));
            analyticsParams.put("super_pnr", bookingResponse.busConfirmationDetail.bookingRefNo);
            analyticsParams.put("bus_payment_method", bookingResponse.busConfirmBookingPaymentDetail.paymentMode);
            analyticsParams.put("promo code", bookingResponse.busConfirmBookingPaymentDetail.busConfirmBookingDiscount.promocode);
            analyticsParams.put("discount", bookingResponse.busConfirmBookingPaymentDetail.totalDiscountAmount);
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e1) {
            DebugLog.error(e1.getMessage());
        }
        // The handler is normally set in onCreate; this recreates it if it is somehow null before
        // the delayed post.
        if (handler == null) {
            handler = new Handler();
        }
        // Shows the rate-app dialog 10 seconds (10 * 1000 ms) after the confirmed booking is
        // rendered.
        handler.postDelayed(new Runnable() {
            public void run() {
                RateAppDialog rateAppDialog = new RateAppDialog(ConfirmBookingDetailsActivity.this);
                rateAppDialog.show();
            }
        }, 10 * 1000);
        // Cross-sell offers are requested only when the GTM key resolves to "true" (case ignored)
        // and both the confirmation and payment details exist; the reply arrives in
        // onServiceSuccess under REQUEST_CROSS_PROMOTE_SELL_OFFERS.
        if (GtmStringResolver.resolve(getResources().getString(R.string.is_promote_cross_sell_enabled_key)) != null && "true".equalsIgnoreCase(GtmStringResolver.resolve(getResources().getString(R.string.is_promote_cross_sell_enabled_key)))) {
            if (bookingResponse.busConfirmationDetail != null && bookingResponse.busConfirmBookingPaymentDetail != null) {
                DebugLog.debug("Bus Promote cross sell params  bookingType: Bus superPnr: " + bookingResponse.busConfirmationDetail.bookingRefNo + " cityName: " + sourceToDestinationDTO.destination + " amount: " + bookingResponse.busConfirmBookingPaymentDetail.totalFare);
                GtmStringResolver.requestPromoteCrossSell(this, this, "Bus", bookingResponse.busConfirmationDetail.bookingRefNo, sourceToDestinationDTO.destination, bookingResponse.busConfirmBookingPaymentDetail.totalFare);
            }
        }
        // The purchase-success event reads fareBreakDown.serviceTax, so it depends on the pricing
        // block above having built the breakdown.
        trackPurchaseSuccess(USER_TRIP, fareBreakDown);
    }

    /**
     * Renders any status other than SUCCESS, FAILED, FAILURE or PENDING, including a null status:
     * the failed card is reused with fixed resource texts, the refund card is shown, and pricing,
     * boarding and traveller cards are hidden.
     */
    private void showUnconfirmedBooking() {
        if (toolbar != null) {
            toolbar.setTitle(R.string.title_booking_failed);
        }

        View failedBookingCard = findViewById(R.id.card_booking_failed);
        failedBookingCard.setVisibility(View.VISIBLE);
        // The reference text set here is hidden again a few steps below.
        if (bookingResponse.busConfirmationDetail != null && bookingResponse.busConfirmationDetail.bookingRefNo != null) {
            TextView tvBookingRef = findViewById(R.id.tv_ref_id);
            tvBookingRef.setText(getResources().getString(R.string.lb_ref_id) + " " + bookingResponse.busConfirmationDetail.bookingRefNo);
        } else {
            findViewById(R.id.tv_ref_id).setVisibility(View.GONE);
        }

        //Hide the booking confirmation and leadtraveller details cards
        successCardContainer.setVisibility(View.GONE);

        /*
         *    For the Unconfirmed Failed status, we display an alternative message to the users.
         * */
        View cardFailed = findViewById(R.id.card_booking_failed);

        // Fixed unconfirmed texts from resources replace the server's failure messages; the ones
        // in showFailedBooking come from the response.
        TextView statusFailedTitle = cardFailed.findViewById(R.id.tv_operator_details);
        statusFailedTitle.setText(R.string.lb_booking_unconfirmed);

        TextView statusFailedRef = cardFailed.findViewById(R.id.tv_ref_id);
        statusFailedRef.setVisibility(View.GONE);

        TextView statusFailedDesc = cardFailed.findViewById(R.id.tv_failed_description);
        statusFailedDesc.setText(R.string.lb_booking_unconfirmed_description);

        TextView statusFailedMessage = cardFailed.findViewById(R.id.tv_desc_message);
        statusFailedMessage.setText(R.string.message_ecash_booking_failed);

        /*
         * refund status Container Visibility
         * */
        View refundCard = findViewById(R.id.card_refund_details);
        refundCard.setVisibility(View.VISIBLE);
        showRefundDetails();
        // Pricing details are not necessary for such type of booking
        pricingDetailView.setVisibility(View.GONE);

        //Boarding point and Traveller details have no use in the Failed Bookings. Hence, we hide them
        boardingDetailView.setVisibility(View.GONE);
        travellerIdView.setVisibility(View.GONE);

        actionButton.setText(R.string.btn_retry);
        // Replaces the listener from bindViews; on this screen Retry only dispatches the
        // unconfirmed-retry analytics and does not navigate.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Unconfirmed booking page");
                    analyticsParams.put("method_name", "bus unconfirmed booking retry btn click");
                    analyticsParams.put("Language", SystemUtils.languageName(AppPreferences.getInstance(ConfirmBookingDetailsActivity.this).getAppLocale()));
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        //As in this situation bus detail is not null so pre-filling the details
        BusConfirmBookingSeatDetail USER_TRIP = bookingResponse.busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail;

        //setting source-destination view
        SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(USER_TRIP.departureCity, USER_TRIP.arrivalCity,
                USER_TRIP.departureTime, USER_TRIP.arrivalTime, USER_TRIP.departureDate, USER_TRIP.arrivalDate, USER_TRIP.duration);
        sourceToDestinationView.setDataFromDTO(sourceToDestinationDTO);

        sourceToDestinationView.setIcon(R.drawable.ic_bus_side);

        //setting operator Information and amenities
        BusDetailDto busDetailDto = new BusDetailDto(USER_TRIP.operatorName, USER_TRIP.busTypeName, USER_TRIP.seatDetail);
        busDetailView.setDataFromDTO(busDetailDto, false);
        busDetailView.hideSeatContainers();
        busDetailView.hideCancellationLink();
    }


    /**
     * Fills the refund card from the payment detail: the refundable amount is the paid amount (an
     * unparsable value shows the formatted zero), the destination line shows the payment mode when
     * there is one, and the eCash row appears only for used eCash with a positive amount. Any
     * exception, such as a missing payment detail, is logged and leaves the card partly filled.
     */
    private void showRefundDetails() {
        try {
            BusConfirmBookingPaymentDetail bookingResponsePaymentDetail = bookingResponse.busConfirmBookingPaymentDetail;
            String paidAmount = bookingResponsePaymentDetail.paidAmount;
            View refundCard = findViewById(R.id.card_refund_details);
            refundCard.setVisibility(View.VISIBLE);
            TextView refundAmountText = (TextView) findViewById(R.id.tv_refundable_amount);
            refundAmountText.setText(BookingUtils.formatRupee(BookingUtils.parseDoubleOrZero(paidAmount)));

            boolean isEcashPartialOrFullyUsed = false;
            double eCashAmount = 0.00;
            String paymentMode = bookingResponsePaymentDetail.paymentMode;
            TextView refundMessage = (TextView) findViewById(R.id.tv_refund_to);
            // A null or empty payment mode hides the refund-destination line rather than showing
            // an empty one.
            if (!"".equals(paymentMode) && paymentMode != null) {
                refundMessage.setVisibility(View.VISIBLE);
                refundMessage.setText(paymentMode);
            } else {
                refundMessage.setVisibility(View.GONE);
            }
            if (bookingResponsePaymentDetail.busEWalletDetails != null) {
                isEcashPartialOrFullyUsed = Boolean.parseBoolean(bookingResponsePaymentDetail.busEWalletDetails.eCashUsed);
                eCashAmount = BookingUtils.parseDoubleOrZero(bookingResponsePaymentDetail.busEWalletDetails.eWalletAmount);
            }
            // Example: eCashUsed "true" with eWalletAmount "150" shows the eCash row with the
            // formatted 150; eCashUsed "false", or an amount of "0", hides the row and the eCash
            // expiry text.
            if (isEcashPartialOrFullyUsed && eCashAmount > 0) {
                findViewById(R.id.lin_refund_ecash_container).setVisibility(View.VISIBLE);
                TextView ecashRefundAMountTextView = (TextView) findViewById(R.id.tv_ecash_refund_amount);
                ecashRefundAMountTextView.setText(BookingUtils.formatRupee(eCashAmount));
            } else {
                findViewById(R.id.lin_refund_ecash_container).setVisibility(View.GONE);
                View ecashCreditExpirationDetails = findViewById(R.id.text_ecash_credit_expiration);
                ecashCreditExpirationDetails.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until a service callback has set responseReceived, so the confirmation
        // request cannot be abandoned from this screen.
        if (!responseReceived)
            return;
        super.onBackPressed();
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            // Only the failed and unconfirmed states add activity and method names; after a
            // success the map holds just the product name and language.
            if (bookingState.equalsIgnoreCase("FailedBooking")) {
                analyticsParams.put("activity_name", "Bus Failed booking page");
                analyticsParams.put("method_name", "bus back to home failed booking");
            } else if (bookingState.equalsIgnoreCase("UnConfirmBooking")) {
                analyticsParams.put("activity_name", "Bus Unconfirmed booking page");
                analyticsParams.put("method_name", "bus back to home unconfirmed booking");
            }
            analyticsParams.put("Language", SystemUtils.languageName(AppPreferences.getInstance(this).getAppLocale()));
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        finish();
        TransitionUtils.resetTransition(ConfirmBookingDetailsActivity.this);
        // CLEAR_TOP returns to an existing booking search screen in the task and drops the
        // activities above it.
        Intent intent = new Intent(ConfirmBookingDetailsActivity.this, BookBusTicketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Puts a white-tinted home icon in the toolbar and sets the status bar colour from the payment
     * module's resources.
     */
    private void setUpToolbar() {
        Drawable home = ContextCompat.getDrawable(this, R.drawable.ic_home);
        home.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(home);

        // Home navigation is ignored until a confirmation callback has arrived, matching the gate
        // in onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (responseReceived) {
                    goToHome();
                }
            }
        });

        /* Injecting color to statusbar */
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
    }

    /**
     * Finishes this screen and opens the host app's home activity by explicit component; CLEAR_TOP
     * with SINGLE_TOP brings an existing home instance forward instead of stacking a new one.
     */
    private void goToHome() {
        finish();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.zalritro.base", "com.zalritro.base.activity.HomeActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Parses the "&"-separated payment return string for ttid and payStatus and posts both to the
     * confirmation endpoint. With no network only a toast is shown and the request is still
     * attempted; null data shows an error toast and sends nothing.
     */
    private void confirmPaymentReturn(String paymentReturnData) {
        if (!SystemUtils.isNetworkAvailable(getApplicationContext()))
            showToast(getResources().getString(R.string.offline_error_message_text));
        DebugLog.errorTagged(LOG_TAG, "payment info received =" + paymentReturnData);
        if (paymentReturnData != null) {
            Request request = new Request();
            request.setRequestMethod(RequestMethod.POST);
            HashMap<String, String> requestParams = new HashMap<String, String>();
            String payStatus = "";
            String ttid = "";
            // Example: "ttid=123&payStatus=true" splits into two segments, giving ttid "123" and
            // payStatus "true". A key that is absent stays "", and when a key appears in several
            // segments the last one wins.
            String[] paymentOptionData = paymentReturnData.trim().split("&");
            if (paymentOptionData.length > ZERO_CODE) {
                for (String data : paymentOptionData) {
                    if (data.contains("ttid=")) {
                        ttid = data.replace("ttid=", "");
                    }
                    if (data.contains("payStatus=")) {
                        payStatus = data.replace("payStatus=", "");
                    }
                }
            }

            requestParams.put("ttid", ttid);
            requestParams.put("payStatus", payStatus);

            request.setRequestParams(requestParams);
            // Uses request code NINE, which onServiceSuccess and onServiceError treat as the
            // booking confirmation.
            YatraService.sendRequestToServer(request, RequestCodes.REQUEST_CODES_NINE, this, "appConfirmation.htm", BusConfirmBookingResponse.class, this, false, ClientInfo.getDefault());
        } else {
            showToast("payment not success, mTransactionId is null , please try again !");
            DebugLog.verboseTagged(LOG_TAG, "payment not success, mTransactionId is null , please try again !");
        }
    }

    /**
     * Confirms a booking paid fully by eCash: the given ttid and the status as "true" or "false"
     * go to the same endpoint and request code as the payment-return flow; a null ttid shows an
     * error toast and sends nothing.
     */
    private void confirmEcashBooking(String ttId, boolean paymentStatus, boolean isFromUPI) {
        if (!SystemUtils.isNetworkAvailable(getApplicationContext()))
            showToast(getResources().getString(R.string.offline_error_message_text));
        DebugLog.errorTagged(LOG_TAG, "ttid received =" + ttId);
        if (ttId != null) {
            Request request = new Request();
            request.setRequestMethod(RequestMethod.POST);
            HashMap<String, String> requestParams = new HashMap<String, String>();
            String payStatus = "" + paymentStatus;
            String ttid = ttId;

            requestParams.put("ttid", ttid);
            requestParams.put("payStatus", payStatus);
            // The upi flag is sent only when true; otherwise the key is left out entirely.
            if (isFromUPI) {
                requestParams.put("upi", "" + isFromUPI);
            }
            request.setRequestParams(requestParams);
            YatraService.sendRequestToServer(request, RequestCodes.REQUEST_CODES_NINE, this, "appConfirmation.htm", BusConfirmBookingResponse.class, this, false, ClientInfo.getDefault());
        } else {
            showToast("payment not success, mTransactionId is null , please try again !");
            DebugLog.verboseTagged(LOG_TAG, "payment not success, mTransactionId is null , please try again !");
        }
    }

    private LinearLayout successCardContainer;
    private TextView refNumText;
    private TextView pnrText;
    private TextView emailText;
    private TextView phoneText;

    /**
     * Looks up the content views once in onCreate; the show methods later rely on these fields
     * being non-null.
     */
    private void bindViews() {
        actionButton = (Button) findViewById(R.id.btn_book_return_ticket);
        sourceToDestinationView = (SourceToDestinationView) findViewById(R.id.card_confirm_booking_sourceToDestination);
        boardingDetailView = (BoardingDetailView) findViewById(R.id.card_confirm_booking_boardingDetail);
        droppingDetailView = (DroppingDetailView) findViewById(R.id.card_confirm_booking_droppingDetail);
        busDetailView = (BusDetailView) findViewById(R.id.card_confirm_booking_busDetail);
        pricingDetailView = (PricingDetailView) findViewById(R.id.card_confirm_booking_priceDetail);
        travellerIdView = (TravellerIDView) findViewById(R.id.card_confirm_booking_travellerDetail);
        scrollContainer = (LinearLayout) findViewById(R.id.bus_booking_confirm_scroll_container);
        helpSupportView = (HelpSupportView) findViewById(R.id.card_confirm_booking_help_support);
        // Pricing starts in non-payment mode; showSuccessBooking switches it on.
        pricingDetailView.setPaymentMode(false);
        successCardContainer = findViewById(R.id.parent_card_bus_booking_success);
        refNumText = findViewById(R.id.tv_ref_num);
        pnrText = findViewById(R.id.tv_pnr_num);
        emailText = findViewById(R.id.tv_emailID);
        phoneText = findViewById(R.id.tv_telephone_num);

        // Default action is onBackPressed, kept by the success path; the failed and unconfirmed
        // paths install their own listeners.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Sends a page-tracking record for the bus checkout section; the page name and second
     * subsection level vary per outcome and the rest is fixed. Errors, such as no current user,
     * are only logged.
     */
    private void trackOmniturePage(String bookingEvent, String pageSubSection) {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName(bookingEvent);
            omniturePOJO.setLob("bus");
            // A user id equal to "guest", in any case, is reported as guest; every other id is
            // reported as logged-in.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus checkout");
            omniturePOJO.setSiteSubsectionLevel1("domestic bus");
            omniturePOJO.setSiteSubsectionLevel2(pageSubSection);
            omniturePOJO.setSiteSubsectionLevel3("");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, this);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Keeps the loader container visible but hides its spinner and the data, so the container
     * shows only the message text.
     */
    public void showErrorMessage(String message) {
        findViewById(R.id.loader_container).setVisibility(View.VISIBLE);
        findViewById(R.id.loader).setVisibility(View.GONE);
        findViewById(R.id.data_container).setVisibility(View.GONE);
        TextView errorMessageView = (TextView) findViewById(R.id.text_message);
        errorMessageView.setText(message);
    }

    /**
     * Picks the layout from the confirmation status. Example: a missing confirmation detail counts
     * as "FAILED" and takes the failed branch, while a detail whose status is null or unknown
     * falls to the unconfirmed branch, because equalsIgnoreCase matches none of the listed values.
     */
    public void handleBookingResponse(BusConfirmBookingResponse response) {
        bookingResponse = response;
//        Handling successfull , failed or any other status of booking
        String bookingStatus = response.busConfirmationDetail != null ?
                response.busConfirmationDetail.status : "FAILED";

        if ("SUCCESS".equalsIgnoreCase(bookingStatus)) {
            showSuccessBooking();
            trackOmniturePage(EVENT_BOOKING_SUCCESS, PAGE_SUBSECTION_SUCCESS);
            // The recent-bookings card is inserted only for confirmed bookings, after the screen
            // has been filled.
            insertRecentBooking(bookingResponse);
        } else if ("FAILED".equalsIgnoreCase(bookingStatus) ||
                "FAILURE".equalsIgnoreCase(bookingStatus) ||
                "PENDING".equalsIgnoreCase(bookingStatus)) {
            showFailedBooking(bookingStatus);
            trackOmniturePage(EVENT_BOOKING_FAILURE, PAGE_SUBSECTION_FAILURE);

            bookingState = "FailedBooking";
        } else {
            trackOmniturePage(EVENT_BOOKING_FAILURE, PAGE_SUBSECTION_FAILURE);
            showUnconfirmedBooking();

            if (bookingResponse != null && bookingResponse.busConfirmationDetail != null && bookingResponse.busConfirmationDetail.bookingRefNo != null) {
                String bookingRefNo = bookingResponse.busConfirmationDetail.bookingRefNo;
                trackConfirmPageEvent(STATUS_FAILED_LABEL, bookingRefNo);
            }

            bookingState = "UnConfirmBooking";
        }
    }

    /**
     * Switches between the loader container and the data container; exactly one of the two is
     * visible after each call.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            findViewById(R.id.loader_container).setVisibility(View.VISIBLE);
            findViewById(R.id.data_container).setVisibility(View.GONE);

        } else {
            findViewById(R.id.loader_container).setVisibility(View.GONE);
            findViewById(R.id.data_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the NPS card from the booking: reference, cities and operator go into the
     * RecordFiveText setters and the departure date is reformatted. The card is added and shown
     * even when the response or its parts are missing, in which case the record stays unfilled.
     */
    public void attachNPSCard() {
        RecordFiveText recordFiveText = new RecordFiveText();
        npsCardHolder = (LinearLayout) findViewById(R.id.promote_score_card_view_holder);
        if (bookingResponse != null && bookingResponse.busConfirmBookingDetail != null) {
            BusConfirmBookingDetail busConfirmBookingDetail = bookingResponse.busConfirmBookingDetail;
            BusConfirmationDetail busConfirmationDetail = bookingResponse.busConfirmationDetail;
            if (busConfirmationDetail != null) {
                recordFiveText.setArrival(busConfirmationDetail.bookingRefNo);
                if (busConfirmBookingDetail.busConfirmBookingItinerary != null) {
                    BusConfirmBookingItinerary itinerary = busConfirmBookingDetail.busConfirmBookingItinerary;
                    if (itinerary.busConfirmBookingSeatDetail != null) {
                        BusConfirmBookingSeatDetail busConfirmBookingSeatDetail = busConfirmBookingDetail.busConfirmBookingItinerary.busConfirmBookingSeatDetail;
                        recordFiveText.setCabin(busConfirmBookingSeatDetail.arrivalCity);
                        recordFiveText.setDuration(busConfirmBookingSeatDetail.departureCity);
                        recordFiveText.setAirline(busConfirmBookingSeatDetail.operatorName);
                        String userDate = busConfirmBookingSeatDetail.departureDate;
                        // The departure date is read as "yyyy-MM-dd" and written back as
                        // "ddMMyyyy" (day, month, four-digit year, no separators); an empty or
                        // unparsable date leaves the departure unset.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        if (userDate != null && !userDate.isEmpty()) {
                            try {
                                date = simpleDateFormat.parse(busConfirmBookingSeatDetail.departureDate);
                                if (date != null) {
                                    DebugLog.debug("Formated : " + simpleDateFormat.format(date));
                                }
                            } catch (Exception e) {
                                DebugLog.error(e.getMessage());
                            }
                        }
                        simpleDateFormat = new SimpleDateFormat("ddMMyyyy");
                        if (date != null) {
                            recordFiveText.setDeparture(simpleDateFormat.format(date));
                        }
                    }

                }
            }


        }
        npsCardHolder.setVisibility(View.VISIBLE);
        npsView = new NetPromoterScoreView(this, "Bus", recordFiveText, this);
        npsCardHolder.addView(npsView);
    }

    /**
     * Only bus products confirm a payment return: a missing product_type extra, or any other type,
     * sends no request.
     */
    public void handlePaymentReturnData(String paymentReturnData) {
        DebugLog.debug("========================== paymentReturnData = " + paymentReturnData);
        if (ProductType.BUS.getProductType().equalsIgnoreCase(getProductType())) {
            confirmPaymentReturn(paymentReturnData);
        }
    }

    /**
     * Maps the JSON onto BusConfirmBookingResponse with a default Gson, matching properties by
     * field name.
     */
    public BusConfirmBookingResponse parseBookingResponse(String responseString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(responseString, BusConfirmBookingResponse.class);
    }

    /**
     * Any score action removes the NPS card and hides its holder; the null checks cover a card
     * that was never attached.
     */
    @Override
    public void onActionPerformed(int action) {
        if (npsCardHolder != null && npsView != null) {
            npsCardHolder.removeView(npsView);
            npsCardHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loader and starts confirmation; the screen stays in loading state until
     * onServiceSuccess or onServiceError ends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        responseReceived = false;
        setContentView(R.layout.activity_confirm_booking_details);
        setUpToolbar();
        handler = new Handler();
        bindViews();
        setLoading(true);
        DebugLog.errorTagged(LOG_TAG, "Calling confirmation API form ConfirmBookingActivity");

        // A full-eCash booking is confirmed from the ttid, paymentStatus and isFromUpi extras,
        // with each boolean defaulting to false.
        if (getIntent().getBooleanExtra("isFullEcashBooking", false)) {
            confirmEcashBooking(getIntent().getStringExtra("ttid"),
                    getIntent().getBooleanExtra("paymentStatus", false), getIntent().getBooleanExtra("isFromUpi", false));
        }

        // Runs whatever the eCash flag is; it sends a request only for a bus product type.
        handlePaymentReturnData(getIntent().getStringExtra("payment_return_data"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    /**
     * Ends loading and unlocks navigation. A cancelled request is only tracked as a failure; a
     * failed confirmation (code NINE) shows the booking-failed message, then either an offline
     * toast or a failure-page event plus a failure toast follows.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.errorTagged(LOG_TAG, "onError invoked !");
        responseReceived = true;
        setLoading(false);
        if (RequestCodes.REQUEST_CODE_CANCEL == requestCode) {
            trackOmniturePage(EVENT_BOOKING_FAILURE, PAGE_SUBSECTION_FAILURE);
            return;
        } else if (RequestCodes.REQUEST_CODES_NINE == requestCode) {
            showErrorMessage(getString(R.string.mes_booking_failed));
        }
        if (!SystemUtils.isNetworkAvailable(getApplicationContext()))
            showToast(getResources().getString(R.string.offline_error_message_text));
        else {
            trackOmniturePage(EVENT_BOOKING_FAILURE, PAGE_SUBSECTION_FAILURE);
            showToast(getResources().getString(R.string.err_confirm_booking_failure_response));
        }
    }

    /**
     * Handles the confirmation reply (code NINE) by attaching the NPS card, rendering the booking,
     * filling help support and ending loading, in that order; a null reply shows the failure
     * message and the loader container stays up. It also places the cross-sell card when that
     * reply arrives.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.errorTagged(LOG_TAG, "onSuccess invoked !");
        responseReceived = true;
        if (requestCode == RequestCodes.REQUEST_CODES_NINE) {
            BusConfirmBookingResponse response = (BusConfirmBookingResponse) responseContainer;
            DebugLog.errorTagged(LOG_TAG, "receive response:" + response);
            if (response != null) {
                attachNPSCard();

                handleBookingResponse(response);
                //help line number from the response
                setupHelpSupport();
                setLoading(false);
            } else {
                showErrorMessage(getString(R.string.err_confirm_booking_failure_response));
            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CROSS_PROMOTE_SELL_OFFERS) && responseContainer instanceof PromoteCrossSellResponse) {
            PromoteCrossSellResponse promoteCrossSellResponse = (PromoteCrossSellResponse) responseContainer;
            if (promoteCrossSellResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                ArrayList<PromotionOffer> promotionOffers = promoteCrossSellResponse.getPromotionOffersArrayList();
                if (promotionOffers != null && promotionOffers.size() > 0) {
                    Iterator _it = promotionOffers.iterator();
                    while (_it.hasNext()) {
                        PromotionOffer promoteOffer;
                        promoteOffer = (PromotionOffer) _it.next();
                        DebugLog.debug("promote offer : " + promoteOffer.toString() + "\n");
                    }
                    promoteLobView = new PromoteLOBView(getSupportFragmentManager(), this, promotionOffers, "Bus");
                    int childCount = scrollContainer.getChildCount();
                    // The GTM position key decides placement: "top" inserts at index 1, after the
                    // first child of scrollContainer, "bottom" appends; any other value leaves the
                    // card out of the layout.
                    if ("top".equalsIgnoreCase(GtmStringResolver.resolve(getResources().getString(R.string.promote_cross_sell_card_position_key))))
                        scrollContainer.addView(promoteLobView, ONE_CODE);
                    else if ("bottom".equalsIgnoreCase(GtmStringResolver.resolve(getResources().getString(R.string.promote_cross_sell_card_position_key))))
                        scrollContainer.addView(promoteLobView, childCount);
                    if (promoteLobView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) promoteLobView.getLayoutParams()).setMargins(8, 0, 8, 9);
                        promoteLobView.requestLayout();
                    }

                }
            }
        }
    }

    /**
     * Logs bus_lob_purchase_failed with a product quantity of 1 and, when the response has a
     * confirmation detail, the booking reference prefixed with "YT".
     */
    public void trackPurchaseFailed(String errorValue) {
        Bundle bundle = new Bundle();
        // The lob value is "bus", the same lowercase form the success event sends.
        bundle.putString("lob", "Bus".toLowerCase());
        bundle.putString("loginStatus", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("errorDetail", errorValue);
        bundle.putString("product_quantity", "1");
        if (bookingResponse.busConfirmationDetail != null) {
            bundle.putString("transactionID", "YT" + bookingResponse.busConfirmationDetail.bookingRefNo);
        }
        AnalyticsTracker.Companion.getInstance().logBusEvent(this, "bus_lob_purchase_failed", bundle);
    }


    /**
     * Logs the bus_lob_confirm purchase event with one item for the booked bus. The price, value
     * and tax are parsed with Double.parseDouble, so totalFare and fareBreakDown.serviceTax must
     * be numeric text or this throws.
     */
    public void trackPurchaseSuccess(BusConfirmBookingSeatDetail userTrip, FareBreakdown fareBreakDown) {
        Bundle bundle = new Bundle();

        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Bus|" + YatraService.getBusTenant() + "|Bus ConfirmBookingDetailsActivity");
        bundle.putString("previous_screen_name", "BusPaymentOptionsActivity");
        bundle.putString("screen_type", "Bus ConfirmBookingDetailsActivity");
        bundle.putString("market", "dom");
        bundle.putString("lob", "Bus".toLowerCase());
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("days_to_travel", "NA");
        // Later in this method, transaction_id is put again with the "YT" prefix, and Bundle keeps
        // the last value, so the event carries the prefixed reference.
        bundle.putString("transaction_id", bookingResponse.busConfirmationDetail.bookingRefNo);
        ArrayList<Bundle> items = new ArrayList<>();
        Bundle itemBundle = new Bundle();
        itemBundle.putString("item_id", userTrip.busid);/*bus id*/
        itemBundle.putString("item_name", userTrip.operatorName);/*bus operator*/
        itemBundle.putString("affiliation", "Sample Travel Android App");
        itemBundle.putString("coupon", "NA");/*coupon code */
        itemBundle.putString("discount", "NA");/*discount*/
        itemBundle.putString("item_category", userTrip.busTypeName);/*bus type name*/

        itemBundle.putString("item_variant", userTrip.operatorName);/*bus_operator*/
        // The item brand is the route, written as departure city and arrival city joined by "|".
        itemBundle.putString("item_brand", userTrip.departureCity + "|" + userTrip.arrivalCity);
        itemBundle.putDouble("price", Double.parseDouble(bookingResponse.busConfirmBookingPaymentDetail.totalFare)); /*total payment */
        itemBundle.putString("item_list_id", "NA");
        itemBundle.putString("item_list_name", "search list");/*search list*/
        itemBundle.putString("currency", "INR");
        itemBundle.putLong("index", 1);
        itemBundle.putLong("quantity", 1);
        items.add(itemBundle);
        bundle.putParcelableArrayList("items", items);
        bundle.putString("affiliation", "Sample Travel App - Android");
        bundle.putDouble("value", Double.parseDouble(bookingResponse.busConfirmBookingPaymentDetail.totalFare));/*total payment*/
        bundle.putDouble("tax", Double.parseDouble(fareBreakDown.serviceTax));/*service tax*/
        bundle.putDouble("shipping", 0.0);/*shipping*/
        bundle.putString("currency", "INR");
        bundle.putString("coupon", "NA");/*coupon*/
        bundle.putString("transaction_id", "YT" + bookingResponse.busConfirmationDetail.bookingRefNo);
        AnalyticsTracker.Companion.getInstance().logBusEvent(this, "bus_lob_confirm", bundle);
    }

    /**
     * Uses the application context and a long duration, so the toast is not tied to this
     * activity's window.
     */
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the product_type intent extra, or null when it is absent, which makes
     * handlePaymentReturnData skip the request.
     */
    public String getProductType() {
        return getIntent().getStringExtra("product_type");
    }
}
