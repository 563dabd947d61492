/*
 * Runs the bus booking's payment step on top of the shared payment options screen. onCreate copies
 * trip and fare details from the launching Intent into fields, and the analytics helpers read them
 * later. When buildLOBRequestParams is called, the payment-done properties and a pay-now ecommerce
 * event are sent before the parent adds its own parameters. A payment result arrives either
 * through makeBookingCall, which reads a success flag and ttid from the redirect map, or through
 * onActivityResult for the payment request code, and both open ConfirmBookingDetailsActivity. A
 * promo code error sends the user back to TravelerDetailsActivity.
 */
package com.zalritro.mini.bus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.activity.PaymentOptionsActivity;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.model.PaxDetailResponse;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.utils.ActivityRequestCodes;

import app.logging.DebugLog;
import app.util.flight.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BusPaymentOptionActivity extends PaymentOptionsActivity {

    /**
     * Trip details are set only in onCreate from Intent extras, so they stay null when the
     * launcher leaves an extra out.
     */
    private String originCity, destCity;
    private String departDate, arrivalDate, departTime, arrivalTime;
    private double totalAmount;
    private int seats;
    /**
     * Holds superPnr and totalPrice for the analytics events, and gives the item price in the
     * pay-now event.
     */
    private PaymentInfo paymentInfo2;
    static final String TAG5 = "BusPymtOptionActivity";
    /**
     * Stays null unless the "busSavePaxApiResponse" extra is supplied, and trackPayNowEvent sends
     * nothing while it is null.
     */
    private PaxDetailResponse paxDetailResponse = null;
    
    @Override
    public String getDepartOrCheckInDate(Context context) {
        // Appends midnight at a +05:30 offset to the stored date string. If departDate is null,
        // Java string concatenation yields "nullT00:00+0530".
        return departDate + "T00:00+0530";
    }

    private void trackPaymentStatus2(String status) {
        // evtActions is shared with trackPaymentDone and is cleared first, so keys from the
        // previous event are not sent again. A null paymentInfo2 or paymentMode throws here and is
        // only logged, so the event is dropped.
        try {
            evtActions.clear();
            evtActions.put("prodcut_name", "Bus");
            evtActions.put("activity_name", "Bus Payment Page");
            evtActions.put("method_name", "Bus Payment Status");
            evtActions.put("param1", status);
            evtActions.put("super_pnr", paymentInfo2.superPnr);
            evtActions.put("payment_method", paymentMode.getPaymentName());
            evtActions.put("total_amount", paymentInfo2.totalPrice);
            AnalyticsDispatcher.dispatchUserProperties(evtActions);

        } catch (Exception e) {
            DebugLog.infoTagged(TAG5, e.getMessage());
        }

    }

    private void trackPaymentDone() {
        try {
            evtActions.clear();
            evtActions.put("prodcut_name", "Bus");
            evtActions.put("activity_name", "Bus Payment Page");
            evtActions.put("method_name", "Bus Payment Done");
            evtActions.put("bus_origin", originCity);
            evtActions.put("bus_destination", destCity);
            evtActions.put("no_of_seats", seats);
            evtActions.put("bus_departure_date", departDate);
            // Sends the same departDate twice, once as the raw string and once converted by
            // DateTimeUtil. A conversion failure is caught below and loses the whole event.
            evtActions.put("bus_departure_date_epoch", DateTimeUtil.toIsoDateTime(departDate));
            evtActions.put("bus_final_amount", paymentInfo2.totalPrice);
            evtActions.put("bus_departure_time", departTime);
            evtActions.put("bus_arrival_time", arrivalTime);
            evtActions.put("super_pnr", paymentInfo2.superPnr);
            evtActions.put("payment_method", paymentMode.getPaymentName());
            AnalyticsDispatcher.dispatchUserProperties(evtActions);

        } catch (Exception e) {
            DebugLog.infoTagged(TAG5, e.getMessage());
        }

    }

    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniture = new OmniturePOJO();
            omniture.setPageName("yt:bus:dom:checkout:payment");
            omniture.setLob("bus");
            // A missing user or user id throws a NullPointerException, which the catch block logs,
            // so no page event is sent.
            String userId = SharedPreferenceForLogin
                    .getCurrentUser(this).getUserId();
            // The match is case-insensitive, so "Guest" also counts as guest, and every other id
            // counts as logged-in.
            if (userId.equalsIgnoreCase("guest")) {
                omniture.setLoginStatus("guest");
            } else {
                omniture.setLoginStatus("logged-in");
            }
            omniture.setPlatform("app android");
            omniture.setPageType("business");
            omniture.setSessionId(ServiceRequest.getSessionId());
            omniture.setScreenload("1");
            omniture.setScreenloadTime(" ");
            omniture.setSiteSection("bus checkout");
            omniture.setSiteSubsectionLevel1("domestic bus");
            omniture.setSiteSubsectionLevel2("payment");
            omniture.setSiteSubsectionLevel3(" ");
            omniture.setMcvid(OmniturePOJO.getMCVID());

            CommonUtils.trackOmnitureData(omniture, this);

        } catch (Exception e) {
            DebugLog.infoTagged(TAG5, e.getMessage());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentInfo2 = (PaymentInfo) getIntent().getSerializableExtra("paymentInfo");
        originCity = getIntent().getStringExtra("origin_city");
        destCity = getIntent().getStringExtra("dest_city");
        departDate = getIntent().getStringExtra("depart_date");
        departTime = getIntent().getStringExtra("depart_time");
        arrivalTime = getIntent().getStringExtra("arrival_time");
        arrivalDate = getIntent().getStringExtra("arrival_date");
        // A missing extra gives 0 seats and a total amount of 0, not an error.
        seats = getIntent().getIntExtra("seats", 0);
        totalAmount = getIntent().getDoubleExtra("total_amount", 0);

        paxDetailResponse = (PaxDetailResponse) getIntent().getSerializableExtra("busSavePaxApiResponse");
        
        // The page-view event is sent on every onCreate, including when the activity is recreated.
        sendOmnitureEvent();
    }

    @Override
    public void buildLOBRequestParams(HashMap<String, String> parameters, String payment_type) {
        // Both events are sent before super builds the request, so they go out even if building
        // the request fails afterwards.
        trackPaymentDone();
        trackPayNowEvent(payment_type);
        super.buildLOBRequestParams(parameters, payment_type);
    }

    public void trackPayNowEvent(String payment_type){
        // Ecommerce Event - Bus Pay Now Tap (payment_type)

        if (paxDetailResponse == null) {
            return ;
        }
        String promoCode = getPromoCode();

        // A null or empty promo code is reported as "NA" in both the event and the item.
        if (promoCode == null || promoCode.isEmpty()) {
            promoCode = "NA";
        }
        float loyaltyPoint = promoDiscount;

        Bundle event = new Bundle();

        event.putString("payment_type", payment_type);
        event.putString("currency", "INR");
        // Concatenating with "" turns the fare total into its string form, for example 1250.0
        // becomes "1250.0".
        event.putString("value",""+paxDetailResponse.busFareDetails.total);
        event.putString("coupon",promoCode);
        event.putString("channel","B2C");

        event.putString("screen_name","Android|B2C|Bus"+"|"+YatraService.getBusTenant()+"|"+"BusPaymentOptionsActivity");
        event.putString("previous_screen_name","Bus ReviewBookingDetailsActivity");
        event.putString("screen_type","BusPaymentOptionsActivity");
        event.putString("market", "dom");
        
        event.putString("lob", "Bus".toLowerCase());
        event.putString("user_type",SharedPreferenceForLogin.getGAUserType(this));
        // user_type and login_status both take the value of getGAUserType.
        event.putString("login_status",SharedPreferenceForLogin.getGAUserType(this));

        ArrayList listItem= new ArrayList<Bundle>();
        Bundle item= new Bundle();

        item.putString("item_id", paxDetailResponse.busFareSeatDetail.busid);
        item.putString("item_name",paxDetailResponse.busFareSeatDetail.busOperatorName);
        item.putString("affiliation","Yatra Android App");
        item.putString("coupon", promoCode);

        String discountValue;
        // promoDiscount gives the discount. For example, 50.0f is sent as "50.0", while 0 or a
        // negative value is sent as "NA".
        if (loyaltyPoint > 0) {
            discountValue = "" + loyaltyPoint;
        } else {
            discountValue = "NA";
        }
        item.putString("discount", discountValue);
        item.putString("item_category",paxDetailResponse.busFareSeatDetail.busTypeName);
        item.putString("item_variant", paxDetailResponse.busFareSeatDetail.busOperatorName);
        item.putString("item_brand",paxDetailResponse.busFareSeatDetail.departureCity + "|"+ paxDetailResponse.busFareSeatDetail.arrivalCity);
        item.putDouble("price", paymentInfo2.totalPrice);
        item.putString("item_list_id","NA");
        item.putString("item_list_name", "search list");
        item.putString("currency","INR");
        // The event always carries exactly one item, the selected bus, at index 1 with quantity 1.
        item.putLong("index",1);
        item.putLong("quantity",1);

        listItem.add(item);
        event.putParcelableArrayList("items",listItem);

        final String eventName = "bus_lob_pay_now";
        AnalyticsTracker.Companion.getInstance().logBusEvent(this, eventName, event);
    }

    @Override
    public void makeBookingCall(SwiftPaymentResponseContainer paymentResponseContainer) {
        String ttid = "";
        boolean isPaySuccess = false;
        boolean isFromUpi = false;
        // Any exception while reading the response leaves ttid as "" and the payment as failed,
        // yet the confirmation screen is still opened below.
        try {
            HashMap<String, String> redirectMap = paymentResponseContainer.getRedirectMap();
            String paySuccessString = null;
            ttid = redirectMap.get("ttid");
            // A successful container sets the flags without looking at "suc". Otherwise
            // Boolean.parseBoolean accepts only "true" in any letter case, so "1" or "yes" count
            // as failure.
            if (paymentResponseContainer.isSuccess()) {
                isPaySuccess = true;
                // isFromUpi is always set together with isPaySuccess, so the two extras always
                // carry the same value.
                isFromUpi = true;
            } else if (redirectMap.get("suc") != null) {
                paySuccessString =redirectMap.get("suc");

                if(Boolean.parseBoolean(paySuccessString)){
                    isPaySuccess = true;
                    isFromUpi = true;
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        Intent i = new Intent(BusPaymentOptionActivity.this,ConfirmBookingDetailsActivity.class);
        i.putExtra("ttid", ttid);
        i.putExtra("paymentStatus", isPaySuccess);
        // isFullEcashBooking is always true on this path, whatever the payment outcome.
        i.putExtra("isFullEcashBooking",true);
        i.putExtra("isFromUpi",isFromUpi);
        // Unlike the success path in onActivityResult, this path does not call finish, so the
        // payment screen stays on the back stack.
        startActivity(i);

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
    @Override
    public void onActivityResult(int requestCode, int resultCode , Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is compared with the enum's ordinal, so it must match the value used
        // when the payment activity was started.
        if (requestCode == ActivityRequestCodes.PAYMENT_REQUEST.ordinal()) {
            Intent intent = null;
            boolean finishFlag = false;
            // A cancelled or empty result returns without the failure toast and without tracking.
            if (data == null) {
                return;
            }
            final Bundle extras = data.getExtras();
            final String responseString = extras.getString("url_string_key");
            // The whole verdict comes from the returned URL string. Only an OK status opens the
            // confirmation screen and finishes this activity.
            finishFlag = CommonUtils2.isPayStatusOk(responseString);
            if (finishFlag) {

                trackPaymentStatus2("Success");
                DebugLog.errorTagged(TAG5,"Payment received in onActivityResult, now navigating to confirmation and trying to confirm your booking");
                intent =  new Intent(BusPaymentOptionActivity.this, ConfirmBookingDetailsActivity.class);
                intent.putExtra("payment_return_data", responseString);
                // finishFlag is always true at this point, so the confirmation screen always
                // receives payment_status true.
                intent.putExtra("payment_status", finishFlag);
                intent.putExtra("product_type", getProductType());

                startActivity(intent);
                TransitionUtils.resetTransitionB(BusPaymentOptionActivity.this);
                finish();


            }else {
                // On failure the activity stays open, so the user can pick another payment option
                // and try again.
                Toast.makeText(this, "Your payment has failed. Please try again!", Toast.LENGTH_LONG).show();
                trackPaymentStatus2("Failure");
            }
        }
    }

    @Override
    public void redirectToReviewScreenToChangePromoCode(String errorMessage, String promCode, boolean isReopenFromPromoCode) {
        // CLEAR_TOP with SINGLE_TOP brings back the existing traveler details screen from the back
        // stack, which removes the screens above it. Only the error message is passed on.
        Intent intent = new Intent(getContext(), TravelerDetailsActivity.class);
        intent.putExtra("error_message", errorMessage);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
    }
}
