/*
 * Plain holder for a room amenity's category and name, with only getters and setters and no
 * parsing or parcel support.
 */
package com.zalritro.hotels.domains;

public class RoomAmenitiesAndDescription {

    /**
     * Both fields stay null until their setters are called.
     */
    private String roomAmenitiesCategory;
    private String roomAmenitiesName;

    public String getRoomAmenitiesCategory() {
        return roomAmenitiesCategory;
    }

    public String getRoomAmenitiesName() {
        return roomAmenitiesName;
    }

    public void setRoomAmenitiesCategory(String roomAmenitiesCategory) {
        this.roomAmenitiesCategory = roomAmenitiesCategory;
    }

    public void setRoomAmenitiesName(String roomAmenitiesName) {
        this.roomAmenitiesName = roomAmenitiesName;
    }
}
