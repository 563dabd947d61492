/*
 * Listener for a refresh request, which also receives service error messages.
 */
package app.callbacks;

public interface RefreshCallback extends ErrorCallback {
    void onRefresh();
}
