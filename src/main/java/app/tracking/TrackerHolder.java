/*
 * A lazily created, process-wide single instance that holds the current TrackingListener and an
 * enabled flag. getInstance is synchronized, so concurrent first calls still create just one
 * instance.
 */
package app.tracking;

public class TrackerHolder {

    /**
     * Stays null until setListener is called, so callers of getListener must allow for null.
     */
    private TrackingListener listener;
    private static TrackerHolder instance;
    private boolean enabled;

    public static synchronized TrackerHolder getInstance()  {
        if (instance == null) {
            instance = new TrackerHolder();
        }
        return instance;
    }

    private TrackerHolder()  {}

    public TrackingListener getListener() {
        return listener;
    }

    public void setListener(TrackingListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
