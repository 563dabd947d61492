/*
 * Marker listener that adds nothing beyond ErrorCallback's service error notification.
 */
package app.callbacks;

public interface ServiceCallback extends ErrorCallback {
}
