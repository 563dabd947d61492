/*
 * Carries a set of on/off free-selection flags plus an integer amount. Gson fills the fields from
 * JSON through their @SerializedName keys, and the class passes between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same eleven fields in the same
 * order, ten flag bytes and then one int, and CREATOR routes parcel reads to that constructor. The
 * only declared constructor reads from a Parcel.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class FreeSelections implements Parcelable {

    /**
     * Each JSON key matches its field name. A field can be renamed in Java without changing the
     * JSON mapping, as long as the annotation string stays the same.
     */
    @SerializedName("dfc")
    private boolean dfc;

    @SerializedName("prime")
    private boolean prime;

    @SerializedName("takeOff")
    private boolean takeOff;

    @SerializedName("baggage")
    private boolean baggage;

    @SerializedName("carbonEmission")
    private boolean carbonEmission;

    @SerializedName("travelInsurance")
    private boolean travelInsurance;

    @SerializedName("axis")
    private boolean axis;

    @SerializedName("seats")
    private boolean seats;

    @SerializedName("others")
    private boolean others;

    @SerializedName("meals")
    private boolean meals;

    /**
     * The only non-boolean field; a missing JSON key leaves it at 0.
     */
    @SerializedName("uptoAmount")
    private int uptoAmount;


    /**
     * Reads the ten flags in declaration order, treating any non-zero byte as true, then reads the
     * int amount. The order must mirror writeToParcel exactly, or every later value shifts.
     */
    protected FreeSelections(Parcel in) {
        dfc = in.readByte() != 0;
        prime = in.readByte() != 0;
        takeOff = in.readByte() != 0;
        baggage = in.readByte() != 0;
        carbonEmission = in.readByte() != 0;
        travelInsurance = in.readByte() != 0;
        axis = in.readByte() != 0;
        seats = in.readByte() != 0;
        others = in.readByte() != 0;
        meals = in.readByte() != 0;
        uptoAmount = in.readInt();
    }

    /**
     * Writes each flag as 1 or 0 and the amount last. A field added here needs a matching read at
     * the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte((byte) (dfc ? 1 : 0));
        dest.writeByte((byte) (prime ? 1 : 0));
        dest.writeByte((byte) (takeOff ? 1 : 0));
        dest.writeByte((byte) (baggage ? 1 : 0));
        dest.writeByte((byte) (carbonEmission ? 1 : 0));
        dest.writeByte((byte) (travelInsurance ? 1 : 0));
        dest.writeByte((byte) (axis ? 1 : 0));
        dest.writeByte((byte) (seats ? 1 : 0));
        dest.writeByte((byte) (others ? 1 : 0));
        dest.writeByte((byte) (meals ? 1 : 0));
        dest.writeInt(uptoAmount);
    }

    /**
     * Zero: no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field the platform uses to recreate FreeSelections objects, and arrays of them, from
     * a Parcel.
     */
    public static final Parcelable.Creator<FreeSelections> CREATOR = new Parcelable.Creator<FreeSelections>() {
        @Override
        public FreeSelections createFromParcel(Parcel in) {
            return new FreeSelections(in);
        }

        @Override
        public FreeSelections[] newArray(int size) {
            return new FreeSelections[size];
        }
    };

    public int getUptoAmount() {
        return uptoAmount;
    }

    public boolean isAxis() {
        return axis;
    }

    public boolean isBaggage() {
        return baggage;
    }

    public boolean isCarbonEmission() {
        return carbonEmission;
    }

    public boolean isDfc() {
        return dfc;
    }

    public boolean isMeals() {
        return meals;
    }

    public boolean isOthers() {
        return others;
    }

    public boolean isPrime() {
        return prime;
    }

    public boolean isSeats() {
        return seats;
    }

    public boolean isTakeOff() {
        return takeOff;
    }

    public boolean isTravelInsurance() {
        return travelInsurance;
    }

    public void setAxis(boolean axis) {
        this.axis = axis;
    }

    public void setBaggage(boolean baggage) {
        this.baggage = baggage;
    }

    public void setCarbonEmission(boolean carbonEmission) {
        this.carbonEmission = carbonEmission;
    }

    public void setDfc(boolean dfc) {
        this.dfc = dfc;
    }

    public void setMeals(boolean meals) {
        this.meals = meals;
    }

    public void setOthers(boolean others) {
        this.others = others;
    }

    public void setPrime(boolean prime) {
        this.prime = prime;
    }

    public void setSeats(boolean seats) {
        this.seats = seats;
    }

    public void setTakeOff(boolean takeOff) {
        this.takeOff = takeOff;
    }

    public void setTravelInsurance(boolean travelInsurance) {
        this.travelInsurance = travelInsurance;
    }

    public void setUptoAmount(int uptoAmount) {
        this.uptoAmount = uptoAmount;
    }

    /**
     * Lists all eleven fields in declaration order for logging and debugging; nothing in this
     * class parses the result back.
     */
    @Override
    public String toString() {
        return "FreeSelections{" +
                "dfc=" + dfc +
                ", prime=" + prime +
                ", takeOff=" + takeOff +
                ", baggage=" + baggage +
                ", carbonEmission=" + carbonEmission +
                ", travelInsurance=" + travelInsurance +
                ", axis=" + axis +
                ", seats=" + seats +
                ", others=" + others +
                ", meals=" + meals +
                ", uptoAmount=" + uptoAmount +
                '}';
    }
}
