/*
 * Shared base for the ride tracking pages hosted by TrackShuttleActivity. It caches the ride
 * pushed through onStateUpdated and reports itself to the host as the current fragment when shown.
 * It also gives subclasses drawables, colours and delay text chosen from stop status. The host
 * must implement OnFragmentChangeListener to learn which page is visible, and must be a
 * TrackShuttleActivity for the ETA and page-switch calls. The stop helpers read the cached ride,
 * so they assume onStateUpdated has already delivered one.
 */
package com.zalritro.cars.shuttle.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.logging.DebugLog;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.interfaces.OnFragmentChangeListener;
import com.zalritro.cars.shuttle.activity.TrackShuttleActivity;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.task.response.EtaResponse;
import com.zalritro.cars.shuttle.utility.ShuttleUtility;

import java.util.Calendar;
import java.util.Date;

public class TrackShuttleBaseFragment extends BaseFragment implements TrackShuttleActivity.TrackStateUpdateObserver {

    protected OnFragmentChangeListener onFragmentChangeListener;
    private ShuttleRide shuttleRide;
    private boolean isVisibleToUser;

    // Compares the scheduled arrival with the current time plus the ETA and describes the difference in minutes.
    public String getDelayText(EtaResponse etaResponse, long scheduledArrivalTime) {
        Calendar scheduledCalendar = Calendar.getInstance();
        scheduledCalendar.setTimeInMillis(scheduledArrivalTime / 1000);
        Calendar etaCalendar = Calendar.getInstance();
        // The ETA value is parsed as a long; a non-numeric value throws NumberFormatException.
        long etaTime = etaCalendar.getTimeInMillis() / 1000 + Long.parseLong(etaResponse.getEta().getValue());
        etaCalendar.setTimeInMillis(etaTime);
        scheduledCalendar.set(Calendar.DATE, etaCalendar.get(Calendar.DATE));
        scheduledCalendar.set(Calendar.MONTH, etaCalendar.get(Calendar.MONTH));
        scheduledCalendar.set(Calendar.YEAR, etaCalendar.get(Calendar.YEAR));
        int delaySeconds = (int) (etaCalendar.getTimeInMillis() - scheduledArrivalTime / 1000);
        // The label comes only from this comparison: equal gives On Time, a scheduled moment after
        // the ETA moment gives early, and anything else gives delay.
        int compareResult = new Date(scheduledArrivalTime / 1000).compareTo(new Date(etaCalendar.getTimeInMillis()));
        if (compareResult == 0) {
            return "On Time";
        }
        if (compareResult > 0) {
            // The absolute difference is turned into whole minutes by integer division: 150 or
            // -150 gives 2, and anything under 60 gives 0.
            return String.valueOf(Math.abs(delaySeconds) / 60) + " mins early";
        }

        return String.valueOf(Math.abs(delaySeconds) / 60) + " mins delay";
    }

    public int getDrawableOnStopStatus(Stop stop) {
        // Checks run in this order, so a stop flagged created shows the empty grey circle even if
        // other flags are set; a stop with no flag falls back to the same circle.
        if (stop.isCreated()) {
            return R.drawable.empty_circle_gradient_grey;
        } else if (stop.isReached()) {
            return R.drawable.full_circle_gradient_green;
        } else if (stop.isMissed()) {
            return R.drawable.full_circle_gradient_grey;
        } else if (stop.isNextStop()) {
            return R.drawable.next_stop_gradient_green;
        } else {
            return R.drawable.empty_circle_gradient_grey;
        }
    }

    public Stop getStopwithId(String stopId) {
        // Returns null before the first state update has cached a ride.
        if (getShuttleRide() == null) return null;
        return ShuttleUtility.getStopForGivenStopId(getShuttleRide().getStops(), stopId);
    }

    public int getTextColorOnStopStatus(Stop stop) {
        // Follows the same check order as getDrawableOnStopStatus, so the number colour matches
        // its icon; only created and next stops differ from white.
        if (stop.isCreated()) {
            return R.color.text_intermediate;
        } else if (stop.isReached()) {
            return R.color.white;
        } else if (stop.isMissed()) {
            return R.color.white;
        } else if (stop.isNextStop()) {
            return R.color.app_widget_btn_accent;
        } else {
            return R.color.white;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DebugLog.verboseTagged("ActivityLogonAttach0",toString());
        try {
            // A host that does not implement the listener makes this cast fail; the exception is
            // logged and the listener stays null, which the null checks below tolerate.
            onFragmentChangeListener = (OnFragmentChangeListener) activity;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.verboseTagged("ActivityLogonCreate",toString());
        // Covers a visibility hint that arrived before creation: the stored flag lets the fragment
        // report itself as current once created.
        if (isVisibleToUser && onFragmentChangeListener != null) {
            onFragmentChangeListener.setCurrentFragment(this);
        }
    }

    @Override
    public void onStateUpdated(ShuttleRide shuttleRide, boolean isDataChanged) {
        DebugLog.verboseTagged("ActivityLogoonStateUpdated",toString());
        this.shuttleRide = shuttleRide;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLog.verboseTagged("ActivityLogonViewCreated",toString());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so onCreate can repeat the registration when the hint comes before creation.
        this.isVisibleToUser = isVisibleToUser;
        DebugLog.verboseTagged("ActivityLogUserVisible",toString());
        if (isVisibleToUser && onFragmentChangeListener != null) {
            onFragmentChangeListener.setCurrentFragment(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.verboseTagged("ActivityLogonAttach1",toString());
        try {
            // Only an Activity context is cast, so a non-Activity context leaves the listener as
            // it was.
            if (context instanceof Activity) {
                onFragmentChangeListener = (OnFragmentChangeListener) context;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initializeView(View view) {

    }

    public ShuttleRide getRoute() {
        return shuttleRide;
    }

    protected EtaResponse getEtaResponse() {
        return ((TrackShuttleActivity) getActivity()).getEtaResponse();
    }

    public boolean isDropStop(Stop stop) {
        // Dereferences the cached ride, so calling this before the first state update throws
        // NullPointerException.
        if (stop.getId().equals(shuttleRide.getStopDetails().getDropOffStopId())) {
            return true;
        }
        return false;
    }

    protected boolean isLastPosition(int position) {
        // True only for the final index of the ride's stop list, e.g. position 4 of five stops.
        if (position == shuttleRide.getStops().size() - 1) {
            return true;
        }
        return false;
    }

    protected boolean isPickupStop(Stop stop) {
        if (stop.getId().equals(shuttleRide.getStopDetails().getPickupStopId())) {
            return true;
        }
        return false;
    }

    /**
     * No-op by default; TrackShuttleListFragment overrides it to pass index 1.
     */
    public void switchFragments() {

    }

    /**
     * Delegates to the host, which must be a TrackShuttleActivity.
     */
    protected void switchFragments(int fragmentIndex) {
        ((TrackShuttleActivity) getActivity()).switchFragments(fragmentIndex);
    }

    public ShuttleRide getShuttleRide() {
        return shuttleRide;
    }
}
