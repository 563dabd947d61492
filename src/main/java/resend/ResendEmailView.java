package resend;

import booking.EmailResendListener;

/**
 * A screen that resends a ticket by e-mail: the presenter's result arrives as onEmailSent.
 */
public interface ResendEmailView extends EmailResendListener {

    void onEmailSent(boolean status);

    void onEmailStatusUpdate(boolean status);

    @Override
    default void onEmailResendResult(boolean sent) {
        onEmailSent(sent);
    }
}
