/*
 * Resends booking details by email. resendBookingDetails builds the request from passenger name,
 * booking ID and address, and the reply is reported to an EmailResendListener. isValidEmail lets
 * the caller check the address before sending. Values given to setBookingDetails are kept in
 * fields, but the send method uses only its own arguments.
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
import booking.EmailResendListener;

public class ResendEmailPresenter extends BaseNpsCallback implements BookingResendView {
    private Context context;
    private String bookingId;
    private String passengerName;
    private EmailResendListener listener;

    public ResendEmailPresenter(Context context, EmailResendListener listener) {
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
            listener.onEmailResendResult(true);
        }
    }

    public void resendBookingDetails(String passengerName, String bookingId, String emailId) {
        // Passes true in the flag slot where the SMS path passes false. The context must be a
        // FragmentActivity or the cast throws.
        YatraService.resendBookingDetailsServiceCall(RequestBuilder.buildResendBookedTicketEmailRequest(passengerName, bookingId, emailId), RequestCodes.REQUEST_CODE_BASE_ONE, (FragmentActivity) context, ResendEmailPresenter.this, true, ClientInfo.getClientKey());
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCode) {

    }

    public boolean isValidEmail(String email) {
        return ValidationUtils.validateEmailID(email);
    }
}
