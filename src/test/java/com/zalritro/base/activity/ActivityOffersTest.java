/*
 * Runs the phone side and the watch side together in one process: each test pairs the phone's and
 * the watch's wear listener services through WearLink, so a request the watch screen sends is
 * answered by the phone service. The helper first runs the phone's Deals screen against a local
 * server so the fetched offers are stored, then opens the watch's offers screen and waits for the
 * list to get an adapter, which is the sign that the phone answered. The tests check the listed
 * offers, the page a tapped offer opens, and the message shown when nothing is stored. Teardown
 * unpairs the link and empties the stored offers.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.Seen;
import com.zalritro.base.R;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.services.MobileWearListenerService;
import com.zalritro.base.utils.YatraModuleID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;
import standin.WearLink;

/**
 * The watch's offers screen asks the phone for the offers it keeps (those its Deals screen fetched
 * last); the phone's wear service answers through the in-process wear link and the watch lists them.
 * A tapped offer opens its page on the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WearLink.ShadowBuilder.class, WearLink.ShadowWearable.class},
        instrumentedPackages = {"com.google.android.gms.common.api", "com.google.android.gms.wearable"})
public class ActivityOffersTest {

    // Robolectric's application, the one context used for the stored offers, the server setting
    // and the record of started activities.
    private final Application app = RuntimeEnvironment.getApplication();
    // Set only by the helper, so it stays null in the empty-offers test; teardown checks for null
    // before stopping it.
    private StandInServer server;
    // Kept so that teardown can pause and stop the watch screen; it is null if a test never opened
    // it.
    private ActivityController<ActivityOffers> watch;

    @Before
    public void pairWatch() {
        // Runs before each test so that each side's messages reach the other side's listener
        // service; without it the watch's request would get no answer.
        WearLink.pair(MobileWearListenerService.class, WearListenerService.class);
    }

    @After
    public void takeBack() {
        if (watch != null) {
            // The watch screen is stopped first, and only then is the link unpaired.
            watch.pause().stop();
        }
        WearLink.unpair();
        // Empties the stored offers so that a later test, such as the one expecting "No offers",
        // does not see what the phone's Deals screen stored here.
        SharedPreferenceUtils.setOfferPreferences(app, "");
        if (server != null) {
            AppServerSetting.stop(app, server);
        }
    }

    /** The phone's Deals screen fetches today's offers and keeps them; then the watch's offers screen opens. */
    private RecyclerView watchOffersAfterThePhoneKeptTheDeals() throws Exception {
        // The Deals screen fetches only once the device is marked online; without the next line it
        // shows its offline error, as DealsActivityTest checks.
        server = AppServerSetting.startFor(app);
        AppServerSetting.deviceOnline(app);
        Intent deals = new Intent(app, DealsActivity.class).putExtra("module_name", YatraModuleID.DEALS_MODULE);
        RecyclerView phoneList = Robolectric.buildActivity(DealsActivity.class, deals).setup().get().findViewById(R.id.recycler_view_offers);
        // Waits up to 10 s of main-looper work for the phone's list to fill; only after that are
        // there stored offers for the watch to ask for.
        assertTrue("the phone's deals", MainLooper.runUntil(() -> phoneList.getAdapter().getItemCount() > 0, 10000));

        watch = Robolectric.buildActivity(ActivityOffers.class).setup();
        RecyclerView list = watch.get().findViewById(R.id.recycler_view_offer);
        // The watch sets its adapter only when the phone's answer arrives, so the test waits for a
        // non-null adapter rather than for a count.
        assertTrue("the phone's answer", MainLooper.runUntil(() -> list.getAdapter() != null, 5000));
        // The list is measured and laid out at 400 by 400 by hand so that
        // findViewHolderForAdapterPosition returns bound holders; without a layout pass it returns
        // null for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        return list;
    }

    @Test
    public void theOffersThePhoneKeepsAreListedOnTheWatch() throws Exception {
        RecyclerView list = watchOffersAfterThePhoneKeptTheDeals();
        // the two offers running today, first by priority
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hill-station stays from a third off", Seen.text(first, R.id.tv_offer_title));
        assertEquals("Three nights or more in the hills", Seen.text(first, R.id.tv_offer_subtitle));
    }

    @Test
    public void aTappedOfferOpensItsPageOnThePhone() throws Exception {
        RecyclerView list = watchOffersAfterThePhoneKeptTheDeals();
        // Tapping the item's main layout sends the choice back to the phone, and the phone then
        // starts the page.
        Seen.tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.layout_offer_main);

        // A one-slot array lets the lambda keep the intent it polled, because a lambda can capture
        // only effectively final locals.
        Intent[] page = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the polled intent is kept here
        // instead of being read a second time.
        assertTrue("the phone opens a page", MainLooper.runUntil(() -> (page[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertTrue(page[0].getStringExtra("url"), page[0].getStringExtra("url").endsWith("/mobile/offer/details/hill-stays"));
    }

    @Test
    public void withNoOffersKeptTheWatchSaysNoOffers() {
        // No Deals screen ran and the previous teardown emptied the stored offers, so the phone
        // has nothing to send back.
        watch = Robolectric.buildActivity(ActivityOffers.class).setup();
        TextView message = watch.get().findViewById(R.id.txt_loading_msg);
        assertTrue(MainLooper.runUntil(() -> "No offers".contentEquals(message.getText()), 5000));
        Seen.seen(message);
    }
}
