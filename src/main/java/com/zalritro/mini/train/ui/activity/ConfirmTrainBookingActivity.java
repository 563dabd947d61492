/*
 * Shows the result of a train booking once payment returns. onCreate reads the payment return data
 * from the intent and passes it to requestConfirmation, which takes out the ttid and posts it to
 * the confirmation endpoint. The reply arrives in onServiceSuccess, onServiceError or onError. On
 * a SUCCESS status, the cards are filled from the response, analytics events are sent, a rating
 * dialog is scheduled, cross-sell offers may be requested and the trip is stored through a content
 * provider. Any other status hands the response to FailedTrainBookingActivity. isBookingFinished
 * stays false until one of those callbacks runs, and until then the back press and the toolbar
 * navigation do nothing.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import appconfig.ClientInfo;
import dto.BoardingDetailDTO;
import dto.FareBreakdown;
import gtm.GtmStringResolver;
import app.logging.DebugLog;
import app.flight.model.DatesRecord;
import app.preferences.AppPreferences;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.domains.CommonRequestObject;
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
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.ConfirmBookingIrctcData;
import com.zalritro.mini.appcommon.model.ConfirmedPassengerDetail;
import com.zalritro.mini.appcommon.model.JourneyDetail;
import com.zalritro.mini.appcommon.model.PayPro;
import com.zalritro.mini.appcommon.model.SourceToDestinationDTO;
import com.zalritro.mini.appcommon.model.TrainConfirmBookingResponse;
import com.zalritro.mini.appcommon.model.TrainConfirmCharges;
import com.zalritro.mini.appcommon.model.TrainConfirmSourceCity;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.dialogue.RateAppDialog;
import com.zalritro.mini.appcommon.ui.dialogue.YatraDialogHelper;
import com.zalritro.mini.appcommon.ui.view.BoardingDetailView;
import com.zalritro.mini.appcommon.ui.view.ConfirmedSeatDetailView;
import com.zalritro.mini.appcommon.ui.view.JourneyDetailsView;
import com.zalritro.mini.appcommon.ui.view.PricingDetailView;
import com.zalritro.mini.appcommon.ui.view.SourceToDestinationView;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.ProductType;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ScoreActionListener so the score card added in showPromoteScoreCard can ask this
 * activity to remove it. The service callbacks further down are overrides, so their signatures
 * come from BaseActivity or its supertypes.
 */
public class ConfirmTrainBookingActivity extends BaseActivity implements NetPromoterScoreView.ScoreActionListener {

    private static final String LOG_TAG = "TrainCBActivity";
    /**
     * Status labels passed as the page or error text to trackBookingPage and trackPurchaseFailed.
     */
    private static final String BOOKING_CONFIRMED = "Booking Confirmed";
    private static final String BOOKING_FAILED = "Booking Failed";
    /**
     * Page names and subsections passed in pairs to trackOmnitureEvent: the success pair after a
     * SUCCESS status, and the failure pair on every failure path.
     */
    private static final String TRACK_SUCCESS_PAGE = "yt:train:dom:checkout:booking success";
    private static final String TRACK_FAILURE_PAGE = "yt:train:dom:checkout:booking failure";
    private static final String SUCCESS_SUBSECTION = "booking success";
    private static final String FAILURE_SUBSECTION = "booking failure";
    /**
     * Holds the confirmation reply, assigned in onServiceSuccess for REQUEST_CODES_TEN. It is read
     * by the null check in showPromoteScoreCard.
     */
    private TrainConfirmBookingResponse trainConfirmBookingResponse = null;

    /**
     * promoteScoreCardHolder is looked up in showPromoteScoreCard rather than initViews, so it
     * stays null until a reply arrives; onActionPerformed checks for that.
     */
    private LinearLayout parentCardLayout, promoteScoreCardHolder;

    private TextView refNumView, pnrNumView, emailView, telephoneView, orderFoodView;

    private NetPromoterScoreView netPromoterScoreView;

    private ImageView qrCodeImage;

    /**
     * Created in onCreate and recreated on demand in showBookingDetails. It runs the delayed
     * rating dialog, and onDestroy drops its pending callbacks.
     */
    private Handler handler;

    /**
     * Container the cross-sell card is inserted into, at a position chosen from a remote setting
     * in onServiceSuccess.
     */
    private LinearLayout scrollContainer;

    private PromoteLOBView promoteLOBView;

    private SourceToDestinationView sourceToDestinationView;

    private BoardingDetailView boardingDetailView;

    private JourneyDetailsView journeyDetailsView;

    private ConfirmedSeatDetailView confirmedSeatDetailView;

    private PricingDetailView pricingDetailView;

    /**
     * Gate for leaving the screen: reset to false in onCreate and set to true by each of the three
     * service callbacks. While it is false, onBackPressed and the toolbar navigation ignore the
     * user, so the confirmation request is not abandoned midway.
     */
    private boolean isBookingFinished = false;

    /**
     * Writes the confirmed trip as one row into the recent-bookings content provider through
     * getContentResolver().insert. Start and end times are epoch milliseconds; reference, station,
     * train and PNR fields are copied from the reply. The whole body sits in one try, so a missing
     * field, a parse failure or a provider error is logged, no row is written, and the visible
     * confirmation is not affected.
     */
    private void saveRecentBooking(TrainConfirmBookingResponse trainConfirmBookingResponse) {
        String CONTENT_AUTHORITY = "com.zalritro.base.recentbookings";
        String BASE_CONTENT_URI = "content://";
        // The URI is just the scheme plus the authority, with no path segment, so the provider
        // decides the table from the authority alone.
        Uri uri = Uri.parse(BASE_CONTENT_URI + CONTENT_AUTHORITY);
        try {
            ContentValues values = new ContentValues();

            String ProductType = "train";
            values.put("ProductType", ProductType);
            // The date and the time are joined with a literal "T" before parsing, for example
            // boardingDate, then "T", then departureTime. convertGivenStringFormatToDate must
            // accept that combined form; if it returns null, getTime throws and the catch below
            // skips the insert.
            String boardingDate = trainConfirmBookingResponse.confirmBookingIrctcData.boardingDate;
            boardingDate = boardingDate + "T" + trainConfirmBookingResponse.confirmBookingIrctcData.departureTime;
            Date startDate = CommonUtils.convertGivenStringFormatToDate(boardingDate);
            long startDateTime = startDate.getTime();
            values.put("StartDate", startDateTime);

            // Same join for the end of the trip, built from the destination arrival date and
            // arrivalTime.
            String destArrivalDate = trainConfirmBookingResponse.confirmBookingIrctcData.destArrivalDate;
            String arrivalTime = trainConfirmBookingResponse.confirmBookingIrctcData.arrivalTime;
            destArrivalDate = destArrivalDate + "T" + arrivalTime;
            Date endDate = CommonUtils.convertGivenStringFormatToDate(destArrivalDate);

            long endDateTime = endDate.getTime();
            values.put("EndDate", endDateTime);
            String pnr = trainConfirmBookingResponse.confirmBookingIrctcData.pnrNumber;
            values.put("ReferenceNo", pnr);
            values.put("DestinationCity", trainConfirmBookingResponse.confirmBookingIrctcData.destStation);
            values.put("OriginCity", trainConfirmBookingResponse.confirmBookingIrctcData.fromStation);

            String confirmBookingIrctcTrainName = trainConfirmBookingResponse.confirmBookingIrctcData.trainName;
            values.put("Name", confirmBookingIrctcTrainName);

            String confirmBookingIrctcTrainNumber = trainConfirmBookingResponse.confirmBookingIrctcData.trainNumber;
            values.put("TrainNumber", confirmBookingIrctcTrainNumber);
            // The PNR column is filled only when the source-city block and its payPro are present.
            if (trainConfirmBookingResponse.trainConfirmSourceCity != null && trainConfirmBookingResponse.trainConfirmSourceCity.payPro != null) {
                values.put("PNR", trainConfirmBookingResponse.trainConfirmSourceCity.payPro.superPnr);
            }

            // Every row written here is marked upcoming, with priority 0, and flagged as local.
            values.put("Status", "upcoming");
            values.put("StatusPriority", 0);
            values.put("IsLocal", true);
            // This read of superPnr requires trainConfirmSourceCity and payPro to be present.
            // Otherwise the exception lands in the catch below and nothing is inserted.
            values.put("UniqueId", trainConfirmBookingResponse.trainConfirmSourceCity.payPro.superPnr);
            getContentResolver().insert(uri, values);
        } catch (Exception error) {
            DebugLog.error(error.getMessage());
        }
    }

    /**
     * Builds a DatesRecord from the booking data and adds a NetPromoterScoreView for it into the
     * holder. The holder is made visible and the card is added even when the data is null; the
     * record then only stays empty. onServiceSuccess calls this before checking
     * confirmBookingIrctcData.
     */
    private void showPromoteScoreCard(ConfirmBookingIrctcData confirmBookingIrctcData) {
        promoteScoreCardHolder = (LinearLayout) findViewById(R.id.promote_score_card_view_holder);
        DatesRecord datesRecord = new DatesRecord();

        if (trainConfirmBookingResponse != null && confirmBookingIrctcData != null) {
            // Fields are stored through the setters exactly as called: pnrNumber into checkOut,
            // reservationUptoStn into children and the boarding station name into adults.
            datesRecord.setCheckOut(confirmBookingIrctcData.pnrNumber);
            datesRecord.setChildren(confirmBookingIrctcData.reservationUptoStn);
            datesRecord.setAdults(confirmBookingIrctcData.confirmBookingIrctcBoardStnName);
            // This uses Locale.US, so English month abbreviations in boardingDate parse on every
            // device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date date = null;

            // The check-in value is set only when boardingDate is non-empty and parses. A parse
            // failure is logged and leaves date null, so checkIn stays unset.
            if (confirmBookingIrctcData.boardingDate != null && !confirmBookingIrctcData.boardingDate.isEmpty()) {

                try {
                    date = sdf.parse(confirmBookingIrctcData.boardingDate);
                    if (date != null)
                        DebugLog.debug("Formated : " + sdf.format(date));
                } catch (Exception error) {
                    DebugLog.error(error.getMessage());
                }
                // Re-formats the parsed date as two-digit day, two-digit month and four-digit year
                // with no separators, so day 5 of March comes out as 0503 followed by the year.
                SimpleDateFormat dateNoFormat = new SimpleDateFormat("ddMMyyyy");
                if (date != null) {
                    datesRecord.setCheckIn(dateNoFormat.format(date));
                }
            }

        }

        promoteScoreCardHolder.setVisibility(View.VISIBLE);
        // Passing this as the listener routes the card's dismiss action to onActionPerformed.
        netPromoterScoreView = new NetPromoterScoreView(ConfirmTrainBookingActivity.this, "Train", datesRecord, this);
        promoteScoreCardHolder.addView(netPromoterScoreView);
    }

    /**
     * Removes the score card and hides its holder. The integer argument is not read, and the call
     * does nothing if the card was never shown.
     */
    @Override
    public void onActionPerformed(int dismissContainer) {
        if (promoteScoreCardHolder != null && netPromoterScoreView != null) {
            promoteScoreCardHolder.removeView(netPromoterScoreView);
            promoteScoreCardHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one user-properties map through CommonSdkDispatcher: param1 is the status label and
     * param2 is the super PNR. Any exception is logged so tracking never interrupts the caller.
     */
    private void trackBookingPage(String page, String superPnr) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.clear();
            params.put("prodcut_name", "trains");
            params.put("activity_name", "Train Confirm Booking details page");
            params.put("method_name", "Train Confirm Page Tracking");
            params.put("param1", page);
            params.put("param2", superPnr);
            CommonSdkDispatcher.dispatchUserProperties(params);
        } catch (Exception error) {
            DebugLog.error(error.getMessage());
        }
    }

    /**
     * Parses date with the given pattern under Locale.US, so English month names parse on any
     * device locale. It returns null instead of throwing when parsing fails.
     */
    public static Date parseDate(String format, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            return sdf.parse(date);
        } catch (Exception error) {
            DebugLog.error(error.getMessage());
        }
        return null;

    }


    /**
     * Fills the confirmation cards from a SUCCESS reply. The order is: broadcast, header fields,
     * QR image, route, boarding, journey, passengers, then the charges. Everything that depends on
     * the charges runs only when trainConfirmSourceCity and its charges are non-null. That covers
     * the pricing card, both analytics maps, the delayed rating dialog, the cross-sell request and
     * the purchase event.
     */
    private void showBookingDetails(TrainConfirmBookingResponse confirmBookingResponseData) {

        // Sent first, before any field is read, so the broadcast goes out even if filling a card
        // later throws.
        CommonUtils2.sendBookingSuccessBroadcast(this, true);

        ConfirmBookingIrctcData confirmBookingIrctcData = confirmBookingResponseData.confirmBookingIrctcData;
        // The reference number view is left unchanged when no payPro is present.
        if (confirmBookingResponseData.trainConfirmSourceCity != null && confirmBookingResponseData.trainConfirmSourceCity.payPro != null) {
            refNumView.setText(confirmBookingResponseData.trainConfirmSourceCity.payPro.superPnr);
        }
        pnrNumView.setText(confirmBookingResponseData.confirmBookingIrctcData.pnrNumber);
        // Email and mobile are shown after a ": " prefix because the labels sit in separate views.
        emailView.setText(": " + confirmBookingResponseData.userInfo.email);
        telephoneView.setText(": " + confirmBookingResponseData.userInfo.mobile);
        // the QR code comes as an inline base64 image inside the HTML
        Html.fromHtml(confirmBookingResponseData.qrCode, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                // Drops everything up to and including the first comma of the image source, so
                // "data:image/png;base64,AAAA" leaves "AAAA". With no comma, indexOf gives -1 and
                // substring(0) keeps the whole string.
                byte[] raw = Base64.decode(s.substring(s.indexOf(",") + 1), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, which makes
                // setImageBitmap clear the view.
                Bitmap b = BitmapFactory.decodeByteArray(raw, 0, raw.length);
                qrCodeImage.setImageBitmap(b);
                return new BitmapDrawable(getResources(), b);
            }
        }, null);

        // Appending "" turns the departure and arrival times into strings, giving "null" when a
        // time is missing. Both dates go through CalendarUtil.convertDateString with the two
        // patterns shown.
        SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(confirmBookingIrctcData.fromStation, confirmBookingIrctcData.destStation, confirmBookingIrctcData.departureTime + "", confirmBookingIrctcData.arrivalTime + "", CalendarUtil.convertDateString(confirmBookingIrctcData.journeyDate, "dd MMM,yyyy", "yyyy-MM-dd"), CalendarUtil.convertDateString(confirmBookingIrctcData.destArrivalDate, "dd MMM,yyyy", "yyyy-MM-dd"), confirmBookingIrctcData.confirmBookingIrctcDuration);
        sourceToDestinationView.setDataFromDTO(sourceToDestinationDTO);
        sourceToDestinationView.setIcon(R.drawable.ic_train_filled);

        // The boarding time is converted to text the same way, by appending an empty string.
        BoardingDetailDTO boardingDetailDto = new BoardingDetailDTO(confirmBookingIrctcData.boardingStation, confirmBookingIrctcData.confirmBookingIrctcBoardingTime + "");
        boardingDetailView.setDataFromDTO(boardingDetailDto);

        JourneyDetail journeyDetail = new JourneyDetail();
        journeyDetail.setTrainName(confirmBookingIrctcData.trainName);
        journeyDetail.setTrainNumber(confirmBookingIrctcData.trainNumber);
        // Distance is shown with a " KM" suffix, for example 1384 becomes "1384 KM".
        journeyDetail.setDistance(confirmBookingIrctcData.distance + " KM");
        journeyDetail.setPreferredClass(confirmBookingIrctcData.journeyClass);
        journeyDetail.setQuota(confirmBookingIrctcData.journeyQuota);

        // The true flag is passed to setData unchanged.
        journeyDetailsView.setData(journeyDetail, true);

        List<ConfirmedPassengerDetail> confirmedPassengerDetailList = new ArrayList<>();
        // Builds one display entry per passenger. A null berth code or number is replaced by "" in
        // the reply object itself, so the seat never reads "null". Code "LB" and number "23" give
        // "LB 23"; if both are missing the seat is a single space.
        for (int i = 0; i < confirmBookingIrctcData.passengerDetailsList.size(); i++) {
            ConfirmedPassengerDetail confirmedPassengerDetail = new ConfirmedPassengerDetail();
            confirmedPassengerDetail.setTitle("");
            confirmedPassengerDetail.setName(confirmBookingIrctcData.passengerDetailsList.get(i).passengerName);
            confirmedPassengerDetail.setAge(confirmBookingIrctcData.passengerDetailsList.get(i).passengerAge);
            confirmedPassengerDetail.setStatus(confirmBookingIrctcData.passengerDetailsList.get(i).currentStatus);
            confirmedPassengerDetail.setCoach(confirmBookingIrctcData.passengerDetailsList.get(i).currentCoachId);
            if (confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthCode == null) {
                confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthCode = "";
            }
            if (confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthNo == null) {
                confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthNo = "";
            }
            confirmedPassengerDetail.setSeat(confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthCode + " " + confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthNo);
            confirmedPassengerDetail.setBedRollChoice(confirmBookingIrctcData.passengerDetailsList.get(i).passengerBedrollChoice);

            confirmedPassengerDetailList.add(confirmedPassengerDetail);
            // The status row appears only for a one-passenger booking, and then only once, on the
            // loop's single pass.
            if (confirmBookingIrctcData.passengerDetailsList.size() == 1) {
                //show booking status with value
                showBookingStatus(confirmedPassengerDetail.getBookingStatusOnly());
            }
        }
        // The empty second argument is passed unchanged.
        confirmedSeatDetailView.setData(confirmedPassengerDetailList, "");

        if (confirmBookingResponseData.trainConfirmSourceCity != null) {
            TrainConfirmCharges trainConfirmCharges = confirmBookingResponseData.trainConfirmSourceCity.charges;
            if (trainConfirmCharges != null) {
                // The basic fare is the tickets' price (ttp, as the failed-booking screen reads it);
                // amtPaid is the total paid. pgFee is shown as the GST field. Each numeric charge
                // becomes text through String.valueOf.
                String baseFare = String.valueOf(trainConfirmCharges.ttp);
                String gst = String.valueOf(trainConfirmCharges.pgFee);
                String modeOfPayment = "";
                PayPro payPro = confirmBookingResponseData.trainConfirmSourceCity.payPro;
                if (payPro != null && payPro.paymentMode != null) {
                    modeOfPayment = payPro.paymentMode;
                }
                // netPayable takes the charges' total, while totalPaid further down takes amtPaid.
                // Analytics later reports totalPaid.
                String amountToBePaid = String.valueOf(trainConfirmCharges.total);
                String yatraCashUsed = String.valueOf(trainConfirmCharges.eCash);
                String yatraPromoCode = String.valueOf(trainConfirmCharges.disc);
                String irctcCharges = String.valueOf(trainConfirmCharges.totIrctcCharge);
                String convenienceFee = String.valueOf(trainConfirmCharges.convFee);
                String ttp = String.valueOf(trainConfirmCharges.ttp);

                FareBreakdown fareBreakdown = new FareBreakdown();
                fareBreakdown.ttp = ttp;
                fareBreakdown.yatraCash = yatraCashUsed;
                fareBreakdown.basicFare = baseFare;
                fareBreakdown.paymentMode = modeOfPayment;
                fareBreakdown.promoDiscount = yatraPromoCode;
                fareBreakdown.isPaymentDone = true;
                // Service charge and tax are fixed at "0". trackPurchaseConfirmed parses tax as a
                // double, so it always reports 0.0 from here.
                fareBreakdown.serviceCharge = "0";
                fareBreakdown.promoCode = "";
                fareBreakdown.tax = "0";
                fareBreakdown.insuranceFee = "";
                fareBreakdown.fareNote = "";
                fareBreakdown.remarks = "";
                fareBreakdown.showConvenienceFee = true;
                fareBreakdown.showIrctcCharge = true;
                fareBreakdown.yatraServiceCharges = convenienceFee;
                fareBreakdown.irctcCharges = irctcCharges;
                fareBreakdown.totalPaid = String.valueOf(trainConfirmCharges.amtPaid);
                fareBreakdown.netPayable = amountToBePaid;
                fareBreakdown.pgFee = gst;
                // The pricing card gets the breakdown with mode 1, then its title and the
                // earned-label resource.
                pricingDetailView.setDataFromDTO(fareBreakdown, 1);
                pricingDetailView.setCardTitle(getString(R.string.lb_pricing_details_payment));
                pricingDetailView.setYouEarnTitle(R.string.label_you_have_earn);
                // The booking is reported as confirmed under the super PNR before the two
                // ecommerce maps go out.
                trackBookingPage(BOOKING_CONFIRMED, confirmBookingResponseData.trainConfirmSourceCity.payPro.superPnr);
                // Transaction map: param3 is the amount paid, param4 the tax, param5 the promo
                // discount, param6 the currency and param7 the language name for the app's saved
                // locale. The catch keeps a tracking failure from stopping the rest of this
                // method.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.clear();
                    params.put("prodcut_name", "trains");
                    params.put("activity_name", "Train Confirm Booking details page");
                    params.put("method_name", "Train Ecommerce Track Transaction");
                    params.put("param1", confirmBookingResponseData.trainConfirmSourceCity.payPro.superPnr);
                    params.put("param2", "Yatra Budget App - Android");
                    params.put("param3", fareBreakdown.totalPaid);
                    params.put("param4", fareBreakdown.tax);
                    params.put("param5", fareBreakdown.promoDiscount);
                    params.put("param6", "INR");
                    params.put("param7", CommonUtils3.languageName(AppPreferences.getInstance(this).getAppLocale()));
                    CommonSdkDispatcher.dispatchUserProperties(params);

                    JSONObject eventDetail = new JSONObject();
                    eventDetail.put("SuperPnr", confirmBookingResponseData.trainConfirmSourceCity.payPro.superPnr);
                    eventDetail.put("lob", "trains");
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
                // Product map: route, quota and class, train name, amount paid and, as param6, the
                // number of passengers listed on the ticket.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.clear();
                    params.put("prodcut_name", "trains");
                    params.put("activity_name", "Train Confirm Booking details page");
                    params.put("method_name", "Train Ecommerce Track Product");

                    params.put("param1", confirmBookingResponseData.trainConfirmSourceCity.payPro.superPnr);
                    params.put("param2", "Train :" + confirmBookingIrctcData.fromStation + " - " + confirmBookingIrctcData.destStation);
                    params.put("param3", "Train :" + confirmBookingIrctcData.journeyQuota + "/" + confirmBookingIrctcData.journeyClass);
                    params.put("param4", "Train: " + confirmBookingIrctcData.trainName);
                    params.put("param5", fareBreakdown.totalPaid);
                    params.put("param6", confirmedPassengerDetailList.size());
                    CommonSdkDispatcher.dispatchUserProperties(params);
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
                // The rating dialog opens 10000 ms, that is 10 seconds, after the details are
                // shown. onDestroy clears the handler's callbacks, so the dialog is not shown once
                // the activity has been destroyed.
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RateAppDialog rateAppDialog = new RateAppDialog(ConfirmTrainBookingActivity.this);
                        rateAppDialog.show();
                    }
                }, 10000);
                // Cross-sell runs only when the resolved remote setting equals "true", ignoring
                // case, and payPro is present. This activity is passed as the callback, and
                // onServiceSuccess handles a REQUEST_CROSS_PROMOTE_SELL_OFFERS reply by inserting
                // the offer card.
                String isPromoteCrossSellEnabled = GtmStringResolver.resolve(getResources().getString(R.string.is_promote_cross_sell_enabled_key));
                if ("true".equalsIgnoreCase(isPromoteCrossSellEnabled) && confirmBookingResponseData.trainConfirmSourceCity.payPro != null) {
                    DebugLog.debug("Train Promote cross sell params " + " bookingType: " + "Train" + " superPnr: " + confirmBookingResponseData.trainConfirmSourceCity.payPro.superPnr + " cityName: " + confirmBookingIrctcData.reservationUptoStn + " amount: " + fareBreakdown.totalPaid);
                    GtmStringResolver.requestPromoteCrossSell(ConfirmTrainBookingActivity.this, this, "Train", confirmBookingResponseData.trainConfirmSourceCity.payPro.superPnr, confirmBookingIrctcData.reservationUptoStn, fareBreakdown.totalPaid);
                }
                // The purchase event reuses the breakdown, so its tax comes from the fixed "0" set
                // above.
                trackPurchaseConfirmed(confirmBookingResponseData, confirmBookingResponseData.trainConfirmSourceCity.payPro.superPnr, fareBreakdown);

            }
        }

    }

    /**
     * Swaps the header and PNR labels to their confirmed wording. It is called only on the SUCCESS
     * path, before the details are filled.
     */
    private void setConfirmedTitles() {
        TextView tvOperatorDetail = (TextView) findViewById(R.id.tv_operator_details);
        tvOperatorDetail.setText(R.string.train_booking_confirmed);
        TextView tv_pnr = (TextView) findViewById(R.id.tv_pnr);
        tv_pnr.setText(R.string.train_pnr);
    }

    /**
     * Returns to the ticket search. CLEAR_TOP removes the activities above an existing
     * BookTrainTicketActivity in the task, and finish removes this screen as well.
     */
    private void navigateToBookTicket() {
        Intent intent = new Intent(ConfirmTrainBookingActivity.this, BookTrainTicketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        TransitionUtils.resetTransitionD(ConfirmTrainBookingActivity.this);
        finish();
    }

    /**
     * Takes the ttid out of a query-style string and posts it to the confirmation endpoint. The
     * offline toast does not return early, so the request is still sent without a connection, and
     * its failure reaches onServiceError or onError. A null string shows a toast and sends
     * nothing, which leaves the loader visible.
     */
    private void requestConfirmation(String mTransactionId) {
        if (!CommonUtils3.isNetworkAvailable(getApplicationContext())) {
            showToast(getResources().getString(R.string.offline_error_message_text));
        }

        if (mTransactionId != null) {

            Request requestObject = new Request();
            requestObject.setRequestMethod(RequestMethod.POST);

            // Splits on "&". For "ttid=123&payStatus=S" the loop gives transactionKey "123" and
            // statusKey "S". If no part contains "ttid=", an empty ttid is sent; a later matching
            // part overwrites an earlier one.
            String[] paramsAndvalues = mTransactionId.trim().split("&");
            String transactionKey = "";
            String statusKey = "";
            if (paramsAndvalues.length > 0) {
                for (String nameAndValue : paramsAndvalues) {
                    if (nameAndValue.contains("ttid=")) {
                        transactionKey = nameAndValue.replace("ttid=", "");
                    }

                    if (nameAndValue.contains("payStatus=")) {
                        statusKey = nameAndValue.replace("payStatus=", "");
                    }
                }
            }

            // ttid is the only parameter put into the request.
            HashMap<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("ttid", transactionKey);
            requestObject.setRequestParams(stringStringMap);

            String url = "appConfirmation.htm";

            // REQUEST_CODES_TEN tags this call, so its reply is handled by the first branch of
            // onServiceSuccess.
            YatraService.sendRequestToTrainServer(requestObject, RequestCodes.REQUEST_CODES_TEN, this, url, TrainConfirmBookingResponse.class, this, false, ClientInfo.get());


        } else {
            showToast("payment not success, mTransactionId is null , please try again !");
            DebugLog.verboseTagged(LOG_TAG, "payment not success, mTransactionId is null , please try again !");

        }
    }

    /**
     * Starts confirmation only when the product_type extra matches the trains product type,
     * ignoring case. A missing extra makes equalsIgnoreCase(null) false, so no request is made and
     * the loader from onCreate stays up.
     */
    public void handlePaymentReturnData(String payment_return_data) {
        DebugLog.debug("========================== paymentReturnData = " + payment_return_data);
        if (ProductType.TRAINS.getProductType().equalsIgnoreCase(getProductType())) {
            requestConfirmation(payment_return_data);
        }
    }

    /**
     * super is not called, so back does nothing while confirmation is pending. After any callback,
     * it goes to the ticket search instead of the previous payment screen.
     */
    @Override
    public void onBackPressed() {
        if (isBookingFinished == true) {
            navigateToBookTicket();
        }
    }

    /**
     * Binds the card views once from the layout and attaches click handlers: a browser link for
     * ordering food, the cancellation policy dialog, an email chooser and a dialer. setContentView
     * must have run first, because every lookup here reads the inflated layout.
     */
    private void initViews() {

        sourceToDestinationView = (SourceToDestinationView) findViewById(R.id.card_confirm_booking_sourceToDestination);
        boardingDetailView = (BoardingDetailView) findViewById(R.id.card_confirm_booking_boardingDetail);
        journeyDetailsView = (JourneyDetailsView) findViewById(R.id.card_journey_details);
        scrollContainer = findViewById(R.id.bus_booking_confirm_scroll_container);
        confirmedSeatDetailView = (ConfirmedSeatDetailView) findViewById(R.id.card_seats_details);
        pricingDetailView = (PricingDetailView) findViewById(R.id.card_confirm_booking_priceDetail);
        // Puts the pricing card into payment mode before any data is set on it in
        // showBookingDetails.
        pricingDetailView.setPaymentMode(true);

        parentCardLayout = (LinearLayout) findViewById(R.id.parent_card_train_booking_success);
        refNumView = (TextView) findViewById(R.id.tv_ref_num);
        pnrNumView = (TextView) findViewById(R.id.tv_pnr_num);
        emailView = (TextView) findViewById(R.id.tv_emailID);
        telephoneView = (TextView) findViewById(R.id.tv_telephone_num);
        qrCodeImage = (ImageView) findViewById(R.id.qr_code_img);
        // The QR view is shown from the start. It stays empty until the ImageGetter in
        // showBookingDetails sets a bitmap.
        qrCodeImage.setVisibility(View.VISIBLE);
        orderFoodView = (TextView) findViewById(R.id.tv_order_food);
        orderFoodView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI hands the food-ordering page to whichever browser
                // the user picks.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ecatering.irctc.co.in/TRAIN_PNR/outlets?utm_source=YATRA_AFFILIATE"));
                startActivity(browserIntent);
            }
        });

        findViewById(R.id.btn_booking_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YatraDialogHelper yatraDialogHelper = new YatraDialogHelper(ConfirmTrainBookingActivity.this, false);
                yatraDialogHelper.showTrainCancellationPolicy(false);
            }
        });

        findViewById(R.id.tv_help_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that send email. The
                // recipient comes from a string resource, and the subject and body are empty.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        getString(R.string.yatra_train_support_email)});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.intent_email)));
            }
        });

        findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                        "tel", getString(R.string.rail_help_phone), null));
                startActivity(Intent.createChooser(dialIntent, getResources().getString(R.string.intent_dial)));
            }
        });

    }

    /**
     * Sends one page-view record for the train checkout. The login status is "guest" when the
     * stored user id equals guest, ignoring case, and "logged-in" otherwise. Any exception is
     * logged, including one from a missing current user.
     */
    private void trackOmnitureEvent(final String pageName, final String siteSubSection2) {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName(pageName);
            omniturePOJO.setLob("train");
            omniturePOJO.setLoginStatus((SharedPreferenceForLogin.getCurrentUser(ConfirmTrainBookingActivity.this).getUserId().equalsIgnoreCase("guest") ? ("guest") : "logged-in"));
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("train checkout");
            omniturePOJO.setSiteSubsectionLevel1("domestic train");
            omniturePOJO.setSiteSubsectionLevel2(siteSubSection2);
            omniturePOJO.setSiteSubsectionLevel3("");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());

            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, ConfirmTrainBookingActivity.this);
        } catch (Exception error) {
            DebugLog.error(error.getMessage());
        }
    }

    /**
     * Shows the single-passenger status row and sets its value.
     */
    private void showBookingStatus(String bookingStatus){
        findViewById(R.id.lin_train_booking_status).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.tv_train_status_value)).setText(bookingStatus);
    }

    /**
     * Tints the home icon white with SRC_ATOP, sets the title and status bar color, and wires the
     * navigation click.
     */
    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        final Drawable drawable = ContextCompat.getDrawable(ConfirmTrainBookingActivity.this, R.drawable.ic_home);
        drawable.setColorFilter(ContextCompat.getColor(ConfirmTrainBookingActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(drawable);
        toolbar.setTitle(R.string.booking_details);
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while confirmation is pending, the same rule as onBackPressed.
                if (!isBookingFinished)
                    return;
                final Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.zalritro.base",
                        "com.zalritro.base.activity.HomeActivity"));
                // The explicit component targets HomeActivity by class name in the com.zalritro.base
                // package. With CLEAR_TOP and SINGLE_TOP, an existing instance is brought forward
                // with everything above it cleared, and it is not recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The order matters. The layout is set before setupToolbar and initViews look up views, and
     * the loader is shown before the request goes out. isBookingFinished is reset so navigation is
     * blocked until a callback arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBookingFinished = false;
        setContentView(R.layout.activity_train_cbd);
        handler = new Handler();
        setupToolbar();
        initViews();
        setLoaderVisible(true);

        DebugLog.errorTagged(LOG_TAG, "Calling confirmation API form ConfirmBTrainBookingActivity");
        // The payment screen sends the gateway's return query, or the payment's redirect map.
        Object paymentReturnData = getIntent().getSerializableExtra("payment_return_data");
        // A HashMap extra is turned into a "ttid=" query holding its ttid entry, so a map without
        // one yields "ttid=null". A String extra is passed as it is, and a missing extra passes
        // null.
        handlePaymentReturnData(paymentReturnData instanceof HashMap ? "ttid=" + ((HashMap<?, ?>) paymentReturnData).get("ttid") : (String) paymentReturnData);
    }

    /**
     * Pause and resume are each forwarded to AnalyticsDispatcher with this activity.
     */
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
     * Removing every pending callback cancels the delayed rating dialog if the user leaves within
     * the 10 seconds.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /*parsing response data*/
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        // The flag is set for every request code, including a cross-sell reply, so back navigation
        // is enabled once any reply arrives.
        DebugLog.errorTagged(LOG_TAG, "onSuccess invoked !");
        isBookingFinished = true;
        // The confirmation reply from requestConfirmation. The loader is hidden before any outcome
        // is shown.
        if (requestCode == RequestCodes.REQUEST_CODES_TEN) {
            trainConfirmBookingResponse = ((TrainConfirmBookingResponse) responseContainer);
            setLoaderVisible(false);

            // A null reply shows the failure text in the message area and records a failure page
            // view.
            if (trainConfirmBookingResponse == null) {
                showMessage(getString(R.string.err_confirm_booking_failure_response));
                trackOmnitureEvent(TRACK_FAILURE_PAGE, FAILURE_SUBSECTION);
                return;
            } else {
                // The score card is added before confirmBookingIrctcData is checked, so it also
                // appears on the failure and missing-data paths.
                showPromoteScoreCard(trainConfirmBookingResponse.confirmBookingIrctcData);

                if (trainConfirmBookingResponse.confirmBookingIrctcData == null) {
                    showToast(getResources().getString(R.string.err_confirm_booking_failure_response));
                    trackOmnitureEvent(TRACK_FAILURE_PAGE, FAILURE_SUBSECTION);
                    return;
                }
                // Only "SUCCESS", ignoring case, counts as confirmed. Titles are set before the
                // details, and the trip is stored last.
                String status = trainConfirmBookingResponse.bookingStatus;
                if ("SUCCESS".equalsIgnoreCase(status)) {
                    setConfirmedTitles();
                    showBookingDetails(trainConfirmBookingResponse);
                    trackOmnitureEvent(TRACK_SUCCESS_PAGE, SUCCESS_SUBSECTION);
                    saveRecentBooking(trainConfirmBookingResponse);
                } else {
                    // Failure analytics are sent only when a super PNR exists. The redirect to
                    // FailedTrainBookingActivity happens either way, with the whole reply as an
                    // extra, and finish removes this screen.
                    if (trainConfirmBookingResponse.trainConfirmSourceCity != null && trainConfirmBookingResponse.trainConfirmSourceCity.payPro != null && trainConfirmBookingResponse.trainConfirmSourceCity.payPro.superPnr != null) {
                        trackBookingPage(BOOKING_FAILED, trainConfirmBookingResponse.trainConfirmSourceCity.payPro.superPnr);
                        trackPurchaseFailed(BOOKING_FAILED, trainConfirmBookingResponse.trainConfirmSourceCity.payPro.superPnr);
                    }
                    trackOmnitureEvent(TRACK_FAILURE_PAGE, FAILURE_SUBSECTION);
                    Intent intent = new Intent(this, FailedTrainBookingActivity.class);
                    intent.putExtra("confirmTrainBookingObj", trainConfirmBookingResponse);
                    setLoaderVisible(false);
                    startActivity(intent);
                    finish();
                }
            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CROSS_PROMOTE_SELL_OFFERS) && responseContainer instanceof PromoteCrossSellResponse) {
            // Display the promote cross-sell card
            PromoteCrossSellResponse promoteCrossSellResponse = (PromoteCrossSellResponse) responseContainer;
            // verify whether the response is valid
            if (promoteCrossSellResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Offers are logged, then wrapped in one PromoteLOBView. This runs only for an OK
                // result code and a non-empty list.
                ArrayList<PromotionOffer> promotionOffersArrayList = promoteCrossSellResponse.getPromotionOffersArrayList();
                if (promotionOffersArrayList != null && promotionOffersArrayList.size() > 0) {
                    for (PromotionOffer promotionOffer : promotionOffersArrayList) {
                        DebugLog.debug("promote offer : " + promotionOffer.toString() + "\n");
                    }

                    promoteLOBView = new PromoteLOBView(getSupportFragmentManager(), ConfirmTrainBookingActivity.this, promotionOffersArrayList, "Trains");
                    // The child count is read before insertion. "top" places the card at index 1,
                    // after the first child; "bottom" appends it. Any other value leaves the card
                    // unattached.
                    int noOfChildren = scrollContainer.getChildCount();
                    String cardPositionString = GtmStringResolver.resolve(getResources().getString(R.string.promote_cross_sell_card_position_key));
                    if ("top".equalsIgnoreCase(cardPositionString)) {
                        scrollContainer.addView(promoteLOBView, 1);
                    } else if ("bottom".equalsIgnoreCase(cardPositionString)) {
                        scrollContainer.addView(promoteLOBView, noOfChildren);
                    }

                    // An unattached card has no layout params, so the instanceof check fails and
                    // no margins are set. setMargins takes raw pixel values.
                    if (promoteLOBView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) promoteLOBView.getLayoutParams()).setMargins(8, 0, 8, 9);
                        promoteLOBView.requestLayout();
                    }
                }
            }
        }
    }

    /**
     * Marks the booking as finished, shows the booking-failed text and toasts either the offline
     * message or the confirmation failure, depending on connectivity. It then records a failure
     * page view.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        DebugLog.errorTagged(LOG_TAG, "onError invoked !");
        isBookingFinished = true;
        setLoaderVisible(false);

        showMessage(getString(R.string.mes_booking_failed));
        if (!CommonUtils3.isNetworkAvailable(getApplicationContext())) {
            showToast(getResources().getString(R.string.offline_error_message_text));
        } else {
            showToast(getResources().getString(R.string.err_confirm_booking_failure_response));
        }

        trackOmnitureEvent(TRACK_FAILURE_PAGE, FAILURE_SUBSECTION);
    }

    /**
     * Same handling as onServiceError, except that a REQUEST_CODE_CANCEL request returns right
     * after the message, with no toast and no failure tracking. The request object must be a
     * CommonRequestObject for the cast below.
     */
    @Override
    public void onError(TaskResponse err) throws JSONException {
        DebugLog.errorTagged(LOG_TAG, "onError invoked !");
        isBookingFinished = true;
        setLoaderVisible(false);

        showMessage(getString(R.string.mes_booking_failed));
        RequestCodes param = ((CommonRequestObject) err.getRequestObject()).getRequestCodes();
        if (RequestCodes.REQUEST_CODE_CANCEL == param) {
            return;
        }
        if (!CommonUtils3.isNetworkAvailable(getApplicationContext())) {
            showToast(getResources().getString(R.string.offline_error_message_text));
        } else {
            showToast(getResources().getString(R.string.err_confirm_booking_failure_response));
        }

        trackOmnitureEvent(TRACK_FAILURE_PAGE, FAILURE_SUBSECTION);
    }


    /**
     * Logs train_lob_purchase_failed with the order id prefixed by "YT" and a fixed quantity of
     * "1".
     */
    public void trackPurchaseFailed(String errorMessage, String transactionOrderID) {
        Bundle params = new Bundle();
        params.putString("lob", "trains");
        params.putString("loginStatus", SharedPreferenceForLogin.getGAUserType(ConfirmTrainBookingActivity.this));
        params.putString("transactionID", "YT" + transactionOrderID);
        params.putString("errorDetail", errorMessage);
        params.putString("product_quantity", "1");
        AnalyticsTracker.Companion.getInstance().logTrainEvent(ConfirmTrainBookingActivity.this, "train_lob_purchase_failed", params);

    }

    /**
     * Logs train_lob_confirm with screen, user and market fields, one item bundle and the
     * transaction totals.
     */
    public void trackPurchaseConfirmed(TrainConfirmBookingResponse confirmBookingDTO, String transactionOrderID, FareBreakdown fareBreakdown) {
        Bundle params = new Bundle();
        params.putString("screen_name", "Android|B2C|Train|" + YatraService.getTrainTenant() + "ConfirmedTrainBookingActivity");
        params.putString("previous_screen_name", "TrainPaymentOptionActivity");
        params.putString("screen_type", "ConfirmedTrainBookingActivity");
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(ConfirmTrainBookingActivity.this));
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(ConfirmTrainBookingActivity.this));
        params.putString("channel", "B2C");
        params.putString("market", "dom");
        params.putString("lob", "trains");
        params.putString("userType", SharedPreferenceForLogin.getGAUserType(ConfirmTrainBookingActivity.this));
        params.putString("currency", "INR");
        params.putString("days_to_travel", "NA");
        // A null reply returns after the common fields are filled, so no event is logged.
        if (confirmBookingDTO == null) {
            return;
        }
        // This transaction_id is overwritten further down, because a later put with the same key
        // replaces it. The event carries "YT" plus transactionOrderID.
        params.putString("transaction_id", confirmBookingDTO.trainConfirmSourceCity.payPro.superPnr);

        ArrayList<Bundle> items = new ArrayList<>();
        Bundle item = new Bundle();
        item.putString("item_id", confirmBookingDTO.confirmBookingIrctcData.trainNumber);
        item.putString("item_name", confirmBookingDTO.confirmBookingIrctcData.trainName);
        item.putString("affiliation", "Yatra Android App");
        item.putString("coupon", "NA");
        item.putString("discount", "NA");
        item.putString("item_category", confirmBookingDTO.confirmBookingIrctcData.journeyClass);
        item.putString("item_variant", confirmBookingDTO.confirmBookingIrctcData.fromStation + "|" + confirmBookingDTO.confirmBookingIrctcData.destStation);
        item.putString("item_brand", confirmBookingDTO.confirmBookingIrctcData.trainName);
        // price and value both use the booking's totalFare, not the charges' amount paid.
        item.putDouble("price", confirmBookingDTO.confirmBookingIrctcData.totalFare);
        item.putString("item_list_id", "NA");
        item.putString("item_list_name", "search list");
        item.putString("currency", "INR");
        item.putLong("index", 1);
        item.putLong("quantity", 1);
        item.putString("dimension2", confirmBookingDTO.confirmBookingIrctcData.fromStation + "|" + confirmBookingDTO.confirmBookingIrctcData.destStation);
        item.putString("dimension3", "NA");
        item.putString("dimension4", "NA");
        item.putString("dimension5", confirmBookingDTO.confirmBookingIrctcData.boardingDate + "|" + confirmBookingDTO.confirmBookingIrctcData.destArrivalDate);
        // Passenger counts are joined as, for example, "A-2 | C-1" for two adults and one child.
        item.putString("dimension7", "A-" + confirmBookingDTO.confirmBookingIrctcData.numberOfAdults + " | C-" + confirmBookingDTO.confirmBookingIrctcData.numberOfChilds);
        items.add(item);

        params.putParcelableArrayList("items", items);
        params.putString("affiliation", "Yatra Budget App - Android");
        params.putDouble("value", confirmBookingDTO.confirmBookingIrctcData.totalFare);
        // fareBreakdown.tax must parse as a double. showBookingDetails always sets "0", which
        // gives 0.0.
        params.putDouble("tax", Double.parseDouble(fareBreakdown.tax));
        params.putDouble("shipping", 0);
        params.putString("currency", "INR");
        params.putString("coupon", "NA");
        params.putString("transaction_id", "YT" + transactionOrderID);
        AnalyticsTracker.Companion.getInstance().logTrainEvent(ConfirmTrainBookingActivity.this, "train_lob_confirm", params);

    }


    /**
     * Uses the loader container as a message panel: the container is shown, the spinner and data
     * are hidden, and the text is set.
     */
    public void showMessage(String x) {
        findViewById(R.id.loader_container).setVisibility(View.VISIBLE);
        findViewById(R.id.loader).setVisibility(View.GONE);
        findViewById(R.id.data_container).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.text_message)).setText(x);
    }

    /**
     * Switches between the loader and the data container; exactly one of the two is visible after
     * each call.
     */
    public void setLoaderVisible(boolean visible) {
        if (visible) {
            DebugLog.errorTagged(LOG_TAG, "Showing confirmation api loaded");
            findViewById(R.id.loader_container).setVisibility(View.VISIBLE);
            findViewById(R.id.data_container).setVisibility(View.GONE);
        } else {
            DebugLog.errorTagged(LOG_TAG, "Hiding confirmation api loader");
            findViewById(R.id.loader_container).setVisibility(View.GONE);
            findViewById(R.id.data_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the application context and a long duration, so the toast is not bound to this
     * activity's window.
     */
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the product_type extra, or null when it is absent, which keeps
     * handlePaymentReturnData from sending a request.
     */
    public String getProductType() {
        return getIntent().getStringExtra("product_type");
    }
}
