/*
 * Carries one sector's search result: the flight list under "flights", the filter details and the
 * branded fares, as Gson fills them from JSON and as a Parcel carries them between components.
 * writeToParcel and the private Parcel constructor both use the order flight list, filter details,
 * branded fares, and must match. requestCode is set through Responsible and is transient, so Gson
 * skips it and the parcel does not carry it.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.ArrayList;
import java.util.List;

public class FlightSectorResult implements Responsible,Parcelable{

	@SerializedName("flights")
	private List<FlightDetails> flightDetailList;
	
	@SerializedName("filterDetails")
	SectorFilterDetails filterDetails;
	
	@SerializedName("brandedFareMap")
	List<BrandedFare> brandedFareList;

	private transient RequestCodes requestCode;

	
	/**
	 * Each list is created empty before readList appends to it, so both lists are non-null after
	 * unparcelling, while requestCode stays null.
	 */
	private FlightSectorResult(Parcel in) {
		flightDetailList = new ArrayList<FlightDetails>();
		in.readList(flightDetailList, FlightDetails.class.getClassLoader());
		filterDetails = in.readParcelable(SectorFilterDetails.class.getClassLoader());
		brandedFareList=new ArrayList<BrandedFare>();
		in.readList(brandedFareList, BrandedFare.class.getClassLoader());
	}

	public static final Creator<FlightSectorResult> CREATOR = new Creator<FlightSectorResult>() {
		@Override
		public FlightSectorResult createFromParcel(Parcel in) {
			return new FlightSectorResult(in);
		}
		@Override
		public FlightSectorResult[] newArray(int size) {
			return new FlightSectorResult[size];
		}
	};

	@Override
	public String toString() {
		// Prints the flight list, filter details and request code only; branded fares are not part
		// of this text.
		final StringBuffer sb = new StringBuffer("FlightSectorResult{");
		sb.append("flightDetailList=").append(flightDetailList);
		sb.append(", filterDetails=").append(filterDetails);
		sb.append(", requestCode=").append(requestCode);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(flightDetailList);
		dest.writeParcelable((Parcelable) filterDetails, flags);
		dest.writeList(brandedFareList);
	}
	
	/**
	 * Starts with an empty flight list, so getFlights returns a non-null list until it is
	 * replaced; brandedFareList and filterDetails stay null until set.
	 */
	public FlightSectorResult() {
		flightDetailList = new ArrayList<FlightDetails>();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<BrandedFare> getBrandedFareList() {
		return brandedFareList;
	}

	public SectorFilterDetails getFilterDetails() {
		return filterDetails;
	}

	public List<FlightDetails> getFlights() {
		return flightDetailList;
	}

	@Override
	public RequestCodes getRequestCode() {
		return requestCode;
	}

	public void setBrandedFareList(List<BrandedFare> brandedFareList) {
		this.brandedFareList = brandedFareList;
	}

	public void setFilterDetails(SectorFilterDetails filterDetails) {
		this.filterDetails = filterDetails;
	}

	public void setFlights(List<FlightDetails> flightDetailList) {
		this.flightDetailList = flightDetailList;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
	}
}
