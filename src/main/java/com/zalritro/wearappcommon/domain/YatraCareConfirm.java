package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The travel-care add-on of a confirmed flight booking. The confirmation carries it along
 * (ConfirmTicketResponse parcels it), but no screen reads its fields, so none is kept.
 */
public class YatraCareConfirm implements Parcelable {

    public YatraCareConfirm() {
    }

    protected YatraCareConfirm(Parcel in) {
    }

    public static final Creator<YatraCareConfirm> CREATOR = new Creator<YatraCareConfirm>() {
        @Override
        public YatraCareConfirm createFromParcel(Parcel in) {
            return new YatraCareConfirm(in);
        }

        @Override
        public YatraCareConfirm[] newArray(int size) {
            return new YatraCareConfirm[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
