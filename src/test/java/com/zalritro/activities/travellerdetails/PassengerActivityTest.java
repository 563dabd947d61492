/*
 * Fills in traveller details for an activity booking that ActivitiesFixture has taken through
 * review, against a server started for each test. With a PAN typed in, moving on must send
 * updatePaxDetails.htm. It must then open the payment screen with a fare breakup whose last
 * "Total" entry matches the review's amount and the stored promo price. A first name containing a
 * digit must get an error on its field, with no request sent and no screen started.
 */
package com.zalritro.activities.travellerdetails;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.R;
import com.zalritro.activities.activity.PaymentOptionsActivity;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.customviews.MaterialInputText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Traveller details of a reviewed activity booking: the lead traveller (filled from the signed-in
 * user) goes to the server with the booking, and the payment screen opens with the fare breakup
 * the server answers; a name with digits is marked on its field and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerActivityTest {

    /**
     * Fresh for each test, so its call log shows only that test's requests.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ActivitiesFixture.start(app);
    }

    @After
    public void tearDown() {
        AppServerSetting.stop(app, server);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void travellerDetailsGoToPaymentWithTheServersFareBreakup() {
        PassengerActivity passengers = ActivitiesFixture.travellers(app, ActivitiesFixture.reviewed(app, "ACT-DEL-FOOD", 2));
        // The default of 0 means a missing "amount" extra fails the check below.
        float reviewTotal = passengers.getIntent().getFloatExtra("amount", 0);
        assertTrue(reviewTotal > 0);
        assertEquals("\u20B92,520", ActivitiesFixture.total(passengers)); // two adults at 1,200, 5% tax: one rupee sign

        // An Indian traveller gives a PAN.
        Seen.type(((MaterialInputText) passengers.findViewById(R.id.pan_card_number_tv)).getTextInputLayout().getEditText(), "ABCDE1234F");
        // Returns the intent of the screen started after the server has answered.
        Intent payment = ActivitiesFixture.proceedToPayment(app, passengers);

        assertEquals(PaymentOptionsActivity.class.getName(), payment.getComponent().getClassName());
        List<FareBreakup> fare = (List<FareBreakup>) payment.getSerializableExtra("FARE_BREAKUP_DATA");
        // The total is expected as the last entry of the breakup.
        FareBreakup total = fare.get(fare.size() - 1);
        assertEquals("Total", total.getDescription());
        // A tolerance of 0.5 allows for rounding between the review's float amount and the
        // server's figure.
        assertEquals(reviewTotal, total.getAmount(), 0.5f);
        // The stored promo price must match the review's total, so the payment screen reads the
        // same amount.
        assertEquals(reviewTotal, SharedPreferenceForPayment.getActivitiesPriceWithPromoCode(app), 0.5f);
        assertTrue(server.calls().stream().anyMatch(call -> call.contains("updatePaxDetails.htm")));
    }

    @Test
    public void nameWithDigitsIsMarkedAndNothingIsSent() {
        PassengerActivity passengers = ActivitiesFixture.travellers(app, ActivitiesFixture.reviewed(app, "ACT-DEL-FOOD", 1));
        MaterialInputText firstName = passengers.findViewById(R.id.edit_first_name_in_act_pass_list);
        // "Asha2": a single digit is enough to be refused.
        Seen.type(firstName.getTextInputLayout().getEditText(), "Asha2");

        Seen.tap(passengers, R.id.proceed_button);
        // Idling the main looper runs whatever the tap posted before the error is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected message includes its trailing space, so the match is exact.
        assertEquals("First name should not contain numbers or special characters ",
                String.valueOf(firstName.getTextInputLayout().getError()));
        // No updatePaxDetails.htm request may appear once the name has been refused.
        assertFalse(server.calls().stream().anyMatch(call -> call.contains("updatePaxDetails.htm")));
        // A null intent means the payment screen was never started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
