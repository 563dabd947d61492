/*
 * Groups a Breakdown and a Description and carries both across a Parcel as nested Parcelables;
 * Gson binds them to the keys "breakdown" and "description". writeToParcel writes breakdown and
 * then description. The protected Parcel constructor, reached through CREATOR, reads them in that
 * order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExtraCharges implements Parcelable{

    @SerializedName("breakdown")
    private Breakdown breakdown;
    @SerializedName("description")
    private Description description;

    /**
     * Each nested object is read with its own class's loader, so the Parcel can build it through
     * that class's CREATOR. A nested value written as null is read back as null.
     */
    protected ExtraCharges(Parcel in) {
        this.breakdown = in.readParcelable(Breakdown.class.getClassLoader());
        this.description = in.readParcelable(Description.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(breakdown, flags);
        parcel.writeParcelable(description, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtraCharges> CREATOR = new Creator<ExtraCharges>() {
        @Override
        public ExtraCharges createFromParcel(Parcel source) {
            return new ExtraCharges(source);
        }

        @Override
        public ExtraCharges[] newArray( int size) {
            return new ExtraCharges[size];
        }
    };

    public Breakdown getBreakdown()
    {
        return this.breakdown;
    }

    public Description getDescription()
    {
        return this.description;
    }

    public void setBreakdown( final Breakdown breakdown)
    {
        this.breakdown = breakdown;
    }

    public void setDescription( final Description description)
    {
        this.description = description;
    }

    @Override
    public String toString()
    {
        return "ExtraCharges{"+",breakdown = '"+this.breakdown+"',description = '"+this.description+"'}";
    }
}
