/*
 * Exercises the train search form, and the screens it leads to, under Robolectric, with
 * AppServerSetting pointing the application at a local server for each test. Tests seed stations,
 * date and IRCTC id through AppPreferences, build the form, tap search, then poll the main looper
 * or read the next started activity to reach the results, login or password help screen.
 * AppPreferences keeps one instance, bound to the first application it is given, so that instance
 * is cleared before and after each test. Teardown also resets the station picker's static
 * listener, the shared database and the static journeyDate. Two helpers bring up the IRCTC id
 * dialog and type an id into it.
 */
package com.zalritro.mini.train.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalritro.Seen;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.mini.Screens;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.TrainSearchResultPage;
import com.zalritro.login.helpers.LoginNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.preferences.AppPreferences;
import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Train search form: the stations of the form are searched and the trains found open the results;
 * a user with no IRCTC id links one the server knows first, or asks its password help for an OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTrainTicketActivityTest {

    /**
     * Server for the current test, started in setup and stopped in teardown.
     */
    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // Cleared in setup as well as in teardown, so an instance left by an earlier test class
        // cannot hold another application's preferences.
        forgetPreferences();
    }

    @After
    public void stopServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppServerSetting.stop(app, server);
        // Static listener on the station picker; cleared so a later test does not receive results
        // through it.
        TrainLeavingFromGoinToActivity.setResultListener(null);
        // the station picker opens the shared static recent-search database
        com.zalritro.mini.appcommon.database.BaseDao.closeAll();
        forgetPreferences();
        // journeyDate is static, so a date one test picks (such as the day-after tab) is set back
        // to now for the next test.
        BookTrainTicketActivity.journeyDate = new java.util.Date();
    }

    /**
     * The app's preferences object keeps the preferences of the application it was first given (one
     * process has one); each test has a new application, so the IRCTC id a test links goes with it.
     */
    private static void forgetPreferences() throws Exception {
        // Reflection reaches the private static field that holds the preferences object, and null
        // is written into it.
        java.lang.reflect.Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void signedInSearchWithALinkedIrctcIdOpensTheTrainsBetweenTheStations() {
        Context app = RuntimeEnvironment.getApplication();
        // Signed in with a linked IRCTC id, the search should go straight to results, with no
        // login screen and no id dialog.
        com.zalritro.payment.PaymentFixture.signIn(app, "asha.rao@example.com");
        AppPreferences.getInstance(app).setIrctcId("asharao01");
        // the stations the picker saved last time, in its "code:name" form
        AppPreferences.getInstance(app).setCitySourceTrain("MAS:Chennai Central");
        // The form shows the part after the colon as the station name and the part before it as
        // the station code.
        AppPreferences.getInstance(app).setCityDestinationTrain("MYS:Mysuru Junction");
        // and its date: next Monday, when both trains run (the Shatabdi does not run on Wednesdays)
        java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY));
        // Noon of that Monday in the system zone, as epoch milliseconds; read back in the same
        // zone, it stays on that Monday.
        AppPreferences.getInstance(app).setDateTrain(monday.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        BookTrainTicketActivity activity = Robolectric.buildActivity(BookTrainTicketActivity.class).setup().get();
        assertEquals("Chennai Central", Seen.text(activity, R.id.tv_source));
        assertEquals("MYS", Seen.text(activity, R.id.station_code_destination));
        assertEquals("Mysuru Junction", Seen.text(activity, R.id.tv_destination));
        // the class is picked from the class dialog's rows
        Seen.tap(activity, R.id.preferred_spinner);
        // Index 1 is the second row of the class dialog's radio group; its label is read before
        // the tap, so the test does not rely on which class that row holds.
        View row = ((ViewGroup) Seen.seen(ShadowDialog.getLatestDialog(), R.id.radio_group_container)).getChildAt(1);
        String picked = Seen.text(row, R.id.text_radio);
        Seen.tap(row, R.id.linear_radio_button_container);
        assertEquals(picked, Seen.text(activity, R.id.preferred_spinner));

        Seen.tap(activity, R.id.btn_find_buses);

        ShadowActivity shadow = shadowOf(activity);
        // One-slot array so the lambda can keep the intent it polled; a plain local would have to
        // be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the polled one is kept rather
        // than asked for again.
        assertTrue(MainLooper.runUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null, 10000));
        Intent intent = started[0];
        assertEquals(SRPTrainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MAS", intent.getStringExtra("source_station_code"));
        assertEquals("MYS", intent.getStringExtra("destination_station_code"));
        // The search results reach the results screen as a Serializable extra under data.
        TrainSearchResultPage result = (TrainSearchResultPage) intent.getSerializableExtra("data");
        // the two trains of the data that run Chennai - Mysuru
        assertEquals(2, result.payLoad.trainBtwnStnsList.size());

        // the results, and those of a second search, show each train's arrival and its date on its row
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd MMM");
        // In list order, the first train arrives at 07:45 the day after Monday and the second at
        // 13:00 on Monday; List.toString gives the bracketed, comma-separated form built here.
        String arrivals = "[07:45 " + monday.plusDays(1).format(day) + ", 13:00 " + monday.format(day) + "]";
        assertEquals(arrivals, arrivals(Screens.open(intent)));
        // A second search from the same form; its results screen is taken as the form's next
        // started activity.
        Seen.tap(activity, R.id.btn_find_buses);
        assertEquals(arrivals, arrivals(Screens.open(Screens.next(activity, SRPTrainActivity.class))));
    }

    /** The arrival time and date each row shows at its right end (past its middle). */
    private static String arrivals(SRPTrainActivity results) {
        java.util.List<String> read = new java.util.ArrayList<>();
        // Only the first two rows are read, matching the two trains the search returns.
        for (int i = 0; i < 2; i++) {
            View train = Screens.row(results.getWindow().getDecorView(), i);
            int[] at = new int[2];
            // getLocationInWindow fills at with x, then y; only x is compared.
            Seen.seen(train.findViewById(R.id.tv_end_date)).getLocationInWindow(at);
            // The arrival date's left edge must lie right of the row's middle: in a 1080 px row, x
            // must exceed 540.
            assertTrue("arrival at x=" + at[0] + " in a " + train.getWidth() + " px row", at[0] > train.getWidth() / 2);
            read.add(Seen.text(train, R.id.tv_arrival_time) + " " + Seen.text(train, R.id.tv_end_date));
        }
        return read.toString();
    }

    @Test
    public void theSwapOfTheFormTheHomeOpensPutsToInFromAndFromInTo() {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setCitySourceTrain("MAS:Chennai Central");
        AppPreferences.getInstance(app).setCityDestinationTrain("MYS:Mysuru Junction");
        ModulesActivity form = Screens.open(Screens.fromHomeTile(R.string.train_header));
        // The swap control is found by its word before the station fields are read.
        assertEquals("Swap", Seen.touchWord(form.findViewById(R.id.btn_switch_place_word)));
        // Idling the main looper for one second runs whatever the swap posted before the fields
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Each side is checked as name plus code, so a swap of only the names or only the codes
        // fails.
        assertEquals("Mysuru Junction MYS", Seen.text(form, R.id.tv_source) + " " + Seen.text(form, R.id.station_code_origin));
        assertEquals("Chennai Central MAS", Seen.text(form, R.id.tv_destination) + " " + Seen.text(form, R.id.station_code_destination));
    }

    @Test
    public void aPopularStationPickedInTheStationPickerHasItsTrainsListed() {
        Context app = RuntimeEnvironment.getApplication();
        com.zalritro.payment.PaymentFixture.signIn(app, "asha.rao@example.com");
        AppPreferences.getInstance(app).setIrctcId("asharao01");
        // Only the destination is set; the origin stays empty for the picker to fill.
        AppPreferences.getInstance(app).setCityDestinationTrain("NDLS:New Delhi");
        BookTrainTicketActivity activity = Robolectric.buildActivity(BookTrainTicketActivity.class).setup().get();
        // no station yet: the form shows its "Leaving From" placeholder, which opens the station picker
        Seen.tap(activity, R.id.origin);

        TrainLeavingFromGoinToActivity picker = Screens.open(Screens.next(activity, TrainLeavingFromGoinToActivity.class));
        // Rows of the popular-cities card, not of the matching-search card.
        ViewGroup popular = ((View) Seen.seen(picker, R.id.card_popular_cities)).findViewById(R.id.lin_cities_list);
        View howrah = null;
        for (int i = 0; i < popular.getChildCount(); i++) {
            // Keeps the last row whose station code is HWH; if none matches, howrah stays null.
            howrah = "HWH".equals(Seen.text(popular.getChildAt(i), R.id.station_code)) ? popular.getChildAt(i) : howrah;
        }
        Seen.tap(howrah, R.id.lin_selector);
        assertEquals("Howrah", Seen.text(activity, R.id.tv_source));
        Seen.tap(activity, R.id.btn_find_buses);

        SRPTrainActivity results = Screens.open(Screens.next(activity, SRPTrainActivity.class));
        // the date tab of the search (today) shows its date
        assertTrue(Screens.selectedDay(results).contains(" " + java.time.LocalDate.now().getDayOfMonth() + " "));
        View train = Screens.row(results.getWindow().getDecorView(), 0);
        assertEquals("Howrah Rajdhani", Seen.text(train, R.id.tv_train_name));
    }

    @Test
    public void aGuestIsSentToLoginBeforeAnySearch() {
        // No sign-in here, so the user is a guest when search is tapped.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCitySourceTrain("MAS:Chennai Central");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCityDestinationTrain("MYS:Mysuru Junction");
        BookTrainTicketActivity activity = Robolectric.buildActivity(BookTrainTicketActivity.class).setup().get();

        Seen.tap(activity, R.id.btn_find_buses);

        // The login screen is started for a result, so it is read with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginNavigator.LOGIN_ACTIVITY, next.intent.getComponent().getClassName());
    }

    @Test
    public void anIrctcIdTheServerKnowsIsLinkedAndTheSearchGoesOn() {
        BookTrainTicketActivity activity = irctcIdAsked();
        // btn_positive submits the id typed into the dialog; the search then continues to the
        // results screen.
        Seen.tap(idDialog("asharao85"), R.id.btn_positive);

        ShadowActivity shadow = shadowOf(activity);
        Intent[] started = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null, 10000));
        assertEquals(SRPTrainActivity.class.getName(), started[0].getComponent().getClassName());
        // The linked id is now stored in the preferences.
        assertEquals("asharao85", AppPreferences.getInstance(activity).getIrctcId());
    }

    @Test
    public void passwordHelpSendsAnOtpToTheMobileTheIdIsRegisteredWith() {
        BookTrainTicketActivity activity = irctcIdAsked();
        // The reset-password link starts the help screen with the typed id under irctc_user_id.
        Seen.tap(idDialog("asharao85"), R.id.lb_reset_password);

        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals("asharao85", help.getStringExtra("irctc_user_id"));
        // Built from the started intent, so the help screen gets the same extras.
        IrctcGetPasswordActivity screen = Robolectric.buildActivity(IrctcGetPasswordActivity.class, help).setup().get();
        // the mobile number is the option the screen starts with
        Seen.type(screen, R.id.et_optios, "9876543210");
        Seen.tap(screen, R.id.btn_reset_password);

        // Waits up to 10000 ms for the screen to finish after the reset request; the toast is read
        // only after that.
        assertTrue(MainLooper.runUntil(screen::isFinishing, 10000));
        assertEquals("The OTP to reset your password was sent to 9876543210", ShadowToast.getTextOfLatestToast());
    }

    /** A signed-in user with no IRCTC id searches: the form asks for the id first. */
    private BookTrainTicketActivity irctcIdAsked() {
        Context app = RuntimeEnvironment.getApplication();
        com.zalritro.payment.PaymentFixture.signIn(app, "asha.rao@example.com");
        AppPreferences.getInstance(app).setCitySourceTrain("MAS:Chennai Central");
        AppPreferences.getInstance(app).setCityDestinationTrain("MYS:Mysuru Junction");
        BookTrainTicketActivity activity = Robolectric.buildActivity(BookTrainTicketActivity.class).setup().get();
        // Picks the day-after date tab before searching; teardown puts the static journeyDate back
        // to now.
        Seen.tap(activity, R.id.tv_day_after);
        Seen.tap(activity, R.id.btn_find_buses);
        return activity;
    }

    private static Dialog idDialog(String id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Types the id into the dialog's field and returns the dialog, so the caller can tap one
        // of its buttons.
        Seen.type((EditText) Seen.seen(dialog, R.id.et_user_id), id);
        return dialog;
    }
}
