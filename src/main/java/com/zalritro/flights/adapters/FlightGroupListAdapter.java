/*
 * Binds FlightGroup items into list rows showing the airline logo and name, a starting price, an
 * optional struck-through higher price and a result count. Each getView call first re-reads the
 * currency symbol from shared preferences and uses it to format both prices. Rows are inflated
 * once and reused through a ListViewHolder stored as the view's tag. The binding matches the grid
 * adapter, except that a hidden old price here collapses its space.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightGroup;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.List;

public class FlightGroupListAdapter extends ArrayAdapter<FlightGroup> {
    private Context context;
    /**
     * Holds the last currency symbol read successfully; it is null until a read succeeds and keeps
     * its old value when a read throws.
     */
    private String currencySymbol = null;

    public FlightGroupListAdapter(Context context, int resourceId, List<FlightGroup> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    public static class ListViewHolder {
        public ImageView logo;
        public TextView airlineName;
        public TextView groupCount;
        public TextView price;
        public TextView strikedPrice;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder;

        // The symbol is re-read on every bind so a currency change shows on the next scroll or
        // refresh; an exception is logged and formatting continues with the previous symbol.
        try {
            currencySymbol = FlightSharedPreferenceUtils.getCurrencySymbol(context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        if (convertView == null) {
            viewHolder = new ListViewHolder();

            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.flight_group_listitem_layout, null);

            viewHolder.logo = (ImageView) convertView.findViewById(R.id.airline_logo_imageview);
            viewHolder.airlineName = (TextView) convertView.findViewById(R.id.airline_name_textview);
            viewHolder.groupCount = (TextView) convertView.findViewById(R.id.flight_groupcount_textview);
            viewHolder.price = (TextView) convertView.findViewById(R.id.flight_startingprice_textview);
            viewHolder.strikedPrice = (TextView) convertView.findViewById(R.id.striked_flightstartingprice_textview);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();
        }

        FlightGroup group = getItem(position);
        // When the airline name is missing, the code is written back into the shared FlightGroup
        // object, so the name is no longer null after this row's first bind.
        if (group.getAirlineName() == null) {
            group.setAirlineName(group.getAirlineCode());
        }

        viewHolder.airlineName.setText(group.getAirlineName());
        FlightCommonUtils.getAirineLogoDrawable(group.getAirlineCode(), context, viewHolder.logo);
        // The starting price is always set, whether or not an old price is shown next to it.
        viewHolder.price.setText(TextFormatter.formatPriceTextWithoutRs(group.getStartingPrice(), context, currencySymbol));

        // Both checks must hold: a positive old price that is strictly above the current one, so
        // an old price of 0, or one equal to the starting price, stays hidden.
        if (group.getStrikedStartingPrice() > 0 && group.getStrikedStartingPrice() > group.getStartingPrice()) {
            viewHolder.strikedPrice.setText(TextFormatter.formatPriceTextWithoutRs(group.getStrikedStartingPrice(), context, currencySymbol));
            viewHolder.strikedPrice.setPaintFlags(viewHolder.strikedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.strikedPrice.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, removes the old price's space from the row, so rows without
            // a discount are laid out more tightly.
            viewHolder.strikedPrice.setVisibility(View.GONE);
        }
        int noOfFlights = group.getNoFlights();
        // "Result" is used only when the count is exactly 1; any other number, including 0, gets
        // "Results".
        if (noOfFlights == 1) {
            viewHolder.groupCount.setText(group.getNoFlights() + " Result");
        } else {
            viewHolder.groupCount.setText(group.getNoFlights() + " Results");
        }

        return convertView;
    }
}
