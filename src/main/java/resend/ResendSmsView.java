package resend;

import booking.SmsResendListener;

/**
 * A screen that resends a ticket by SMS: the presenter's result arrives as onSmsSent.
 */
public interface ResendSmsView extends SmsResendListener {

    void onSmsSent(boolean status);

    void onSmsStatusUpdate(boolean status);

    @Override
    default void onSmsResendResult(boolean sent) {
        onSmsSent(sent);
    }
}
