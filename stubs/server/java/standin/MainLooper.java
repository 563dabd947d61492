package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
