/*
 * Draws one stop in a stop list: its name, an optional duration, an optional arrival time and a
 * radio-style selection marker. A tap is forwarded to the hosting ShuttleBaseActivity through
 * onStopSelectStateChange, unless the route is reserved. Selection and trip-time changes come back
 * through the Stop.StopStatusChangeObserver callbacks, which restyle the row or rewrite its
 * arrival time. Only the constructor that takes a Stop fills in details. Every constructor leaves
 * stop null apart from that one, and on a null stop the observer callbacks and isStopSelected
 * throw.
 */
package com.zalritro.cars.shuttle.views;

import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.activity.ShuttleBaseActivity;
import com.zalritro.cars.shuttle.models.Ssr;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.utility.ShuttleUtility;

public class StopListView extends LinearLayout implements Stop.StopStatusChangeObserver, View.OnClickListener {

    private LinearLayout mainLayout;
    private Stop stop;
    private TextView stopNameText;
    private TextView arrivalTimeText;
    private LinearLayout durationView;
    private ImageView selectStatusIndicator;
    private ShuttleBaseActivity context;
    private TextView durationToStopText;
    private Boolean reservedRoute;
    private String routeType;

    public StopListView(ShuttleBaseActivity context, Stop stop) {
        super(context);
        this.stop = stop;
        initialize(context);
    }

    public StopListView(ShuttleBaseActivity context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public StopListView(ShuttleBaseActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public StopListView(ShuttleBaseActivity context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * The parameter is already typed ShuttleBaseActivity, so the instanceof test passes for any
     * non-null context.
     */
    private void initialize(ShuttleBaseActivity context) {
        if (context instanceof ShuttleBaseActivity)
            this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_stop_list, this);
        view.setOnClickListener(this);
        initializeViews(view);
    }

    private void initializeViews(View view) {
        mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
        selectStatusIndicator = (ImageView) view.findViewById(R.id.selectStatusIndicator);
        stopNameText = (TextView) view.findViewById(R.id.stopNameText);
        arrivalTimeText = (TextView) view.findViewById(R.id.arrivalTimeText);
        durationView = (LinearLayout) view.findViewById(R.id.durationView);
        durationToStopText = (TextView) view.findViewById(R.id.durationToStopText);
        // The attribute-based constructors leave stop null, so the view stops here with its layout
        // empty and skips every stop-dependent step.
        if (stop == null)
            return;
        updateStopDetails();
        // A default stop reports itself to the activity as selected and highlights itself during
        // construction, so no tap is needed for it to start selected.
        if (stop.isDefault()) {
            context.onStopSelectStateChange(stop);
            updateViewOnStopStatusChange(true);
        }
    }

    private void updateStopDetails() {
        stopNameText.setText(stop.getName());
        // The duration row is shown only when the stop has a duration, and its text then comes
        // from that duration's getText.
        if (stop.getDuration() != null) {
            durationToStopText.setText(stop.getDuration().getText());
            durationView.setVisibility(VISIBLE);
        } else {
            durationView.setVisibility(GONE);
        }

        // The arrival time is shown only when an expected arrival exists, but the text comes from
        // getFormattedPickupTime rather than from that value itself.
        if (stop.getExpectedArrivalTime() != null) {
            arrivalTimeText.setText(stop.getFormattedPickupTime());
            arrivalTimeText.setVisibility(VISIBLE);
        } else {
            arrivalTimeText.setVisibility(GONE);
        }
    }


    /**
     * An active row gets a medium typeface, darker detail colours and the grey_200 background. An
     * inactive row gets a light typeface, lighter colours, grey_50 and the unselected marker. For
     * active rows, pickup stops get the green marker and all other types get the red one.
     */
    private void updateViewOnStopStatusChange(boolean isActive) {
        if (isActive) {
            stopNameText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            stopNameText.setTextColor(getResources().getColor(R.color.text_dark));
            arrivalTimeText.setTextColor(getResources().getColor(R.color.text_intermediate));
            durationToStopText.setTextColor(getResources().getColor(R.color.text_intermediate));
            mainLayout.setBackgroundColor(getResources().getColor(R.color.grey_200));
            if(stop.isTypeMatched(Stop.TYPE_PICKUP))
                selectStatusIndicator.setImageResource(R.drawable.gradient_radio_selected_green);
                else
                selectStatusIndicator.setImageResource(R.drawable.gradient_radio_selected_red);
        } else {
            stopNameText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            stopNameText.setTextColor(getResources().getColor(R.color.text_dark));
            durationToStopText.setTextColor(getResources().getColor(R.color.text_light));
            arrivalTimeText.setTextColor(getResources().getColor(R.color.text_light));
            mainLayout.setBackgroundColor(getResources().getColor(R.color.grey_50));
            selectStatusIndicator.setImageResource(R.drawable.gradient_radio_unselected);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored on reserved routes. isRouteTypeDedicated unboxes reservedRoute, so
        // setReservedRoute must be called with a non-null value before the first tap.
        if(!isRouteTypeDedicated())
            context.onStopSelectStateChange(stop);
    }

    @Override
    public void updateStatusChange(Stop stop) {
        // Changes to stops of other types are ignored, so picking a pickup stop leaves drop rows
        // untouched. For a pickup row B, a change to pickup stop A gives isStopSelected false, and
        // B is restyled as unselected.
        if (stop.isTypeMatched(this.stop.getStopType())) {
            updateViewOnStopStatusChange(isStopSelected(stop));
        }
    }

    @Override
    public void updateTripTime(Ssr semiStaticRoute) {
        // The start time for this stop's id in the given route replaces the arrival text, and the
        // row is shown even if updateStopDetails hid it.
        arrivalTimeText.setText(ShuttleUtility.getFormattedStartTime(semiStaticRoute, stop.getId()));
        arrivalTimeText.setVisibility(VISIBLE);
    }

    public Boolean getReservedRoute() {
        return reservedRoute;
    }

    public void setReservedRoute(Boolean reservedRoute) {
        this.reservedRoute = reservedRoute;
    }

    public void setRouteType(String routeType)
    {
        this.routeType = routeType;
    }
    public boolean isRouteTypeDedicated() {
        return getReservedRoute();
    }

    /**
     * Two stops count as the same stop when their ids are equal by equals, so the given stop's id
     * must not be null.
     */
    public boolean isStopSelected(Stop stop){
        if(stop.getId().equals(this.stop.getId()))
            return true;
        return false;
    }
}
