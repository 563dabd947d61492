/*
 * Loads one shuttle booking by id once a fragment registers, and exposes its fields as
 * data-binding observables. Registration triggers afterRegister, which requests the booking
 * through ShuttleRestCallHandler using the fragment's activity. The callback stores the Booking,
 * posts API_SUCCESS or API_FAIL to the Handler supplied at construction, and on success fills the
 * observables. Callers learn of completion through that Handler and read the result through
 * getBooking.
 */
package com.zalritro.cars.shuttle.viewmodel;

import android.os.Handler;
import android.os.Message;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.shuttle.fragments.ShuttleBaseFragment;
import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.utils.CabDateUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import appconfig.ClientInfo;

public class ShuttleDetailViewmodel extends BaseShuttleFragmentViewModel<ShuttleBaseFragment> {

    /**
     * Public so layouts can bind to them; each stays null until a successful response sets it.
     */
    public ObservableField<String> pickUpStop = new ObservableField<>();
    public ObservableField<String> dropStop = new ObservableField<>();
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> stopCount = new ObservableField<>();
    public ObservableBoolean shouldShowPickUpStopDuration = new ObservableBoolean();
    public ObservableBoolean shouldShowDropStopDuration = new ObservableBoolean();
    public ObservableField<String> pickStopDuration = new ObservableField<>();
    public ObservableField<String> dropStopduration = new ObservableField<>();
    public ObservableField<String> expectedStartTime = new ObservableField<>();
    public ObservableField<String> expectedDropTime = new ObservableField<>();
    public ObservableField<String> vehicleType = new ObservableField<>();
    public ObservableField<String> vehicleNumber = new ObservableField<>();

    String bookingId;
    Handler apiHandler;
    /**
     * Values placed in Message.what: failures carry the rest call error as payload, successes
     * carry null.
     */
    public static int API_SUCCESS = 1;
    public static int API_FAIL = 0;
    Booking booking;


    public ShuttleDetailViewmodel(Handler handler, String bookingId) {
        this.bookingId = bookingId;
        this.apiHandler = handler;
    }

    /**
     * Message.obtain takes a message from the shared pool, and sendMessage only queues it, so the
     * Handler's own looper thread decides when the message is handled.
     */
    private void sendMessage(Object payload, int errorCode) {
        Message msg = Message.obtain();
        msg.obj = payload;
        msg.what = errorCode;
        apiHandler.sendMessage(msg);
    }

    private void setData(Booking booking) {
        pickUpStop.set(booking.getPickupStop().getName());
        dropStop.set(booking.getDropStop().getName());
        // Pickup and drop arrival times give the trip length shown as duration.
        String tripDuration = CabDateUtils.getDurationBetweenDates(booking.getPickupStop().getExpectedArrivalTime(), booking.getDropStop().getExpectedArrivalTime());
        duration.set(tripDuration);
        vehicleNumber.set(booking.getVehicle().getRegistrationNumber());
        vehicleType.set(booking.getVehicle().getModel());
        stopCount.set(booking.getStopsCount().getText());
        // Each flag drives visibility and decides whether its duration text is written, so a stop
        // without a duration leaves its text field untouched.
        shouldShowPickUpStopDuration.set(booking.getPickupStop().getDuration() != null);
        shouldShowDropStopDuration.set(booking.getDropStop().getDuration() != null);
        if (shouldShowPickUpStopDuration.get()) {
            pickStopDuration.set(booking.getPickupStop().getDuration().getText());
        }
        if (shouldShowDropStopDuration.get()) {
            dropStopduration.set(booking.getDropStop().getDuration().getText());
        }

        // Pickup shows date and time while drop shows time only; a null arrival time leaves that
        // field unset.
        Long startTime = booking.getPickupStop().getExpectedArrivalTime();
        if (startTime != null) {
            String startTimeString = CabDateUtils.getDateTimeString(startTime);
            expectedStartTime.set(startTimeString);
        }
        Long dropTime = booking.getDropStop().getExpectedArrivalTime();
        if (dropTime != null) {
            String dropTimeString = CabDateUtils.getTimeString(dropTime);
            expectedDropTime.set(dropTimeString);
        }

    }

    public void getBookingDetails() {
        // Reads the registered fragment and its activity, so it must run after
        // registerWithFragment.
        ShuttleRestCallHandler.getBookingByIdTask(getFragment().getActivity(), bookingId, new CarsCallbackInterfaceImpl() {
            @Override
            public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException, IllegalStateException {
                super.onError(errorResponse);
                // Only the rest call error is forwarded; booking keeps its earlier value, null if
                // no request has succeeded.
                sendMessage(errorResponse.getRestCallError(), API_FAIL);
            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse successResponse) throws JSONException, IllegalStateException {
                super.onResponse(successResponse);
                // When the callback runs on the Handler's own thread, setData finishes before the
                // queued success message is handled, even though sendMessage is called first.
                booking = (Booking) successResponse.getPojObject();
                sendMessage(null, API_SUCCESS);
                setData(booking);
            }
        }, ClientInfo.get());
    }

    @Override
    public void afterRegister() {
        // Starts loading as soon as a fragment registers, so each registration issues a new
        // request.
        getBookingDetails();
    }

    /**
     * Null until the first successful response.
     */
    public Booking getBooking(){
        return booking;
    }
}
