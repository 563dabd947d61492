/*
 * Turns a tap on one seat icon into seat assignments stored on the leg's passenger objects.
 * onClick passes only available seats to selectSeat. selectSeat then does one of four things:
 * shows a toast, toggles the seat for a lone passenger, clears it from whoever holds it, or shows
 * the seatSheet fragment so a passenger can be chosen. toggleSeat and clearSeat store the seat's
 * desc in a passenger's otherParam, set its checked flag and the holder's show flag, and report
 * the result to the change listener.
 */
package com.zalritro.flights.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.adapters.PaxServiceAdapter;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.domains.Rseat;
import com.zalritro.flights.fragments.AddOrRemoveServiceFragment;
import com.zalritro.flights.fragments.SeatMapFragment;
import com.zalritro.flights.models.SeatItemHolder;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.domains.PaxDetails;

import java.util.HashMap;

import app.logging.DebugLog;
import app.analytics.flight.SsrTracker;

public class SeatClickListener implements View.OnClickListener {

    Rseat seat;
    /**
     * Taken once in the constructor, so later changes to the passenger list are not seen here,
     * while the other checks in selectSeat read the list live.
     */
    int paxCount = 0;
    ImageView seatView;
    Context context;
    private FlightServiceRequestLegs legs;
    private AddOrRemoveServiceFragment seatSheet;
    private FragmentManager fragmentManager;
    private PaxServiceAdapter.OnServiceChangeListener selectionListener;
    private SeatMapFragment paxSelectionFragment;
    private HashMap<String, Object> analyticsParams = new HashMap<>();

    public SeatClickListener(Context context, ImageView view, Rseat seat, FlightServiceRequestLegs flightServiceRequestLegs, FragmentManager fragmentManager,
                             PaxServiceAdapter.OnServiceChangeListener selectionListener, SeatMapFragment paxSelectionFragment, AddOrRemoveServiceFragment seatSheet) {
        this.seatView = view;
        this.seat = seat;
        this.context = context;
        this.paxCount = flightServiceRequestLegs.getPaxDetailsArrayList().size();
        this.legs = flightServiceRequestLegs;
        this.fragmentManager = fragmentManager;
        this.selectionListener = selectionListener;
        this.paxSelectionFragment = paxSelectionFragment;
        this.seatSheet = seatSheet;
    }

    /**
     * Example of the first guard: with three passengers and getTotalCount() of 3, tapping an
     * unselected seat shows the all_pax_seat_selected toast. Tapping an already selected seat
     * still passes, so it can be cleared.
     */
    private void selectSeat(View v) {
        // Case when there are mltiple pax can't select
        if ((legs.getTotalCount() == legs.getPaxDetailsArrayList().size()) && legs.getPaxDetailsArrayList().size() > 1
                && !v.isSelected()) {
            paxSelectionFragment.showSeatToast((ImageView) v, "all_pax_seat_selected");
            return;
        }
        // This branch reads the tag of seatView, the view given at construction, not the tapped v.
        if (paxCount == 1) {
            PaxDetails pax = legs.getPaxDetailsArrayList().get(0);
            SeatItemHolder seatItemHolder = (SeatItemHolder) seatView.getTag();
            toggleSeat(pax, v, seatItemHolder);
        } else {
            // Tapping a selected seat runs clearSeat for every passenger, but only the one holding
            // this seat's desc changes. An empty list ends up in the sheet branch, since 0 is
            // neither 1 nor above 1.
            if (legs.getPaxDetailsArrayList().size() > 1 && v.isSelected()) {
                SeatItemHolder seatItemHolder = (SeatItemHolder) v.getTag();
                for (PaxDetails pax : legs.getPaxDetailsArrayList()) {
                    clearSeat(pax, v,seatItemHolder);
                }
            }else{
                // Returning while the sheet is added stops a quick second tap from showing the
                // same fragment instance again.
                if(seatSheet.isAdded()) return;
                // Multiple pax show paxListFrag
                seatSheet.setData(legs, seatView, (SeatItemHolder) seatView.getTag(), selectionListener);
                seatSheet.show(fragmentManager, seatSheet.getTag());
            }
        }
    }

    /**
     * param1 is the CommonUtils.isFlightInternational result and param2 the checked state. Any
     * exception while building or dispatching is logged and not rethrown.
     */
    private void trackSsrEvent(String ssrClicked, boolean isChecked) {
        try {
            if (CommonUtils.isFlightInternational(context)) {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "flights");
                analyticsParams.put("activity_name", "FlightSsrPage");
                analyticsParams.put("method_name", ssrClicked);
                analyticsParams.put("param1", true);
                analyticsParams.put("param2", isChecked);
            } else {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "flights");
                analyticsParams.put("activity_name", "FlightSsrPage");
                analyticsParams.put("method_name", ssrClicked);
                analyticsParams.put("param1", false);
                analyticsParams.put("param2", isChecked);
            }
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * If the passenger already holds this seat, the checked flag flips and the seat is released or
     * taken back. Otherwise the new desc overwrites the old one. Example: a passenger on 12A taps
     * 14C, so otherParam becomes 14C, but the holder for 12A is not touched here.
     */
    public void toggleSeat(PaxDetails pax, View v, SeatItemHolder item) {
        if (pax.getOtherParam() != null && pax.getOtherParam().equals(item.getDesc())) {
            // Same seat already selected so on selecting again make it unchecked so that user can add new seat or can do deselect
            if (pax.isChecked()) {
                pax.setChecked(false);
                pax.setOtherParam(null);
                item.setShow(false);
            } else {
                pax.setChecked(true);
                pax.setOtherParam(item.getDesc());
                item.setShow(true);
            }
        } else {
            pax.setChecked(true);
            pax.setOtherParam(item.getDesc());
            item.setShow(true);
        }
        if (selectionListener != null) {
            boolean isSeatSelected = pax.getOtherParam() != null && pax.getOtherParam().equals(item.getDesc());
            selectionListener.onServiceChanged(legs, v, item.getDesc(), isSeatSelected);
        }
    }


    /**
     * Acts only when the passenger holds this seat's desc. A checked passenger is released, loses
     * its label and sends both analytics calls with false. The listener is called for each
     * matching passenger.
     */
    public void clearSeat(PaxDetails pax, View v, SeatItemHolder item) {
        if (pax.getOtherParam() != null && item.getDesc()!=null && pax.getOtherParam().equals(item.getDesc())) {
            if (pax.isChecked()) {
                pax.setChecked(false);
                pax.setOtherParam(null);
                pax.setLabel(null);
                item.setShow(false);
                SsrTracker.trackSsrSelection(context, "seats", false);
                trackSsrEvent("seats", false);
            }
            if (selectionListener != null) {
                boolean isSeatSelected = pax.getOtherParam() != null && pax.getOtherParam().equals(item.getDesc());
                selectionListener.onServiceChanged(legs, v, item.getDesc(), isSeatSelected);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Untagged views are ignored. The casts need a SeatItemHolder tag and an ImageView, and
        // seats whose getAvl is false do nothing.
        if (v.getTag() == null) return;
        SeatItemHolder item = (SeatItemHolder) v.getTag();
        if(seat.getAvl())
            selectSeat(v);
        ((ImageView) v).setTag(item);
    }
}
