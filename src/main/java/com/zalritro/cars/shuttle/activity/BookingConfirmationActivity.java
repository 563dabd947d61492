/*
 * Shows a shuttle pass booking fetched by its id. parseBundleData reads bookingId and bookingType
 * from the launch Bundle. onCreate picks the toolbar title from the type and requests the booking.
 * The callback stores the booking, fills the screen in updateUiData, and only then reveals
 * mainLayout, which initializeView hid. Several text views written in updateUiData are declared in
 * ReviewBookingBaseActivity. The track button opens TrackShuttleActivity with the booking's ride
 * only when the ride is neither created nor complete.
 */
package com.zalritro.cars.shuttle.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.cars.R;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.utils.CabDateUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import appconfig.ClientInfo;

public class BookingConfirmationActivity extends ReviewBookingBaseActivity {

    private LinearLayout mainLayout;
    private Booking booking;
    private String bookingId;
    private String bookingType;

    private TextView referenceNumberText;
    private TextView vehicleNumberText;
    private Button trackShuttleButton;
    private TextView trackActivationText;
    private TextView amountPaidText;

    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Picasso holds targets weakly, so this field keeps the map target reachable until the image
     * arrives; without it the load could be dropped before onBitmapLoaded runs.
     */
    private Target mapTarget;

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        bookingId = bundle.getString("bookingId");
        bookingType = bundle.getString("bookingType");
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        mainLayout = findViewById(R.id.mainLayout);
        // The layout stays hidden until the booking arrives, so no half-filled screen shows while
        // the request runs.
        mainLayout.setVisibility(View.GONE);
        referenceNumberText = findViewById(R.id.referenceNumberText);
        vehicleNumberText = findViewById(R.id.vehicleNumberText);
        trackShuttleButton = findViewById(R.id.trackShuttleButton);
        trackActivationText = findViewById(R.id.trackActivationText);
        amountPaidText = findViewById(R.id.amountPaidText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bookingType must already be set by parseBundleData here, since isBookingTypeB2C
        // dereferences it.
        if (isBookingTypeB2C()) {
            setToolbarTitle("Booking Confirmation");
        } else {
            setToolbarTitle("Booking Details");
        }
        getShuttleRideById();
    }

    private void getShuttleRideById() {
        ShuttleRestCallHandler.getPassBookingByIdTask(this, bookingId, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) throws JSONException, IllegalStateException {
                super.onResponse(response);
                // The response payload is cast to Booking. updateUiData must come after this
                // assignment because it reads booking throughout.
                booking = (Booking) response.getPojObject();
                updateUiData();
                mainLayout.setVisibility(View.VISIBLE);
            }
        }, ClientInfo.getInstance());
    }

    private void updateUiData() {
        if (booking.getMapUrl() != null) {
            // The map image changes only when a bitmap loads; a failed load leaves it as the
            // layout defines it.
            Picasso.get().load(booking.getMapUrl()).into(mapTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    ((ImageView) findViewById(R.id.mapImage)).setImageBitmap(bitmap);
                    findViewById(R.id.mapImage).setVisibility(View.VISIBLE);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }
        setSubTitle(booking.getShuttleRide().getName());
        findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
        // Html.fromHtml keeps each label in the default color and paints only the value grey.
        String vehicleNumber = "Vehicle No. : <font color='#757575'>" + booking.getVehicle().getRegistrationNumber() + "</font>";
        String startTime = "Start time : <font color='#757575'>" + CabDateUtils.getTimeString(booking.getShuttleRide().getStartTime()) + "</font>";
        vehicleNumberText.setText(Html.fromHtml(vehicleNumber));
        startTimeText.setText(Html.fromHtml(startTime));

        ShuttleRide.BookingDetails bookingDetails = booking.getShuttleRide().getBookingDetails();
        // With no booking details, both texts and their enclosing referenceNumberLayout are
        // hidden. With details present, each text is hidden on its own when its value is null.
        if (bookingDetails != null) {
            if (bookingDetails.getReferenceNumber() != null) {
                String referenceNumber = "Ref No. : <font color='#757575'>" + bookingDetails.getReferenceNumber() + "</font>";
                referenceNumberText.setText(Html.fromHtml(referenceNumber));
            } else {
                referenceNumberText.setVisibility(View.GONE);
            }

            if (bookingDetails.getAmount() != null) {
                String amountPaid = "Paid : <font color='#757575'>" + bookingDetails.getAmount() + "</font>";
                amountPaidText.setText(Html.fromHtml(amountPaid));
            } else {
                amountPaidText.setVisibility(View.GONE);
            }
        } else {
            referenceNumberText.setVisibility(View.GONE);
            amountPaidText.setVisibility(View.GONE);
            findViewById(R.id.referenceNumberLayout).setVisibility(View.GONE);
        }

        Stop pickupStop = booking.getPickupStop();
        Stop dropStop = booking.getDropStop();

        // A stop with no duration hides its icon and shows a fixed label instead: Pickup stop here
        // and Dropoff stop below.
        if (pickupStop.getDuration() == null) {
            findViewById(R.id.pickupDurationIcon).setVisibility(View.GONE);
            durationToStartStopText.setText("Pickup stop");
        } else {
            findViewById(R.id.pickupDurationIcon).setVisibility(View.VISIBLE);
            durationToStartStopText.setText(pickupStop.getDuration().getText());
        }
        if (dropStop.getDuration() == null) {
            findViewById(R.id.dropDurationIcon).setVisibility(View.GONE);
            durationToEndStopText.setText("Dropoff stop");
        } else {
            findViewById(R.id.dropDurationIcon).setVisibility(View.VISIBLE);
            durationToEndStopText.setText(dropStop.getDuration().getText());
        }
        startStopNameText.setText(pickupStop.getName());
        endStopNameText.setText(dropStop.getName());
        // getStopsCount is read without a null check, so every booking must carry it.
        stopCountText.setText(String.valueOf(booking.getStopsCount().getText()));
        durationText.setText(CabDateUtils.getDurationBetweenDates(pickupStop.getExpectedArrivalTime(), dropStop.getExpectedArrivalTime()));
        // A created ride gets a grey button and the activation text, and this method attaches no
        // click listener to it. A complete ride hides the button. Any other state wires the
        // button's click to onClick below.
        if (booking.getShuttleRide().isCreated()) {
            trackShuttleButton.setBackgroundColor(getResources().getColor(R.color.grey_400));
            trackActivationText.setVisibility(View.VISIBLE);
        } else if (booking.getShuttleRide().isComplete()) {
            trackShuttleButton.setBackgroundColor(getResources().getColor(R.color.app_widget_btn_accent));
            trackShuttleButton.setVisibility(View.GONE);
        } else {
            trackActivationText.setVisibility(View.GONE);
            trackShuttleButton.setOnClickListener(this);
            trackShuttleButton.setBackgroundColor(getResources().getColor(R.color.app_widget_btn_accent));
        }
    }

    public boolean isBookingTypeB2C() {
        // The match is by suffix, so any bookingType ending in TYPE_B2C counts as B2C.
        return bookingType.endsWith(ShuttleRide.TYPE_B2C);
    }

    @Override
    public int getLayout() {
        return R.layout.shuttle_activity_booking_confirmation;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for the views the base class handles. Calling finish after the
        // launch closes this screen once tracking opens.
        super.onClick(v);
        if (v.getId() == R.id.trackShuttleButton) {
            setShuttleRide(booking.getShuttleRide());
            moveToActivityWithShuttleRide(TrackShuttleActivity.class);
            finish();
        }
    }
}
