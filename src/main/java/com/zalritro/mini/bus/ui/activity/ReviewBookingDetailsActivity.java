/*
 * Shows the review step of a bus booking and then hands off to payment. onCreate reads the booking
 * response and a key URL from the launching intent, sets up the toolbar, views, pay button and
 * policy links, then fills the cards through bindBookingDetails and sends the page-view analytics.
 * Everything shown, tracked and paid comes from the one PaxDetailResponse field. A promo discount
 * comes off the total only when the response has both a code and a cash amount. Pressing pay
 * builds a PaymentInfo from the response and starts BusPaymentOptionActivity, and one analytics
 * map is cleared and refilled before each dispatch.
 */
package com.zalritro.mini.bus.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.util.flight.DateTimeUtil;

import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.mini.appcommon.model.SourceToDestinationDTO;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.view.BoardingDetailView;
import com.zalritro.mini.appcommon.ui.view.BusDetailView;
import com.zalritro.mini.appcommon.ui.view.PricingDetailView;
import com.zalritro.mini.appcommon.ui.view.SourceToDestinationView;
import com.zalritro.mini.appcommon.util.AppCommonUtils;
import com.zalritro.mini.appcommon.util.AppUtils;
import com.zalritro.mini.appcommon.util.BookingPreferences;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.LanguageUtils;
import com.zalritro.mini.appcommon.util.ProductType;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusConfirmBookingResponse;
import com.zalritro.mini.bus.model.PaxDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dto.BoardingDetailDTO;
import dto.BusDetailDto;
import dto.FareBreakdown;

/**
 * Screen state lives in the fields below; views are looked up once in findViews and must exist
 * before bindBookingDetails or the pay listener touches them.
 */
public class ReviewBookingDetailsActivity extends AppCompatActivity {
    private static final String LOG_TAG = "ReviewBookingAct";
    private SourceToDestinationView sourceToDestinationView;
    private BoardingDetailView boardingDetailView;
    private BusDetailView busDetailView;
    private PricingDetailView pricingDetailView;
    private BusConfirmBookingResponse confirmBookingResponse;
    private Button payButton;
    private LinearLayout reviewDetailsLayout;
    private Toolbar toolbar;
    /**
     * Intent extra whose query parameter "superpnr" supplies the booking reference put into the
     * pay-click analytics and PaymentInfo.
     */
    private String keyUrl;
    /**
     * Holds the booking data passed in under "busSavePaxApiResponse"; it stays null until onCreate
     * reads the extra, which is why the two track methods return early on null.
     */
    private PaxDetailResponse paxDetailResponse=null;
    /**
     * One map reused by every analytics call on this screen, so each user first clears it; without
     * the clear, keys from an earlier event (such as the booking keys set while binding) would go
     * out again with a later click event.
     */
    private HashMap<String,Object> analyticsParams=new HashMap();
    /**
     * Fills the four cards, the pay button label and the user-property analytics from
     * paxDetailResponse. It reads nested fields without null checks, so the response must carry
     * busFareSeatDetail, its boardingPoint and seats, and busFareDetails.
     */
    private void bindBookingDetails() {
        SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(paxDetailResponse.busFareSeatDetail.departureCity, paxDetailResponse.busFareSeatDetail.arrivalCity, paxDetailResponse.busFareSeatDetail.departureTime, paxDetailResponse.busFareSeatDetail.arrivalTime, paxDetailResponse.busFareSeatDetail.departureDate, paxDetailResponse.busFareSeatDetail.arrivalDate, paxDetailResponse.busFareSeatDetail.duration);
        sourceToDestinationView.setDataFromDTO(sourceToDestinationDTO);

        // The boarding line is the point name, with the landmark appended after " , " only when
        // the landmark is neither null nor empty; for example, name "Main Stand" and landmark
        // "Gate 2" give "Main Stand , Gate 2".
        String boardingTitle = paxDetailResponse.busFareSeatDetail.boardingPoint.name;
        String landMark = paxDetailResponse.busFareSeatDetail.boardingPoint.landMark;
        if (null != landMark && !"".equals(landMark)) {
            boardingTitle += " , " + paxDetailResponse.busFareSeatDetail.boardingPoint.landMark;
        }
        BoardingDetailDTO boardingDetailDTO = new BoardingDetailDTO(boardingTitle, paxDetailResponse.busFareSeatDetail.boardingPoint.time);
        boardingDetailView.setDataFromDTO(boardingDetailDTO);

        BusDetailDto busDetailDto = new BusDetailDto(paxDetailResponse.busFareSeatDetail.operatorName, paxDetailResponse.busFareSeatDetail.busTypeName, paxDetailResponse.busFareSeatDetail.seats);
        // The cancellation value from the response is set on the bus view before setDataFromDTO
        // and setParameter are called with the operator, route, date and bus id.
        busDetailView.fullCancellation = paxDetailResponse.busFareSeatDetail.pc;

        busDetailView.setDataFromDTO(busDetailDto, true);
        busDetailView.setParameter(paxDetailResponse.busFareSeatDetail.departureCity, paxDetailResponse.busFareSeatDetail.arrivalCity, paxDetailResponse.busFareSeatDetail.departureDate, paxDetailResponse.busFareSeatDetail.busid);
        double promo = 0;

        for (int i = 0; i < paxDetailResponse.busFareDetails.busFareDiscountList.size(); i++) {
            promo += paxDetailResponse.busFareDetails.busFareDiscountList.get(i).promo + paxDetailResponse.busFareDetails.busFareDiscountList.get(i).promo;
        }



        // Base fare, service tax, total and earned ecash are turned into strings with
        // String.valueOf, so a number such as 1200.0 shows as "1200.0" here, without rupee
        // formatting.
        String afc = String.valueOf(paxDetailResponse.busFareDetails.busFairTaxOW.fare);
        String tax = String.valueOf(paxDetailResponse.busFareDetails.busFairTaxOW.serviceTax);
        String total = String.valueOf(paxDetailResponse.busFareDetails.total);
        String earnedCash = String.valueOf(paxDetailResponse.busFareDetails.ecash);

        String fare = "";
        // Counts seats by their rupee-formatted fare, so seats with equal fares share one key.
        // Three seats at 500, 500 and 650 give the map {formatted 500 → 2, formatted 650 → 1}.
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        for (int i = 0; i < paxDetailResponse.busFareSeatDetail.seats.size(); i++) {
            if (map.get(AppCommonUtils.formatRupee(paxDetailResponse.busFareSeatDetail.seats.get(i).fare)) == null) {
                map.put(AppCommonUtils.formatRupee(paxDetailResponse.busFareSeatDetail.seats.get(i).fare), 1);
            } else {

                map.put(AppCommonUtils.formatRupee(paxDetailResponse.busFareSeatDetail.seats.get(i).fare), map.get(AppCommonUtils.formatRupee(paxDetailResponse.busFareSeatDetail.seats.get(i).fare)) + 1);

            }

        }
        int count = 0;

        // Builds the basic-fare note from the map: the first entry is written as "(key x n )" and
        // each later one is prefixed with " + ". The order follows HashMap iteration, not seat
        // order. count goes up once per entry, so the three-seat example ends with count 2 and
        // reads like "(500 x 2 ) + (650 x 1 )".
        for (Map.Entry entry : map.entrySet()) {
            if (count == 0)
                fare +="(" + entry.getKey() + " x " + entry.getValue() + " )";
            else

            fare += " + " + "(" + entry.getKey() + " x " + entry.getValue() + " )";
                count++;
            }





        // Breakdown passed to the pricing card. Service charge, convenience fee, gift card and the
        // extra label are blank, and the coupon discount starts at "0" until a valid promo
        // replaces it below.
        FareBreakdown breakdown = new FareBreakdown();
        breakdown.basicFareNote = fare;
        breakdown.basicFare = afc;
        breakdown.serviceTax = tax;
        breakdown.couponDiscount = "0";//no coupon applied
        breakdown.netPayable = total;
        breakdown.serviceCharge = "";//no service charge
        breakdown.convenienceFee = "";//no convenience fee
        breakdown.giftCard = "";//no gift card
        breakdown.enabled = false;
        breakdown.extraLabel = "";
        breakdown.extraValue = "";
        breakdown.earnedEcash = earnedCash;
        breakdown.promoCode="";//which promocode applies
        float promoPrice=0;
        // A promo counts only when discount is non-null and both its code and cash strings are
        // non-empty. The cash is then parsed as a float, and a non-numeric cash string throws
        // NumberFormatException here, outside any catch.
        if(paxDetailResponse.discount!=null) {
            if (paxDetailResponse.discount.code != null && !paxDetailResponse.discount.code.isEmpty()) {
                if (paxDetailResponse.discount.cash != null && !paxDetailResponse.discount.cash.isEmpty()) {
                    breakdown.promoCode = paxDetailResponse.discount.code;
                    breakdown.couponDiscount = paxDetailResponse.discount.cash;
                    promoPrice = Float.parseFloat(breakdown.couponDiscount);
                }
            }
        }
        // Net payable and final price are the response total minus the parsed cash discount,
        // replacing the plain total set above. For example, total 1200 with cash "100" gives
        // "1100.0"; with no valid promo they stay at the total.
        breakdown.netPayable = String.valueOf(paxDetailResponse.busFareDetails.total - promoPrice);
        breakdown.finalPrice = String.valueOf(paxDetailResponse.busFareDetails.total - promoPrice);
        // The distinct-fare count from the note loop goes to the pricing card with the breakdown.
        pricingDetailView.setDataFromDTO(breakdown, count);
        pricingDetailView.setCardTitle(getString(R.string.pricing_detail));
        pricingDetailView.setYouEarnTitle(R.string.you_earn);
        // The pay button shows the same net amount as the pricing card, formatted with
        // formatRupee.
        payButton.setText(getResources().getString(R.string.proceed_to_pay)+" "+AppCommonUtils.formatRupee(paxDetailResponse.busFareDetails.total - promoPrice));
        // Analytics are wrapped so that a missing field or dispatcher failure is only logged at
        // info level and cannot stop the screen from binding.
        try{
            //for logging
            analyticsParams.clear();
            analyticsParams.put("prodcut_name","Bus");
            analyticsParams.put("activity_name", "Bus Review page");
            analyticsParams.put("method_name","Bus review done");
            analyticsParams.put("bus_origin",paxDetailResponse.busFareSeatDetail.departureCity);
            analyticsParams.put("bus_destination",paxDetailResponse.busFareSeatDetail.arrivalCity);
            analyticsParams.put("bus operator name",paxDetailResponse.busFareSeatDetail.operatorName);
            if(paxDetailResponse.busFareSeatDetail.seats!=null) {
                analyticsParams.put("no_of_seats", paxDetailResponse.busFareSeatDetail.seats.size());
            }
            analyticsParams.put("bus_departure_date", paxDetailResponse.busFareSeatDetail.departureDate);
            analyticsParams.put("boarding time", paxDetailResponse.busFareSeatDetail.boardingPoint.time);
            analyticsParams.put("boarding address", paxDetailResponse.busFareSeatDetail.boardingPoint.name);
            // Dropping point and its time come from shared preferences rather than from the
            // response.
            analyticsParams.put("dropping  point time", SharedPreferenceUtils.getDropingPointTime(this));
            analyticsParams.put("droping  point", SharedPreferenceUtils.getDropingPoint(this));
            analyticsParams.put("bus_id",paxDetailResponse.busFareSeatDetail.busid);
            analyticsParams.put("booking id",paxDetailResponse.superPnr);
            analyticsParams.put("date",paxDetailResponse.busFareSeatDetail.arrivalDate);
            analyticsParams.put("duration",paxDetailResponse.busFareSeatDetail.duration);

            //for epoch format
            analyticsParams.put("bus_departure_date_epoch", DateTimeUtil.toIsoDateTime(paxDetailResponse.busFareSeatDetail.departureDate));
            analyticsParams.put("bus_final_amount", paxDetailResponse.busFareDetails.total);
            // Unlike the display logic above, this check needs only a non-null cash, so an empty
            // cash string with a code is reported as the discount; otherwise "0" and an empty
            // promo code are sent.
            if(paxDetailResponse.discount != null && paxDetailResponse.discount.cash != null && paxDetailResponse.discount.code != null && !paxDetailResponse.discount.code.isEmpty()) {
                analyticsParams.put("discount", paxDetailResponse.discount.cash);
                analyticsParams.put("promo code", paxDetailResponse.discount.code);
            }else{
                analyticsParams.put("discount", "0");
                analyticsParams.put("promo code", "");
            }

            analyticsParams.put("bus_departure_time", paxDetailResponse.busFareSeatDetail.departureTime);
            analyticsParams.put("bus_arrival_time", paxDetailResponse.busFareSeatDetail.arrivalTime);
            // Sent through AnalyticsDispatcher, while the click handlers below use
            // CommonSdkDispatcher.
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        }catch (Exception e){
            DebugLog.infoTagged(LOG_TAG,e.getMessage());
        }
    }

    /**
     * Must run after setContentView, since every lookup depends on the inflated layout. Turning
     * payment mode off on the pricing card marks it as the review display.
     */
    private void findViews() {
        reviewDetailsLayout = (LinearLayout) findViewById(R.id.reviewBookingDetails);
        payButton = (Button) findViewById(R.id.btn_pay);
        sourceToDestinationView = (SourceToDestinationView) findViewById(R.id.card_sourceToDestination);
        boardingDetailView = (BoardingDetailView) findViewById(R.id.card_boardingDetail);
        busDetailView = (BusDetailView) findViewById(R.id.card_busDetail);
        pricingDetailView = (PricingDetailView)findViewById(R.id.card_priceDetail);
        pricingDetailView.setPaymentMode(false);
    }

    /**
     * Sends one page-tracking record for the review page. Login status is "guest" when the current
     * user id equals "guest" in any letter case, otherwise "logged-in". Any exception, such as
     * having no current user, is only logged.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:bus:dom:checkout:review");
            omniturePOJO.setLob("bus");
            String userName = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
            String loginStatus = "guest";
            if (!userName.equalsIgnoreCase("guest")) {
                loginStatus = "logged-in";
            }
            omniturePOJO.setLoginStatus(loginStatus);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            String sessionID = ServiceRequest.getSessionId();
            omniturePOJO.setSessionId(sessionID);
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus checkout");
            omniturePOJO.setSiteSubsectionLevel1("domestic bus");
            omniturePOJO.setSiteSubsectionLevel2("review");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        }catch (Exception e){
            DebugLog.infoTagged(LOG_TAG,e.getMessage());
        }
    }

    /**
     * The navigation icon calls onBackPressed, so toolbar back runs the same analytics, finish and
     * back transition as the system back key. The status bar colour comes from the payment
     * module's resources.
     */
    private void setUpToolbar () {
        toolbar = findViewById (R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(getResources().getString(R.string.title_review_booking_details));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
    }

    /**
     * Logs "bus_lob_checkout" after pay is pressed, with the total as the value and a single item
     * bundle describing the bus. It builds the same parameters as trackReviewShownEvent and
     * differs only in the event name.
     */
    public void trackCheckoutEvent() {
        if (paxDetailResponse == null) return;

        Bundle eventParams = new Bundle();
        eventParams.putString("currency", "INR");
        // The value is the undiscounted total, turned into a string by concatenation, while the
        // item price below is the same total as a double.
        eventParams.putString("value",paxDetailResponse.busFareDetails.total+"");
        eventParams.putString("channel", "B2C");
        eventParams.putString("screen_name",("Android|B2C|Bus|" + YatraService.getBusTenant() + "|Bus ReviewBookingDetailsActivity"));
        eventParams.putString("previous_screen_name", "Bus SRPActivity");
        eventParams.putString("screen_type", "Bus ReviewBookingDetailsActivity");
        eventParams.putString("market", "dom");
        eventParams.putString("lob", "Bus".toLowerCase());
        // user_type and login_status are both filled from getGAUserType.
        String userName = SharedPreferenceForLogin.getGAUserType(this);
        eventParams.putString("user_type", userName);
        eventParams.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));

        ArrayList<Bundle> bundleItem = new ArrayList<>();
        Bundle itemOne = new Bundle();
        // The one item uses the bus id as item_id and the operator name as both name and variant.
        // Coupon and discount are fixed at "NA", and item_brand joins origin and destination with
        // "|".
        itemOne.putString("item_id", paxDetailResponse.busFareSeatDetail.busid);
        itemOne.putString("item_name", paxDetailResponse.busFareSeatDetail.busOperatorName);
        itemOne.putString("affiliation", "Booking Android App");
        itemOne.putString("coupon", "NA");
        itemOne.putString("discount", "NA");
        itemOne.putString("item_category", paxDetailResponse.busFareSeatDetail.busTypeName);
        itemOne.putString("item_variant", paxDetailResponse.busFareSeatDetail.busOperatorName);
        itemOne.putString("item_brand", paxDetailResponse.busFareSeatDetail.departureCity + "|" + paxDetailResponse.busFareSeatDetail.arrivalCity);
        itemOne.putDouble("price", paxDetailResponse.busFareDetails.total);
        itemOne.putString("item_list_id", "NA");
        itemOne.putString("item_list_name", "search list");
        itemOne.putString("currency", "INR");
        itemOne.putLong("index", 1);
        itemOne.putLong("quantity", 1);
        bundleItem.add(itemOne);

        eventParams.putParcelableArrayList("items", bundleItem);

        AnalyticsTracker.Companion.getInstance().logBusEvent(this, "bus_lob_checkout", eventParams);
    }

    /**
     * Logs "bus_lob_review_show" once from onCreate after binding. It returns early when no
     * booking data was received.
     */
    public void trackReviewShownEvent() {
        if (paxDetailResponse == null) return;

        Bundle eventParams = new Bundle();
        eventParams.putString("currency", "INR");
        eventParams.putString("value",paxDetailResponse.busFareDetails.total+"");
        eventParams.putString("channel", "B2C");
        eventParams.putString("screen_name",("Android|B2C|Bus|" + YatraService.getBusTenant() + "|Bus ReviewBookingDetailsActivity"));
        eventParams.putString("previous_screen_name", "Bus SRPActivity");
        eventParams.putString("screen_type", "Bus ReviewBookingDetailsActivity");
        eventParams.putString("market", "dom");
        eventParams.putString("lob", "Bus".toLowerCase());
        String userName = SharedPreferenceForLogin.getGAUserType(this);
        eventParams.putString("user_type", userName);
        eventParams.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));

        ArrayList<Bundle> bundleItem = new ArrayList<>();
        Bundle itemOne = new Bundle();
        itemOne.putString("item_id", paxDetailResponse.busFareSeatDetail.busid);
        itemOne.putString("item_name", paxDetailResponse.busFareSeatDetail.busOperatorName);
        itemOne.putString("affiliation", "Booking Android App");
        itemOne.putString("coupon", "NA");
        itemOne.putString("discount", "NA");
        itemOne.putString("item_category", paxDetailResponse.busFareSeatDetail.busTypeName);
        itemOne.putString("item_variant", paxDetailResponse.busFareSeatDetail.busOperatorName);
        itemOne.putString("item_brand", paxDetailResponse.busFareSeatDetail.departureCity + "|" + paxDetailResponse.busFareSeatDetail.arrivalCity);
        itemOne.putDouble("price", paxDetailResponse.busFareDetails.total);
        itemOne.putString("item_list_id", "NA");
        itemOne.putString("item_list_name", "search list");
        itemOne.putString("currency", "INR");
        itemOne.putLong("index", 1);
        itemOne.putLong("quantity", 1);
        bundleItem.add(itemOne);

        eventParams.putParcelableArrayList("items", bundleItem);

        AnalyticsTracker.Companion.getInstance().logBusEvent(this, "bus_lob_review_show", eventParams);
    }

    /**
     * super.onBackPressed runs first, then the back-navigation analytics, which are caught and
     * only logged. Then come finish and the custom back transition, which belongs to this
     * activity's exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name","Bus");
            analyticsParams.put("activity_name", "Bus Review page");
            analyticsParams.put("method_name","bus back nav btn review click");
            analyticsParams.put("param1","Terms and condition");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        }catch (Exception e){
            DebugLog.infoTagged(LOG_TAG,e.getMessage());
        }
        finish();
        TransitionUtils.applyBackTransition(this);
    }

    /**
     * Order matters: the layout must be inflated before the toolbar and views are looked up, and
     * paxDetailResponse must be read before the next line dereferences it. The intent must
     * therefore carry "busSavePaxApiResponse" with a departure date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_booking_details);

        setUpToolbar();
        keyUrl = getIntent().getStringExtra("keyUrl");
        paxDetailResponse = (PaxDetailResponse) getIntent().getSerializableExtra("busSavePaxApiResponse");
        // Stores the departure date in booking preferences. It is parsed as "yyyy-MM-dd" (falling
        // back to now, by the helper's name), then formatted and parsed again as an ISO date-time
        // without seconds.
        BookingPreferences.setDepartOrCheckinDate(AppUtils.parseIsoDateTimeNoSeconds(AppUtils.formatIsoDateTimeNoSeconds(CalendarUtil.parseDateOrNow(paxDetailResponse.busFareSeatDetail.departureDate,"yyyy-MM-dd"))), ReviewBookingDetailsActivity.this);
        findViews();
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name","Bus");
                    analyticsParams.put("activity_name", "Bus Review page");
                    analyticsParams.put("method_name","bus review proceed to pay");
                    // param1 packs origin, destination, undiscounted price, operator, the superpnr
                    // taken from keyUrl and the app language into one string. Any failure building
                    // it is caught so payment still proceeds.
                    analyticsParams.put("param1","Origin -"+paxDetailResponse.busFareSeatDetail.departureCity+", "+"Destination -"+paxDetailResponse.busFareSeatDetail.arrivalCity+", "+"Price -"+paxDetailResponse.busFareDetails.total+", Bus Details -"+paxDetailResponse.busFareSeatDetail.operatorName+", "+"SuperPnr - "+Uri.parse(keyUrl).getQueryParameter("superpnr")+" ,Language -"+LanguageUtils.languageName(AppPreferences.getInstance(ReviewBookingDetailsActivity.this).getAppLocale()));
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                }catch (Exception e){
                    DebugLog.infoTagged(LOG_TAG,e.getMessage());
                }
                SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(paxDetailResponse.busFareSeatDetail.departureCity,
                        paxDetailResponse.busFareSeatDetail.arrivalCity, paxDetailResponse.busFareSeatDetail.departureTime, paxDetailResponse.busFareSeatDetail.arrivalTime, paxDetailResponse.busFareSeatDetail.departureDate, paxDetailResponse.busFareSeatDetail.arrivalDate, paxDetailResponse.busFareSeatDetail.duration);
                float discount=0;
                // Starts from the full total and subtracts only a cash discount. An ecash-only
                // promo marks the code as enabled but leaves the amount unchanged; for example,
                // total 1200 with cash "100" pays 1100, and with ecash only it pays 1200.
                float payableAmount= (float) paxDetailResponse.busFareDetails.total;
                PaymentInfo paymentInfo=new PaymentInfo();
                paymentInfo.promoCode = "";
                paymentInfo.isPromoCodeEnabled = false;
                if(paxDetailResponse.discount!=null) {
                    if (paxDetailResponse.discount.code != null && !paxDetailResponse.discount.code.isEmpty()) {
                        if (paxDetailResponse.discount.cash != null && !paxDetailResponse.discount.cash.isEmpty()) {
                            discount = Float.parseFloat(paxDetailResponse.discount.cash);
                            paymentInfo.promoDiscountAmount = discount;
                            paymentInfo.promoCode = paxDetailResponse.discount.code;
                            paymentInfo.isPromoCodeEnabled = true;
                        }
                        else if (paxDetailResponse.discount.ecash != null && !paxDetailResponse.discount.ecash.isEmpty()){
                            paymentInfo.promoCode = paxDetailResponse.discount.code;
                            paymentInfo.isPromoCodeEnabled = true;
                        }
                        if (discount > 0) {
                            payableAmount = payableAmount - discount;
                        }
                    }
                }
                // The superpnr comes from the keyUrl query, not from the response's superPnr
                // field. The remaining fields are fixed for a domestic one-way rupee bus booking
                // with no convenience fee.
                paymentInfo.superPnr = Uri.parse(keyUrl).getQueryParameter("superpnr");
                paymentInfo.totalPrice = payableAmount;
                paymentInfo.isInternationalProduct = false;
                paymentInfo.currencySymbol = "RUPEE";
                paymentInfo.convenienceFeeAmt = 0F;
                paymentInfo.tripType = "OW";
                paymentInfo.uuid = paxDetailResponse.uuid;
                paymentInfo.sourceToDestinationDTO = sourceToDestinationDTO;
                paymentInfo.productType = ProductType.BUS.getProductType();
                // SME users get the "busandroidsme" product code instead of the B2C one.
                String productCode = "busandroidb2c";
                if(SharedPreferenceForLogin.isSmeUser(getBaseContext())){
                    productCode = "busandroidsme";
                    SMEController smeController = SMEController.getInstance();
                    smeController.isSmeOfficial();
                }
                paymentInfo.productCode = productCode;
                paymentInfo.tenant = "mbusandroid";
                paymentInfo.isSessionExpiryEnabled=false;
                DebugLog.errorTagged("ReviewBookingAct","GetReview SuperPnr="+paymentInfo.superPnr);
                DebugLog.errorTagged("ReviewBookingAct","GetReview uuid="+paymentInfo.uuid);
                // The payment screen gets route and time extras and the undiscounted total_amount,
                // while the discounted figure travels inside paymentInfo. It also gets the whole
                // response, and a seat count only when the seat list is non-null.
                Intent intent = new Intent(ReviewBookingDetailsActivity.this, BusPaymentOptionActivity.class);
                intent.putExtra("origin_city", paxDetailResponse.busFareSeatDetail.departureCity);
                intent.putExtra("dest_city", paxDetailResponse.busFareSeatDetail.arrivalCity);
                intent.putExtra("depart_date", paxDetailResponse.busFareSeatDetail.departureDate);
                intent.putExtra("depart_time", paxDetailResponse.busFareSeatDetail.departureTime);
                intent.putExtra("arrival_time", paxDetailResponse.busFareSeatDetail.arrivalTime);
                intent.putExtra("arrival_date", paxDetailResponse.busFareSeatDetail.arrivalDate);
                intent.putExtra("total_amount", paxDetailResponse.busFareDetails.total);
                intent.putExtra("busSavePaxApiResponse", paxDetailResponse);
                    if(paxDetailResponse.busFareSeatDetail.seats!=null) {
                        intent.putExtra("seats", paxDetailResponse.busFareSeatDetail.seats.size());
                    }
                intent.putExtra("paymentInfo", paymentInfo);
                startActivity(intent);
                TransitionUtils.applyForwardTransition(ReviewBookingDetailsActivity.this);
                // The checkout event is logged after the next screen is started, so a failure here
                // does not block navigation.
                trackCheckoutEvent();
            }
        });
        setUpPolicyText();
        bindBookingDetails();
        sendOmnitureEvent();
        trackReviewShownEvent();
    }

    /**
     * Analytics lifecycle hooks: pause reports destroyed and resume reports stopped to
     * AnalyticsDispatcher.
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
     * Builds the policy sentence from five string resources joined with single spaces, and makes
     * the terms and policy phrases tappable links in the accent colour.
     */
    public void setUpPolicyText(){

        TextView textView = (TextView) findViewById(R.id.tv_cancellation_policy);
        String termsPre = getResources().getString(R.string.message_review_booking_layout_start);
        String terms = " " +getResources().getString(R.string.message_review_booking_layout_terms_condition);
        String th = " "+getResources().getString(R.string.and);
        String policy = " "+getResources().getString(R.string.message_review_booking_layout_policy);
        String termsPost = " "+getResources().getString(R.string.message_review_booking_layout_end);
        SpannableString spanString = new SpannableString(termsPre + terms+th+policy+termsPost);
        // Opens the terms page, then sends a "bus terms and conditions" analytics event with
        // param1 "Terms and condition".
        ClickableSpan clickableSpan = new ClickableSpan() {


            @Override
            public void onClick(View widget) {
                AppCommonUtils.openUrl(ReviewBookingDetailsActivity.this, "https://secure.booking.example/fresco/online/bus-booking-tnc");
                try{
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name","Bus");
                    analyticsParams.put("activity_name", "Bus Review page");
                    analyticsParams.put("method_name","bus terms and conditions");
                    analyticsParams.put("param1","Terms and condition");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                }catch (Exception e){
                    DebugLog.infoTagged(LOG_TAG,e.getMessage());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline so only the colour span marks the link.
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        // Opens the privacy page and sends the same method name as the terms link, told apart only
        // by param1 "Privacy policy".
        ClickableSpan policyClickableSpan = new ClickableSpan() {


            @Override
            public void onClick(View widget) {
                AppCommonUtils.openUrl(ReviewBookingDetailsActivity.this, "http://www.booking.example/online/privacy-policy.html");
                try{
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name","Bus");
                    analyticsParams.put("activity_name", "Bus Review page");
                    analyticsParams.put("method_name","bus terms and conditions");
                    analyticsParams.put("param1", "Privacy policy");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                }catch (Exception e){
                    DebugLog.infoTagged(LOG_TAG,e.getMessage());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        // Span offsets count from the start of the joined text, and each range includes its
        // leading space. For example, with termsPre length 10 and terms " Terms" (length 6), the
        // terms link covers 10 to 16, and the policy range starts after the " and" piece.
        spanString.setSpan(clickableSpan, termsPre.length(), termsPre.length() + terms.length(), 0);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), termsPre.length(), termsPre.length() + terms.length(), 0);
        spanString.setSpan(policyClickableSpan, termsPre.length() + terms.length()+th.length(), termsPre.length() + terms.length()+th.length()+policy.length(), 0);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), termsPre.length() + terms.length()+th.length(), termsPre.length() + terms.length()+th.length()+policy.length(), 0);
        // LinkMovementMethod is needed for the clickable spans to get taps. The transparent
        // highlight removes the tint shown while a link is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanString, TextView.BufferType.SPANNABLE);
        textView.setSelected(true);
        textView.setHighlightColor(Color.TRANSPARENT);
    }


}
