package com.zalritro.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.base.R;

/**
 * Shown by SplashScreenActivity instead of home when the device failed the integrity check (or,
 * the check being unavailable, is rooted). It tells the user the app cannot run on this device;
 * closing it, or going back, ends the app's task.
 */
public class RootErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_error);
        ((TextView) findViewById(R.id.tv_root_error_title)).setText(R.string.root_error_title);
        ((TextView) findViewById(R.id.tv_root_error_message)).setText(R.string.root_error_message);
        Button closeButton = (Button) findViewById(R.id.btn_root_error_close);
        closeButton.setText(R.string.root_error_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
