/*
 * A single Robolectric test opens the SME approval confirmation with an intent that has no extras.
 * It taps My bookings and checks that the next started activity is the home screen, named by class
 * string and carrying a "mybookings" extra.
 */
package com.zalritro.appcommons.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalritro.Seen;
import com.zalritro.appcommons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The confirmation after an SME approval request (the flight add-ons screen opens it with no extras): its way on to My bookings. */
@RunWith(RobolectricTestRunner.class)
public class SmeApprovalConfirmationActivityTest {

    @Test
    public void myBookingsOpensHomeOnTheBookings() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SmeApprovalConfirmationActivity.class);
        SmeApprovalConfirmationActivity screen = Robolectric.buildActivity(SmeApprovalConfirmationActivity.class, start).setup().get();

        Seen.text(screen, R.id.txt_message);
        Seen.tap(screen, R.id.txt_my_bookings);
        Intent home = shadowOf(screen).getNextStartedActivity();
        // The home activity is compared by its class name string, not by a class reference.
        assertEquals("com.zalritro.base.activity.HomeActivity", home.getComponent().getClassName());
        // The home screen reads isFromDeeplinking to open on its bookings.
        assertEquals("mybookings", home.getStringExtra("isFromDeeplinking"));
    }
}
