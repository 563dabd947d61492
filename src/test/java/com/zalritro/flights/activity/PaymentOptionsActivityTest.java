package com.zalritro.flights.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import standin.MainLooper;
import standin.StandInServer;

/**
 * The flight booking's payment screen as the passenger screen opens it (no extras, the review's
 * stored data): paying in full with eCash books through the payment server and opens the flight
 * ticket confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until YatraApplication is in the build
public class PaymentOptionsActivityTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private PaymentOptionsActivity open() {
        ActivityController<PaymentOptionsActivity> controller = Robolectric.buildActivity(PaymentOptionsActivity.class,
                new Intent(app, PaymentOptionsActivity.class)).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void fareCoveredByEcashIsBookedAndOpensTicketConfirmation() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9001", 12000, PaymentFixture.USER);
        PaymentOptionsActivity screen = open();

        BottomBarView bar = screen.findViewById(R.id.bottombar_view);
        assertTrue("eCash covers the fare, so the bar books", bar.isBookNowFlow());
        bar.getProceedToPayBtn().performClick();

        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zalritro.flights.activity.TicketConfirmedActivity", confirmation.getComponent().getClassName());
        HashMap<?, ?> payment = (HashMap<?, ?>) confirmation.getSerializableExtra("hash_map_data_key");
        assertNotNull(payment);
        assertEquals("true", payment.get("suc"));
        assertEquals("SP9001", payment.get("super_pnr"));
        assertEquals("12000", payment.get("ecashRedeemed"));
        assertTrue(screen.isFinishing());
    }
}
