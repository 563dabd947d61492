/*
 * Describes one room inside an entire-property listing: its name, image, bed and amenity lists,
 * occupancy limits and a property level string, all filled by Gson from the annotated keys.
 * HotelEntireProperty keeps these rooms in its rooms list and parcels each one through this class.
 * So this class's writeToParcel and Parcel constructor together set the bytes that sit inside the
 * parent's stream.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelEntirePropertyRooms implements Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is roomImages while the field and accessors use roomImage, so renaming either
     * side must keep the annotation value.
     */
    @SerializedName("roomImages")
    private HotelImageDetails roomImage;

    @SerializedName("beds")
    private ArrayList<HotelEntirePropertyRoomsBeds> bedsArrayList;

    @SerializedName("amenities")
    private ArrayList<HotelEntirePropertyRoomsAmenities> amenitiesArrayList;

    /**
     * These four fields have no private modifier, so code in the same package can reach them
     * directly and bypass the setters.
     */
    @SerializedName("maxGuestOccupency")
    int maxGuestOccupency;

    @SerializedName("propertyLevel")
    String propertyLevel;

    @SerializedName("maxAdultOccupancy")
    int maxAdultOccupancy;

    @SerializedName("maxChildOccupancy")
    int maxChildOccupancy;

    /**
     * Only the two lists get starting values; name, propertyLevel and roomImage remain null and
     * the ints remain 0 until Gson or a setter assigns them.
     */
    public HotelEntirePropertyRooms() {
        bedsArrayList = new ArrayList<>();
        amenitiesArrayList = new ArrayList<>();
    }

    public ArrayList<HotelEntirePropertyRoomsAmenities> getAmenitiesArrayList() {
        return amenitiesArrayList;
    }

    public ArrayList<HotelEntirePropertyRoomsBeds> getBedsArrayList() {
        return bedsArrayList;
    }

    public int getMaxAdultOccupancy() {
        return maxAdultOccupancy;
    }

    public int getMaxChildOccupancy() {
        return maxChildOccupancy;
    }

    public int getMaxGuestOccupency() {
        return maxGuestOccupency;
    }

    public String getName() {
        return name;
    }

    public String getPropertyLevel() {
        return propertyLevel;
    }

    public HotelImageDetails getRoomImage() {
        return roomImage;
    }

    public void setAmenitiesArrayList(ArrayList<HotelEntirePropertyRoomsAmenities> amenitiesArrayList) {
        this.amenitiesArrayList = amenitiesArrayList;
    }

    public void setBedsArrayList(ArrayList<HotelEntirePropertyRoomsBeds> bedsArrayList) {
        this.bedsArrayList = bedsArrayList;
    }

    public void setMaxAdultOccupancy(int maxAdultOccupancy) {
        this.maxAdultOccupancy = maxAdultOccupancy;
    }

    public void setMaxChildOccupancy(int maxChildOccupancy) {
        this.maxChildOccupancy = maxChildOccupancy;
    }

    public void setMaxGuestOccupency(int maxGuestOccupency) {
        this.maxGuestOccupency = maxGuestOccupency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPropertyLevel(String propertyLevel) {
        this.propertyLevel = propertyLevel;
    }

    public void setRoomImage(HotelImageDetails roomImage) {
        this.roomImage = roomImage;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The bed and amenity lists go before the scalar fields, and each element is written
        // through Parcel.writeValue with a type tag.
        dest.writeList(this.bedsArrayList);
        dest.writeList(this.amenitiesArrayList);
        dest.writeInt(this.maxGuestOccupency);
        dest.writeString(this.propertyLevel);
        dest.writeInt(this.maxAdultOccupancy);
        dest.writeInt(this.maxChildOccupancy);
        // roomImage is not written or read: HotelImageDetails is not Parcelable.
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; adding a field means placing its
     * read at the matching position, or every later value is misread.
     */
    public HotelEntirePropertyRooms(Parcel in) {
        this.name = in.readString();
        this.bedsArrayList = new ArrayList<HotelEntirePropertyRoomsBeds>();
        // readList fills the list just created, using the element class's loader to rebuild each
        // entry.
        in.readList(this.bedsArrayList, HotelEntirePropertyRoomsBeds.class.getClassLoader());
        this.amenitiesArrayList = new ArrayList<HotelEntirePropertyRoomsAmenities>();
        in.readList(this.amenitiesArrayList, HotelEntirePropertyRoomsAmenities.class.getClassLoader());
        this.maxGuestOccupency = in.readInt();
        this.propertyLevel = in.readString();
        this.maxAdultOccupancy = in.readInt();
        this.maxChildOccupancy = in.readInt();
    }

    public static final Creator<HotelEntirePropertyRooms> CREATOR = new Creator<HotelEntirePropertyRooms>() {
        @Override
        public HotelEntirePropertyRooms createFromParcel(Parcel source) {
            return new HotelEntirePropertyRooms(source);
        }

        @Override
        public HotelEntirePropertyRooms[] newArray(int size) {
            return new HotelEntirePropertyRooms[size];
        }
    };
}
