/*
 * Shows an airline's check-in page in a WebCheckInWebviewFragment, loading the URL from the
 * "webCheckInURL" extra and titling the toolbar with the "airlineName" extra. The save menu item
 * prints the fragment's WebView through the system PrintManager under a timestamped job name. The
 * back key steps back through the WebView's history before it closes the screen.
 */
package com.zalritro.appcommons.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.fragments.WebCheckInWebviewFragment;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WebCheckInWebviewActivity extends BaseDrawerActivity{
	private Fragment webViewFragment;
	public static String checkInUrl;
	private Button saveButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built on every creation, including recreation, with the URL read again from the intent
		// each time.
		webViewFragment = new WebCheckInWebviewFragment();
		String url = getIntent().getStringExtra("webCheckInURL");
		Bundle args = new Bundle();
		args.putString("url", url);
		webViewFragment.setArguments(args);
		setContentView(webViewFragment, false);
		setNavDrawerMode(-1);
		String airlineName = "";
		if( getIntent() != null){
			airlineName = getIntent().getStringExtra("airlineName");
		}

		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
		// If the extra is missing, getStringExtra gives null and the concatenation shows "null
		// Check-in".
		AppCommonUtils.setToolbarHeaderText(this, airlineName + " Check-in");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_webview_web_checkin, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean accept = true;
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.menu_item_save_pdf) {

			savePdf();

		} else {
			accept = super.onOptionsItemSelected(item);
		}

		return accept;
	}

	@Override
	public void onServiceSuccess(ResponseContainer data, RequestCodes requestCodes) {

	}

	@Override
	public void onServiceError(ResponseContainer errorData,
			RequestCodes requestCodes) {
		
	}
	/**
	 * The fields are split only by spaces so getTimestamp can strip them. The month abbreviation
	 * follows the default locale.
	 */
	public static DateFormat getTimestampFormat() {
		return new SimpleDateFormat("dd MMM yyyy HH mm ss");
	}

	public static String getTimestamp() {
		final Calendar c = Calendar.getInstance();
		String timestampString = getTimestampFormat().format(c.getTime());
		// Gives one unbroken run of day, month abbreviation, year, hour, minute and second.
		return timestampString.replaceAll(" ", "");
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void savePdf() {
		
			// The cast holds because onCreate always puts a WebCheckInWebviewFragment in this
			// field.
			final WebView webCheckInview = ((WebCheckInWebviewFragment)webViewFragment).getWebView();
			PrintManager printManager = (PrintManager) this
					.getSystemService(Context.PRINT_SERVICE);
			PrintDocumentAdapter printAdapter = webCheckInview
					.createPrintDocumentAdapter();
			// The seconds-level timestamp keeps job names distinct between saves made at least a
			// second apart.
			String jobName = "AirCheckin" + getTimestamp();
			printManager.print(jobName, printAdapter,
					new PrintAttributes.Builder().build());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean accept;
	     // Back goes through the page history first. It closes the screen only when the WebView
	     // has nothing left to go back to.
	     if ((keyCode == KeyEvent.KEYCODE_BACK)&&((WebCheckInWebviewFragment)webViewFragment).getWebView().canGoBack()) {
			((WebCheckInWebviewFragment)webViewFragment).getWebView().goBack();
			accept = true;
		}else{
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// finish() is called explicitly, and the key is still passed to the superclass
				// afterward.
				finish();
			}
			accept = super.onKeyDown(keyCode, event);
		}
	        
		return accept;
	}
}
