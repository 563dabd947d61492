/*
 * Shows a booking review screen built from a review response that was cached earlier as JSON.
 * onCreate reads that response and stacks cards into one container in a fixed order: activity
 * details, highlights, cancellation policy, promo code and fare breakup. A bottom bar animates the
 * payable total. Promo callbacks from PromoCodeView feed one shared set of price fields
 * (mTotalAmount, mTotalAmountAfterDiscount, mCashDiscount, mAppliedPromoType). Those fields drive
 * the bottom bar, an optional discount row in the fare breakup card and the eCash line. Proceeding
 * opens the passenger screen directly for a logged-in user, or goes through login first for a
 * guest. A local broadcast closes the screen once a booking succeeds.
 */
package com.zalritro.activities.bookingreview;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.zalritro.activities.R;
import com.zalritro.activities.cards.CancellationPolicyCardView;
import com.zalritro.activities.domains.AdditionalOptions;
import com.zalritro.activities.mybookings.ActivityDetailsCard;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.travellerdetails.PassengerActivity;
import com.zalritro.activities.widgets.ExpandableTextView;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.listeners.BottomBarListener;
import com.zalritro.appcommons.listeners.PromoAppliedListener;
import com.zalritro.appcommons.listeners.PromoEventListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CalenderUtil;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.views.PromoCodeView;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.asynctasks.PriceAnimator;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.Messages;

import app.logging.DebugLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesReviewBooking extends BaseDrawerActivity implements PromoAppliedListener, BottomBarListener, PromoEventListener {
    private static final String TAG = ActivitiesReviewBooking.class.getSimpleName();
    /**
     * DecimalFormat applies only the last grouping interval of a pattern, so this groups every
     * three digits and prints no fraction. For example, 123456.7f formats as "123,457" under the
     * default HALF_EVEN rounding.
     */
    private static NumberFormat priceFormatter = new DecimalFormat("###,##,##,###");
    /**
     * The empty string serves as the "no promo" marker for promo type and code. It is also the
     * starting value of mAdultPaxCount.
     */
    private static final String NO_PROMO_CODE = "";
    /**
     * Passed to the login screen when a guest proceeds, and matched again in onActivityResult to
     * continue to the passenger screen.
     */
    private final int LOGIN_REQUEST_CODE = 1001;
    private LinearLayout mContainerView;
    private View mBottomBar;
    private TextView mStrikeOffPriceView;
    private TextView mTotalAmountView;
    private Button mProceedButton;
    /**
     * Stays null until attachCardViews deserializes the cached response. It also stays null when
     * nothing was stored.
     */
    private ActivitiesReviewResponseContainer mActivitiesReviewResponseContainer;
    /**
     * Inflated once in attachFareBreakupCard. buildFareBreakupView, updateFareBreakupView and
     * updateEcashEarn all look up child views inside it, so it must exist before any promo
     * callback arrives.
     */
    private View mFareBreakupView;
    /**
     * Holds mTotalAmount minus an accepted CASH discount, or mTotalAmount itself otherwise. It is
     * written only by onBottomBarPriceChangeWithPromoDiscountForActivities.
     */
    private float mTotalAmountAfterDiscount = 0;
    /**
     * Holds the last accepted CASH discount. onBottomBarPriceChange resets it to 0.
     * updateFareBreakupView reads it to decide whether a discount row belongs in the breakup.
     */
    private float mCashDiscount = 0;
    /**
     * Holds the base eCash from the response, reloaded on every buildFareBreakupView.
     * updateEcashEarn adds ECASH promo amounts on top of it.
     */
    private int mEcashEarn = 0;
    private TextView rupeeSymbolTextView;
    /**
     * Becomes TYPE_PROMO_CASH while a discount row is appended at the end of the fare breakup
     * list. It tells updateFareBreakupView that the last child is removable.
     */
    private String mAppliedPromoType = NO_PROMO_CODE;
    private ProgressDialog progressDialog;
    private PromoCodeView mPromoCodeView;
    /**
     * Holds the code last sent by onPromoApplied. It is saved together with the promo data, and
     * onBottomBarPriceChange clears it.
     */
    private String promotionCode = NO_PROMO_CODE;
    private PriceAnimator updatePrice = new PriceAnimator();
    /**
     * Set to the amount of the final fare breakup entry, which the screen treats as the full
     * undiscounted total.
     */
    private float mTotalAmount;
    AdditionalOptions mAdditionalOptions;
    /**
     * Sum of the adult, child, infant and senior counts, rebuilt from zero in launchSSO.
     */
    private int mTotalPaxCount;
    /**
     * The mTotalPaxCount total in string form, sent as the ADULT_PAX_COUNT extra.
     */
    private String mAdultPaxCount = NO_PROMO_CODE;

    private static final String TYPE_PROMO_ECASH = "ECASH";
    private static final String TYPE_PROMO_CASH = "CASH";

   /**
    * Registered in onCreate and unregistered in onDestroy. When the booking success action
    * arrives, it closes this screen on the UI thread.
    */
   private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equalsIgnoreCase("Activity_booking_successful")){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });

            }
        }
    };

    /**
     * Adds the policy card only when the list has at least one entry, so no empty card is shown.
     */
    private void attachCancellationPolicyCard() {
        List<String> cancellationPolicies = mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getActivitiyReviewDetails().getCancellationPolicy();
        if (cancellationPolicies != null && !cancellationPolicies.isEmpty()) {
            CancellationPolicyCardView cancellationPolicyCardView = new CancellationPolicyCardView(this, cancellationPolicies);
            mContainerView.addView(cancellationPolicyCardView);
        }
    }

    /**
     * Loads the cached response and builds every card. mTotalAmount must be set before the fare
     * breakup card is built, because that card prints the total.
     */
    private void attachCardViews() {
        mActivitiesReviewResponseContainer = getBookingResponseContainer(this);

        // On a missing response or a non-OK response code, no cards are added. In that case
        // mTotalAmount stays 0 and mFareBreakupView stays null.
        if (mActivitiesReviewResponseContainer == null || mActivitiesReviewResponseContainer.getResCode() != ResponseCodes.OK.getResponseValue()) {
            return;
        }
        DebugLog.verboseTagged(TAG, "Service Response = " + mActivitiesReviewResponseContainer.getResponse().toString());
        // Saves the response's superPnr as the stored UUID for later booking steps.
        String superPnr = mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getSuperPnr();
        Context context = getApplicationContext();
        AppCommonsSharedPreference.storeUuidFromSaveReviewAndPaxDetailsResponse(superPnr, context);

        List<FareBreakup> fareBreakUpList =
                mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getFareBreakUpList();
        // The last fare breakup entry is the total, so the list needs at least one entry. For
        // example, [Base 1000, Tax 180, Total 1180] gives mTotalAmount = 1180.
        mTotalAmount = fareBreakUpList.get(fareBreakUpList.size()-1).getAmount();
        // The call order fixes the card order in the vertical container, top to bottom.
        attachActivityDetailsCard();
        attachHighlightsCard();
        attachCancellationPolicyCard();
        attachPromoCodeCard();
        attachFareBreakupCard();

        // Parses the travel date as yyyy-MM-dd and passes it through the filter format before
        // storing it as the depart or check-in date.
        java.util.Date dateInDefaultFormat = CalenderUtil.parseDate(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getTravelDate(), "yyyy-MM-dd");
        AppCommonsSharedPreference.storeDepartOrCheckInDate(AppCommonUtils.
                convertFromFilterFormatToDate(AppCommonUtils.convertDateToFilterFormat(dateInDefaultFormat)), ActivitiesReviewBooking.this);

       // Runs an initial no-promo pass, which sets mTotalAmountAfterDiscount to mTotalAmount and
       // stores that price for the payment step.
       onBottomBarPriceChangeWithPromoDiscountForActivities(0,NO_PROMO_CODE);
    }

    /**
     * Builds the breakup with no discount and hides the "got it" text. Any exception is only
     * logged, which leaves mFareBreakupView without being added to the container.
     */
    private void attachFareBreakupCard() {
        try {
            mFareBreakupView = LayoutInflater.from(this).inflate(R.layout.card_fare_breakup, null);
            buildFareBreakupView(0);
            // buildFareBreakupView can make divider4 visible through updateEcashEarn, so hiding it
            // here keeps the divider hidden on the first display.
            mFareBreakupView.findViewById(R.id.divider4).setVisibility(View.GONE);
            mFareBreakupView.findViewById(R.id.fare_breakup_got_it_textview).setVisibility(View.GONE);
            mContainerView.addView(mFareBreakupView);

        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }

    }

    /**
     * Fills the highlights, meeting point and meeting time sections, hiding each section whose
     * data is null or empty.
     */
    private void attachHighlightsCard() {
        try {
            ActivitiesReviewResponseContainer.OtherDetails otherDetails = mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails();
            View highlightsCardView = LayoutInflater.from(this).inflate(R.layout.card_activity_highlights, null);
            ExpandableTextView highlightsTextView = (ExpandableTextView) highlightsCardView.findViewById(R.id.activity_highlights);
            ExpandableTextView meetingPointTextView = (ExpandableTextView) highlightsCardView.findViewById(R.id.activity_meeting_point);
            ExpandableTextView meetingTimeTextView = (ExpandableTextView) highlightsCardView.findViewById(R.id.activity_meeting_time);
            List<String> highlights = otherDetails.getActivitiyReviewDetails().getHighlights();

            if (highlights != null && !highlights.isEmpty()) {
                String formattedString;
                // A single entry starting with "-" is treated as an already dashed multi-line
                // text. For example, "-Boat ride\n-Lunch" becomes "- Boat ride\n- Lunch".
                if (highlights.size() == 1 && highlights.get(0).startsWith("-")) {
                    String highlightString = highlights.get(0).substring(1);
                    formattedString = "- " + highlightString.replaceAll("\n-", "\n- ");
                } else {
                    // Separate entries are joined into one dashed list. For example, ["Boat ride",
                    // "Lunch"] becomes "- Boat ride\n- Lunch".
                    formattedString = "- " + TextUtils.join("\n- ", highlights);
                }
                highlightsTextView.setText(formattedString);
            } else {
                highlightsCardView.findViewById(R.id.highlights_layout).setVisibility(View.GONE);
            }

            String meetingPoint = otherDetails.getActivitiyReviewDetails().getMeetingPoint();

            if (meetingPoint != null && !meetingPoint.isEmpty()) {
                // The meeting point text is rendered as HTML, so markup in the response shows as
                // formatted text.
                meetingPointTextView.setText(Html.fromHtml(meetingPoint));
            } else {
                highlightsCardView.findViewById(R.id.meeting_point_layout).setVisibility(View.GONE);
            }

            String meetingTime = otherDetails.getActivitiyReviewDetails().getMeetingTime();

            if (meetingTime != null && !meetingTime.isEmpty()) {
                meetingTimeTextView.setText(Html.fromHtml(meetingTime));
            } else {
                highlightsCardView.findViewById(R.id.meeting_time_layout).setVisibility(View.GONE);
            }

            // The card is added only after every section succeeds. An exception anywhere above
            // drops the whole card.
            mContainerView.addView(highlightsCardView);

        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Wires the promo view to this screen as its bottom bar and promo success listener, then adds
     * the card to the container.
     */
    private void attachPromoCodeCard() {
        try {
            View promoCodeCardView = LayoutInflater.from(this).inflate(R.layout.card_promotion_code, null);
            mPromoCodeView = (PromoCodeView) promoCodeCardView.findViewById(R.id.promoCodeView);
            mPromoCodeView.setupForFragment(this, getSupportFragmentManager(), true);
            mPromoCodeView.setBottomBarListener(this);
            mPromoCodeView.setPromoSuccessListener(this);
            mContainerView.addView(promoCodeCardView);
            // Posting defers the tooltip until the view has been attached to the layout.
            mPromoCodeView.post(new Runnable() {
                @Override
                public void run() {
                   showToolTip();

                }
            });
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }



    /**
     *
     * @param discount value should always be given as positive value
     */
    private void buildFareBreakupView(float discount) {
        // Rebuilds the breakup rows from the response. Every entry except the last becomes a row,
        // because the last entry is the total, which is shown separately.
        ActivitiesReviewResponseContainer.BookingDetailsWSO bookingDetailsWSO = mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO();
        // Copies the list so that a null list acts as empty. With size 0, the loop bound of -1
        // adds no rows.
        List<FareBreakup> fareBreakupList = new ArrayList<FareBreakup>();
        if (bookingDetailsWSO.getFareBreakUpList() != null)
            fareBreakupList.addAll(bookingDetailsWSO.getFareBreakUpList());
        mEcashEarn = bookingDetailsWSO.getOtherDetails().getActivitiyReviewDetails().getEcashEarn();
        LinearLayout fareBreakupLayout = (LinearLayout) mFareBreakupView.findViewById(R.id.fare_breakup_items_linear_layout);
        // Clears the old rows so that a rebuild does not duplicate them.
        fareBreakupLayout.removeAllViews();


        LinearLayout fareBreakUpitem;
        TextView txtFareBreakDescriptionView, txtFareBreakAmtView;
        int size = fareBreakupList.size();
        for (int n = 0; n < size-1; n++) {
            FareBreakup fareBreakup = fareBreakupList.get(n);
            fareBreakUpitem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.row_activities_fare_break_up, null);
            txtFareBreakDescriptionView = (TextView) fareBreakUpitem.findViewById(R.id.txt_fare_break_desc);
            txtFareBreakAmtView = (TextView) fareBreakUpitem.findViewById(R.id.txt_fare_break_amount);
            View trailingDivider = fareBreakUpitem.findViewById(R.id.empty_view);

            TextView subDesc = (TextView) fareBreakUpitem.findViewById(R.id.txt_fare_break_sub_desc);
            trailingDivider.setVisibility(View.VISIBLE);
            txtFareBreakDescriptionView.setText(fareBreakup.getDescription());
            txtFareBreakAmtView.setText("\u20B9" + " " + fareBreakup.getFmtAmount());
            fareBreakupLayout.addView(fareBreakUpitem);
        }

        // Appends a discount row only for a positive discount. For example, 200 shows as "- ₹
        // 200".
        if (discount > 0) {

            RelativeLayout fareBreakUpView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.fare_breakup_popup_items, null);
            TextView descriptionTextView = (TextView) fareBreakUpView.findViewById(R.id.fare_breakup_description_textview);
            TextView amountTextView = (TextView) fareBreakUpView.findViewById(R.id.fare_breakup_amount_textview);
            descriptionTextView.setText(getResources().getString(R.string.discount_text));
            amountTextView.setText("- " + "\u20B9" + " " + priceFormatter.format(Math.abs(discount)));
            fareBreakupLayout.addView(fareBreakUpView);

        }

        TextView totalAmtTextView = (TextView) mFareBreakupView.findViewById(R.id.fare_breakup_total_amt_textview);
        TextView totalAmtValTextView = (TextView) mFareBreakupView.findViewById(R.id.fare_breakup_total_amt_val_textview);
        totalAmtTextView.setText("You Pay");

        // For example, with a total of 1180 and a discount of 200, the total line shows "₹ 980",
        // provided mTotalAmountAfterDiscount has already been set to 980.
        if(discount <=0) {
            totalAmtValTextView.setText("\u20B9" + " " + priceFormatter.format(Math.abs(mTotalAmount)));
        } else {
            totalAmtValTextView.setText("\u20B9" + " " + priceFormatter.format(Math.abs(mTotalAmountAfterDiscount)));
        }


        // Resets the eCash line to the base amount alone, since no promo type is given.
        updateEcashEarn(0,NO_PROMO_CODE);

    }

    /**
     * Reads the JSON stored under "booking_review_response" and maps it with Gson. A null stored
     * string yields null, which attachCardViews checks for.
     */
    private ActivitiesReviewResponseContainer getBookingResponseContainer(Context context) {
        ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(context);
        String reviewAndBookingDetail = servicesPrefStorage.getResponseString("booking_review_response");
        Gson gson = new Gson();
        return gson.fromJson(reviewAndBookingDetail, ActivitiesReviewResponseContainer.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_review);
        getSupportActionBar().setTitle("Review Booking");
        showOrHideRightDrawer(false);

        // Sets the payment module's response-received flag to true as the screen opens.
        SharedPreferenceForPayment.setIsResponseReceived(this, true);



        // The dialog is indeterminate and can be dismissed by touching outside it.
        progressDialog = new ProgressDialog(this);
        AppCommonUtils.colorProgressBarInProgressDialog(this, progressDialog, R.color.app_widget_accent);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(true);

        // These views must be found before attachCardViews, which adds cards to mContainerView and
        // updates mTotalAmountView through the initial price pass.
        mContainerView = (LinearLayout) findViewById(R.id.review_cardview_container);
        mBottomBar = findViewById(R.id.activities_review_bottom_bar);
        mTotalAmountView = (TextView) findViewById(R.id.txt_total_price);
        rupeeSymbolTextView = (TextView) findViewById(R.id.rupee_symbol_textview);
        mProceedButton = (Button) mBottomBar.findViewById(R.id.proceed_button);
        // Cards come first so that mTotalAmount is known. populateBottomBar then animates the
        // total and wires the proceed button.
        attachCardViews();
        populateBottomBar();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("Activity_booking_successful"));


    }

    /**
     * Static entry point used by the proceed button's click listener. It forwards to launchSSO on
     * the given screen.
     */
    static void onProceedClick(ActivitiesReviewBooking context) {
        context.launchSSO();
    }

    /**
     * Collects the booking extras, then branches on login state. The pax counts are summed only
     * when the response has additional options and other details.
     */
    private void launchSSO() {
        if(mActivitiesReviewResponseContainer != null && mActivitiesReviewResponseContainer.getResponse() != null && mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO() != null &&
                mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getAdditionalOptions() != null) {
            mAdditionalOptions = mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getAdditionalOptions();
            if(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails() != null) {
                mTotalPaxCount=0;
                // Each non-empty count string goes through Integer.parseInt, so it must be
                // numeric. For example, adults "2", children "1", infants "" and seniors null give
                // 3, which is stored as "3".
                if(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoAdtPax() != null && !mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoAdtPax().isEmpty()) {
                    mTotalPaxCount = mTotalPaxCount+ Integer.parseInt(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoAdtPax());
                }
                if(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoChdPax() != null && !mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoChdPax().isEmpty()) {
                    mTotalPaxCount = mTotalPaxCount+ Integer.parseInt(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoChdPax());
                }
                if(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoInfPax() != null && !mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoInfPax().isEmpty()) {
                    mTotalPaxCount = mTotalPaxCount+ Integer.parseInt(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoInfPax());
                }
                if(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoSnrPax() != null && !mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoSnrPax().isEmpty()) {
                    mTotalPaxCount = mTotalPaxCount+ Integer.parseInt(mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getOtherDetails().getNoSnrPax());
                }
                mAdultPaxCount =String.valueOf(mTotalPaxCount);
            }
        }
        // A logged-in user goes straight to the passenger screen with the undiscounted
        // mTotalAmount. A guest is sent to login for a result, and onActivityResult continues from
        // there.
        if (!SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest")) {
            Intent intent = new Intent(this, PassengerActivity.class);
            intent.putExtra("amount", mTotalAmount);
            intent.putExtra("ADDITION_OPTION_OBJ", mAdditionalOptions);
            intent.putExtra("ADULT_PAX_COUNT", mAdultPaxCount);
            startActivity(intent);
        } else {
            LoginNavigator.getInstance("Home Page").startYatraLoginForResult(this, LOGIN_REQUEST_CODE);
        }
    }

    private void populateBottomBar() {
        // Refreshes the price before wiring the click, so the bar shows the current payable total.
        updateBottomBarFields();
        mProceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProceedClick(ActivitiesReviewBooking.this);
            }
        });
    }

    /**
     * Animates from the full total down to the discounted total when one is set. Otherwise it
     * animates from 0 up to the full total. For example, 1180 animates to 980 after a CASH
     * discount of 200.
     */
    private void updateBottomBarFields() {
        if(mTotalAmountView != null){
            if(mTotalAmountAfterDiscount > 0) {
                updatePrice.startAnimation(mTotalAmount, mTotalAmountAfterDiscount,
                        mTotalAmountView, rupeeSymbolTextView, this);
            } else {
                updatePrice.startAnimation(0, mTotalAmount,
                        mTotalAmountView, rupeeSymbolTextView, this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than this activity. proceedAsGuest uses it for
        // the SME check.
        return getApplicationContext();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters here to pair with the registration in onCreate, so the receiver does not
        // outlive the screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    public void onServiceSuccess(ResponseContainer body, RequestCodes reqCode) {
        // A service response is only logged here; it does not change any price state.
        DebugLog.verboseTagged(TAG, "Service Response=" + body.toString());
    }

    @Override
    public void onServiceError(ResponseContainer errors, RequestCodes reqCode) {

    }

    @Override
    public void onPromoAppliedSuccess(Messages messages, float totalPrice) {

    }

    /**
     * Handles a promo reset. mCashDiscount is cleared before updateFareBreakupView runs, so that
     * method takes its removal branch and drops any CASH discount row.
     */
    @Override
    public void onBottomBarPriceChange() {
        promotionCode = NO_PROMO_CODE;
        mCashDiscount = 0;
        updateEcashEarn(0,NO_PROMO_CODE);
        onBottomBarPriceChangeWithPromoDiscountForActivities(0,NO_PROMO_CODE);
        updateFareBreakupView(0, NO_PROMO_CODE, 0);
    }

    @Override
    public void onBottomBarUpdate(String title, int level1Amenity, int level2Amenity) {

    }

    /**
     * discountOnPromoCode reduces the price for CASH promos, while effectiveDiscount is added as
     * eCash for ECASH promos. The bottom bar is updated before the fare breakup because
     * updateFareBreakupView reads the mCashDiscount and mTotalAmountAfterDiscount values set by
     * that step.
     */
    @Override
    public void onBottomBarPriceChangeWithPromoDiscount(float discountOnPromoCode, String typeOfPromoCode, float effectiveDiscount, int eCashPoints, boolean checkAwkPartialRedemption, boolean isPromoRemoved, float mSelectedTotalUsables) {
        updateEcashEarn(effectiveDiscount,typeOfPromoCode);
        onBottomBarPriceChangeWithPromoDiscountForActivities(discountOnPromoCode, typeOfPromoCode);
        updateFareBreakupView(discountOnPromoCode, typeOfPromoCode, effectiveDiscount);
    }

    private void onBottomBarPriceChangeWithPromoDiscountForActivities(float discountOnPromoCode, String typeOfPromoCode) {
        // discount used in this method  on Booking Review screen
        // to change the Price on Bottom bar.
        if(typeOfPromoCode.equalsIgnoreCase(TYPE_PROMO_CASH) && discountOnPromoCode <= mTotalAmount){
            mCashDiscount = discountOnPromoCode;
            mTotalAmountAfterDiscount = mTotalAmount - discountOnPromoCode;
        } else {
            mTotalAmountAfterDiscount = mTotalAmount;
        }

        // Promo data is saved when the discount is zero or a type is present, so a nonzero
        // discount without a type is not saved.
        if(discountOnPromoCode == 0 || !AppCommonUtils.isNullOrEmpty(typeOfPromoCode))
            SharedPreferenceUtils.storePromoCodeData(discountOnPromoCode, typeOfPromoCode,
                   this,promotionCode);
        // The payable price is always saved for the payment step, whether or not a discount
        // applied.
        SharedPreferenceForPayment.storeActivitiesPriceWithPromoCode(mTotalAmountAfterDiscount,this);
        updateBottomBarFields();
    }



    @Override
    public void onPromoAppliedSuccess(String typeOfPromo, boolean isApiCalled) {

    }

    @Override
    public void onPromoAppliedSuccess(Messages messages) {

    }

    @Override
    public void onPromoButtonClickEvent(String eventAction, boolean isPromoApplied) {

    }

    @Override
    public void changeEcashSlider(int ecash) {

    }



    /**
     * An "error_message" extra is shown as an error. Any other incoming intent clears the applied
     * promo, both in the view and in the stored promo data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            String errorMessage = intent.getStringExtra("error_message");
            if (errorMessage != null && errorMessage.length() > 0) {
                com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(this, errorMessage, false);
            } else {
                mPromoCodeView.clearPromo();
                SharedPreferenceUtils.storePromoCodeData(0,NO_PROMO_CODE,
                        this,NO_PROMO_CODE);
            }
        }
    }

    /**
     * Builds a POST request with the code, superPnr, undiscounted amount, user contact details and
     * device details. PromoCodeView then validates it against the activities promo endpoint.
     */
    @Override
    public void onPromoApplied(String promoCode) {
        promotionCode = promoCode;
        // Without a loaded response, superPnr is sent as an empty string.
        String superPnr = mActivitiesReviewResponseContainer != null ? mActivitiesReviewResponseContainer.getResponse().getBookingDetailsWSO().getSuperPnr() : "";

        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);
        String emailId = "", mobileNo = "", isdCode = "";
        // A guest sends empty contact fields. For a logged-in user, the "+" is stripped from the
        // ISD code, so "+91" becomes "91".
        if (!userDetails.getUserId().equalsIgnoreCase("guest")) {
            emailId = userDetails.getEmailId();
            mobileNo = userDetails.getMobileNo();
            isdCode = userDetails.getIsdCode();
            if(isdCode != null && !isdCode.isEmpty())
                isdCode = isdCode.replace("+", "");
        }
        String modelNumber = Build.MODEL;
        String companyName = Build.MANUFACTURER;

        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("promotionCode", promoCode);
        requestParams.put("superPnr", superPnr);
        // Float string concatenation sends a total of 1180 as "1180.0".
        requestParams.put("amount", mTotalAmount + "");
        // Both UserId and emailId carry the user's email address.
        requestParams.put("UserId", emailId);
        requestParams.put("emailId", emailId);
        requestParams.put("isdCode", isdCode);
        requestParams.put("mobileNo", mobileNo);

        // Marks the request as coming from the review step.
        requestParams.put("promoContext", "REVIEW");

        requestParams.put("modelNumber", modelNumber);
        requestParams.put("companyName", companyName);

        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);

        float totalFare = mTotalAmount;
        mPromoCodeView.setTotalFare(totalFare);
        mPromoCodeView.setRequestFromActivities(true);
        mPromoCodeView.applyPromo(request, "activities/actandroid", "/validatePromoCode.htm");
        try {
            // Clears the shared event map first so that keys from earlier events are not sent
            // again. Any failure is only logged.
            evtActions.clear();
            evtActions.put("prodcut_name", "activities");
            evtActions.put("activity_name", "ActivityReviewActivity");
            evtActions.put("method_name", "Promo Code Apply Click");
            evtActions.put("param1", promoCode);
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends the page-view event on every start, including returns from the passenger or login
        // screens.
        sendOmnitureEvent();

    }

    /**
     * Builds the review page-view record. Any exception while tracking is only logged.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO pojo = new OmniturePOJO();
            pojo.setPageName("yt:activity:generic:checkout:review");
            pojo.setLob("activity");
            // Login status and user id both depend on whether the current user id equals "guest".
            // A guest is reported with an empty user id.
            pojo.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            pojo.setPlatform("app android");
            pojo.setPageType("business");
            pojo.setSessionId(ServiceRequest.getSessionId());
            pojo.setScreenload("1");
            pojo.setScreenloadTime(" ");
            pojo.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            pojo.setSiteSection("activity checkout");
            pojo.setSiteSubsectionLevel1("generic activity");
            pojo.setSiteSubsectionLevel2("review");
            pojo.setSiteSubsectionLevel3("");
            pojo.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(pojo, this);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Stores a guest user with the given contact details and guest auth credentials, adding the
     * "SME" user type when the stored user is SME. It then opens the passenger screen without the
     * amount, options or pax extras that launchSSO sends.
     */
    public void proceedAsGuest(String email, String mobile, String isdCode) {
        UserDetails guestUserDetails = new UserDetails();
        guestUserDetails.setUserId("guest");
        guestUserDetails.setEmailId(email);
        guestUserDetails.setFirstName("guest");
        guestUserDetails.setMobileNo(mobile);
        guestUserDetails.setIsdCode(isdCode);
        SharedPreferenceForLogin.storeCurrentUser(guestUserDetails, this);
        String userType = SharedPreferenceForLogin.isSmeUser(getContext()) ? "SME" : "";
        SharedPreferenceForLogin.storeAuthCredentials(userType, "", "guest", false, this);

        LoginDetails loginDetails = new LoginDetails();
        loginDetails.setUserDetails(guestUserDetails);
        Intent intent = new Intent(this, PassengerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Only this screen's login request counts, and it
        // continues only if the stored user is no longer a guest.
        if (requestCode == LOGIN_REQUEST_CODE && !SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            Intent intent = new Intent(this, PassengerActivity.class);
            intent.putExtra("amount", mTotalAmount);
            intent.putExtra("ADDITION_OPTION_OBJ", mAdditionalOptions);
            intent.putExtra("ADULT_PAX_COUNT", mAdultPaxCount);
            startActivity(intent);

            // Records that login happened inside the booking flow.
            AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(this, true);
        }
    }

    public void showToolTip() {
        // The tooltip is shown only once the promo view exists.
        if(mPromoCodeView!=null){
            mPromoCodeView.getPromoCodeTipTextview().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the trailing discount row in line with the CASH discount state. It adds the row and
     * the reduced total when a CASH discount is active, and removes them once it is not.
     */
    public void updateFareBreakupView(float discountOnPromoCode, String typeOfPromoCode, float effectiveDiscount) {
        LinearLayout fareBreakupLayout = (LinearLayout) mFareBreakupView.findViewById(R.id.fare_breakup_items_linear_layout);
        TextView totalAmtValTextView = (TextView) mFareBreakupView.findViewById(R.id.fare_breakup_total_amt_val_textview);

        // The removal branch runs when no CASH discount is held or the incoming type is not CASH.
        // It removes the last child only if a CASH row was added, because that row is always
        // appended at the end.
        if (mCashDiscount <= 0 || !typeOfPromoCode.equalsIgnoreCase(TYPE_PROMO_CASH)) {
            if(mAppliedPromoType.equalsIgnoreCase(TYPE_PROMO_CASH)){
                mAppliedPromoType = NO_PROMO_CODE;
                fareBreakupLayout.removeViewAt(fareBreakupLayout.getChildCount() - 1);
                totalAmtValTextView.setText("\u20B9" + " " + priceFormatter.format(Math.abs(mTotalAmount)));
            }
        } else {
            // For example, a CASH discount of 200 on 1180 appends "- ₹ 200" and shows the total as
            // "₹ 980".
            mAppliedPromoType = TYPE_PROMO_CASH;
            RelativeLayout fareBreakUpView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.fare_breakup_popup_items, null);
            TextView descriptionTextView = (TextView) fareBreakUpView.findViewById(R.id.fare_breakup_description_textview);
            TextView amountTextView = (TextView) fareBreakUpView.findViewById(R.id.fare_breakup_amount_textview);
            descriptionTextView.setText(getResources().getString(R.string.discount_text));
            amountTextView.setText("- " + "\u20B9" + " " + priceFormatter.format(Math.abs(discountOnPromoCode)));
            fareBreakupLayout.addView(fareBreakUpView);
            if(discountOnPromoCode <=0) {
                totalAmtValTextView.setText("\u20B9" + " " + priceFormatter.format(Math.abs(mTotalAmount)));
            } else {
                totalAmtValTextView.setText("\u20B9" + " " + priceFormatter.format(Math.abs(mTotalAmountAfterDiscount)));
            }

        }
    }

    /**
     * Shows the eCash earned: the base mEcashEarn, plus the rounded promo amount only when the
     * promo type is ECASH. The whole eCash section is hidden when the combined amount is not
     * positive.
     */
    private void updateEcashEarn(float eCashEarned, String typeOfPromoCode){

        try {
            TextView eCashEarnedTextView = (TextView) mFareBreakupView.findViewById(R.id.fare_breakup_ecash_val_textview);

            // Rounds to the nearest whole unit before adding. For example, 99.6 becomes 100, so
            // with a base of 50 an ECASH promo shows "₹150".
            int eCashLocalUsage = Math.round(eCashEarned);

            // For example, a base of 0 with no promo amount hides the label, value, icon and
            // divider together.
            if ((eCashLocalUsage + mEcashEarn) <= 0) {
                eCashEarnedTextView.setVisibility(View.GONE);
                mFareBreakupView.findViewById(R.id.fare_breakup_you_earn_textview).setVisibility(View.GONE);
                mFareBreakupView.findViewById(R.id.ecash_imageview).setVisibility(View.GONE);
                mFareBreakupView.findViewById(R.id.divider4).setVisibility(View.GONE);
            } else {
                String eCashEarnedValue = String.valueOf(mEcashEarn);

                if(typeOfPromoCode.equalsIgnoreCase(TYPE_PROMO_ECASH)){
                    eCashEarnedValue = String.valueOf(eCashLocalUsage+mEcashEarn);
                } else {
                    eCashEarnedValue = String.valueOf(mEcashEarn);
                }

                eCashEarnedTextView.setText("\u20B9" + eCashEarnedValue);
                eCashEarnedTextView.setVisibility(View.VISIBLE);
                mFareBreakupView.findViewById(R.id.fare_breakup_you_earn_textview).setVisibility(View.VISIBLE);
                mFareBreakupView.findViewById(R.id.ecash_imageview).setVisibility(View.VISIBLE);

                mFareBreakupView.findViewById(R.id.divider4).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            DebugLog.infoTagged(TAG,e.getMessage());
        }

    }

    /**
     * ActivityDetailsCard builds the summary view from the whole response. Since attachCardViews
     * calls this first, it is the top card.
     */
    private void attachActivityDetailsCard() {
        mContainerView.addView(new ActivityDetailsCard(this).getReviewSummaryDetailsCard(mActivitiesReviewResponseContainer));
    }
}
