/*
 * Holds an identifier, a sub-category code and a list of Certifications. Gson fills them from the
 * JSON keys named in the annotations, and the object travels between Android components as a
 * Parcel. Reading and writing must use the same order: the two strings first, then the list. The
 * protected constructor and readFromParcel repeat the same read steps, so either one can restore
 * an instance.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NidhiInfo implements Parcelable {

    @SerializedName(value = "nidhiId")
    private String nidhiId;
    @SerializedName(value = "subCategoryCode")
    private String subCategoryCode;
    @SerializedName(value = "certifications")
    private ArrayList<Certifications> certifications;

    public NidhiInfo() {
    }

    /**
     * Overwrites every field of an existing instance from the parcel, and it replaces the
     * certifications list with a new one instead of adding to the current one.
     */
    public void readFromParcel(Parcel _reply) {
        nidhiId = _reply.readString();
        subCategoryCode = _reply.readString();
        certifications = new ArrayList<Certifications>();
        _reply.readList(certifications, Certifications.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nidhiId);
        dest.writeString(subCategoryCode);
        dest.writeList(certifications);
    }

    public static final Creator<NidhiInfo> CREATOR = new Creator<NidhiInfo>() {
        @Override
        public NidhiInfo createFromParcel(Parcel source) {
            return new NidhiInfo(source);
        }

        @Override
        public NidhiInfo[] newArray(int size) {
            return new NidhiInfo[size];
        }
    };

    protected NidhiInfo(Parcel in) {
        nidhiId = in.readString();
        subCategoryCode = in.readString();
        // A fresh list is allocated before readList fills it, so certifications is never null
        // right after unparcelling.
        certifications = new ArrayList<Certifications>();
        in.readList(certifications, Certifications.class.getClassLoader());
    }

    public ArrayList<Certifications> getCertifications() {
        return certifications;
    }

    public String getNidhiId() {
        return nidhiId;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public void setCertifications(ArrayList<Certifications> certifications) {
        this.certifications = certifications;
    }

    public void setNidhiId(String nidhiId) {
        this.nidhiId = nidhiId;
    }

    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }
}
