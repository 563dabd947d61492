/*
 * Builds a map of analytics keys describing a finished hotel booking. It draws on the confirm
 * response, the booking request and hotel review data stored in shared preferences, and several
 * preference-backed user and payment flags. The builder reads the stored request and review first,
 * then fills event flags, location, fare, guest, payment, user and hotel detail keys in order.
 * Midway it calls sendLifeTimeincreaseValue, which reports the confirmed total price to a
 * lifetime-value tracker. If filling throws, the keys added so far are kept and a fallback adds
 * the booking reference and status label.
 */
package com.zalritro.hotels.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalritro.appcommons.domains.ConfirmHotelTicketResponse;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;

import app.logging.DebugLog;
import app.hotels.timeslot.StayTimeManager;

public class HotelOmnitureDataBuilder {
    /**
     * Status "confirmed" and "unconfirmed" map to their own labels and anything else to "failed".
     * isPayathotel picks the event flag, the payment mode text and whether the held amount is
     * recorded. A null status throws inside both the main block and the fallback, so the map comes
     * back with only the keys gathered before the status check.
     */
    public static HashMap<String, String> addCustomEventsForTicketConfirm(String status, boolean isPayathotel, ConfirmHotelTicketResponse confirmHotelTicketResponse, Context context) {

        HashMap<String, String> hashMap = new HashMap<>();
        // The outer guard exists because the fallback catch can itself throw, for example on a
        // null status, and the method must still return the map.
        try {
            try {
                // Both objects come from shared preferences. If the booking request is null, the
                // first dereference jumps to the fallback, leaving only the event flag plus the
                // fallback keys.
                HotelBookingRequestObject bookingRequestTemp = SharedPreferenceUtils.getHotelBookingRequest(context);
                HotelDetailResponseContainer hotelSelectedForBook = HotelSharedPreferenceUtils.getHotelReviewData(context);
                // These two values are joined later with the stored payment mode. A pay-at-hotel
                // quick-book booking yields "pay at hotel|" + stored mode + "|Yes", and a plain
                // one yields "full|" + stored mode + "|No".
                String preValue = "No";
                String paymode = "full";
                // Exactly one of the two event flags is set per call.
                if (isPayathotel) {
                    hashMap.put("adobe.event.hpayathotel", "1");
                } else {
                    hashMap.put("adobe.event.hbookconfirmation", "1");
                }

                // The city is written again with the same source value near the end of the block.
                hashMap.put("adobe.hpayment.city", (bookingRequestTemp.getLocationInfo() != null) ? (bookingRequestTemp.getLocationInfo().getCityName()) : (""));
                if (confirmHotelTicketResponse != null && confirmHotelTicketResponse.getHotelReview() != null) {
                    // When the full address is empty, the location falls back to locality and city
                    // joined by a comma, e.g. "Baga" and "Goa" give "Baga, Goa". The key is later
                    // replaced by the hotel details' full address.
                    hashMap.put("adobe.hpayment.loc", (!TextUtils.isEmpty(confirmHotelTicketResponse.getHotelReview().getAddress().getFullAddress())) ? (confirmHotelTicketResponse.getHotelReview().getAddress().getFullAddress()) : (confirmHotelTicketResponse.getHotelReview().getAddress().getLocality() + ", " + confirmHotelTicketResponse.getHotelReview().getAddress().getCity()));
                    hashMap.put("adobe.hpayment.totamt", confirmHotelTicketResponse.getHotelReview().getTotalHotelPrice());
                    hashMap.put("adobe.hpayment.taxamount", HotelOmnitureHelper.getTaxInfo(confirmHotelTicketResponse.getHotelReview().getFareDetails().getTaxBreakup()));
                    // The products value starts with a semicolon and has three fields, e.g. ";" +
                    // formatted id + ";" + pax count + ";5400" for a total price of "5400".
                    hashMap.put("&&products", (";"+HotelOmnitureHelper.formatHotelId(hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getHotelId()) + ";" + HotelOmnitureHelper.gethPaxCount(bookingRequestTemp.getRoomsCount(), hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getNoOfNights()) + ";" + confirmHotelTicketResponse.getHotelReview().getTotalHotelPrice()));
                }

                if (hotelSelectedForBook != null && hotelSelectedForBook.getHotelDetailsResponse() != null && hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails() != null) {
                    hashMap.put("adobe.hpayment.name", String.valueOf(hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getHotelName()));
                    hashMap.put("adobe.hpayment.nights", String.valueOf(hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getNoOfNights()));
                    hashMap.put("adobe.hpayment.hotelid", HotelOmnitureHelper.formatHotelId(hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getHotelId()));
                    hashMap.put("adobe.hpayment.roomcount", String.valueOf(hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getRoomsCount()));
                    hashMap.put("adobe.hpayment.hpaxcount", HotelOmnitureHelper.gethPaxCount(bookingRequestTemp.getRoomsCount(), hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getNoOfNights()));
                }
                // The rooms, adults, children and total guest values are all taken from the stored
                // booking request, not the response.
                hashMap.put("adobe.hpayment.rooms", String.valueOf(bookingRequestTemp.getRoomsCount()));
                hashMap.put("adobe.hpayment.adults", HotelOmnitureHelper.getAdultCount(bookingRequestTemp));
                hashMap.put("adobe.hpayment.child", HotelOmnitureHelper.getChildCount(bookingRequestTemp));
                hashMap.put("adobe.hpayment.totalguest", HotelOmnitureHelper.getTotalGuest(bookingRequestTemp));
                // Both dates are converted to epoch milliseconds before formatting. The "rcout"
                // key receives the check-in date.
                hashMap.put("adobe.hpayment.rcout", CommonUtils.getDateFormat(bookingRequestTemp.getCheckInDate().getTime()));
                hashMap.put("adobe.hpayment.cout", CommonUtils.getDateFormat(bookingRequestTemp.getCheckOutDate().getTime()));
                hashMap.put("adobe.hpayment.rateplan", HotelSharedPreferenceUtils.getHotelRatePlanId(context));
                // The room type combines the stored description and room type id with a pipe, e.g.
                // "Deluxe|" + id.
                hashMap.put("adobe.hpayment.roomtype", HotelSharedPreferenceUtils.getRoomTypeDesc(context) + "|" + HotelSharedPreferenceUtils.getHotelRoomTypeId(context));
                hashMap.put("adobe.hpayment.concharge", HotelOmnitureHelper.getConvenienceFee(confirmHotelTicketResponse.getHotelReview().getFareBreakup()));
                // The USD total is always sent as an empty string.
                hashMap.put("adobe.hpayment.totamtusd", "");
                hashMap.put("adobe.hpayment.promodis", HotelSharedPreferenceUtils.getFareDetail("com.zalritro.toolkit.promo_disc", context));
                // A non-empty stored promo code marks the discount type "promo", otherwise "na".
                // The same test later chooses between the code itself and "na".
                if (TextUtils.isEmpty(HotelSharedPreferenceUtils.getPromoCode(context))) {
                    hashMap.put("adobe.hpayment.distype", "na");
                } else {
                    hashMap.put("adobe.hpayment.distype", "promo");
                }
                // The response's booking reference wins. The stored super PNR is used only when
                // that reference is empty or null.
                if (!TextUtils.isEmpty(confirmHotelTicketResponse.getBookingReferenceNo())) {
                    hashMap.put("adobe.hpayment.bookrefnumber", confirmHotelTicketResponse.getBookingReferenceNo());
                } else {
                    String bookRefNo = SharedPreferenceUtils.getHotelSuperPNR(context);
                    hashMap.put("adobe.hpayment.bookrefnumber", bookRefNo);
                }

                if (status.equals("confirmed")) {
                    hashMap.put("adobe.hpayment.status", "Booking success");
                } else if (status.equals("unconfirmed")) {
                    hashMap.put("adobe.hpayment.status", "Booking unconfirmed");
                } else {
                    hashMap.put("adobe.hpayment.status", "failed");
                }
                // Quick-book mode both raises its own event flag and flips the "Yes/No" segment of
                // the payment method string.
                if (PaymentMode.QUICK_BOOK.equals(SharedPreferenceForPayment.getPaymentMode(context))) {
                    hashMap.put("adobe.hevent.quickpay", "1");
                    preValue = "Yes";
                }
                // The held total is recorded only for pay-at-hotel bookings with hotel details
                // available.
                if (isPayathotel) {
                    paymode = "pay at hotel";
                    if (hotelSelectedForBook != null && hotelSelectedForBook.getHotelDetailsResponse() != null && hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails() != null) {
                        HotelDetails hotelDetails = hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails();
                        hashMap.put("adobe.hpayment.totamthold", hotelDetails.getTotalPrice());
                    }
                }
                hashMap.put("adobe.hpayment.paymethod", paymode + "|" + SharedPreferenceForPayment.getPaymentMode(context) + "|" + preValue);
                hashMap.put("adobe.hpayment.currency", "INR");
                hashMap.put("adobe.hpayment.ecash", HotelSharedPreferenceUtils.getFareDetail("com.zalritro.toolkit.pref_ecash_key", context));
                hashMap.put("adobe.hpayment.promocode", TextUtils.isEmpty(HotelSharedPreferenceUtils.getPromoCode(context)) ? ("na") : (HotelSharedPreferenceUtils.getPromoCode(context)));
                hashMap.put("adobe.hpayment.discounts", HotelSharedPreferenceUtils.getFareDetail("com.zalritro.toolkit.pref_total_disc", context));
                // When the static session flag is on, the vendor id is the stored meta key,
                // otherwise the literal "b2c".
                hashMap.put("adobe.review.vendorid", YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS ? (HotelSharedPreferenceUtils.getMetaCiKey(context)) : ("b2c"));
                // Supplier code "TG" in any case gives "DomHotel". Any other code, including null,
                // gives "IntHotel".
                hashMap.put("adobe.hdp.supldet", !"TG".equalsIgnoreCase(bookingRequestTemp.getLocationInfo().getSupplierCode()) ? ("IntHotel") : ("DomHotel"));
                // A current user whose id equals "guest" (case-insensitive) gets the guest
                // encrypted contact values. Every other user gets the encrypted values stored for
                // analytics.
                if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")) {
                    hashMap.put("adobe.hpayment.email", CommonUtils.getGuestencryptedEmaildId());
                    hashMap.put("adobe.hpayment.number", CommonUtils.getGuestencryptedPhoneNumber());
                } else {
                    hashMap.put("adobe.hpayment.email", SharedPreferenceForAnalytics.getEmaildIdEncrypted(context));
                    hashMap.put("adobe.hpayment.number", SharedPreferenceForAnalytics.getPhoneNoEncrypted(context));
                }
                // Lifetime value is reported here as a side effect, before the remaining keys. It
                // runs only if no earlier step threw, and its own failures are swallowed inside
                // it.
                sendLifeTimeincreaseValue(status, confirmHotelTicketResponse, context);
                // Two independent first/repeat pairs are set, one app-wide and one per product.
                // Only a stored "no" (case-insensitive) counts as a first booking.
                if (SharedPreferenceForAnalytics.getClientExistInYatra(context).equalsIgnoreCase("no")) {
                    hashMap.put("adobe.event.yatrafirstbooking", "1");
                } else {
                    hashMap.put("adobe.event.yatrarepeatbooking", "1");
                }

                if (SharedPreferenceForAnalytics.getClientExistInProduct(context).equalsIgnoreCase("no")) {
                    hashMap.put("adobe.event.ffirstbooking", "1");
                } else {
                    hashMap.put("adobe.event.frepeatbooking", "1");
                }
                if (hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().isYatraSmart()) {
                    hashMap.put("adobe.event.smartselected", "1");
                }
                // The flag depends only on the shared StayTimeManager instance reporting ready,
                // not on this booking's data.
                if (StayTimeManager.getInstance().isReady()) {
                    hashMap.put("adobe.event.ppusrpselected", "1");
                }

                // These hotel detail values are copied as returned, without formatting.
                hashMap.put("adobe.hdp.viewcount", hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getsM());
                hashMap.put("adobe.hdp.lastbooked", hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getlBM());
                hashMap.put("adobe.hdp.bookingtime", hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getbM());
                hashMap.put("adobe.hdp.savedpercent", hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getHotelDeal());
                // Days remaining are computed from the check-in time in milliseconds.
                hashMap.put("adobe.hpayment.dtci", HotelCommonUtils.getNoOfDaysRemaining(bookingRequestTemp.getCheckInDate().getTime()));
                // These three writes replace the city, location and name set earlier. The location
                // now always becomes the hotel details' full address, even when it is empty.
                hashMap.put("adobe.hpayment.city", bookingRequestTemp.getLocationInfo().getCityName());
                hashMap.put("adobe.hpayment.loc", hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getAddress().getFullAddress());
                hashMap.put("adobe.hpayment.name", hotelSelectedForBook.getHotelDetailsResponse().getHotelDetails().getHotelName());
                hashMap.put("adobe.hdp.roomtypeonly", HotelSharedPreferenceUtils.getRoomTypeDesc(context));

            } catch (Exception exception) {
                DebugLog.error(exception.getMessage());
                String bookRefNo = SharedPreferenceUtils.getHotelSuperPNR(context);
                hashMap.put("adobe.hpayment.bookrefnumber", bookRefNo);
                if (status.equals("confirmed")) {
                    hashMap.put("adobe.hpayment.status", "Booking success");
                } else if (status.equals("unconfirmed")) {
                    hashMap.put("adobe.hpayment.status", "Booking unconfirmed");
                } else {
                    hashMap.put("adobe.hpayment.status", "failed");
                }
            }
        } catch (Throwable ignored) {
            // whatever was collected so far is still returned
        }
        return hashMap;
    }

    /**
     * The tracker is called only for status "confirmed". The total price goes through
     * Integer.parseInt, so "5400" sends 5400 under the map key, while "5400.50" or null throws.
     * That exception is logged and nothing is sent.
     */
    public static void sendLifeTimeincreaseValue(String status, ConfirmHotelTicketResponse confirmHotelTicketResponse, Context mContext) {
        try {
            HashMap<String, Object> data = new HashMap<>();

            if (status.equals("confirmed")) {
                int value = Integer.parseInt(confirmHotelTicketResponse.getHotelReview().getTotalHotelPrice());
                data.put("omnitureTrackLifeTimevalueIncreaseMapKey", value);
                CommonUtils.trackLifeTimeValueIncrease(data, mContext);
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }
}
