/*
 * Holds five strings: hotel name, check-in and check-out dates, room count and guest count. They
 * are set once in the constructor and only read afterwards, since the class has no setters.
 * toString lists them for logging.
 */
package com.zalritro.appcommons.domains;

public class HotelReviewObjForPaymentPage{
    private String checkInDate;
    private String checkOutDate;
    private String hotelName;
    private String noOfGuests;
    private String noOfRooms;
    
    /**
     * The argument order is hotel name, the two dates, then rooms before guests, which differs
     * from the field declaration order. Swapping the last two strings compiles silently.
     */
    public HotelReviewObjForPaymentPage(String hotelName, String checkInDate,
	    String checkOutDate, String noOfRooms, String noOfGuests) {
	super();
	this.hotelName = hotelName;
	this.checkInDate = checkInDate;
	this.checkOutDate = checkOutDate;
	this.noOfRooms = noOfRooms;
	this.noOfGuests = noOfGuests;
    }
    
    public String getCheckInDate() {
        return checkInDate;
    }
    public String getCheckOutDate() {
        return checkOutDate;
    }
    public String getHotelName() {
        return hotelName;
    }
    public String getNoOfGuests() {
        return noOfGuests;
    }
    public String getNoOfRooms() {
        return noOfRooms;
    }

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
