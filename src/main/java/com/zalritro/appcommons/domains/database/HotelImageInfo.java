/*
 * Wraps one image URL, which Gson reads from the key url, and sends it between Android components
 * as a Parcelable that writes and reads that single string.
 */
package com.zalritro.appcommons.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public	class HotelImageInfo implements Parcelable
{

	@SerializedName("url")
	private  String url;
	
	public HotelImageInfo() {
	}
	
	/**
	 * Reads back the one string that writeToParcel writes.
	 */
	public HotelImageInfo(Parcel in) {
		this.url = in.readString();
	}


	/**
	 * Android looks up this field to rebuild single instances and arrays from a parcel.
	 */
	public static final Parcelable.Creator<HotelImageInfo> CREATOR = new Parcelable.Creator<HotelImageInfo>() {
		
		@Override
		public HotelImageInfo[] newArray(int size) {
			return new HotelImageInfo[size];
		}
		
		@Override
		public HotelImageInfo createFromParcel(Parcel source) {
			return new HotelImageInfo(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
	}
	
	 public String getUrl()
	    {
	        return url;
	    }    
	    public void setUrl(String url)
	    {
	        this.url = url;
	    }

	    @Override
	    public String toString()
	    {
	        return "HotelImageInfo [url=" + url + "]";
	    }
	
}
