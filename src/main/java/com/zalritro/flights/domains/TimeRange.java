package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One slot of a time filter ("before11", "time11_5", "time5_9", "after9"): its label, the hours it
 * spans (start and end, e.g. 0 and 600 for before 6 am), whether any flight falls in it (available)
 * and whether the user turned it on (active).
 */
public class TimeRange implements Parcelable {

    @SerializedName("key")
    private String key;
    @SerializedName("label")
    private String label;
    @SerializedName("start")
    private int start;
    @SerializedName("end")
    private int end;
    @SerializedName("isAvailable")
    private boolean available;
    private boolean active;

    public TimeRange() {
    }

    protected TimeRange(Parcel in) {
        key = in.readString();
        label = in.readString();
        start = in.readInt();
        end = in.readInt();
        available = in.readByte() != 0;
        active = in.readByte() != 0;
    }

    /**
     * A copy of the slot, to be turned on and off without touching the original.
     */
    public static TimeRange getClonedTimeRange(TimeRange timeRange) {
        TimeRange copy = new TimeRange();
        copy.key = timeRange.key;
        copy.label = timeRange.label;
        copy.start = timeRange.start;
        copy.end = timeRange.end;
        copy.available = timeRange.available;
        copy.active = timeRange.active;
        return copy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(label);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel in) {
            return new TimeRange(in);
        }

        @Override
        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
