/*
 * Holds one itinerary leg as nullable Strings: arrival and departure location codes, cabin,
 * departure date-time, resBookDesigCode, flight number and oac. Gson fills it from the annotated
 * JSON keys, and it travels between Android components as a Parcelable. Unlike EquipmentInfo, the
 * Parcel order here follows the field declaration order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightItinerary implements Parcelable {

    /**
     * Android finds this field by name when unparcelling, and newArray lets typed arrays of this
     * class be created from a Parcel.
     */
    public static final Creator <FlightItinerary> CREATOR = new Creator <FlightItinerary>() {

        @Override
        public FlightItinerary createFromParcel(Parcel in) {
            return new FlightItinerary(in);
        }

        @Override
        public FlightItinerary[] newArray(int size) {
            return new FlightItinerary[size];
        }
    };
    @Expose
    @SerializedName("arrivalLocationCode")
    private String arrivalLocationCode;
    @Expose
    @SerializedName("oac")
    private String oac;
    @Expose
    @SerializedName("depLocationCode")
    private String depLocationCode;
    @Expose
    @SerializedName("cabin")
    private String cabin;
    /**
     * Keeps the departure date-time as the raw JSON string; no format is parsed or checked here,
     * so callers must parse it themselves.
     */
    @Expose
    @SerializedName("departureDateTime")
    private String departureDateTime;
    @Expose
    @SerializedName("resBookDesigCode")
    private String resBookDesigCode;
    @Expose
    @SerializedName("flightNumber")
    private String flightNumber;


    /**
     * Reads each value with readValue, which returns null for a null written by writeValue. The
     * seven reads must stay in the order that writeToParcel uses, or values land in the wrong
     * fields.
     */
    protected FlightItinerary(Parcel in) {
        arrivalLocationCode = (String) in.readValue(String.class.getClassLoader());
        oac = (String) in.readValue(String.class.getClassLoader());
        depLocationCode = (String) in.readValue(String.class.getClassLoader());
        cabin = (String) in.readValue(String.class.getClassLoader());
        departureDateTime = (String) in.readValue(String.class.getClassLoader());
        resBookDesigCode = (String) in.readValue(String.class.getClassLoader());
        flightNumber = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * writeValue tags each value with its type, so it also handles null Strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(arrivalLocationCode);
        dest.writeValue(oac);
        dest.writeValue(depLocationCode);
        dest.writeValue(cabin);
        dest.writeValue(departureDateTime);
        dest.writeValue(resBookDesigCode);
        dest.writeValue(flightNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets code create an empty itinerary and fill it with setters; every field starts as null.
     */
    public FlightItinerary(){

    }

    public String getArrivalLocationCode() {
        return arrivalLocationCode;
    }

    public void setArrivalLocationCode(String arrivalLocationCode) {
        this.arrivalLocationCode = arrivalLocationCode;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public String getDepLocationCode() {
        return depLocationCode;
    }

    public void setDepLocationCode(String depLocationCode) {
        this.depLocationCode = depLocationCode;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getOac() {
        return oac;
    }

    public void setOac(String oac) {
        this.oac = oac;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }
}
