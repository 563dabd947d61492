/*
 * Holds a hotel search as plain mutable state: room count, location codes and name, stay dates and
 * per-room data. The fields are set together through the constructor or one at a time through
 * setters, and toString gives a one-line dump for logs. No rules tie the fields together, so
 * callers must keep the room count, the list size and the date order consistent themselves.
 */
package com.zalritro.toolkit.domains;

import java.util.Date;
import java.util.List;

/**
 * Model class that defines an object that holds all the information for the hotel search
 */
public class HotelSearchCriteriaComplete {
    /**
     * Kept apart from roomDatas, and nothing here checks that it equals the size of that list.
     */
    private int noOfRooms;
    private String locationCode;
    private String locationName;
    private String locationCategoryCode;
    private Date checkInDate;
    private Date checkOutDate;
    private List<RoomData> roomDatas;

    /**
     * Stores each argument as given, including the same Date and List objects, so later changes
     * the caller makes to them also show up here.
     */
    public HotelSearchCriteriaComplete(int noOfRooms, String locationCode, String locationName, String locationCategoryCode, Date checkInDate, Date checkOutDate, List<RoomData> roomDatas) {
        this.noOfRooms = noOfRooms;
        this.locationCode = locationCode;
        this.locationName = locationName;
        this.locationCategoryCode = locationCategoryCode;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomDatas = roomDatas;
    }

    public int getNoOfRooms() {
        return noOfRooms;
    }

    public void setNoOfRooms(int noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationCategoryCode() {
        return locationCategoryCode;
    }

    public void setLocationCategoryCode(String locationCategoryCode) {
        this.locationCategoryCode = locationCategoryCode;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on it changes this search.
     */
    public Date getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public List<RoomData> getRoomDatas() {
        return roomDatas;
    }

    public void setRoomDatas(List<RoomData> roomDatas) {
        this.roomDatas = roomDatas;
    }
    
    @Override
    public String toString() {
        // Builds text such as HotelSearchCriteriaComplete{noOfRooms=2, locationCode='X', ...}.
        // Null fields print as null, the dates use Date.toString and the list uses its own
        // toString.
        final StringBuffer sb = new StringBuffer("HotelSearchCriteriaComplete{");
        sb.append("noOfRooms=").append(noOfRooms);
        sb.append(", locationCode='").append(locationCode).append('\'');
        sb.append(", locationName='").append(locationName).append('\'');
        sb.append(", locationCategoryCode='").append(locationCategoryCode).append('\'');
        sb.append(", checkInDate=").append(checkInDate);
        sb.append(", checkOutDate=").append(checkOutDate);
        sb.append(", roomDatas=").append(roomDatas);
        sb.append('}');
        return sb.toString();
    }
}
