/*
 * Tells the user to log in on the phone. Tapping the icon shows an overlay message, asks the phone
 * over the Google API client to open its login screen, and closes this screen. The screen also
 * closes itself when the phone reports a login, or when any WearMessageEvent reaches onEvent.
 */
package com.zalritro.base.activity;

import android.os.Bundle;
import android.view.View;

import com.zalritro.base.R;
import com.zalritro.base.models.WearMessageEvent;
import com.zalritro.base.sync.WearSync;
import com.zalritro.base.utils.Utils;

public class ActivityUserNotLoggedIn extends ActivityBase implements View.OnClickListener {

    private View ivOpenInPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_not_logged_in);
        ivOpenInPhone = findViewById(R.id.iv_open_in_phone);
        ivOpenInPhone.setOnClickListener(this);
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_open_in_phone) {
            Utils.showConfirmationOverLayMessage(this, "Opening in phone....");
            WearSync.requestOpenLoginInPhone(mGoogleApiClient);
            finish();
        }
    }

    @Override
    public void onUserLoggedInorOut(boolean response) {
        // Only a true answer closes the screen; a false answer leaves the prompt showing.
        if (response) {
            finish();
        }
    }

    public void onEvent(WearMessageEvent wearMessageEvent) {
        // Skips a second finish call when the screen is already closing.
        if (!this.isFinishing()) {
            finish();
        }
    }
}
