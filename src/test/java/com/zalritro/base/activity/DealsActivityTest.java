/*
 * Runs the Deals screen against a local server. Online, it lists the offers running today in order
 * of priority, splits them into an "All" tab plus one tab per module, and opens an offer's detail
 * page in the web view. Offline, it shows an error until a retry made after going online. One test
 * reaches the screen from the home's Offers entry and follows each offer's "Book now" to its
 * product form, checking that a promo code lands on the clipboard. Another test binds the card
 * adapter alone and checks the card's validity and code lines.
 */
package com.zalritro.base.activity;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.base.R;
import com.zalritro.base.adapter.OffersAdapter2;
import com.zalritro.base.adapter.OffersAdapter3;
import com.zalritro.base.utils.YatraModuleID;
import com.zalritro.mini.Screens;
import com.zalritro.wearappcommon.domain.Offer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** The home's Deals tile: the offers running today, tabbed by module; an offer opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class DealsActivityTest {

    /**
     * Started by each test; teardown passes it to AppServerSetting.stop together with app.
     */
    private StandInServer server;
    /**
     * Assigned at the start of each test rather than in a field initializer, so teardown stops the
     * server with the application of the test that just ran.
     */
    private Application app;

    @After
    public void stopServer() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void dealsTileListsTheRunningOffersAndOneOpensItsDetail() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // the device is online
        AppServerSetting.deviceOnline(app);
        Intent intent = new Intent(app, DealsActivity.class).putExtra("module_name", YatraModuleID.DEALS_MODULE);
        DealsActivity activity = Robolectric.buildActivity(DealsActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view_offers);
        // Polls until the fetched offers reach the adapter, then idles once more so the rows are
        // laid out and their holders exist.
        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        ShadowLooper.idleMainLooper();
        // the two offers running today (the bus offer ended, the train one has not begun), first by priority
        assertEquals(2, list.getAdapter().getItemCount());
        // "All" and a tab a module
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout_deals)).getTabCount());
        // Position 0 holds the running offer with the highest priority.
        OffersAdapter2.OfferViewHolder first = (OffersAdapter2.OfferViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Hill-station stays from a third off", Seen.text(first.getTitleView()));

        Seen.tap(first.getTitleView());
        // The detail intent is recorded on the application, so it is read from the application's
        // shadow rather than the activity's.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL ends with the offer's landing path added to the offer-details base, for example
        // /mobile/offer/details/hill-stays.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/mobile/offer/details/hill-stays"));
        assertEquals("Offers & Discounts", page.getStringExtra("title"));

        // a tab a product, named by the offer's module; a tab lists its own offers
        TabLayout tabs = activity.findViewById(R.id.tab_layout_deals);
        // Tab 0 is always "All"; the module tabs follow it, named from the offers' modules.
        assertEquals("All", tabText(tabs.getTabAt(0)));
        assertEquals("Flights", tabText(tabs.getTabAt(1)));
        assertEquals("Hotels", tabText(tabs.getTabAt(2)));
        // Tapping the Flights tab filters the same adapter down to the one flight offer, which the
        // assertions after the idle below check.
        Seen.tap(tabs.getTabAt(1).view);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Domestic flights: 10% off on the base fare",
                Seen.text(((OffersAdapter2.OfferViewHolder) list.findViewHolderForAdapterPosition(0)).getTitleView()));
    }

    /**
     * From the home's Offers, "Book now": the flight offer's code is copied and the flight form opens;
     * the hotel offer, which has no code, opens the hotel form.
     */
    @Test
    public void bookNowFromTheHomesOffersOpensTheOffersProductForm() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        AppServerSetting.deviceOnline(app);
        ActivityController<HomeActivity> home = HomeTabs.open(app);
        try {
            assertEquals("Offers", Seen.touchWord(Seen.seen(home.get(), R.id.giftIconWord)));
            DealsActivity deals = Screens.open(Screens.next(home.get(), DealsActivity.class));
            RecyclerView list = deals.findViewById(R.id.recycler_view_offers);
            // Waits for exactly the two running offers, so the positions used below are stable.
            assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
            ShadowLooper.idleMainLooper();
            // the flight offer (data/home/home.json: FLYNEW), second by priority
            OffersAdapter2.OfferViewHolder flight = (OffersAdapter2.OfferViewHolder) list.findViewHolderForAdapterPosition(1);
            assertEquals("Book now", Seen.text(flight.getBookNowView()));
            Seen.tap(flight.getBookNowView());
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // The tap copies the flight offer's promo code to the system clipboard before it opens
            // the form.
            assertEquals("FLYNEW", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            HomeActivity flights = Screens.open(Screens.next(deals, HomeActivity.class)); // the home's flight form
            assertEquals("Search flights", Seen.text(flights.flightBookingFragment.getView(), R.id.search_button));
            // the hotel offer, with none
            Seen.tap(((OffersAdapter2.OfferViewHolder) list.findViewHolderForAdapterPosition(0)).getBookNowView());
            // The hotel offer, which has no code, opens ModulesActivity instead of the home's
            // flight form.
            ModulesActivity hotels = Screens.open(Screens.next(deals, ModulesActivity.class));
            assertEquals("Search Hotels", Seen.text(hotels, R.id.search_button_hotel));
        } finally {
            // Closed in finally so that the home screen is torn down even when an assertion fails.
            HomeTabs.close(home);
        }
    }

    /**
     * Returns the text of the first TextView in the tab's view that is shown, skipping hidden
     * ones, or null when none is shown.
     */
    private static String tabText(TabLayout.Tab tab) {
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            if (tab.view.getChildAt(i) instanceof android.widget.TextView && tab.view.getChildAt(i).isShown()) {
                return Seen.text(tab.view.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void offlineDealsShowTheErrorAndTryAgainOnlineListsTheOffers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        Intent intent = new Intent(app, DealsActivity.class).putExtra("module_name", YatraModuleID.DEALS_MODULE);
        // deviceOnline is not called before the screen is built, so the first load takes the
        // offline path and shows the error.
        DealsActivity activity = Robolectric.buildActivity(DealsActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.deals_main_error_text), Seen.text(activity, R.id.tv_error_text));
        Seen.seen(activity, R.id.tv_error_subtext);
        // The device is marked online before the retry is tapped, so the retry's fetch succeeds
        // and fills the list.
        AppServerSetting.deviceOnline(app);
        Seen.tap(activity, R.id.tv_cta);
        RecyclerView list = activity.findViewById(R.id.recycler_view_offers);
        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        // Once the offers load, the error container is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.error_container).getVisibility());
    }

    @Test
    public void offerCardShowsItsValidityAndCode() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The card renders end_date as the "Valid till" line and promo_code as the coupon text;
        // both are checked after the list binds.
        Offer offer = new Gson().fromJson("{\"id_offer\":31,\"title\":\"No booking fee on train tickets\",\"sub_title\":\"Tickets in every class\","
                + "\"promo_code\":\"RAILFREE\",\"booking_engine\":\"Trains\",\"landing_url\":\"train-fee\",\"end_date\":4102401600000}", Offer.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new OffersAdapter3(host, Collections.singletonList(offer), null));
        host.setContentView(list);
        // Runs pending main-looper work so the single card is laid out and bound before
        // getChildAt(0) reads it.
        ShadowLooper.idleMainLooper();

        assertEquals("Valid till Dec 31, 2099", Seen.text(list.getChildAt(0), R.id.offer_subtitle_txt));
        assertEquals("RAILFREE", Seen.text(list.getChildAt(0), R.id.coupon_code_txt));
    }
}
