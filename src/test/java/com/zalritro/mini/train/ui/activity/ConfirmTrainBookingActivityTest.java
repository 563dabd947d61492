package com.zalritro.mini.train.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalritro.mini.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Train confirmation after payment: a payment the train server has no booking for gets no ticket. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTrainBookingActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void aPaymentTheServerHasNoBookingForShowsTheFailureAndNoTicket() {
        Context app = RuntimeEnvironment.getApplication();
        // as the payment screen opens it when the gateway comes back paid
        Intent paid = new Intent(app, ConfirmTrainBookingActivity.class)
                .putExtra("payment_return_data", "ttid=TT4711&payStatus=true")
                .putExtra("payment_status", true)
                .putExtra("product_type", "trains");
        ConfirmTrainBookingActivity confirmation = Robolectric.buildActivity(ConfirmTrainBookingActivity.class, paid).setup().get();

        String failure = confirmation.getString(R.string.err_confirm_booking_failure_response);
        assertTrue(MainLooper.runUntil(() -> failure.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // no ticket is shown and no other screen opens: the loader is gone, the ticket area stays empty
        assertEquals(View.GONE, confirmation.findViewById(R.id.loader_container).getVisibility());
        assertEquals("", ((TextView) confirmation.findViewById(R.id.tv_pnr_num)).getText().toString());
        assertNull(shadowOf(confirmation).getNextStartedActivity());
    }
}
