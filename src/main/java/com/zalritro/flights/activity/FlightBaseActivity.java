/*
 * Base for the flight screens: it caps the font scale, opens a database helper shared by all
 * instances and releases it in onStop, and handles network replies from FlightService in
 * onServiceSuccess and onServiceError. A pricing reply (REQUEST_CODE_EIGHT) is unpacked into
 * shared preferences for the later payment steps. A no-seats reply builds nextIntent, which
 * messageDismissedListener starts once the message is dismissed. A blocked reply shows an alert
 * whose button opens the store page or the URL kept in pendingAction. Launch extras survive
 * recreation: they are saved under the class name and served from getIntent until a new intent
 * arrives.
 */
package com.zalritro.flights.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.interfaces.OnMessageDismissedListener;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import appconfig.ClientInfo;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.interfaces.OnSessionTimerUpdateListener;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SessionTimerUtil;
import com.zalritro.flights.utils.YatraFlightsLogger;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.FlightFareDetails;
import com.zalritro.wearappcommon.domain.FlightLegInfo;

import app.logging.DebugLog;

import java.util.HashMap;
import java.util.List;

public abstract class FlightBaseActivity extends BaseDrawerActivity implements OnSessionTimerUpdateListener{
	
	/**
	 * Static, so every flight activity in the process shares one helper. getHelper sets it and
	 * onStop clears it.
	 */
	protected static ORMDatabaseHelper databaseHelper;
	 private TextView headerText;
	 public int retryLimit = 2;
	 private View contentView;
	HashMap<String, Object> paramsMap = new HashMap<>();
	long foregroundOpenTime = 0;
	long foregroundCloseTime = 0;
	long backgroundOpenTime = 0;
	long backgroundCloseTime = 0;

	/**
	 * Re-sends the price request with the last stored search selection under
	 * REQUEST_CODE_BASE_ONE. This activity is passed as the callback, so the reply lands in its
	 * own onServiceSuccess or onServiceError. The is_session_running flag is cleared right after
	 * the request is queued.
	 */
	DialogInterface.OnClickListener retryPriceListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {

            Request request = new Request();
            request.setRequestParams(FlightSharedPreferenceUtils.getFlightRecentSelectionParams(FlightBaseActivity.this));
            request.setRequestMethod(RequestMethod.POST);
            FlightService.getFlightPrice(request, RequestCodes.REQUEST_CODE_BASE_ONE, FlightBaseActivity.this, FlightBaseActivity.this, true, ClientInfo.getDefault());
            SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, FlightBaseActivity.this);

        }
    };

    /**
     * Maps any system font scale above 1 to 1.11 and any scale at or below 1 to 1.0. For example,
     * 1.3 becomes 1.11 and 0.85 becomes 1.0. The change is made on the configuration read from the
     * resources, and a new context is built from it.
     */
    private Context applyCustomFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = configuration.fontScale > 1 ? 1.11f : 1.0f;
        return context.createConfigurationContext(configuration);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here makes every resource lookup in the activity use the
        // capped scale, including lookups made during onCreate.
        super.attachBaseContext(applyCustomFontScale(newBase));
    }

    @Override
    public ORMDatabaseHelper getHelper() {
        // Created lazily. Once onStop of any flight activity has released and nulled it, the next
        // call acquires a fresh helper.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
        }
        return databaseHelper;
    }
	
	/**
	 * AlertDialogInterface listener for Rate the app
	 */
	DialogInterface.OnClickListener rateAppListener = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int id) {
            // Builds a market URI for this app's own package name, so the store opens on this
            // app's page.
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Starts the store only if at least one activity can handle the intent. Otherwise an
            // error message is shown instead of starting an intent that nothing can resolve.
            if (getPackageManager().
                    queryIntentActivities(goToMarket, 0).size() > 0) {
                startActivity(goToMarket);
            } else {
                CommonUtils.displayErrorMessage(FlightBaseActivity.this, "Not able to Rate the Yatra App because GooglePlayStore is not available or disabled", false);
            }
        }
    };
    /**
     * Set only in the no-seats branch of onServiceSuccess. It is read through getNextIntent when
     * the message is dismissed.
     */
    private Intent nextIntent;
    OnMessageDismissedListener messageDismissedListener = new OnMessageDismissedListener() {

        @Override
        public void onMessageDismissed() {
            // Stays null until a no-seats reply has been handled, so dismissing any other message
            // starts nothing.
            if (getNextIntent(FlightBaseActivity.this) != null) {
                startActivity(getNextIntent(FlightBaseActivity.this));
            }
        }
    };

	@Override
	public void onServiceError(ResponseContainer responseContainer,
							   RequestCodes requestCodes) {
	    try {
			// A missing network exits before anything else, so is_price_updated is left unchanged
			// in that case.
			if(responseContainer.getResCode()==ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()){
				return;
			}
			else if(!requestCodes.equals(RequestCodes.REQUEST_CODE_CANCEL)) {
				// A failed fare-calendar request is dropped without any message and without
				// touching the price flag.
				if (RequestCodes.FETCH_FARE_CALENDAR_REQUEST_CODE.equals(requestCodes)) {
					return;
				} else if (responseContainer.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
					CommonUtils.displayErrorMessage(FlightBaseActivity.this, AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), false);
				}
			}else if(responseContainer.getResCode()==ResponseCodes.CONNECTION_TIMEOUT.getResponseValue())
            {
                CommonUtils.displayErrorMessage(FlightBaseActivity.this, AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), false);
            }else if(requestCodes.equals(RequestCodes.REQUEST_CODE_CANCEL)){
				return;
			}else if(requestCodes.equals(RequestCodes.REQUEST_BOOKING)){
				onServiceError(responseContainer,requestCodes);
			}


			// Any BASE_ONE failure that gets past the early returns records that the price was not
			// refreshed.
			if (requestCodes.equals(RequestCodes.REQUEST_CODE_BASE_ONE))
				SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", false, FlightBaseActivity.this);
		}catch (Exception e){
			DebugLog.error(e.getMessage());
		}
		
	}


	/**
	 * Holds the action string from a blocked reply. openUrlListener later parses it as a URI.
	 */
	private String pendingAction;

	@Override
	public void onServiceSuccess(ResponseContainer responseContainer,
								 RequestCodes requestCodes) {

		try {
            // A blocked reply is checked first, whatever the request code. An action of "upgrade"
            // (any case) leads to the store page. Any other action is stored as a URL to open. The
            // return skips all further handling.
            if (responseContainer.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {

                if (responseContainer.getAction().equalsIgnoreCase("upgrade")) {
                    DialogHelper.showAlert(this, "Alert", responseContainer.getResMessage(), rateAppListener, null, true);
                } else {
                    pendingAction = responseContainer.getAction();
                    DialogHelper.showAlert(this, "Alert", responseContainer.getResMessage(), openUrlListener, null, true);
                }
				return;
			}
			// The cast assumes the service returns a review container for this code. If it does
			// not, the ClassCastException goes to the outer catch, which shows an error message
			// and calls onServiceError.
			if (requestCodes.equals(RequestCodes.REQUEST_CODE_EIGHT)) {
                FlightReviewResponseContainer flightReviewResponseContainer = (FlightReviewResponseContainer) responseContainer;
                if (flightReviewResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                    FlightSharedPreferenceUtils.storeFlightReviewData(FlightBaseActivity.this, flightReviewResponseContainer);
                    YatraFlightsLogger.partialPaymentAnalyzerLogger(flightReviewResponseContainer);

                    float totalFare = FlightCommonUtils.getReviewPrice(flightReviewResponseContainer);
                    // A review price of zero or less stops here. Only the review data and the
                    // logger call above have run by this point, and no pricing fields are stored.
                    if (totalFare <= 0)
                        return;

                    /* set total duration of each leg from shared preferences */
                    List<FlightLegInfo> flightLegInfoList = flightReviewResponseContainer.
                            getFlightReviewResponse().getFlightLegInfoList();
                    // Leg 0 takes the stored departure duration, and leg 1 (if present) takes the
                    // return duration. An empty leg list throws here and goes to the outer catch.
                    flightLegInfoList.get(0).setTotalDuration(SharedPreferenceUtils.getDepartFlightDuration(this));

                    if (flightLegInfoList.size() > 1) {
                        flightLegInfoList.get(1).setTotalDuration(SharedPreferenceUtils.getReturnFlightDuration(this));
                    }

                    /* On the search results screens the stored pricing data is cleared */
                    if (this instanceof FlightSearchResultsActivity
                            || this instanceof InternationalFlightResultFetcherActivity) {
                        // On the search results screens, earlier pricing data is wiped before the
                        // new values are stored below.
                        FlightSharedPreferenceUtils.clearPricingData(FlightBaseActivity.this);
                    }
                    FlightReviewResponse flightReviewResponse = flightReviewResponseContainer.getFlightReviewResponse();
                    // Marks the session as stopped and the price as freshly updated, for later
                    // payment steps to read.
                    SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, FlightBaseActivity.this);
                    SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", true, FlightBaseActivity.this);
                    // Copies the full-payment choice from the general preferences into the payment
                    // module's preferences under the same key.
                    if (SharedPreferenceUtils.getIsFullFlightPayment("is_full_amount_key", FlightBaseActivity.this))
                        SharedPreferenceForPayment.storeMiscellaneousData("is_full_amount_key", true, FlightBaseActivity.this);
                    else
                        SharedPreferenceForPayment.storeMiscellaneousData("is_full_amount_key", false, FlightBaseActivity.this);
                    try {
                        // With partial payment details, all six fields are copied from the reply.
                        // Without them, the fields are reset to zero, null or empty, so a previous
                        // itinerary's values are not stored again. A failure here is only logged,
                        // and storing continues with whatever was set.
                        if (flightReviewResponse.getFlightPartialPayment() != null && !TextUtils.isEmpty("" + flightReviewResponse.getFlightPartialPayment())) {
                            partialPaymentAmount = flightReviewResponse.getFlightPartialPayment().getPartialPaymentAmt();
                            pricingId = flightReviewResponse.getFlightPartialPayment().getPricingId();
                            superPnr = flightReviewResponse.getFlightPartialPayment().getSuperPnr();
                            partialPaymentAmountWithFee = flightReviewResponse.getFlightPartialPayment().getPartialPaymentAmtWithConvenienceFee();
                            balanceAmount = flightReviewResponse.getFlightPartialPayment().getBalanceAmt();
                            balanceDueDate = flightReviewResponse.getFlightPartialPayment().getBalanceAmtDueDate();

                        } else {
                            partialPaymentAmount = 0;
                            pricingId = null;
                            superPnr = null;
                            partialPaymentAmountWithFee = 0;
                            balanceAmount = 0;
                            balanceDueDate = "";
                        }
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }

                    String interactionId = flightReviewResponseContainer.getInteractionId();
                    String reviewSuperPnr = flightReviewResponse.getSuperPnr();
                    // The total is read again from the fare details and replaces the review price
                    // computed above before it is stored.
                    totalFare = flightReviewResponse.getFlightFareDetails().getTotalFare();
                    FlightFareDetails flightFareDetails = flightReviewResponse.getFlightFareDetails();
                    float convFeePax = flightReviewResponse.getConvenienceFee().getAmount();
                    String perPaxAmount = flightReviewResponse.getConvenienceFee().getPerPaxAmount();
                    int yatraMiles = flightReviewResponse.getYatraMiles();
                    String ebsSessionId = flightReviewResponse.getEbsSessionId();
                    String ebsAccountId = flightReviewResponse.getEbsAccountId();
                    String supplierInteractionId = flightReviewResponse.getSupplierInteractionId();

                    String searchId = flightReviewResponse.getSearchId();

                    // Everything is written in one call. This includes the partial payment fields
                    // held on the instance, which were just set above.
                    FlightSharedPreferenceUtils.storePricingResponseData(
                            interactionId, reviewSuperPnr, totalFare, FlightBaseActivity.this, flightFareDetails,
                            convFeePax, perPaxAmount, yatraMiles, ebsSessionId,
                            ebsAccountId, supplierInteractionId,
                            partialPaymentAmount, pricingId, superPnr,
                            partialPaymentAmountWithFee, balanceAmount, searchId, balanceDueDate);

                } else if (responseContainer.getResCode() == ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue()) {
                    /* pick the screen to return to once the message is dismissed */
                    if (SharedPreferenceUtils.getNavButtonState(FlightSearchResultsActivity.class.getName(), this)) {
                        // Checked in order: domestic results screen first, then international
                        // results, then the home screen named in resources. When a results screen
                        // is chosen, it is brought to the front and the nav state for the review,
                        // passenger and payment screens is cleared.
                        nextIntent = new Intent(this, FlightSearchResultsActivity.class);
                        nextIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, this);
                        SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, this);
                        SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, this);
                    } else if (SharedPreferenceUtils.getNavButtonState(InternationalFlightResultFetcherActivity.class.getName(), this)) {
                        nextIntent = new Intent(this, InternationalFlightResultFetcherActivity.class);
                        nextIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, this);
                        SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, this);
                        SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, this);
                    } else {
                        nextIntent = new Intent();
                        // Home is started by class name from a string resource. CLEAR_TOP with
                        // SINGLE_TOP reuses an existing home instance and removes the screens
                        // above it.
                        nextIntent.setClassName(this, getResources().getString(R.string.home_activity_classname));
                        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        nextIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    // Installs the listener, so the dismissal of the no-seats message starts the
                    // nextIntent chosen above.
                    onMessageDismissedListener = messageDismissedListener;
                } else {
                    // Any other review result code just shows the server's message.
                    CommonUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
                }
            }else if(requestCodes.equals((RequestCodes.REQUEST_CODE_BASE_ONE))){
				// A BASE_ONE reply only shows a message when it carries code 500 and a non-empty
				// message. Otherwise it is ignored here.
				if(responseContainer.getResCode() == 500&&(null != responseContainer.getResMessage()) && ! responseContainer.getResMessage().isEmpty()){
					CommonUtils.displayErrorMessage(FlightBaseActivity.this, responseContainer.getResMessage(), false);
				}

			}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());

             // When handling throws, a non-200 code shows the server's message and a 200 code
             // shows a generic retry text. Either way the reply is then passed to onServiceError.
             if (responseContainer.getResCode() != 200) {
                    CommonUtils.displayErrorMessage(FlightBaseActivity.this, responseContainer.getResMessage(), false);
              }else CommonUtils.displayErrorMessage(FlightBaseActivity.this, "Oops, there’s some issue. Please try again!", false);

            onServiceError(responseContainer, requestCodes);
		}

	}
	
	DialogInterface.OnClickListener openUrlListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// pendingAction is set in the blocked branch before the alert is shown, so the button
			// opens that reply's URL.
			i.setData(Uri.parse(pendingAction));
			startActivity(i);	
		}
	};

	/**
	 * Static accessor used by messageDismissedListener to read the chosen destination of the given
	 * activity.
	 */
	static Intent getNextIntent(FlightBaseActivity activity) {
		return activity.nextIntent;
	}

	static String getPendingAction(FlightBaseActivity activity) {
		return activity.pendingAction;
	}

	@Override
	protected void onStart() {
		super.onStart();
        // Reports the resume event to the analytics dispatcher on every start.
        AnalyticsDispatcher.dispatchActivityResumed(this);
	}

	@Override
	public void onBackPressed() {
        super.onBackPressed();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onStop() {
		super.onStop();
        AnalyticsDispatcher.dispatchActivityPaused(this);
        // Releases the shared helper and nulls the field, so the next getHelper call reopens it.
        // The isOpen check skips the release for a helper that is already closed.
        if (databaseHelper != null && databaseHelper.isOpen()) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
	}

    /**
     * Subclasses build their views here. Nothing in this class calls it.
     */
    protected abstract void initLayout();
	
	public void hideRightMenuButton(){
		// Expects a custom action bar view that contains right_menu_button. The cast and lookup
		// depend on that layout.
		View v = getSupportActionBar().getCustomView();
		Button rightMenuButton = (Button) v.findViewById(R.id. right_menu_button);
		rightMenuButton.setVisibility(View.GONE);
	}

    SessionTimerUtil sessionTimer = null;

	/**
	 * Empty session timer callbacks. Subclasses that run a timer override them.
	 */
	@Override
	public void onTimeOut() {
		
	}

    @Override
    public void onUpdate(long millisUntilFinished) {

    }


	public View inflateBottomBarView(int viewResource, boolean isLayoutPositionRelative) {

        // A ViewStub leaves the hierarchy once inflated, so on a later call the lookup returns
        // null and the layout is not inflated twice. The padding is still applied.
        ViewStub topBarViewStub = (ViewStub) findViewById(R.id.bottom_bar_view_stub);
        if (topBarViewStub != null) {
            topBarViewStub.setLayoutResource(viewResource);
            topBarViewStub.inflate();
        }

        FrameLayout contentFrameLayout = (FrameLayout) findViewById(R.id.content_frame);
        int actionBarHeight = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
        // Pads the bottom of the content frame by the action bar height, so the bar does not cover
        // the content.
        contentFrameLayout.setPadding(0, 0, 0, actionBarHeight);

        return contentFrameLayout;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Marks flights as the current product for the shared code in other modules.
        AllProductsInfo.currentProduct = AllProductsInfo.FLIGHTS.getProductType();
		try {
			// Extras saved by onSaveInstanceState under this class's name are rebuilt into
			// savedIntent. Setting the flag makes getIntent return them.
			if(savedInstanceState!=null&&savedInstanceState.getBundle(getClass().getName()) != null){
				savedIntent = new Intent();
				isIntentOverridden = true;
				savedIntent.putExtras(savedInstanceState.getBundle(getClass().getName()));
			}}catch (Exception e){
			DebugLog.error(e.getMessage());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes super.getIntent return the new intent. Clearing the flag stops the
		// restored extras from hiding it.
		setIntent(intent);
		isIntentOverridden = false;

	}

	private Intent savedIntent;
	private boolean isIntentOverridden = false;
	@Override
	public Intent getIntent() {
		// The flag is set in onCreate and cleared in onNewIntent. Until then this instance returns
		// the restored extras.
		if (isIntentOverridden) {
			return savedIntent;
		}
		return super.getIntent();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the extras of whichever intent getIntent returns, restored or current. This way
		// the extras survive repeated recreation.
		if (getIntent() != null && getIntent().getExtras() != null) {
			outState.putBundle(getClass().getName(), getIntent().getExtras());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
        // On each pause, both the created and the destroyed events are sent to the analytics
        // dispatcher.
        AnalyticsDispatcher.dispatchActivityCreated(this);
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
	}

    protected  abstract  void onActivityResume();

	@Override
	protected void onResume() {
        // The results and booking screens cancel the session timer before the subclass resume hook
        // runs.
        if(this instanceof FlightSearchResultsActivity||this instanceof FlightBookingActivity
                ||this instanceof InternationalFlightResultFetcherActivity)
            FlightCommonUtils.cancelTimer(this);
        // Runs before super.onResume, so subclass resume work happens ahead of the base class's
        // resume.
        onActivityResume();
		super.onResume();
        AnalyticsDispatcher.dispatchActivityStarted(this);
        AnalyticsDispatcher.dispatchActivityStopped(this);
	}

    /**
     * Builds an analytics bundle and logs it as flight_pricing_result_call. Only an apiType of
     * "background" (any case) sends the background pair of times. For example, 1200 and 3400
     * become "1200 ms" and "3400 ms". Any other value sends the foreground pair. A null apiType
     * throws, and any exception is logged under the ERROR_STATE tag.
     */
    public void trackPricingResult(long foregroundStartTime, long foregroundEndTime,
                                   long backgroundStartTime, long backgroundEndTime,
                                   boolean isSuccess, int statusCode,String reason,String superPnr,String apiType) {

           try {
              Bundle bundle = new Bundle();
               String tripType = SharedPreferenceUtils.getTripTypeGA(FlightBaseActivity.this);

               //Channel type
               bundle.putString("channel",
                       "B2C");
               //Screen Name
               String screenName = "Android|B2C|Flight|"+ FlightService.getFlightTenant(FlightBaseActivity.this)+ "com/zalritro/flights/activity/FlightReviewActivity";
               bundle.putString("screen_name", screenName);

               //Login Status
               bundle.putString("login_status",
                       SharedPreferenceForLogin.getGAUserType(FlightBaseActivity.this));


               //User Type
               bundle.putString("user_type",
                       SharedPreferenceForLogin.getGAUserType(this));

               //Trip Type
               bundle.putString("trip_type",
                       tripType);
               //Lob
               bundle.putString("lob", "flight");

               if (apiType.equalsIgnoreCase("background")) {
                   bundle.putString("pricing_background_open_time", String.valueOf(backgroundStartTime) + " ms");
                   bundle.putString("pricing_background_close_time", String.valueOf(backgroundEndTime) + " ms");
                   bundle.putString("Api_Type", "background");
               }else {
                   bundle.putString("pricing_foreground_open_time", String.valueOf(foregroundStartTime) + " ms");
                   bundle.putString("pricing_foreground_close_time", String.valueOf(foregroundEndTime) + " ms");
                   bundle.putString("Api_Type", "foreground");
               }
               bundle.putBoolean("isSuccess", isSuccess);
               bundle.putInt("Status_code", statusCode);
               bundle.putString("Super_Pnr", superPnr);
               bundle.putString("reason", reason);
               AnalyticsTracker companion = AnalyticsTracker.Companion.getInstance();
               companion.logFlightEvent(this, "flight_pricing_result_call", bundle);
           } catch (Exception e) {
               DebugLog.debugTagged("ERROR_STATE", e.getMessage());
           }
    }
    /**
     * Empty session hooks for subclasses to override.
     */
    public void onSessionStopped() {

    }


    public void onSessionRefresh() {

    }

    /**
     * Asks before leaving. "Take me back" opens FlightBookingActivity, and "Not Now" only cancels
     * the dialog.
     */
    public void showCancelBookingDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Do you want to go back?");
        String message = "Your booking amount money will be automatically credited to your account within 5-7 days. If you choose eCash as refund option, you will get your amount instantly.";
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Take me back", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(FlightBaseActivity.this, FlightBookingActivity.class);
                startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * Partial payment values from the last pricing reply. onServiceSuccess sets or resets them and
     * passes them to storePricingResponseData.
     */
    private float partialPaymentAmount = 0;
    private String pricingId = null;
    private String superPnr = null;
    private String balanceDueDate = "";
    private float partialPaymentAmountWithFee = 0;
    private float balanceAmount = 0;

}
