/*
 * Lists special-return airline options, one row per SpecialReturnAirline, showing its total price
 * and airline name in a recycled row layout. A row's highlight comes from the item's own selected
 * flag, applied to both the logo wrapper and the price text. selectedPosition is just an index
 * stored for callers, starting at -1.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.SpecialReturnAirline;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.List;

public class SpecialReturnAirlineAdapter extends ArrayAdapter<SpecialReturnAirline> {

    private int selectedPosition;
    private Context context;

    public SpecialReturnAirlineAdapter(Context context, int resource, List<SpecialReturnAirline> objects) {
        super(context, resource, objects);
        // -1 marks that nothing is selected until a caller sets an index.
        this.selectedPosition = -1;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        SpecialReturnViewHolder holder;

        // Rows are inflated once and keep a holder in the view's tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.specialreturn_airlines_listitem, null);

            holder = new SpecialReturnViewHolder();
            holder.returnPrice = (TextView) view.findViewById(R.id.special_returnprice_textview);
            holder.airlineName = (TextView) view.findViewById(R.id.special_return_airline_name_textview);
            holder.airlineLogoWrapper = view.findViewById(R.id.airline_logo_imageview_wrapper);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SpecialReturnViewHolder) view.getTag();
        }

        SpecialReturnAirline specialReturnAirlineObj = getItem(position);

        // Both views have their selected state set on every bind, so a recycled row never keeps a
        // previous item's highlight.
        holder.airlineLogoWrapper.setSelected(specialReturnAirlineObj.isSelectedAirline());
        holder.returnPrice.setSelected(specialReturnAirlineObj.isSelectedAirline());
        holder.returnPrice.setText(TextFormatter.formatPriceText(specialReturnAirlineObj.getTotalPrice(), context));


        holder.airlineName.setText(specialReturnAirlineObj.getAirlineName());

        return view;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private static class SpecialReturnViewHolder {

        public TextView returnPrice;
        public TextView airlineName;
        public View airlineLogoWrapper;
    }
}
