/*
 * Shows flight status results as cards with times, cities, a flight label and a colored status
 * line. `onBindViewHolder` stores the current row's `FlightStatus` in `selectedStatus`, then calls
 * the private helpers, which read that field, so the helpers are only valid during a bind after it
 * is set. City names and the status line come from the static
 * `StatusByFlightNoActivity.lastResponseContainer`, which must be filled before binding. Tapping a
 * card passes its current position to `FlightStatusUtils.goToResultActivity`.
 */
package com.zalritro.flightstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.flightstats.FlightStatus;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity;
import com.zalritro.flightstatus.utils.FlightStatusUtils;

import java.util.List;

public class FlightSrpAdapter extends RecyclerView.Adapter<FlightSrpAdapter.FlightSrpViewHolder> {

    private Context context;
    private List<FlightStatus> items;
    /**
     * Holds the row being bound and is overwritten for every row; it is shared by all the helper
     * methods below.
     */
    private FlightStatus selectedStatus;

    public FlightSrpAdapter(Context context, List<FlightStatus> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FlightSrpViewHolder holder, int position) {
        // This must come first, because each getter call on the following lines reads
        // `selectedStatus`.
        selectedStatus = items.get(position);
        holder.departTimeView.setText(getDepartureTime());
        holder.arrivalTimeView.setText(getArrivalTime());
        holder.departAirportView.setText(getDepartureCity());
        holder.arrivalAirportView.setText(getArrivalCity());
        holder.airlineView.setText(getFlightLabel());
        holder.statusView.setText(getStatusLine());
        // `getColorByStatus` picks a color resource id from the status and the delays, and the
        // context's resources turn that id into the actual color.
        holder.statusView.setTextColor(context.getResources().getColor(FlightStatusUtils.getColorByStatus(selectedStatus.getStatus(), selectedStatus.getDelays())));

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `getAdapterPosition` is read when the click happens, so it gives the holder's
                // position at that moment rather than the position it had when bound.
                FlightStatusUtils.goToResultActivity(context, holder.cardView, holder.getAdapterPosition());
            }
        });
    }


    @Override
    public FlightSrpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_srp, parent, false);
        return new FlightSrpAdapter.FlightSrpViewHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FlightSrpViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private LinearLayout rootLayout;
        private TextView departTimeView;
        private TextView departAirportView;
        private TextView arrivalTimeView;
        private TextView arrivalAirportView;
        private TextView airlineView;
        private TextView statusView;

        public FlightSrpViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.flight_item_card);
            rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
            departTimeView = (TextView) view.findViewById(R.id.tv_depart_time);
            departAirportView = (TextView) view.findViewById(R.id.tv_depart_airport);
            arrivalTimeView = (TextView) view.findViewById(R.id.tv_arrival_time);
            arrivalAirportView = (TextView) view.findViewById(R.id.tv_arrival_airport);
            airlineView = (TextView) view.findViewById(R.id.tv_airline_with_code);
            statusView = (TextView) view.findViewById(R.id.tv_status);
        }
    }


    /**
     * Utility functions for binding values to cell items
     **/

    private String getFlightLabel() {
        // The carrier code and flight number are joined with a hyphen; for example, carrier "XY"
        // and number "123" give "XY-123".
        return selectedStatus.getCarrierFsCode() + "-" + selectedStatus.getFlightNumber();
    }

    private String getArrivalCode() {
        return selectedStatus.getArrivalAirportFsCode();
    }

    private String getArrivalCity() {
        // Turns the airport code into a city name by looking it up in the last response held by
        // the activity.
        return FlightStatusUtils.getCityFromFsCode(StatusByFlightNoActivity.lastResponseContainer, selectedStatus.getArrivalAirportFsCode());
    }

    private String getArrivalTime() {
        // Formats the arrival's local date with the pattern "h:mm a", a 12-hour time with an AM/PM
        // marker.
        return FlightStatusUtils.getFormattedTimeFromServerTime(selectedStatus.getArrivalDate().getDateLocal(), "h:mm a");
    }

    private String getDepartureCode() {
        return selectedStatus.getDepartureAirportFsCode();
    }

    private String getDepartureCity() {
        return FlightStatusUtils.getCityFromFsCode(StatusByFlightNoActivity.lastResponseContainer, selectedStatus.getDepartureAirportFsCode());
    }

    private String getDepartureTime() {
        return FlightStatusUtils.getFormattedTimeFromServerTime(selectedStatus.getDepartureDate().getDateLocal(), "h:mm a");
    }

    private String getStatusLine() {
        // The status text is built from both the shared response and the current row.
        return FlightStatusUtils.getPrimaryStatusLine(StatusByFlightNoActivity.lastResponseContainer, selectedStatus);
    }
}
