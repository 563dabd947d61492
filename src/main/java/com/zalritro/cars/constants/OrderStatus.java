/*
 * String status values for a ride order: pending, cancelled by rider or driver, approved, vendor
 * approved or declined, driver assigned or arriving, in progress, completed, and no drivers
 * available.
 */
package com.zalritro.cars.constants;

public class OrderStatus {
    public static final String PENDING = "pending";
    public static final String RIDER_CANCELLED = "rider_cancelled";
    public static final String DRIVER_CANCELLED = "driver_cancelled";
    public static final String APPROVED = "approved";
    public static final String IN_PROGRESS = "in_progress";
    public static final String COMPLETED = "completed";
    public static final String VENDOR_APPROVED = "vendor_approved";
    public static final String VENDOR_DECLINED = "vendor_declined";
    /**
     * The constant name differs from its stored text, so comparisons match the value "arriving".
     */
    public static final String DRIVER_ARRIVING = "arriving";
    public static final String NO_DRIVERS_AVAILABLE = "no_drivers_available";
    public static final String DRIVER_ASSIGNED = "driver_assigned";
}
