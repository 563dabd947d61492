/*
 * A main-thread Handler drives the polling. onResume turns the polling flag on and fetches at
 * once, each answer of the ride call plans the next fetch POLL_INTERVAL_MS later, and onPause
 * clears the flag and drops any pending fetch. The ride and ETA calls run side by side, and an
 * answer from either one pushes the held ride to the observers. The observers' list index matches
 * the pager position. Check-in is a round trip through startActivityForResult, with the scan
 * answered in onActivityResult.
 */
package com.zalritro.cars.shuttle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.constants.IntentResultConstants;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.databinding.ShuttleLayoutShuttleTrackFooterBinding;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.interfaces.OnFragmentChangeListener;
import com.zalritro.cars.shuttle.fragments.TrackShuttleBaseFragment;
import com.zalritro.cars.shuttle.fragments.TrackShuttleListFragment;
import com.zalritro.cars.shuttle.fragments.TrackShuttleMapFragment;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.shuttle.task.response.EtaResponse;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import appconfig.ClientInfo;

/**
 * Live tracking of one shuttle ride (started with the "shuttleRide" extra, as JSON, by the booking
 * confirmation, the check-in and the cab home's ongoing trips). The ride and its ETA are fetched
 * at once and then polled; each refreshed state is merged into the ride and handed to every page
 * (the stop list at page 0, the ETA card at page 1). The floating switch button asks the page
 * shown to switch to the other one. The footer's check-in scans the shuttle's QR code
 * (CheckinActivity, with the ride's "bookingId"), checks the booking in with it and shows the outcome.
 */
public class TrackShuttleActivity extends ShuttleBaseActivity implements OnFragmentChangeListener {

    /** Pages of the tracking screen, and the observers the refreshed ride is handed to. */
    public interface TrackStateUpdateObserver {
        /**
         * isDataChanged is true when a ride answer caused the call and false when only a new ETA
         * arrived; the ride passed is the held one in both cases.
         */
        void onStateUpdated(ShuttleRide shuttleRide, boolean isDataChanged);
    }

    /** Time between two refreshes of the ride and its ETA. */
    static final long POLL_INTERVAL_MS = 15000;

    /**
     * Index i holds the page at pager position i. instantiateItem overwrites entries by position,
     * so the order in which initializeView adds the pages matters.
     */
    private final List<TrackStateUpdateObserver> observers = new ArrayList<>();
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    /**
     * Set by the pages through setCurrentFragment. It is null until a page has called it, and
     * until then the switch button does nothing.
     */
    private BaseFragment currentFragment;
    private EtaResponse etaResponse;
    /**
     * True between onResume and onPause. scheduleNextPoll reads it, so an answer that arrives
     * after onPause does not start a new poll.
     */
    private boolean polling;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            refresh(false);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_track_shuttle;
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        setSubTitle(getShuttleRide() != null ? getShuttleRide().getName() : null);
        viewPager = findViewById(R.id.viewPager);
        final Fragment[] pages = {new TrackShuttleListFragment(), new TrackShuttleMapFragment()};
        for (Fragment page : pages) {
            observers.add((TrackStateUpdateObserver) page);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @NotNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @NotNull
            @Override
            public Object instantiateItem(@NotNull ViewGroup container, int position) {
                // After the activity is recreated, the FragmentManager returns its restored page
                // instead of the one built above. The array and the observer list are pointed at
                // that instance so that updates reach the page actually shown.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                pages[position] = page;
                observers.set(position, (TrackStateUpdateObserver) page);
                return page;
            }
        });
        findViewById(R.id.switchViewIcon).setOnClickListener(this);
        ShuttleLayoutShuttleTrackFooterBinding.inflate(getLayoutInflater(), findViewById(R.id.trackFooter), true)
                .checkinLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.switchViewIcon && currentFragment instanceof TrackShuttleBaseFragment) {
            ((TrackShuttleBaseFragment) currentFragment).switchFragments();
        } else if (view.getId() == R.id.checkinLayout) {
            Intent intent = new Intent(this, CheckinActivity.class);
            intent.putExtra("bookingId", getShuttleRide().getBookingId());
            // The request code comes back to onActivityResult, which acts only on RESULT_OK, so a
            // cancelled scan does nothing.
            startActivityForResult(intent, CheckinActivity.CODE_CHECKIN);
        }
    }

    /** The scanner hands back its code with the extras it was started with (the booking id). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CheckinActivity.CODE_CHECKIN && resultCode == RESULT_OK) {
            // The booking id is read back from the scanner's result rather than from the held
            // ride, and the scanned code comes under "scan_result".
            ShuttleRestCallHandler.getCheckinTask(this, data.getStringExtra("bookingId"), data.getStringExtra("scan_result"),
                    new CarsCallbackInterfaceImpl() {
                @Override
                public void onResponse(@NotNull CabsSuccessResponse response) {
                    Intent intent = new Intent(TrackShuttleActivity.this, CheckinSuccessActivity.class);
                    intent.putExtra("checkin", new Gson().toJson(response.getPojObject()));
                    intent.putExtra("isFromTrack", true);
                    startActivityForResult(intent, IntentResultConstants.CHECKIN_SUCCESS);
                }

                @Override
                public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException, IllegalStateException {
                    super.onError(errorResponse);
                    new CabAlertDialog(TrackShuttleActivity.this)
                            .createDialog(null, errorResponse.getRestCallError().getDescription(), "OK", null, false).show();
                }
            }, ClientInfo.get());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        polling = true;
        refresh(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared as well as the pending Runnable. Without this, a ride request still
        // in flight at pause would plan a new poll when its answer arrives.
        polling = false;
        pollHandler.removeCallbacks(poll);
    }

    /** Fetches the ride's state and its ETA; the next poll is planned once the ride has answered. */
    private void refresh(boolean showProgress) {
        // Without a ride id nothing is fetched and no poll is planned, so polling stays stopped
        // until the next onResume.
        if (getShuttleRide() == null || getShuttleRide().getId() == null) {
            return;
        }
        String rideId = getShuttleRide().getId();
        ShuttleRestCallHandler.getTrackShuttleRideByIdTask(this, rideId, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) {
                ShuttleRide refreshed = (ShuttleRide) response.getPojObject();
                if (refreshed != null) {
                    // The ride from the intent has no stops until the first answer arrives. That
                    // answer replaces it whole, and later answers are merged into the held ride
                    // with updateStateChanges.
                    boolean first = getShuttleRide().getStops() == null;
                    if (first) {
                        setShuttleRide(refreshed);
                    } else {
                        getShuttleRide().updateStateChanges(refreshed);
                    }
                    notifyObservers(true);
                }
                // The next poll is planned even when the answer carries no ride, so one empty
                // answer does not end the polling.
                scheduleNextPoll();
            }

            @Override
            public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException, IllegalStateException {
                // The next poll is planned before the default error handling, which may throw, so
                // a failing call still leaves the next poll in place.
                scheduleNextPoll();
                super.onError(errorResponse);
            }
        }, ClientInfo.get());
        // Only this call takes the progress flag, and it plans no poll. An ETA answer that arrives
        // before the first ride answer is kept and shown with the next notification.
        ShuttleRestCallHandler.getTrackShuttleEtaTask(this, showProgress, rideId, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) {
                etaResponse = (EtaResponse) response.getPojObject();
                notifyObservers(false);
            }
        }, ClientInfo.get());
    }

    /**
     * Removing the callback first keeps at most one poll pending. The wait counts from the answer,
     * so if answers take 2 s the ride is refreshed about every 17 s.
     */
    private void scheduleNextPoll() {
        pollHandler.removeCallbacks(poll);
        if (polling && !isFinishing()) {
            pollHandler.postDelayed(poll, POLL_INTERVAL_MS);
        }
    }

    private void notifyObservers(boolean isDataChanged) {
        // Pages are told nothing until the ride has its stops, which keeps them from drawing the
        // intent's ride while it still lacks them.
        if (getShuttleRide() == null || getShuttleRide().getStops() == null) {
            return;
        }
        for (TrackStateUpdateObserver observer : observers) {
            observer.onStateUpdated(getShuttleRide(), isDataChanged);
        }
    }

    public EtaResponse getEtaResponse() {
        return etaResponse;
    }

    /** Shows the page at the given index (0 the stop list, 1 the ETA card). */
    public void switchFragments(int fragmentIndex) {
        if (viewPager != null) {
            viewPager.setCurrentItem(fragmentIndex);
        }
    }

    @Override
    public void setCurrentFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }
}
