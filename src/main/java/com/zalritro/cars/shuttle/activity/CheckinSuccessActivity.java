/*
 * Shows the result of a shuttle check-in, parsed from the JSON "checkin" extra. A full check-in
 * gets a different icon, colour and font than a partial one. setUIData uses the views bound in
 * initializeView and the parsed checkin, so both must be in place first. The track button either
 * returns to a calling tracking screen with RESULT_OK, or opens TrackShuttleActivity for the
 * checked-in ride and closes this screen.
 */
package com.zalritro.cars.shuttle.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.models.Checkin;
import com.zalritro.cars.shuttle.models.ShuttleRide;

public class CheckinSuccessActivity extends ShuttleBaseActivity {

    private ImageView checkinIcon;
    private TextView titleText;
    private TextView messageText;
    private TextView etaText;
    private Checkin checkin;
    /**
     * Bundle.getBoolean gives false when the extra is missing, which takes the open-tracking path.
     */
    private boolean isFromTrack;

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        checkin = new Gson().fromJson(bundle.getString("checkin"), Checkin.class);
        isFromTrack = bundle.getBoolean("isFromTrack");
    }

    @Override
    public int getLayout() {
        return R.layout.shuttle_track_checkin_layout;
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        checkinIcon = (ImageView) this.findViewById(R.id.checkinIcon);
        titleText = (TextView) this.findViewById(R.id.titleText);
        messageText = (TextView) this.findViewById(R.id.messageText);
        etaText = (TextView) this.findViewById(R.id.etaText);
        Button trackShuttleButton = (Button) this.findViewById(R.id.trackShuttleButton);
        trackShuttleButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Check-in Confirmation");
    }

    @Override
    public void onBackPressed() {
        // Only a caller from tracking gets RESULT_OK; otherwise no result is set and Activity
        // keeps its default RESULT_CANCELED.
        if (isFromTrack) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    protected void setUIData() {
        super.setUIData();
        // Status and message are treated as HTML, so markup in the server text is rendered.
        titleText.setText(Html.fromHtml(checkin.getStatus()));
        messageText.setText(Html.fromHtml(checkin.getMessage()));
        // Full check-in: accent colour with a medium font. Partial: intermediate colour with a
        // regular font.
        if (checkin.isFullCheckin()) {
            checkinIcon.setBackgroundResource(R.drawable.track_shuttle_full_checkin);
            titleText.setTextColor(getResources().getColor(R.color.app_widget_btn_accent));
            messageText.setTextColor(getResources().getColor(R.color.app_widget_btn_accent));
            titleText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            messageText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            checkinIcon.setBackgroundResource(R.drawable.track_shuttle_partial_checkin);
            titleText.setTextColor(getResources().getColor(R.color.text_intermediate));
            messageText.setTextColor(getResources().getColor(R.color.text_intermediate));
            titleText.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
            messageText.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.trackShuttleButton) {
            if (isFromTrack) {
                // Going through onBackPressed reuses its RESULT_OK-then-finish path.
                this.onBackPressed();
            } else {
                // The ride passed on carries only the check-in's shuttle ride id; no other field
                // is set here.
                ShuttleRide shuttleRide = new ShuttleRide();
                shuttleRide.setId(checkin.getShuttleRideId());
                setShuttleRide(shuttleRide);
                moveToActivityWithShuttleRide(TrackShuttleActivity.class);
                // Finishing means Back from tracking does not return to this confirmation.
                finish();
            }
        }
    }
}
