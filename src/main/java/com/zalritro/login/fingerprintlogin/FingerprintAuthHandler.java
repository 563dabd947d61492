/*
 * Runs one fingerprint scan, shows each step in an icon and a status line, and hands the final
 * outcome to a FingerprintResultListener. startListening begins a scan with a fresh
 * CancellationSignal, and the system then calls back here with help, failure, error or success.
 * Help and failure messages show briefly and then fall back to the hint. An error the handler did
 * not cause reaches the listener after ERROR_TIMEOUT_MILLIS, and a success after
 * SUCCESS_DELAY_MILLIS. stopListening cancels the scan and holds back a pending success, so the
 * next startListening can deliver it.
 */
package com.zalritro.login.fingerprintlogin;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.login.R;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthHandler
        extends FingerprintManager.AuthenticationCallback {
    /**
     * How long a message stays up before the hint returns, and how long an unrecoverable error
     * waits before onErrorTimeout is called.
     */
    private static final long ERROR_TIMEOUT_MILLIS = 1600;
    /**
     * Delay between showing the success state and calling onAuthenticated, so the success icon and
     * text are visible for this long first.
     */
    private static final long SUCCESS_DELAY_MILLIS = 1300;
    private final FingerprintManager fingerprintManager;
    private final ImageView iconView;
    private final TextView statusView;
    private final FingerprintResultListener listener;
    private CancellationSignal cancellationSignal;
    /**
     * Set just before this handler cancels the scan, so that the error callback the cancel
     * produces is not shown or reported.
     */
    private boolean selfCancelled;
    /**
     * Non-null from the first success on; it both carries the pending onAuthenticated call and
     * marks that a success has been seen.
     */
    private Runnable successRunnable;
    // Posts the success here rather than on a view: a view removes nothing once its dialog is gone.
    private final Handler successHandler = new Handler(Looper.getMainLooper());

    FingerprintAuthHandler(
            FingerprintManager fingerprintManager,
            ImageView icon,
            TextView status,
            FingerprintResultListener callback) {
        this.fingerprintManager = fingerprintManager;
        iconView = icon;
        statusView = status;
        listener = callback;
    }

    /**
     * Checks that fingerprint hardware is present and a fingerprint is enrolled
     */
    public boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject argCryptoObject) {
        // A success held back by a pause is delivered on resume instead of asking for the finger
        // again.
        if (successRunnable != null) {
            successHandler.postDelayed(successRunnable, SUCCESS_DELAY_MILLIS);
            return;
        }
        if (!isFingerprintAvailable()) {
            return;
        }
        // Each scan needs its own signal because a cancelled CancellationSignal stays cancelled,
        // and stopListening drops the old one.
        cancellationSignal = new CancellationSignal();
        selfCancelled = false;
        fingerprintManager
                .authenticate(argCryptoObject, cancellationSignal, 0 /* flags */, this, null);
        iconView.setImageResource(R.drawable.ic_fingerprint_black_24dp);
    }

    public void stopListening() {
        // A pending success is held back until the next startListening, as on resume.
        successHandler.removeCallbacks(successRunnable);
        if (cancellationSignal != null) {
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        // Errors that follow this handler's own cancel are dropped. Any other error shows for
        // ERROR_TIMEOUT_MILLIS, after which the listener is told.
        if (!selfCancelled) {
            showError(errString);
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onErrorTimeout();
                }
            }, ERROR_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        showError(iconView.getResources()
                .getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(
            final FingerprintManager.AuthenticationResult result) {
        // Cancels a pending hint reset so that it does not overwrite the success text.
        statusView.removeCallbacks(resetHintRunnable);
        iconView.setImageResource(R.drawable.ic_fingerprint_success);
        statusView.setTextColor(
                statusView.getResources().getColor(R.color.success_color, null));
        statusView.setText(
                statusView.getResources().getString(R.string.fingerprint_success));
        successRunnable = new Runnable() {
            @Override
            public void run() {
                listener.onAuthenticated(result);
            }
        };
        successHandler.postDelayed(successRunnable, SUCCESS_DELAY_MILLIS);
    }

    private void showError(CharSequence error) {
        iconView.setImageResource(R.drawable.ic_fingerprint_error);
        statusView.setText(error);
        statusView.setTextColor(
                statusView.getResources().getColor(R.color.warning_color, null));
        // Removing the reset first restarts the timer, so each new message gets the full
        // ERROR_TIMEOUT_MILLIS. For example, with two errors 1000 ms apart, the second stays
        // visible until 2600 ms.
        statusView.removeCallbacks(resetHintRunnable);
        statusView.postDelayed(resetHintRunnable, ERROR_TIMEOUT_MILLIS);
    }

    private Runnable resetHintRunnable = new Runnable() {
        @Override
        public void run() {
            statusView.setTextColor(statusView.getResources().getColor(R.color.hint_color, null));
            statusView.setText(statusView.getResources().getString(R.string.fingerprint_hint));
            iconView.setImageResource(R.drawable.ic_finger_touch);
        }
    };

    public interface FingerprintResultListener {

        void onAuthenticated(FingerprintManager.AuthenticationResult result);

        void onErrorTimeout();
    }

}
