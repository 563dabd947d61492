/*
 * A mutable bean for a hotel search: room count, location code, name and category code, check-in
 * and check-out dates, and a list of RoomData entries. The constructor takes every field at once,
 * and the setters replace them one by one. No value is checked, defaulted or copied here. Nothing
 * ties noOfRooms to the size of roomDatas, and nothing orders the two dates, so callers must keep
 * those consistent.
 */
package com.zalritro.appcommons.domains;

import java.util.Date;
import java.util.List;

public class HotelSearchCriteriaComplete {
    private int noOfRooms;
  private String locationCode;
  private String locationName;
  private String locationCategoryCode; 
  private Date checkInDate;
  private Date checkOutDate;
  private List<RoomData> roomDatas;
  
    /**
     * The Date and List arguments are stored by reference, so later changes the caller makes to
     * them show through the getters.
     */
    public HotelSearchCriteriaComplete(int noOfRooms, String locationCode,
	    String locationName, String locationCategoryCode, Date checkInDate,
	    Date checkOutDate, List<RoomData> roomDatas) {
	super();
	this.noOfRooms = noOfRooms;
	this.locationCode = locationCode;
	this.locationName = locationName;
	this.locationCategoryCode = locationCategoryCode;
	this.checkInDate = checkInDate;
	this.checkOutDate = checkOutDate;
	this.roomDatas = roomDatas;
    }
  
    @Override
    public String toString() {
    	// Null fields print as "null". The dates and the list print through their own toString.
    	return "HotelSearchCriteriaComplete{"
                + "noOfRooms=" + noOfRooms
                + ", locationCode='" + locationCode + '\''
                + ", locationName='" + locationName + '\''
                + ", locationCategoryCode='" + locationCategoryCode + '\''
                + ", checkInDate=" + checkInDate
                + ", checkOutDate=" + checkOutDate
                + ", roomDatas=" + roomDatas
                + '}';
    }

    public Date getCheckInDate() {
        return checkInDate;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }
    public String getLocationCategoryCode() {
        return locationCategoryCode;
    }

    public String getLocationCode() {
        return locationCode;
    }
    public String getLocationName() {
        return locationName;
    }

    public int getNoOfRooms() {
        return noOfRooms;
    }
    public List<RoomData> getRoomDatas() {
        return roomDatas;
    }
    public void setCheckInDate(Date checkInDate) {
        this.checkInDate = checkInDate;
    }
    public void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }
    public void setLocationCategoryCode(String locationCategoryCode) {
        this.locationCategoryCode = locationCategoryCode;
    }
    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
    public void setNoOfRooms(int noOfRooms) {
        this.noOfRooms = noOfRooms;
    }
    /**
     * Replaces the list reference without copying. Null is accepted.
     */
    public void setRoomDatas(List<RoomData> roomDatas) {
        this.roomDatas = roomDatas;
    }
}
