package com.zalritro.mini;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.zalritro.Drawers;
import com.zalritro.Seen;
import com.zalritro.base.R;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.activities.PaymentWebViewActivity;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** Walking the bus and train booking screens as a user does, in the tests of those chains. */
public final class Screens {

    private Screens() {
    }

    /** The screen this one starts next, for a result or not (of the given class; others started on the way are passed by). */
    public static Intent next(Activity activity, Class<? extends Activity> screen) {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] started = new Intent[1];
        assertTrue(screen.getSimpleName(), MainLooper.runUntil(() -> {
            started[0] = shadow.getNextStartedActivity();
            if (started[0] == null) {
                ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
                started[0] = forResult == null ? null : forResult.intent;
            }
            return started[0] != null && started[0].getComponent() != null
                    && screen.getName().equals(started[0].getComponent().getClassName());
        }, 10000));
        return started[0];
    }

    /**
     * The user of this e-mail (stubs/server/data/login/users.json) signed in on the device with a
     * live session of the login server, as after a login: home's profile check keeps the user.
     */
    public static void signedIn(String email) {
        Context app = RuntimeEnvironment.getApplication();
        PaymentFixture.signIn(app, email);
        String session = LoginHandler.sessionFor(email);
        assertNotNull(email + " has no account", session);
        SharedPreferenceForLogin.storeAuthCredentials(LoginHandler.userType(LoginHandler.userWithEmail(email)), session, "7001", false, app);
    }

    /**
     * A traveller saved in the signed-in user's account, as the account's saved travellers screen
     * saves one (addPax.htm with the user's SSO token: title, first and last name, no birth date).
     */
    public static void savedInAccount(StandInServer server, String title, String firstName, String lastName) throws Exception {
        String token = SharedPreferenceForLogin.getSSOToken(RuntimeEnvironment.getApplication());
        PaymentFixture.post(server.url() + "/ccwebapp/mobile/common/mcommonandroid/addPax.htm",
                "ssoToken=" + URLEncoder.encode(token, StandardCharsets.UTF_8) + "&paxDetailsWO[0].title=" + title
                        + "&paxDetailsWO[0].firstName=" + firstName + "&paxDetailsWO[0].lastName=" + lastName);
    }

    /**
     * On a bus or train traveller screen: "Saved travellers" tapped, the list that opens (this
     * screen) read, the rows that read these names ticked and Done tapped; the traveller screen gets
     * the picks. Returns the names the list read.
     */
    public static List<String> pickSaved(Activity travellers, Class<? extends Activity> screen, String... picks) {
        Seen.tap(travellers, R.id.tv_saved_traveller);
        Intent intent = next(travellers, screen);
        Activity saved = open(intent);
        RecyclerView rows = saved.findViewById(R.id.lv_passengerList);
        List<String> names = new ArrayList<>();
        assertTrue(String.join(", ", picks), MainLooper.runUntil(() -> {
            names.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            }
            return names.containsAll(Arrays.asList(picks));
        }, 10000));
        for (int i = 0; i < rows.getChildCount(); i++) {
            Seen.text(rows.getChildAt(i), R.id.tv_name);
        }
        for (String name : picks) {
            Seen.tap(rows.getChildAt(names.indexOf(name)));
        }
        Seen.tap(saved, R.id.btn_done);
        assertTrue(saved.isFinishing());
        shadowOf(travellers).receiveResult(intent, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        return names;
    }

    /**
     * On a bus or train saved list: the toolbar's "Add traveller" tapped, then in the add dialog the
     * title and the age picked from their lists, the name typed and the add button tapped; the row
     * the list adds is awaited. Returns what the dialog read: its heading, the fields' hints and the
     * buttons' words.
     */
    public static String addSaved(Activity saved, String title, String name, int age) {
        RecyclerView rows = saved.findViewById(R.id.lv_passengerList);
        int before = rows.getChildCount();
        Seen.tap(worded(saved.findViewById(R.id.toolbar), "Add traveller"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> read = new ArrayList<>();
        read.add(Seen.text(dialog.findViewById(R.id.tv_dialog_title)));
        for (int field : new int[]{R.id.spinner_title, R.id.et_full_name, R.id.spinner_age}) {
            read.add(String.valueOf(Seen.<TextView>seen(dialog, field).getHint()));
        }
        read.add(Seen.text(dialog.findViewById(R.id.btn_negative)));
        read.add(Seen.text(dialog.findViewById(R.id.btn_positive)));
        pick(dialog.findViewById(R.id.spinner_title), title);
        Seen.type(dialog.findViewById(R.id.et_full_name), name);
        pick(dialog.findViewById(R.id.spinner_age), String.valueOf(age));
        Seen.tap(dialog, R.id.btn_positive);
        assertTrue(name, MainLooper.runUntil(() -> rows.getChildCount() > before, 10000));
        return String.join(", ", read);
    }

    /** A picker field tapped and this item tapped in the list it opens (scrolled to it). */
    private static void pick(View field, String item) {
        Seen.tap(field);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        @SuppressWarnings("unchecked")
        int position = ((ArrayAdapter<String>) list.getAdapter()).getPosition(item);
        assertTrue(item + " is not offered", position >= 0);
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        Seen.tapItem(list, position);
    }

    /** The view under this one that reads these words. */
    public static View worded(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = worded(((ViewGroup) view).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Home as the app opens it, the product tile of this name tapped: the booking form the tile
     * starts. Home is closed then, so that it hears no later test's events.
     */
    public static Intent fromHomeTile(int name) {
        return fromHomeTile(name, ModulesActivity.class);
    }

    /** The same for a tile that opens a screen of its own (the activities' landing page). */
    public static Intent fromHomeTile(int name, Class<? extends Activity> screen) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        View[] tile = new View[1];
        assertTrue(app.getString(name), MainLooper.runUntil(() -> {
            RecyclerView tiles = home.get().findViewById(R.id.recycler_view_home_lobs);
            for (int i = 0; tiles != null && i < tiles.getChildCount(); i++) {
                tile[0] = app.getString(name).equals(Seen.text(tiles.getChildAt(i), R.id.tv_lob_title)) ? tiles.getChildAt(i) : tile[0];
            }
            // the products of lower priority are tiles of the grid further down the home
            RecyclerView more = home.get().findViewById(R.id.serviceModeRecyclerView);
            for (int i = 0; tile[0] == null && more != null && i < more.getChildCount(); i++) {
                TextView title = more.getChildAt(i).findViewById(R.id.tv_lob_title);
                tile[0] = title != null && app.getString(name).contentEquals(title.getText()) ? more.getChildAt(i) : null;
            }
            return tile[0] != null;
        }, 10000));
        Seen.tap(tile[0]);
        Intent form = next(home.get(), screen);
        home.pause().stop().destroy();
        return form;
    }

    /**
     * Home as the app opens it on a device online, with this drawer row on (its remote setting), the
     * drawer opened by the toolbar's menu button and the row tapped: the screen the row starts.
     */
    public static Intent fromHomeMenu(String setting, int row, Class<? extends Activity> screen) {
        Context app = RuntimeEnvironment.getApplication();
        AppServerSetting.deviceOnline(app);
        HashMap<String, Object> config = FirebaseRemoteConfigSingleton.getDefaults();
        config.put(setting, "1");
        FirebaseRemoteConfigSingleton.getTag("");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
            Drawers.openHomeDrawer(home.get());
            Seen.tap(home.get().findViewById(R.id.home_menu_container), row);
            Intent started = next(home.get(), screen);
            home.pause().stop().destroy();
            return started;
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(FirebaseRemoteConfigSingleton.getDefaults());
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * What the web view does with the page the payment server answered: it follows the page back
     * to the return URL, and the payment screen gets the web view's result (the return query).
     */
    public static String goBack(Activity pay, Intent page, String html) {
        String back = html.substring(html.indexOf("url=") + 4, html.indexOf('"', html.indexOf("url=")));
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(com.zalritro.payment.R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back);
        assertTrue(web.isFinishing());
        Intent result = shadowOf(web).getResultIntent();
        shadowOf(pay).receiveResult(page, shadowOf(web).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        return result.getStringExtra("url_string_key");
    }

    /** The row at this position of the first list under the view that shows rows, scrolled into view and seen. */
    public static View row(View root, int position) {
        View[] found = new View[1];
        assertTrue(MainLooper.runUntil(() -> {
            RecyclerView list = list(root);
            if (list == null) {
                return false;
            }
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (found[0] = holder == null ? null : holder.itemView) != null;
        }, 10000));
        return Seen.seen(found[0]);
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The results screen's selected date tab, as the user reads it (the tab's title). */
    public static String selectedDay(Activity results) {
        com.google.android.material.tabs.TabLayout tabs = results.findViewById(R.id.tabs);
        com.google.android.material.tabs.TabLayout.Tab day = tabs.getTabAt(tabs.getSelectedTabPosition());
        return Seen.text(day.view.getChildAt(1));
    }

    /** The first view under this one (of this id, or of any with View.NO_ID) that answers a tap. */
    public static View clickable(View view, int id) {
        if (view == null) {
            return null;
        }
        if ((id == View.NO_ID || view.getId() == id) && view.hasOnClickListeners() && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap (down and up at one point) on the seen view, for views that read touches rather than clicks. */
    public static void tap(View view) {
        Seen.touch(view);
    }
}
