/*
 * Lists the shuttle routes returned by a search and lets the user open one. The routes arrive as a
 * JSON string in the launch Bundle and are parsed into a RoutesResponse. Once the views are bound,
 * that response feeds the count header and an AvailableRoutesAdapter. The toolbar shows the start
 * and end addresses of the shared shuttle ride held by the base activity. Tapping a route writes
 * it into that same shared ride and opens RouteDetailsActivity, so the ride object carries state
 * from one screen to the next.
 */
package com.zalritro.cars.shuttle.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.models.Route;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.task.response.RoutesResponse;
import com.zalritro.cars.utils.CabDateUtils;

import java.util.List;

public class AvailableRoutesActivity extends ShuttleBaseActivity {

    private RecyclerView routelList;
    private TextView routesCountText;
    private TextView pickupAddressToolbarText;
    private TextView dropoffAddressToolbarText;
    private RoutesResponse routesResponse;

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        // The caller must supply the routes as JSON matching RoutesResponse under the key
        // routesResponse, because setUIData reads routesResponse without a null check.
        routesResponse = new Gson().fromJson(bundle.getString("routesResponse"), RoutesResponse.class);
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        routesCountText = findViewById(R.id.routesCountText);
        routelList = findViewById(R.id.routelList);
        // initializeView has to run before setUIData, which uses both views found here.
        initializeRecyclerView(routelList);
    }

    @Override
    protected void initializeToolbarDetails() {
        pickupAddressToolbarText = findViewById(R.id.pickupAddressToolbarText);
        dropoffAddressToolbarText = findViewById(R.id.dropoffAddressToolbarText);
        // Each address is set only when its place exists; otherwise that toolbar text keeps what
        // the layout gives it.
        if (getShuttleRide().getStartPlace() != null) {
            pickupAddressToolbarText.setText(getShuttleRide().getStartPlace().getAddress());
        }
        if (getShuttleRide().getEndPlace() != null) {
            dropoffAddressToolbarText.setText(getShuttleRide().getEndPlace().getAddress());
        }
    }

    @Override
    protected void setUIData() {
        super.setUIData();
        routesCountText.setText(routesResponse.getCountText());
        // The adapter keeps the response's own route list, and the row click handler later indexes
        // into that same list.
        AvailableRoutesAdapter availableRoutesAdapter = new AvailableRoutesAdapter(routesResponse.getRoutes());
        routelList.setAdapter(availableRoutesAdapter);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the adapter uses to inflate its rows.
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.shuttle_activity_available_routes;
    }

    public class AvailableRoutesAdapter extends RecyclerView.Adapter<AvailableRoutesAdapter.AvailableRoutesViewHolder> {

        private List<Route> routesList;

        public AvailableRoutesAdapter(List<Route> routesList) {
            this.routesList = routesList;
        }

        @Override
        public AvailableRoutesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View cardView = inflater.inflate(R.layout.shuttle_adapter_route_available, parent, false);
            return new AvailableRoutesViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(AvailableRoutesViewHolder holder, int position) {
            Route route = routesList.get(position);
            holder.routeNameText.setText(route.getName());
            // Optional route fields follow one pattern. A null value hides the view; a value fills
            // it and sets it VISIBLE again, which is needed because a recycled holder may still be
            // GONE from an earlier row.
            if (route.getTypeMessage() == null) {
                holder.routeTypeMessageText.setVisibility(View.GONE);
            } else {
                holder.routeTypeMessageText.setText(route.getTypeMessage());
                holder.routeTypeMessageText.setVisibility(View.VISIBLE);
            }
            // The nearest pickup and drop stops, and their durations, are used without null
            // checks, so every route must carry both.
            Stop pickupStop = route.getNearestPickupStop();
            holder.startStopNameText.setText(pickupStop.getName());
            holder.durationToStartStopText.setText(pickupStop.getDuration().getText());
            Stop dropStop = route.getNearestDropStop();
            holder.endStopNameText.setText(dropStop.getName());
            holder.durationToEndStopText.setText(dropStop.getDuration().getText());
            if (route.getStopsCount() == null) {
                holder.stopCountText.setVisibility(View.GONE);
            } else {
                holder.stopCountText.setText(route.getStopsCount().getText());
                holder.stopCountText.setVisibility(View.VISIBLE);
            }
            // The trip duration is measured between the pickup stop's and the drop stop's expected
            // arrival times.
            holder.durationText.setText(CabDateUtils.getDurationBetweenDates(pickupStop.getExpectedArrivalTime(), dropStop.getExpectedArrivalTime()));

            if (route.getNextShuttleTime() == null) {
                holder.nextShuttleTimeText.setVisibility(View.GONE);
            } else {
                holder.nextShuttleTimeText.setVisibility(View.VISIBLE);
                // Html.fromHtml renders the label in the default color and only the time text in
                // the font color, so a time text of 8:15 AM shows as Next Shuttle : 8:15 AM with
                // the time tinted.
                String nextShuttleTime = "Next Shuttle : <font color='#212121'>" + route.getNextShuttleTime().getText() + "</font>";
                holder.nextShuttleTimeText.setText(Html.fromHtml(nextShuttleTime));
            }

            if (route.getFare() == null) {
                holder.fareText.setVisibility(View.GONE);
            } else {
                String fareText = "Fare : <font color='#2ba39f'>" + route.getFare().getText() + "</font>";
                holder.fareText.setText(Html.fromHtml(fareText));
                holder.fareText.setVisibility(View.VISIBLE);
            }

            if (route.getAvailableSeats() == null) {
                holder.seatsText.setVisibility(View.GONE);
            } else {
                // Concatenation turns a seat count of 3 into the text 3 SEATS LEFT.
                holder.seatsText.setText(route.getAvailableSeats() + " SEATS LEFT");
                holder.seatsText.setVisibility(View.VISIBLE);
            }

            if (route.getPass() == null) {
                holder.ecashText.setVisibility(View.GONE);
            } else {
                // A pass covering 10 rides shows as For 10 Rides.
                holder.ecashText.setText("For " + route.getPass().getRidesCount() + " Rides");
                holder.ecashText.setVisibility(View.VISIBLE);
            }

            holder.calenderText.setText(route.getCalendar());
        }

        @Override
        public int getItemCount() {
            return routesList.size();
        }

        public class AvailableRoutesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView routeNameText;
            private final TextView routeTypeMessageText;
            private final TextView startStopNameText;
            private final TextView durationToStartStopText;
            private final TextView durationText;
            private final TextView stopCountText;
            private final TextView durationToEndStopText;
            private final TextView endStopNameText;
            private final TextView nextShuttleTimeText;
            private final TextView seatsText;
            private final TextView fareText;
            private final TextView ecashText;
            private final TextView calenderText;

            public AvailableRoutesViewHolder(View itemView) {
                super(itemView);
                routeNameText = itemView.findViewById(R.id.routeNameText);
                routeTypeMessageText = itemView.findViewById(R.id.routeTypeMessageText);
                startStopNameText = itemView.findViewById(R.id.startStopNameText);
                durationToStartStopText = itemView.findViewById(R.id.durationToStartStopText);
                durationText = itemView.findViewById(R.id.durationText);
                stopCountText = itemView.findViewById(R.id.stopCountText);
                durationToEndStopText = itemView.findViewById(R.id.durationToEndStopText);
                endStopNameText = itemView.findViewById(R.id.endStopNameText);
                nextShuttleTimeText = itemView.findViewById(R.id.nextShuttleTimeText);
                seatsText = itemView.findViewById(R.id.seatsText);
                fareText = itemView.findViewById(R.id.fareText);
                ecashText = itemView.findViewById(R.id.ecashText);
                calenderText = itemView.findViewById(R.id.calenderText);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The tapped route and its name are stored in the shared shuttle ride before the
                // launch, so the next screen reads them from that ride.
                Route route = routesList.get(getAdapterPosition());
                getShuttleRide().setRoute(route);
                getShuttleRide().setName(route.getName());
                moveToActivityWithShuttleRide(RouteDetailsActivity.class, 1014);
            }
        }
    }
}
