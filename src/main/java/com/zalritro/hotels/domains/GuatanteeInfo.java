/*
 * Holds a guarantee type string and a list of info strings. Gson fills them from "type" and
 * "typeInfo", and the parcel carries the type first and then the list.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GuatanteeInfo implements Parcelable {
	
	@SerializedName("typeInfo")List<String>typeInfo;
	@SerializedName("type")String type;

	/**
	 * The only constructor takes a Parcel. It reads type and then typeInfo to mirror
	 * writeToParcel, and creates the list first because readList adds into the list it is given.
	 */
	public GuatanteeInfo(Parcel dest) {
		type = dest.readString();
		typeInfo = new ArrayList<String>();
		dest.readList(typeInfo, String.class.getClassLoader());
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must stay in step with the Parcel constructor above.
		dest.writeString(type);
		dest.writeList(typeInfo);
	}
	
	public static final Creator<GuatanteeInfo> CREATOR = new Creator<GuatanteeInfo>() {

		@Override
		public GuatanteeInfo createFromParcel(Parcel source) {
			
			return new GuatanteeInfo(source);
		}

		@Override
		public GuatanteeInfo[] newArray(int size) {
			return new GuatanteeInfo[size];
		}
	};

	public List<String> getTypeInfo() {
		return typeInfo;
	}
	public void setTypeInfo(List<String> typeInfo) {
		this.typeInfo = typeInfo;
	}
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
