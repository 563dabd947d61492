/*
 * Builds a summary list with one row per flight segment. Each row shows how many seats are chosen
 * out of those needed, the route, the flight code, an onward or return label and the airline logo.
 * The count shows in red until every seat for its segment is chosen.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;
import com.zalritro.flights.models.FlightDetailSeatSelection;
import com.zalritro.flights.utils.FlightCommonUtils;

import java.util.List;

public class SeatSelectionSummaryAdapter extends RecyclerView.Adapter<SeatSelectionSummaryAdapter.SeatSummaryViewHolder> {

    private List<FlightDetailSeatSelection> selections;
    private Context context;

    public SeatSelectionSummaryAdapter(Context context, List<FlightDetailSeatSelection> selections) {
        this.context = context;
        this.selections = selections;
    }

    public static class SeatSummaryViewHolder extends RecyclerView.ViewHolder {
        public ImageView seatImage;
        public TextView seatCountView;
        public TextView flightToFromView;
        public CircularImageView flightSymbol;
        public TextView flightCodeView;
        public TextView onwardsView;

        public SeatSummaryViewHolder(View itemView) {
            super(itemView);
            seatImage = itemView.findViewById(R.id.seatImg);
            seatCountView = itemView.findViewById(R.id.seat_txt_count);
            flightToFromView = itemView.findViewById(R.id.flight_to_from);
            flightSymbol = itemView.findViewById(R.id.ic_flight_symbol);
            flightCodeView = itemView.findViewById(R.id.flight_code);
            onwardsView = itemView.findViewById(R.id.txt_onwards);
        }
    }

    @NonNull
    @Override
    public SeatSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seat_detail_item_view, parent, false);
        return new SeatSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeatSummaryViewHolder holder, int position) {
        FlightDetailSeatSelection flightDetailSeatSelection = selections.get(position);
        // Shows selected over total, so 2 of 3 seats gives "2/3". The route joins the departure
        // and arrival city values with a hyphen, as in "A-B".
        holder.seatCountView.setText(flightDetailSeatSelection.getSelectedCount() + "/" + flightDetailSeatSelection.getTotalCount());
        holder.flightToFromView.setText(flightDetailSeatSelection.getDepartureCity() + "-" + flightDetailSeatSelection.getArrivalCity());
        // Airline code "XY" and flight code "123" give "XY-123".
        holder.flightCodeView.setText(flightDetailSeatSelection.getAirlineCode()+"-"+flightDetailSeatSelection.getFlightCode());
        // getTripType must not be null. "R" in any case means return, and every other value shows
        // as onward.
        if(flightDetailSeatSelection.getTripType().equalsIgnoreCase("R")) {
            holder.onwardsView.setText("Return");
        } else {
            holder.onwardsView.setText("Onwards");
        }
        // Fills the logo view directly, using the flight code value rather than the airline code.
        FlightCommonUtils.getAirineLogoDrawableBottomSheet(flightDetailSeatSelection.getFlightCode(), context, holder.flightSymbol);
        // Only equal counts turn black, so 3/3 is black while 2/3 stays red. Context.getColor
        // needs API level 23 or later.
        if(flightDetailSeatSelection.getSelectedCount() == flightDetailSeatSelection.getTotalCount()) {
            holder.seatCountView.setTextColor(context.getColor(R.color.black));
        } else {
            holder.seatCountView.setTextColor(context.getColor(R.color.red));
        }

    }

    @Override
    public int getItemCount() {
        return selections.size();
    }
}
