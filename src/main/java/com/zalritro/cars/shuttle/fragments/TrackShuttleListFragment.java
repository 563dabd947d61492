/*
 * Tracking page that lists the ride's stops in a RecyclerView, one row per stop. The row for the
 * stop named by the current ETA uses a larger layout that carries the ETA and a delay label. Each
 * ride pushed through onStateUpdated replaces the adapter's list and rebinds every row. A row's
 * look comes from the stop's status flags and from whether it is the rider's pickup or drop-off,
 * using the colour, drawable and delay helpers of TrackShuttleBaseFragment.
 */
package com.zalritro.cars.shuttle.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.helper.CabAnimationHelper;
import com.zalritro.cars.shuttle.models.Route;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.utility.ShuttleUtility;

import java.util.List;

public class TrackShuttleListFragment extends TrackShuttleBaseFragment {

    private ShuttleTrackDetailsAdapter shuttleTrackDetailsAdapter;
    private RecyclerView shuttleTrackDetailsList;
    private Double reference;

    @Override
    public void switchFragments() {
        switchFragments(1);
    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_track_shuttle_list;
    }

    private int getStopPositionForEta() {
        // Returns -1 with no ride, with no ETA, or when the ETA stop is already missed or reached;
        // row positions start at 0, so -1 never matches a row and no row gets the ETA layout.
        if (getShuttleRide() == null) return -1;
        if (getEtaResponse() != null) {
            Stop stop = ShuttleUtility.getStopForGivenStopId(getShuttleRide().getStops(), getEtaResponse().getStopId());
            int stopPosition = ShuttleUtility.getStopIndex(getShuttleRide().getStops(), getEtaResponse().getStopId());
            // Example: with five stops and the ETA naming the third stop, still pending, this
            // returns 2 and row 2 uses the ETA layout.
            if (!stop.isMissed() && !stop.isReached()) {
                return stopPosition;
            }
        }
        return -1;
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);
        shuttleTrackDetailsList = view.findViewById(R.id.shuttleTrackDetailsList);
        // A random tag, logged on each state update, that tells this fragment instance apart from
        // others in the log.
        reference = Math.random();
        initializeRecyclerView(shuttleTrackDetailsList);
        DebugLog.verboseTagged("RecyclerView", shuttleTrackDetailsList.toString());

    }

    private void updateRouteDetails(Route route) {

    }

    @Override
    public void onStateUpdated(ShuttleRide shuttleRide, boolean isDataChanged) {
        // The base class caches the ride before the view check, so the helpers see it even when no
        // rows can be drawn yet.
        super.onStateUpdated(shuttleRide, isDataChanged);
        DebugLog.verboseTagged("FragmentReference", String.valueOf(reference));
        if (getView() == null) return;
        // A new adapter is also made when the list has none, such as a fresh view whose list was
        // never given this adapter; the stop list is set before attaching, so getItemCount never
        // runs on a null list.
        if (shuttleTrackDetailsAdapter == null || shuttleTrackDetailsList.getAdapter() == null) {
            shuttleTrackDetailsAdapter = new ShuttleTrackDetailsAdapter();
            shuttleTrackDetailsAdapter.setStopsList(shuttleRide.getStops());
            shuttleTrackDetailsList.setAdapter(shuttleTrackDetailsAdapter);
        } else {
            shuttleTrackDetailsAdapter.setStopsList(shuttleRide.getStops());
            // Rebinds every row so status flags are redrawn; the ETA row position is recomputed
            // for each row in getItemViewType.
            shuttleTrackDetailsAdapter.notifyItemRangeChanged(0, shuttleTrackDetailsAdapter.getItemCount());
        }

    }


    private class ShuttleTrackDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These are view type ids, not positions: getItemViewType returns one of these two values
         * and onCreateViewHolder picks the layout from it.
         */
        private final int POSITION_STOP_WITH_ETA = -1;
        private final int POSITION_NORMAL_STOP = -2;
        private List<Stop> stopsList;


        public class EmployeeStopViewHolder extends StopsViewHolder {
            /**
             * This view exists only in the ETA row layout, which is why the ETA row needs its own
             * holder type.
             */
            private final TextView delayText;

            public EmployeeStopViewHolder(View itemView) {
                super(itemView);
                delayText = itemView.findViewById(R.id.delayText);
            }

            @Override
            public void onClick(View v) {

            }
        }


        public class StopsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final LinearLayout mainlayout;
            public final TextView userStopText;
            public final TextView placeIcon;
            public final ImageView topLine;
            public final ImageView bottomLine;
            public final TextView stopNameText;
            public final TextView stopTimeText;
            public final TextView stopActualTimeText;

            public StopsViewHolder(View itemView) {
                super(itemView);
                mainlayout = itemView.findViewById(R.id.mainlayout);
                placeIcon = itemView.findViewById(R.id.placeIcon);
                topLine = itemView.findViewById(R.id.topLine);
                bottomLine = itemView.findViewById(R.id.bottomLine);
                stopNameText = itemView.findViewById(R.id.stopNameText);
                stopTimeText = itemView.findViewById(R.id.stopTimeText);
                stopActualTimeText = itemView.findViewById(R.id.stopActualTimeText);
                userStopText = itemView.findViewById(R.id.userStopText);
                // Clicks on any row are received here but do nothing.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }

        private void handleStopView(Stop stop, StopsViewHolder stopsViewHolder, int position) {

            stopsViewHolder.stopNameText.setText(stop.getName());
            stopsViewHolder.stopTimeText.setText(stop.getDisplayTime());
            String actualTimeText = stop.getActualDisplayTime();
            // Holders are recycled, so every branch sets visibility explicitly; a skipped stop
            // shows Skipped in the primary colour instead of any actual time.
            if (stop.isMissed()) {
                stopsViewHolder.stopActualTimeText.setText("Skipped");
                stopsViewHolder.stopActualTimeText.setVisibility(View.VISIBLE);
                stopsViewHolder.stopActualTimeText.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (actualTimeText != null) {
                stopsViewHolder.stopActualTimeText.setText(actualTimeText);
                stopsViewHolder.stopActualTimeText.setVisibility(View.VISIBLE);
                stopsViewHolder.stopActualTimeText.setTextColor(getResources().getColor(R.color.text_light));
            } else {
                stopsViewHolder.stopActualTimeText.setVisibility(View.GONE);
            }
            // Pickup is checked first, so a stop that is both pickup and drop-off is labelled as
            // pickup.
            if (isPickupStop(stop)) {
                stopsViewHolder.userStopText.setVisibility(View.VISIBLE);
                stopsViewHolder.userStopText.setText("Your pickup");
                stopsViewHolder.userStopText.setBackgroundResource(R.drawable.rectangular_background_green);
            } else if (isDropStop(stop)) {
                stopsViewHolder.userStopText.setVisibility(View.VISIBLE);
                stopsViewHolder.userStopText.setText("Your dropoff");
                stopsViewHolder.userStopText.setBackgroundResource(R.drawable.rectangular_background_red);
            } else {
                stopsViewHolder.userStopText.setVisibility(View.GONE);
                stopsViewHolder.mainlayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Both connector lines are shown first, then coloured green for a reached stop and
            // grey otherwise.
            stopsViewHolder.topLine.setVisibility(View.VISIBLE);
            stopsViewHolder.bottomLine.setVisibility(View.VISIBLE);
            if (stop.isReached()) {
                stopsViewHolder.topLine.setBackgroundResource(R.drawable.dotted_line_green);
                stopsViewHolder.bottomLine.setBackgroundResource(R.drawable.dotted_line_green);
            } else {
                stopsViewHolder.topLine.setBackgroundResource(R.drawable.dotted_line_grey);
                stopsViewHolder.bottomLine.setBackgroundResource(R.drawable.dotted_line_grey);
            }
            // The first row hides its top line and the last row hides its bottom line; with a
            // single stop only the top line is hidden, because the position 0 check wins.
            if (position == 0) {
                stopsViewHolder.topLine.setVisibility(View.INVISIBLE);
            } else if (isLastPosition(position)) {
                stopsViewHolder.bottomLine.setVisibility(View.INVISIBLE);
            }

            // Numbers are 1-based: row 0 shows 1.
            stopsViewHolder.placeIcon.setText(position + 1 + "");
            stopsViewHolder.placeIcon.setBackgroundResource(getDrawableOnStopStatus(stop));
            stopsViewHolder.placeIcon.setTextColor(getResources().getColor(getTextColorOnStopStatus(stop)));
            // Resets the background to white, overriding the earlier white set for unlabelled
            // stops; only the next stop then gets the light green background below.
            stopsViewHolder.mainlayout.setBackgroundColor(getResources().getColor(R.color.white));
            // Clears any blink left on a recycled holder before it may be restarted for the next
            // stop.
            stopsViewHolder.placeIcon.clearAnimation();
            if (stop.isReached()) {
                stopsViewHolder.stopNameText.setTextColor(getResources().getColor(R.color.text_light));
                stopsViewHolder.stopTimeText.setTextColor(getResources().getColor(R.color.text_light));
            } else if (stop.isNextStop()) {
                stopsViewHolder.placeIcon.startAnimation(CabAnimationHelper.getBlinkAnimation());
                stopsViewHolder.mainlayout.setBackgroundColor(getResources().getColor(R.color.background_light_green));
                stopsViewHolder.stopNameText.setTextColor(getResources().getColor(R.color.text_dark));
                stopsViewHolder.stopTimeText.setTextColor(getResources().getColor(R.color.text_intermediate));
            } else {
                stopsViewHolder.stopNameText.setTextColor(getResources().getColor(R.color.text_dark));
                stopsViewHolder.stopTimeText.setTextColor(getResources().getColor(R.color.text_intermediate));

            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Stop stop = stopsList.get(position);
            switch (holder.getItemViewType()) {
                case POSITION_NORMAL_STOP:
                    handleStopView(stop, (StopsViewHolder) holder, position);
                    break;
                case POSITION_STOP_WITH_ETA:
                    EmployeeStopViewHolder employeeStopViewHolder = ((EmployeeStopViewHolder) holder);
                    handleStopView(stop, employeeStopViewHolder, position);
                    // After the shared binding, the ETA text replaces whatever handleStopView put
                    // in the actual time field, including Skipped or an actual time, and is forced
                    // visible.
                    employeeStopViewHolder.stopActualTimeText.setText(getEtaResponse().getEta().getText());
                    employeeStopViewHolder.stopActualTimeText.setVisibility(View.VISIBLE);
                    String delayText = getDelayText(getEtaResponse(), stop.getExpectedArrivalTime());
                    employeeStopViewHolder.delayText.setText(delayText);
                    // The colour is chosen by matching the label from getDelayText: early and On
                    // Time use the accent colour, and a delay uses the primary colour.
                    if (delayText.contains("early") || delayText.contains("On Time")) {
                        employeeStopViewHolder.delayText.setTextColor(getResources().getColor(R.color.app_widget_btn_accent));
                    } else {
                        employeeStopViewHolder.delayText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // The parameter named position receives the view type from getItemViewType, one of the
            // two constants; the null return is never reached because getItemViewType returns no
            // other value.
            switch (position) {
                case POSITION_NORMAL_STOP:
                    return new StopsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shuttle_track_list_adapter, parent, false));
                case POSITION_STOP_WITH_ETA:
                    return new EmployeeStopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shuttle_track_next_stop_list_adapter, parent, false));
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // Throws if called before setStopsList; onStateUpdated always sets the list first.
            return stopsList.size();
        }

        public void setStopsList(List<Stop> stopsList) {
            // Keeps the list reference it is given, so later changes to that list show on the next
            // rebind.
            this.stopsList = stopsList;
        }

        @Override
        public int getItemViewType(int position) {
            // Called for each row, so the ETA response is read again every time; the row whose
            // index matches gets the ETA layout.
            if (position == getStopPositionForEta()) {
                return POSITION_STOP_WITH_ETA;
            }
            return POSITION_NORMAL_STOP;
        }

    }
}
