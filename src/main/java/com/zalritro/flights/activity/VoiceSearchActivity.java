/*
 * Shows the floating voice search layout as its content, set in the onCreate overload that
 * receives a PersistableBundle.
 */
package com.zalritro.flights.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.flights.R;

public class VoiceSearchActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.floating_voice_search_layout);
    }
}
