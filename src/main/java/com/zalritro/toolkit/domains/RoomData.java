/*
 * Holds one room's occupancy, a room id with adult and child counts and one integer per child,
 * which Gson can fill from JSON and Android can carry between components in a Parcel. The
 * three-int constructor sizes the child list from the child count. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, and CREATOR ties the read
 * side to the Parcel system.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RoomData implements Parcelable {
    int roomId;
    int adtCount,chdCount;
    @SerializedName("childAgeCountList")
    List<Integer> childAgeCountList;

    public RoomData() {
    }

    public RoomData(Parcel in){
        roomId = in.readInt();
        adtCount = in.readInt();
        chdCount = in.readInt();
        // A new list is needed because readList appends into the list it is given and does not
        // create one.
        childAgeCountList = new ArrayList<Integer>();
        in.readList(childAgeCountList,Integer.class.getClassLoader());
    }

    public RoomData(int roomId,int adtCount,int chdCount){
        this.roomId=roomId;
        this.adtCount=adtCount;
        this.chdCount =chdCount;
        childAgeCountList = new ArrayList<Integer>();
        // Adds one zero per child: new RoomData(1, 2, 3) gives [0, 0, 0], and a child count of
        // zero or less gives an empty list.
        for(int i=0;i<chdCount;i++){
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

    /**
     * Changes only the count; childAgeCountList keeps its current length.
     */
    public void setChdCount(int chdCount) {
        this.chdCount = chdCount;
    }
    public int getAdtCount() {
        return adtCount;
    }

    public void setAdtCount(int adtCount) {
        this.adtCount = adtCount;
    }

    public List<Integer> getChildAgeCountList() {
        return childAgeCountList;
    }

    public void setChildAgeCountList(List<Integer> childAgeCountList) {
        this.childAgeCountList = childAgeCountList;
    }

    @Override
    public String toString() {
        return
                "RoomData [adtCount=" + adtCount + ", chdCount="
                        + chdCount + ", childAgeCountList="
                        + childAgeCountList + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
