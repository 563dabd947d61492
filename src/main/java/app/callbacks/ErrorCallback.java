/*
 * Base listener that receives a service error message; every other interface in app.callbacks
 * extends it.
 */
package app.callbacks;

public interface ErrorCallback {
    void onServiceError( String errorMessage );
}
