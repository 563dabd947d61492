/*
 * Shows a help overlay for saving travellers. Each time it is created, it adds one to a stored
 * count of how often it has been shown, and it closes when the overlay container is tapped.
 */
package com.zalritro.mini.appcommon.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.zalritro.mini.appcommon.R;

import app.preferences.AppPreferences;

public class SaveTravellerHelpActivity extends Activity {
    private String tag = "LoginHelpActivity";
    private LinearLayout overlayContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_overlay_save_traveller);
        overlayContainer = (LinearLayout) findViewById(R.id.overlay_container);
        // Read-then-write on the preferences singleton, so a stored value of 2 becomes 3.
        // Recreation after rotation runs onCreate again and counts once more.
        AppPreferences.getInstance(getApplicationContext()).setSaveTravellerHelpScreen(AppPreferences.getInstance(getApplicationContext()).getSaveTravellerHelpScreen() + 1);
        setOverlayDismissListener();

    }

    private void setOverlayDismissListener() {
        overlayContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SaveTravellerHelpActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
