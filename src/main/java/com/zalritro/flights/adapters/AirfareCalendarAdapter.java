/*
 * Binds a list of BarDetail items to calendar cells that each show a vertical price bar, a
 * formatted date and a formatted price. Cell size is worked out from the list dimensions as a
 * seventh of the width and half the height, and it is applied only when a row is first inflated.
 * Recycled rows reuse their cached child views through the holder stored as the view tag. Each
 * item's own enabled and selected flags drive the bar and both labels, while the adapter's
 * selected position is only stored for callers.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.BarDetail;
import com.zalritro.flights.utils.FlightTextFormatter;

import java.util.List;

public class AirfareCalendarAdapter extends ArrayAdapter<BarDetail> {
    private int cellWidth;
    private int cellHeight;

    /**
     * Refers to the holder of the row bound most recently; getView reassigns it on every call.
     */
    private AirfareCalendarViewHolder holder;
    /**
     * Starts at -1 and is only read and written through its accessors; getView uses each item's
     * isSelected flag instead.
     */
    private int selectedPosition = -1;
    private Context context;

    public AirfareCalendarAdapter(Context context, int textViewResourceId,
        List<BarDetail> objects, int listWidth, int listHeight) {
        super(context, textViewResourceId, objects);
        setCellSize(listWidth, listHeight);
        this.context = context;
    }

    /**
     * Splits the list area into seven columns and two rows: a 700x400 list gives 100x200 cells,
     * and integer division drops any remainder. Only rows inflated after this call pick up a new
     * size.
     */
    public void setCellSize(int width, int height) {
        this.cellWidth = width / 7;
        this.cellHeight = height / 2;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        BarDetail data = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.airfarecalendar_row,
                    null);

            RelativeLayout mainLayout =
                (RelativeLayout) convertView.findViewById(R.id.graph_row_relative_layout);
            // The cell size is fixed at inflation, so recycled rows keep the size they were first
            // given.
            mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(cellWidth, cellHeight));

            holder = new AirfareCalendarViewHolder(convertView);
            convertView.setTag(holder);

            holder.priceView = (TextView) convertView.findViewById(R.id.graph_price_textview);
            holder.graphLayout = (RelativeLayout) convertView.findViewById(R.id.image);
            holder.dateView = (TextView) convertView.findViewById(R.id.graph_date_textview);

            convertView.setTag(holder);
        } else {
            holder = (AirfareCalendarViewHolder) convertView.getTag();
        }

        // Setting bar height
        RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) holder.graphLayout.getLayoutParams();
        // The item's height goes straight into the layout params as pixels. The bar is pinned
        // above the date label and centered horizontally.
        params.height = data.getHeight();
        params.addRule(RelativeLayout.ABOVE, R.id.graph_date_textview);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        holder.graphLayout.setLayoutParams(params);

        // Setting enabled and selected state
        holder.graphLayout.setEnabled(data.isEnabled());
        holder.graphLayout.setSelected(data.isSelected());
        holder.priceView.setSelected(data.isSelected());
        holder.dateView.setSelected(data.isSelected());
        holder.priceView.setEnabled(data.isEnabled());
        holder.dateView.setEnabled(data.isEnabled());

        holder.dateView.setText(FlightTextFormatter.formatAirfareCalendarDate(data.getDateText()));

        // A numeric price is formatted. Any failure, including a non-numeric or null price text,
        // falls back to showing the raw price text.
        try {
            float priceInBar;
            priceInBar = Float.parseFloat(data.getPriceText());
            holder.priceView.setText(FlightTextFormatter.formatAirfarePriceText(priceInBar, context));

        } catch (Exception e) {
            holder.priceView.setText(data.getPriceText());
        }

        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Caches a row's child views so a recycled row can be bound without looking them up again.
     */
    public static class AirfareCalendarViewHolder {
        public View rowView;
        public TextView priceView;
        public TextView dateView;
        public RelativeLayout graphLayout;

        public AirfareCalendarViewHolder(View rowView) {
            this.rowView = rowView;
        }

        public View getRowView() {
            return rowView;
        }
    }
}
