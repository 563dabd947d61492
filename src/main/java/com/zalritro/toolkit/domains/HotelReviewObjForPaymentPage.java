/*
 * Holds five strings for a hotel summary: hotel name, check-in and check-out dates, and room and
 * guest counts. The constructor sets all of them at once, and they are read only through getters.
 */
package com.zalritro.toolkit.domains;

public class HotelReviewObjForPaymentPage {

    private String hotelName;
    private String checkInDate;
    private String checkOutDate;
    private String noOfRooms;
    private String noOfGuests;

    public HotelReviewObjForPaymentPage(String hotelName, String checkInDate, String checkOutDate, String noOfRooms, String noOfGuests) {
        this.hotelName = hotelName;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.noOfRooms = noOfRooms;
        this.noOfGuests = noOfGuests;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    /**
     * Room and guest counts are kept as the strings the caller passed. Nothing here parses or
     * checks them.
     */
    public String getNoOfRooms() {
        return noOfRooms;
    }

    public String getNoOfGuests() {
        return noOfGuests;
    }

    /**
     * Lists the fields in the reverse of the constructor's parameter order, starting with
     * noOfGuests.
     */
    @Override
    public String toString() {
        return "HotelReviewObjForPaymentPage{" +
                "noOfGuests='" + noOfGuests + '\'' +
                ", noOfRooms='" + noOfRooms + '\'' +
                ", checkOutDate='" + checkOutDate + '\'' +
                ", checkInDate='" + checkInDate + '\'' +
                ", hotelName='" + hotelName + '\'' +
                '}';
    }
}
