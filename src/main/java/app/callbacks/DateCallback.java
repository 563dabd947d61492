/*
 * Listener that receives a chosen date as epoch milliseconds, plus service error messages.
 */
package app.callbacks;

public interface DateCallback extends ErrorCallback {

    void onDateSelected( long timeInMillis );
}
