/*
 * Data for a tab-style boolean filter: label, apply flag and key are read by Gson, and isActive is
 * a runtime flag with no JSON mapping. As a FlightFilter it always reports not applied, builds no
 * view, and resets to nothing. BooleanTabFilterWrapper supplies the switch and reads isActive. The
 * Parcel form carries label, name, apply and key, but not isActive.
 */
package com.zalritro.flights.domains;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class BooleanTabFilter extends FlightFilter implements Responsible, Parcelable {

    @SerializedName("label")
    private String filterLabel;
    /**
     * Mapped from "apply" and parcelled as a single byte.
     */
    @SerializedName("apply")
    private boolean isApply;
    @SerializedName("key")
    private String key;
    
    /**
     * Not parcelled, so an instance restored from a Parcel starts inactive.
     * BooleanTabFilterWrapper sets and reads it through the switch.
     */
    private boolean isActive;

    public BooleanTabFilter() {

    }
    

    /**
     * Order must match writeToParcel: label, name, apply byte, key.
     */
    private BooleanTabFilter( Parcel parcel ) {
        this.filterLabel = parcel.readString();
        this.filterName = parcel.readString();
        // Only a byte of 1 reads as true; any other value gives false.
        this.isApply = parcel.readByte() == 1 ? true:false;
        this.key = parcel.readString();

    }

    /**
     * Always false. The wrapper reports the applied state from isActive instead.
     */
    @Override
    public boolean isFilterApplied() {
        return false;
    }

    /**
     * Returns null, so this class contributes no view of its own.
     */
    @Override
    public View buildFilterView( LayoutInflater inflater, FilterViewCallbackListener filterViewCallbackListener,
            Context context ) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( filterLabel );
        dest.writeString( filterName );
        dest.writeByte( isApply?(byte)1:(byte)0 );
        dest.writeString( key );
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getFilterLabel() {
        return filterLabel;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isApply() {
        return isApply;
    }

    /**
     * Does nothing, and isActive keeps its value.
     */
    @Override
    public void resetFilter() {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode( RequestCodes requestCode ) {

    }

    public void setKey( String key ) {
        this.key = key;
    }

    public void setApply( boolean apply ) {
        isApply = apply;
    }

    @Override
    public void setFilterLabel( String filterLabel ) {
        this.filterLabel = filterLabel;
    }

    @Override
    public void setFilterName( String FilterName ) {
        this.filterName = FilterName;
    }

    public void setActive( boolean active ) {
        isActive = active;
    }
    
    @Override
    public String getFilterName() {
        return filterName;
    }

    public static final Parcelable.Creator<BooleanTabFilter> CREATOR = new Parcelable.Creator<BooleanTabFilter>() {

        @Override
        public BooleanTabFilter createFromParcel( Parcel source ) {
        	BooleanTabFilter booleanFilter = new BooleanTabFilter(source);
            return booleanFilter;
        }

        @Override
        public BooleanTabFilter[] newArray( int size ) {
            return new BooleanTabFilter[size];
        }
    };

    /**
     * filterName is not included in the output.
     */
    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer( "BooleanTabFilter{" );
        sb.append( "filterLabel='" ).append( filterLabel ).append( '\'' );
        sb.append( ", isApply=" ).append( isApply );
        sb.append( ", key='" ).append( key ).append( '\'' );
        sb.append( ", isActive=" ).append( isActive );
        sb.append( '}' );
        return sb.toString();
    }
}
