/*
 * An on/off flight filter whose default value and default state come from JSON through Gson, and
 * whose current state is held in isEnabled. The filter counts as applied whenever the current
 * state differs from the default. buildFilterView creates a switch, using one of two layouts
 * depending on isInternational(). Toggling the switch writes isEnabled and then notifies the
 * callback. resetFilter puts both the field and the switch back to the default. The Parcel form
 * keeps the name, value and both flags, but not the view.
 */
package com.zalritro.flights.domains;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;

public class BooleanFilter extends FlightFilter implements Responsible, Parcelable{



    /**
     * Filled by Gson from "defaultValue" and reached through getTrueValue and setTrueValue.
     */
    @SerializedName("defaultValue")
    private String filterDefaultValue;
    @SerializedName("defaultState")
    private boolean defaultState;
    /**
     * Current switch state. It has no SerializedName, so Gson maps it by its own field name.
     */
    private boolean isEnabled;

    /**
     * Transient, so Gson skips it, and it is not parcelled either. It stays null until
     * buildFilterView runs.
     */
    transient SwitchCompat switchFilter;

    /**
     * Example: with defaultState true and isEnabled false this returns true, because any
     * difference from the default counts as applied.
     */
    @Override
    public boolean isFilterApplied(){
        return isEnabled != defaultState;
    }

    @Override
    public View buildFilterView(LayoutInflater inflater, final FilterViewCallbackListener filterViewCallbackListener, Context context) {
        // The international layout wraps the switch in a RelativeLayout and returns the wrapper.
        // The other layout's root is the switch itself.
        if(isInternational()){
            RelativeLayout relativeLayout=(RelativeLayout) inflater.inflate(R.layout.boolean_switch_filter_layout_international,null);
            switchFilter =(SwitchCompat)relativeLayout.findViewById(R.id.filter_switch);
            switchFilter.setText(getFilterLabel());
            // Both tags record values as they are at build time; the filtervalue tag is not
            // rewritten when the switch later toggles.
            switchFilter.setTag(R.string.filter_name, filterName);
            switchFilter.setTag(R.string.filtervalue, isEnabled);
            // setChecked runs before the listener is attached, so building the view never fires
            // the callback.
            switchFilter.setChecked(isEnabled);
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton switchFilter, boolean isChecked) {
                    // The state is stored before the callback, so a listener reading isEnabled or
                    // isFilterApplied sees the new value.
                    isEnabled=isChecked;
                    filterViewCallbackListener.onFilterViewCallback(switchFilter);
                }
            };
            switchFilter.setOnCheckedChangeListener(onCheckedChangeListener);
            return relativeLayout;
        }else {
            switchFilter =(SwitchCompat)inflater.inflate(R.layout.boolean_switch_filter_layout,null);
            switchFilter.setText(getFilterLabel());
            switchFilter.setTag(R.string.filter_name, filterName);
            switchFilter.setTag(R.string.filtervalue, isEnabled);
            switchFilter.setChecked(isEnabled);
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton switchFilter, boolean isChecked) {
                    isEnabled=isChecked;
                    filterViewCallbackListener.onFilterViewCallback(switchFilter);
                }
            };
            switchFilter.setOnCheckedChangeListener(onCheckedChangeListener);
            return switchFilter;
        }
    }

    public boolean getDefaultState() {
        return defaultState;
    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    public String getTrueValue() {
        return filterDefaultValue;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Needs buildFilterView to have run, since switchFilter is null until then. If the switch
     * state changes, setChecked fires the change listener, which notifies the callback again.
     */
    @Override
    public void resetFilter(){
        isEnabled = defaultState;
        switchFilter.setChecked(defaultState);
    }

    public void setDefaultState( boolean defaultState ) {
        this.defaultState = defaultState;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        // do nothing
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setTrueValue( String stringTrue ) {
        this.filterDefaultValue = stringTrue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: name, true value, enabled flag, default state, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString(filterName);
        dest.writeString(filterDefaultValue);
        // Booleans travel as ints 1 and 0. The reader treats only 1 as true.
        dest.writeInt(isEnabled?1:0);
        dest.writeInt(defaultState?1:0);
    }

    /**
     * Reads fields in the order writeToParcel writes them. The switch is not restored, so
     * buildFilterView must run before resetFilter on a restored instance.
     */
    private BooleanFilter( Parcel parcel){
        this.filterName = parcel.readString();
        this.filterDefaultValue = parcel.readString();
        this.isEnabled = parcel.readInt() == 1;
        this.defaultState = parcel.readInt() == 1;
    }


    public static final Parcelable.Creator<BooleanFilter> CREATOR = new Parcelable.Creator<BooleanFilter>() {

        @Override
        public BooleanFilter createFromParcel( Parcel source ) {
            return new BooleanFilter(source);
        }

        @Override
        public BooleanFilter[] newArray( int size ) {
            return new BooleanFilter[size];
        }
    };

    /**
     * Prints the value, default state and current state. filterName is left out.
     */
    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer( "BooleanFilter{" );
        sb.append( "filterDefaultValue='" ).append( filterDefaultValue ).append( '\'' );
        sb.append( ", defaultState=" ).append( defaultState );
        sb.append( ", isEnabled=" ).append( isEnabled );
        sb.append( '}' );
        return sb.toString();
    }
}
