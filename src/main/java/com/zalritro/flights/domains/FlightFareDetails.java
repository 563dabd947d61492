/*
 * Holds a flight's fare totals, its per-passenger-type fares and its fare breakup list. Gson fills
 * the fields from JSON through the serialized names, and the object is passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order: base fare, total fare, tax, passenger fares, breakup list, then
 * convenience fee last, although it is declared fourth. The public constructor starts with an
 * empty breakup list.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.toolkit.domains.FareBreakup;

import java.util.ArrayList;
import java.util.List;

public class FlightFareDetails implements Parcelable {

	@SerializedName("totalBaseFare")
	private float totalBaseFare;

	@SerializedName("totalFare")
	private float totalFare;

	@SerializedName("totalTax")
	private float totalTax;

	@SerializedName("convenienceFee")
	private float convenienceFee;

	@SerializedName("paxFareDetails")
    private PaxFareDetails paxFareDetails;

	@SerializedName("fareBreakup")
    private List<FareBreakup> flightFareBreakupList;

	public float getConvenienceFee() {
		return convenienceFee;
	}

	public void setConvenienceFee(float convenienceFee) {
		this.convenienceFee = convenienceFee;
	}

	public List<FareBreakup> getFlightFareBreakup() {
		return flightFareBreakupList;
	}

	public void setFlightFareBreakup(List<FareBreakup> flightFareBreakupList) {
		this.flightFareBreakupList = flightFareBreakupList;
	}

	public float getTotalBaseFare() {
		return totalBaseFare;
	}

	public void setTotalBaseFare(float totalBaseFare) {
		this.totalBaseFare = totalBaseFare;
	}

	public float getTotalFare() {
		return totalFare;
	}

	public void setTotalFare(float totalFare) {
		this.totalFare = totalFare;
	}

	public float getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(float totalTax) {
		this.totalTax = totalTax;
	}



	public PaxFareDetails getPaxFareDetails() {
		return paxFareDetails;
	}

	public void setPaxFareDetails(PaxFareDetails paxFareDetails) {
		this.paxFareDetails = paxFareDetails;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeFloat(this.totalBaseFare);
		dest.writeFloat(this.totalFare);
		dest.writeFloat(this.totalTax);
		
		dest.writeParcelable(this.paxFareDetails, flags);
		
		// A null list is written as a negative length, which readList then skips, so it comes back
		// as an empty list rather than null.
		dest.writeList(this.flightFareBreakupList);
		dest.writeFloat(this.convenienceFee);
	}
	
	public static final Parcelable.Creator<FlightFareDetails> CREATOR = new Parcelable.Creator<FlightFareDetails>() {
		public FlightFareDetails createFromParcel(Parcel source) {
			return new FlightFareDetails(source);
		}

		public FlightFareDetails[] newArray(int size) {
			return new FlightFareDetails[size];
		}
	};
	
	private FlightFareDetails(Parcel source){
		
		this.totalBaseFare=source.readFloat();
		this.totalFare=source.readFloat();
		this.totalTax=source.readFloat();
		
		// The class loader lets the parcel create the nested PaxFareDetails; a null written on the
		// other side reads back as null.
		this.paxFareDetails = source.readParcelable(PaxFareDetails.class.getClassLoader());
		
		// readList fills a list it is given instead of returning one, so the list must exist
		// first.
		this.flightFareBreakupList = new ArrayList<FareBreakup>();
		source.readList(flightFareBreakupList, FareBreakup.class.getClassLoader());
		// Read last because writeToParcel writes it last; reading it earlier would shift every
		// later value.
		this.convenienceFee = source.readFloat();
	}

	public FlightFareDetails() {

		this.flightFareBreakupList = new ArrayList<FareBreakup>();
	}

	@Override
	public String toString() {
		return "FlightFareDetails [totalBaseFare=" + totalBaseFare
				+ ", totalFare=" + totalFare + ", totalTax=" + totalTax
				+ ", convenienceFee=" + convenienceFee + ", paxFareDetails="
				+ paxFareDetails + ", flightFareBreakupList="
				+ flightFareBreakupList + "]";
	}
	
	
	
}
