/*
 * Screen shown after a flight payment that sends the booking request itself, or replays a stored
 * result when opened from the calendar flow. Either way the result goes to
 * handleConfirmationResult, which copies the payload into fields (confirmTicketResponse,
 * fareBreakups, passengerDetails, confirmationTitle) that the attach* methods then read to build
 * cards in scrollContainer, so those fields must be set before any card is built. The result code
 * picks the path. 200 builds the full confirmation, saves the ticket locally and sends purchase
 * analytics. 301 shows an unconfirmed status and may hand off to a refund screen. A null
 * container, any other code or a service error shows the failure block. Search, review, payment
 * and promo data read from preference stores feed both the cards and many analytics payloads, and
 * the shared params map is cleared and refilled before each dispatch.
 */
package com.zalritro.flights.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.activity.ShareItineraryActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.analytics.AnalyticsFactory;
import com.zalritro.appcommons.analytics.TicketEventData;
import com.zalritro.appcommons.cards.AirportTransferCardView;
import com.zalritro.appcommons.cards.PaymentSummaryCardView;
import com.zalritro.appcommons.cards.TravelerDetailCardView;
import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.domains.FlightFareBreakupItemPOJO;
import com.zalritro.appcommons.domains.FlightFareBreakupItemPOJOBuilder;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.PromoteCrossSellResponse;
import com.zalritro.appcommons.domains.PromotionOffer;
import com.zalritro.appcommons.domains.database.ConfirmTicketResponseJson;
import com.zalritro.appcommons.fragments.AppRatingFragment;
import com.zalritro.appcommons.interfaces.IFareBreakupTicketConfirmation;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.nps.view.NetPromoterScoreView;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.utilities.utils.PermissionRequestManager;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.views.PromoteLOBView;
import com.zalritro.appcommons.views.ReferAndEarnWidgetView;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.asynctasks.ConfirmTicketInsertTask;
import com.zalritro.flights.cards.FlightSectorDetailsCardView;
import com.zalritro.flights.cards.FlightSectorView;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.models.FlightProtectionCareCardView;
import com.zalritro.flights.activity.PassengerActivity;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.flights.utils.OmnitureHelper;
import com.zalritro.flights.view.FlightFareBreakupItemView;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.adapters.PrimeExclusiveConfirmationAdapter;
import com.zalritro.wearappcommon.domain.BookingStatus;
import com.zalritro.wearappcommon.domain.ConfirmTicketResponse;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.FareBreakupNode;
import com.zalritro.wearappcommon.domain.Fares;
import com.zalritro.wearappcommon.domain.FlightFareDetails;
import com.zalritro.wearappcommon.domain.FlightLegInfo;
import com.zalritro.wearappcommon.domain.LegDetails;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;
import com.zalritro.wearappcommon.domain.RecentBookingsContract2;

import appconfig.ClientInfo;
import gtm.GtmStringResolver;
import app.logging.DebugLog;
import app.flight.model.AddressRecord;
import app.userprofile.presenter.UserProfilePresenter2;
import app.callbacks.UserProfileCallback;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class TicketConfirmedActivity extends FlightBaseActivity implements UserProfileCallback, OnQueryCompleteListener, NetPromoterScoreView.ScoreActionListener, IFareBreakupTicketConfirmation, NetPromoterScoreView.FeedbackListener {
    public static final String omnitureStatusFailedKey = "omniture_status_failed";
    public static final String omnitureStatusUnconfirmedKey = "omniture_status_unconfirmed";
    /**
     * Remote-config key passed to getFailedMessage; when the lookup gives an empty tag, the
     * built-in airfailed_message string is used instead, so the failure text always has a value.
     */
    private static final String airFailedConfMsgKey = "air_failed_conf_msg";

    /**
     * Fare-breakup node types, compared ignoring case in addFareBreakupView. Nodes of these four
     * types are held back and placed after all other nodes, discount amounts get a leading minus
     * sign, and convenience fee and gift voucher rows are never expandable.
     */
    public static final String discountKey = "discount";
    public static final String addOnsKey = "addOns";
    public static final String convenienceFeeKey = "convenienceFee";
    public static final String giftVoucherKey = "giftVoucher";
    /**
     * Review-step data loaded in attachFlightSectors. The baggage dialogs and the failure
     * analytics read it later, so they see null until the sector cards have been built for a
     * result.
     */
    FlightReviewResponse flightReviewResponse = null;
    /**
     * Resolved with Class.forName in goHomeListener, so the home screen is reached by its class
     * name rather than by a class reference.
     */
    protected static final String homeActivityClassName = "com.zalritro.base.activity.HomeActivity";
    /**
     * Positive action of the leave-screen alert from onBackPressed. It resets the navigation
     * button states, marks the flight booking entry as selected, stores the "fli" type for the
     * web-view flow, then opens the home screen with CLEAR_TOP and SINGLE_TOP so an existing home
     * instance is reused and the screens above it are removed, and finally finishes this screen.
     */
    DialogInterface.OnClickListener goHomeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            SharedPreferenceUtils.resetNavButtonStates(TicketConfirmedActivity.this);
            SharedPreferenceUtils.storeNavButtonState(FlightBookingActivity.class.getName(), true, getApplicationContext());
            Intent intent = null;
            try {
                intent = new Intent(TicketConfirmedActivity.this, Class.forName(TicketConfirmedActivity.homeActivityClassName));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            SharedPreferenceUtils.setViaWebViewActivityLobType("fli", TicketConfirmedActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            TicketConfirmedActivity.this.finish();
        }
    };
    /**
     * Negative action of the same alert; it only hides the dialog, so the user stays on the
     * confirmation.
     */
    DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DialogHelper.hideDialog();
        }
    };
    /**
     * Support button handler added by showBookingStatus. Devices reporting PHONE_TYPE_NONE, which
     * have no phone radio, get an error message. Other devices open the dialer with the support
     * number filled in; ACTION_DIAL only fills the dialer, so no call permission is needed.
     */
    View.OnClickListener callSupportListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            int devicePhoneType = tm.getPhoneType();
            if (devicePhoneType == TelephonyManager.PHONE_TYPE_NONE) {
                CommonUtils.displayErrorMessage(TicketConfirmedActivity.this, getString(R.string.feature_not_supported_text), false);
            } else {
                CommonUtils.isFlightInternational(TicketConfirmedActivity.this);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:0120-5550100"));
                startActivity(intent);
            }
        }
    };

    /**
     * Opens the share-itinerary screen with the booking ttid and the pricing id read again from
     * the stored review data at tap time, not from the confirmation reply.
     */
    View.OnClickListener shareItineraryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent in = new Intent(TicketConfirmedActivity.this, ShareItineraryActivity.class);
            in.putExtra("TTID", SharedPreferenceForPayment.getTtidOfBooking(TicketConfirmedActivity.this));
            in.putExtra("PricingId", FlightSharedPreferenceUtils.getFlightReviewData(TicketConfirmedActivity.this).getFlightReviewResponse().getPricingId());
            startActivity(in);
        }
    };
    /**
     * Vertical container that receives every card. Cards appear in the order they are added,
     * except the cross-sell card, which onServiceSuccess may insert at index 0.
     */
    private LinearLayout scrollContainer;
    /**
     * Background insert started by saveConfirmTicket; onDestroy cancels it without interrupting a
     * running insert.
     */
    private ConfirmTicketInsertTask confirmTicketTask;
    /**
     * Last result passed to handleConfirmationResult and persisted to preferences; set back to
     * null when reading the payload throws, which sends the method down the null-container branch.
     */
    private ConfirmedTicketResponseContainer confirmedTicketContainer;
    private List<FareBreakup> fareBreakups;
    private ArrayList<PassengerConfirmationDetails> passengerDetails;
    /**
     * Inner ticket payload; stays null for error containers, which routes handleConfirmationResult
     * to the failure path before any card is built.
     */
    private ConfirmTicketResponse confirmTicketResponse = null;
    /**
     * Holds the currency symbol from the reply and is passed as the title argument of
     * PaymentSummaryCardView.
     */
    private String confirmationTitle = null;
    /**
     * These cards are inflated again on every handleConfirmationResult call with no parent, and
     * are only added to scrollContainer on the paths that need them.
     */
    private CardView resendTicketCard;
    private CardView primeConfirmationCard;
    private TextView resendTicketText;
    private LinearLayout resendEmailTicketLayout;
    private TextView resendEmailSmsText;
    private LinearLayout bookingStatusLayout;
    private RelativeLayout bookingStatusRl;
    /**
     * True when opened from the calendar view-ticket flow. The stored result is then rendered
     * straight away in onCreate, and calendar events and ecommerce tracking are skipped so the
     * same booking is not reported or added twice.
     */
    private boolean cameFromCalendar;
    private String pnr;
    /**
     * Taken from PassengerActivity's static wrapper in addPaxToProfile; null there means no
     * passenger list was kept and nothing is sent.
     */
    private UserDetails.PaxWrapper paxWrapper;
    private LinearLayout extraLayout;
    /**
     * Waiting message and shimmer bound in initLoadingViews and shown from onCreate until
     * hideLoadingViews runs on a result or an exception.
     */
    private LinearLayout preConfirmationView;
    private LinearLayout shimmerView;
    /**
     * Handed to each sector card. A tap reports the leg index and a flag that picks the
     * hand-baggage dialog (true) or the check-in baggage dialog (false) for that leg.
     */
    private FlightSectorView.HandBaggageClick handBaggageClickListener = new FlightSectorView.HandBaggageClick() {
        @Override
        public void onHandBaggageClick(int position, boolean handBaggageOnly) {
            if (handBaggageOnly)
                showHandBaggageOnly(position);
            else
                showCheckInBaggage(position);
        }
    };
    /**
     * Set once a booking reply or booking error arrives. onBackPressed then offers the
     * leave-to-home alert instead of the pre-booking back dialog. A result replayed from the
     * calendar does not set it.
     */
    private boolean bookingAttempted;
    /**
     * Search read from preferences in onCreate; it feeds the cross-sell request, the analytics
     * properties, both GA item builders and the NPS card.
     */
    private FlightSearchQueryObject searchQuery;
    private PromoteLOBView promoteLobView;
    private NetPromoterScoreView npsView;
    /**
     * Bound in initLoadingViews, so showCancellationProtection depends on onCreate having run
     * first.
     */
    private RelativeLayout cancellationLayout;
    /**
     * requestStartTime is stamped just before a booking request. apiTotalTime is reply time minus
     * it, e.g. a request at 10000 ms and a reply at 13500 ms gives 3500. failureTotalTime is
     * measured the same way in showBookingStatus. Both are sent in GA events.
     */
    private long apiTotalTime;
    private long failureTotalTime;
    private long requestStartTime;
    /**
     * Created in loadMyAccount only for signed-in users; it reports back through
     * onUserProfileResponseReceived.
     */
    private UserProfilePresenter2 myAccountPresenter;

    /**
     * Central handler for fresh replies, replayed calendar data and synthesized error containers.
     * It copies the payload into fields, binds the status header, then branches on resCode. A null
     * container or a code other than 200 or 301 shows the failure block and stops. 301 shows the
     * unconfirmed block and may hand off to a refund screen. 200, and 301 with fare data, build
     * the cards, with 200 also adding resend, cancellation cover, cross-sell, local save, rating,
     * calendar and profile steps. Analytics properties and the profile load run last.
     */
    public void handleConfirmationResult(ConfirmedTicketResponseContainer container) {
        Log.d("fkjkfkfififif", "res//" + new Gson().toJson(container));
        try {
            // Persisted first, before any payload reading below can throw, so preferences hold the
            // container exactly as received.
            confirmedTicketContainer = container;
            SharedPreferenceUtils.storeConfirmationResultsData(TicketConfirmedActivity.this, confirmedTicketContainer);
            // The switch from loading state to the status header happens for every result, before
            // the code is checked.
            hideLoadingViews();
            bookingStatusRl.setVisibility(View.VISIBLE);
            confirmTicketResponse = confirmedTicketContainer.getConfirmTicketResponse();
            if (confirmTicketResponse != null) {
                confirmationTitle = confirmTicketResponse.getCurrencySymbol();
                // When fare details are missing, fareBreakups keeps whatever value an earlier call
                // left in it.
                if (confirmTicketResponse.getFareDetails() != null)
                    fareBreakups = confirmTicketResponse.getFareDetails().getFareBreakup();
                // Raw cast of the passenger list. If getPaxDetails returns another List type, the
                // ClassCastException lands in the catch below, which clears the container and
                // title.
                passengerDetails = (ArrayList) confirmTicketResponse.getPaxDetails();
                JSONObject prop = new JSONObject();
                prop.put("SuperPnr", confirmTicketResponse.getSuperPnr());
                prop.put("lob", "flight");
            }
        } catch (Exception e) {
            // Any failure while reading the payload is treated like no response at all: the
            // null-container branch below then shows the failure block.
            confirmedTicketContainer = null;
            confirmationTitle = null;
            logException(e);
        }

        if (CommonUtils.isLogsToBeShownCritical())
            DebugLog.debug("confirmedTicketResponseContainer is ::: " + confirmedTicketContainer);
        // Views are looked up and cards inflated after parsing, on every call, so each call works
        // with fresh card instances.
        scrollContainer = (LinearLayout) findViewById(R.id.scroll_container);
        resendTicketCard = (CardView) getLayoutInflater().inflate(com.zalritro.appcommons.R.layout.card_resend_ticket_layout, null);
        primeConfirmationCard = (CardView) getLayoutInflater().inflate(R.layout.exclusive_prime_confirmation_layout, null);

        resendEmailTicketLayout = (LinearLayout) resendTicketCard.findViewById(R.id.resend_email_ticket);
        resendTicketText = (TextView) resendTicketCard.findViewById(R.id.resend_ticket_text);
        resendEmailSmsText = (TextView) resendTicketCard.findViewById(R.id.resend_email_sms);
        ((ImageView) findViewById(R.id.placeholder_imv)).setImageResource(R.drawable.booking_conf);
        ((TextView) findViewById(R.id.booking_ref_no_tv)).setText("Booking Reference no. " + FlightTextFormatter.formatSuperPnr(confirmedTicketContainer, SharedPreferenceForPayment.getTtidOfBooking(this)));
        // The reference is spelled out for screen readers character by character, with each '0'
        // read as "zero", so the spoken form matches the text shown above it.
        String contentDescription = "Booking Reference number. " + spellOutPnr(FlightTextFormatter.formatSuperPnr(confirmedTicketContainer, SharedPreferenceForPayment.getTtidOfBooking(this)));
        ((TextView) findViewById(R.id.booking_ref_no_tv)).setContentDescription(contentDescription);
        ((TextView) findViewById(R.id.booking_status_tv)).setText(R.string.flight_booking_confirm_status_txt);
        // Null container: failure block with the default remote-config message, cards hidden, and
        // a failure event tagged No_response carrying the stored ttid; nothing after this runs.
        if (confirmedTicketContainer == null) {
            logCrashlyticsMessage("confirmedTicketResponseContainer is NULL");
            showBookingStatus("", false);
            hideContainer();
            TicketEventData eventData = new TicketEventData();
            eventData.setResCode("No_response");
            eventData.setErrorMsg("confirmedTicketResponseContainer is NULL");
            eventData.setSuperPnr(SharedPreferenceForPayment.getTtidOfBooking(this));
            eventData.setEventName("TicketConfirmedActivity_Flight");
            eventData.setEventType("LOG_ERROR");
            AnalyticsFactory.createAnalytics("Ticketconfirmfailure").track(this, eventData);
            return;
        }
        final int resCode = confirmedTicketContainer.getResCode();
        // Purchase analytics and the affiliate conversion fire only for 200. The affiliate
        // deep-link value is cleared afterwards, so each stored value is reported once.
        if (resCode == 200) {
            // Google analytics tracking
            trackConfirmGa();
            trackGaPurchase();
            if (SharedPreferenceUtils.getAffiliatedDeepLinkValue(this) != null && SharedPreferenceUtils.getAffiliatedDeepLinkValue(this).length() > 0) {
                trackAffiliateConversion();
            }
            SharedPreferenceUtils.SaveAffiliatedDeepLinkValue(null, this);

        }
        // Covers a code other than 200 or 301 and also a 200 or 301 reply without a ticket
        // payload; e.g. resCode 500 shows the server's message in the failed styling and no cards
        // are built.
        if ((resCode != 200 && resCode != 301) || confirmTicketResponse == null) {
            logCrashlyticsMessage("(resCode != 200 && resCode != 301) || ticketResponse == null");
            showBookingStatus(confirmedTicketContainer.getResMessage(), false);
            hideContainer();
            return;
        }
        // 301: booking unconfirmed
        if (resCode == 301) {
            // Shown with the unconfirmed styling. Without fare breakup data there is nothing for
            // the payment card, so the cards are hidden and the method stops; an exception here is
            // only logged and building continues.
            showBookingStatus(confirmedTicketContainer.getResMessage(), true);
            try {
                if (confirmTicketResponse.getFareDetails() == null ||
                        CommonUtils.isNullOrEmpty(confirmTicketResponse.getFareDetails().getFareBreakup())) {
                    logCrashlyticsMessage("ticketResponse.getFareDetails() == null\n" +
                            "|| CommonUtils.isNullOrEmpty(ticketResponse.getFareDetails().getFareBreakup())");

                    hideContainer();
                    return;
                }
            } catch (Exception e) {
                logException(e);
            }

        }
        // Second 301 pass: an auto-refund flag with details wins over a processed-refund flag with
        // a refund response, and either one opens its own screen and finishes this one. finish
        // only schedules closing, so the rest of this method still runs and builds cards on the
        // closing screen.
        if (resCode == 301) {
            logCrashlyticsMessage("Inside Auto Refund Case");
            try {
                DebugLog.debug("auto refund code=====");
                if (confirmTicketResponse.isShowAutoRefund() && confirmTicketResponse.getAutoRefundDetails() != null) {
                    Intent autoRefundIntent = new Intent(TicketConfirmedActivity.this, AirFailedAutoRefundActivity.class);
                    TicketConfirmedActivity.this.startActivity(autoRefundIntent);
                    TicketConfirmedActivity.this.finish();
                } else if (confirmTicketResponse.isAirFailedProcessed() && confirmTicketResponse.getRefundResponse() != null) {
                    Intent refundProcessedIntent = new Intent(TicketConfirmedActivity.this, AirFailedProcessed.class);
                    TicketConfirmedActivity.this.startActivity(refundProcessedIntent);
                    TicketConfirmedActivity.this.finish();
                }
            } catch (Exception e) {
                logException(e);
            }

        }

        // Fare types picked during search were saved in preferences. They are copied onto the
        // first (onward) and, when present, second (return) leg so the sector cards and the
        // Fare_Type property can show them. An empty leg list throws and is only logged.
        try {

            String fDepartFareType = SharedPreferenceUtils.getMiscellaneousData("depart_faretype", this);
            String fReturnFareType = SharedPreferenceUtils.getMiscellaneousData("return_faretype", this);

            List<FlightLegInfo> fLegDetails = confirmTicketResponse.getLegInfos();
            FlightLegInfo fLegDetail = fLegDetails.get(0);
            fLegDetail.setFareType(fDepartFareType);

            if (confirmTicketResponse.getLegInfos().size() > 1) {
                FlightLegInfo fLegDetail2 = fLegDetails.get(1);
                fLegDetail2.setFareType(fReturnFareType);
            }
        } catch (Exception e) {
            logException(e);
        }

        // Cancellation cover and the resend card are for confirmed bookings only; every card after
        // this runs for 200 and for a 301 that kept its fare data.
        if (resCode == 200) {
            showCancellationProtection();
            attachResendTicketCard();
        }
        // Card order in scrollContainer follows this call order: resend (200 only), prime,
        // sectors, protection, travelers, airport transfer, payment summary, NPS.
        attachPrimeBenefitsCard(container);

        attachFlightSectors();
        attachProtectionCard();
        attachTravelerDetails();
        attachAirportTransferCard();
        attachPaymentSummaryCard();
        attachNPSCard();

        if (resCode == 200) {
            // The cross-sell fetch runs only when the remote value equals "true", ignoring case.
            // Its reply arrives in onServiceSuccess under REQUEST_CROSS_PROMOTE_SELL_OFFERS.
            if (GtmStringResolver.resolve(getResources().getString(R.string.is_promote_cross_sell_enabled_key)) != null
                    && "true".equalsIgnoreCase(GtmStringResolver.resolve(getResources().getString(R.string.is_promote_cross_sell_enabled_key)))) {
                // The booking type sent to the cross-sell service is IntFlight or DomFlight from
                // the saved search, and the total fare is sent as text.
                String bookingType = (searchQuery.isInternational()) ? "IntFlight" : "DomFlight";
                DebugLog.debug("Flight Promote cross sell params " + " bookingType: " + bookingType + " superPnr: "
                        + confirmTicketResponse.getSuperPnr() + " cityName: " + searchQuery.getDestinationCityName()
                        + " amount: " + confirmTicketResponse.getFareDetails().getTotalFare());
                GtmStringResolver.requestPromoteCrossSell(this, this, bookingType, confirmTicketResponse.getSuperPnr(), searchQuery.getDestinationCityName(), String.valueOf(confirmTicketResponse.getFareDetails().getTotalFare()));
            }
        }

        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_frame);
        // Confirmed path: queue the local ticket save, show the rating fragment and its GA event
        // when the server enables rating, add calendar events unless this is a calendar replay,
        // and push newly added passengers to the profile.
        if (resCode == 200) {
            saveConfirmTicket(confirmTicketResponse);
            if (confirmTicketResponse.isRateUsEnabled()) {
                getSupportFragmentManager().
                        beginTransaction()
                        .replace(R.id.fr_replace_flight_rate_us, AppRatingFragment.newInstance())
                        .commit();
                trackBookingConfirmGa();
            }
            if (!cameFromCalendar)
                addCalendarEvents();
            addPaxToProfile();
        } else {
            // Only a 301 can reach this branch, since other codes returned earlier. It removes the
            // content frame padding and logs a failure event with the code, message and formatted
            // reference.
            frameLayout.setPadding(0, 0, 0, 0);
            TicketEventData eventData = new TicketEventData();
            eventData.setResCode(String.valueOf(resCode));
            eventData.setErrorMsg(confirmedTicketContainer.getResMessage());
            eventData.setSuperPnr(FlightTextFormatter.formatSuperPnr(confirmedTicketContainer, SharedPreferenceForPayment.getTtidOfBooking(this)));
            eventData.setEventName("TicketConfirmedActivity_Flight");
            eventData.setEventType("LOG_ERROR");
            AnalyticsFactory.createAnalytics("Ticketconfirmfailure").track(this, eventData);
        }

        // ttid stays 0.0 when the stored id is not a number; the parse failure is logged and the
        // properties below are still sent.
        double ttid = 0.0;
        try {

            ttid = Double.parseDouble(SharedPreferenceForPayment.getTtidOfBooking(this));

        } catch (NumberFormatException e) {
            logException(e);
        }

        try {

            // Discount and code default to 0 and "NA" unless a successful promo response exists
            // and the promo is still applied; trackGaPurchase and trackConfirmGa use the same
            // four-part check.
            float discount = 0.0f;
            String promoCode = "NA";
            if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null && SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null && SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess() && AppCommonUtils.isPromoCodeApplied(this)) {
                promoCode = SharedPreferenceUtils.getPromoCode(this);
                discount = SharedPreferenceUtils.getPromoDiscount(this);
            }

            // Clearing params first keeps keys from an earlier dispatch on this screen, such as
            // the load-time map from onResume, out of this one.
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "TicketConfirmedActivity");
            params.put("method_name", "flight confirm values");
            params.put("param1", searchQuery.getOriginCityName());
            params.put("param2", searchQuery.getDestinationCityName());
            // A return date of 0 marks a one-way search; any other value means a round trip and
            // also adds the return date keys below.
            params.put("param3", searchQuery.getReturnDate() != 0L ? "Round Trip" : "One Way");
            params.put("param4", searchQuery.getTravelClass());
            params.put("param5", searchQuery.getNoAdults());
            params.put("param6", searchQuery.getNoChildren());
            params.put("param7", searchQuery.getNoInfants());
            params.put("param8", AppCommonUtils.ISOToDateString(searchQuery.getDepartDate()));
            params.put("departDateEpoch", CommonUtils.covertTimeIntoDate(searchQuery.getDepartDate()));
            if (searchQuery.getReturnDate() != 0L) {
                params.put("param9", AppCommonUtils.ISOToDateString(searchQuery.getReturnDate()));
                params.put("returnDateEpoch", CommonUtils.covertTimeIntoDate(searchQuery.getReturnDate()));
            }
            params.put("param10", getTicketAmount());
            if (YatraToolkitApplication.addonsEnabled)
                params.put("param11", ((int) PaymentUtils.getOptionalAddonsPrice(this)) > 0);
            params.put("param12", confirmTicketResponse.getSuperPnr());
            params.put("param13", confirmTicketResponse.getPaymentType());
            // param14 is the total passenger count, e.g. 2 adults, 1 child and 1 infant give 4.
            params.put("param14", searchQuery.getNoInfants() + searchQuery.getNoChildren() + searchQuery.getNoAdults());
            DebugLog.debugTagged("TicketConfirmedActivity", "Tripco Reference number is " + confirmTicketResponse.getSuperPnr());
            params.put("total_revenue", confirmTicketResponse.getFareDetails().getTotalFare());
            params.put("transcation_id", ttid);
            params.put("device_id", CommonUtils.getDeviceId(this));
            params.put("super_pnr", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(this));
            params.put("param_origin_city_code", searchQuery.getOriginCityCode());
            params.put("param_dest_city_code", searchQuery.getDestinationCityCode());
            params.put("flight_type", searchQuery.isInternational() ? "INT" : "DOM");
            params.put("taxes", getTaxAmount());
            params.put("discount", discount);
            params.put("promo_code", promoCode);
            params.put("Fare_Type", confirmTicketResponse.getLegInfos().get(0).getFareType());
            // Leg timings come from the stored review data, not the ticket reply. Leg 0 fills the
            // origin keys and any later leg the return keys. In each leg the first segment sets
            // take-off, landing, airline and flight id, and the last segment then overwrites the
            // landing time, so a connecting itinerary reports first departure and final arrival.
            final FlightReviewResponseContainer flightReviewContainer = FlightSharedPreferenceUtils.getFlightReviewData(this);
            if (flightReviewContainer != null) {
                FlightReviewResponse flightReviewRes = flightReviewContainer.getFlightReviewResponse();
                int legSize = flightReviewRes.getFlightLegInfoList().size();

                for (int i = 0; i < legSize; i++) {
                    FlightLegInfo flightLegInfo = flightReviewRes.getFlightLegInfoList().get(i);
                    int leginfoDetailSize = flightLegInfo.getLegDetails().size();
                    for (int j = 0; j < leginfoDetailSize; j++) {
                        LegDetails legDetails = flightLegInfo.getLegDetails().get(j);

                        if (i == 0) {
                            if (j == 0) {

                                params.put("param_origin_take_off_date_time", CommonUtils.covertFlightDateAndTimeIntoEpochTime(legDetails.getDepartureDateTime()));
                                params.put("param_origin_landing_date_time", CommonUtils.covertFlightDateAndTimeIntoEpochTime(legDetails.getArrivalDateTime()));
                                params.put("Departure_Flight_Airlines", legDetails.getAirlineCode());
                                if (!CommonUtils.isNullOrEmpty(legDetails.getFlightCode()))
                                    params.put("depart_flight_id", legDetails.getFlightCode());


                                params.put("Departing Arrival Date", legDetails.getArrivalDateTime());
                                params.put("Departing Depart Date", legDetails.getDepartureDateTime());
                            } else {
                                // last segment of the leg
                                if (j == leginfoDetailSize - 1) {
                                    params.put("param_origin_landing_date_time", CommonUtils.covertFlightDateAndTimeIntoEpochTime(legDetails.getArrivalDateTime()));
                                    params.put("Departing Arrival Date", legDetails.getArrivalDateTime());
                                }
                            }
                        } else {
                            // Every leg after the first writes the same return keys, so with three
                            // or more legs the values of the last leg remain.
                            if (j == 0) {

                                params.put("param_dest_take_off_date_time", CommonUtils.covertFlightDateAndTimeIntoEpochTime(legDetails.getDepartureDateTime()));
                                params.put("param_dest_landing_date_time", CommonUtils.covertFlightDateAndTimeIntoEpochTime(legDetails.getArrivalDateTime()));
                                params.put("Returning_Flight_Airlines", legDetails.getAirlineCode());
                                if (!CommonUtils.isNullOrEmpty(legDetails.getFlightCode()))
                                    params.put("return_flight_id", legDetails.getFlightCode());


                                params.put("Returning Arrival Date", legDetails.getArrivalDateTime());
                                params.put("Returning Depart Date", legDetails.getDepartureDateTime());
                            } else {
                                // last segment of the leg
                                if (j == leginfoDetailSize - 1) {
                                    params.put("param_dest_landing_date_time", CommonUtils.covertFlightDateAndTimeIntoEpochTime(legDetails.getArrivalDateTime()));
                                    params.put("Returning Arrival Date", legDetails.getArrivalDateTime());
                                }
                            }
                        }
                    }
                }
            }
            // All collected properties go out in one dispatch; an exception anywhere above skips
            // it and is only logged.
            AnalyticsDispatcher.dispatchUserProperties(params);
        } catch (Exception e) {
            logException(e);
        }

        // Runs for every result that reaches this point, including the 301 path.
        loadMyAccount();
    }

    /**
     * Labels the page "Booking Confirm" only for a container with code 200; a null container or
     * any other code counts as "Booking Fail", and a missing ticket payload sends the text "Null"
     * as the reference.
     */
    private void trackFlightConfirmPage() {
        try {
            ResponseContainer responseContainer = confirmedTicketContainer;
            String method = (responseContainer == null || responseContainer.getResCode() != 200) ? "Booking Fail" : "Booking Confirm";

            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "TicketConfirmedActivity");
            params.put("method_name", "FlightConfirmPageTracking");
            params.put("param1", CommonUtils.isFlightInternational(TicketConfirmedActivity.this));
            params.put("param2", method);
            params.put("param3", (confirmTicketResponse == null) ? "Null" : confirmTicketResponse.getSuperPnr());
            AnalyticsDispatcher.dispatchUserProperties(params);
        } catch (Exception e) {
            logException(e);
        }

    }

    /**
     * Adds the total fare, rounded to a whole number, to the lifetime-value tracker, e.g. 5499.6
     * becomes 5500. Nothing is sent without a ticket payload, and errors are only logged.
     */
    private void trackLifeTimeValue() {
        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            if (confirmTicketResponse != null) {
                properties.put("omnitureTrackLifeTimevalueIncreaseMapKey", Math.round(confirmTicketResponse.getFareDetails().getTotalFare()));
                com.zalritro.googleanalytics.utils.CommonUtils.trackLifeTimeValueIncrease(properties, this);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Skipped for calendar replays; otherwise the transaction summary is sent first and the
     * product line second.
     */
    private void trackEcommerce() {
        if (cameFromCalendar) {
            return;
        }
        trackEcommerceTransaction();
        trackEcommerceProduct();
    }

    /**
     * The transaction id here is the formatted reference from formatSuperPnr; amount and tax come
     * from helpers that fall back to 0.0.
     */
    private void trackEcommerceTransaction() {
        try {
            double fAmount = getTicketAmount();
            double fTaxes = getTaxAmount();
            String ttid = FlightTextFormatter.formatSuperPnr(confirmedTicketContainer, SharedPreferenceForPayment.getTtidOfBooking(this));
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "TicketConfirmedActivity");
            params.put("method_name", "FlightEcommerceTrackTransaction");
            params.put("param1", ttid);
            params.put("param2", fAmount);
            params.put("param3", fTaxes);
            AnalyticsDispatcher.dispatchUserProperties(params);
        } catch (Exception ex) {
            logException(ex);
        }

    }

    /**
     * Builds product-style strings from the ticket legs and the three traveler counts stored for
     * the search. For a one-way DOM flight from DEL to BOM with counts 2, 1, 0 and code 200, the
     * item id is "DOM Online : DEL - BOM : 2 : 1 : 0" and the brand is "DOM Online : One Way : "
     * followed by the trip days.
     */
    private void trackEcommerceProduct() {
        try {

            int[] calculatedTravelers = SharedPreferenceUtils.getTravelerInfoFromFlightSearchQuery(this);
            double fAmount = getTicketAmount();

            // status is "Online" only for code 200; combined with the market it gives values such
            // as "DOM Online" or "OB Fail".
            String status = null;
            if (confirmedTicketContainer.getResCode() == 200) {
                status = "Online";
            } else {
                status = "Fail";
            }
            String travelType = null;
            if (CommonUtils.isFlightInternational(this)) {
                travelType = "OB";
            } else {
                travelType = "DOM";
            }
            travelType = travelType + " " + status;
            List<FlightLegInfo> legInfo = confirmedTicketContainer.getConfirmTicketResponse().getLegInfos();
            String fOriginCityCode = legInfo.get(0).getOriginCityCode();
            String fDestCityCode = legInfo.get(0).getDestinationCityCode();
            String tripType = "One Way";
            // For one leg this is whole days from now until departure; for several legs, days
            // between the onward departure and the return arrival (see getTripDays).
            int tripDays = getTripDays(legInfo);
            String airlineCompanyCode = legInfo.get(0).getLegDetails().get(0).getAirlineCode();
            String partner = travelType + " - " + airlineCompanyCode;

            StringBuffer itemIdBuffer = new StringBuffer(travelType);
            itemIdBuffer.append(" : ");
            itemIdBuffer.append(fOriginCityCode);
            itemIdBuffer.append(" - ");
            itemIdBuffer.append(fDestCityCode);
            itemIdBuffer.append(" : ");
            itemIdBuffer.append(calculatedTravelers[0]);
            itemIdBuffer.append(" : ");
            itemIdBuffer.append(calculatedTravelers[1]);
            itemIdBuffer.append(" : ");
            itemIdBuffer.append(calculatedTravelers[2]);
            String itemId = itemIdBuffer.toString();

            StringBuffer itemBrandBuffer = new StringBuffer();
            itemBrandBuffer.append(travelType);
            itemBrandBuffer.append(" : ");
            itemBrandBuffer.append(tripType);
            itemBrandBuffer.append(" : ");
            itemBrandBuffer.append(tripDays);
            String itemBrand = itemBrandBuffer.toString();

            // A second leg rebuilds both strings from scratch. The return pair is joined after " ,
            // " with " : " between its codes, e.g. "DOM Online : DEL - BOM , BOM : DEL : 2 : 1 :
            // 0", and partner gains the return airline after " : ".
            if (legInfo.size() > 1) {
                String fReturnOriginCityCode = legInfo.get(1).getOriginCityCode();
                String fReturnDestCityCode = legInfo.get(1).getDestinationCityCode();
                tripType = "Round Trip";
                int returnTripDays = getTripDays(legInfo);
                String returnAirlineCompanyCode = legInfo.get(1).getLegDetails().get(0).getAirlineCode();
                partner = partner + " : " + returnAirlineCompanyCode;

                itemIdBuffer.delete(0, itemIdBuffer.length());
                itemIdBuffer.append(travelType);
                itemIdBuffer.append(" : ");
                itemIdBuffer.append(fOriginCityCode);
                itemIdBuffer.append(" - ");
                itemIdBuffer.append(fDestCityCode);
                itemIdBuffer.append(" , ");
                itemIdBuffer.append(fReturnOriginCityCode);
                itemIdBuffer.append(" : ");
                itemIdBuffer.append(fReturnDestCityCode);
                itemIdBuffer.append(" : ");
                itemIdBuffer.append(calculatedTravelers[0]);
                itemIdBuffer.append(" : ");
                itemIdBuffer.append(calculatedTravelers[1]);
                itemIdBuffer.append(" : ");
                itemIdBuffer.append(calculatedTravelers[2]);
                itemId = itemIdBuffer.toString();

                itemBrandBuffer.delete(0, itemBrandBuffer.length());
                itemBrandBuffer.append(travelType);
                itemBrandBuffer.append(" : ");
                itemBrandBuffer.append(tripType);
                itemBrandBuffer.append(" : ");
                itemBrandBuffer.append(tripDays);
                itemBrandBuffer.append(" : ");
                itemBrandBuffer.append(returnTripDays);
                itemBrand = itemBrandBuffer.toString();

            }

            // storeId is the total traveler count and fPrice the average fare per traveler, e.g. a
            // total of 9000 over 3 travelers gives 3000.0.
            long storeId = calculatedTravelers[0] + calculatedTravelers[1] + calculatedTravelers[2];
            double fPrice = fAmount / storeId;

            try {
                params.clear();
                params.put("prodcut_name", "flights");
                params.put("activity_name", "TicketConfirmedActivity");
                params.put("method_name", "FlightEcommerceTrackProduct");
                params.put("param1", FlightTextFormatter.formatSuperPnr(confirmedTicketContainer, SharedPreferenceForPayment.getTtidOfBooking(this)));
                params.put("param2", itemId);
                params.put("param3", itemBrand);
                params.put("param4", partner);
                params.put("param5", fPrice);
                params.put("param6", storeId);
                AnalyticsDispatcher.dispatchUserProperties(params);
            } catch (Exception ex) {
                logException(ex);
            }

        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * Returns the total fare only when it is positive; a missing payload or fare details, zero, a
     * negative value or a thrown exception all give 0.0.
     */
    private double getTicketAmount() {

        try {
            if (confirmTicketResponse != null && confirmTicketResponse.getFareDetails() != null)
                if (confirmTicketResponse.getFareDetails().getTotalFare() > 0)
                    return confirmTicketResponse.getFareDetails().getTotalFare();
        } catch (Exception e) {
            logException(e);
        }
        return 0.0;
    }

    /**
     * Same rules as getTicketAmount, applied to the total tax.
     */
    private double getTaxAmount() {
        double fTaxes = 0.0;
        try {
            if (confirmTicketResponse != null && confirmTicketResponse.getFareDetails() != null)
                if (confirmTicketResponse.getFareDetails().getTotalTax() > 0)
                    fTaxes = confirmTicketResponse.getFareDetails().getTotalTax();
        } catch (Exception e) {
            logException(e);
        }
        return fTaxes;
    }

    /**
     * Adds a space after each character and trims the trailing one, e.g. "98765" becomes "9 8 7 6
     * 5", so a screen reader reads the number digit by digit.
     */
    private String spaceOutCharacters(String text) {
        final StringBuilder sb = new StringBuilder();
        for (char ch : text.toCharArray()) {
            sb.append(ch);
            sb.append(" ");
        }
        return sb.toString().trim();
    }

    /**
     * Reuses the app's local calendar when findCalendarId finds one. Otherwise it inserts a new
     * local calendar as a sync adapter, which the calendar provider requires for creating
     * calendars: the account name and type plus CALLER_IS_SYNCADAPTER go on the URI. A failed
     * insert returns -1, which makes addCalendarEvents write nothing.
     */
    private long getOrCreateCalendarId() {
        long calendarId = findCalendarId();
        if (calendarId == -1) {
            ContentValues values = new ContentValues();

            values.put(CalendarContract.Calendars.ACCOUNT_NAME, "Yatra.com");
            values.put(CalendarContract.Calendars.ACCOUNT_TYPE,
                    CalendarContract.ACCOUNT_TYPE_LOCAL);
            values.put(CalendarContract.Calendars.NAME, "Trips Calendar");
            values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Trips Calendar");
            values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.RED);
            values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                    CalendarContract.Calendars.CAL_ACCESS_OWNER);
            values.put(CalendarContract.Calendars.OWNER_ACCOUNT, "calendar@tripco.example");
            values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, "America/Los_Angeles");
            values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);

            Uri.Builder builder = CalendarContract.Calendars.CONTENT_URI.buildUpon();
            builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "Yatra.com");
            builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                    CalendarContract.ACCOUNT_TYPE_LOCAL);
            builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true");

            Uri uri = null;
            try {
                uri = getContentResolver().insert(builder.build(), values);
            } catch (Exception ex) {
                logException(ex);
                return -1;
            }
            int startIndex = -1;
            int endIndex = -1;
            try {
                startIndex = uri.toString().lastIndexOf('/');
                endIndex = uri.toString().indexOf('?');
            } catch (Exception e) {
                logException(e);
            }
            // the new calendar id sits between the last '/' and the query string
            if (startIndex != -1 && endIndex != -1 && startIndex + 1 < uri.toString().length()) {
                try {
                    // E.g. a returned URI ending in "/calendars/17?account_name=..." yields 17.
                    // Without a '?' in the URI, endIndex stays -1 and the id is looked up again
                    // instead.
                    calendarId = Long.parseLong(uri.toString().substring(startIndex + 1, endIndex));
                    return calendarId;
                } catch (Exception e) {
                    logException(e);
                }
            }

            // Fallback query for a URI the parse above could not read; it still returns -1 if the
            // calendar is not found.
            calendarId = findCalendarId();
        }
        return calendarId;
    }

    /**
     * Parses "yyyy-MM-dd'T'HH:mmZ" times. For one leg it returns whole days from now until the
     * first departure. For several legs it returns whole days from the first departure to the
     * arrival of the first segment of the last leg. Integer division truncates, e.g. 47 hours
     * gives 1, and any parse or index failure returns 0.
     */
    private int getTripDays(List<FlightLegInfo> listOfLegInfos) {
        int tripDays = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US);
            Date fLegDepDate = format.parse(listOfLegInfos.get(0).getLegDetails().get(0).getDepartureDateTime());
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            long diff = fLegDepDate.getTime() - currentDate.getTime();
            int daysToDeparture = (int) (diff / (1000 * 60 * 60 * 24));
            if (listOfLegInfos.size() > 1)  // roundtrip
            {
                Date fLegReturnDate = format.parse(listOfLegInfos.get(listOfLegInfos.size() - 1).getLegDetails().get(0).getArrivalDateTime());
                long roundTripDiff = fLegReturnDate.getTime() - fLegDepDate.getTime();
                tripDays = (int) (roundTripDiff / (1000 * 60 * 60 * 24));
            } else {
                tripDays = daysToDeparture;
            }
        } catch (Exception ex) {
            logException(ex);
        }
        return tripDays;
    }

    /**
     * Sends custom_flight_lob_confirm with one flattened item built from the first leg's first
     * segment; price and value are the ticket's total amount and api_total_time the measured
     * request time. Keys written twice (affiliation, currency, coupon) keep the later put, which
     * carries the same value here.
     */
    private void trackGaPurchase() {
        try {
            String tripType = SharedPreferenceUtils.getTripTypeGA(this);
            float discount = 0.0f;
            String promoCode;

            if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null && SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null && SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess() && AppCommonUtils.isPromoCodeApplied(this)) {
                discount = SharedPreferenceUtils.getPromoDiscount(this);
                promoCode = SharedPreferenceUtils.getPromoCode(this);
            } else {
                promoCode = "NA";
            }

            Bundle params = new Bundle();
            params.putString("channel", "B2C");
            params.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "com/zalritro/flights/activity/TicketConfirmedActivity");
            params.putString("previous_screen_name", "PaymentOptionsActivity");
            params.putString("screen_type", "TicketConfirmedActivity");
            params.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
            params.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
            if (searchQuery != null)
                params.putString("market", searchQuery.isInternational() ? "int" : "dom");
            params.putString("trip_type", tripType);
            params.putString("lob", "flights");

            FlightLegInfo flightLeg = confirmedTicketContainer.getConfirmTicketResponse().getLegInfos().get(0);
            params.putString("item_id", searchQuery.getOriginCityCode() + searchQuery.getDestinationCityCode() + flightLeg.getLegDetails().get(0).getFlightCode());
            params.putString("item_name", searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName());
            params.putString("affiliation", "Tripco Android App");
            params.putString("coupon", promoCode);
            params.putString("discount", String.valueOf(discount));
            params.putString("item_category", searchQuery.isInternational() ? "INT" : "DOM");
            params.putString("item_variant", CommonUtils.getFormattedStops(Integer.valueOf(flightLeg.getStop())));
            params.putString("item_brand", flightLeg.getLegDetails().get(0).getAirlineCode());
            params.putDouble("price", confirmedTicketContainer.getConfirmTicketResponse().getTotalAmount());
            params.putString("item_list_id", "NA");
            params.putString("item_list_name", "search list");
            params.putString("currency", "INR");
            params.putLong("index", 1);
            params.putString("item_category2", tripType);
            params.putLong("quantity", 1);
            params.putString("transaction_id", "YT" + confirmedTicketContainer.getConfirmTicketResponse().getSuperPnr());
            params.putString("affiliation", "Tripco Android App");
            params.putDouble("value", confirmedTicketContainer.getConfirmTicketResponse().getTotalAmount());
            params.putDouble("tax", getTaxAmount());
            params.putDouble("shipping", 0.0);
            params.putString("currency", "INR");
            params.putString("coupon", promoCode);
            params.putLong("api_total_time", apiTotalTime);

            AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "custom_flight_lob_confirm", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an affiliate conversion with the transaction id and total amount;
     * handleConfirmationResult calls it only for code 200 when a deep-link value is stored.
     */
    private void trackAffiliateConversion() {
        try {
            Bundle params = new Bundle();
            params.putString("afoffer", "22762");
            params.putString("custom_field1", "flights");
            params.putString("afid", confirmedTicketContainer.getConfirmTicketResponse().getTransactionId());
            params.putString("afprice", "" + confirmedTicketContainer.getConfirmTicketResponse().getTotalAmount());
            params.putString("afstatus", "1");
            params.putString("afgoal", "flights");

            AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "affiliated_action_on_confirmation", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the baggage flags and text from the review response onto each ticket leg by position,
     * then adds one sector card per leg in reply order. The review list must have at least as many
     * legs as the ticket, or get(position) throws. It also fills the flightReviewResponse field
     * that the baggage dialogs read.
     */
    private void attachFlightSectors() {
        List<FlightLegInfo> legInfos = confirmTicketResponse.getLegInfos();
        flightReviewResponse = FlightSharedPreferenceUtils.getFlightReviewData(this).getFlightReviewResponse();
        int position = 0;
        for (FlightLegInfo legInfo : legInfos) {
            boolean hasHandBaggage = flightReviewResponse.getFlightLegInfoList().get(position).isHandBaggageFlight();
            boolean hasChkb = flightReviewResponse.getFlightLegInfoList().get(position).isChkBga();
            String fShowChkinbaggage = flightReviewResponse.getFlightLegInfoList().get(position).getBaggage();
            legInfo.setChkBga(hasChkb);
            legInfo.setHandBaggageFlight(hasHandBaggage);
            legInfo.setBaggage(fShowChkinbaggage);
            scrollContainer.addView(new FlightSectorDetailsCardView(this, legInfo, true, handBaggageClickListener));
            position++;
        }
    }

    /**
     * Shows one leg's check-in baggage messages in a title-less dialog with a transparent
     * background. It returns silently when the list cannot be read or is empty. Blank entries are
     * skipped, "Rs." is replaced by the rupee symbol string, and each line gets 16 px bottom
     * padding.
     */
    public void showCheckInBaggage(int legNo) {
        List<String> baggageList = new ArrayList<String>();

        try {
            baggageList = flightReviewResponse.getFlightLegInfoList().get(legNo).getChkBgaMsgList();
        } catch (Exception e) {
            logException(e);
        }

        if (CommonUtils.isNullOrEmpty(baggageList)) {
            return;
        }

        final Dialog dialog = new Dialog(TicketConfirmedActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hand_baggage_dialogue);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView headerText = (TextView) dialog.findViewById(R.id.hand_baggage_title_textview);
        headerText.setText("Check In Baggage");
        LinearLayout listLayout = (LinearLayout) dialog.findViewById(R.id.hand_baggage_list);

        for (int j = 0; j < baggageList.size(); j++) {
            TextView text = new TextView(TicketConfirmedActivity.this);
            if (!CommonUtils.isNullOrEmpty(baggageList.get(j))) {
                String rupeeString = getString(R.string.rupee_symbol);
                String doc = baggageList.get(j);
                if (doc.contains("Rs."))
                    doc = doc.replace("Rs.", rupeeString);

                text.setText(doc);
                text.setTextAppearance(TicketConfirmedActivity.this, R.style.HandBaggageStyle);
                text.setPadding(0, 0, 0, 16);
                listLayout.addView(text);
            }
        }

        TextView okBtn = (TextView) dialog.findViewById(R.id.got_it_button);
        okBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as showCheckInBaggage, but reads the leg's hand-baggage message list and uses
     * its own title.
     */
    public void showHandBaggageOnly(int legNo) {

        List<String> baggageList = new ArrayList<String>();

        try {
            baggageList = flightReviewResponse.getFlightLegInfoList().get(legNo).getBaggageMessageList();
        } catch (Exception e) {
            logException(e);
        }

        if (CommonUtils.isNullOrEmpty(baggageList)) {
            return;
        }

        final Dialog dialog = new Dialog(TicketConfirmedActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hand_baggage_dialogue);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView headerText = (TextView) dialog.findViewById(R.id.hand_baggage_title_textview);
        headerText.setText("Hand Baggage Only");
        LinearLayout listLayout = (LinearLayout) dialog.findViewById(R.id.hand_baggage_list);

        for (int j = 0; j < baggageList.size(); j++) {
            TextView text = new TextView(TicketConfirmedActivity.this);
            if (!CommonUtils.isNullOrEmpty(baggageList.get(j))) {
                String rupeeString = getString(R.string.rupee_symbol);
                String doc = baggageList.get(j);
                if (doc.contains("Rs."))
                    doc = doc.replace("Rs.", rupeeString);

                text.setText(doc);
                text.setTextAppearance(TicketConfirmedActivity.this, R.style.HandBaggageStyle);
                text.setPadding(0, 0, 0, 16);
                listLayout.addView(text);
            }
        }

        TextView okBtn = (TextView) dialog.findViewById(R.id.got_it_button);
        okBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds the protection card only when the reply carries care details.
     */
    private void attachProtectionCard() {
        if (confirmTicketResponse.getYatraCare() != null) {
            scrollContainer.addView(new FlightProtectionCareCardView(this, confirmTicketResponse.getYatraCare()));
        }
    }

    /**
     * Adds the airport transfer card only when the reply includes a cab offer.
     */
    private void attachAirportTransferCard() {
        if (confirmTicketResponse != null && confirmTicketResponse.getCab() != null) {
            scrollContainer.addView(new AirportTransferCardView(this, confirmTicketResponse.getCab()));
        }
    }

    /**
     * The traveler card receives passengerDetails as set by handleConfirmationResult for this
     * result.
     */
    private void attachTravelerDetails() {
        scrollContainer.addView(new TravelerDetailCardView(this, passengerDetails, false));
    }

    /**
     * Shown only when the reply marks prime as selected and carries prime details; otherwise the
     * card is hidden and never added. The card is added before its views are looked up, because
     * findViewById on the activity only reaches views already in the activity's hierarchy.
     */
    private void attachPrimeBenefitsCard(ConfirmedTicketResponseContainer container) {
        if (container != null && container.getConfirmTicketResponse() != null &&
                container.getConfirmTicketResponse().isPrimeSelected() &&
                container.getConfirmTicketResponse().getPrimeDetails() != null) {
            primeConfirmationCard.setVisibility(View.VISIBLE);
            scrollContainer.addView(primeConfirmationCard);
            TextView legalTextView = findViewById(R.id.yatraPrimeTermsCondition);
            TextView primeBenefitsTV = findViewById(R.id.primeBenefitsTV);
            TextView subscriptionTV = findViewById(R.id.subscriptionTV);
            // Text from the first "till" to the end is bolded, e.g. "Active till renewal" bolds
            // "till renewal"; without "till" the text is shown plain.
            if (!container.getConfirmTicketResponse().getPrimeDetails().getValidityMessage().isEmpty()) {
                String subscriptionText = container.getConfirmTicketResponse().getPrimeDetails().getValidityMessage();
                int startIndex = subscriptionText.indexOf("till");
                SpannableString spannableString = new SpannableString(subscriptionText);
                // bold from "till" to the end
                if (startIndex >= 0) {
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, startIndex, subscriptionText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                subscriptionTV.setText(spannableString);
            }
            // Both gradient stops use the same color, so the shader paints the heading in one
            // solid color across the measured width of its text.
            int gradientStartColor = getColor(R.color.black);
            int gradientEndColor = getColor(R.color.black);
            Shader shader = new LinearGradient(0, 0, primeBenefitsTV.getPaint().measureText(
                    primeBenefitsTV.getText().toString()), primeBenefitsTV.getTextSize(), new int[]{gradientStartColor,
                    gradientEndColor}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            primeBenefitsTV.getPaint().setShader(shader);
            RecyclerView benefitsListRV = findViewById(R.id.exclusiveOfferRV);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            benefitsListRV.setLayoutManager(linearLayoutManager);
            PrimeExclusiveConfirmationAdapter primeBenefitsAdapter =
                    new PrimeExclusiveConfirmationAdapter(this,
                            container.getConfirmTicketResponse().getPrimeDetails().getPrimeBenefits());
            benefitsListRV.setAdapter(primeBenefitsAdapter);

            String legalText = getString(R.string.yt_prime_terms_condition);
            SpannableString ss = new SpannableString(legalText);
            // The tappable range is the first occurrence of the tnc_header string inside the legal
            // text; the header must occur there, since an index of -1 makes setSpan throw.
            final int startIndex = legalText.indexOf(getString(R.string.tnc_header));
            final int endIndex = startIndex + getString(R.string.tnc_header).length();

            // Opens the terms page in the web-view screen titled with the header text;
            // updateDrawState removes the underline and colors the link dark blue.
            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(TicketConfirmedActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "https://www.tripco.example/online/prime-tnc.html");
                    intent.putExtra("title", getString(R.string.tnc_header));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.dark_blue));
                }
            };
            ss.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            legalTextView.setText(ss);
            // LinkMovementMethod lets the TextView pass taps to the clickable span; without it the
            // span would not respond.
            legalTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            primeConfirmationCard.setVisibility(View.GONE);
        }
    }

    /**
     * Attached only for code 200; the card's email/SMS text opens the share-itinerary screen.
     */
    private void attachResendTicketCard() {
        resendTicketCard.setVisibility(View.VISIBLE);
        setResendText(resendTicketText);
        scrollContainer.addView(resendTicketCard);
        resendEmailSmsText.setOnClickListener(shareItineraryListener);
    }

    /**
     * Starts from the layout's text, or the server alert message when present, then replaces each
     * "XXXXX" with the current user's email, " and ", and mobile number. The display text is
     * parsed as HTML, while the content description keeps the raw string with the mobile number
     * spaced out per digit.
     */
    private void setResendText(TextView resendTicketText) {
        String resendText = resendTicketText.getText().toString();
        if (confirmTicketResponse != null && !AppCommonUtils.isNullOrEmpty(confirmTicketResponse.getAlertMessage())) {
            resendText = confirmTicketResponse.getAlertMessage();
        }
        String mobileNumber = SharedPreferenceForLogin.getCurrentUser(this).getMobileNo();
        resendText = resendText.replaceAll("XXXXX", SharedPreferenceForLogin.getCurrentUser(this).getEmailId() +
                " and " + mobileNumber);
        final String htmlText = resendText;
        resendTicketText.setText(Html.fromHtml(htmlText));
        // spaced-out digits so screen readers read the number digit by digit
        String contentDescription = htmlText.replace(mobileNumber, spaceOutCharacters(mobileNumber));

        resendTicketText.setContentDescription(contentDescription);
    }

    /**
     * Partial payments use the card variant without the breakup list; other payment types also
     * pass fareBreakups.
     */
    private void attachPaymentSummaryCard() {
        if (confirmTicketResponse.getPaymentType().equals("PARTIAL")) {
            confirmTicketResponse.getFareDetails().getAmountPaid();
            confirmTicketResponse.getFareDetails().getOutstandingBalance();

            scrollContainer.addView(new PaymentSummaryCardView(this, confirmationTitle, confirmTicketResponse.getFareDetails()));
        } else {
            scrollContainer.addView(new PaymentSummaryCardView(this, confirmationTitle, confirmTicketResponse.getFareDetails(), fareBreakups));
        }
    }

    /**
     * Hides all cards at once; guarded because the container is only bound once
     * handleConfirmationResult has run.
     */
    private void hideContainer() {
        if (scrollContainer != null)
            scrollContainer.setVisibility(View.GONE);
    }

    /**
     * Reads a whole asset into a buffer sized from available() and decodes it as UTF-8; an I/O
     * error is logged and null is returned.
     */
    public static String readAssetFile(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
        }

        return null;
    }

    @Override
    protected void initLayout() {
    }

    /**
     * Builds the booking request from the "url_string_key" extra and sends it under
     * REQUEST_BOOKING; the reply returns through onServiceSuccess or onServiceError with that
     * code.
     */
    private void requestBookingFromIntent(Intent intent) {
        FlightService.flightBookingService(FlightServiceRequestBuilder.buildFlightBookingRequest(TicketConfirmedActivity.this,
                intent.getStringExtra("url_string_key")), RequestCodes.REQUEST_BOOKING, this, this, ClientInfo.get());
        DebugLog.debug("make booking called2");
    }

    @Override
    protected void onActivityResume() {
    }

    /**
     * Passengers from index originalPaxSZ to the end of the wrapper's list were added during this
     * booking; e.g. originalPaxSZ 2 with 4 entries sends entries 2 and 3.
     */
    private void addPaxToProfile() {
        // add newly added passengers to the user's account
        paxWrapper = PassengerActivity.paxWrapper;
        if (paxWrapper == null) {
            return;
        } else {
            List<PaxDetails> newAddedPaxList = new ArrayList<>();

            for (int i = paxWrapper.originalPaxSZ; i < paxWrapper.paxList.size(); i++) {
                newAddedPaxList.add(paxWrapper.paxList.get(i));
            }

            // Sent only for signed-in users and only with at least one new entry. The reply comes
            // back under REQUEST_CODE_EIGHT, which onServiceSuccess has no branch for, so the
            // result is not acted on here.
            if (newAddedPaxList.size() > 0 && !SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getInstance())) {
                YatraService.addPaxToUserProfileService(RequestBuilder.buildAddPaxRequest(this, SharedPreferenceForLogin.getSSOToken(this), newAddedPaxList),
                        RequestCodes.REQUEST_CODE_EIGHT,
                        this,
                        this,
                        ClientInfo.get());
            }
        }
    }

    /**
     * Packs booking context into AddressRecord fields for the score card: province holds the
     * reference, email the destination city, phone the origin city, city Dom or Int, zone the
     * first flight code, region the trip type, postal and country the depart and return dates as
     * ddMMyyyy, total the passenger count, and street the travel class. The card reports back
     * through onScoreSelected, onFeedbackSubmitted and onActionPerformed.
     */
    private void attachNPSCard() {

        final AddressRecord addressRecord = new AddressRecord();
        addressRecord.setProvince(confirmTicketResponse.getSuperPnr());
        addressRecord.setEmail(searchQuery.getDestinationCityName());


        addressRecord.setPhone(searchQuery.getOriginCityName());
        String lob = "Dom", rtrip = "One Way";
        if (searchQuery.isInternational())
            lob = "Int";
        addressRecord.setCity(lob);
        if (confirmTicketResponse.getLegInfos() != null && confirmTicketResponse.getLegInfos().size() > 0)
            if (confirmTicketResponse.getLegInfos().get(0) != null && confirmTicketResponse.getLegInfos().get(0).getLegDetails() != null && confirmTicketResponse.getLegInfos().get(0).getLegDetails().size() > 0)
                addressRecord.setZone(confirmTicketResponse.getLegInfos().get(0).getLegDetails().get(0).getFlightCode());
        if (searchQuery.getReturnDate() != 0L)
            rtrip = "Round Trip";
        addressRecord.setRegion(rtrip);
        // Depart and return dates are epoch milliseconds from the search, formatted as day, month
        // and year digits with no separators.
        SimpleDateFormat ft = new SimpleDateFormat("ddMMyyyy");
        addressRecord.setPostal(ft.format(Long.valueOf(searchQuery.getDepartDate())));
        if (addressRecord.getRegion().equals("Round Trip") && searchQuery.getReturnDate() != 0L)
            addressRecord.setCountry(ft.format(Long.valueOf(searchQuery.getReturnDate())));
        addressRecord.setTotal(searchQuery.getNoAdults() + searchQuery.getNoChildren() + searchQuery.getNoInfants());
        addressRecord.setStreet(searchQuery.getTravelClass());

        npsView = new NetPromoterScoreView(this, "Flight", addressRecord, this, this);
        scrollContainer.addView(npsView);

        // Tracks the popup view right after the card is added; a failure here is only logged and
        // leaves the card in place.
        try {
            OmniturePOJO omniturePOJO = createOmniturePojo();
            omniturePOJO.setMap(OmnitureHelper.addNPSPopupData());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * For guests, first registers the guest email, phone and device ids with the marketing
     * registration call. Then it sends a booking-failure page event whose page name and first
     * subsection switch on the international flag, with a data map built from the review response,
     * result container, search, breakup and error text.
     */
    private void trackFailureOmniture(String errorMessage) {
        try {
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
                com.zalritro.googleanalytics.utils.CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(this),
                        SharedPreferenceForLogin.getGuestEmail(this), SharedPreferenceForLogin.getGuestPhone(this),
                        OmniturePOJO.getMCVID(), CommonUtils.getAppVersionName(), this);
            }
            OmniturePOJO omniturePOJO = new OmniturePOJO();

            omniturePOJO.setLob("flight");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("flight checkout");

            if (CommonUtils.isFlightInternational(this)) {
                omniturePOJO.setSiteSubsectionLevel1("international flight");
                omniturePOJO.setPageName("yt:flight:int:checkout:booking failure");
            } else {
                omniturePOJO.setSiteSubsectionLevel1("domestic flight");
                omniturePOJO.setPageName("yt:flight:dom:checkout:booking failure");
            }
            omniturePOJO.setSiteSubsectionLevel2("booking failure");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            omniturePOJO.setMap(OmnitureHelper.addCommonCustomAdditionalDataForFailure(flightReviewResponse, confirmedTicketContainer, searchQuery, fareBreakups, errorMessage, this));
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Same guest registration as trackFailureOmniture, then a success page event from
     * createOmniturePojo; partial payments get their own data map builder.
     */
    private void trackSuccessOmniture() {
        try {
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
                com.zalritro.googleanalytics.utils.CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(this),
                        SharedPreferenceForLogin.getGuestEmail(this), SharedPreferenceForLogin.getGuestPhone(this),
                        OmniturePOJO.getMCVID(), CommonUtils.getAppVersionName(), this);
            }
            OmniturePOJO omniturePOJO = createOmniturePojo();
            if (confirmTicketResponse.getPaymentType().equals("PARTIAL")) {
                omniturePOJO.setMap(OmnitureHelper.addCommonCustomAdditionalDataForPartialPayment(flightReviewResponse, confirmedTicketContainer, searchQuery, fareBreakups, this));
            } else {
                omniturePOJO.setMap(OmnitureHelper.addCommonCustomAdditionalData(flightReviewResponse, confirmedTicketContainer, searchQuery, fareBreakups, this));
            }
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Base success-page event shared by the success, NPS score and NPS feedback events. Guests get
     * "guest" as login status and an empty user id; signed-in users are sent with their id.
     */
    public OmniturePOJO createOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();

        omniturePOJO.setLob("flight");
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
        omniturePOJO.setSiteSection("flight checkout");

        if (CommonUtils.isFlightInternational(this)) {
            omniturePOJO.setSiteSubsectionLevel1("international flight");
            omniturePOJO.setPageName("yt:flight:int:checkout:booking success");
        } else {
            omniturePOJO.setSiteSubsectionLevel1("domestic flight");
            omniturePOJO.setPageName("yt:flight:dom:checkout:booking success");
        }
        omniturePOJO.setSiteSubsectionLevel2("booking success");

        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());

        return omniturePOJO;
    }

    /**
     * Builds the booking request from the request map passed in the intent and sends it under
     * REQUEST_BOOKING, like requestBookingFromIntent.
     */
    public void requestBookingFromMap(HashMap<String, String> bookingReqMap) {
        FlightService.flightBookingService(FlightServiceRequestBuilder.buildFlightBookingRequest(bookingReqMap), RequestCodes.REQUEST_BOOKING, this, this, ClientInfo.get());
        DebugLog.debug("make booking called1");
    }

    /**
     * Dispatches replies by request code. A booking reply marks the attempt, records the
     * round-trip time, renders the result, stores the trips for code 200, and then clears the
     * stored wallet id. A cross-sell reply with code OK and at least one offer becomes a promo
     * card. Other request codes and a null container are ignored.
     */
    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {
        DebugLog.debug("on service success");
        if (container != null) {
            if (requestCode.equals(RequestCodes.REQUEST_BOOKING)) {
                bookingAttempted = true;
                DebugLog.debug("came inside request booking");
                ConfirmedTicketResponseContainer bookingContainer = (ConfirmedTicketResponseContainer) container;
                Log.d("fkjkfkfififif", "onServiceSuccess//" + bookingContainer);
                // Measured before rendering so that trackGaPurchase, called inside
                // handleConfirmationResult, sends this request's time.
                apiTotalTime = System.currentTimeMillis() - requestStartTime;
                handleConfirmationResult(bookingContainer);
                if (container.getResCode() == 200)
                    saveTripsToProvider(bookingContainer);
                SharedPreferenceForPayment.storeWalletId(this, "", null);

            } else if (requestCode.equals(RequestCodes.REQUEST_CROSS_PROMOTE_SELL_OFFERS)) {
                if (container instanceof PromoteCrossSellResponse) {
                    PromoteCrossSellResponse promoteCrossSellResponse = (PromoteCrossSellResponse) container;
                    if (promoteCrossSellResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                        ArrayList<PromotionOffer> promotionOffersList = promoteCrossSellResponse.getPromotionOffersArrayList();
                        if (promotionOffersList != null && promotionOffersList.size() > 0) {
                            Iterator iterator = promotionOffersList.iterator();
                            while (iterator.hasNext()) {
                                DebugLog.debug("promote offer : " + ((PromotionOffer) iterator.next()).toString() + "\n");
                            }
                            promoteLobView = new PromoteLOBView(getSupportFragmentManager(), this, promotionOffersList, "Flights");
                            // Remote config picks the position: "top" inserts before all cards,
                            // "bottom" appends after the last one (the child count taken here),
                            // and any other value adds no card.
                            int lengthOfScrollContainer = scrollContainer.getChildCount();
                            if ("top".equalsIgnoreCase(GtmStringResolver.resolve(getResources().getString(R.string.promote_cross_sell_card_position_key)))) {
                                scrollContainer.addView(promoteLobView, 0);
                            } else if ("bottom".equalsIgnoreCase(GtmStringResolver.resolve(getResources().getString(R.string.promote_cross_sell_card_position_key)))) {
                                scrollContainer.addView(promoteLobView, lengthOfScrollContainer);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Failure event with trip type, login type, the "YT"-prefixed stored reference and the time
     * since the request; showBookingStatus calls it for every failed or unconfirmed display.
     */
    public void trackFailureGa(String errorDetails) {

        String tripType = SharedPreferenceUtils.getTripTypeGA(this);

        Bundle params = new Bundle();
        params.putString("tripType", tripType);
        params.putString("lob", "flights");
        params.putString("loginStatus", SharedPreferenceForLogin.getGAUserType(this));
        params.putString("transactionID", "YT" + SharedPreferenceUtils.getSuperPNR(this));
        params.putString("errorDetail", errorDetails);
        params.putLong("failure_total_time", failureTotalTime);

        AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "flight_lob_purchase_failed", params);

    }

    /**
     * Builds one GA item per ticket leg. The inner loop overwrites item_id for each segment, so
     * the last segment's flight code is kept; leg 0 uses origin then destination codes, later legs
     * the reverse, e.g. DEL, BOM and flight 101 on the return leg give "BOMDEL101". Each item's
     * price is the whole booking total and index counts legs from 1.
     */
    public void trackConfirmGa() {
        try {
            String tripType = SharedPreferenceUtils.getTripTypeGA(this);

            float discount = 0.0f;
            String promoCode;

            if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null && SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null && SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess() && AppCommonUtils.isPromoCodeApplied(this)) {
                discount = SharedPreferenceUtils.getPromoDiscount(this);
                promoCode = SharedPreferenceUtils.getPromoCode(this);
            } else {
                promoCode = "NA";
            }
            Bundle params = new Bundle();
            params.putString("channel", "B2C");
            params.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "com/zalritro/flights/activity/TicketConfirmedActivity");
            params.putString("previous_screen_name", "PaymentOptionsActivity");
            params.putString("screen_type", "TicketConfirmedActivity");
            params.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
            params.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
            if (searchQuery != null)
                params.putString("market", searchQuery.isInternational() ? "int" : "dom");
            params.putString("trip_type", tripType);
            params.putString("coupon", promoCode);
            params.putString("lob", "flights");
            ArrayList<Bundle> items = new ArrayList<Bundle>();
            for (int count = 0; count < confirmedTicketContainer.getConfirmTicketResponse().getLegInfos().size(); count++) {
                FlightLegInfo flightLeg = confirmedTicketContainer.getConfirmTicketResponse().getLegInfos().get(count);
                Bundle item = new Bundle();
                for (int legdetailsCount = 0; legdetailsCount < flightLeg.getLegDetails().size(); legdetailsCount++) {
                    LegDetails legDetails = flightLeg.getLegDetails().get(legdetailsCount);
                    if (count == 0) {
                        DebugLog.debug("one way one leg:::" + legDetails.getFlightCode());
                        item.putString("item_id", searchQuery.getOriginCityCode() + searchQuery.getDestinationCityCode() + legDetails.getFlightCode());
                    } else {
                        DebugLog.debug("round trip one leg:::" + legDetails.getFlightCode());
                        item.putString("item_id", searchQuery.getDestinationCityCode() + searchQuery.getOriginCityCode() + legDetails.getFlightCode());
                    }
                }
                item.putString("item_name", searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName());
                item.putString("affiliation", "Tripco Android App");
                item.putString("discount", String.valueOf(discount));
                item.putString("item_category", searchQuery.isInternational() ? "INT" : "DOM");
                item.putString("item_variant", CommonUtils.getFormattedStops(Integer.valueOf(flightLeg.getStop())));
                item.putString("item_brand", flightLeg.getLegDetails().get(0).getAirlineCode());
                item.putDouble("price", confirmedTicketContainer.getConfirmTicketResponse().getTotalAmount());
                item.putString("item_list_id", "NA");
                item.putString("item_list_name", "search list");
                item.putString("currency", "INR");
                item.putLong("index", count + 1);
                item.putString("item_category2", tripType);
                item.putLong("quantity", 1);
                items.add(item);
            }
            params.putString("transaction_id", "YT" + confirmedTicketContainer.getConfirmTicketResponse().getSuperPnr());
            params.putString("affiliation", "Tripco Android App");
            params.putDouble("value", confirmedTicketContainer.getConfirmTicketResponse().getTotalAmount());
            params.putDouble("tax", getTaxAmount());
            params.putDouble("shipping", 0.0);
            params.putString("currency", "INR");
            params.putString("coupon", promoCode);
            params.putParcelableArrayList("items", items);
            AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "flight_lob_confirm", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the calendar permission check fails; a later grant reported to
     * onRequestPermissionsResult runs it again. It writes one event per segment, from departure to
     * arrival, titled "city to city" with the e-ticket link as description, plus an alert reminder
     * 240 minutes (4 hours) before. eventValues is cleared per segment, and the reminder values
     * are overwritten key by key.
     */
    @SuppressLint("NewApi")
    public void addCalendarEvents() {
        try {
            List<FlightLegInfo> legInfos = confirmTicketResponse.getLegInfos();
            ContentResolver cr = getContentResolver();
            ContentValues eventValues = new ContentValues();
            ContentValues reminders = new ContentValues();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ",
                    Locale.US);

            PermissionRequestManager permissionRequestManager = new PermissionRequestManager();
            if (!permissionRequestManager.canProceedWithCalendarPermission(this, null))
                return;

            long calId = this.getOrCreateCalendarId();
            // -1 means no calendar could be found or created, so no events are written.
            if (calId == -1)
                return;
            for (int i = 0; i < legInfos.size(); i++) {
                for (int j = 0; j < legInfos.get(i).getLegDetails().size(); j++) {
                    Date dateStart = null, dateEnd = null;
                    try {
                        dateStart = dateFormat.parse(legInfos.get(i).getLegDetails().get(j).getDepartureDateTime());
                        dateEnd = dateFormat.parse(legInfos.get(i).getLegDetails().get(j).getArrivalDateTime());
                    } catch (ParseException e) {
                        logException(e);
                    }
                    eventValues.clear();
                    eventValues.put(CalendarContract.Events.DTSTART, dateStart.getTime());
                    eventValues.put(CalendarContract.Events.DTEND, dateEnd.getTime());
                    eventValues.put(CalendarContract.Events.TITLE, legInfos.get(i).getLegDetails().get(j).getDepartureCity() + " to "
                            + legInfos.get(i).getLegDetails().get(j).getArrivalCity());
                    eventValues.put(CalendarContract.Events.DESCRIPTION, "https://tripco.example/getETicket/" + confirmTicketResponse.getSuperPnr());
                    eventValues.put(CalendarContract.Events.CALENDAR_ID, calId);
                    eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, "America/Los_Angeles");
                    eventValues.put(CalendarContract.Events.HAS_ALARM, 1);
                    Uri eventUri = cr.insert(CalendarContract.Events.CONTENT_URI, eventValues);
                    // The new event's id is the last path segment of the returned URI; it links
                    // the reminder row to this event.
                    long eventID = Long.parseLong(eventUri.getLastPathSegment());


                    reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    reminders.put(CalendarContract.Reminders.MINUTES, 240);
                    cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
                }
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Queries the calendars table for the app's local account name and type and returns the first
     * _ID; it returns -1 when nothing matches or the query throws, and the cursor is always
     * closed.
     */
    public long findCalendarId() {
        long calendarId = -1;
        try {
            String[] projection = new String[]{
                    CalendarContract.Calendars._ID};
            String ACCOUNT_NAME = "Yatra.com";
            String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;

            String selection = "account_name = ? and account_type = ? ";
            String[] selectionArgs = new String[]{
                    ACCOUNT_NAME, ACCOUNT_TYPE
            };

            Cursor mCursor = getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection,
                    selection, selectionArgs, null);

            try {
                if (mCursor.moveToFirst()) {
                    calendarId = mCursor.getLong(0);
                }
            } finally {
                if (mCursor != null)
                    mCursor.close();
            }
        } catch (Exception ex) {
            logException(ex);
        }

        return calendarId;
    }

    /**
     * Turns fare breakup nodes into row views. Each node's fares become sub-rows and are summed
     * into an int total, e.g. fares 3000 and 450 give 3450, shown with a leading "-" for
     * discounts. A node is expandable only when it has fares and is neither convenience fee nor
     * gift voucher. Ordinary nodes keep their order; for the four special types only the last node
     * of each type is kept.
     */
    @Override
    public void addFareBreakupView(ViewGroup containerView, Context context, FlightFareDetails fareDetails) {
        List<FlightFareBreakupItemPOJO> itemsList = new ArrayList<>();

        if (fareDetails == null || fareDetails.getFareBreakupNode() == null)
            return;

        List<FareBreakupNode> fareBreakupList = fareDetails.getFareBreakupNode();

        if (fareBreakupList == null)
            return;
        FlightFareBreakupItemPOJO addOnsItem = null;
        FlightFareBreakupItemPOJO convenienceFeeItem = null;
        FlightFareBreakupItemPOJO discountItem = null;
        FlightFareBreakupItemPOJO giftVoucherItem = null;
        for (FareBreakupNode node : fareBreakupList) {
            List<HashMap<String, String>> expandableList = new ArrayList<>();

            int totalAmount = 0;
            for (Fares fares : node.getFares()) {
                HashMap<String, String> itemHashMap = new HashMap<>();
                if (node.getType().equalsIgnoreCase(discountKey))
                    itemHashMap.put(fares.getLabel(), "-" + TextFormatter.formatPriceText(fares.getAmount(), context));
                else
                    itemHashMap.put(fares.getLabel(), "" + TextFormatter.formatPriceText(fares.getAmount(), context));
                expandableList.add(itemHashMap);
                totalAmount += fares.getAmount();
            }

            FlightFareBreakupItemPOJO fareBreakupItemPOJO = new FlightFareBreakupItemPOJOBuilder()
                    .setLabel(node.getLabel())
                    .setAmount((node.getType().equalsIgnoreCase(discountKey) ? "-" : "") + TextFormatter.formatPriceText(totalAmount, context))
                    .setIsExpandable(expandableList.size() > 0 && !node.getType().equalsIgnoreCase(convenienceFeeKey) && !node.getType().equalsIgnoreCase(giftVoucherKey))
                    .setExpandableList(expandableList).createFareBreakupItemPOJO();

            if (node.getType().equalsIgnoreCase(discountKey))
                discountItem = fareBreakupItemPOJO;
            else if (node.getType().equalsIgnoreCase(addOnsKey))
                addOnsItem = fareBreakupItemPOJO;
            else if (node.getType().equalsIgnoreCase(convenienceFeeKey))
                convenienceFeeItem = fareBreakupItemPOJO;
            else if (node.getType().equalsIgnoreCase(giftVoucherKey))
                giftVoucherItem = fareBreakupItemPOJO;
            else
                itemsList.add(fareBreakupItemPOJO);
        }

        // add-ons, convenience fee, discount and gift voucher go to the end of the list
        if (addOnsItem != null)
            itemsList.add(addOnsItem);
        if (convenienceFeeItem != null)
            itemsList.add(convenienceFeeItem);
        if (discountItem != null)
            itemsList.add(discountItem);
        if (giftVoucherItem != null)
            itemsList.add(giftVoucherItem);

        for (FlightFareBreakupItemPOJO pojo : itemsList) {

            FlightFareBreakupItemView breakupItemView = new FlightFareBreakupItemView(context, pojo, null);
            if (pojo.getExpandableList() != null && pojo.getExpandableList().size() > 0) {
                LinearLayout linearLayout = breakupItemView.getLlExpandableContainer();
                // Each map holds a single label and amount entry, so the two loops just read that
                // one key and its value.
                for (HashMap<String, String> hashMap : pojo.getExpandableList()) {
                    String label = "";
                    String amount = "";
                    for (String key : hashMap.keySet()) {
                        label = key;
                    }
                    for (String key : hashMap.keySet()) {
                        amount = hashMap.get(key);
                    }
                    FlightFareBreakupItemPOJO fareBreakupItemPOJO = new FlightFareBreakupItemPOJOBuilder()
                            .setLabel(label)
                            .setAmount(amount)
                            .createFareBreakupItemPOJO();
                    linearLayout.addView(new FlightFareBreakupItemView(context, fareBreakupItemPOJO, null));

                }

            }
            containerView.addView(breakupItemView);
        }
    }

    /**
     * Only the first resume after onCreate reports load time (now minus the start stamped in
     * onCreate) and resets the flag, so later resumes send nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DidComeFromOnCreate == true) {
            long endTimeStamp = System.currentTimeMillis() - startTime;
            DidComeFromOnCreate = false;

            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "TicketConfirmedActivity");
            params.put("method_name", "TicketConfirmedActivity");
            params.put("param1", endTimeStamp);
            AnalyticsDispatcher.dispatchFirstMap(params);
            AnalyticsDispatcher.dispatchActivityStopped(TicketConfirmedActivity.this);
        }

    }

    /**
     * A network exception clears the loading state and shows the unconfirmed block with the
     * default message, with cards hidden; bookingAttempted is not set on this path.
     */
    @Override
    public void onException(@NotNull ExceptionResponse response) {
        super.onException(response);
        hideLoadingViews();
        bookingStatusRl.setVisibility(View.VISIBLE);
        showBookingStatus(null, true);
        hideContainer();
    }

    /**
     * The presenter stores what a booking changes in the profile (user type, GST details, prime
     * flag); this screen shows nothing of it.
     */
    @Override
    public void onUserProfileResponseReceived(UserProfileViewModel userProfileViewModel) {
    }

    @Override
    public void onServiceError(String errorMessage) {
        DebugLog.error(errorMessage);
    }

    /**
     * Signed-in users only; the presenter loads the profile for the common tenant and calls back
     * onUserProfileResponseReceived.
     */
    public void loadMyAccount() {
        if (!SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest")) {
            myAccountPresenter = new UserProfilePresenter2(this);
            myAccountPresenter.setView(this);
            myAccountPresenter.loadUserProfile(AppCommonUtils.getSmeCommonAndroidTenant(this));
        }
    }

    /**
     * Unconfirmed shows the failure image and unconfirmed text in the unconfirmed color; otherwise
     * the image is hidden and the label reads "Reference Number" in black. The message, both
     * dividers and the call button are made visible, the button gets the support handler, and a
     * failure GA event is sent with the time since the request.
     */
    public void showBookingStatus(String message, boolean isUnconfirmed) {
        failureTotalTime = (System.currentTimeMillis() - requestStartTime);

        if (isUnconfirmed) {
            ((ImageView) findViewById(R.id.placeholder_imv)).setImageResource(R.drawable.booking_fail);
            ((TextView) findViewById(R.id.booking_status_tv)).setText(R.string.flight_booking_unconfirm_status_txt);
        } else {
            ((TextView) findViewById(R.id.booking_status_tv)).setText("Reference Number");
            findViewById(R.id.placeholder_imv).setVisibility(View.GONE);
        }

        int statusColorId = (isUnconfirmed) ? R.color.unconfirmed_booking_text_color : R.color.black;
        ((TextView) findViewById(R.id.booking_status_tv)).setTextColor(getResources().getColor(statusColorId));

        if (CommonUtils.isNullOrEmpty(message)) {
            message = getFailedMessage(airFailedConfMsgKey);

            // An empty message is replaced by the remote-config or built-in failure text, with
            // SUPER_PNR filled from the stored reference and CONTACT_NUMBER from the support
            // number.
            message = message.replace("SUPER_PNR", SharedPreferenceUtils.getSuperPNR(this));

            if (CommonUtils.isFlightInternational(this))
                message = message.replace("CONTACT_NUMBER", "0120-5550100");
            else
                message = message.replace("CONTACT_NUMBER", "0120-5550100");

        }
        findViewById(R.id.divider1).setVisibility(View.VISIBLE);
        findViewById(R.id.divider2).setVisibility(View.VISIBLE);
        findViewById(R.id.booking_failed_msg_tv).setVisibility(View.VISIBLE);
        findViewById(R.id.call_yatra_btn).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.booking_failed_msg_tv)).setText(message);

        findViewById(R.id.call_yatra_btn).setOnClickListener(callSupportListener);
        trackFailureGa("Flight Booking Unconfirmed");

    }

    /**
     * Shows the covered label only when cancellation protection info exists and is switched on;
     * the label is HTML, so its second phrase renders in green.
     */
    private void showCancellationProtection() {
        if (confirmTicketResponse.getYcpInfo() != null && confirmTicketResponse.getYcpInfo().isYcpOn()) {
            cancellationLayout.setVisibility(View.VISIBLE);
            TextView ycpLabel = (TextView) cancellationLayout.findViewById(R.id.tv_covered_under_cancellation_label);
            String coveredLabel = "Covered under Tripco's <font color=\"#46a047\"> Cancellation Protection</font>";
            ycpLabel.setText(Html.fromHtml(coveredLabel), TextView.BufferType.SPANNABLE);
        } else {
            cancellationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * TASKCODE_TWO is the code saveConfirmTicket gives its insert task; success is only logged.
     */
    @Override
    public void onTaskSuccess(List<Responsible> responseList, int taskCode) {
        if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
            DebugLog.debug("Confirmation ticket stored successfully " + responseList);
        }
    }

    @Override
    public void onTaskError(String errorMsg, int taskCode) {

    }

    /**
     * Reports a screen-navigated analytics event on every start, including returns from other
     * screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        WebEngage.get().analytics().screenNavigated("Flight Ticket Confirmation Screen");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * After a booking reply or error, back asks before leaving to home; before that, the shared
     * pre-booking back dialog is shown.
     */
    @Override
    public void onBackPressed() {
        if (bookingAttempted) {
            DialogHelper.showAlert(this, "Alert", getString(R.string.leave_confirmation_message), goHomeListener, dismissListener, false);
        } else
            CommonUtils.showBackBtnDialogOnPreBookingConfirmation(this);
    }

    /**
     * Order matters: the start time and flag for onResume timing, the layout, then the status
     * header hidden with the shimmer running before any result. A calendar replay renders stored
     * data at once. Separately, an intent carrying a URL string or a request map starts a live
     * booking, the URL taking precedence over the map.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;

        setContentView(R.layout.activity_flight_confirmed, false);

        setNavDrawerMode(-1);
        headerForContentDescription("Booking details");

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, getString(R.string.title_activity_ticket_booking));
        final ScrollView scrollView = (ScrollView) findViewById(R.id.flight_confirm_scroll_view);
        // Posted so the scroll runs after layout, when the scroll view has a measured size.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        FlightCommonUtils.cancelTimer(this);
        cameFromCalendar = SharedPreferenceUtils.isCameFromCalendarViewTicketActivity(this);
        searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        int bookingStatusPlaceholder = R.id.booking_status_include_layout;
        bookingStatusLayout = (LinearLayout) findViewById(bookingStatusPlaceholder);
        bookingStatusRl = (RelativeLayout) bookingStatusLayout.findViewById(R.id.rl_booking_status);
        // The status block stays hidden and the shimmer runs until handleConfirmationResult or
        // onException calls hideLoadingViews.
        bookingStatusRl.setVisibility(View.GONE);
        initLoadingViews();
        Log.d("fkjkfkfififif", "called//" + cameFromCalendar);
        if (cameFromCalendar) {
            ConfirmedTicketResponseContainer fConfirmedTicketResponse = FlightSharedPreferenceUtils.getConfirmationResultsResultsData(this);
            Log.d("fkjkfkfififif", "create//" + fConfirmedTicketResponse);
            handleConfirmationResult(fConfirmedTicketResponse);
            com.zalritro.googleanalytics.utils.CommonUtils.setGuestencryptedEmaildId("");
            com.zalritro.googleanalytics.utils.CommonUtils.setGuestencryptedPhoneNumber("");
        }

        try {
            Intent intent = getIntent();
            HashMap<String, String> map = (HashMap<String, String>) intent.getSerializableExtra("hash_map_data_key");

            if (intent.getStringExtra("url_string_key") != null) {
                // The start stamp is taken just before sending, so apiTotalTime and
                // failureTotalTime measure this request only.
                requestStartTime = System.currentTimeMillis();
                requestBookingFromIntent(getIntent());
                Log.d("fkjkfkfififif", "if//");
            } else if (map != null) {
                Log.d("fkjkfkfififif", "elseif//");
                requestStartTime = System.currentTimeMillis();
                requestBookingFromMap(map);
            }
        } catch (Exception e) {
            Log.d("fkjkfkfififif", "catch//");
            logException(e);
        }

        AppCommonUtils.showAlertMessageIfAny(this);

    }

    /**
     * Stops the pending local ticket insert when the screen goes away; cancel(false) lets an
     * insert already running finish.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (confirmTicketTask != null) {
            confirmTicketTask.cancel(false);
        }
    }

    /**
     * Sends an NPS rating action event with the chosen score and market flag on top of the base
     * success event.
     */
    @Override
    public void onScoreSelected(int score) {
        OmniturePOJO omniturePOJO = createOmniturePojo();

        omniturePOJO.setMap(OmnitureHelper.addNPSRatingSubmitClick(score, CommonUtils.isFlightInternational(this)));
        omniturePOJO.setActionName("nps rating");
        com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, this);
    }

    /**
     * After the NPS action the card is removed. Scores above 7 (8 to 10) add a refer-and-earn
     * widget whose tap opens its landing screen by class name; a missing class is only logged.
     */
    @Override
    public void onActionPerformed(int score) {
        if (scrollContainer != null && npsView != null)
            scrollContainer.removeView(npsView);
        if (score > 7 && scrollContainer != null) {
            ReferAndEarnWidgetView referAndEarnWidgetView = new ReferAndEarnWidgetView(this);
            scrollContainer.addView(referAndEarnWidgetView);
            referAndEarnWidgetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(TicketConfirmedActivity.this,
                                Class.forName("com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity"));
                        startActivity(intent);

                    } catch (ClassNotFoundException e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            });
        }

    }

    /**
     * Sends an NPS feedback action event with the written text and market flag on top of the base
     * success event.
     */
    @Override
    public void onFeedbackSubmitted(String feedback) {
        OmniturePOJO omniturePOJO = createOmniturePojo();

        omniturePOJO.setMap(OmnitureHelper.addNPSWriteFeedback(feedback, CommonUtils.isFlightInternational(this)));
        omniturePOJO.setActionName("nps feedback");
        com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, this);
    }

    /**
     * A booking error becomes a synthetic container with the BOOKING_FAILED code and the failure
     * text, each "TTID" replaced by the stored booking id, and is rendered through the normal
     * result handler.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        DebugLog.debug("came inside on service error");
        if (RequestCodes.REQUEST_BOOKING.equals(requestCode)) {
            bookingAttempted = true;
            DebugLog.debug("came inside request booking error");
            ConfirmedTicketResponseContainer errorBookingContainer = new ConfirmedTicketResponseContainer();

            errorBookingContainer.setResCode(ResponseCodes.BOOKING_FAILED.getResponseValue());

            errorBookingContainer.setResMessage(getFailedMessage(airFailedConfMsgKey).replaceAll("TTID", AppCommonsSharedPreference.getTtidOfBooking(this)));
            Log.d("fkjkfkfififif", "onServiceError//" + errorBookingContainer);
            handleConfirmationResult(errorBookingContainer);
        }

    }

    /**
     * Reports the screen to the analytics dispatcher each time it pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(TicketConfirmedActivity.this);
    }

    /**
     * Sent only when the rating fragment is shown; builds its own local map, so the shared params
     * map is left unchanged.
     */
    private void trackBookingConfirmGa() {
        boolean isInternational = CommonUtils.isFlightInternational(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("prodcut_name", "flights");
        params.put("activity_name", "Flight Confirmation Page");
        params.put("method_name", "Flight Booking Confirm");
        params.put("isInternational", "" + isInternational);
        params.put("ttid", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(this));

        AnalyticsDispatcher.dispatchUserProperties(params);
    }

    /**
     * Binds the pre-confirmation views and cancellationLayout and starts the shimmer; the waiting
     * text embeds the reference via String.format, and a failure there is only logged.
     */
    private void initLoadingViews() {
        preConfirmationView = (LinearLayout) bookingStatusLayout.findViewById(R.id.pre_confirmation_view);
        cancellationLayout = (RelativeLayout) bookingStatusLayout.findViewById(R.id.rl_free_cancellation_layout);
        shimmerView = (LinearLayout) bookingStatusLayout.findViewById(R.id.shimmer_view_booking_status);
        AppCommonUtils.showShimmer(shimmerView);
        TextView waitingMessageTextView = (TextView) preConfirmationView.findViewById(R.id.tv_booking_wait_msg);
        try {
            waitingMessageTextView.setText(String.format(getString(R.string.booking_waiting_message), SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(this)));
        } catch (Exception e) {
            logException(e);
        }

        try {
            waitingMessageTextView.setText(String.format(getString(R.string.booking_waiting_message),
                    SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(this)));
        } catch (Exception e) {
            logException(e);
        }

    }

    /**
     * Ends the loading state: hides the waiting view, stops and hides the shimmer.
     */
    private void hideLoadingViews() {
        preConfirmationView.setVisibility(View.GONE);
        AppCommonUtils.clearShimmer(shimmerView);
        shimmerView.setVisibility(View.GONE);
    }

    /**
     * Adds a breadcrumb with device id, reference, user email and the message; if collecting these
     * throws, that exception is recorded instead of the breadcrumb.
     */
    private void logCrashlyticsMessage(String message) {
        try {
            String deviceId = NetworkUtils.getDeviceId(this);
            String superPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(this);
            String email = SharedPreferenceForLogin.getCurrentUser(this).getEmailId();
            SharedPreferenceForLogin.getCurrentUser(this).getMobileNo();
            FirebaseCrashlytics
                    .getInstance()
                    .log("deviceId=" + deviceId + " superPnr=" + superPnr + " userEmailId=" + email + " Message is: " + message);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Writes a context line with device id, super PNR and user email to Crashlytics, then records
     * the exception.
     */
    private void logException(Throwable e) {
        try {
            String deviceId = NetworkUtils.getDeviceId(this);
            String superPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(this);
            String email = SharedPreferenceForLogin.getCurrentUser(this).getEmailId();
            FirebaseCrashlytics
                    .getInstance()
                    .log("deviceId=" + deviceId + " superPnr=" + superPnr + " userEmailId=" + email);
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception ex) {
            // Records the original exception even when building the context line fails.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns the remote-config text for the key, or the built-in airfailed_message when the tag
     * is empty or null.
     */
    private String getFailedMessage(String passedReferenceKey) {
        String returnMessage;
        String tag = FirebaseRemoteConfigSingleton.getTag(passedReferenceKey);
        if (TextUtils.isEmpty(tag)) {
            returnMessage = getString(R.string.airfailed_message);
        } else {
            returnMessage = tag;
        }
        return returnMessage;
    }

    /**
     * Any result that passes verifyPermissionsGranted reruns addCalendarEvents; the request code
     * is not checked, so a grant for any permission request from this screen does the same.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String permission = permissions.length > 0 ? permissions[0] : "";
        if (CommonUtils.verifyPermissionsGranted(grantResults)) {
            Log.i("Permission", "permission has now been granted for " + permission);
            addCalendarEvents();
        } else {
            Log.i("Permission", "permission was NOT granted for " + permission);
        }
    }

    /**
     * Serializes passengers, fare breakup and legs to JSON with Gson and hands the row to
     * ConfirmTicketInsertTask, which inserts it through the ORMLite DAO and reports to
     * onTaskSuccess or onTaskError with TASKCODE_TWO's ordinal.
     */
    public void saveConfirmTicket(ConfirmTicketResponse confirmTicketResponse) {
        try {
            Dao<ConfirmTicketResponseJson, Integer> confirmTicketDao = getHelper().getConfirmTicketDao();
            confirmTicketTask = new ConfirmTicketInsertTask(this, this, AsyncTaskCodes.TASKCODE_TWO.ordinal(), false, confirmTicketDao);

            Gson gson = new Gson();
            ConfirmTicketResponseJson confirmTicketResponseJson = new ConfirmTicketResponseJson(
                    confirmTicketResponse.getSuperPnr(),
                    confirmTicketResponse.getTransactionId(),
                    gson.toJson(confirmTicketResponse.getPaxDetails()),
                    gson.toJson(confirmTicketResponse.getFareDetails().getFareBreakup()),
                    gson.toJson(confirmTicketResponse.getLegInfos()));

            if (!CommonUtils.isProdBuild() || CommonUtils.forceShowLogs())
                DebugLog.debug(" Storing Flight TickectConfirmResponse with " + confirmTicketResponseJson);

            confirmTicketTask.execute(confirmTicketResponseJson);

        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Writes upcoming-trip rows to the bookings content provider for a 200 reply. UniqueId joins
     * reference, origin code and destination code, e.g. reference 123 from DEL to BOM gives
     * "123DELBOM". Any failure stops the remaining inserts and is only logged.
     */
    private void saveTripsToProvider(ConfirmedTicketResponseContainer container) {
        try {
            ConfirmTicketResponse ticketResponse = container.getConfirmTicketResponse();
            for (int i = 0; i < ticketResponse.getLegInfos().size(); i++) {
                FlightLegInfo flightLegInfo = ticketResponse.getLegInfos().get(i);
                // legs without "$" are stored as one trip, others per segment
                if (!flightLegInfo.getSectorId().contains("$")) {
                    // Whole-leg row: it starts at the first segment's departure and ends at the
                    // last segment's arrival, so one trip covers all connections.
                    LegDetails startLegDetails = flightLegInfo.getLegDetails().get(0);
                    LegDetails endLegDetails = flightLegInfo.getLegDetails().get(flightLegInfo.getLegDetails().size() - 1);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("ProductType", "flight");
                    contentValues.put("StartDate", CommonUtils.convertGivenStringFormatToDate(startLegDetails.getDepartureDateTime()).getTime());
                    contentValues.put("EndDate", CommonUtils.convertGivenStringFormatToDate(endLegDetails.getArrivalDateTime()).getTime());
                    contentValues.put("PNR", ticketResponse.getSuperPnr());
                    contentValues.put("ReferenceNo", ticketResponse.getSuperPnr());
                    contentValues.put("DestinationCity", endLegDetails.getArrivalCity());
                    contentValues.put("DestinationCode", endLegDetails.getArrivalCityCode());
                    contentValues.put("OriginCity", startLegDetails.getDepartureCity());
                    contentValues.put("OriginCode", startLegDetails.getDepartureCityCode());
                    contentValues.put("BookingType", ticketResponse.getBookingType());
                    contentValues.put("Status", "upcoming");
                    contentValues.put("StatusPriority", BookingStatus.getStatusFromString("upcoming").ordinal());
                    contentValues.put("IsLocal", true);
                    contentValues.put("UniqueId", ticketResponse.getSuperPnr() + startLegDetails.getDepartureCityCode() + endLegDetails.getArrivalCityCode());
                    getContentResolver().insert(RecentBookingsContract2.bookingsUri, contentValues);
                } else {
                    for (LegDetails legDetails : flightLegInfo.getLegDetails()) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("ProductType", "flight");
                        contentValues.put("StartDate", CommonUtils.convertGivenStringFormatToDate(legDetails.getDepartureDateTime()).getTime());
                        contentValues.put("EndDate", CommonUtils.convertGivenStringFormatToDate(legDetails.getArrivalDateTime()).getTime());
                        contentValues.put("PNR", ticketResponse.getSuperPnr());
                        contentValues.put("ReferenceNo", ticketResponse.getSuperPnr());
                        contentValues.put("DestinationCity", legDetails.getArrivalCity());
                        contentValues.put("DestinationCode", legDetails.getArrivalCityCode());
                        contentValues.put("OriginCity", legDetails.getDepartureCity());
                        contentValues.put("OriginCode", legDetails.getDepartureCityCode());
                        contentValues.put("BookingType", ticketResponse.getBookingType());
                        contentValues.put("Status", "upcoming");
                        contentValues.put("StatusPriority", BookingStatus.getStatusFromString("upcoming").ordinal());
                        contentValues.put("IsLocal", true);
                        contentValues.put("UniqueId", ticketResponse.getSuperPnr() + legDetails.getDepartureCityCode() + legDetails.getArrivalCityCode());
                        getContentResolver().insert(RecentBookingsContract2.bookingsUri, contentValues);
                    }
                }

            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Separates characters with single spaces and replaces each '0' with "zero", e.g. "A10"
     * becomes "A 1 zero".
     */
    public String spellOutPnr(String fPnr) {
        StringBuilder spellOutString = new StringBuilder();
        int uPnrLength = fPnr.length();
        for (int i = 0; i < uPnrLength; i++) {
            char actualChar = fPnr.charAt(i);
            if (actualChar == '0') {
                spellOutString.append("zero");
            } else {
                spellOutString.append(actualChar);
            }
            if (i < uPnrLength - 1) {
                spellOutString.append(" ");
            }
        }
        return spellOutString.toString();
    }

    /**
     * Sets the view's accessibility text to its current text with a space after each digit, e.g.
     * "Call 123" is read as "Call 1 2 3 ". The text is read each time the node is built, so later
     * changes are picked up.
     */
    public void setDigitAwareDescription(final TextView textView) {

        ViewCompat.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String text = textView.getText().toString().replaceAll("\\d", "$0 ");

                info.setText(text);
            }
        });

    }
}
