/*
 * Lets the user suggest pickup and return times for a trip with no route. The places come from the
 * shared shuttle ride, and setUIData sets both times to now. Each time view opens a time picker.
 * selectedTimeType records which view was tapped, so the shared onTimeSelected callback knows
 * whether to write the start or the return time. The request button posts the whole ride as a
 * route suggestion. When the reply arrives, a dialog appears whose OK button closes the activity.
 */
package com.zalritro.cars.shuttle.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zalritro.cars.R;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.handler.OrderValidationHelper;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.shuttle.views.NoRoutesTimeView;
import com.zalritro.cars.utils.CabDateUtils;

import java.util.Calendar;

import appconfig.ClientInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class NoRoutesFoundActivity extends ShuttleBaseActivity{

    private TextView pickupLocationDetailText;
    private TextView dropoffLocationDetailText;
    private NoRoutesTimeView pickupTimeView;
    private NoRoutesTimeView dropTimeView;
    /**
     * Only the two time-view clicks set this. In this class the picker that leads to
     * onTimeSelected opens only from those clicks, so it is set whenever isPickupSelected reads
     * it.
     */
    private String selectedTimeType;

    @Override
    public int getLayout() {
        return R.layout.shuttle_activity_no_routes_found;
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        pickupLocationDetailText = (TextView) findViewById(R.id.pickupLocationDetailText);
        dropoffLocationDetailText = (TextView) findViewById(R.id.dropoffLocationDetailText);
        pickupTimeView =  (NoRoutesTimeView) findViewById(R.id.pickupTimeView);
        pickupTimeView.setTimeTitle("Pickup Time");
        pickupTimeView.setOnClickListener(this);
        dropTimeView =  (NoRoutesTimeView) findViewById(R.id.dropTimeView);
        dropTimeView.setTimeTitle("Return Pickup Time");
        dropTimeView.setOnClickListener(this);
        Button requestRoutesButton =  (Button)findViewById(R.id.requestRouteButton);
        requestRoutesButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.pickupTimeView){
            setSelectedTimeType(OrderValidationHelper.TYPE_PICKUP);
            // The picker opens at the ride's current start time; the return picker likewise opens
            // at the return time.
            showTimeSelector(getShuttleRide().getStartTime());
        }else if(v.getId() == R.id.dropTimeView){
            setSelectedTimeType(OrderValidationHelper.TYPE_DROP);
            showTimeSelector(getShuttleRide().getReturnTime());
        }else if(v.getId() == R.id.requestRouteButton){
            postRequest();
        }
    }

    private void postRequest() {
        // Sends the shared ride with its places and the chosen times; the dialog appears only on a
        // success response.
        ShuttleRestCallHandler.getSuggestRouteTask(this, getShuttleRide(), new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse mobileHelperResponse) throws JSONException, IllegalStateException {
                super.onResponse(mobileHelperResponse);
                showConfirmationDialog();
            }
        },ClientInfo.get());
    }

    private void showConfirmationDialog() {
        // The positive choice closes this screen; the negative handler does nothing.
        new CabAlertDialog(NoRoutesFoundActivity.this, new CabAlertDialog.OnDialogCallback() {
            @Override
            public void onPositiveSelected() {
                finish();
            }

            @Override
            public void onNegativeSelected() {

            }
        }).createDialog("Thank you!", "Your request is accepted", "OK", null, false).show();
    }

    /**
     * Only the hour and minute of currentTime preset the picker; the false argument shows it in
     * 12-hour mode.
     */
    protected void showTimeSelector(long currentTime) {
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(currentTime);
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                onTimeSelected(hour, minute);
            }
        }, toCalendar.get(Calendar.HOUR_OF_DAY), toCalendar.get(Calendar.MINUTE), false).show();
    }

    private void onTimeSelected(int hour, int minute) {
        // The date is always today. Picking 18:30 gives today at 18:30:00.000, even if the ride's
        // earlier time fell on another day.
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.set(Calendar.HOUR_OF_DAY,hour);
        timeCalendar.set(Calendar.MINUTE,minute);
        timeCalendar.set(Calendar.SECOND,0);
        timeCalendar.set(Calendar.MILLISECOND,0);
        // Any type other than pickup writes the return time.
        if(isPickupSelected()) {
            getShuttleRide().setStartTime(timeCalendar.getTimeInMillis());
            updateStartTime();
        }else{
            getShuttleRide().setReturnTime(timeCalendar.getTimeInMillis());
            updateEndTime();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Suggest Pickup Timings");
    }

    @Override
    protected void setUIData() {
        super.setUIData();
        pickupLocationDetailText.setText(getShuttleRide().getStartPlace().getAddress());
        dropoffLocationDetailText.setText(getShuttleRide().getEndPlace().getAddress());
        // Both times start at the same current instant, so the two views show the same time until
        // the user changes one.
        Calendar calendar = Calendar.getInstance();
        getShuttleRide().setStartTime(calendar.getTimeInMillis());
        updateStartTime();
        getShuttleRide().setReturnTime(calendar.getTimeInMillis());
        updateEndTime();

    }

    private void updateEndTime() {
        dropTimeView.setTimeValue(CabDateUtils.getTimeString(getShuttleRide().getReturnTime()));
    }

    private void updateStartTime() {
        pickupTimeView.setTimeValue(CabDateUtils.getTimeString(getShuttleRide().getStartTime()));
    }

    public String getSelectedTimeType() {
        return selectedTimeType;
    }

    public boolean isPickupSelected(){
        return getSelectedTimeType().equals(OrderValidationHelper.TYPE_PICKUP);
    }

    public void setSelectedTimeType(String selectedTimeType) {
        this.selectedTimeType = selectedTimeType;
    }

}
