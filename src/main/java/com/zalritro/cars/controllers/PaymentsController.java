/*
 * Opens the payment screen for a cab booking. Callers pass a CabOrder, a Payment or a ready
 * BookingPaymentDetails, and the first two are converted into BookingPaymentDetails. A
 * payment-info request then sends the booking id, product code, external id, login token, fare and
 * ecash, and its callback launches the payment-options activity for the product. The
 * BookingPaymentDetails path shows and hides a loader itself and opens payment options even when
 * the request fails. getPaymentOptions1 only posts StopProgressEvent and opens payment options
 * only on success. onOrderConfirmation ends the flow by returning the order id to the calling
 * activity.
 */
package com.zalritro.cars.controllers;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.appcommons.listeners.PaymentInfoListener;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.activity.CabPaymentOptionsActivity;
import com.zalritro.cars.cabs.models.Price;
import com.zalritro.cars.commons.enums.CabProduct;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.passenger.view.PassengerCabsActivity;
import com.zalritro.cars.rentals.models.CabOrder;
import com.zalritro.cars.selfdrive.activity.SelfdrivePaymentOptionsActivity;
import com.zalritro.cars.selfdrive.event.StopProgressEvent;
import com.zalritro.cars.selfdrive.model.Payment;
import com.zalritro.cars.shuttle.activity.ShuttlePaymentOptionsActivity;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.cars.utils.CabApplication;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.PaySwiftPaymentResponseContainer;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import app.checkout.PaymentInfoPresenter;
import org.greenrobot.eventbus.EventBus;

public class PaymentsController {

    /**
     * The first matching product check wins. Outstation, hourly and airport transfer open
     * CabPaymentOptionsActivity with request code 1013, shuttle uses 1014 and self-drive uses
     * 1016. Any other product code launches nothing. The details travel as JSON under the
     * "bookingPaymentDetails" extra.
     */
    public static void initiatePaymentProcess(FragmentActivity activity, BookingPaymentDetails details){
        if (CabProduct.isProductOutstation(details.getProductCode()) || CabProduct.isProductHourly(details.getProductCode()) || CabProduct.isProductAirportTransfer(details.getProductCode())) {
            Intent paymentOptionsIntent = new Intent(activity, CabPaymentOptionsActivity.class);
            paymentOptionsIntent.putExtra("bookingPaymentDetails", new Gson().toJson(details));
            activity.startActivityForResult(paymentOptionsIntent, 1013);
        } else if (CabProduct.isProductShuttle(details.getProductCode())) {
            Intent paymentOptionsIntent = new Intent(activity, ShuttlePaymentOptionsActivity.class);
            paymentOptionsIntent.putExtra("bookingPaymentDetails", new Gson().toJson(details));
            activity.startActivityForResult(paymentOptionsIntent, 1014);
        } else if (CabProduct.isSelfDrive(details.getProductCode())) {
            Intent paymentOptionsIntent = new Intent(activity, SelfdrivePaymentOptionsActivity.class);
            paymentOptionsIntent.putExtra("bookingPaymentDetails", new Gson().toJson(details));
            activity.startActivityForResult(paymentOptionsIntent, 1016);
        }
    }

    /**
     * Sets result code 1107 with the orderId extra before finishing, so the activity that started
     * this one for a result receives the order id.
     */
    public static void onOrderConfirmation(FragmentActivity activity,String orderId){
        Intent intent=new Intent();
        intent.putExtra("orderId",orderId);
        activity.setResult(1107,intent);
        activity.finish();
    }

    /**
     * Converts the order into fresh payment details, then takes the loader-showing path that opens
     * payment options even on request failure.
     */
    public static void getPaymentOptions(final FragmentActivity activity, CabOrder order) {

        final BookingPaymentDetails bookingPaymentDetails = new BookingPaymentDetails();
        transformCabOrderToPaymentDetails(order, bookingPaymentDetails);
        getPaymentOptions(activity, bookingPaymentDetails);

    }

    /**
     * The order's vendorAvailableCategory, fare details, price and advance charge are dereferenced
     * directly, so each must be non-null.
     */
    private static void transformCabOrderToPaymentDetails(CabOrder order, BookingPaymentDetails bookingPaymentDetails) {
        bookingPaymentDetails.setProductCode(order.getProductCode());
        bookingPaymentDetails.setBookingId(order.getId());
        bookingPaymentDetails.setExternalId(order.getExternalId());
        bookingPaymentDetails.setEcashRedeemable(getEcash(order));
        bookingPaymentDetails.setPromoCode(order.getPromoCode());
        bookingPaymentDetails.setPromoType(order.getPromoType());
        Price price = order.getVendorAvailableCategory().getFareDetails().getPrice();
        Charge advanceCharge = price.getAdvanceCharge();
        Charge discount = price.getDiscount();
        if (discount != null) {
            // The fare is the advance charge minus the discount. For example, 500 minus 120 gives
            // a total fare of 380 and a promo discount of 120.
            bookingPaymentDetails.setTotalFare((float) (advanceCharge.getValue() - discount.getValue()));
            bookingPaymentDetails.setPromoDiscount(discount.getValue());
        } else {
            bookingPaymentDetails.setTotalFare(advanceCharge.getValue().floatValue());
        }
        // A discount larger than the advance charge is clamped here: 500 minus 600 gives 0, not
        // -100.
        if (bookingPaymentDetails.getTotalFare() < 0) {
            bookingPaymentDetails.setTotalFare(0f);
        }
    }

    /**
     * The activity must be a PassengerCabsActivity or a BaseActivity, because the cast picks which
     * loader to show and hide.
     */
    public static void getPaymentOptions(final FragmentActivity activity, final BookingPaymentDetails bookingPaymentDetails) {
        if (activity instanceof PassengerCabsActivity) {
            ((PassengerCabsActivity) activity).showLoader();
        } else {
            ((BaseActivity) activity).showProgressDialog("Please wait..");
        }
        PaymentInfoListener paymentInfoListener = new PaymentInfoListener() {
            @Override
            public void onGetPaymentInfoServiceSuccessCallback(ResponseContainer responseContainer) {
                if (activity instanceof PassengerCabsActivity) {
                    ((PassengerCabsActivity) activity).hideLoader();
                } else {
                    ((BaseActivity) activity).hideProgressDialog();
                }
                // Any exception from the cast or the caching is swallowed, so storing card and
                // ecash data is best-effort and the payment screen still opens.
                try {
                    PaySwiftPaymentResponseContainer container = (PaySwiftPaymentResponseContainer) responseContainer;
                    if (container.getPayswiftPaymentResponse().getCardsAndECashResponse() != null) {
                        SharedPreferenceForPayment.storeCardsAndECashData(activity, container.getPayswiftPaymentResponse().getCardsAndECashResponse());
                    }
                } catch (Exception e) {
                }

                initiatePaymentProcess(activity, bookingPaymentDetails);
            }

            @Override
            public void onGetPaymentInfoServiceFailureCallback(ResponseContainer responseContainer, RequestCodes requestCode) {
                if (activity instanceof PassengerCabsActivity) {
                    ((PassengerCabsActivity) activity).hideLoader();
                } else {
                    ((BaseActivity) activity).hideProgressDialog();
                }
                // On failure, payment options still open, using the details as they were built.
                initiatePaymentProcess(activity, bookingPaymentDetails);
            }

            @Override
            public Context getContext() {
                return null;
            }
        };
        PaymentInfoPresenter paymentInfoPresenter = new PaymentInfoPresenter(activity, paymentInfoListener);
        // Fare and ecash are sent as text; for example, 380f becomes "380.0". "0" and
        // "mcommonandroid/" are fixed values, and the token comes from the application context
        // rather than the activity.
        paymentInfoPresenter.fetchPaymentInfo(bookingPaymentDetails.getBookingId(), "0",
                bookingPaymentDetails.getProductCode(), bookingPaymentDetails.getExternalId(), SharedPreferenceForLogin.getSSOToken(CabApplication.getAppContext()),
                "mcommonandroid/", AllProductsInfo.CARS.getProductType(), String.valueOf(bookingPaymentDetails.getTotalFare()), String.valueOf(bookingPaymentDetails.getEcashRedeemable()));
    }

    /**
     * Returns 0f when the price has no redeemable ecash, so the CabOrder path never carries a
     * missing ecash value.
     */
    private static Float getEcash(CabOrder order) {
        Charge redeemableEcash = order.getVendorAvailableCategory().getFareDetails().getPrice().getRedeemableEcash();
        if (redeemableEcash == null) {
            return 0f;
        }
        return redeemableEcash.getValue().floatValue();
    }

    /**
     * Payment input goes through getPaymentOptions1, which shows no loader, so the caller must
     * show its own progress.
     */
    public static void getPaymentOptions(final FragmentActivity activity, final Payment payment) {
        final BookingPaymentDetails bookingPaymentDetails = getBookingPaymentDetails(payment);
        getPaymentOptions1(activity, bookingPaymentDetails);

    }

    /**
     * The Payment's total fare is copied as given, with no clamping to zero as in the CabOrder
     * path. payment.getOrder() must be non-null.
     */
    private static BookingPaymentDetails getBookingPaymentDetails(Payment payment) {
        final BookingPaymentDetails bookingPaymentDetails = new BookingPaymentDetails();
        bookingPaymentDetails.setProductCode(payment.getProductCode());
        bookingPaymentDetails.setTotalFare(payment.getTotalFare());
        bookingPaymentDetails.setBookingId(payment.getOrder().getId());
        bookingPaymentDetails.setExternalId(payment.getOrder().getExternal_id());
        bookingPaymentDetails.setEcashRedeemable(payment.getEcashRedeem());
        bookingPaymentDetails.setPromoCode(payment.getPromoCode());
        bookingPaymentDetails.setPromoType(payment.getPromoType());
        return bookingPaymentDetails;
    }


    /**
     * Both callbacks post StopProgressEvent so that whoever showed progress can hide it. Only a
     * successful response opens the payment options screen.
     */
    public static void getPaymentOptions1(final FragmentActivity activity, final BookingPaymentDetails bookingPaymentDetails) {

        PaymentInfoListener paymentInfoListener = new PaymentInfoListener() {
            @Override
            public void onGetPaymentInfoServiceSuccessCallback(ResponseContainer responseContainer) {
                EventBus.getDefault().post(new StopProgressEvent());
                // Here the cast and the caching are not inside a try, so an exception thrown here
                // means initiatePaymentProcess is not reached.
                PaySwiftPaymentResponseContainer container = (PaySwiftPaymentResponseContainer) responseContainer;
                if (container.getPayswiftPaymentResponse().getCardsAndECashResponse() != null) {
                    SharedPreferenceForPayment.storeCardsAndECashData(activity, container.getPayswiftPaymentResponse().getCardsAndECashResponse());
                }
                initiatePaymentProcess(activity, bookingPaymentDetails);
            }

            @Override
            public void onGetPaymentInfoServiceFailureCallback(ResponseContainer responseContainer, RequestCodes requestCode) {
                // On failure, only progress stops and no payment screen is opened.
                EventBus.getDefault().post(new StopProgressEvent());
            }

            @Override
            public Context getContext() {
                return null;
            }
        };
        PaymentInfoPresenter paymentInfoPresenter = new PaymentInfoPresenter(activity, paymentInfoListener);
        paymentInfoPresenter.fetchPaymentInfo(bookingPaymentDetails.getBookingId(), "0",
                bookingPaymentDetails.getProductCode(), bookingPaymentDetails.getExternalId(), SharedPreferenceForLogin.getSSOToken(CabApplication.getAppContext()),
                "mcommonandroid/", AllProductsInfo.CARS.getProductType(), String.valueOf(bookingPaymentDetails.getTotalFare()), String.valueOf(bookingPaymentDetails.getEcashRedeemable()));

    }

}
