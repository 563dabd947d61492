/*
 * Holds one hotel image's details for two uses. It is stored as an ORMLite row and sent between
 * Android components as a Parcelable. Only slNo and url are database columns. imageUrl,
 * targetImageUrl and caption also travel in the parcel. The remaining fields are filled by Gson
 * alone. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zalritro.toolkit.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "HotelImageData")
public class HotelImageDetails implements Parcelable {

    /**
     * The generated key of the stored row. It is also the first value written into the parcel.
     */
    @DatabaseField(columnName = "SlNo", generatedId = true)
    private int slNo;
    @DatabaseField(columnName = "ImageUrl")
    private String url;
    private String imageAltTag;
    private boolean isDefault;
    private String imageUrl;
    private String secureImageUrl;
    @SerializedName ("targetImageUrl")
    private String targetImageUrl;
    /**
     * Gson fills this field from the JSON key "imageCaption", not from "caption".
     */
    @SerializedName ("imageCaption")
    private String caption;


    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public HotelImageDetails(){

    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Reads values in the exact order writeToParcel wrote them: int first, then four strings.
     * Reordering either method shifts every value into the wrong field. Fields that are not read
     * here come out null or false.
     */
    public HotelImageDetails(Parcel source){
        slNo = source.readInt();
        url = source.readString();
        imageUrl = source.readString();
        targetImageUrl = source.readString();
        caption = source.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<HotelImageDetails> CREATOR = new Creator<HotelImageDetails>() {
        @Override
        public HotelImageDetails createFromParcel(Parcel source) {
            return new HotelImageDetails(source);
        }

        @Override
        public HotelImageDetails[] newArray(int size) {
            return new HotelImageDetails[size];
        }
    };

    public String getTargetImageUrl() {
        return targetImageUrl;
    }

    public void setTargetImageUrl(String targetImageUrl) {
        this.targetImageUrl = targetImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes slNo, url, imageUrl, targetImageUrl and caption. The Parcel constructor reads
        // them back in this order.
        dest.writeInt(slNo);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(targetImageUrl);
        dest.writeString(caption);
    }
}
