/*
 * Shows the confirmation that a TDR was filed, with a toolbar home icon tinted white. The OK
 * button and back only finish this screen with the closing transition. The home icon also finishes
 * it, but then starts the home activity in the base package with only CLEAR_TOP and no default-tab
 * extra.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zalritro.mini.appcommon.util.ActivityNavigator;
import com.zalritro.mini.mybookings.R;

public class FileTDRSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_tdr_success);
        setupToolbar();

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first and then applying the transition lets the closing animation
                // match the exit.
                finish();
                ActivityNavigator.closeScreenTransition(FileTDRSuccessActivity.this);
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Drawable homeIcon = ContextCompat.getDrawable(this, R.drawable.ic_home);
        // SRC_ATOP keeps the icon's shape and paints its visible pixels white.
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(homeIcon);
        toolbar.setTitle(R.string.lb_file_tdr_successful);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent i = new Intent();
                i.setComponent(new ComponentName("com.zalritro.base",
                        "com.zalritro.base.activity.HomeActivity"));
                // Without SINGLE_TOP, an existing home instance below this screen is recreated
                // instead of reused.
                startActivity(i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                ActivityNavigator.closeScreenTransition(FileTDRSuccessActivity.this);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityNavigator.closeScreenTransition(this);
    }
}
