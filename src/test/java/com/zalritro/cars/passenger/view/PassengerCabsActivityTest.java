/*
 * Robolectric tests start the traveller-details activity from an intent shaped like the one the
 * review screen sends, then inspect the views it shows and the requests the server recorded.
 * Before each test a server is started for the application, the RFS flag is set and a user signs
 * in. After each test the flag is cleared and the server stopped. The first test enters a
 * two-letter first name and taps proceed. The second checks the total price shown for a promo
 * alongside an advance charge.
 */
package com.zalritro.cars.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalritro.Seen;
import com.zalritro.appcommons.passenger.utility.PassengerRowViewHolder;
import com.zalritro.appcommons.utils.YatraCommonUtils;
import com.zalritro.cars.R;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.utilities.utils.TextFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Traveller details of a reviewed cab (CabsPaxPresenter's rule): a first name shorter than three
 * letters is refused on the screen and no order goes to the cab server.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerCabsActivityTest {

    /**
     * Kept so the tests can read its recorded calls and stopServer can stop it.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // an RFS build, whose cab code takes the server setting
        YatraCommonUtils.isRfsBuild = true;
        PaymentFixture.signIn(app, PaymentFixture.USER);
    }

    @After
    public void stopServer() {
        // isRfsBuild is static, so it is reset here to keep later tests from seeing true.
        YatraCommonUtils.isRfsBuild = false;
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    /**
     * Appends, depth-first in child order, the text of every TextView under view to the caller's
     * list.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void aFirstNameShorterThanThreeLettersIsRefusedAndNoOrderIsSent() {
        // what the review hands on (RentalReviewBookingViewModel.bookClicked)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerCabsActivity.class)
                .putExtra("cabOrder", "{\"travel_type\":\"outstation\",\"searchId\":\"S1\"}")
                .putExtra("promoDetails", "null")
                .putExtra("gstDetails", "null");
        PassengerCabsActivity details = Robolectric.buildActivity(PassengerCabsActivity.class, intent).setup().get();
        // The first child of layout_pax is the first traveller row, wrapped so its inputs can be
        // reached.
        PassengerRowViewHolder traveller = new PassengerRowViewHolder(((ViewGroup) details.findViewById(R.id.layout_pax)).getChildAt(0));
        // Picking a title leaves the first name as the only invalid field.
        Seen.tap(traveller.getTitleSelector().getChildAt(0));
        // Two letters, one short of the three-letter minimum.
        Seen.type(traveller.getFirstNameInput().getAutoCompleteTextView(), "Al");
        Seen.type(traveller.getLastNameInput().getAutoCompleteTextView(), "Rao");
        Seen.tap(details, R.id.proceed_button);
        // The condition never becomes true, so the looper runs to its limit of 200 and lets posted
        // work happen before the absence checks.
        MainLooper.runUntil(() -> false, 200);

        List<String> shown = new ArrayList<>();
        texts(details.getWindow().getDecorView(), shown);
        // The collected texts serve as the failure message.
        assertTrue(shown.toString(), shown.contains(details.getString(R.string.cabs_traveller_first_name_error)));
        assertFalse(server.calls().toString().contains("/cabs/v1/orders"));
        // No next screen is opened either.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aPromoWithoutADiscountOnTheFareShowsTheAdvanceAsTheTotal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerCabsActivity.class)
                .putExtra("cabOrder", "{\"travel_type\":\"outstation\",\"searchId\":\"S1\","
                        + "\"vendorAvailableCategory\":{\"fare_details\":{\"price\":{\"advance_charge\":{\"value\":500.0}}}}}")
                .putExtra("promoDetails", "{\"discount\":50}")
                .putExtra("gstDetails", "null");
        PassengerCabsActivity details = Robolectric.buildActivity(PassengerCabsActivity.class, intent).setup().get();
        // The promo carries a discount of 50, yet the expected text is the 500 advance charge,
        // formatted with the same formatter the screen uses so the check does not depend on price
        // format.
        assertEquals(TextFormatter.formatPriceValue(500f, details), ((TextView) details.findViewById(R.id.txt_total_price)).getText().toString());
    }
}
