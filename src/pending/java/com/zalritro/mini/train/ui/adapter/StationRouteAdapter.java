package com.zalritro.mini.train.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.StationData;

import java.util.List;

/**
 * One row per station on a route. The first and last rows are drawn as start and end stations.
 */
public class StationRouteAdapter extends RecyclerView.Adapter<StationRouteAdapter.RouteViewHolder> {


    public static class RouteViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText, stationCodeText, stationNameText, stayTimeText, stayLabel, dayText;
        private View routeLineUp, routeLineDown;

        public RouteViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.time);
            stationCodeText = (TextView) itemView.findViewById(R.id.station_code);
            stationNameText = (TextView) itemView.findViewById(R.id.station_name);
            stayLabel = (TextView)itemView.findViewById(R.id.stay_text);
            stayTimeText = (TextView) itemView.findViewById(R.id.stay_time);
            dayText = (TextView) itemView.findViewById(R.id.day);
            routeLineUp = (View) itemView.findViewById(R.id.route_line_up);
            routeLineDown = (View) itemView.findViewById(R.id.route_line_down);
        }
    }
    private List<StationData> stations;
    private Context context;

    public StationRouteAdapter(Context context, List<StationData> trainList) {
        this.stations = trainList;
        this.context = context;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate the item Layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.route_list_row, parent, false);
        RouteViewHolder viewHolder = new RouteViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        StationData stationData = stations.get(position);

        holder.stationCodeText.setText(stationData.stationCode);
        holder.stationNameText.setText(CommonUtils2.toTitleCase(stationData.stationName));

        if (position == 0)
            holder.timeText.setText(CommonUtils2.to12HourTime(stationData.arrivalTime));
        else
            holder.timeText.setText(CommonUtils2.to12HourTime(stationData.arrivalTime));
        // Only the part before the first ':' is shown, as minutes, with leading zeros stripped but
        // a lone "0" kept. "05:00" shows "5 mins", "01:00" shows "1 min". haltTime must be
        // non-null.
        if (stationData.haltTime.split(":")[0].replaceFirst("^0+(?!$)", "").equalsIgnoreCase("1"))
            holder.stayTimeText.setText(stationData.haltTime.split(":")[0].replaceFirst("^0+(?!$)", "") + " " + context.getString(R.string.lb_min));
        else
            holder.stayTimeText.setText(stationData.haltTime.split(":")[0].replaceFirst("^0+(?!$)", "") + " " + context.getString(R.string.lb_mins));

        // dayCount is appended as given, e.g. "Day 2".
        holder.dayText.setText(context.getString(R.string.lb_day)+" " + stationData.dayCount);

        // recycled rows may still have a route line hidden from an end station
        holder.routeLineUp.setVisibility(View.VISIBLE);
        holder.routeLineDown.setVisibility(View.VISIBLE);

        // The first row hides the upward line and the last row hides the downward line. In a
        // one-station list only the first branch runs, so the downward line stays visible.
        if (position == 0) {
            holder.routeLineUp.setVisibility(View.GONE);
            holder.stayLabel.setText(R.string.lb_starting_station);
            holder.stayTimeText.setVisibility(View.GONE);
        }
        else if (position == stations.size() - 1){
            holder.stayLabel.setText(R.string.lb_last_station);
            holder.stayTimeText.setVisibility(View.GONE);
            holder.routeLineDown.setVisibility(View.GONE);
        }
        else {
            holder.stayLabel.setText(context.getString(R.string.lb_stops)+": ");
            // Must be re-shown because a recycled end-station row may have hidden it.
            holder.stayTimeText.setVisibility(View.VISIBLE);
        }
    }

    //  This method returns the number of items present in the list
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return stations != null ? stations.size() : 0;
    }
}
