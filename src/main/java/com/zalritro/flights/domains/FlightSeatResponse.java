/*
 * Carries the seat map of one flight: the layout, string maps of seat and row characteristics,
 * cabin characteristics, the itinerary, a list of seat ranges and the selected seat. Gson fills
 * these through the SerializedName keys; @Expose only matters when Gson is built to exclude fields
 * without it, in which case the unannotated isAutoSeatSelectionDisplayed flag is skipped.
 * writeToParcel and the protected constructor move the seven mapped values in one fixed order. The
 * flag is not parceled and reads back as false.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightSeatResponse implements Parcelable {
    /**
     * Not annotated and not parceled, so it always starts as false and can be changed only through
     * setAutoSeatSelectionDisplayed.
     */
    private boolean isAutoSeatSelectionDisplayed = false;
    @SerializedName("seatLayout")
    @Expose
    private SeatLayout seatLayout;
    @SerializedName("seatCharacteristics")
    @Expose
    private HashMap<String, String> seatCharacteristics;
    @SerializedName("rowCharacteristics")
    @Expose
    private HashMap<String, String> rowCharacteristics;
    @SerializedName("cabinCharacteristics")
    @Expose
    private CabinCharacteristics cabinCharacteristics;
    @SerializedName("flightItinerary")
    @Expose
    private FlightItinerary flightItinerary;
    /**
     * Null until Gson or setSeatRange sets it; after a parcel round trip it is an empty list, not
     * null, because the constructor creates one before reading.
     */
    @SerializedName("seatRange")
    @Expose
    private List<SeatRange> seatRange = null;

    @SerializedName("seatSelected")
    @Expose
    private SeatSelected seatSelected;


    public boolean isAutoSeatSelectionDisplayed() {
        return isAutoSeatSelectionDisplayed;
    }

    public void setAutoSeatSelectionDisplayed(boolean autoSeatSelectionDisplayed) {
        isAutoSeatSelectionDisplayed = autoSeatSelectionDisplayed;
    }

    /**
     * Every mapped field starts null and the flag false until Gson or the setters fill them.
     */
    public FlightSeatResponse() {
    }

    /**
     *
     * @return
     * The seatLayout
     */
    public SeatLayout getSeatLayout() {
        return seatLayout;
    }

    /**
     *
     * @param seatLayout
     * The seatLayout
     */
    public void setSeatLayout(SeatLayout seatLayout) {
        this.seatLayout = seatLayout;
    }

    /**
     *
     * @return
     * The seatCharacteristics
     */
    public HashMap<String, String> getSeatCharacteristics() {
        return seatCharacteristics;
    }

    /**
     *
     * @param seatCharacteristics
     * The seatCharacteristics
     */
    public void setSeatCharacteristics(HashMap<String, String> seatCharacteristics) {
        this.seatCharacteristics = seatCharacteristics;
    }

    /**
     *
     * @return
     * The rowCharacteristics
     */
    public HashMap<String, String> getRowCharacteristics() {
        return rowCharacteristics;
    }

    /**
     *
     * @param rowCharacteristics
     * The rowCharacteristics
     */
    public void setRowCharacteristics(HashMap<String, String> rowCharacteristics) {
        this.rowCharacteristics = rowCharacteristics;
    }

    /**
     *
     * @return
     * The cabinCharacteristics
     */
    public CabinCharacteristics getCabinCharacteristics() {
        return cabinCharacteristics;
    }

    /**
     *
     * @param cabinCharacteristics
     * The cabinCharacteristics
     */
    public void setCabinCharacteristics(CabinCharacteristics cabinCharacteristics) {
        this.cabinCharacteristics = cabinCharacteristics;
    }

    /**
     *
     * @return
     * The flightItinerary
     */
    public FlightItinerary getFlightItinerary() {
        return flightItinerary;
    }

    /**
     *
     * @param flightItinerary
     * The flightItinerary
     */
    public void setFlightItinerary(FlightItinerary flightItinerary) {
        this.flightItinerary = flightItinerary;
    }

    /**
     *
     * @return
     * The seatRange
     */
    public List<SeatRange> getSeatRange() {
        return seatRange;
    }

    /**
     *
     * @param seatRange
     * The seatRange
     */
    public void setSeatRange(List<SeatRange> seatRange) {
        this.seatRange = seatRange;
    }


    public SeatSelected getSeatSelected() {
        return seatSelected;
    }

    public void setSeatSelected(SeatSelected seatSelected) {
        this.seatSelected = seatSelected;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so nulls are allowed. Each object must
        // be a type writeValue supports, such as a Parcelable, a Serializable or a Map, or the
        // write throws a RuntimeException.
        dest.writeValue(this.seatLayout);
        dest.writeValue(this.seatCharacteristics);
        dest.writeValue(this.rowCharacteristics);
        dest.writeValue(this.cabinCharacteristics);
        dest.writeValue(this.flightItinerary);
        // Placed sixth between writeValue calls; the constructor reads it in the same position
        // with readList.
        dest.writeList(this.seatRange);
        dest.writeValue(this.seatSelected);
    }

    /**
     * Every read follows the write order; inserting a field in only one of the two methods shifts
     * all later values.
     */
    protected FlightSeatResponse(Parcel in) {
        this.seatLayout = (SeatLayout) in.readValue(SeatLayout.class.getClassLoader());
        // A Map written by writeValue reads back as a HashMap. The raw cast is unchecked, so the
        // entries keep whatever types were written, which are Strings here.
        this.seatCharacteristics = (HashMap) in.readValue(HashMap.class.getClassLoader());
        this.rowCharacteristics = (HashMap) in.readValue(HashMap.class.getClassLoader());
        this.cabinCharacteristics = (CabinCharacteristics) in.readValue(CabinCharacteristics.class.getClassLoader());
        this.flightItinerary = (FlightItinerary) in.readValue(FlightItinerary.class.getClassLoader());
        // Created before readList, which appends. A null list written by writeList adds nothing
        // here, so the field ends up empty rather than null.
        this.seatRange = new ArrayList<SeatRange>();
        in.readList(this.seatRange, SeatRange.class.getClassLoader());
        this.seatSelected = (SeatSelected) in.readValue(SeatSelected.class.getClassLoader());
    }

    public static final Parcelable.Creator<FlightSeatResponse> CREATOR = new Parcelable.Creator<FlightSeatResponse>() {
        @Override
        public FlightSeatResponse createFromParcel(Parcel source) {
            return new FlightSeatResponse(source);
        }

        @Override
        public FlightSeatResponse[] newArray(int size) {
            return new FlightSeatResponse[size];
        }
    };
}
