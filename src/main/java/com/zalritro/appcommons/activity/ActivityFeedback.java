/*
 * Collects written feedback, an email address and an optional mobile number, then sends them
 * together with device and app-version details to the feedback service. onCreate prefills the
 * email and mobile fields from the stored user. A submit click validates the input, keeps the
 * trimmed values in fields, and starts a DeviceInfoTask, asking for READ_PHONE_STATE first if it
 * is not already granted. The activity is passed as the task's AppInfoListener, and onAppInfoReady
 * forwards the gathered values to submitFeedbackRequest. The service answers through
 * onServiceSuccess, which finishes with RESULT_OK, or through onServiceError, which shows the
 * message and keeps the screen open.
 */
package com.zalritro.appcommons.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.asynctasks.DeviceInfoTask;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.ValidationUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;
import appconfig.ClientInfo;

public class ActivityFeedback extends BaseActivity implements View.OnClickListener, DeviceInfoTask.AppInfoListener {


	private EditText feedbackEditText, emailEditText, mobileEditText;
	private TextView feedbackErrorView, emailErrorView;
	private ImageView cancelImage;
	private Button submitButton;
	private int screenHeight;
	private int screenWidth;
	private UserDetails userDetails;
	/**
	 * email, mobileNo and feedbackText hold exactly what submitFeedbackRequest sends; onCreate
	 * fills the first two from the stored user, and onClick overwrites all three only after every
	 * check passes.
	 */
	private String email, mobileNo, feedbackText, submitTime;
	/**
	 * Pairs the READ_PHONE_STATE request made in onClick with its answer in
	 * onRequestPermissionsResult, so both must use this same value.
	 */
	private static int permissionRequestCode = 123;
	protected ORMDatabaseHelper dbHelper;
	private DeviceInfoTask feedbackTask;
	public interface FeedbackCallback {
		void onComplete();
	}

	public static final int REQUEST_CODE = 1;

	/**
	 * Creates the ORMLite helper on first use and reuses it afterwards; onDestroy releases it once
	 * and nulls the field, so only one acquire is ever outstanding.
	 */
	protected ORMDatabaseHelper getHelper() {
		if (dbHelper == null) {
			dbHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
		}
		return dbHelper;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dbHelper != null) {
			OpenHelperManager.releaseHelper();
			dbHelper = null;
		}
	}

	/**
	 * Only '0' is spelled out, and a space goes between every pair of output items, so "9012"
	 * becomes "9 zero 1 2" and "" gives "". TalkBack reads this string for the mobile field.
	 */
	public String spellOutDigits(String input) {
		StringBuilder spelledOut = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c == '0') {
				spelledOut.append("zero"); // Replace '0' with "zero"
			} else {
				spelledOut.append(c); // Append the character itself
			}
			// Add a space between characters
			if (i < input.length() - 1) {
				spelledOut.append(" ");
			}
		}

		return spelledOut.toString();
	}

	public void submitFeedbackRequest(String deviceName,String deviceID,String appVersion,String storeName,int versionAPI,int controlVesionApi,String appState,String appAgeState,String appUpdateState) {

		// These start as null; if the block below throws, any not yet assigned are still passed as
		// null to the request built further down.
		String deviceManufacturerModel = null;
		String systemOS = null;
		String isTablet = null;
		String networkOperatorName = null;
		String appName = "ANDROID";
		try {
			deviceManufacturerModel = Build.MANUFACTURER + " " + Build.MODEL;
			TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// The operator name is always sent as an empty string.
			networkOperatorName = "";
			systemOS = Build.VERSION.RELEASE;
			isTablet = CommonUtils.isTablet(this) ? "TABLET" : "MOBILE";


		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		try {
			SharedPreferenceUtils.getControllerStatusForAppInfo(this);
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			submitTime = dateFormat.format(date);
			// Compares the app's API version with the controller version: for 5 and 5 the device
			// name is sent, for 6 and 5 "UPDATE" is sent, and for 4 and 5 the single space set
			// here is kept.
			String versionStatus = " ";
			if (versionAPI == controlVesionApi) {
				versionStatus = deviceName;

			} else if (versionAPI > controlVesionApi) {
				versionStatus = "UPDATE";

			}
			String appUpdate;
			// Dashes become slashes, so "a-b" is sent as "a/b"; a null state is passed on as null.
			if (appUpdateState != null) {
				appUpdate = appUpdateState.replace("-", "/");
			} else {
				appUpdate = appUpdateState;
			}

			String appStateSend;
			if (appState != null) {
				appStateSend = appState.replace("-", "/");
			} else {
				appStateSend = appState;
			}
			RequestCodes requestCode = RequestCodes.REQUEST_CODE_ONE;
			// Sends the current feedbackText, email and mobileNo fields, so this only carries user
			// input when it is reached through a validated submit click. The activity is passed as
			// both context and listener, so the reply arrives at onServiceSuccess or
			// onServiceError.
			YatraService.submitUserFeedbackService(RequestBuilder.buildFeedbackInfoRequest(networkOperatorName, systemOS, deviceManufacturerModel, appName, isTablet, "" + versionAPI, "" + storeName, versionStatus, appVersion, appStateSend, deviceName, appAgeState, appUpdate, feedbackText, email, mobileNo), requestCode, this, this, ClientInfo.get());
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay ahead of it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_feedback);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		userDetails = SharedPreferenceForLogin.getCurrentUser(this);

		bindViews();
		setClickListeners();
		try {
			// Without a stored user the fields stay empty and no TalkBack delegate is installed.
			if (userDetails != null) {
				email = userDetails.getEmailId();
				mobileNo = userDetails.getMobileNo();

				emailEditText.setText(email);
				mobileEditText.setText(mobileNo);

				if (TalkBackUtils.isTalkBackEnabled(this)) {
					// TalkBack reads the spelled-out form of mobileNo instead of the raw field
					// text. mobileNo is read each time the node info is built, so it tracks later
					// submit clicks that pass every check.
					View.AccessibilityDelegate mobile_message = new View.AccessibilityDelegate() {
						@Override
						public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
							super.onInitializeAccessibilityNodeInfo(host, info);
							info.setText(spellOutDigits(mobileNo));
						}
					};
					mobileEditText.setAccessibilityDelegate(mobile_message);
				}
			}
		} catch (Exception exp) {
			DebugLog.error(exp.getMessage());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked, since just one permission is requested. If it is
		// denied, nothing is sent and no message is shown.
		if (requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			feedbackTask = new DeviceInfoTask(this, this,AsyncTaskCodes.TASKCODE_ONE.ordinal(),getHelper());
			feedbackTask.execute();
		}

	}

	public void bindViews() {
		feedbackEditText = (EditText) findViewById(R.id.editFeedbackInActFeedback);
		emailEditText = (EditText) findViewById(R.id.editEmailInActFeedback);
		mobileEditText = (EditText) findViewById(R.id.editMobileInActFeedback);
		emailErrorView = (TextView) findViewById(R.id.txtEnterMailInActFeddback);
		feedbackErrorView = (TextView) findViewById(R.id.txtFeedbackInActFeddback);
		cancelImage = (ImageView) findViewById(R.id.imageCancelInActFeedback);
		submitButton = (Button) findViewById(R.id.btnSubmitInActFeedback);
		mobileEditText.setHint(Html.fromHtml("Mobile No. <i>(Optional)</i> "));
	}

	public void setClickListeners() {
		cancelImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == cancelImage) {
			setResult(RESULT_CANCELED);
			ActivityFeedback.this.finish();
		}
		else if (v == submitButton) {
			// Checks run in a fixed order: empty feedback, then empty email, then email format,
			// then connectivity. Each failure shows its own message and stops the submit.
			if (feedbackEditText.getText().toString().trim().equals("")) {
				feedbackErrorView.setVisibility(View.VISIBLE);
				return;
			} else {
				if (emailEditText.getText().toString().trim().equals("")) {
					emailErrorView.setText("* Enter your email id");
					emailErrorView.setVisibility(View.VISIBLE);
					feedbackErrorView.setVisibility(View.GONE);
					return;
				}
			}
			if (ValidationUtils.validateEmailID(emailEditText.getText().toString().trim())) {
				if (CommonUtils.hasInternetConnection(this)) {
					// The trimmed values are stored only once every check has passed, and they are
					// what submitFeedbackRequest later sends.
					email = emailEditText.getText().toString().trim();
					mobileNo = mobileEditText.getText().toString().trim();
					feedbackText = feedbackEditText.getText().toString().trim();
					emailErrorView.setVisibility(View.GONE);
						// With the permission missing, the task starts from
						// onRequestPermissionsResult instead, and only if the user grants it.
						if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
							requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
						} else {
							feedbackTask = new DeviceInfoTask(this, this,AsyncTaskCodes.TASKCODE_ONE.ordinal(),getHelper());
							feedbackTask.execute();
						}

				} else {
					// Offline, the fields are not updated and nothing is sent.
					AppCommonUtils.displayErrorMessage(this,AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()),false);
				}
			} else {
				emailErrorView.setText("Please enter valid email id");
				emailErrorView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onServiceError(@NotNull ResponseContainer response, @NotNull RequestCodes requestCode) {
		AppCommonUtils.displayErrorMessage(this,response.getResMessage(),false);
	}

	@Override
	public void onServiceSuccess(@NotNull ResponseContainer response, @NotNull RequestCodes requestCode) {
		// Records that the user has given feedback, then returns RESULT_OK to the caller before
		// closing.
		SharedPreferenceUtils.setIsUserGaveFeedback(this);
		setResult(RESULT_OK);
		Toast.makeText(this, "Feedback has been submitted successfully",Toast.LENGTH_SHORT).show();
		ActivityFeedback.this.finish();
	}

    @Override
	public void onAppInfoReady(String deviceManufacturerModel, String deviceOsVersionID, String versionName, String storeName, int versionAPI, int controlVersionAPI, String appState, String appAgeState, String appUpdateState, int heapSize) {
		 // The manufacturer/model value arrives as submitFeedbackRequest's deviceName, which is
		 // sent as the device name and also as versionStatus when the two version numbers match.
		 submitFeedbackRequest(deviceManufacturerModel,deviceOsVersionID,versionName,storeName,versionAPI,controlVersionAPI,appState,appAgeState,appUpdateState);
	}
}
