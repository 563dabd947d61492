/*
 * Holds one option of a multi-select filter: a label, a value, a hotel count and an optional
 * location, as Gson reads them. The auxHotelCount field is a working copy of the count, set by
 * MultiSelectFilter. It is Parcelable, but only the label and value cross the parcel.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class MultiSelectFilterItem implements Responsible, Parcelable{

    @SerializedName("loc")
    private Location location;

    @SerializedName("value")
	private String filterValue;
	@SerializedName("label")
	private String filterLabel;
	@SerializedName("count")
	private int hotelsCount;

    /**
     * Has no JSON key; it stays 0 until MultiSelectFilter.copyCounters copies hotelsCount into it,
     * and it can drift from hotelsCount afterwards.
     */
    private int auxHotelCount;
	
	/**
	 * Reads the label and then the value, matching writeToParcel. Location, hotelsCount and
	 * auxHotelCount are not in the parcel, so a rebuilt item has null location and both counts at
	 * 0.
	 */
	private MultiSelectFilterItem(Parcel in) {
		filterLabel = in.readString();
		filterValue = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(filterLabel);
		dest.writeString(filterValue);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * This CREATOR is the only way to reach the private Parcel constructor; MultiSelectFilter's
	 * readList relies on it to rebuild each item.
	 */
	public static final Parcelable.Creator<MultiSelectFilterItem> CREATOR = new Parcelable.Creator<MultiSelectFilterItem>() {
		public MultiSelectFilterItem createFromParcel(
				Parcel in) {
			return new MultiSelectFilterItem(in);
		}

		public MultiSelectFilterItem[] newArray(
				int size) {
			return new MultiSelectFilterItem[size];
		}
	};

    public int getAuxHotelCount() {
        return auxHotelCount;
    }

    public String getFilterLabel() {
		return filterLabel;
	}

	public String getFilterValue() {
		return filterValue;
	}

    public int getHotelsCount() {
        return hotelsCount;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Items carry no request code; this returns null and setRequestCode ignores its argument.
     */
    @Override
	public RequestCodes getRequestCode() {
		return null;
	}

    public void setAuxHotelCount(int auxHotelCount) {
        this.auxHotelCount = auxHotelCount;
    }

    public void setFilterLabel(String filterLabel) {
		this.filterLabel = filterLabel;
	}

	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

    public void setHotelsCount(int hotelsCount) {
        this.hotelsCount = hotelsCount;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
	public void setRequestCode(RequestCodes requestCode) {

	}

	
}
