/*
 * Holds a room count and a list of RoomData. It can build one default RoomData per room from a
 * count, and it parcels both fields.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.RoomData;

import java.util.ArrayList;
import java.util.List;

public class BookingEngineData implements Parcelable {
	
	int noOfRooms;
	
	
	@SerializedName("roomDatas")
	List<RoomData> roomDatas;
	
	public BookingEngineData() {
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Count first, then the list; the Parcel constructor reads them back in this order.
		dest.writeInt(noOfRooms);
		dest.writeList(roomDatas);
	}
	
	/**
	 * Reads the count and then the list, as writeToParcel wrote them. The RoomData class loader is
	 * needed to rebuild the list elements.
	 */
	public BookingEngineData(Parcel dest) {
		noOfRooms = dest.readInt();
		roomDatas = new ArrayList<RoomData>();
		dest.readList(roomDatas, RoomData.class.getClassLoader());
	}
	
	public static final Creator<BookingEngineData> CREATOR = new Creator<BookingEngineData>() {
		
		@Override
		public BookingEngineData[] newArray(int size) {
			return new BookingEngineData[size];
		}
		
		@Override
		public BookingEngineData createFromParcel(Parcel source) {
			return new BookingEngineData(source);
		}
	};
	
	/**
	 * Builds rooms numbered from 1, each as RoomData(i, 1, 0); for example, 2 gives
	 * RoomData(1,1,0) and RoomData(2,1,0). A count of 0 or less skips the loop and leaves the list
	 * empty.
	 */
	public BookingEngineData(int noOfRooms) {
		this.noOfRooms = noOfRooms;
		roomDatas = new ArrayList<RoomData>();
		for (int i=1; i<=noOfRooms; i++) {
			roomDatas.add(new RoomData(i,1 , 0));
		}
	}
	
	public int getNoOfRooms() {
		return noOfRooms;
	}
	
	public List<RoomData> getRoomDatas() {
		return roomDatas;
	}
	
	/**
	 * Changes only the count; roomDatas is not resized, so the two can disagree afterwards.
	 */
	public void setNoOfRooms(int noOfRooms) {
		this.noOfRooms = noOfRooms;
	}
	
	public void setRoomDatas(List<RoomData> roomDatas) {
		this.roomDatas = roomDatas;
	}

    @Override
    public String toString() {
        return "BookingEngineData [noOfRooms=" + noOfRooms + ", roomDatas=" + roomDatas + "]";
    }

	
}
