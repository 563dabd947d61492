/*
 * Describes one room's occupancy (a room id, adult and child counts, and one age entry per child)
 * and passes it through a Parcel. The counting constructor seeds the age list to match the child
 * count. After that, the setters can change the count and the list independently, so nothing keeps
 * them in step.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RoomData implements Parcelable {

    int roomId;

    int adtCount;
    int chdCount;
    @SerializedName("childAgeCountList")
    List<Integer> childAgeCountList;

    /**
     * Leaves childAgeCountList null until it is set.
     */
    public RoomData() {
    }

    public RoomData(Parcel in) {
        roomId = in.readInt();
        adtCount = in.readInt();
        chdCount = in.readInt();
        // readList adds to the given list, so the list must exist before the call.
        childAgeCountList = new ArrayList<Integer>();
        in.readList(childAgeCountList, Integer.class.getClassLoader());

    }

    public RoomData(int roomId, int adultCount, int childCount) {
		super();
        this.roomId = roomId;
		this.adtCount = adultCount;
		this.chdCount = childCount;
		childAgeCountList = new ArrayList<Integer>();
		// Adds one placeholder age of 0 per child, e.g. childCount 2 gives [0, 0]; a zero or
		// negative count leaves the list empty.
		for (int i = 0; i < childCount; i++) {
			childAgeCountList.add(0);
		}

	}

	public int getRoomId() {
		return roomId;
	}

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getChdCount() {
		return chdCount;
	}

	public void setChdCount(int chdCount) {
		this.chdCount = chdCount;
	}

	public int getAdtCount() {
		return adtCount;
	}

	public void setAdtCount(int adultCount) {
		this.adtCount = adultCount;
	}

	
	public List<Integer> getChildAgeCountList() {
		return childAgeCountList;
	}

	public void setChildAgeCountList(List<Integer> childAgeCountList) {
		this.childAgeCountList = childAgeCountList;
	}

	@Override
	public String toString() {
		return "RoomData [adtCount=" + adtCount + ", chdCount=" + chdCount
				+ ", childAgeCountList=" + childAgeCountList + "]";
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is roomId, adults, children, ages, matching the Parcel constructor.
        dest.writeInt(roomId);
        dest.writeInt(adtCount);
        dest.writeInt(chdCount);
        dest.writeList(childAgeCountList);
    }

    public static final Parcelable.Creator<RoomData> CREATOR = new Parcelable.Creator<RoomData>() {
        @Override
        public RoomData createFromParcel(Parcel in) {
            return new RoomData(in);
        }

        @Override
        public RoomData[] newArray(int size) {
            return new RoomData[size];
        }
    };
}
