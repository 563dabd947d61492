/*
 * A minimal self-drive screen that only sets card_search_selfdrive as its content and ignores
 * every message passed to onMessageReceived.
 */
package com.zalritro.cars.selfdrive.activity;

import android.os.Bundle;

import com.zalritro.cars.R;

public class TestActivity extends BaseSelfDriveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_search_selfdrive);
    }

    @Override
    public void onMessageReceived(Object object) {

    }
}
