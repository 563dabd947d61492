/*
 * Backs an AdapterView list in which each entry is itself a list of
 * InternationalFlightCombinationsDataObject forming one flight combination. getView inflates a new
 * row layout on every call and tags it with a holder for the row's views. The adapter also keeps a
 * selected index that callers set and read.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.flights.R;
import com.zalritro.flights.interfaces.OnYatraCareInfoListner;

import java.util.List;

public class InternationalFlightListAdapter extends BaseAdapter{

    private Context context;
    /**
     * The caller's list, not a copy; clearItems empties it in place, so the caller's reference
     * sees it empty too.
     */
    private List<List<InternationalFlightCombinationsDataObject>> flightCombinations;
    /**
     * Starts at 0 and is stored without any range check against getCount.
     */
    private int selectedPosition = 0;
    private OnYatraCareInfoListner careInfoListener;

    public InternationalFlightListAdapter(Context context, final List<List<InternationalFlightCombinationsDataObject>> flightCombinations,
                                          OnYatraCareInfoListner careInfoListener) {
        super();
        this.context = context;
        this.flightCombinations = flightCombinations;
        this.careInfoListener = careInfoListener;
    }

    @Override
    public int getCount() {
        return flightCombinations.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Clears the shared list and then tells the attached view to redraw with no rows.
     */
    public void clearItems() {
        flightCombinations.clear();
        notifyDataSetChanged();
    }

    @Override
    public @NonNull View getView(int position, View view, @NonNull ViewGroup parent) {

        // The inflater is fetched from the context's system service on each call, and the row is
        // inflated with no parent, so the root element's layout_ attributes are not applied.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.international_flight_one_way_list_item_layout_fragment, null);
        InternationalFlightViewHolder viewHolder = new InternationalFlightViewHolder();
        rowView.setTag(viewHolder);
        return rowView;
    }

    public List<List<InternationalFlightCombinationsDataObject>> getCombinations() {
        return flightCombinations;
    }

    /**
     * Returns the inner list stored at that position, not a copy.
     */
    @Override
    public List<InternationalFlightCombinationsDataObject> getItem(int position) {
        return flightCombinations.get(position);
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    /**
     * Fields for one row's views; the instance is attached to the row with setTag.
     */
    private static class InternationalFlightViewHolder {
        private RelativeLayout container;
        private ImageView airlineLogo;
        private TextView airlineName;
        private TextView departTime;
        private TextView departAirport;
        private TextView durationText;
        private TextView stopsText;
        private TextView arrivalTime;
        private TextView arrivalAirport;
        private LinearLayout stopsLayout;
        private TextView cabinClass;
        private TextView flightNumber;
        private TextView departDate;
        private TextView arrivalDate;
        private TextView priceText;
        private ImageView expandIcon;
    }
}
