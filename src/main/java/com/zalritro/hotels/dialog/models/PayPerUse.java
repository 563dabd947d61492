/*
 * Holds an enabled flag, a title and a description and carries them across Android Parcels.
 * writeToParcel and the Parcel constructor must keep the same field order, the boolean as a byte
 * and then the two strings; CREATOR is the entry point Android uses to rebuild instances and
 * arrays.
 */
package com.zalritro.hotels.dialog.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PayPerUse implements Parcelable {

    private boolean enabled;
    private String title;
    private String description;

    public PayPerUse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True becomes 1 and false 0; reading treats any nonzero byte as true.
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    protected PayPerUse(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Creator<PayPerUse> CREATOR = new Creator<PayPerUse>() {
        @Override
        public PayPerUse createFromParcel(Parcel source) {
            return new PayPerUse(source);
        }

        @Override
        public PayPerUse[] newArray(int size) {
            return new PayPerUse[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
