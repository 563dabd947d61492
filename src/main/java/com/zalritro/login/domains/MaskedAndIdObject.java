/*
 * Holds one account entry from a login reply, a masked email, a user id and an email, filled from
 * JSON keys and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the three strings in the same order, or values land in the wrong fields.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MaskedAndIdObject implements Parcelable {

    /**
     * Parcelable requires this field; the Android runtime calls it to rebuild single instances and
     * arrays when it unparcels.
     */
    public static final Creator<MaskedAndIdObject> CREATOR = new Creator<MaskedAndIdObject>() {
        @Override
        public MaskedAndIdObject createFromParcel(Parcel in) {
            return new MaskedAndIdObject(in);
        }

        @Override
        public MaskedAndIdObject[] newArray(int size) {
            return new MaskedAndIdObject[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.maskedMail);
        dest.writeString(this.id);
        dest.writeString(this.emailId);
    }



    @SerializedName("maskedEmail")
    String maskedMail;

    @SerializedName("userId")
    String id;

    @SerializedName("email")
    String emailId;

    /**
     * The arguments come in the order email, masked, id, which differs from the parcel order
     * masked, id, email, so callers should follow this signature.
     */
    public MaskedAndIdObject(String emailId,String maskedMail,String id){
        this.emailId = emailId;
        this.id = id;
        this.maskedMail = maskedMail;
    }

    public MaskedAndIdObject(Parcel in){
        this.maskedMail = in.readString();
        this.id = in.readString();
        this.emailId = in.readString();
    }

    public MaskedAndIdObject() {
        super();
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getId() {
        return id;
    }

    public String getMaskedMail() {
        return maskedMail;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaskedMail(String maskedMail) {
        this.maskedMail = maskedMail;
    }
}
