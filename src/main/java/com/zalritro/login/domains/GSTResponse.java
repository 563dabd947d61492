/*
 * Gson-mapped GST reply with a hotelKFC flag and a message, which can also travel as a Parcelable.
 * The flag is written as a byte, 1 for true and 0 for false, and any nonzero byte reads back as
 * true. writeToParcel and the Parcel constructor must keep the order flag, then message.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GSTResponse implements Parcelable {
    protected GSTResponse(Parcel in) {
        hotelKFC = in.readByte() != 0;
        message = in.readString();
    }

    public static final Creator<GSTResponse> CREATOR = new Creator<GSTResponse>() {
        @Override
        public GSTResponse createFromParcel(Parcel in) {
            return new GSTResponse(in);
        }

        @Override
        public GSTResponse[] newArray(int size) {
            return new GSTResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hotelKFC ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("hotelKFC")
    boolean hotelKFC ;
    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }

    public boolean isHotelKFC() {
        return hotelKFC;
    }

    public void setHotelKFC(boolean hotelKFC) {
        this.hotelKFC = hotelKFC;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
