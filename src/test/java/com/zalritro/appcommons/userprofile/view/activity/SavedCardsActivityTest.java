/*
 * Goes from the home's account tab to the saved cards list, adds a card on the add-card pager, and
 * checks that the list shows it masked. The add screen is a ViewPager with one field per page.
 * After each keyboard "next", the test calls settle so the page change finishes scrolling before
 * the next field is looked up. The first save uses an expiry already past and is retried until the
 * expiry error appears, because until the card vendor is known the number itself is refused. Once
 * the card is saved, pausing and resuming the list controller makes the list fetch again. The
 * after step also resets CommonRequestObject's static add-new-card flag, which would otherwise
 * persist in the process.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.viewpager.widget.ViewPager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** Saved cards: a card entered on the add-card screen is saved and listed masked; a past expiry is refused. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsActivityTest {

    private StandInServer server;
    private Context app;
    private ActivityController<HomeActivity> home;

    @Before
    public void signedInUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor("kavya.rao@example.com"), "10002", false, app);
        UserDetails user = new UserDetails();
        user.setUserId("10002");
        user.setEmailId("kavya.rao@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, app);
    }

    @After
    public void signOutAndStopServer() {
        HomeTabs.close(home);
        CommonRequestObject.setIsFromAddNewCard(false);
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        AppServerSetting.stop(app, server);
    }

    /** The pager's page change scrolls to its end, as the screen's drawing would take it. */
    private static void settle(ViewPager pages) {
        // 600 ms of main-looper time lets the page change's scroll run. computeScroll then applies
        // the scroller's position, and the last idle runs whatever that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pages.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedCardIsListedMasked() {
        // the saved cards row of the home's account tab
        home = HomeTabs.open(app);
        Seen.tap(HomeTabs.account(home.get()), R.id.menu_saved_cards);
        ActivityController<SavedCardsActivity> listController = Robolectric.buildActivity(SavedCardsActivity.class,
                HomeTabs.nextStarted(home.get())).setup();
        SavedCardsActivity list = listController.get();
        LinearLayout tiles = list.findViewById(R.id.ll_saved_cards_container);
        // The user starts with no cards, shown by the empty-state view.
        assertTrue(MainLooper.runUntil(() -> list.findViewById(R.id.tv_no_saved_cards).getVisibility() == View.VISIBLE, 10000));

        Seen.tap(list, R.id.btn_add_new_card);
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddNewCardActivity add = Robolectric.buildActivity(AddNewCardActivity.class, addIntent).setup().get();
        // the keyboard's "next" moves page by page: number, holder, expiry; the type page is swiped to
        ViewPager pages = add.findViewById(R.id.card_field_container_pager);
        // Each page's field is checked by its hint before typing, so a pager left on the wrong
        // page fails here.
        assertEquals("Enter the card number", String.valueOf(Seen.<TextView>seen(add, R.id.et_card_number).getHint()));
        // a Mastercard, its network told by its number's range
        Seen.type(add, R.id.et_card_number, "5105 1051 0510 5100").onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle(pages);
        assertEquals("Enter the name on the card", String.valueOf(Seen.<TextView>seen(add, R.id.et_card_holder_name).getHint()));
        Seen.type(add, R.id.et_card_holder_name, "Kavya Rao").onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle(pages);
        assertEquals("MM/YY", String.valueOf(Seen.<TextView>seen(add, R.id.et_card_expiry).getHint()));
        Seen.type(add, R.id.et_card_expiry, "01/20").onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The type page is reached by setting the pager item directly: index 3, after number,
        // holder and expiry at 0 to 2.
        pages.setCurrentItem(3);
        settle(pages);
        Seen.tap(add, R.id.rb_card_type_credit);
        // the vendor is looked up once typing has paused; until it is known the number is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView error = add.findViewById(R.id.tv_error_message);
        // Each poll taps save again. It succeeds once the error reads the expiry message, that is,
        // once the number passes and the past expiry is what gets refused.
        boolean expiryRefused = MainLooper.runUntil(() -> {
            Seen.tap(add, R.id.btn_save_card);
            return "Please enter valid card expiry".contentEquals(error.getText());
        }, 10000);
        // The recorded calls and the current error text form the failure message.
        assertTrue(server.calls() + " " + error.getText(), expiryRefused);
        assertFalse(add.isFinishing());

        // the error took the pager back to the expiry
        settle(pages);
        // A future expiry is typed on the page the error brought back, then saved. Success is the
        // add screen finishing.
        Seen.type(add, R.id.et_card_expiry, "12/39");
        Seen.tap(add, R.id.btn_save_card);
        boolean saved = MainLooper.runUntil(add::isFinishing, 10000);
        // The latest toast is included in the failure message.
        assertTrue(server.calls() + " " + ShadowToast.getTextOfLatestToast(), saved);

        listController.pause().resume();
        assertTrue(MainLooper.runUntil(() -> tiles.getChildCount() == 1, 10000));
        // Masking keeps the first six and the last four digits and replaces the middle six with X.
        // The sixteen characters are grouped by four with dashes: 5105 10XX XXXX 5100.
        assertEquals("5105-10XX-XXXX-5100", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString());
        assertEquals("Kavya Rao", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_cardholder_name)).getText().toString());
        // The delete word is read from the listed tile's own view.
        assertEquals("the card's delete reads its word", "Delete", Seen.text(tiles.getChildAt(0), R.id.tv_card_delete_word));
    }
}
