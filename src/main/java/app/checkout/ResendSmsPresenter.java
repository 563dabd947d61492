/*
 * Resends booking details by SMS. resendBookingDetailsBySms builds the request from phone number,
 * booking ID, country code and passenger name, and the reply is reported to an SmsResendListener.
 * isValidMobileNumber picks a validator by country code so the caller can check the number first.
 * Values given to setBookingDetails are kept in fields, but the send method uses only its own
 * arguments.
 */
package app.checkout;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.utilities.utils.ValidationUtils;

import appconfig.ClientInfo;
import booking.BookingResendView;
import booking.SmsResendListener;

public class ResendSmsPresenter extends BaseNpsCallback implements BookingResendView {
    private Context context;
    private String bookingId;
    private String passengerName;
    private SmsResendListener listener;

    public ResendSmsPresenter(Context context, SmsResendListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setBookingDetails(String id, String name) {
        bookingId = id;
        passengerName = name;
    }

    @Override
    public void handleSuccessResponse(final ResponseContainer responseObj, final RequestCodes requestCode) {

        // Only a result code of 200 notifies the listener, and always with true; other codes
        // produce no callback.
        if (responseObj.getResCode() == 200) {
            listener.onSmsResendResult(true);
        }
    }

    public boolean isValidMobileNumber(String phoneNumber, String countryCode) {

        // Only an exact "+91" uses validateIndianMobileNo. "91", "+44" or null all fall through to
        // validateNonIndianMobileNo.
        if ("+91".equals(countryCode)) {
            return ValidationUtils.validateIndianMobileNo(phoneNumber);
        } else {
            return ValidationUtils.validateNonIndianMobileNo(phoneNumber);
        }
    }

    public void resendBookingDetailsBySms(String phoneNumber, String bookingId, String countryCode, String passengerName) {
        // Passes false in the flag slot where the email path passes true. The context must be a
        // FragmentActivity or the cast throws.
        YatraService.resendBookingDetailsServiceCall(RequestBuilder.buildResendBookedTicketSmsRequest(phoneNumber, bookingId, countryCode, passengerName), RequestCodes.REQUEST_CODE_BASE_ONE, (FragmentActivity) context, ResendSmsPresenter.this, false, ClientInfo.getClientKey());
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCode) {

    }
}
