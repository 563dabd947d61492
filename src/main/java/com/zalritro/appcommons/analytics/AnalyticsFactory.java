/*
 * Maps a type string to a new analytics tracker by comparing it case-insensitively with the three
 * type constants. Each call returns a fresh object, and callers must handle null.
 */
package com.zalritro.appcommons.analytics;

import com.zalritro.appcommons.interfaces.IyatraAnalytics;

/**
 *
 * Factory class for different types of Analytics
 */
public class AnalyticsFactory {

    //Type
    public static final String PUSH_NOTIFICATION_TYPE = "Pushnotification";
    public static final String TICKET_CONFIRM_FAILURE_TYPE = "Ticketconfirmfailure";
    public static final String GENERIC_EVENT_FAILURE_TYPE = "GenericEventfailure";

    /**
     * Example: "TICKETCONFIRMFAILURE" matches TICKET_CONFIRM_FAILURE_TYPE and yields a
     * TicketConfirmFailureAnalytics. A null or unmatched string returns null.
     */
    public static IyatraAnalytics createAnalytics(String type) {
        if (type == null) {
            return null;
        }
        if (type.equalsIgnoreCase(PUSH_NOTIFICATION_TYPE)) {
            return new PushNotificationAnalytics();

        } else if (type.equalsIgnoreCase(TICKET_CONFIRM_FAILURE_TYPE)) {
            return new TicketConfirmFailureAnalytics();

        } else if (type.equalsIgnoreCase(GENERIC_EVENT_FAILURE_TYPE)) {
            return new GenericFailureAnalytics();

        }
        return null;
    }

}
