package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the app's network callbacks arrive on the main looper (Retrofit posts them there, as
 * on a device), so a test waiting for an answer keeps running the main looper until it comes.
 */
public final class MainLooper {

    private MainLooper() {
    }

    /** Runs the main looper until {@code done} holds; false if it doesn't within {@code timeoutMs}. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the main looper until {@code root} shows {@code text}, moving the test clock on while it
     * waits: a snackbar an earlier screen left up leaves first as the device's clock runs.
     */
    public static boolean runUntilShown(View root, String text, long timeoutMs) {
        return runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(root, text);
        }, timeoutMs);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts the app's snackbar queue empty: its manager is one per process, and a snackbar an
     * earlier test left current holds this test's messages back (the queue keeps a waiting one only
     * weakly, so a garbage collection meanwhile drops it and it never shows).
     */
    public static void clearSnackbars() throws ReflectiveOperationException {
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }
}
