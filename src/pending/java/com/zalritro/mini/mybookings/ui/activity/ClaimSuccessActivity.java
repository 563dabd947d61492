/*
 * Shows a success screen after a claim or a TDR (Ticket Deposit Receipt) is filed, with text
 * chosen by the "which" intent extra. Closing it by button or by back always finishes it and
 * returns to the home activity in the base package with tab 0 selected.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zalritro.mini.mybookings.R;

public class ClaimSuccessActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_claim_success);

		// Close goes through onBackPressed, so both exits share the same return-to-home path.
		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Matching is case-insensitive: "claim" also shows the booking reference from
		// "bookingRef", and "tdr" hides the reference line; any other value leaves the layout's
		// default texts.
		if (getIntent().getStringExtra("which").equalsIgnoreCase("claim")) {
			((TextView) findViewById(R.id.text_header))
					.setText(R.string.lb_claim_success_header);
			((TextView) findViewById(R.id.text_message))
					.setText(R.string.mes_claim_success);
			((TextView) findViewById(R.id.text_reference_no)).setText(getString(R.string.lb_super_pnr)
					+ " " + getIntent().getStringExtra("bookingRef"));
		} else if (getIntent().getStringExtra("which").equalsIgnoreCase("tdr")) {
			((TextView) findViewById(R.id.text_header))
					.setText(R.string.lb_tdr_success_header);
			((TextView) findViewById(R.id.text_message))
					.setText(R.string.mes_tdr_success);
			findViewById(R.id.text_reference_no).setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i = new Intent();
		// The target is named by package and class name rather than by class literal, so this
		// module needs no compile-time link to the home activity.
		i.setComponent(new ComponentName("com.zalritro.base","com.zalritro.base.activity.HomeActivity"));
		// CLEAR_TOP with SINGLE_TOP reuses an existing home instance and removes the screens above
		// it rather than stacking a new one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.putExtra("homeScreenDefaultTab",0);
		startActivity(i);
	}
}
