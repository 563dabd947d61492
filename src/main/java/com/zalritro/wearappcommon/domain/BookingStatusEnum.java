/*
 * Converts booking-status text into enum constants, ignoring case, and returns DEFAULT when
 * nothing matches.
 */
package com.zalritro.wearappcommon.domain;

public enum  BookingStatusEnum {

    UPCOMING("Upcoming"),
    COMPLETED("Completed"),
    CANCELLED("Cancelled"),

    DEFAULT("default");

    private String status;

    BookingStatusEnum(String status){
        this.status = status;
    }

    String getStatus(){
        return status;
    }


    /**
     * Scans the constants in declaration order; for example, "UPCOMING" gives UPCOMING, while null
     * or "pending" gives DEFAULT because equalsIgnoreCase(null) is false.
     */
    public static BookingStatusEnum getStatusFromString(String  string) {
        for (BookingStatusEnum statusEnum : BookingStatusEnum.values()) {
            if (statusEnum.getStatus().equalsIgnoreCase(string)) {
                return statusEnum;
            }
        }
        return DEFAULT;
    }
}
