/*
 * Holds the parameters of one flight search (route codes and names, passenger counts, travel
 * class, dates, multi-city data and fare options) and moves them between Android components as a
 * Parcelable. Values come in through plain setters, or all at once from another instance through
 * the copy constructor, and no setter checks its input. writeToParcel and the Parcel constructor
 * are a matched pair: they write and read the same twenty-two fields in the same order, and
 * CREATOR hands the Parcel constructor to the platform when an object is rebuilt. A new field has
 * to go into the copy constructor and into both Parcel methods at the same position.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable} Search Query object to hold members and value.
 */
public class FlightSearchQueryObject implements Parcelable {
    /**
     * Cities and counts are kept as raw strings and ints. Nothing here checks that a code exists
     * or that a count is non-negative, so callers own those rules.
     */
    private String originCityCode;
    private String destinationCityCode;
    private int noAdults;
    private int noChildren;
    private int noInfants;
    private String travelClass;
    private String originCityName;
    private String destinationCityName;
    private String originCountryCode;
    private String destinationCountryCode;
    /**
     * Both dates are stored and parcelled as plain long values with no conversion, so a receiver
     * reads back the same unit a caller set.
     */
    private long departDate;
    private long returnDate;
    private boolean isInternational;
    private String originairportLocation;
    private String destinationairportLocation;
    /**
     * Multi-city legs travel as one string that this class never looks inside. isMultiCity is a
     * separate flag set through setMultiCityFlag and is not derived from this string.
     */
    private String multiCityData;
    private boolean isMultiCity;
    private String specialFareType;
    private boolean isStudentsFareSelected;
    private boolean isArmedForceFareSelected;
    private boolean isSeniorCitizenFareSelected;
    private boolean isDirectOnly;

    /**
     * Copies every field from dataSearchObj through its getters, so the new object can be edited
     * without touching the source. Strings are shared references, which cannot change the copy
     * because String is immutable. Passing null throws NullPointerException on the first getter
     * call.
     */
    public FlightSearchQueryObject(FlightSearchQueryObject dataSearchObj) {
        this.originCityCode = dataSearchObj.getOriginCityCode();
        this.destinationCityCode = dataSearchObj.getDestinationCityCode();
        this.originCityName = dataSearchObj.getOriginCityName();
        this.destinationCityName = dataSearchObj.getDestinationCityName();
        this.originCountryCode = dataSearchObj.getOriginCountryCode();
        this.destinationCountryCode = dataSearchObj.getDestinationCountryCode();
        this.travelClass = dataSearchObj.getTravelClass();
        this.noAdults = dataSearchObj.getNoAdults();
        this.noChildren = dataSearchObj.getNoChildren();
        this.noInfants = dataSearchObj.getNoInfants();
        this.departDate = dataSearchObj.getDepartDate();
        this.returnDate = dataSearchObj.getReturnDate();
        this.isInternational = dataSearchObj.isInternational();
        this.originairportLocation = dataSearchObj.getOriginairportLocation();
        this.destinationairportLocation = dataSearchObj.getDestinationairportLocation();
        this.multiCityData = dataSearchObj.getMultiCityData();
        this.isMultiCity = dataSearchObj.isMultiCity();
        this.specialFareType = dataSearchObj.getSpecialFareType();
        this.isStudentsFareSelected = dataSearchObj.isStudentsFareSelected();
        this.isArmedForceFareSelected = dataSearchObj.isArmedForceFareSelected();
        this.isSeniorCitizenFareSelected = dataSearchObj.isSeniorCitizenFareSelected();
        this.isDirectOnly = dataSearchObj.isDirectOnly();
    }

    /**
     * Leaves every field at its Java default: null strings, zero counts and dates, and false
     * flags.
     */
    public FlightSearchQueryObject() {

    }

    /**
     * Zero means the parcelled data holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back by position. A
     * Parcel carries no field names, so swapping two writes of the same type, say noAdults and
     * noChildren, would silently swap those values on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originCityCode);
        dest.writeString(this.destinationCityCode);
        // The three passenger counts go out as consecutive ints. With 2 adults, 1 child and 0
        // infants, the parcel holds 2, 1, 0 right after the two city codes.
        dest.writeInt(this.noAdults);
        dest.writeInt(this.noChildren);
        dest.writeInt(this.noInfants);
        dest.writeString(this.travelClass);
        dest.writeString(this.originCityName);
        dest.writeString(this.destinationCityName);
        dest.writeString(this.originCountryCode);
        dest.writeString(this.destinationCountryCode);
        dest.writeLong(this.departDate);
        dest.writeLong(this.returnDate);
        // Each boolean is packed as one byte, 1 for true and 0 for false, which matches the == 1
        // test used when reading.
        dest.writeByte(this.isInternational ? (byte) 1 : (byte) 0);
        dest.writeString(this.originairportLocation);
        dest.writeString(this.destinationairportLocation);
        dest.writeString(this.multiCityData);
        dest.writeByte(this.isMultiCity ? (byte) 1 : (byte) 0);
        dest.writeString(this.specialFareType);
        dest.writeByte(this.isStudentsFareSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isArmedForceFareSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSeniorCitizenFareSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDirectOnly ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel wrote. Outside this
     * package and its subclasses, it is reached only through CREATOR.
     */
    protected FlightSearchQueryObject(Parcel in) {
        this.originCityCode = in.readString();
        this.destinationCityCode = in.readString();
        this.noAdults = in.readInt();
        this.noChildren = in.readInt();
        this.noInfants = in.readInt();
        this.travelClass = in.readString();
        this.originCityName = in.readString();
        this.destinationCityName = in.readString();
        this.originCountryCode = in.readString();
        this.destinationCountryCode = in.readString();
        this.departDate = in.readLong();
        this.returnDate = in.readLong();
        // A byte counts as true only when it equals 1, so 0 or any other value reads as false.
        this.isInternational = in.readByte() == 1;
        this.originairportLocation = in.readString();
        this.destinationairportLocation = in.readString();
        this.multiCityData = in.readString();
        this.isMultiCity = in.readByte() == 1;
        this.specialFareType = in.readString();
        this.isStudentsFareSelected = in.readByte() == 1;
        this.isArmedForceFareSelected = in.readByte() == 1;
        this.isSeniorCitizenFareSelected = in.readByte() == 1;
        this.isDirectOnly = in.readByte() == 1;
    }

    /**
     * The platform looks up this static field to turn a Parcel back into an object.
     * createFromParcel delegates to the Parcel constructor, and newArray allocates a typed array
     * of the requested size.
     */
    public static final Parcelable.Creator<FlightSearchQueryObject> CREATOR = new Parcelable.Creator<FlightSearchQueryObject>() {
        public FlightSearchQueryObject createFromParcel(Parcel source) {
            return new FlightSearchQueryObject(source);
        }

        public FlightSearchQueryObject[] newArray(int size) {
            return new FlightSearchQueryObject[size];
        }
    };

    /**
     * Returns the stored value unchanged; the class applies no formatting or time-zone handling to
     * dates.
     */
    public long getDepartDate() {
        return departDate;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public String getDestinationCountryCode() {
        return destinationCountryCode;
    }

    public String getDestinationairportLocation() {
        return this.destinationairportLocation;
    }

    public String getMultiCityData() {
        return multiCityData;
    }

    public int getNoAdults() {
        return noAdults;
    }

    public int getNoChildren() {
        return noChildren;
    }

    public int getNoInfants() {
        return noInfants;
    }

    public String getOriginCityCode() {
        return originCityCode;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public String getOriginCountryCode() {
        return originCountryCode;
    }

    public String getOriginairportLocation() {
        return this.originairportLocation;
    }

    public long getReturnDate() {
        return returnDate;
    }

    public String getSpecialFareType() {
        return specialFareType;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public boolean isArmedForceFareSelected() {
        return isArmedForceFareSelected;
    }

    public boolean isDirectOnly() {
        return isDirectOnly;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public boolean isMultiCity() {
        return isMultiCity;
    }

    public boolean isSeniorCitizenFareSelected() {
        return isSeniorCitizenFareSelected;
    }

    public boolean isStudentsFareSelected() {
        return isStudentsFareSelected;
    }

    public void setArmedForceFareSelected(boolean armedForceFareSelected) {
        isArmedForceFareSelected = armedForceFareSelected;
    }

    public void setDepartDate(long departDate) {
        this.departDate = departDate;
    }

    public void setDestinationCityCode(String destinationCityCode) {
        this.destinationCityCode = destinationCityCode;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    public void setDestinationCountryCode(String destinationCountryCode) {
        this.destinationCountryCode = destinationCountryCode;
    }

    public void setDestinationairportLocation(String destinationairportLocation) {
        this.destinationairportLocation = destinationairportLocation;
    }

    public void setDirectOnly(boolean directOnly) {
        isDirectOnly = directOnly;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public void setMultiCityData(String multiCityData) {
        this.multiCityData = multiCityData;
    }

    /**
     * Sets isMultiCity. The setter's name differs from both the field and the isMultiCity getter,
     * which matters when searching for code that writes this flag.
     */
    public void setMultiCityFlag(boolean multiCityFlag) {
        this.isMultiCity = multiCityFlag;
    }

    /**
     * Stores the count as given. A zero or negative value is accepted and carried through
     * parcelling unchanged.
     */
    public void setNoAdults(int noAdults) {
        this.noAdults = noAdults;
    }

    public void setNoChildren(int noChildren) {
        this.noChildren = noChildren;
    }

    public void setNoInfants(int noInfants) {
        this.noInfants = noInfants;
    }

    public void setOriginCityCode(String originCityCode) {
        this.originCityCode = originCityCode;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public void setOriginCountryCode(String originCountryCode) {
        this.originCountryCode = originCountryCode;
    }

    public void setOriginairportLocation(String airportLocation) {
        this.originairportLocation = airportLocation;
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    public void setSeniorCitizenFareSelected(boolean seniorCitizenFareSelected) {
        isSeniorCitizenFareSelected = seniorCitizenFareSelected;
    }

    public void setSpecialFareType(String specialFareType) {
        this.specialFareType = specialFareType;
    }

    public void setStudentsFareSelected(boolean studentsFareSelected) {
        isStudentsFareSelected = studentsFareSelected;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }
}
