package booking;

/** Told whether the booking's details were sent by e-mail. */
public interface EmailResendListener {

    void onEmailResendResult(boolean sent);
}
