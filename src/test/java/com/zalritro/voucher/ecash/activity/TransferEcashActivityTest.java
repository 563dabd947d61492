/*
 * Walks the eCash transfer flow through the real screens under Robolectric, against a local server
 * that setup starts and the device is marked online for. Each test stores a signed-in user in the
 * login preferences, opens the transfer form, fills the amount and email, taps transfer and
 * confirms in the dialog. It then checks the screens that follow and reads balances back from the
 * My eCash list. myEcash reads the list for whichever user is stored at that moment, so switching
 * the stored user switches whose ledger is checked. Teardown clears the login preferences and
 * stops the server.
 */
package com.zalritro.voucher.ecash.activity;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.appcommons.activity.ShowECashActivity;
import com.zalritro.base.activity.EcashActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.domains.TransferEcashResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Transfer e-cash: the amount leaves the sender's ledger and reaches the receiver's; more than the
 * transferable e-cash is refused on the form and, when the form's figure is stale, by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferEcashActivityTest {

    /**
     * Handle from startFor, handed back to stop in teardown; its calls() log is the failure
     * message when the eCash home does not fill.
     */
    private StandInServer server;
    private Context context;
    /**
     * Only the first test assigns this, so in the refusal test it is still null when teardown
     * passes it to HomeTabs.close.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void signedInUserAndServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(context);
        // the device is online (the eCash home loads only then)
        AppServerSetting.deviceOnline(context);
        // The session token comes from LoginHandler for the same email as the stored user, so
        // token and user details describe one account.
        signIn("7001", "asha.rao@example.com", LoginHandler.sessionFor("asha.rao@example.com"));
    }

    @After
    public void stopServer() {
        HomeTabs.close(home);
        // Both preferences are cleared because the first test ends with the receiver stored;
        // without this a later test would start signed in as someone else.
        SharedPreferenceForLogin.clearSSOToken(context);
        SharedPreferenceForLogin.clearCurrentUser(context);
        AppServerSetting.stop(context, server);
    }

    @Test
    public void transferReachesBothLedgers() {
        // the home's wallet icon opens the eCash home, whose transfer button opens the form
        home = HomeTabs.open(context);
        Seen.tap(home.get(), R.id.walletIcon);
        // Built from the intent the home actually started, so the eCash home gets whatever extras
        // the home put on it.
        EcashActivity ecash = Robolectric.buildActivity(EcashActivity.class, HomeTabs.nextStarted(home.get())).setup().get();
        // Waits up to 10000 ms for the transferable figure to be filled, which shows the ledger
        // answered; the transfer button is tapped only after that.
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> ((TextView) ecash.findViewById(R.id.ecash_transferable)).getText().length() > 0, 10000));
        Seen.tap(ecash, R.id.ecash_transferable_button);
        TransferEcashActivity activity = Robolectric.buildActivity(TransferEcashActivity.class,
                Shadows.shadowOf(ecash).getNextStartedActivity()).setup().get();
        // The form shows the 800 passed by the eCash home; the later 500 is 800 minus the 300
        // sent.
        assertEquals("\u20B9800", Seen.text(activity, R.id.tv_transferable_amount));
        assertEquals("Amount to transfer", String.valueOf(((TextInputLayout) Seen.seen(activity, R.id.til_amount)).getHint()));
        // the info beside the figure says what transferable eCash is
        assertEquals("Info", Seen.touchWord(Seen.seen(activity, R.id.iv_info_word)));
        // The info word opens an alert dialog, and it is dismissed before submitting so that
        // confirm() later finds the transfer's own confirmation dialog as the latest one.
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ecash_transfer_info), Seen.text(info.findViewById(android.R.id.message)));
        Seen.tap(info.getButton(DialogInterface.BUTTON_POSITIVE));
        // to a member of the login server (signed up there, no eCash of the data)
        submit(activity, "300", "arjun.mehta@example.com");
        confirm();

        // The form finishes once the server has answered, so waiting for that ensures the confirm
        // screen's intent has been recorded.
        assertTrue(MainLooper.runUntil(activity::isFinishing, 10000));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Other activities may have been started first and are skipped; if no confirm screen was
        // started, next ends null and the check below fails with a NullPointerException.
        while (next != null && !TransferEcashConfirmActivity.class.getName().equals(next.getComponent().getClassName())) {
            // screens home opened by itself (the notification centre)
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(TransferEcashConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("arjun.mehta@example.com", next.getStringExtra("toEmail"));
        // The parcelled response carries both the amount sent (300) and the sender's transferable
        // eCash left after it (800 - 300 = 500).
        TransferEcashResponse answer = next.getParcelableExtra("transferEcashResponse");
        assertEquals(300, answer.getTransferEcashResponseData().getEcash());
        assertEquals("500", answer.getTransferEcashTotalEcash().getTransferableECash());
        // the result screen: the balances left, each with its label, and the way back for another transfer
        TransferEcashConfirmActivity result = Robolectric.buildActivity(TransferEcashConfirmActivity.class, next).setup().get();
        assertEquals("Done!", Seen.text(result, R.id.tv_status));
        assertEquals("Current eCash balance", Seen.text(result, R.id.tv_current_balance_label));
        assertEquals("Transferable eCash", Seen.text(result, R.id.tv_trasferable_balance_label));
        assertEquals("\u20B9500", Seen.text(result, R.id.tv_trasferable_balance));
        Seen.tap(result, R.id.btn_another_transfer);
        assertTrue(result.isFinishing());

        // Checked while the sender is still stored; storing the receiver's details next makes
        // myEcash read the receiver's list, where the 300 arrived.
        assertEquals("500", myEcash("Redeemable"));
        signIn("10001", "arjun.mehta@example.com", LoginHandler.sessionFor("arjun.mehta@example.com"));
        assertEquals("300", myEcash("Redeemable"));
    }

    @Test
    public void moreThanTheTransferableEcashIsRefused() {
        // Opens the form directly with the "amount" extra, skipping the home; that extra is the
        // figure the form checks the typed amount against.
        TransferEcashActivity activity = transferScreen("800");
        submit(activity, "900", "vikram.shah@example.com");
        assertEquals("Amount should not exceed transferable eCash.",
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.til_amount)).getError()));
        // 900 exceeds 800, so the form sets the field error and never opens the confirmation
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The form's figure is older than the ledger: the server holds the limit.
        TransferEcashActivity stale = transferScreen("5000");
        // 2000 is under the stale 5000, so the form lets it through to the dialog; the server then
        // refuses it, no screen is started and the ledger keeps its 800.
        submit(stale, "2000", "vikram.shah@example.com");
        confirm();
        assertTrue(MainLooper.runUntilShown(stale.getWindow().getDecorView(),
                "You can transfer at most Rs. 800 eCash", 10000));
        assertNull(Shadows.shadowOf(stale).getNextStartedActivity());
        assertEquals("800", myEcash("Redeemable"));
    }

    private TransferEcashActivity transferScreen(String transferable) {
        Intent intent = new Intent(context, TransferEcashActivity.class).putExtra("amount", transferable);
        return Robolectric.buildActivity(TransferEcashActivity.class, intent).setup().get();
    }

    /**
     * Types both fields and taps transfer without waiting, so the caller either reads the field
     * error at once or confirms the dialog.
     */
    private static void submit(TransferEcashActivity activity, String amount, String email) {
        Seen.type(((TextInputLayout) activity.findViewById(R.id.til_amount)).getEditText(), amount);
        Seen.type(((TextInputLayout) activity.findViewById(R.id.til_email_id)).getEditText(), email);
        Seen.tap(activity, R.id.btn_transfer);
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Seen.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The signed-in user's balance of one e-cash type as My eCash lists it. */
    private String myEcash(String type) {
        // A fresh My eCash screen each call, so it reflects the server's ledger for the user
        // stored now; rows are read from the adapter rather than the laid-out list.
        ShowECashActivity screen = Robolectric.buildActivity(ShowECashActivity.class).setup().get();
        ListView list = screen.findViewById(com.zalritro.appcommons.R.id.list_in_ecash_pop_up_body);
        assertTrue(MainLooper.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            CharSequence rowType = ((TextView) row.findViewById(com.zalritro.appcommons.R.id.txt_ecash_type_in_row_ecash_pop_up)).getText();
            if (type.contentEquals(rowType)) {
                String amount = String.valueOf(((TextView) row.findViewById(com.zalritro.appcommons.R.id.txt_ecash_amount_in_row_ecash_pop_up)).getText());
                // The rupee symbol is stripped so the result compares as plain digits, e.g. "₹500"
                // gives "500".
                return amount.replace(screen.getString(com.zalritro.appcommons.R.string.rupee_symbol), "");
            }
        }
        // Reached when no row's type matches, so the caller's equality check fails instead of
        // throwing here.
        return null;
    }

    private void signIn(String userId, String email, String ssoToken) {
        UserDetails user = new UserDetails();
        user.setUserId(userId);
        user.setEmailId(email);
        user.setFirstName(email.substring(0, email.indexOf('.')));
        user.setLastName("Test");
        SharedPreferenceForLogin.storeCurrentUser(user, context);
        // The credentials use the same user id as the stored details so both preferences name one
        // user.
        SharedPreferenceForLogin.storeAuthCredentials("YATRA", ssoToken, userId, false, context);
    }
}
