/*
 * Describes one room request as integers (room id, adult count, child count) plus a list of child
 * ages. Gson fills it from JSON, and it passes between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same four-step order. The three-argument
 * constructor seeds one age slot per child, so the list length matches chdCount from the start.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RoomData implements Parcelable {
    private int roomId;

    /**
     * Leaves every count at 0 and childAgeCountList null.
     */
    public RoomData() {
    }

    private int adtCount;
    private int chdCount;
    @SerializedName("childAgeCountList")
    private List<Integer> childAgeCountList;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.roomId);
        dest.writeInt(this.adtCount);
        dest.writeInt(this.chdCount);
        dest.writeList(this.childAgeCountList);
    }

    public RoomData(Parcel in) {
        this.roomId = in.readInt();
        this.adtCount = in.readInt();
        this.chdCount = in.readInt();
        // readList fills an existing list, so one is created first; a list written as null is read
        // back as empty.
        this.childAgeCountList = new ArrayList<Integer>();
        in.readList(this.childAgeCountList, Integer.class.getClassLoader());
    }

    /**
     * Builds a room with one 0 age per child: children = 2 gives childAgeCountList [0, 0], while
     * children = 0 or below gives an empty list and chdCount still stores the value passed.
     */
    public RoomData(int roomId, int adults, int children) {
        this.roomId = roomId;
        this.adtCount = adults;
        this.chdCount = children;
        this.childAgeCountList = new ArrayList<Integer>();
        for (int i = 0; i < children; i++) {
            this.childAgeCountList.add(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAdtCount() {
        return adtCount;
    }

    public int getChdCount() {
        return chdCount;
    }

    public List<Integer> getChildAgeCountList() {
        return childAgeCountList;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setAdtCount(int adtCount) {
        this.adtCount = adtCount;
    }

    public void setChdCount(int chdCount) {
        this.chdCount = chdCount;
    }

    public void setChildAgeCountList(List<Integer> childAgeCountList) {
        this.childAgeCountList = childAgeCountList;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public static final Parcelable.Creator<RoomData> CREATOR = new Parcelable.Creator<RoomData>() {
        @Override
        public RoomData createFromParcel(Parcel parcel) {
            return new RoomData(parcel);
        }

        @Override
        public RoomData[] newArray(int i) {
            return new RoomData[i];
        }
    };

    @Override
    public String toString() {
        return "RoomData [adtCount=" + adtCount + ", chdCount=" + chdCount + ", childAgeCountList="
                + childAgeCountList + "]";
    }
}
