/*
 * Static checks on a ShuttleRide that report whether its start and end places are set, a place
 * counting as chosen when its getter returns non-null.
 */
package com.zalritro.cars.shuttle.helper;

import com.zalritro.cars.shuttle.models.ShuttleRide;

public class ShuttleRideValidationHelper {

    /**
     * True only when both places are set; the start is checked first, and a null ride throws
     * NullPointerException.
     */
    public static boolean isLocationsChosen(ShuttleRide shuttleRideTemp) {
        if(!isStartPlaceChosen(shuttleRideTemp)) {
            return false;
        }
        if(!isEndPlaceChosen(shuttleRideTemp)) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isEndPlaceChosen(ShuttleRide shuttleRideTemp) {
        if(shuttleRideTemp.getEndPlace() != null) {
           return true;
        }
        return false;
    }

    public static boolean isStartPlaceChosen(ShuttleRide shuttleRideTemp) {
        if(shuttleRideTemp.getStartPlace() != null) {
            return true;
        }
        return false;
    }
}
