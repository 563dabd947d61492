/*
 * Wraps a BooleanTabFilter and gives it a switch view labelled with the inner filter's label.
 * Flipping the switch sets the inner filter's active flag and then notifies the callback, and
 * isFilterApplied reports that flag. resetFilter and udpateFilterSelection move the switch, so
 * buildFilterView must run before either. The Parcel form holds the filter name followed by the
 * nested filter.
 */
package com.zalritro.flights.domains;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;

public class BooleanTabFilterWrapper extends FlightFilter implements Responsible, Parcelable{
    

    /**
     * Both the Parcel constructor and initialiseBooleanFilter put an empty BooleanTabFilter here
     * when given null, so it is not null after either.
     */
    protected BooleanTabFilter booleanFilter;
    private transient SwitchCompat switchFilter;
   
    
    protected BooleanTabFilterWrapper( Parcel in ){
    	
    	this.filterName = in.readString();
    	
    	booleanFilter = new BooleanTabFilter();
        // Reads the nested filter with its own class loader. Because isActive is not parcelled,
        // the restored inner filter starts inactive.
        BooleanTabFilter parceledFilter = (BooleanTabFilter)in.readParcelable( BooleanTabFilter.class.getClassLoader());
        if( parceledFilter != null )
        {
            booleanFilter = parceledFilter;
        }
    }
    
    public BooleanTabFilter getBooleanFilter()
    {
        return booleanFilter;
    }
    
    
    
    @Override
    public boolean isFilterApplied() {
        return booleanFilter.isActive();
    }

    @Override
    public View buildFilterView(LayoutInflater inflater, final FilterViewCallbackListener filterViewCallbackListener, Context context) {
            switchFilter =(SwitchCompat)inflater.inflate(R.layout.boolean_switch_filter_layout,null);
            switchFilter.setText(booleanFilter.getFilterLabel());
            // The listener is attached before setChecked, unlike BooleanFilter, so the initial
            // setChecked fires the callback whenever it changes the switch's state.
            switchFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonview, boolean isChecked) {

                    booleanFilter.setActive( isChecked );
                    filterViewCallbackListener.onFilterViewCallback(buttonview);
                    
                }
            });
            
            switchFilter.setChecked(booleanFilter.isActive());
            return switchFilter;
    }

    /**
     * A null argument leaves a new empty filter in place instead of null.
     */
    public void initialiseBooleanFilter(BooleanTabFilter newBooleanFilter)
    {
        booleanFilter = new BooleanTabFilter();
        if(newBooleanFilter != null)
        {
            booleanFilter = newBooleanFilter;
        }
    }
  
    
    /**
     * Needs buildFilterView first. If the switch was on, setChecked(false) fires the listener,
     * which sets the flag false again and notifies the callback.
     */
    @Override
    public void resetFilter()
    {
        booleanFilter.setActive( false );
        switchFilter.setChecked( false );
    }

    

    /**
     * Only moves the switch. The inner active flag and the callback update through the switch
     * listener, and only when the state actually changes.
     */
    public void udpateFilterSelection( boolean filterselected )
    {
        if( filterselected == true )
        {
            switchFilter.setChecked( true );
        }
        else
        {
            switchFilter.setChecked( false );
        }
        
    }

    
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        // do nothing
    }

    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name and then the nested filter, matching the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
    	dest.writeString(filterName);
        dest.writeParcelable( booleanFilter, 0 );
    }
    
	public static final Parcelable.Creator<BooleanTabFilterWrapper> CREATOR = new Parcelable.Creator<BooleanTabFilterWrapper>() {

		@Override
		public BooleanTabFilterWrapper createFromParcel( Parcel source ) {
			return new BooleanTabFilterWrapper(source);
		}

		@Override
		public BooleanTabFilterWrapper[] newArray( int size ) {
			return new BooleanTabFilterWrapper[size];
		}
	};
}
