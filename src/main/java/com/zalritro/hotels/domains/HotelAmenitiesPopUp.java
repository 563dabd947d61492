/*
 * Holds one amenity category name with its list of value strings. Gson maps them from "category"
 * and "values", and the parcel carries the category first and then the list.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelAmenitiesPopUp implements Parcelable {
	
	@SerializedName("category")
	private String category;
	@SerializedName("values")
	private List<String> valuesArrayList;
	
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	/**
	 * Returns the stored reference, so edits through it change this object.
	 */
	public List<String> getValuesArrayList() {
		return valuesArrayList;
	}
	public void setValuesArrayList(List<String> valuesArrayList) {
		this.valuesArrayList = valuesArrayList;
	} 
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The category goes first and the list second; the Parcel constructor reads them back in
		// exactly this order.
		dest.writeString(category);
		dest.writeList(valuesArrayList);
		
	}
	
/**
 * The only constructor needs a Parcel. It reads the category, then allocates the list before
 * readList adds the String elements into it.
 */
public HotelAmenitiesPopUp(Parcel dest) {
		super();
		category=dest.readString();
		valuesArrayList=new ArrayList<String>();
		dest.readList(valuesArrayList, String.class.getClassLoader());
	}
	
	public static final Creator<HotelAmenitiesPopUp> CREATOR = new Creator<HotelAmenitiesPopUp>() {

		@Override
		public HotelAmenitiesPopUp createFromParcel(Parcel source) {
			return new HotelAmenitiesPopUp(source);
		}

		@Override
		public HotelAmenitiesPopUp[] newArray(int size) {
			return new HotelAmenitiesPopUp[size];
		}

	};
}
