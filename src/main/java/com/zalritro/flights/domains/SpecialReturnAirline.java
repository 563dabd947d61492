/*
 * Holds one airline's depart and return flight pairing with its total price, a special-fare flag
 * and a selection flag, and carries it across Android components as a Parcelable. The selection
 * flag starts false in the public constructor and is not parcelled, so a copy read back from a
 * parcel is always unselected.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialReturnAirline implements Parcelable{

    private String departFlightCode;
    private String airlineCode;
    private String returnFlightCode;
    private String airlineName;
    private float totalPrice;
    /**
     * Changed only through setSelectedAirline after construction; it is not written to the parcel.
     */
    private boolean selectedAirline;
    private String pairing;
    private boolean isSpecialFare;
    
    /**
     * The parameters do not follow field order: the return flight code comes second and the
     * airline code third, so callers must pass them in this order and not in field order.
     */
    public SpecialReturnAirline(String departFlightCode, String returnFlightCode, String airlineCode, float totalFare, String pairing, boolean isSpecialFare,String airlineName){
    	this.departFlightCode = departFlightCode;
    	this.returnFlightCode = returnFlightCode;
    	this.totalPrice = totalFare;
    	this.airlineCode = airlineCode;
    	this.selectedAirline = false;
    	this.pairing =pairing;
    	this.isSpecialFare=isSpecialFare;
    	this.airlineName=airlineName;
    }
   
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(departFlightCode);
	    dest.writeString(airlineCode);
	    dest.writeString(returnFlightCode);
	    dest.writeFloat(totalPrice);
	    dest.writeString(pairing);
	    // The flag is written as byte 1 for true and 0 for false.
	    dest.writeByte((byte) (isSpecialFare ? 1 : 0));
	    dest.writeString(airlineName);       
	}
	
	/**
	 * Android looks this field up by name to rebuild instances through the private constructor.
	 */
	public static final Parcelable.Creator<SpecialReturnAirline> CREATOR = new Parcelable.Creator<SpecialReturnAirline>() {
        public SpecialReturnAirline createFromParcel(Parcel in) {
            return new SpecialReturnAirline(in);
        }
 
        public SpecialReturnAirline[] newArray(int size) {
            return new SpecialReturnAirline[size];
        }
    };
    
    /**
     * This reads the fields in the same order writeToParcel writes them: depart code, airline
     * code, return code, price, pairing, special-fare flag, name.
     */
    private SpecialReturnAirline(Parcel parcel) {
    	departFlightCode = parcel.readString();
    	airlineCode = parcel.readString();
    	returnFlightCode = parcel.readString();
        totalPrice = parcel.readFloat();
        pairing = parcel.readString();
        // Any non-zero byte reads as true, which matches the 1 written for a special fare.
        isSpecialFare = parcel.readByte() != 0;
        airlineName=parcel.readString();
    }

	public String getAirlineCode() {
		return airlineCode;
	}

	public String getAirlineName() {
		return airlineName;
	}

	public String getDepartFlightCode() {
		return departFlightCode;
	}

	public String getPairing() {
		return pairing;
	}

	public String getReturnFlightCode() {
		return returnFlightCode;
	}

	public float getTotalPrice() {
		return totalPrice;
	}

	public boolean isSelectedAirline() {
		return selectedAirline;
	}

	public boolean isSpecialFare() {
		return isSpecialFare;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	public void setDepartFlightCode(String departFlightCode) {
		this.departFlightCode = departFlightCode;
	}

	public void setPairing(String pairing) {
		this.pairing = pairing;
	}

	public void setReturnFlightCode(String returnFlightCode) {
		this.returnFlightCode = returnFlightCode;
	}

	/**
	 * This is the only way to mark an airline selected, and the value is lost when the object goes
	 * through a parcel.
	 */
	public void setSelectedAirline(boolean selectedAirline) {
		this.selectedAirline = selectedAirline;
	}

	public void setSpecialFare(boolean isSpecialFare) {
		this.isSpecialFare = isSpecialFare;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}
}
