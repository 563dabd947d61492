/*
 * Two flight domain constants, each holding its code string, that can be looked up by code and
 * passed through a Parcel by ordinal.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

public enum FlightDomainType implements Parcelable{
	

	DOM("DOM"),
	Int("INT"),
	;
	
	private String value;
	
	FlightDomainType(String value)
	{
		this.value = value;
	}
	public String getFlightDomainValue()
	{
		return value;
	}
	
	/**
	 * Scans the constants in order and compares each stored code with equals. An unknown code or
	 * null yields null, and the match is case-sensitive, so "dom" finds nothing.
	 */
	public static FlightDomainType getEnum(String value)
	{
		for(FlightDomainType flightDomainType : values())
		{
			if(flightDomainType.value.equals(value))
			{
				return flightDomainType;
			}
		}
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the ordinal is written, and createFromParcel indexes values() with it, so
		// reordering or inserting constants changes what parceled data decodes to.
		dest.writeInt(ordinal());
	}
	
    public static final Creator<FlightDomainType> CREATOR =
    		new Creator<FlightDomainType>() {
	    public FlightDomainType createFromParcel(Parcel in) {
	        return FlightDomainType.values()[in.readInt()];
	    }
	
	    public FlightDomainType[] newArray(int size) {
	        return new FlightDomainType[size];
	    }
    };

}
