/*
 * Listener for a confirm action, which also receives service error messages through ErrorCallback.
 */
package app.callbacks;

public interface ConfirmCallback extends ErrorCallback {

    void onConfirm();

}
