/*
 * Robolectric tests of the offer widgets. Setup stores a home offers answer in offer preferences,
 * and teardown blanks it. The booking-engine card is added to a bare host activity, and the test
 * checks its first coded offer, the clipboard, and the "view all" sheet found among the fragment
 * manager's fragments. A second test gives the home carousel offers directly and checks their
 * order by priority. A third adds an error fragment and checks that tapping its action button runs
 * the listener it was given.
 */
package com.zalritro.appcommons.fragments;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.adapters.BookingEngineOfferAdapter;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.wearappcommon.domain.HomeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.MainLooper;

/**
 * The offer card of a booking engine (the flight search screen's "Flight Offers") over the offers
 * the home screen cached: the first offer of the engine that has a code, the code copied, and
 * "view all" listing the engine's offers with codes, up to the count asked, each opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingEngineOfferWidgetFragmentTest {

    /** The home screen's offers answer as it caches it: offers of several engines, one without a code. */
    private static final String HOME_OFFERS = "{\"resCode\":200,\"response\":{\"offers\":["
            + "{\"id_offer\":11,\"title\":\"<b>12% off</b> hotels\",\"promo_code\":\"STAY12\",\"booking_engine\":\"Hotels\",\"landing_url\":\"stay12\"},"
            + "{\"id_offer\":12,\"title\":\"Flat 500 off on flights\",\"promo_code\":\"\",\"booking_engine\":\"Flights\",\"landing_url\":\"fly-flat\"},"
            + "{\"id_offer\":13,\"title\":\"<b>Up to 1500 off</b> domestic flights\",\"promo_code\":\"FLY1500\",\"booking_engine\":\"Flights\",\"landing_url\":\"fly1500\"},"
            + "{\"id_offer\":14,\"title\":\"Bank card offer on flights\",\"promo_code\":\"BANKFLY\",\"booking_engine\":\"flights\",\"landing_url\":\"bankfly\"},"
            + "{\"id_offer\":15,\"title\":\"Weekend flights\",\"promo_code\":\"WKNDFLY\",\"booking_engine\":\"Flights\",\"landing_url\":\"wkndfly\"}]}}";

    private Application app;

    @Before
    public void offersCachedByTheHomeScreen() {
        app = RuntimeEnvironment.getApplication();
        // The offers cached as the home screen stores them, before any widget is created.
        SharedPreferenceUtils.setOfferPreferences(app, HOME_OFFERS);
    }

    @After
    public void clearOffers() {
        // Blanks the cached offers, so no other test reads this data.
        SharedPreferenceUtils.setOfferPreferences(app, "");
    }

    @Test
    public void flightOfferCardCopiesItsCodeAndListsTheFlightOffers() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The container needs an id before a fragment can be added to it.
        container.setId(View.generateViewId());
        host.setContentView(container);
        // "flights" is in lower case while most offers say "Flights", so the engine name is
        // matched regardless of case. The 2 caps how many offers "view all" lists.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(),
                BookingEngineOfferWidgetFragment.newInstanceWithFlight("flights", 2, "Flight Offers", false)).commitNow();

        // the first flight offer with a code (the one without is passed over)
        assertEquals("Up to 1500 off domestic flights",
                ((TextView) host.findViewById(R.id.tv_offer_details_hotels_flights)).getText().toString());
        // Offer 12 comes first but has an empty code, so the card shows offer 13. Its bold tags
        // are rendered, not shown as text.
        assertEquals("FLY1500", ((TextView) host.findViewById(R.id.tv_hotels_flights_offer_coupon_code)).getText().toString());
        Seen.tap(host, R.id.tv_offer_copy_code);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the code on the system clipboard as the first clip item.
        assertEquals("FLY1500", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Seen.tap(host, R.id.tv_view_all_coupons);
        // Idles so the sheet's fragment transaction runs before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        BookingEngineOfferSheet sheet = null;
        // The last BookingEngineOfferSheet found is kept; the test expects one.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookingEngineOfferSheet) {
                sheet = (BookingEngineOfferSheet) fragment;
            }
        }
        assertNotNull(sheet);
        RecyclerView list = sheet.dialog.findViewById(R.id.recyclerView_booking_engine_offer);
        // Idles so the sheet's list lays out and binds its rows.
        ShadowLooper.idleMainLooper();
        // flight offers with a code, two as asked
        assertEquals(2, list.getAdapter().getItemCount());
        BookingEngineOfferAdapter.OfferViewHolder second = (BookingEngineOfferAdapter.OfferViewHolder) list.findViewHolderForAdapterPosition(1);
        // Position 1 is offer 14, whose engine "flights" is in lower case.
        assertEquals("BANKFLY", Seen.text(second.offerText));

        Seen.tap(second.cardView);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL ends with the offer's landing_url, "bankfly", under /mobile/offer/details/.
        assertTrue(page.getStringExtra("url").endsWith("/mobile/offer/details/bankfly"));
        assertEquals("BookingEngineOfferActivity", page.getStringExtra("FinishOffer"));
    }

    @Test
    public void homeOffersCarouselShowsTheOffersByPriority() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        OfferWidgetFragment widget = OfferWidgetFragment.newInstance();
        Bundle args = new Bundle();
        // The fragment's Lob_Name argument; the offers below are passed in directly rather than
        // read from preferences.
        args.putString("Lob_Name", "cabs");
        widget.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), widget).commitNow();

        // The offer with priority 2 is listed before the one with priority 1.
        widget.showFilteredOffers(new Gson().fromJson("{\"response\":{\"offers\":["
                + "{\"id_offer\":21,\"title\":\"Weekend flights\",\"booking_engine\":\"Flights\",\"priority\":2},"
                + "{\"id_offer\":22,\"title\":\"Up to 1500 off domestic flights\",\"booking_engine\":\"Flights\",\"priority\":1}]}}",
                HomeResponse.class), "fli");
        RecyclerView cards = host.findViewById(R.id.recyclerViewOffers);
        // Polls up to 5000 ms for the carousel to show at least one card.
        assertTrue("no offer cards", MainLooper.runUntil(() -> cards.getChildCount() > 0, 5000));
        // the first by priority comes first
        assertEquals("Up to 1500 off domestic flights",
                ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_offer_title)).getText().toString());
    }

    @Test
    public void errorWithAnActionShowsTheActionAndATapRunsIt() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        // A one-element array lets the click listener record the tap.
        boolean[] tapped = new boolean[1];
        host.getSupportFragmentManager().beginTransaction().add(container.getId(),
                ErrorFragment.newInstanceWithAction(0, "No offers found", "Please try again", "Retry", v -> tapped[0] = true)).commitNow();

        assertEquals("Retry", Seen.text(host, R.id.btn_error_action));
        Seen.tap(host, R.id.btn_error_action);
        // The tap reached the listener passed to newInstanceWithAction.
        assertTrue(tapped[0]);
    }
}
