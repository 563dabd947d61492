/*
 * Shows one shuttle booking in a mode picked by the bundle's "type" extra: review, confirmation or
 * details. In review mode the booking comes as JSON in the bundle and is shown at once. In the
 * other modes it is fetched by id, and the content stays hidden until the response arrives.
 * setData places a BookingDetialsFragment in the container. The pay button reads the fare breakup
 * child fragment inside it to build the payment details passed to PaymentsController. screenType
 * must already be parsed when onCreate branches after super.onCreate.
 */
package com.zalritro.cars.shuttle.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.enums.CabProduct;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.controllers.PaymentsController;
import com.zalritro.cars.shuttle.fragments.BookingDetialsFragment;
import com.zalritro.cars.shuttle.fragments.FareBreakupFragment;
import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.payment.utils.PaymentType;

import appconfig.ClientInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class BookingDetailsActivity extends ShuttleBaseActivity{

    /**
     * The "type" extra is compared with these values; a missing or unmatched value sets no toolbar
     * title but still takes the fetch-by-id path.
     */
    public static String BOOKING_CONFIRMATION = "confirmation";
    public static String BOOKING_DETAILS = "booking";
    public static String BOOKING_REVIEW = "review";
    private String bookingId;
    private String screenType;
    private String bookingType;

    private FareBreakupFragment fareBreakupFragment;

    /**
     * Set from the bundle JSON, then replaced by the fetched booking when loading by id; setData
     * reads its route and the pay flow its id.
     */
    private Booking booking;
    /**
     * @return layout id
     */
    @Override
    public int getLayout() {
        return R.layout.shuttle_activity_booking_details;
    }

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        // Only getBookingDetails reads this, as the id of the booking to fetch.
        bookingId = bundle.getString("bookingId");
        screenType = bundle.getString("type");
        bookingType = bundle.getString("bookingType");
        // Gson returns null for a null string, so without a "booking" extra this stays null until
        // a fetch fills it.
        booking = new Gson().fromJson(bundle.getString("booking"), Booking.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only review mode renders the bundle booking directly; every other mode, known or not,
        // goes to the network.
        if(isReviewBooking()){
            setToolbarTitle("Review Booking");
            setData();
        }else {
            if(isBookingConfirmation()){
                setToolbarTitle("Booking Confirmation");
            }else if(isBookingDetails()){
                setToolbarTitle("Booking Details");
            }
            getBookingDetails();
        }
    }

    private boolean isBookingConfirmation(){
        return screenType!=null && screenType.equals(BOOKING_CONFIRMATION);
    }

    private boolean isBookingDetails(){
        return screenType!=null && screenType.equals(BOOKING_DETAILS);
    }

    private boolean isReviewBooking(){
        return screenType!=null && screenType.equals(BOOKING_REVIEW);
    }

    private void setData() {
        setSubTitle(booking.getRoute().getName());
        BookingDetialsFragment bookingDetialsFragment=BookingDetialsFragment.getInstance(booking,screenType);
        // replace rather than add, so a later setData call swaps the fragment instead of stacking
        // a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.shuttleBookingDetailsFragment,bookingDetialsFragment).commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.trackShuttleButton) {
        } else if (v.getId() == R.id.payButton) {
            {

                BookingPaymentDetails breakupData = new BookingPaymentDetails();
                // The breakup is the one the booking details fragment shows.
                fareBreakupFragment = (FareBreakupFragment) getSupportFragmentManager().findFragmentById(R.id.shuttleBookingDetailsFragment).getChildFragmentManager().findFragmentById(R.id.fareBreakupView);
                // The breakup is stored under the booking id, leaving out ecash-earn entries,
                // before the payment options open.
                CabPreference.saveFareBreakup(booking.getId(), fareBreakupFragment.getFareResponse().getFareDetailsListWithoutEcashEarn());
                breakupData.setBookingId(booking.getId());
                breakupData.setFareId(fareBreakupFragment.getFareId());
                // Always a full payment; the total and redeemable ecash come from the same
                // fragment as the fare id.
                breakupData.setPaymentType(PaymentType.FULL.getPaymentType());
                breakupData.setTotalFare(fareBreakupFragment.getTotalFare());
                breakupData.setEcashRedeemable(fareBreakupFragment.getRedeemableEcash());
                breakupData.setProductCode(CabProduct.getProductCodeForShuttleMultiRide());
                PaymentsController.getPaymentOptions(BookingDetailsActivity.this, breakupData);
            }
        }
    }

    private void getBookingDetails() {
        // Kept invisible until onResponse makes it visible again; nothing here restores visibility
        // if the call never succeeds.
        findViewById(android.R.id.content).setVisibility(View.INVISIBLE);
        ShuttleRestCallHandler.getPassBookingByIdTask(this, bookingId, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse mobileHelperResponse)
                    throws JSONException, IllegalStateException {
                super.onResponse(mobileHelperResponse);
                findViewById(android.R.id.content).setVisibility(View.VISIBLE);
                // The response object is cast to Booking, so any other payload type throws
                // ClassCastException here.
                booking = (Booking) mobileHelperResponse.getPojObject();
                setData();
            }
        },ClientInfo.get());
    }

    public String getDaysCout(){
        booking.getPass().getValidity();
        return null;
    }
}
