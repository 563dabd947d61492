/*
 * Hotel image record that ORMLite stores in HotelImageData, Gson fills from JSON, and Android
 * passes between components as a Parcelable. Only slNo and url are columns; the other URL and
 * caption fields exist only in memory and in parcels. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.zalritro.appcommons.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName ="HotelImageData")
public class HotelImageDetails implements Parcelable{

	@DatabaseField(columnName = "SlNo", generatedId = true)
	private int slNo;
	
	/**
	 * Column ImageUrl holds the url field, not the imageUrl field below.
	 */
	@DatabaseField(columnName = "ImageUrl")
	private String url;
	
	private String imageUrl;
	@SerializedName("targetImageUrl")
	private String targetImageUrl;
	private String secureImageUrl;
	private String imageAltTag;
	private boolean isDefault;

	/**
	 * Gson fills this field from the JSON key imageCaption.
	 */
	@SerializedName("imageCaption")
	private String caption;
	
	public HotelImageDetails() {
		
	}
	
/**
 * Android looks up this static CREATOR field to rebuild objects from a parcel; it delegates to the
 * Parcel constructor.
 */
public static final Parcelable.Creator<HotelImageDetails> CREATOR = new Parcelable.Creator<HotelImageDetails>() {

		@Override
		public HotelImageDetails createFromParcel(Parcel source) {
			return new HotelImageDetails(source);
		}

		@Override
		public HotelImageDetails[] newArray(int size) {
			return new HotelImageDetails[size];
		}
	};

	
	/**
	 * Returns 0 because the object carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes slNo, url, imageUrl, targetImageUrl and caption in that order, and the Parcel
	 * constructor reads them back in the same order. A new field must be added at the same
	 * position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(slNo);
		dest.writeString(url);
		dest.writeString(imageUrl);
		dest.writeString(targetImageUrl);
		dest.writeString(caption);
	}
	
	public HotelImageDetails(Parcel source) {
		super();
		this.slNo = source.readInt();
		this.url = source.readString();
		this.imageUrl = source.readString();
		this.targetImageUrl = source.readString();
		this.caption = source.readString();
	}
	
	

	public String getCaption() {
		return caption;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getSlNo() {
		return slNo;
	}

	public String getTargetImageUrl() {
		return targetImageUrl;
	}

	public String getUrl() {
		return url;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}
	public void setTargetImageUrl(String targetImageUrl) {
		this.targetImageUrl = targetImageUrl;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}


}
