/*
 * Carries a count, a time string and a polling id, and implements Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the three
 * fields in the same order, the int first and then the two strings. If the orders differ, values
 * land in the wrong fields.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WebSocketBinaryChunkData implements Parcelable {

    private int count;
    private String time;
    private String pollingId;

    public WebSocketBinaryChunkData(int count, String time, String pollingId) {
        this.count = count;
        this.time = time;
        this.pollingId = pollingId;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeString(time);
        dest.writeString(pollingId);
    }

    /**
     * Android rebuilds instances through this field; newArray only allocates an array of nulls for
     * the caller to fill.
     */
    public static final Creator<WebSocketBinaryChunkData> CREATOR = new Creator<WebSocketBinaryChunkData>() {
        @Override
        public WebSocketBinaryChunkData createFromParcel(Parcel source) {
            return new WebSocketBinaryChunkData(source);
        }

        @Override
        public WebSocketBinaryChunkData[] newArray(int size) {
            return new WebSocketBinaryChunkData[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected WebSocketBinaryChunkData(Parcel in) {
        this.count = in.readInt();
        this.time = in.readString();
        this.pollingId = in.readString();
    }

    public int getCount() {
        return count;
    }

    public String getPollingId() {
        return pollingId;
    }

    public String getTime() {
        return time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPollingId(String pollingId) {
        this.pollingId = pollingId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Renders, for example, WebSocketBinaryChunkData{count=3, time='t', pollingId='p'}, quoting
     * the two strings but not the count.
     */
    @Override
    public String toString() {
        return "WebSocketBinaryChunkData{" +
                "count=" + count +
                ", time='" + time + '\'' +
                ", pollingId='" + pollingId + '\'' +
                '}';
    }
}
