/*
 * Builds display names for hotel room guests and passengers from a title, a first name and a last
 * name.
 */
package com.zalritro.mini.appcommon.util;

import com.zalritro.mini.appcommon.domains.PassengerConfirmationDetails;
import com.zalritro.mini.appcommon.domains.RoomUser;

public class PassengerNameFormatter {

    public static String formatRoomUserName(RoomUser roomUser) {
        if (roomUser != null) {
            // Null parts become empty, but their separating spaces stay. A salutation "Mr", no
            // first name and a last name "Doe" give "Mr.  Doe", and all nulls give two spaces.
            return ((roomUser.getSalutation() == null ? "" : roomUser.getSalutation().trim() + ".") + " ")
                    + ((roomUser.getFirstName() == null ? "" : roomUser.getFirstName().trim()) + " ")
                    + (roomUser.getLastName() == null ? "" : roomUser.getLastName().trim());
        }
        return "";
    }

    public static String formatPassengerName(PassengerConfirmationDetails passengerDetail) {
        // A blank title is left out. First and last names are not null-checked, so a null shows as
        // "null", and passengerDetail itself must be non-null.
        String passengerName = (AppUtils.isBlank(passengerDetail.getTitle()) ? "" : passengerDetail.getTitle() + ". ")
                + passengerDetail.getFirstName() + " " + passengerDetail.getLastName();
        return passengerName;
    }
}
