/*
 * Shows a non-cancelable rating dialog for one shuttle ride with three choices (poor, good and
 * excellent), stored as 1, 3 and 5. onCreate inflates the layout and calls initializeView, which
 * wires the click listeners and preselects excellent. Each choice click goes through onClick to a
 * rate method that resets all three options to black and then colors only the chosen one. Submit
 * sends the ride id, the current rating and client info through ShuttleRestCallHandler, then
 * dismisses the dialog.
 */
package com.zalritro.cars.shuttle.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;

import appconfig.ClientInfo;

/**
 * A class to show rating dialog to user
 */
public class RateDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for the display size in onStart, for resource colors, and as the context for the rate
     * request.
     */
    private FragmentActivity activty;
    private TextView rateTitle, ratePoorText, rateGoodText, rateXlntText;
    private ImageView ratePoorIcon, rateGoodIcon, rateXlntIcon;
    /**
     * contains rating (0 for unavailable , 1, 3 ,5 for rating)
     */
    private int rating;
    private String shuttleRideId;

    public RateDialog(FragmentActivity context,String shuttleRideId) {
        super(context);
        this.activty = context;
        this.shuttleRideId = shuttleRideId;
    }

    private void initializeView() {
        rateTitle = (TextView) findViewById(R.id.rateTitle);
        findViewById(R.id.ratePoorLayout).setOnClickListener(this);
        ratePoorText = (TextView) findViewById(R.id.ratePoorText);
        ratePoorIcon = (ImageView) findViewById(R.id.ratePoorIcon);

        findViewById(R.id.rateGoodLayout).setOnClickListener(this);
        rateGoodText = (TextView) findViewById(R.id.rateGoodText);
        rateGoodIcon = (ImageView) findViewById(R.id.rateGoodIcon);

        findViewById(R.id.rateXlntLayout).setOnClickListener(this);
        rateXlntText = (TextView) findViewById(R.id.rateXlntText);
        rateXlntIcon = (ImageView) findViewById(R.id.rateXlntIcon);

        // Preselects excellent, so rating is already 5 before the user taps anything and submit
        // works at once.
        rateXlnt();
        ((TextView)findViewById(R.id.submitButton)).setOnClickListener(this);

    }

    private void rateGood() {
        resetAll();
        rating = 3;
        setViewColor(rateGoodIcon, rateGoodText, R.color.orange);
    }

    private void ratePoor() {
        resetAll();
        rating = 1;
        setViewColor(ratePoorIcon, ratePoorText, R.color.colorPrimary);
    }

    private void rateXlnt() {
        resetAll();
        rating = 5;
        setViewColor(rateXlntIcon, rateXlntText, R.color.app_widget_btn_accent);
    }

    /**
     * Paints every option black so that, after a choice, only one icon and label carry a color.
     */
    private void resetAll() {
        setViewColor(rateXlntIcon, rateXlntText, R.color.black);
        setViewColor(rateGoodIcon, rateGoodText, R.color.black);
        setViewColor(ratePoorIcon, ratePoorText, R.color.black);
    }

    private void setViewColor(ImageView icon, TextView textView, int colorResource) {
        // SRC_IN tints only the icon's opaque pixels, so the icon keeps its shape and takes the
        // new color.
        icon.setColorFilter(getResourceColor(colorResource), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResourceColor(colorResource));
    }

    private void submitRating() {
        ShuttleRestCallHandler.getRateTask(activty, shuttleRideId, rating, ClientInfo.getInfo());
        // With setCancelable(false), this is the only call in the dialog that closes it.
        dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ratePoorLayout) {
            ratePoor();
        } else if (id == R.id.rateGoodLayout) {
            rateGood();
        } else if (id == R.id.rateXlntLayout) {
            rateXlnt();
        } else if (id == R.id.submitButton) {
            // A rating of 0 sends nothing and leaves the dialog open. Because initializeView sets
            // 5, this branch is reached only if that preselection is removed.
            if (rating == 0) {
            } else {
                submitRating();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, so this call has
        // to come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        // Back presses and outside taps do not close the dialog, so it ends only through submit.
        setCancelable(false);
        initializeView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = activty.getWindowManager().getDefaultDisplay();
        // Stretches the window to the full display width, with its height following the content.
        getWindow().setLayout(display.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public int getResourceColor(int col) {
        return activty.getResources().getColor(col);
    }
}
