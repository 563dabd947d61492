package com.zalritro.appcommons.userprofile.view.activity;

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

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** Saved travellers, reached from My Account: a traveller added on the add screen is listed. */
@RunWith(RobolectricTestRunner.class)
public class SavedTravellersActivityTest {

    private StandInServer server;
    private Context app;

    @Before
    public void signedInUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor("kavya.rao@example.com"), "10002", false, app);
    }

    @After
    public void signOutAndStopServer() {
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        AppServerSetting.stop(app, server);
    }

    @Test
    public void addedTravellerIsListed() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, MyAccountActivity.newIntent(app)).setup().get();
        account.findViewById(R.id.tv_my_account_travellers).performClick();
        Intent listIntent = shadowOf(account).getNextStartedActivity();
        assertEquals(SavedTravellersActivity.class.getName(), listIntent.getComponent().getClassName());

        ActivityController<SavedTravellersActivity> listController = Robolectric.buildActivity(SavedTravellersActivity.class, listIntent).setup();
        SavedTravellersActivity list = listController.get();
        LinearLayout rows = list.findViewById(R.id.ll_saved_travellers_container);
        // nothing saved yet: the server's empty list shows the empty state
        assertTrue(MainLooper.runUntil(() -> list.findViewById(R.id.tv_no_saved_travellers).getVisibility() == View.VISIBLE, 10000));

        list.findViewById(R.id.btn_add_new_traveller).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddNewTravellerActivity add = Robolectric.buildActivity(AddNewTravellerActivity.class, addIntent).setup().get();
        ((MaterialInputText) add.findViewById(R.id.mit_traveller_first_name)).setText("Rohan");
        ((MaterialInputText) add.findViewById(R.id.mit_traveller_last_name)).setText("Das");
        // no title picked: refused on the screen, nothing sent
        add.findViewById(R.id.btn_add_traveller).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_no_title_error).getVisibility());
        assertFalse(add.isFinishing());

        ((RadioGroup) add.findViewById(R.id.rg_title)).check(R.id.rb_add_traveller_mr);
        add.findViewById(R.id.btn_add_traveller).performClick();
        assertTrue(MainLooper.runUntil(add::isFinishing, 10000));

        // back on the list, fetched again
        listController.pause().resume();
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() == 1, 10000));
        assertEquals("Mr Rohan Das", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_traveller_name)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_saved_travellers).getVisibility());
    }
}
