/*
 * Listener for continue and back navigation steps, plus service error messages.
 */
package app.callbacks;

public interface NavigationCallback extends ErrorCallback {
    void onContinue();

    void onBack();
}
