/*
 * Generic callback that reports either a typed result on success or a failure with no details.
 */
package app.tracking;

public interface ResultCallback2<T> {
    void onSuccess(T result);
    void onFailure();
}
