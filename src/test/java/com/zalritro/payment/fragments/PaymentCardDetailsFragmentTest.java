/*
 * Two tests: one fills the card form on the payment options screen and presses Pay three times,
 * each time with exactly one field wrong, and checks that field's error; the other calls
 * PaymentUpiFragment.isValidUpiId directly. Each bad value is corrected before the next is
 * introduced, so every error can only come from the field under test.
 */
package com.zalritro.payment.fragments;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.zalritro.flights.activity.PaymentOptionsActivity;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.R;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.customviews.MaterialBoxInputText;
import com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The card entry of a user with no eCash: the pay button asks for the whole fare; the checks on
 * Pay, in their order: a number that fails the Luhn check, an expiry in the past, a CVV shorter
 * than the card rule's; each shows its error on its field and nothing is sent. Also the UPI id
 * rule the UPI page checks before a collect request.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCardDetailsFragmentTest {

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
    public void wrongNumberExpiryAndCvvAreRefusedOneAfterTheOther() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9101", 12000, "meera.iyer@example.com");
        PaymentOptionsActivity screen = Robolectric.buildActivity(PaymentOptionsActivity.class,
                new Intent(app, PaymentOptionsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout options = screen.findViewById(R.id.payment_options_linearlayout);
        // The first options row is taken to be card entry; the fragment is then reached through
        // PaymentCardDetailsFragment.getInstance, not through the fragment manager.
        Seen.tap(options.getChildAt(0), R.id.payment_options_item_relativelayout);
        shadowOf(Looper.getMainLooper()).idle();

        View card = PaymentCardDetailsFragment.getInstance().getView();
        MaterialBoxInputText number = card.findViewById(R.id.card_details_number_edittext);
        NoChangingBackgroundTextInputLayout expiry = card.findViewById(R.id.card_details_expirydate_edittext);
        NoChangingBackgroundTextInputLayout cvv = card.findViewById(R.id.card_details_cvv_edittext);
        View pay = ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn();
        // Filled once, so the holder's name stays set through all three presses.
        Seen.type(((MaterialBoxInputText) card.findViewById(R.id.card_details_name_edittext)).getTextInputLayout().getEditText(), "Meera Iyer");

        // no eCash to redeem: the pay button (shown 700 ms after the option) asks for the whole fare
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals("Pay \u20b912,000", Seen.text(pay));

        // The expiry and CVV here are the ones that pass later, so the number is the only field
        // this press can fault.
        Seen.type(number.getTextInputLayout().getEditText(), "4111111111111112");
        Seen.type(expiry.getEditText(), "1230");
        Seen.type(cvv.getEditText(), "123");
        Seen.tap(pay);
        assertEquals(screen.getString(R.string.card_number_validation_message), String.valueOf(number.getTextInputLayout().getError()));

        Seen.type(number.getTextInputLayout().getEditText(), "4111111111111111");
        // The number is now the valid one and the CVV typed before is kept, which leaves the past
        // expiry as the only fault.
        Seen.type(expiry.getEditText(), "0120");
        Seen.tap(pay);
        assertEquals(screen.getString(R.string.card_expirydate_validation_error_message), String.valueOf(expiry.getError()));

        Seen.type(expiry.getEditText(), "1230");
        // The expiry goes back to the value that passed; a two-digit CVV is now the only fault.
        Seen.type(cvv.getEditText(), "12");
        Seen.tap(pay);
        assertEquals(screen.getString(R.string.cvv_validation_error_message), String.valueOf(cvv.getError()));

        // Runs any work the last tap left queued before checking that nothing was started for
        // result and that the screen is not finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void upiIdIsAnIdAtAKnownStyleHandleOrATenDigitMobileNumber() {
        // A static check that needs no screen: a handle after the id and a bare ten-digit number
        // pass; an empty handle, a one-letter id, five digits and a handle holding a digit all
        // fail.
        assertTrue(PaymentUpiFragment.isValidUpiId("meera.iyer@okicici"));
        assertTrue(PaymentUpiFragment.isValidUpiId("9800000003"));
        assertFalse(PaymentUpiFragment.isValidUpiId("meera.iyer@"));
        assertFalse(PaymentUpiFragment.isValidUpiId("m@okicici"));
        assertFalse(PaymentUpiFragment.isValidUpiId("98000"));
        assertFalse(PaymentUpiFragment.isValidUpiId("meera@ok1"));
    }
}
