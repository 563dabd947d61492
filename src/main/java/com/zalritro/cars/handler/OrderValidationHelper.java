/*
 * Checks cab booking orders before they are sent on. Each validator tests fields in a fixed order
 * and stops at the first failure, where it reports a message through showErrorMessage and returns
 * false. isDefaultDataValid holds the pickup time and address checks shared by the local, one-way
 * and round-trip validators. isOrderDataValid picks the outstation or hourly branch from the
 * travel type string, resolved through the TravelType lookup map. A failing check with no current
 * activity in Globals still returns false, but shows no message.
 */
package com.zalritro.cars.handler;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.cabs.models.HourlyOrder;
import com.zalritro.cars.cabs.models.OutstationOrder;
import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.p2p.request.OrderRequest;
import com.zalritro.cars.rentals.models.CabOrder;
import com.zalritro.cars.utils.Globals;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class OrderValidationHelper {

    /**
     * Compared with equals against getTripType, so trip types match only on exact, case-sensitive
     * strings; any other non-null value is neither one-way nor round trip.
     */
    static String OUTSTATION_TRIP_TYPE_ONE_WAY = "one_way";
    static String OUTSTATION_TRIP_TYPE_ROUND_TRIP = "round_trip";
    public static String TYPE_DROP = "drop";
    public static String TYPE_PICKUP = "pickup";

    /**
     * Checks pickup time before pickup address, so an order missing both reports only the time.
     */
    private static boolean isDefaultDataValid(CabOrder order) {
        // Hourly orders flagged ride-now skip the time check; every other order with a start time
        // of 0 fails here.
        if (isPickupTimeEmpty(order) && !(order instanceof HourlyOrder && ((HourlyOrder) order).isRideNow())) {
            showErrorMessage("Please choose pickup time");
            return false;
        } else if (isPickupAddressEmpty(order)) {
            showErrorMessage("Please choose pickup city");
            return false;
        }
        return true;
    }

    /**
     * The cast throws ClassCastException for any CabOrder that is not an HourlyOrder;
     * isOrderDataValid calls this only after the travel type reads hourly.
     */
    public static boolean isHourlyOrderValid(CabOrder order) {
        if (isRentalPackageEmpty((HourlyOrder) order)) {
            showErrorMessage("Please choose rental package");
            return false;
        }
        return true;
    }

    /**
     * Unlike isDefaultDataValid, the time check here has no ride-now exemption. A point-to-point
     * or unknown travel type falls through to false without any message.
     */
    public static boolean isOrderDataValid(CabOrder order) {
        if (isPickupTimeEmpty(order)) {
            showErrorMessage("Please choose pickup time");
            return false;
        } else if (isPickupAddressEmpty(order)) {
            showErrorMessage("Please choose pickup address");
            return false;
        } else if (isTravelTypeOutstation(order)) {
            return isOutstationOrderValid(order);
        } else if (isTravelTypeHourly(order)) {
            return isHourlyOrderValid(order);
        }
        return false;
    }

    public static boolean isOrderValidForLocalTravel(@NotNull HourlyOrder order) {
        if (!isDefaultDataValid(order)) {
            return false;
        } else if (order.getHourlyPackage() == null) {
            showErrorMessage("Please choose a package");
            return false;
        }
        return true;
    }

    /**
     * The drop check here tests the end place object, while isOutstationOrderValid and the
     * round-trip check test the drop address string.
     */
    public static boolean isOrderValidForOneWayTravel(@NotNull OutstationOrder order) {
        if (!isDefaultDataValid(order)) {
            return false;
        } else if (order.getEndPlace() == null) {
            showErrorMessage("Please choose dropoff city");
            return false;
        } else if (isSameLocation(order)) {
            showErrorMessage("Pickup city and Dropoff city cannot be same");
            return false;
        } else if (isPickupTimeBeforeCurrentTime(order)) {
            showErrorMessage("Pickup time cannot be earlier than Current time");
            return false;
        }
        return true;
    }

    /**
     * The return date check must come before isDropTimeBeforePickupTime, which unboxes the end
     * time and would throw on a null.
     */
    public static boolean isOrderValidForRoundTripTravel(@NotNull OutstationOrder order) {
        if (!isDefaultDataValid(order)) {
            return false;
        } else if (isEndLocationEmpty(order)) {
            showErrorMessage("Please choose Dropoff city");
            return false;
        } else if (isReturnDateEmpty(order)) {
            showErrorMessage("Please choose return date");
            return false;
        } else if (isSameLocation(order)) {
            showErrorMessage("Pickup city and Dropoff city cannot be same");
            return false;
        } else if (isDropTimeBeforePickupTime(order)) {
            showErrorMessage("Return time should be later than Pickup time");
            return false;
        } else if (isPickupTimeBeforeCurrentTime(order)) {
            showErrorMessage("Pickup time cannot be earlier than Current time");
            return false;
        }
        return true;
    }

    /**
     * Needs a drop address, a trip type, and for round trips a return date; one-way or any other
     * trip type string passes without one. The cast fails for non-outstation orders.
     */
    public static boolean isOutstationOrderValid(CabOrder order) {
        OutstationOrder baseOrder = (OutstationOrder) order;
        if (isEndLocationEmpty(baseOrder)) {
            showErrorMessage("Please choose dropoff location");
            return false;
        } else if (isOutstationTripTypeEmpty(baseOrder)) {
            showErrorMessage("Please choose trip type");
            return false;
        } else if (isTripTypeRoundTrip(baseOrder) && isReturnDateEmpty(order)) {
            showErrorMessage("Please choose return date");
            return false;
        }
        return true;
    }

    /**
     * Shows its message on the activity passed in rather than the one in Globals, and returns a
     * boxed Boolean.
     */
    @NotNull
    public static Boolean isP2PHomeScreenDataValid(OrderRequest orderRequest, @NotNull BaseActivity activity) {
        if (orderRequest.getStart() == null) {
            activity.showErrorMessage("Please choose a pickup location");
            return false;
        } else if (orderRequest.getEnd() == null) {
            activity.showErrorMessage("Please choose a dropoff location");
            return false;
        }
        return  true;

    }


    /**
     * Seconds and milliseconds are cleared from now, so the cutoff is the start of the current
     * minute: at 10:15:42, a pickup at 10:15:10 passes and one at 10:14:59 fails.
     */
    private static boolean isPickupTimeBeforeCurrentTime(CabOrder order) {
        Calendar currentInstance = Calendar.getInstance();
        currentInstance.clear(Calendar.SECOND);
        currentInstance.clear(Calendar.MILLISECOND);
        final Date currentDate = currentInstance.getTime();
        final Date pickupDate = new Date(order.getStartTimeInMillis());
        return pickupDate.before(currentDate);
    }

    /**
     * True only when both places and both cities are present and equal; a missing city on either
     * side counts as different and gets through this check.
     */
    private static boolean isSameLocation(OutstationOrder order) {
        return !(order.getStartPlace() == null || order.getStartPlace().getCity() == null) && !(order.getEndPlace() == null || order.getEndPlace().getCity() == null) && order.getStartPlace().getCity().equals(order.getEndPlace().getCity());

    }

    public static boolean isTravelTypeHourly(Order order) {
        return isTravelTypeHourly(order.getTravelType());
    }

    public static boolean isTravelTypeOutstation(Order order) {
        return isTravelTypeOutstation(order.getTravelType());
    }

    public static boolean isTravelTypePointToPoint(Order order) {
        return TravelType.valueFor(order.getTravelType()) == TravelType.POINT_TO_POINT;
    }

    private static void showErrorMessage(String errorMessage) {
        BaseActivity activity = Globals.getInstance().getActivity();
        if (activity != null) {
            activity.showErrorMessage(errorMessage);
        }
    }

    public static boolean isTravelTypeHourly(String travelType) {
        return TravelType.valueFor(travelType) == TravelType.HOURLY;
    }

    public static boolean isTravelTypeOutstation(String travelType) {
        return TravelType.valueFor(travelType) == TravelType.OUTSTATION;
    }

    /**
     * Equal times count as invalid: start and end both 1000 ms give true, so a return at the
     * pickup instant is refused.
     */
    private static boolean isDropTimeBeforePickupTime(OutstationOrder order) {
        return order.getStartTimeInMillis() >= order.getEndTimeInMillis();
    }

    /**
     * A null or empty drop address counts as empty; a string of spaces does not.
     */
    public static boolean isEndLocationEmpty(OutstationOrder order) {
        return order.getDropAddress() == null || order.getDropAddress().equals("");
    }

    private static boolean isOutstationTripTypeEmpty(OutstationOrder order) {
        return order.getTripType() == null;
    }

    private static boolean isPickupAddressEmpty(CabOrder order) {
        return order.getPickupAddress() == null || order.getPickupAddress().equals("");
    }

    private static boolean isPickupTimeEmpty(Order order) {
        return order.getStartTimeInMillis() == 0;
    }

    private static boolean isRentalPackageEmpty(HourlyOrder order) {
        return order.getHourlyPackage() == null;
    }

    /**
     * Only null means no return date; an end time of 0 is not treated as empty.
     */
    private static boolean isReturnDateEmpty(Order order) {
        return order.getEndTimeInMillis() == null;
    }

    public static boolean isStartLocationEmpty(CabOrder order) {
        return order.getPickupAddress() == null || order.getPickupAddress().equals("");
    }

    public static boolean isTripTypeOneway(OutstationOrder order) {
        return order.getTripType() != null && order.getTripType().equals(OUTSTATION_TRIP_TYPE_ONE_WAY);
    }

    public static boolean isTripTypeRoundTrip(OutstationOrder order) {
        return order.getTripType() != null && order.getTripType().equals(OUTSTATION_TRIP_TYPE_ROUND_TRIP);
    }

    /**
     * Maps the travel type strings carried by orders to constants; toString gives the string back,
     * so valueFor(t.toString()) returns t.
     */
    public enum TravelType {
        POINT_TO_POINT("point_to_point"),
        OUTSTATION("outstation"),
        HOURLY("hourly");

        private static final Map<String, TravelType> travelTypeMap = new HashMap<>();

        private final String travelType;

        private TravelType(String travelType) {
            this.travelType = travelType;
        }

        static void addValuesToMap() {
            for (TravelType travelType : TravelType.values()) {
                travelTypeMap.put(travelType.travelType, travelType);
            }
        }

        // The lookup map is filled lazily on first use
        public static TravelType valueFor(String travelType) {
            if (travelTypeMap.isEmpty()) {
                addValuesToMap();
            }
            // Null or unknown strings give null, so the isTravelType checks return false for them
            // rather than throwing.
            return travelTypeMap.get(travelType);
        }

        @Override
        public String toString() {
            return travelType;
        }
    }
}
