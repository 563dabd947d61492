/*
 * Describes one cab cross-sell route: departure and arrival city names and codes, a list of nearby
 * NearLocationData for each end, and two selection flags. Instances travel as Parcels, which write
 * and read the four strings and then the two typed lists in one fixed order. The copy constructor
 * makes deep copies. The selection flags are neither parcelled nor copied, so objects built by
 * either path start with both flags false.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CabCrossSellObjectData implements Parcelable{

    @SerializedName("arrivalCity")
    private String arrivalCity;
    @SerializedName("arrivalCityCode")
    private String arrivalCityCode;
    @SerializedName("departureCity")
    private String departureCity;
    @SerializedName("departureCityCode")
    private String departureCityCode;
    @SerializedName("departNBLocation")
    private List<NearLocationData> departNBLocation;
    @SerializedName("arrivalNBLocation")
    private List<NearLocationData> arrivalNBLocation;

    /**
     * Selection state for the departure side. It defaults to false and is reset whenever the
     * object is rebuilt from a Parcel or through the copy constructor.
     */
    private boolean isDepartChecked;
    private boolean isArrivalChecked;

    /**
     * Reads in writeToParcel order. createTypedArrayList builds each element with
     * NearLocationData.CREATOR and returns null where a null list was written.
     */
    protected CabCrossSellObjectData (Parcel parcel)
    {
        arrivalCity = parcel.readString();
        arrivalCityCode = parcel.readString();
        departureCity = parcel.readString();
        departureCityCode = parcel.readString();
        departNBLocation = parcel.createTypedArrayList(NearLocationData.CREATOR);
        arrivalNBLocation = parcel.createTypedArrayList(NearLocationData.CREATOR);
    }

    public static final Parcelable.Creator<CabCrossSellObjectData> CREATOR = new Parcelable.Creator<CabCrossSellObjectData>() {

        @Override
        public CabCrossSellObjectData createFromParcel(Parcel source) {
            return new CabCrossSellObjectData(source);
        }

        @Override
        public CabCrossSellObjectData[] newArray(int size) {
            return new CabCrossSellObjectData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a count followed by each element's own writeToParcel output, or -1 for
     * a null list. The flags argument is not passed on.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(arrivalCity);
        parcel.writeString(arrivalCityCode);
        parcel.writeString(departureCity);
        parcel.writeString(departureCityCode);
        parcel.writeTypedList(departNBLocation);
        parcel.writeTypedList(arrivalNBLocation);
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getArrivalCityCode() {
        return arrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        this.arrivalCityCode = arrivalCityCode;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public String getDepartureCityCode() {
        return departureCityCode;
    }

    public void setDepartureCityCode(String departureCityCode) {
        this.departureCityCode = departureCityCode;
    }

    public List<NearLocationData> getDepartNBLocation() {
        return departNBLocation;
    }

    public void setDepartNBLocation(List<NearLocationData> departNBLocation) {
        this.departNBLocation = departNBLocation;
    }

    public List<NearLocationData> getArrivalNBLocation() {
        return arrivalNBLocation;
    }

    public void setArrivalNBLocation(List<NearLocationData> arrivalNBLocation) {
        this.arrivalNBLocation = arrivalNBLocation;
    }

    public boolean isDepartChecked() {
        return isDepartChecked;
    }

    public void setDepartChecked(boolean departChecked) {
        isDepartChecked = departChecked;
    }

    public boolean isArrivalChecked() {
        return isArrivalChecked;
    }

    public void setArrivalChecked(boolean arrivalChecked) {
        isArrivalChecked = arrivalChecked;
    }

    /**
     * Copies each location list as a new ArrayList of new NearLocationData objects, so changing a
     * copied location leaves the source untouched. The strings are shared, which is harmless
     * because String is immutable. The checked flags are not copied. A null argument throws
     * NullPointerException on the first field access.
     */
    public CabCrossSellObjectData(CabCrossSellObjectData cabCrossSellObjectData){
        this.arrivalCity = cabCrossSellObjectData.arrivalCity;
        this.arrivalCityCode = cabCrossSellObjectData.arrivalCityCode;
        this.departureCity = cabCrossSellObjectData.departureCity;
        this.departureCityCode = cabCrossSellObjectData.departureCityCode;

        // Each list is copied separately and a null list stays null. For example, a source with
        // two departure locations and a null arrival list yields two fresh departure copies and a
        // null arrival list.
        if (cabCrossSellObjectData.departNBLocation!= null){
            departNBLocation = new ArrayList<>();
            for (NearLocationData nearLocationData : cabCrossSellObjectData.departNBLocation){
                departNBLocation.add(new NearLocationData(nearLocationData));
            }
        }

        if (cabCrossSellObjectData.arrivalNBLocation!= null){
            arrivalNBLocation = new ArrayList<>();
            for (NearLocationData nearLocationData : cabCrossSellObjectData.arrivalNBLocation){
                arrivalNBLocation.add(new NearLocationData(nearLocationData));
            }
        }
    }

    @Override
    public String toString() {
        return "CabCrossSellObjectData{" +
                "arrivalCity='" + arrivalCity + '\'' +
                ", arrivalCityCode='" + arrivalCityCode + '\'' +
                ", departureCity='" + departureCity + '\'' +
                ", departureCityCode='" + departureCityCode + '\'' +
                ", departNBLocation=" + departNBLocation +
                ", arrivalNBLocation=" + arrivalNBLocation +
                ", isDepartChecked=" + isDepartChecked +
                ", isArrivalChecked=" + isArrivalChecked +
                '}';
    }
}
