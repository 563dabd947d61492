package booking;

/** Told whether the booking's details were sent by SMS. */
public interface SmsResendListener {

    void onSmsResendResult(boolean sent);
}
