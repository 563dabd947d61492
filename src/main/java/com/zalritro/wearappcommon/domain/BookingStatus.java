/*
 * Turns booking status text into one of four constants, falling back to DEFAULT when nothing
 * matches.
 */
package com.zalritro.wearappcommon.domain;

public enum BookingStatus {
    UPCOMING("Upcoming"),
    COMPLETED("Completed"),
    CANCELLED("Cancelled"),
    DEFAULT("default");

    private String status;

    BookingStatus(String status) {
        this.status = status;
    }

    /**
     * Scans the constants in declaration order, ignoring case: "completed" gives COMPLETED, while
     * null or "Booked" gives DEFAULT.
     */
    public static BookingStatus getStatusFromString(String string) {
        for (BookingStatus value : BookingStatus.values()) {
            if (value.getStatus().equalsIgnoreCase(string)) {
                return value;
            }
        }
        return DEFAULT;
    }

    String getStatus() {
        return status;
    }
}
