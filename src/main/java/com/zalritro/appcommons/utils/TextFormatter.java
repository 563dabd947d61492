/*
 * Builds display strings for people's names from title, first and last name, with a period after
 * the title.
 */
package com.zalritro.appcommons.utils;

import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;
import com.zalritro.wearappcommon.domain.RoomUser;

/**
 * Common class to format texts for display.
 *
 */
public class TextFormatter {
    /* format room user name for display */
    public static String formatConfirmationRoomUserInfoText(RoomUser roomUser) {
        if (null == roomUser) {
            return "";
        }

        // Example: title " Mr ", first "Ann", last "Lee" gives "Mr. Ann Lee"; with a null title
        // the result begins with a space, " Ann Lee".
        String title = null == roomUser.getTitle() ? "" : roomUser.getTitle().trim() + ".";
        String firstName = null == roomUser.getFirstName() ? "" : roomUser.getFirstName().trim();
        String lastName = null == roomUser.getLastName() ? "" : roomUser.getLastName().trim();

        return title + " " + firstName + " " + lastName;
    }


    /* format passenger name for display */
    public static String formatPassengerName(PassengerConfirmationDetails pax) {
        // The pax argument itself is dereferenced without a null check, and null names are
        // concatenated as the text "null".
        if (AppCommonUtils.isNullOrEmpty(pax.getTitle())){
            return pax.getFirstName() + " " + pax.getLastName();
        }else {
            return pax.getTitle() + ". " + pax.getFirstName() + " " + pax.getLastName();
        }
    }


}
