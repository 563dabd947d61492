/*
 * Holds two string arrays, excluded and included, which Gson fills by field name because neither
 * field is annotated, and which pass through a Parcel as two string arrays.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Description implements Parcelable{
	
	private String[] 	excluded;
		
	private String[] 	included;

	public Description() {
		super();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		 dest.writeStringArray(excluded);
		 dest.writeStringArray(included);
	}
	
	
	 public static final Parcelable.Creator<Description> CREATOR = new Parcelable.Creator<Description>() {
	        public Description createFromParcel(Parcel source) {
	            return new Description(source);
	        }
	        
	        public Description[] newArray(int size) {
	            return new Description[size];
	        }
	    };

	/**
	 * Reads excluded before included to match writeToParcel. An array written as null comes back
	 * as null from createStringArray, not as an empty array.
	 */
	protected Description(Parcel in) {
		this.excluded= in.createStringArray();
		this.included= in.createStringArray();
	}

	public String[] getExcluded ()
	{
		return excluded;
	}

	public String[] getIncluded ()
	{
		return included;
	}

	public void setExcluded (String[] excluded)
	{
		this.excluded = excluded;
	}

	public void setIncluded (String[] included)
	{
		this.included = included;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [excluded = "+excluded+", included = "+included+"]";
	}
}
