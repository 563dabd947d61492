/*
 * Shows a one-time screen, records in shared preferences as soon as it is created that the screen
 * has been seen, and closes itself when the close icon is tapped.
 */
package com.zalritro.hotels.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.hotels.R;

public class YatraSmartOneTimeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yatra_smart_one_time);
        ImageView ivClose = findViewById(R.id.iv_close);

        // remember that this one-time screen has been shown
        SharedPreferenceUtils.storeFirstTimeYatraSmartHotelSerched(YatraSmartOneTimeActivity.this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes this activity; the preference was already written in onCreate, so
                // leaving by back or by the icon has the same effect.
                finish();
            }
        });
    }
}
