/*
 * Carries two string arrays, excluded and included, as a Parcelable. writeToParcel writes excluded
 * and then included, and the Parcel constructor used by CREATOR reads them back in that order with
 * createStringArray. An array written as null stays null after the round trip.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class Description implements Parcelable {

    private String[] excluded;

    private String[] included;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags)
    {
        dest.writeStringArray(this.excluded);
        dest.writeStringArray(this.included);
    }

    /**
     * Outside its package and subclasses, instances come from CREATOR or the public no-arg
     * constructor. The fields carry no annotations, so Gson matches the JSON keys "excluded" and
     * "included" by field name.
     */
    protected Description(Parcel in)
    {
        this.excluded = in.createStringArray();
        this.included = in.createStringArray();
    }

    public static final Creator<Description> CREATOR = new Creator<Description>()
    {
        @Override
        public Description createFromParcel( Parcel source) {
            return new Description(source);
        }

        @Override
        public Description[] newArray( int size) {
            return new Description[size];
        }
    };

    public Description(){
    }

    public String[] getExcluded()
    {
        return this.excluded;
    }

    public String[] getIncluded()
    {
        return this.included;
    }

    public void setExcluded( final String[] excluded)
    {
        this.excluded = excluded;
    }

    public void setIncluded( final String[] included)
    {
        this.included = included;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [excluded = "+this.excluded+", included = "+this.included+"]";
    }
}
