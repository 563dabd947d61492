/*
 * Covers saved travellers reached from the account tab: two travellers are added, one is edited,
 * and a separate test checks the first traveller's copy kept on the device. The add helper opens
 * the add screen from the list, fills it in and waits for it to finish, then pauses and resumes
 * the list so it fetches again. With title 0, the helper also checks that a missing title is
 * refused before it picks Mr and saves. Each add screen is a fresh AddNewTravellerActivity built
 * from the intent the list started. The edit is started for a result, and the test delivers that
 * result back to the list by hand. The before and after steps set up and clear the same signed-in
 * user, and the after step stops the server.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.customviews.MaterialInputText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** Saved travellers, reached from the home's account tab: travellers added on the add screen are listed once, an edit is kept. */
@RunWith(RobolectricTestRunner.class)
public class SavedTravellersActivityTest {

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
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        AppServerSetting.stop(app, server);
    }

    /** Adds a traveller on the add screen the list opens; back on the list, it is fetched again. */
    private static void add(ActivityController<SavedTravellersActivity> listController, int title, String first, String last) {
        SavedTravellersActivity list = listController.get();
        Seen.tap(list, R.id.btn_add_new_traveller);
        // Robolectric does not launch started activities by itself, so the add screen is built
        // from the intent the list's add button recorded.
        AddNewTravellerActivity add = Robolectric.buildActivity(AddNewTravellerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((MaterialInputText) Seen.seen(add, R.id.mit_traveller_first_name)).setText(first);
        ((MaterialInputText) Seen.seen(add, R.id.mit_traveller_last_name)).setText(last);
        // title is a radio button id. 0 means no title is tapped.
        if (title != 0) {
            Seen.tap(add, title);
        }
        Seen.tap(add, R.id.btn_add_traveller);
        // With no title, the first save must be refused on screen with the screen still open. Mr
        // is then picked and the save repeated, which is why the first listed name starts with Mr.
        if (title == 0) {
            // no title picked: refused on the screen, nothing sent
            assertEquals("Please choose the traveller's title", Seen.text(add, R.id.tv_no_title_error));
            assertFalse(add.isFinishing());
            Seen.tap(add, R.id.rb_add_traveller_mr);
            Seen.tap(add, R.id.btn_add_traveller);
        }
        // Both paths end only when the add screen finishes after its save.
        assertTrue(MainLooper.runUntil(add::isFinishing, 10000));
        listController.pause().resume();
    }

    /**
     * Collects each row's name text in row order, so list order is compared as well as content.
     */
    private static List<String> names(LinearLayout rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(Seen.text(rows.getChildAt(i), R.id.tv_traveller_name));
        }
        return names;
    }

    @Test
    public void addedTravellersAreListedOnceAndAnEditIsKept() {
        // the saved travellers row of the home's account tab
        home = HomeTabs.open(app);
        Seen.tap(HomeTabs.account(home.get()), R.id.menu_saved_travellers);
        Intent listIntent = HomeTabs.nextStarted(home.get());
        // The row's intent must name SavedTravellersActivity before it is used to build the list.
        assertEquals(SavedTravellersActivity.class.getName(), listIntent.getComponent().getClassName());

        ActivityController<SavedTravellersActivity> listController = Robolectric.buildActivity(SavedTravellersActivity.class, listIntent).setup();
        SavedTravellersActivity list = listController.get();
        LinearLayout rows = list.findViewById(R.id.ll_saved_travellers_container);
        // nothing saved yet: the server's empty list shows the empty state
        assertTrue(MainLooper.runUntil(() -> list.findViewById(R.id.tv_no_saved_travellers).getVisibility() == View.VISIBLE, 10000));

        add(listController, 0, "Rohan", "Das");
        // One row after the first add. Its text is title, first name and last name separated by
        // spaces.
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() == 1, 10000));
        assertEquals("Mr Rohan Das", names(rows).get(0));
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_saved_travellers).getVisibility());

        // a second traveller, added next to the first, is listed once
        add(listController, R.id.rb_add_traveller_ms, "Meera", "Das");
        // Waits up to 2000 ms for a third row and ignores the result: the wait only gives a
        // duplicate time to appear, and the next assertion demands exactly the two names.
        MainLooper.runUntil(() -> rows.getChildCount() > 2, 2000);
        assertEquals(Arrays.asList("Mr Rohan Das", "Ms Meera Das"), names(rows));

        // her surname edited on the edit screen: the list shows it, and so does the next fetch
        // delete and edit read their words, which lie on the images the row clicks: the finger on "Edit"
        assertEquals("Delete", Seen.text(rows.getChildAt(1), R.id.tv_traveller_delete_word));
        // touchWord returns the word it touched. The touch on row 1, the second traveller, starts
        // the edit screen for a result, which the next line reads.
        assertEquals("Edit", Seen.touchWord(Seen.seen(rows.getChildAt(1), R.id.tv_traveller_edit_word)));
        ShadowActivity.IntentForResult editIntent = shadowOf(list).getNextStartedActivityForResult();
        EditTravellerActivity edit = Robolectric.buildActivity(EditTravellerActivity.class, editIntent.intent).setup().get();
        ((MaterialInputText) Seen.seen(edit, R.id.mit_update_traveller_last_name)).setText("Sen");
        // Touching the Save word sends the update, and the edit screen finishes once that is done.
        assertEquals("Save", Seen.touchWord(Seen.seen(edit, R.id.tv_traveller_update_word)));
        assertTrue(MainLooper.runUntil(edit::isFinishing, 10000));
        // The edit screen's result code and intent are handed to the list by hand. The list must
        // update the row from that result alone, as the next assertion checks before any refetch.
        shadowOf(list).receiveResult(editIntent.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(Arrays.asList("Mr Rohan Das", "Ms Meera Sen"), names(rows));
        // A fresh fetch must then agree with the edited row.
        listController.pause().resume();
        // A condition that is never true makes runUntil simply run the main looper for 1000 ms,
        // giving the refetch time to redraw the rows.
        MainLooper.runUntil(() -> false, 1000);
        assertEquals(Arrays.asList("Mr Rohan Das", "Ms Meera Sen"), names(rows));
    }

    @Test
    public void theFirstTravellerAddedIsKeptOnTheDevice() {
        // Built without an intent, directly rather than from the account tab.
        SavedTravellersActivity list = Robolectric.buildActivity(SavedTravellersActivity.class).setup().get();
        assertTrue(MainLooper.runUntil(() -> list.findViewById(R.id.tv_no_saved_travellers).getVisibility() == View.VISIBLE, 10000));
        Seen.tap(list, R.id.btn_add_new_traveller);
        AddNewTravellerActivity add = Robolectric.buildActivity(AddNewTravellerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((MaterialInputText) Seen.seen(add, R.id.mit_traveller_first_name)).setText("Rohan");
        ((MaterialInputText) Seen.seen(add, R.id.mit_traveller_last_name)).setText("Das");
        Seen.tap(add, R.id.rb_add_traveller_mr);
        Seen.tap(add, R.id.btn_add_traveller);
        assertTrue(MainLooper.runUntil(add::isFinishing, 10000));

        // After one add, the passenger list stored on the device holds that one traveller, with
        // first and last name as entered.
        List<PaxDetails> kept = AppCommonsSharedPreference.getAllPassengerList(app);
        assertEquals(1, kept.size());
        assertEquals("Rohan Das", kept.get(0).getFirstName() + " " + kept.get(0).getLastName());
    }
}
