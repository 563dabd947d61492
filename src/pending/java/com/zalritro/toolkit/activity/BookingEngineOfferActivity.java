/*
 * Hosts a BookingOfferFragment built from the intent's module name, offer count and title extras,
 * and slides down when closed with back.
 */
package com.zalritro.toolkit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalritro.toolkit.R;
import com.zalritro.toolkit.fragments.BookingOfferFragment;

public class BookingEngineOfferActivity extends AppCompatActivity {
    public static final String PRODUCT_FLIGHTS = "flights";
    public static final String PRODUCT_BUS = "bus";
    public static final String PRODUCT_TRAIN = "train";
    public static final String PRODUCT_HOTELS = "hotels";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_engine_offer);
        String moduleName = "";
        // Four is used when there is no intent or it has no "offer_count" extra. The string extras
        // come back null when absent.
        int offerCount = 4;
        String txtOfferTitle = "";
        Intent intent = getIntent();
        if (intent != null) {
            moduleName = intent.getStringExtra("module_name");
            offerCount = intent.getIntExtra("offer_count",4);
            txtOfferTitle = intent.getStringExtra("txt_offer_title");
        }
        // Replaces on every creation, so a fragment restored after recreation is swapped for a
        // freshly built one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fr_replace_offer_booking_engine, BookingOfferFragment.newInstance(moduleName,offerCount,txtOfferTitle)).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after the superclass finishes the activity, so the exit uses a slide-down while the
        // screen below stays put.
        overridePendingTransition(R.anim.stay_anim,R.anim.slide_out_down);
    }
}
