/*
 * Shows the user's total referral earnings. They are read from a parcelable
 * ReferAndEarnResponse.Response passed in the intent under "REFERENCE_RESPONSE". onCreate sets the
 * layout, looks up the views, writes the total, then wires the back button.
 */
package com.zalritro.base.referearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalritro.base.R;
import com.zalritro.base.referearn.model.ReferAndEarnResponse;

public class MyEarningsActivity extends AppCompatActivity {
    private ImageView backButton;
    private ListView earningsList;
    private TextView totalEarningText;

    /**
     * Expects the extra to be present. A total of 250 is shown as the rupee_symbol string, then a
     * space, then "250".
     */
    private void showTotalEarnings() {
        Intent intent = getIntent();
        ReferAndEarnResponse.Response referAndEarnResponse = intent.getParcelableExtra("REFERENCE_RESPONSE");
        totalEarningText.setText(String.valueOf(getResources().getString(R.string.rupee_symbol) + " " + referAndEarnResponse.getTotalEarnings()));
    }

    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.tv_toolbar_text);
        titleText.setText("My Earnings");
        backButton = (ImageView) findViewById(R.id.iv_back);
        earningsList = (ListView) findViewById(R.id.earning_list_view);
        totalEarningText = (TextView) findViewById(R.id.total_earning_amount);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setContentView(R.layout.activity_my_earnings);
        // Views are looked up after setContentView, and showTotalEarnings must come after
        // initViews because it writes into totalEarningText.
        initViews();
        showTotalEarnings();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
