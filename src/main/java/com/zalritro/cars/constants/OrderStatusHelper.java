/*
 * Classifies order status strings by looking each one up in the nested OrderStatus enum and
 * comparing the result with constants. Simple checks test a single status, while the P2P checks
 * group several: pending covers PENDING and APPROVED, fulfilled covers driver assigned, arriving
 * and in progress, and cancelled covers four cancellation statuses. An unknown or null string
 * makes valueFor return null, so every check returns false for it.
 */
package com.zalritro.cars.constants;

import java.util.HashMap;
import java.util.Map;

public class OrderStatusHelper {

    public static boolean isActive(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.ACTIVE;
    }

    public static boolean isApproved(String status){
        return OrderStatus.valueFor(status)==OrderStatus.APPROVED;
    }

    public static boolean isCreated(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.CREATED;
    }

    public static boolean isPending(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.PENDING;
    }

    public static boolean isP2PPending(String status){
        // For example, "approved" counts as P2P pending, just like "pending".
        if(isPending(status) || isApproved(status)){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isDriverAssigned(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.DRIVER_ASSIGNED;
    }
    public static boolean isDriverArriving(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.DRIVER_ARRIVING;
    }
    public static boolean isDriverCancelled(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.DRIVER_CANCELLED;
    }
    public static boolean isNoDriversAvailable(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.NO_DRIVERS_AVAILABLE;
    }

    public static boolean isVendorApproved(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.VENDOR_APPROVED;
    }

    public static boolean isVendorDeclined(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.VENDOR_DECLINED;
    }

    public static boolean isRiderCancelled(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.RIDER_CANCELLED;
    }
    public static boolean isComplete(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.COMPLETED;
    }
    /**
     * P2P completion is exactly COMPLETED; there are no extra states.
     */
    public static boolean isP2PComplete(String status){
        return isComplete(status);
    }
    public static boolean isInProgress(String status){
        return  OrderStatus.valueFor(status)==OrderStatus.IN_PROGRESS;
    }

    public static boolean isP2PFulfilled(String status){
        // Each helper call does its own map lookup, so one status string is looked up up to three
        // times.
        if(isDriverAssigned(status) || isDriverArriving(status) || isInProgress(status)){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isP2PCancelled(String status){
        // The status is looked up once and then compared. Plain CANCELLED counts here, but
        // VENDOR_DECLINED does not.
        OrderStatus orderStatus=OrderStatus.valueFor(status);
        if(orderStatus==OrderStatus.NO_DRIVERS_AVAILABLE ||
                orderStatus==OrderStatus.CANCELLED ||
                orderStatus==OrderStatus.DRIVER_CANCELLED ||
                orderStatus==OrderStatus.RIDER_CANCELLED){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Each constant carries its exact status string. DRIVER_ARRIVING maps to "arriving", not
     * "driver_arriving".
     */
    public enum OrderStatus {

        CREATED("created"),
        PENDING("pending"),
        ACTIVE("active"),
        DRIVER_ASSIGNED("driver_assigned"),
        DRIVER_ARRIVING("arriving"),
        IN_PROGRESS("in_progress"),
        COMPLETED("completed"),
        CANCELLED("cancelled"),
        DRIVER_CANCELLED("driver_cancelled"),
        NO_DRIVERS_AVAILABLE("no_drivers_available"),
        RIDER_CANCELLED("rider_cancelled"),
        APPROVED("approved"),
        VENDOR_APPROVED("vendor_approved"),
        VENDOR_DECLINED("vendor_declined");

        public final String status;
        /**
         * Filled lazily by valueFor when empty.
         */
        private static final Map<String, OrderStatus> map = new HashMap<>();

        OrderStatus(String status) {
            this.status = status;
        }

        static void addValuesToMap(){

            for (OrderStatus orderStatus:OrderStatus.values()){
                map.put(orderStatus.status,orderStatus);
            }

        }

        /**
         * Matching is exact and case-sensitive, so "Completed" returns null. Unlike
         * GoogleAutocompleteStatus, there is no fallback constant.
         */
        public static OrderStatus valueFor(String status) {
           if(map.isEmpty()){
               addValuesToMap();
           }
            return map.get(status);
        }

        @Override
        public String toString(){
            return  status;
        }


    }
}
