package com.zalritro.appcommons.userprofile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.CommonRequestObject;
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
        CommonRequestObject.setIsFromAddNewCard(false);
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        AppServerSetting.stop(app, server);
    }

    @Test
    public void savedCardIsListedMasked() {
        ActivityController<SavedCardsActivity> listController = Robolectric.buildActivity(SavedCardsActivity.class,
                SavedCardsActivity.createIntent(app)).setup();
        SavedCardsActivity list = listController.get();
        LinearLayout tiles = list.findViewById(R.id.ll_saved_cards_container);
        assertTrue(MainLooper.runUntil(() -> list.findViewById(R.id.tv_no_saved_cards).getVisibility() == View.VISIBLE, 10000));

        list.findViewById(R.id.btn_add_new_card).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddNewCardActivity add = Robolectric.buildActivity(AddNewCardActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_card_number)).setText("4111 1111 1111 1111");
        ((EditText) add.findViewById(R.id.et_card_holder_name)).setText("Kavya Rao");
        ((RadioButton) add.findViewById(R.id.rb_card_type_credit)).setChecked(true);
        ((EditText) add.findViewById(R.id.et_card_expiry)).setText("01/20");
        // the vendor is looked up once typing has paused; until it is known the number is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView error = add.findViewById(R.id.tv_error_message);
        boolean expiryRefused = MainLooper.runUntil(() -> {
            add.findViewById(R.id.btn_save_card).performClick();
            return "Please enter valid card expiry".contentEquals(error.getText());
        }, 10000);
        assertTrue(server.calls() + " " + error.getText(), expiryRefused);
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_card_expiry)).setText("12/39");
        add.findViewById(R.id.btn_save_card).performClick();
        boolean saved = MainLooper.runUntil(add::isFinishing, 10000);
        assertTrue(server.calls() + " " + ShadowToast.getTextOfLatestToast(), saved);

        listController.pause().resume();
        assertTrue(MainLooper.runUntil(() -> tiles.getChildCount() == 1, 10000));
        assertEquals("4111-11XX-XXXX-1111", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString());
        assertEquals("Kavya Rao", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_cardholder_name)).getText().toString());
    }
}
