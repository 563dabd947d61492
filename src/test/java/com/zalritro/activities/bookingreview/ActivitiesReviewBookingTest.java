package com.zalritro.activities.bookingreview;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.R;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A promo code typed on the activity booking's review (PromoCodeView through app.checkout
 * PromoCodePresenter, validatePromoCode.htm): a cash code the server accepts for the held booking
 * takes its discount off the price the traveller and payment screens use; a code the server does
 * not know is refused with its message and leaves the price as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesReviewBookingTest {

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
    public void cashPromoLowersThePriceAndAnUnknownCodeIsRefused() {
        ActivitiesReviewBooking review = ActivitiesFixture.reviewed(app, "ACT-DEL-FOOD", 2);
        float total = SharedPreferenceForPayment.getActivitiesPriceWithPromoCode(app);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the total counts up to its price
        assertEquals("\u20B92,520", ActivitiesFixture.total(review)); // one rupee sign
        TextInputLayout promo = review.findViewById(R.id.promocode_edittext);
        View apply = review.findViewById(R.id.apply_promocode_button);
        View cards = review.findViewById(R.id.review_cardview_container);

        Seen.type(promo.getEditText(), "NOSUCH");
        Seen.tap(apply);
        assertTrue(MainLooper.runUntil(() -> ActivitiesFixture.shows(cards, "Promo code NOSUCH is not valid"), 10000));
        assertEquals(total, SharedPreferenceForPayment.getActivitiesPriceWithPromoCode(app), 0.01f);

        Seen.type(promo.getEditText(), "ACT200");
        Seen.tap(apply);
        assertTrue(MainLooper.runUntil(() -> SharedPreferenceForPayment.getActivitiesPriceWithPromoCode(app) == total - 200, 10000));
        assertTrue(String.valueOf(promo.getError()).contains("You save Rs. 200"));
    }
}
