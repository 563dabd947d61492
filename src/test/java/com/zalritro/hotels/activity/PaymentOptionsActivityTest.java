package com.zalritro.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.R;
import com.zalritro.payment.customviews.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import standin.MainLooper;
import standin.StandInServer;

/**
 * The hotel booking's payment screen as the guest screen opens it (not paying at the hotel): the
 * hotel price from the final review, paid with eCash, opens the hotel ticket confirmation told the
 * property type and that the guest does not pay at the hotel.
 */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void hotelPaidWithEcashOpensTheHotelConfirmation() throws Exception {
        PaymentFixture.reviewedHotel(app, server, "SPH7001", 6400, PaymentFixture.USER);
        Intent intent = new Intent(app, PaymentOptionsActivity.class);
        intent.putExtra("isPayAtHotelSelected", false);
        intent.putExtra("guaranteeType", "");
        PaymentOptionsActivity screen = Robolectric.buildActivity(PaymentOptionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn().performClick();

        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zalritro.hotels.activity.TicketConfirmedActivity", confirmation.getComponent().getClassName());
        assertEquals("Hotels", confirmation.getStringExtra("propertyType_key"));
        assertFalse(confirmation.getBooleanExtra("isPayAtHotelSelected", true));
        HashMap<?, ?> payment = (HashMap<?, ?>) confirmation.getSerializableExtra("hash_map_data_key");
        assertEquals("SPH7001", payment.get("super_pnr"));
        assertEquals("6400", payment.get("ecashRedeemed"));
    }
}
