/*
 * Abstract base for hotel screens. On creation it installs a custom action bar layout, applies the
 * Roboto font across the window, and restores intent extras that onSaveInstanceState stored under
 * the class name; getIntent then returns those instead of the launch intent. Subclasses drive the
 * action bar through the menu, header and visibility helpers, which all reach into that custom
 * view and so work only after onCreate. onServiceError shows a message for no-connection or
 * timeout codes, prices are animated toward the stored hotel fare, and a lazily opened ORM helper
 * is released in onDestroy.
 */
package com.zalritro.hotels.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.domains.ConfirmedHotelTicketResponseContainer;
import com.zalritro.appcommons.interfaces.OnMessageDismissedListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.SliderPosition;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.payment.asynctasks.PriceAnimator;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.TextFormatter;

import app.logging.DebugLog;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public abstract class BaseSherlockActivity extends BaseActivity {

	/**
	 * Holds the extras restored in onCreate; it is only read while hasSavedIntent is true.
	 */
	private Intent savedIntent;
	public long lastUpdateTime;
	/**
	 * Opened lazily by getHelper and released in onDestroy; null means no helper is held.
	 */
	private ORMDatabaseHelper databaseHelper;
	private OnMessageDismissedListener messageDismissedListener;
	private View.OnClickListener leftMenuListener, rightMenuListener;
	public boolean isHeaderVisible;

	HashMap<String, Object> extras = new HashMap<String, Object>();

	/**
	 * Routes a click on either action bar menu button to the listener that setMenuClickListener
	 * stored for that side; clicks on other views are ignored.
	 */
	View.OnClickListener menuClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.left_menu_button) {
				leftMenuListener.onClick(v);
			} else if (v.getId() == R.id.right_menu_button) {
				rightMenuListener.onClick(v);
			}

		}
	};
	private boolean hasSavedIntent = false;


	@Override
	public void onServiceSuccess(@NotNull ResponseContainer resData, @NotNull RequestCodes requestCode) {	
		
	}

	/**
	 * The no-connection code is checked before the cancel check, so its message appears even for
	 * cancelled requests. For other requests only a timeout shows a message, and any other code
	 * shows nothing. Any exception thrown here is logged rather than rethrown.
	 */
	@Override
	public void onServiceError(@NotNull ResponseContainer resData, @NotNull RequestCodes requestCode) {
		try {
		int networkErrorCode = ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue();
		if (resData.getResCode() == networkErrorCode) {

			CommonUtils.displayErrorMessage(this,
					AppCommonUtils.getNetworkErrorMessage(this, networkErrorCode), false);
		} else {
			if(!resData.getRequestCode().equals(RequestCodes.REQUEST_CODE_CANCEL)){
				
				networkErrorCode = ResponseCodes.CONNECTION_TIMEOUT.getResponseValue();
				if (resData.getResCode() == networkErrorCode) {
					CommonUtils.displayErrorMessage(this,
							AppCommonUtils.getNetworkErrorMessage(this, networkErrorCode), false);
				}
			}
		}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	/**
	 * Animates from the price currently shown, parsed back to a float, to priceValue; e.g. a view
	 * whose text parses to 1200 with priceValue 1500 animates from 1200 to 1500. If anything
	 * throws, the final value is written directly as formatted text. Nothing happens when the
	 * layout has no price view.
	 */
	private void priceTextViewsUpdate(float priceValue) {
		TextView priceTextView = null;
		try {
			priceTextView = (TextView) findViewById(R.id.selected_price_textview);
			TextView rupeeSymbolView = (TextView) findViewById(R.id.rupee_symbol_textview);
			if (priceTextView != null) {
				float oldValue = PaymentUtils
						.convertDisplayedPriceToFloat(priceTextView.getText()
								.toString());
				PriceAnimator priceAnimator = new PriceAnimator();
				priceAnimator.startAnimation(oldValue, priceValue,
						priceTextView, rupeeSymbolView, this);
			}

		} catch (Exception exception) {
			DebugLog.error(exception.getMessage());
			if (priceTextView != null) {
				priceTextView.setText(TextFormatter.formatPriceValue(priceValue,this));
			}
		}
	}

	/**
	 * Reads the stored hotel price and animates the price views to it only when it is positive;
	 * zero or negative means there is nothing to show.
	 */
	public void updatePrice(float fare){
		float lastFare = SharedPreferenceForPayment.getHotelPrice(this);
		if (lastFare <= 0) {
			return ;
		}
		priceTextViewsUpdate(lastFare);	
	}

	/**
	 * The first call opens the helper through OpenHelperManager; later calls reuse it until
	 * onDestroy releases it.
	 */
	protected ORMDatabaseHelper getHelper() {

		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this,
					ORMDatabaseHelper.class);

		}
		return databaseHelper;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns the intent rebuilt from saved state when one was restored, so subclasses read the
	 * same extras after recreation as on first launch.
	 */
	@Override
	public Intent getIntent() {
		if (hasSavedIntent) {
			return savedIntent;
		} else {
			return super.getIntent();
		}
	}

	/**
	 * Sets the menu button background of the left/right slider.
	 * 
	 * @param slider
	 * @param resId
	 */
	public void setMenuButtonBackground(SliderPosition slider, int resId) {
		// Needs the custom action bar view installed by setCustomActionBarLayout, containing the
		// named button; a slider value other than LEFT or RIGHT changes nothing.
		if (slider.equals(SliderPosition.LEFT)) {
			getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button)
			.setBackgroundResource(resId);
		} else if (slider.equals(SliderPosition.RIGHT)) {
			getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button)
			.setBackgroundResource(resId);
		}
	}

	/**
	 * Inflates the given layout and sets it as the custom action bar view.
	 * 
	 * @param xmlLayout
	 *            R.layout.xxx
	 */
	public void setCustomActionBarLayout(int xmlLayout) {
		// The inflated root is cast to RelativeLayout, so the layout must have one at its root;
		// any failure is logged and swallowed.
		try {
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout actionbar_layout = (RelativeLayout) inflater.inflate(
					xmlLayout, null);
			getSupportActionBar().setDisplayOptions(
					ActionBar.DISPLAY_SHOW_CUSTOM);
			getSupportActionBar().setCustomView(actionbar_layout);
			getSupportActionBar().setDisplayShowHomeEnabled(false);

		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}


	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Installed first, so the custom view exists before subclasses call the header or menu
		// helpers.
		setCustomActionBarLayout(R.layout.actionbar_nonslider_layout);
		setActivityProperties();
		// hasSavedIntent is still false here, so this checks the launch intent.
		if (getIntent() == null) {
			return;
		}
		if (bundle != null) {
			// Only a bundle saved by onSaveInstanceState under this class's name triggers the
			// restore; its extras go into a fresh intent that getIntent returns from then on.
			Bundle bundle2 = bundle.getBundle(getClass().getName());
			if (bundle2 != null) {
				savedIntent = new Intent();
				hasSavedIntent = true;
				savedIntent.putExtras(bundle.getBundle(getClass().getName()));
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases only if getHelper opened one, keeping acquire and release paired; clearing the
		// field lets a later getHelper reopen it.
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}	
	}

	/**
	 * Sends the created and destroyed events on each pause; onResume sends started and stopped,
	 * while onStart and onStop send resumed and paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsDispatcher.dispatchActivityCreated(this);
		AnalyticsDispatcher.dispatchActivityDestroyed(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsDispatcher.dispatchActivityStarted(this);
		AnalyticsDispatcher.dispatchActivityStopped(this);
	}

	@Override
	
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stores the current extras, which after a restore are the saved ones, under the
		// class-name key that onCreate looks up.
		if (getIntent() != null) {
			if (getIntent().getExtras() != null) {
				outState.putBundle(getClass().getName(), getIntent()
						.getExtras());
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsDispatcher.dispatchActivityResumed(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsDispatcher.dispatchActivityPaused(this);
	}


	/**
	 * Listeners are only stored here; menuClickListener calls them when the matching menu button
	 * is clicked.
	 */
	public void setMenuClickListener(View.OnClickListener menuClick,
			SliderPosition pos) {
		if (pos.equals(SliderPosition.LEFT)) {
			this.leftMenuListener = menuClick;
		} else if (pos.equals(SliderPosition.RIGHT)) {
			this.rightMenuListener = menuClick;
		}
	}

	/**
	 * INVISIBLE keeps the button's space in the layout, unlike GONE.
	 */
	public void hideMenuButton(SliderPosition slider) {
		if (slider.equals(SliderPosition.LEFT)) {
			getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button)
			.setVisibility(View.INVISIBLE);
		} else if (slider.equals(SliderPosition.RIGHT)) {
			getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button)
			.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Same stored-price path as updatePrice: a price of zero or less leaves the views untouched.
	 */
	public void updateHotelPrice(){
		float hotelFare = SharedPreferenceForPayment.getHotelPrice(this);
		if (hotelFare <= 0) {
			return ;
		}
		priceTextViewsUpdate(hotelFare);	
	}


	public void setActivityProperties() {
		CommonUtils.setRobotoFont(this, (ViewGroup) getWindow().
				getDecorView());
	}

	/**
	 * The cast requires resData to be a ConfirmedHotelTicketResponseContainer, otherwise it throws
	 * ClassCastException. The data is saved to preferences before TicketConfirmedActivity starts,
	 * and this activity stays open.
	 */
	public void showConfirmedTicket(ResponseContainer resData){
		ConfirmedHotelTicketResponseContainer errorResponse = null;

		errorResponse = (ConfirmedHotelTicketResponseContainer) resData;
		Intent ticketConfirmedIntent = new Intent(this, TicketConfirmedActivity.class);
		HotelSharedPreferenceUtils.storeConfirmationResultsData(this, errorResponse);
		this.startActivity(ticketConfirmedIntent);
	}


	/**
	 * Picks the target from stored nav states: the search results screen if its state is set, else
	 * the booking screen if its state is set, else the home class named in resources.
	 * REORDER_TO_FRONT brings an existing instance of that screen forward instead of stacking a
	 * new one. The room-availability fail flag is stored before launching, and this activity then
	 * finishes.
	 */
	public void navigateToPreviousScreen() {
		String className = "";
		Intent navigatePreviousActivity = new Intent();
		if (!SharedPreferenceUtils.getNavButtonState(HotelSearchResultsActivity.class.getName(), this)) {
			if (!SharedPreferenceUtils.getNavButtonState(HotelBookingActivity.class.getName(), this)) {
				className = getResources().getString(R.string.home_activity_classname);
				navigatePreviousActivity.setClassName(this, className);
			} else {
				className = HotelBookingActivity.class.getName();
				navigatePreviousActivity.setClassName(this, className);
			}
		} else {
			className = HotelSearchResultsActivity.class.getName();
			navigatePreviousActivity.setClassName(this,className);
		}
		navigatePreviousActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		HotelSharedPreferenceUtils.storeRoomAvailFailCaseData(true, this);
		this.startActivity(navigatePreviousActivity);
		this.finish();
	}

	public void setSubHeaderText(String subHeaderText){
	}
	
	/**
	 * Requires the custom action bar view to contain app_header_textview; otherwise the lookup
	 * returns null and setText throws.
	 */
	public void setHeaderText(String headerText){
		TextView headerTextView = null;

		headerTextView = (TextView)  getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
		
		headerTextView.setText(headerText);
	}
}
