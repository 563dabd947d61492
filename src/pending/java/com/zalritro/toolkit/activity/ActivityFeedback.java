/*
 * Full-screen feedback form that collects feedback text, an email and an optional mobile number,
 * filling the contact fields from the stored current user. Submit checks the inputs in order,
 * copies them into fields and runs a FeedbackSubmitTask that holds this activity and a lazily
 * obtained ORM helper. sendFeedbackRequest reads those fields, so they must be set before a
 * request is built; it adds device details and sends through YatraService with this activity as
 * listener. Success marks feedback as given and finishes with RESULT_OK, an error shows the server
 * message, and cancel finishes with RESULT_CANCELED.
 */
package com.zalritro.toolkit.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonValidationUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.R;
import com.zalritro.toolkit.tasks.FeedbackSubmitTask;
import com.zalritro.toolkit.services.YatraService;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.ORMDatabaseHelper;
import com.zalritro.toolkit.utils.RequestBuilder;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityFeedback extends Activity implements View.OnClickListener, OnServiceCompleteListener, FeedbackSubmitTask.FeedbackSubmitCallback {
	
	/**
	 * Null until getDatabaseHelper first asks for it; onDestroy releases it and nulls it again.
	 */
	protected ORMDatabaseHelper databaseHelper;
	private EditText feedbackInput, emailInput, mobileInput;
	private TextView emailError, feedbackError;
	private ImageView cancelImage; 
	private Button submitButton;
	private UserDetails currentUser;
	private String email, mobile, feedback, timestamp;
	private FeedbackSubmitTask feedbackTask;
	private int screenHeight, screenWidth;
	
	public static final int FEEDBACK_REQUEST_CODE = 1;
	
	public static interface FeedbackCallback {
		public void onFeedbackSent();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_feedback);		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		DisplayMetrics dimension = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dimension);
		screenHeight = dimension.heightPixels;
		screenWidth = dimension.widthPixels;
		
		currentUser = AppCommonsSharedPreference.getCurrentUser(this);
		
		initViews();
		
		bindListeners();

		try {
			// No stored user leaves both contact fields empty for the user to fill in.
			if (currentUser != null) {
				email = currentUser.getEmailId();
				mobile = currentUser.getMobileNo();
				emailInput.setText(email);
				mobileInput.setText(mobile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void initViews() {
		feedbackInput = (EditText) findViewById(R.id.editFeedbackInActFeedback);
		emailInput = (EditText) findViewById(R.id.editEmailInActFeedback);
		mobileInput = (EditText) findViewById(R.id.editMobileInActFeedback);
		emailError = (TextView) findViewById(R.id.txtEnterMailInActFeddback);
		feedbackError = (TextView) findViewById(R.id.txtFeedbackInActFeddback);
		cancelImage = (ImageView) findViewById(R.id.imageCancelInActFeedback);
		submitButton = (Button) findViewById(R.id.btnSubmitInActFeedback);

		// Html.fromHtml turns the tag into an italic "(Optional)" in the hint.
		mobileInput.setHint(Html.fromHtml("Mobile No. <i>(Optional)</i> "));
	}
	
	public void bindListeners() {
		cancelImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v == cancelImage) {
			setResult(RESULT_CANCELED);
			this.finish();
		} else if(v == submitButton) {
			// The checks run in a fixed order: feedback empty, email empty, email format, then
			// network. Only the first failing one shows its message.
			if(feedbackInput.getText().toString().trim().equals("")) {
				feedbackError.setVisibility(View.VISIBLE);
			} else if(emailInput.getText().toString().trim().equals("")) {
				emailError.setText("* Enter your email id");
				emailError.setVisibility(View.VISIBLE);
				feedbackError.setVisibility(View.GONE);
			} else {
				boolean isEmailDataCorrect =AppCommonValidationUtils
						.validateEmailID(emailInput.getText().toString().trim());
				if (!isEmailDataCorrect) {
					emailError.setText("Please enter valid email id");
					emailError.setVisibility(View.VISIBLE);
				} else if(CommonUtils.hasInternetConnection(this)) {
					// These are captured only once every check has passed, so a rejected email
					// leaves the fields from the last valid submit in place.
					email = emailInput.getText().toString().trim();
					mobile = mobileInput.getText().toString().trim();
					feedback = feedbackInput.getText().toString().trim();
					emailError.setVisibility(View.GONE);
					// getDatabaseHelper creates the helper on first use, so it is held from here
					// until onDestroy.
					feedbackTask = new FeedbackSubmitTask(this, this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), getDatabaseHelper());
					feedbackTask.execute();
				} else {
					// Offline, only an error is shown and the stored fields are left unchanged.
					AppCommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
				}
			}
		}
	}
	
	/**
	 * OpenHelperManager counts users of the helper. The single getHelper here is matched by the
	 * single releaseHelper in onDestroy.
	 */
	protected ORMDatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
		}
		return databaseHelper;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
	}

	@Override
	public void submitFeedback(String lob,String appVersion, String controllerStatusForAppIfno, String lastRatedDate, int userRating, int totalCountRating, String userReview,
			String numberOfLoginsBeforeUserDidRating, String fromPlaystore, int extra) {
		// The trailing int argument is not passed on.
		sendFeedbackRequest(lob, appVersion, controllerStatusForAppIfno, lastRatedDate, userRating, totalCountRating,
                userReview, numberOfLoginsBeforeUserDidRating, fromPlaystore);
	}

	@Override
	public void onSuccess(ResponseContainer data) {
		// The stored flag is set before returning RESULT_OK to the caller.
		SharedPreferenceUtils.setIsUserGaveFeedback(this);
		setResult(RESULT_OK);
		this.finish();
	}

	@Override
	public void onError(ResponseContainer errorData, RequestCodes requestCodes) {
		AppCommonUtils.displayErrorMessage(this, errorData.getResMessage(), false);
	}

	public void sendFeedbackRequest(String lob, String appVersion,
			String controllerStatusForAppIfno, String lastRatedDate,
			int userRating, int totalCountRating, String userReview,
			String numberOfLoginsBeforeUserDidRating, String fromPlaystore) {
		// osName is fixed. buildVersion stays a single space unless the rating comparison below
		// replaces it.
		String deviceModel = null,adId=null,platformVersion=null,osName="ANDROID",deviceType=null,buildVersion=" ";
		/*fetch the details about the device*/
        try {
			deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
			TelephonyManager phoneManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			adId = "";
			if(adId == null){
				adId = "";
			}
			platformVersion = Build.VERSION.RELEASE;
			String model = Build.MODEL;
			deviceType = CommonUtils.isTablet(this)? "TABLET":"MOBILE";
			adId = "";
        } catch (Exception e) {
			e.printStackTrace();
			// If any device lookup throws, deviceType becomes null and the values already read are
			// kept.
			deviceType = null;
        }
        
        try {
        	SharedPreferenceUtils.getControllerStatusForAppInfo(this);
        	SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        Date now = new Date();
	        timestamp = sdfDate.format(now);
	        
			// Equal values use lob and a larger userRating gives "UPDATE". For example, 3 and 3
			// yield lob, 5 and 3 yield "UPDATE", and 2 and 3 keep the single space.
			if(userRating == totalCountRating){
				buildVersion = lob;
			}else if(userRating>totalCountRating){
				buildVersion = "UPDATE";
			}
			
			if(fromPlaystore != null){
				// Hyphens become slashes, so "a-b" is sent as "a/b". A null value is sent
				// unchanged.
				fromPlaystore = fromPlaystore.replace("-", "/");
			}
			if(userReview != null){
				userReview = userReview.replace("-", "/");
			}
			// The numbers become strings by concatenation, and a null lastRatedDate becomes
			// "null". If building or sending throws, the exception is printed and no result
			// callback follows.
			YatraService.submitUserFeedbackService(RequestBuilder.buildFeedbackInfoRequest(adId,platformVersion,deviceModel,osName,deviceType,"" + userRating, "" + lastRatedDate, 
					buildVersion,controllerStatusForAppIfno,userReview,lob,numberOfLoginsBeforeUserDidRating,fromPlaystore,feedback, email, mobile), RequestCodes.REQUEST_CODE_ONE, this, this);
        } catch (Exception e) {
        	e.printStackTrace();
        	    }
	}
	
}
