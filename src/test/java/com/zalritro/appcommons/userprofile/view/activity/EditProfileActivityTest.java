/*
 * Checks profile editing from two entry points. One is the account tab's profile row, which hands
 * the edit screen the profile the tab shows. The other is a bare intent, after which the screen
 * loads the profile itself. The before step stores only an SSO session: the first test adds a
 * current user, while the second relies on the screen's own fetch. The after step closes the home
 * controller the test opened, clears the session and user, and stops the server.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalritro.appcommons.R;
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

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** Edit profile: the signed-in user's profile is loaded, a blank name is refused, the edit is saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private StandInServer server;
    private Context app;
    /**
     * Set only by the first test. The after step hands it to HomeTabs.close.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void signedInUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor("kavya.rao@example.com"), "10002", false, app);
    }

    @After
    public void stopServer() {
        HomeTabs.close(home);
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        AppServerSetting.stop(app, server);
    }

    @Test
    public void theAccountTabShowsTheNameSavedOnItsProfileRow() {
        UserDetails user = new UserDetails();
        user.setUserId("10002");
        user.setEmailId("kavya.rao@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, app);
        home = HomeTabs.open(app);
        // The expected name is passed to nameOnAccountTab, and the assertion checks that the
        // returned text contains it.
        assertTrue(HomeTabs.nameOnAccountTab(home.get(), "Kavya Rao").contains("Kavya Rao"));

        // the profile row opens the edit screen with the profile the tab shows
        Seen.tap(HomeTabs.account(home.get()), R.id.menu_my_profile);
        // The intent the profile row started is used to build a fresh EditProfileActivity
        // controller.
        Intent editIntent = HomeTabs.nextStarted(home.get());
        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class, editIntent).setup();
        Seen.type(edit.get(), R.id.et_edit_profile_last_name, "Iyer");
        Seen.tap(edit.get(), R.id.btn_edit_profile_save);
        TextView name = edit.get().findViewById(R.id.tv_edit_profile_name);
        // Only the last name is typed, so after the save the shown name becomes the same first
        // name followed by the new last name.
        assertTrue(MainLooper.runUntil(() -> "Kavya Iyer".contentEquals(name.getText()), 10000));
        edit.get().finish();
        // The edit screen is finished and taken through its lifecycle to destroyed before the home
        // is resumed.
        edit.pause().stop().destroy();

        // back on the home, the tab reads the new name
        home.pause().resume();
        // The home is paused then resumed so the tab reads the profile again, which must now carry
        // the new last name.
        assertTrue(HomeTabs.nameOnAccountTab(home.get(), "Kavya Iyer").contains("Kavya Iyer"));
    }

    @Test
    public void editedNameIsSavedOnTheServerAndShownBack() {
        // as the watch's "edit profile" opens it: no profile in hand, the screen loads it
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(app, EditProfileActivity.class)).setup().get();
        TextView name = activity.findViewById(R.id.tv_edit_profile_name);
        EditText first = activity.findViewById(R.id.et_edit_profile_first_name);
        EditText last = activity.findViewById(R.id.et_edit_profile_last_name);
        TextView error = activity.findViewById(R.id.tv_edit_profile_error);
        // Waits for the fetched profile to fill the name. The mobile number is shown with its
        // country prefix.
        assertTrue(MainLooper.runUntil(() -> "Kavya Rao".contentEquals(name.getText()), 10000));
        assertEquals("+91 9845067890", Seen.text(activity, R.id.tv_edit_profile_mobile));

        // A first name of a single space counts as blank, so the save is refused with the
        // on-screen error.
        first.setText(" ");
        Seen.tap(activity, R.id.btn_edit_profile_save);
        assertEquals("Please enter your first name", Seen.text(error));

        first.setText("Kavya");
        last.setText("Iyer");
        // The title changes along with the name. After the save, the radio group must still have
        // the chosen button checked.
        Seen.tap(activity, R.id.rb_edit_profile_mrs);
        Seen.tap(activity, R.id.btn_edit_profile_save);
        // shown back from the profile the server now holds
        assertTrue(MainLooper.runUntil(() -> "Kavya Iyer".contentEquals(name.getText()), 10000));
        assertEquals(R.id.rb_edit_profile_mrs, ((RadioGroup) activity.findViewById(R.id.rg_edit_profile_title)).getCheckedRadioButtonId());
        // The error from the earlier blank save is hidden again after a valid save.
        assertEquals(View.GONE, error.getVisibility());
    }
}
