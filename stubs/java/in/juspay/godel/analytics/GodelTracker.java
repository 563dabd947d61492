// Stand-in for Juspay's payment-status tracker (in.juspay.godel.analytics.GodelTracker), which
// no package registry serves. It keeps the last status reported for each transaction id.
package in.juspay.godel.analytics;

import java.util.HashMap;
import java.util.Map;

public final class GodelTracker {

    public static final String SUCCESS = "SUCCESS";
    public static final String FAILURE = "FAILURE";
    public static final String CANCELLED = "CANCELLED";

    /** The same statuses as constants of a type. */
    public enum PaymentStatus {
        SUCCESS, FAILURE, CANCELLED
    }

    private static final GodelTracker INSTANCE = new GodelTracker();

    private final Map<String, String> statuses = new HashMap<>();

    private GodelTracker() {
    }

    public static GodelTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void trackPaymentStatus(String transactionId, String status) {
        statuses.put(transactionId, status);
    }

    public void trackPaymentStatus(String transactionId, PaymentStatus status) {
        trackPaymentStatus(transactionId, status.name());
    }

    /** Last status reported for transactionId, or null. */
    public synchronized String getPaymentStatus(String transactionId) {
        return statuses.get(transactionId);
    }
}
