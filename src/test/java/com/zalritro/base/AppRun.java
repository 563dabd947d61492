package com.zalritro.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The start command (README, "Run the app"): starts the stand-in server, points the app at it
 * through its own server-address setting, starts the manifest's launcher (or, with
 * -Dlink=URI, the activity that takes that link as a VIEW intent), runs the main looper, follows
 * each activity that gets started, saving a PNG of each under target/screens/, then prints the
 * last screen's texts with their view ids. As a device does, it first creates the manifest's
 * content providers; the device setup (Play services, device id) is the tests' AppServerSetting.
 * Not named *Test: `mvn test` skips it; run it with `mvn -B -o test -Dtest=AppRun [-Dlink=...]
 * [-Dqualifiers=w411dp-h891dp-xxhdpi] [-Drobolectric.graphicsMode=NATIVE]`. Only NATIVE graphics
 * (whose library the pinned runtime has for x86_64 only) draw a PNG; otherwise it says none was saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /** Screens followed at most (a splash, home, and what a link opens). */
    private static final int MAX_SCREENS = 8;
    /** How long each screen may wait for server answers and delayed work before it is left. */
    private static final long SETTLE_MS = 3000;

    @Test
    public void run() throws Exception {
        String qualifiers = System.getProperty("qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Application app = RuntimeEnvironment.getApplication();
        createProviders(app);
        StandInServer server = AppServerSetting.startFor(app);
        try {
            Intent intent = firstIntent(app, System.getProperty("link"));
            Activity shown = null;
            for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
                Activity started = start(app, intent);
                if (started == null) {
                    break;
                }
                shown = started;
                intent = settle(app);
                saveScreen(started, i + 1);
            }
            if (shown == null) {
                System.out.println("[AppRun] no screen could be started");
                return;
            }
            System.out.println("[AppRun] final screen: " + shown.getClass().getName());
            printTexts(shown.getWindow().getDecorView(), shown);
            System.out.println("[AppRun] server calls: " + server.calls());
        } finally {
            AppServerSetting.stop(app, server);
        }
    }

    /** Each content provider the manifest declares, created and registered under its authority. */
    @SuppressWarnings("unchecked")
    private static void createProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
            System.out.println("[AppRun] provider " + info.name + " (" + info.authority + ")");
        }
    }

    /** The launcher intent, or a VIEW intent of the link, as the system would deliver it. */
    private static Intent firstIntent(Application app, String link) {
        if (link == null || link.isEmpty()) {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("[AppRun] launcher: " + (launch == null ? "none" : launch.getComponent().getClassName()));
            return launch;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        if (info == null) {
            // No filter of the manifest takes it: the launcher gets it with the link as its data.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                return null;
            }
            view.setComponent(launch.getComponent());
        } else {
            view.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        System.out.println("[AppRun] link " + link + " -> " + view.getComponent().getClassName());
        return view;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Application app, Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            name = info != null ? info.activityInfo.name : null;
        }
        if (name == null) {
            System.out.println("[AppRun] no activity takes " + intent);
            return null;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("[AppRun] " + name + " is not in the build (src/pending/java)");
            return null;
        }
        System.out.println("[AppRun] start " + name + " " + intent.getExtras());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Runs the main looper (delayed work included) until the screen starts another one or
     * SETTLE_MS pass; the next screen's intent, or null.
     */
    private static Intent settle(Application app) {
        Intent[] next = new Intent[1];
        MainLooper.runUntil(() -> {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null;
        }, SETTLE_MS);
        return next[0];
    }

    private static void printTexts(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String id = view.getId() == View.NO_ID ? "-" : idName(activity, view.getId());
                System.out.println("[AppRun]   " + id + ": " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), activity);
            }
        }
    }

    private static String idName(Activity activity, int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    private static void saveScreen(Activity activity, int step) throws IOException {
        String name = step + "-" + activity.getClass().getSimpleName() + ".png";
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("[AppRun] no PNG saved for " + name + ": graphics mode is not NATIVE"
                    + " (add -Drobolectric.graphicsMode=NATIVE on an x86_64 machine)");
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        boolean[] copied = new boolean[1];
        PixelCopy.request(activity.getWindow(), bitmap, result -> copied[0] = result == PixelCopy.SUCCESS,
                new Handler(Looper.getMainLooper()));
        MainLooper.runUntil(() -> copied[0], 5000);
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[AppRun] screen saved: " + file.getAbsolutePath() + " (" + width + "x" + height + ")");
    }
}
