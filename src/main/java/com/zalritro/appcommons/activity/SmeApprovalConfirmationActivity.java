/*
 * Confirmation screen shown after a request is submitted, with two buttons that both return to the
 * home activity. The home class is loaded by name at runtime, and the bookings button adds a
 * deeplink extra for bookings. The empty back handler and the removed toolbar navigation icon
 * leave the buttons as the only way off the screen.
 */
package com.zalritro.appcommons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalritro.appcommons.R;

import app.logging.DebugLog;

public class SmeApprovalConfirmationActivity extends BaseDrawerActivity {

    private TextView myBookingsButton;
    private TextView homePageButton;
    private TextView messageText;
    private TextView messageDetailsText;
    /**
     * Resolved by reflection in openHome; if the class is absent, the ClassNotFoundException is
     * logged and no navigation happens.
     */
    protected static final String homeActivityClassName = "com.zalritro.base.activity.HomeActivity";

    private void bindViews() {
        myBookingsButton =(TextView)findViewById(R.id.txt_my_bookings);
        homePageButton=(TextView)findViewById(R.id.txt_home_page);
        messageText=(TextView)findViewById(R.id.txt_message);
        messageDetailsText=(TextView)findViewById(R.id.txt_message_details);
        messageText.setText("Your request has been submitted.");
        messageDetailsText.setText("Kindly proceed to Mybookings section once to check the status.");
        myBookingsButton.setOnClickListener(this);
        homePageButton.setOnClickListener(this);

    }

    /**
     * Empty body, so the back press is ignored.
     */
    @Override
    public void onBackPressed() {
    }

    private void openHome(boolean isHomePageClicked) {
        Intent intent = null;
        try {
            intent = new Intent(this, Class.forName(homeActivityClassName));
            if (!isHomePageClicked)
                intent.putExtra("isFromDeeplinking", "mybookings");

            // CLEAR_TOP with SINGLE_TOP reuses an existing home instance and removes the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click other than the bookings button, including the home button, opens home without
        // the extra.
        if (v == myBookingsButton)
            openHome(false);
        else
            openHome(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sme_approval_confirmation, false);
        setNavDrawerMode(-1);
        bindViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // remove navigation icon
        Toolbar toolbarCompat = getActionBarToolbar();

        if (toolbarCompat != null) {
            toolbarCompat.setNavigationIcon(null);
        }
    }

}
