/*
 * Shows a read-only list of seats, one row per seat, with the seat number, a rupee price and an
 * optional seat type in brackets. The adapter stores the caller's list itself, not a copy, so
 * changes to that list appear only after the caller notifies the adapter.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.Rseat;

import java.util.List;

public class AutoSelectionSeatAdapter extends RecyclerView.Adapter<AutoSelectionSeatAdapter.SeatAutoViewHolder> {

    private List<Rseat> seats;
    private Context context;

    public AutoSelectionSeatAdapter(Context context, List<Rseat> seats) {
        this.context = context;
        this.seats = seats;
    }

    @NonNull
    @Override
    public SeatAutoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_seat_auto_selection, parent, false);
        return new SeatAutoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeatAutoViewHolder holder, int position) {
        Rseat seat = seats.get(position);
        holder.seatNoView.setText(seat.getSn());
        // The price is cut to its integer part before display, so 499.75 shows as "₹499". getPrice
        // must not be null here.
        holder.seatPriceView.setText("\u20b9" +String.valueOf(seat.getPrice().intValue()));
        // The type text is written on every bind, blank when absent, so a recycled holder never
        // keeps the previous seat's type.
        if(!CommonUtils.isNullOrEmpty(seat.getSeatType())) {
            holder.seatNameView.setText("(" + seat.getSeatType() + ")");
        } else {
            holder.seatNameView.setText("");
        }

    }



    @Override
    public int getItemCount() {
        return seats.size();
    }

    public class SeatAutoViewHolder extends RecyclerView.ViewHolder {
        TextView seatNoView;
        TextView seatPriceView;
        TextView seatNameView;


        /**
         * Looks up the three text views once per inflated row, so binding never searches the view
         * tree again.
         */
        public SeatAutoViewHolder(@NonNull View itemView) {
            super(itemView);
            seatNoView = itemView.findViewById(R.id.tv_seat_no);
            seatPriceView = itemView.findViewById(R.id.tv_seat_price);
            seatNameView = itemView.findViewById(R.id.tv_seat_name);

        }

    }
}
