/*
 * Shows a train booking review screen built from the launching Intent's extras, then hands the
 * booking to the payment screen. onCreate reads the passenger and infant lists, sets up the
 * toolbar, binds the views and listeners, builds the terms sentence and then fills the cards. The
 * order matters because populateReviewDetails writes into views bound by setupViewsAndListeners
 * and reads the lists read just before. A valid cash promo lowers both the net payable shown on
 * the pricing card and the total sent to TrainPaymentOptionActivity. Analytics go out when the
 * screen shows, on proceed, on link taps, on edit and on back, all sharing the analyticsParams
 * map.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.JourneyDetail;
import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.mini.appcommon.model.SourceToDestinationDTO;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.dialogue.YatraDialogHelper;
import com.zalritro.mini.appcommon.ui.view.BookingConfirmView;
import com.zalritro.mini.appcommon.ui.view.JourneyDetailsView;
import com.zalritro.mini.appcommon.ui.view.PricingDetailView;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.LocaleUtils;
import com.zalritro.mini.appcommon.util.ProductType;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.InfantData;
import com.zalritro.mini.train.model.PassengerData;
import com.zalritro.mini.train.model.TrainItinerary;
import com.zalritro.mini.train.model.TrainPromoDetailResponse;
import com.zalritro.mini.train.ui.customview.TrainBoardingDetailView;
import com.zalritro.mini.train.ui.customview.TrainSourceToDestinationView;
import com.zalritro.mini.train.ui.customview.TrainTravelerDetailView;
import dto.BoardingDetailDTO;
import dto.FareBreakdown;
import app.logging.DebugLog;
import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the bound card views plus the passenger, infant and promo data taken from the launching
 * Intent. Most other values are read again from getIntent().getExtras() each time they are needed
 * instead of being kept in fields.
 */
public class ReviewTrainBookingActivity extends AppCompatActivity {

    /**
     * Tag for the log line that prints the payment info before the payment screen starts.
     */
    private static final String TAG = "ReviewTrainBooking";

    private Button proceedButton;
    private TrainSourceToDestinationView sourceToDestinationView;
    private TrainBoardingDetailView boardingDetailView;
    private PricingDetailView pricingDetailView;
    private TrainTravelerDetailView travellerDetailView;
    private BookingConfirmView bookingConfirmView;
    private JourneyDetailsView journeyDetailsView;
    /**
     * Replaced in onCreate by the "passengerData" extra, which is null when that extra is absent.
     * buildPassengerList calls size() on it without a null check, unlike infantList.
     */
    private ArrayList<PassengerData> passengerList = new ArrayList<>();

    private String unusedLabel = null;
    private String unusedHint = null;
    private String unusedNote = null;
    private String unusedCaption = null;
    private String unusedMessage = null;
    private String unusedHeader = null;

    private String unusedFooter = null;
    private String unusedSummary = null;
    String unusedRemark = null;
    private String unusedDetail = null;
    private String unusedInfo = null;
    private String unusedTitle= null;
    private String unusedSubtitle= null;
    private String unusedDescription= null;
    private float unusedAmount = 0;
    private float unusedFare = 0;
    private String defaultFareLimit = "400";
    private String defaultServiceCharge = "20";
    private String defaultDiscountLimit = "-100";
    private String defaultMinCharge = "20";
    private String defaultCode = "0112056878726700";
    /**
     * Anchor view for the snackbar in showMessage; bound in onCreate, so it is null before that.
     */
    private LinearLayout activityLayout;
    /**
     * Shared by every analytics handler here. Each one clears it before putting its keys, so keys
     * from an earlier event are not sent again with a later one.
     */
    HashMap<String,Object> analyticsParams = new HashMap<>();
    /**
     * Replaced in onCreate by the "infantData" extra and may become null; buildPassengerList
     * checks for that.
     */
    private ArrayList<InfantData> infantList = new ArrayList<>();
    /**
     * Set in populateReviewDetails during onCreate and read again by the proceed click listener,
     * which can only fire afterwards.
     */
    private TrainPromoDetailResponse trainPromoDetail;

    /**
     * Fills the traveller, boarding, journey and pricing cards and the proceed button label. It
     * needs the view fields bound by setupViewsAndListeners and the lists read in onCreate. The
     * total shown is trainttf minus any cash promo discount.
     */
    private void populateReviewDetails() {
        List<PassengerData> passengerDataList = buildPassengerList();
        travellerDetailView.setData(passengerDataList);
        // Three values come through getExtras().getString and availability through getStringExtra;
        // both read the same extras bundle, and a missing key gives null.
        BoardingDetailDTO boardingDetailDTO = new BoardingDetailDTO(getIntent().getExtras().getString("boardingStationName"), getIntent().getExtras().getString("boardingDepartureTimeFormated"), getIntent().getExtras().getString("boardingDepartureDateFormated"), getIntent().getStringExtra("trainCurrentAvailability"));
        boardingDetailView.setDataFromDTO(boardingDetailDTO);

        JourneyDetail journeyDetail = new JourneyDetail();
        journeyDetail.setTrainName(getIntent().getExtras().getString("trainName"));
        journeyDetail.setTrainNumber(getIntent().getExtras().getString("trainNumber"));
        journeyDetail.setPreferredClass(getIntent().getExtras().getString("seatClass"));
        journeyDetail.setQuota(getIntent().getExtras().getString("quotaValue"));
        journeyDetailsView.setData(journeyDetail, false);

        // Defaults used when there is no usable promo: no discount and an empty code on the
        // pricing card.
        float promoDiscountAmount = 0f;
        String promoCode = "";
        trainPromoDetail = (TrainPromoDetailResponse) getIntent().getSerializableExtra("trainPromoDetail");
        // The discount applies only when status equals "true" ignoring case and promoType is
        // exactly "cash". An "ecash" or any other type leaves the displayed total unchanged here.
        if(trainPromoDetail!=null && "true".equalsIgnoreCase(trainPromoDetail.status) && "cash".equals(trainPromoDetail.promoType)){
            promoDiscountAmount = CommonUtils2.parseFloatOrZero(trainPromoDetail.discount);
            promoCode = trainPromoDetail.promoCode;
        }

        FareBreakdown fareBreakdownDTO = new FareBreakdown();
        // Float.toString gives text such as "1234.5" for 1234.5f; the same float-to-text style is
        // used for the other charge fields.
        fareBreakdownDTO.basicFare = Float.toString(Float.valueOf(getIntent().getExtras().getFloat("basefare")));
        fareBreakdownDTO.collectionCharge = "";
        fareBreakdownDTO.serviceTax = Float.toString(getIntent().getExtras().getFloat("serviceTax"));
        fareBreakdownDTO.showYatraCharges = true;
        fareBreakdownDTO.showItcCharges = true;
        // Concatenating a float with "" gives text like "20.0", so charges keep a trailing ".0"
        // even when whole.
        fareBreakdownDTO.yatraServiceCharges = getIntent().getExtras().getFloat("yatracharges")+"";
        fareBreakdownDTO.irctcCharges = getIntent().getExtras().getFloat("itctccharges")+"";
        // The promo is shown as a whole number, for example 50.6 becomes "51".
        fareBreakdownDTO.promoAmount = String.valueOf(Math.round(promoDiscountAmount));
        fareBreakdownDTO.promoCode = promoCode;
        // For example, trainttf 1250.75 with a cash discount of 50 gives 1200.75, and netPayable
        // becomes "1201" after Math.round. With no promo the full trainttf is used.
        float ttf = Float.valueOf(getIntent().getExtras().getFloat("trainttf")) - promoDiscountAmount;
        fareBreakdownDTO.netPayable = String.valueOf(Math.round(ttf));
        fareBreakdownDTO.savingsDiscount = "0";
        fareBreakdownDTO.partnerPromoAmount = "0";
        fareBreakdownDTO.partnerPromoCode = "";
        fareBreakdownDTO.companyAmount = "0";
        fareBreakdownDTO.pgCharges = getIntent().getExtras().getFloat("pgcharges")+"";

        pricingDetailView.setDataFromDTO(fareBreakdownDTO, 1);
        pricingDetailView.setCardTitle(getResources().getString(R.string.pricing_detail));
        pricingDetailView.setYouEarnTitle(R.string.you_earn);

        // The button uses the unrounded ttf, formatted by formatRupee, while the pricing card
        // shows the rounded netPayable.
        proceedButton.setText(getResources().getString(R.string.proceed_to_pay) + " " + CommonUtils2.formatRupee(ttf));

    }

    /**
     * Builds the list shown on the traveller card: adults first, in their original order, then
     * infants. With 2 adults and 1 infant the result has 3 entries and the infant is at index 2.
     * Each entry is a new PassengerData with only the copied fields, so the view gets separate
     * objects and not the ones held in passengerList.
     */
    private List<PassengerData> buildPassengerList() {
        List<PassengerData> passengerDataList = new ArrayList<>();
        for (int p = 0; p < passengerList.size(); p++) {
            PassengerData passengerData = new PassengerData();
            passengerData.setPassengerGender(passengerList.get(p).getPassengerGender());
            passengerData.setPassengerName(passengerList.get(p).getPassengerName());
            passengerData.setPassengerAge(passengerList.get(p).getPassengerAge());
            passengerData.setCurrentBerthChoice(passengerList.get(p).getCurrentBerthChoice());
            passengerData.setFoodPreference(passengerList.get(p).getFoodPreference());
            passengerDataList.add(passengerData);
        }


        // infantList is null when the Intent had no "infantData" extra, and then only adults are
        // listed.
        if (infantList != null) {
            for (int p = 0; p < infantList.size(); p++) {
                PassengerData passengerData = new PassengerData();
                passengerData.setPassengerGender(infantList.get(p).gender);
                passengerData.setPassengerName(infantList.get(p).name);
                passengerData.setPassengerAge(infantList.get(p).age);
                // Infants have no berth or food choice, so these are set to empty strings.
                passengerData.setCurrentBerthChoice("");
                passengerData.setFoodPreference("");
                passengerDataList.add(passengerData);
            }
        }

        return passengerDataList;

    }

    /**
     * Binds every card view, fills the source-to-destination card and sets the booking policy,
     * edit and proceed click listeners. It must run before populateReviewDetails, which writes
     * into these views.
     */
    private void setupViewsAndListeners() {
        proceedButton = (Button) findViewById(R.id.btn_pay);
        sourceToDestinationView = (TrainSourceToDestinationView) findViewById(R.id.card_confirm_booking_sourceToDestination);
        boardingDetailView = (TrainBoardingDetailView) findViewById(R.id.card_confirm_booking_boardingDetail);
        journeyDetailsView = findViewById(R.id.card_journey_details);
        pricingDetailView = (PricingDetailView) findViewById(R.id.card_confirm_booking_priceDetail);
        bookingConfirmView = (BookingConfirmView) findViewById(R.id.card_confirm_booking_bookingConfirmDetail);
        travellerDetailView = (TrainTravelerDetailView) findViewById(R.id.card_travellerDetail);

        pricingDetailView.setPaymentMode(false);


        // The itinerary is built only from extras; any missing key is passed to the view as null.
        TrainItinerary trainItinerary = new TrainItinerary();
        trainItinerary.setSourceStnValue(getIntent().getExtras().getString("sourceStnValue"));
        trainItinerary.setSourceStnCode(getIntent().getExtras().getString("sourceStnCode"));
        trainItinerary.setDestStnValue(getIntent().getExtras().getString("destStnValue"));
        trainItinerary.setDestStnCode(getIntent().getExtras().getString("destStnCode"));
        trainItinerary.setDepartureTime(getIntent().getExtras().getString("departureTimeFormated"));
        trainItinerary.setArrivalTime(getIntent().getExtras().getString("arrivalTimeFormated"));
        trainItinerary.setDepartureDate(getIntent().getExtras().getString("departureDateFormated"));
        trainItinerary.setArrivalDate(getIntent().getExtras().getString("arrivalDateFormated"));
        trainItinerary.setDuration(getIntent().getExtras().getString("duration"));
        sourceToDestinationView.setDataFromDTO(trainItinerary);

        // Opens the train terms dialog through YatraDialogHelper; both calls pass false.
        findViewById(R.id.btn_booking_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YatraDialogHelper yatraDialogHelper = new YatraDialogHelper(ReviewTrainBookingActivity.this, false);
                yatraDialogHelper.showTrainTermsDialog(false);
            }
        });

        // Replaced in onCreate by the listener that opens the traveller edit screen
        findViewById(R.id.btn_edit_TTD).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // On proceed, it records analytics, builds PaymentInfo with the promo applied, opens the
        // payment screen, plays the enter transition and then sends the begin-checkout event.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics step is wrapped so that an exception while building its summary,
                // such as a missing extras bundle or a failing locale lookup, is only logged and
                // payment still goes ahead.
                try {

                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train review booking page");
                    analyticsParams.put("method_name", "train review page proceed to pay btn");
                    // param1 is one readable string joining origin, destination, price (trainttf
                    // before any promo), superPnr and the app language name.
                    analyticsParams.put("param1", "Origin -" + getIntent().getExtras().getString("sourceStnValue") + ", Destination -" + getIntent().getExtras().getString("destStnValue") + ", Price -" + getIntent().getExtras().getFloat("trainttf") + ", SuperPnr - " + getIntent().getExtras().getString("superPnr") + " ,Language -" + LocaleUtils.languageName(AppPreferences.getInstance(ReviewTrainBookingActivity.this).getAppLocale()));
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                }catch(Exception e){
                    DebugLog.error(e.getMessage());
                }

                SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(getIntent().getExtras().getString("sourceStnValue"), getIntent().getExtras().getString("destStnValue"), getIntent().getExtras().getString("departureTimeFormated"), getIntent().getExtras().getString("arrivalTimeFormated"), getIntent().getExtras().getString("departureDateFormated"), getIntent().getExtras().getString("arrivalDateFormated"), getIntent().getExtras().getString("duration"));
                PaymentInfo paymentInfo = new PaymentInfo();

                paymentInfo.superPnr = getIntent().getExtras().getString("superPnr");
                // Starts from the full trainttf, not rounded; the promo branch below may lower it.
                paymentInfo.totalPrice = getIntent().getExtras().getFloat("trainttf");
                paymentInfo.isInternationalProduct = false;
                paymentInfo.currencySymbol = "RUPEE";
                paymentInfo.convenienceFeeAmt = 0f;

                // Promo handling: a "cash" promo whose status equals "true" subtracts the discount
                // and records code and amount; "ecash" records only the code and leaves the total
                // alone; any other type, any other status or no promo sends an empty code with the
                // promo flag off. For example, trainttf 1250.75 with a cash discount of 50 sends
                // totalPrice 1200.75, while the pricing card showed "1201".
                if(trainPromoDetail!=null ){
                    if("true".equalsIgnoreCase(trainPromoDetail.status)){
                        if("cash".equals(trainPromoDetail.promoType)){
                            paymentInfo.totalPrice -= CommonUtils2.parseFloatOrZero(trainPromoDetail.discount);
                            paymentInfo.promoCode = trainPromoDetail.promoCode;
                            paymentInfo.promoDiscountAmount = CommonUtils2.parseFloatOrZero(trainPromoDetail.discount);
                            paymentInfo.isPromoCodeEnabled = true;
                        }else if("ecash".equals(trainPromoDetail.promoType)){
                            paymentInfo.promoCode = trainPromoDetail.promoCode;
                            paymentInfo.isPromoCodeEnabled = true;
                        }else  {
                            paymentInfo.promoCode = "";
                            paymentInfo.isPromoCodeEnabled = false;
                        }
                    }else {
                        paymentInfo.promoCode = "";
                        paymentInfo.isPromoCodeEnabled = false;
                    }
                }else {
                    paymentInfo.promoCode = "";
                    paymentInfo.isPromoCodeEnabled = false;
                }

                paymentInfo.tripType = "OW";

                // SME users get the "trainandroidsme" product code; all others keep
                // "trainandroidb2c".
                boolean isSmeUser = SharedPreferenceForLogin.isSmeUser(getBaseContext());
                String productCode = "trainandroidb2c";
                if (isSmeUser) {
                    productCode = "trainandroidsme";
                    SMEController smeController = SMEController.getInstance();
                    smeController.isSmeOfficial();
                }

                paymentInfo.productCode = productCode;

                paymentInfo.tenant = "mtrainandroid";
                paymentInfo.productType = ProductType.TRAINS.getProductType();
                paymentInfo.uuid = getIntent().getExtras().getString("trainuuid");
                paymentInfo.sourceToDestinationDTO = sourceToDestinationDTO;
                paymentInfo.isSessionExpiryEnabled = true;

                // Logs the whole PaymentInfo through its toString before handing it on.
                DebugLog.infoTagged(TAG, "sending info to payment module====>" + paymentInfo.toString());

                // Besides the PaymentInfo, the payment screen gets the depart date, train number,
                // name and class straight from this screen's extras.
                Intent intent = new Intent(ReviewTrainBookingActivity.this, TrainPaymentOptionActivity.class);
                intent.putExtra("paymentInfo", paymentInfo);
                intent.putExtra("departDate", getIntent().getExtras().getString("departDate"));
                intent.putExtra("trainNumber", getIntent().getExtras().getString("trainNumber"));
                intent.putExtra("trainName", getIntent().getExtras().getString("trainName"));
                intent.putExtra("seatClass", getIntent().getExtras().getString("seatClass"));


                // This screen stays on the back stack, unlike the edit flow, which finishes it;
                // the begin-checkout event is sent only after the payment screen has been started.
                startActivity(intent);
                TransitionUtils.applyEnterTransition(ReviewTrainBookingActivity.this);
                sendBeginCheckoutEvent();
            }
        });
    }

    /**
     * Builds one sentence from five strings, each after the first starting with a space, and makes
     * the terms and policy parts clickable and accent coloured. Span bounds come from the running
     * string lengths. For example, lengths 10, 6, 4 and 9 for start, terms, "and" and policies
     * give a terms span of 10 to 16 and a policy span of 20 to 29. Each span includes the part's
     * leading space.
     */
    private void setupCancellationPolicyText() {

        TextView cancellationPolicyTextView = (TextView) this.findViewById(R.id.tv_cancellation_policy);
        String startValue = getResources().getString(R.string.message_review_booking_layout_start);
        String terms = " " + getResources().getString(R.string.message_review_booking_layout_terms_condition);
        String and = " " + getResources().getString(R.string.and);
        String policies = " " + getResources().getString(R.string.message_review_booking_layout_policy);
        String endingValue = " " + getResources().getString(R.string.message_review_booking_layout_end);
        SpannableString spannableString = new SpannableString(startValue + terms + and + policies + endingValue);
        // Opens the terms URL, then sends analytics; the analytics step is wrapped so a failure
        // there is only logged after the page has been opened.
        ClickableSpan termsConditionClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                CommonUtils2.openUrl(ReviewTrainBookingActivity.this, "http://www.travelsite.example/online/terms-of-service.html");

                try{

                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train review booking page");
                    analyticsParams.put("method_name", "train review page terms & conditions");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                }catch(Exception e){
                    DebugLog.error(e.getMessage());
                }

            }

            // Turns off the default link underline; the colour comes from the separate
            // ForegroundColorSpan below.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Opens the privacy policy URL, then sends analytics in the same guarded way as the terms
        // span.
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                CommonUtils2.openUrl(ReviewTrainBookingActivity.this, "http://www.travelsite.example/online/privacy-policy.html");
                try{

                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train review booking page");
                    analyticsParams.put("method_name", "train review page terms & conditions");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                }catch(Exception e){
                    DebugLog.error(e.getMessage());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Flags of 0 are used for each span; the colour span covers exactly the same range as its
        // clickable span.
        spannableString.setSpan(termsConditionClickableSpan, startValue.length(), startValue.length() + terms.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), startValue.length(), startValue.length() + terms.length(), 0);
        spannableString.setSpan(privacyPolicyClickableSpan, startValue.length() + terms.length() + and.length(), startValue.length() + terms.length() + and.length() + policies.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), startValue.length() + terms.length() + and.length(), startValue.length() + terms.length() + and.length() + policies.length(), 0);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick
        // handlers.
        cancellationPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        cancellationPolicyTextView.setText(spannableString, TextView.BufferType.SPANNABLE);
        cancellationPolicyTextView.setSelected(true);
        // A transparent highlight colour means tapping a link shows no selection
        // highlight.
        cancellationPolicyTextView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Sets the back icon and title; the back icon calls onBackPressed so that the analytics and
     * exit transition run just as for the system back action. It also sets the status bar colour
     * from a colour resource in the payment module.
     */
    private void setupToolbar() {
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        tb.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        tb.setTitle(R.string.title_review_booking_details);
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(com.zalritro.payment.R.color.status_bar_color));

    }

    /**
     * Sends a page-view record for the review step. Any exception, such as a null current user, is
     * caught and only logged so the screen still opens.
     */
    private void sendOmnitureEvent(){
        try {

            OmniturePOJO omniturePOJO = new OmniturePOJO();

            omniturePOJO.setPageName("yt:train:dom:checkout:review");
            omniturePOJO.setLob("train");
            String omnitureUserType = "guest";

            // The user type is "logged-in" unless the current user's id equals "guest" ignoring
            // case; an id of "GUEST" still counts as guest.
            if (!SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
                omnitureUserType = "logged-in";
            }

            omniturePOJO.setLoginStatus(omnitureUserType);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("train checkout");
            omniturePOJO.setSiteSubsectionLevel1("domestic train");
            omniturePOJO.setSiteSubsectionLevel2("review");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());

            CommonUtils.trackOmnitureData(omniturePOJO, ReviewTrainBookingActivity.this);

        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Logs "train_lob_checkout" with value and one item built from the extras. value and items are
     * added only when the Intent and its extras exist. value is the float as text, such as
     * "1250.75", and price is the same trainttf widened to double; neither has the promo taken
     * off. user_type and login_status both get the same value from getGAUserType.
     */
    public void sendBeginCheckoutEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "INR");
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle.putString("value",getIntent().getExtras().getFloat("trainttf") + "");
        }
        // The tenant string is joined straight to the class name with no separator between them.
        bundle.putString("screen_name", "Android|B2C|Train|" + YatraService.getTrainTenant() + "ReviewTrainBookingActivity");
        bundle.putString("previous_screen_name", "TrainSeatAvailabilityActivity");
        bundle.putString("screen_type", "ReviewTrainBookingActivity");
        bundle.putString("channel", "B2C");
        bundle.putString("market", "dom");
        bundle.putString("lob", "trains");
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        if (getIntent() != null && getIntent().getExtras() != null) {

            ArrayList<Bundle> items = new ArrayList<>();
            Bundle itemBundle = new Bundle();
            itemBundle.putString("item_id", getIntent().getExtras().getString("trainNumber"));
            itemBundle.putString("item_name", getIntent().getExtras().getString("trainName"));
            itemBundle.putString("affiliation", "TravelSite Android App");
            itemBundle.putString("coupon", "NA");
            itemBundle.putString("discount", "NA");
            itemBundle.putString("item_category",getIntent().getExtras().getString("seatClass"));
            itemBundle.putString("item_variant", getIntent().getExtras().getString("sourceStnValue") + "|" + getIntent().getExtras().getString("destStnValue"));
            itemBundle.putString("item_brand", "");
            itemBundle.putDouble("price", getIntent().getExtras().getFloat("trainttf"));
            itemBundle.putString("item_list_id", "NA");
            itemBundle.putString("item_list_name", "search list");
            itemBundle.putString("currency", "INR");
            itemBundle.putLong("index", 1);
            itemBundle.putLong("quantity", 1);
            items.add(itemBundle);
            bundle.putParcelableArrayList("items",items);

        }
        AnalyticsTracker.Companion.getInstance().logTrainEvent(this, "train_lob_checkout", bundle);
    }

    /**
     * Logs "train_lob_review_show" with the same fields as sendBeginCheckoutEvent, except that
     * item_brand is set to the train name instead of an empty string.
     */
    public void sendReviewShowEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "INR");
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle.putString("value", getIntent().getExtras().getFloat("trainttf") + "");
        }
        bundle.putString("screen_name", "Android|B2C|Train|" + YatraService.getTrainTenant() + "ReviewTrainBookingActivity");
        bundle.putString("previous_screen_name", "TrainSeatAvailabilityActivity");
        bundle.putString("screen_type", "ReviewTrainBookingActivity");
        bundle.putString("channel", "B2C");
        bundle.putString("market", "dom");
        bundle.putString("lob", "trains");
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        if (getIntent() != null && getIntent().getExtras() != null) {

            ArrayList<Bundle> items = new ArrayList<>();
            Bundle itemBundle = new Bundle();
            itemBundle.putString("item_id", getIntent().getExtras().getString("trainNumber"));
            itemBundle.putString("item_name", getIntent().getExtras().getString("trainName"));
            itemBundle.putString("affiliation", "TravelSite Android App");
            itemBundle.putString("coupon", "NA");
            itemBundle.putString("discount", "NA");
            itemBundle.putString("item_category", getIntent().getExtras().getString("seatClass"));
            itemBundle.putString("item_variant", getIntent().getExtras().getString("sourceStnValue") + "|" + getIntent().getExtras().getString("destStnValue"));
            itemBundle.putString("item_brand", getIntent().getExtras().getString("trainName"));
            itemBundle.putDouble("price", getIntent().getExtras().getFloat("trainttf"));
            itemBundle.putString("item_list_id", "NA");
            itemBundle.putString("item_list_name", "search list");
            itemBundle.putString("currency", "INR");
            itemBundle.putLong("index", 1);
            itemBundle.putLong("quantity", 1);
            items.add(itemBundle);
            bundle.putParcelableArrayList("items", items);

        }
        AnalyticsTracker.Companion.getInstance().logTrainEvent(this, "train_lob_review_show", bundle);
    }

    /**
     * super.onBackPressed runs first and finishes the activity; the analytics and exit transition
     * still run afterwards in this call.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try{
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "trains");
            analyticsParams.put("activity_name", "Train review booking page");
            analyticsParams.put("method_name", "train review page navigation back");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }

        TransitionUtils.applyExitTransition(this);
    }

    /**
     * Sets the layout, reads the lists, then runs the setup steps in the order the overview needs.
     * After that it replaces the empty edit listener and, once every card is filled, sends the
     * review page events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_rbd);

        activityLayout = (LinearLayout) findViewById(R.id.activityTrainRbd);

        // Unchecked casts of the serialized extras; either becomes null when its extra is missing.
        passengerList = (ArrayList<PassengerData>) getIntent().getSerializableExtra("passengerData");
        infantList  = (ArrayList<InfantData>) getIntent().getSerializableExtra("infantData");

        setupToolbar();

        setupViewsAndListeners();

        setupCancellationPolicyText();

        populateReviewDetails();

        // Opens the traveller details screen with CLEAR_TOP and SINGLE_TOP, so an existing
        // instance of it in the task is reused and the screens above it are removed. It then
        // finishes this screen. The boolean, int and string extras fall back to false, 99 and ""
        // when absent here.
        findViewById(R.id.btn_edit_TTD).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ReviewTrainBookingActivity.this,TrainTravelerDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("boardingStationName",getIntent().getExtras().getString("boardingStationName"));
                intent.putExtra("trainTcktAutoUpgrade",getIntent().getExtras().getBoolean("trainTcktAutoUpgrade",false));
                intent.putExtra("reservationChoice",getIntent().getExtras().getInt("reservationChoice",99));
                intent.putExtra("coachPreference",getIntent().getExtras().getString("coachPreference",""));
                // Tells the traveller details screen that it was opened from this review page.
                intent.putExtra("redirectFrom","ReviewPage");
                startActivity(intent);

                try{
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train review booking page");
                    analyticsParams.put("method_name", "train review page traveler edit");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                }catch(Exception e){
                    DebugLog.error(e.getMessage());
                }
                ReviewTrainBookingActivity.this.finish();
                TransitionUtils.applyExitTransition(ReviewTrainBookingActivity.this);
            }
        });

        // Sent last, so both events go out only after every card has been filled without an
        // exception.
        sendOmnitureEvent();
        sendReviewShowEvent();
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
     * Shows a long snackbar anchored to activityLayout using the application context; call it only
     * after onCreate has bound that layout.
     */
    public void showMessage(String message) {

        CommonUtils2.showLongSnackbar(getApplicationContext(), activityLayout, message);
    }

}
