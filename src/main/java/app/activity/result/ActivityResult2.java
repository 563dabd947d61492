package app.activity.result;

import android.content.Intent;

/**
 * An activity result handed on over EventBus: screens post it from onActivityResult (for example
 * after the login screen returns), and subscribers such as the home, bookings and e-cash screens
 * react to it. getIntent gives the result's data intent, which may be null.
 */
public class ActivityResult2 {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public ActivityResult2(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Intent getIntent() {
        return data;
    }
}
