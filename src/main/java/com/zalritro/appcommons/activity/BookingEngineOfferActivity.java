/*
 * Hosts a BookingEngineOfferSheet built from three intent extras: module name, offer count and
 * title text. The MODULE_ constants are the module names a caller can pass. Leaving with back
 * plays a slide-down exit animation.
 */
package com.zalritro.appcommons.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.fragments.BookingEngineOfferSheet;

public class BookingEngineOfferActivity extends AppCompatActivity {

    public final static String MODULE_FLIGHTS = "flights";
    public final static String MODULE_BUS = "bus";
    public final static String MODULE_TRAIN = "train";
    public final static String MODULE_HOTELS = "hotels";
    public final static String MODULE_HOMESTAYS = "homestays";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_engine_offer);

        Intent intent = getIntent();
        String moduleName = "";
        String txtOfferTitle = "";
        int offerCount = 4;
        if (intent != null) {
            moduleName = intent.getStringExtra("module_name");
            // The count defaults to 4 when the extra is missing. Missing string extras come back
            // as null, which replaces the empty-string defaults above.
            offerCount = intent.getIntExtra("offer_count",4);
            txtOfferTitle = intent.getStringExtra("txt_offer_title");
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fr_replace_offer_booking_engine, BookingEngineOfferSheet.newInstance(moduleName, offerCount, txtOfferTitle )).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide-down animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.stay_anim,R.anim.slide_out_down);
    }
}
