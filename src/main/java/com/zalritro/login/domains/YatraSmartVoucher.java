/*
 * Describes a voucher by name and id, which Gson parses and which components pass as a Parcelable.
 * The url is set in code afterwards and is carried by neither Gson nor the parcel.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class YatraSmartVoucher implements Responsible, Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    /**
     * transient makes Gson skip this field and writeToParcel leaves it out, so a copy rebuilt from
     * a parcel has a null url until setUrl is called again.
     */
    private transient String url;

    protected YatraSmartVoucher(Parcel in) {
        name = in.readString();
        id = in.readString();
    }

    public static final Creator<YatraSmartVoucher> CREATOR = new Creator<YatraSmartVoucher>() {
        @Override
        public YatraSmartVoucher createFromParcel(Parcel in) {
            return new YatraSmartVoucher(in);
        }

        @Override
        public YatraSmartVoucher[] newArray(int size) {
            return new YatraSmartVoucher[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The request code is not stored: this setter discards its argument and getRequestCode always
     * returns null.
     */
    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
