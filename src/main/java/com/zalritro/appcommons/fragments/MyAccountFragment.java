/*
 * Builds the account screen that switches between a guest layout with a login button and a
 * signed-in layout showing name, email and photo. onActivityCreated binds the views and wires the
 * listeners, and onResume then calls updateLoginState, which picks the layout and, for a signed-in
 * user, reloads the profile from the cache or from UserProfilePresenter2 through the
 * UserProfileCallback methods. Two pairs of switches, a settings copy and a profile copy, control
 * push notifications and voice search. Flag fields shared by each pair decide whether a toggle
 * turns the feature off at once, asks first in a dialog, or turns it back on. setSettingsListener
 * must run after onActivityCreated, because it uses the MyAccountClickListener that initListeners
 * creates.
 */
package com.zalritro.appcommons.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.OTPVerificationActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.asynctasks.PushNotificationsUnregisterTask;
import com.zalritro.appcommons.domains.UserLoginInfoResponse;
import com.zalritro.appcommons.interfaces.ISettingsListener;
import com.zalritro.appcommons.interfaces.PushNotificationsCallbackListener;
import com.zalritro.appcommons.listeners.MyAccountClickListener;
import com.zalritro.appcommons.userprofile.enums.AccountSection;
import com.zalritro.appcommons.userprofile.view.activity.EditProfileActivity;
import com.zalritro.appcommons.userprofile.view.customview.MyAccountItemView;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PushNotificationsRegisterUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.fingerprintlogin.FingerprintKeyHelper;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

import app.callbacks.UserProfileCallback;
import app.logging.DebugLog;
import app.userprofile.presenter.UserProfilePresenter2;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * It holds the account, profile and settings menu options of the application.
 */
public class MyAccountFragment extends Fragment implements UserProfileCallback {

    /**
     * Request code handed to LoginNavigator when the login button is clicked; onActivityResult
     * here only delegates to the superclass, so nothing in this class reacts to it.
     */
    static public final int LOGIN_REQUEST_CODE = 1001;

    /**
     * Remote config key read by updateSavedCardVisibility: a value of "0", in any case, hides the
     * saved cards menu and any other value shows it.
     */
    private static final String SAVED_CARD_OPTION_KEY = "enable_or_disable_saved_card_option";
    /**
     * Sent to the settings listener's startRequiredActivity when the app version text is
     * long-pressed.
     */
    public static final String OPEN_IP_DIALOG_KEY = "open_ip_dialog";
    /**
     * Sent to the settings listener by onServiceError after a failed profile request.
     */
    public static final String SHOW_SNACKBAR_KEY = "show_snackbar";
    private LinearLayout accountItemsContainer;
    private UserProfileViewModel userProfileViewModel;
    private ImageView editButton;
    private TextView nameText;
    private TextView emailText;
    private TextView headerText;
    private ImageView userPicImage;
    private ISettingsListener settingsListener;

    private RelativeLayout savedCardsMenu;
    private RelativeLayout savedTravellersMenu;
    private RelativeLayout linkedCabProvidersMenu;
    private TextView refEarnText;
    private TextView shareAppText;
    private TextView rateUsText;
    private TextView aboutAppText;
    private TextView investorRelationText;
    private TextView investorsIndiaText;
    private TextView investorsUsText;
    private ConstraintLayout investorRelationDetailLayout;
    private RelativeLayout myProfileMenu;
    private SwitchCompat notificationsSwitch;
    private SwitchCompat voiceSearchSwitch;

    /**
     * Created in onActivityCreated and reused by trackMenuClick, which clears it before every
     * event, so it only ever holds the last event's parameters.
     */
    protected HashMap<String, Object> analyticsParams;
    private String enabledMenus = "PROFILE,CARDS,TRAVELLERS,LINKED_CAB_PROVIDERS,ECASH,BOOKINGS";
    /**
     * Set false in onCreate and true in onActivityCreated, so isActivityCreated() reports whether
     * the views have been bound yet.
     */
    private boolean isActivityCreated;
    private Bitmap profileBitmap = null;
    /**
     * Loaded from a stored flag. While true, the next push toggle turns notifications off without
     * a dialog; handlePushToggle then clears it, so it applies to one toggle only.
     */
    private boolean notificationDisabled = false;

    private PushNotificationsCallbackListener pushNotificationsListener;
    private PushNotificationsUnregisterTask notificationTask;

    /**
     * pushOptInPending and pushOptInChosen together pick the branch in handlePushToggle: with both
     * false a toggle opens the disable dialog, and with either true a toggle enables notifications
     * and resets both to false.
     */
    private boolean pushOptInPending = false;
    private boolean pushOptInChosen = false;
    /**
     * Only used behind null checks. While the profile loads or after a service error it is
     * disabled at half alpha, and showUserProfile restores it.
     */
    private MyAccountItemView myAccountItemView;

    /**
     * Voice search counterparts of the push flags: voiceSearchDisabled forces one silent turn-off,
     * and with both pending flags false a toggle asks before disabling, otherwise it enables.
     */
    private boolean voiceSearchDisabled = false;
    private boolean voiceSearchDisablePending = false;
    private boolean voiceSearchEnablePending = false;
    /**
     * Replaced with a new presenter on every refreshProfile; its results come back through
     * onUserProfileResponseReceived and onServiceError.
     */
    private UserProfilePresenter2 profileManager;
    private MyAccountClickListener userProfileListener;
    private AccountClickListener accountClickListener;
    private TextView myProfileText;
    private LinearLayout mySettingsItemContainer;
    private TextView benefitText;
    private LinearLayout notiVoiceContainer;
    /**
     * True while a settings panel is expanded; updateLoginState reads it to keep the settings
     * divider hidden in that state.
     */
    boolean mySettingsSelected=false;
    private TextView mySettingsText;
    private ImageView rightArrowImage;
    private Button loginAndRegisterButton;
    private SwitchCompat notificationsProfileSwitch;
    private SwitchCompat voiceSearchProfileSwitch;
    /**
     * Set by onServiceError so that the next refreshIfNeeded skips updateLoginState, which would
     * otherwise call refreshProfile and request the profile again at once. Both refreshIfNeeded
     * and onResume reset it to false.
     */
    private boolean skipLoginRefresh = false;
    private TextView appVersionText;
    private RelativeLayout settingsContainer;
    private RelativeLayout profilePicLayout;
    private ImageView leftArrowImage;
    private FrameLayout guestLoginView;
    private RelativeLayout profilePicParent;
    /**
     * The user seen by the last updateLoginState; comparing its id with the stored current user
     * shows when the account has changed since then.
     */
    private UserDetails userDetails;

    public MyAccountFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment MyAccountFragment.
     */
    public static MyAccountFragment newInstance() {
        // Takes no arguments and sets no bundle, so the fragment needs nothing before it is added.
        MyAccountFragment fragment = new MyAccountFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates, with attachToRoot false; binding waits until onActivityCreated, because
        // bindViews reads getView(), which is null until this method has returned.
        return inflater.inflate(R.layout.fragment_my_account, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Shows the account container and fills it with GuestLoginFragment2 through the activity's
     * fragment manager rather than a child manager. Any exception, such as a null view or
     * activity, is logged and the screen stays as it was.
     */
    private void showAccountFragment() {
        try {
            getView().findViewById(R.id.my_account_container).setVisibility(View.VISIBLE);
            Fragment fragment = GuestLoginFragment2.newInstance(1);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.my_account_container, fragment).commit();
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Sends every menu row and menu text to the one shared MyAccountClickListener, which tells
     * them apart. It is called from setSettingsListener after that listener has received the
     * settings listener.
     */
    private void setMenuClickListeners() {
        savedCardsMenu.setOnClickListener(userProfileListener);
        savedTravellersMenu.setOnClickListener(userProfileListener);
        linkedCabProvidersMenu.setOnClickListener(userProfileListener);
        refEarnText.setOnClickListener(userProfileListener);
        shareAppText.setOnClickListener(userProfileListener);
        rateUsText.setOnClickListener(userProfileListener);
        aboutAppText.setOnClickListener(userProfileListener);
        myProfileMenu.setOnClickListener(userProfileListener);
        myProfileText.setOnClickListener(userProfileListener);
    }

    private void setClickListeners(){
        editButton.setOnClickListener(accountClickListener);
        mySettingsText.setOnClickListener(accountClickListener);
        loginAndRegisterButton.setOnClickListener(accountClickListener);
        rightArrowImage.setOnClickListener(accountClickListener);
        leftArrowImage.setOnClickListener(accountClickListener);
        // Returning true consumes the long press, so no ordinary click follows it on this view.
        appVersionText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (settingsListener != null) {
                    settingsListener.startRequiredActivity(OPEN_IP_DIALOG_KEY);
                }
                return true;
            }
        });
    }


    /**
     * Checks both switches from the stored choice before it attaches the listeners, so the initial
     * setChecked calls never reach handlePushToggle. A stored choice of off sets pushOptInPending,
     * so the first toggle on enables without a dialog.
     */
    public void setupPushNotificationSwitches() {
        boolean notificationsChoice = SharedPreferenceUtils.checkUserChoiceForPushNotifications(getActivity());
        notificationDisabled = SharedPreferenceUtils.getNotificationDisabledFlag(getActivity());

        if (notificationsChoice) {
            //Notifications are enabled
            notificationsSwitch.setChecked(true);
            notificationsProfileSwitch.setChecked(true);
        } else {
            pushOptInPending = true;  //Switch is off, so the next toggle enables notifications without asking.
            notificationsSwitch.setChecked(false);
            notificationsProfileSwitch.setChecked(false);
        }

        // Each listener passes its own switch, so dialogs and setChecked act only on the copy the
        // user touched; the other copy is not updated here.
        notificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                onPushToggled(notificationsSwitch);
            }
        });

        notificationsProfileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                onPushToggled(notificationsProfileSwitch);
            }
        });
    }

    // Clears and reloads the user profile.
    public void refreshProfile() {
        // Clears the shown name and email first, then creates a fresh presenter before loading,
        // because loadUserProfile needs profileManager when nothing is cached.
        clearUserInfo();
        initProfileManager();
        loadUserProfile();
    }

    /**
     * The user has just turned the switch off when this dialog opens. Cancelling or declining
     * turns it back on, and that setChecked call comes back into handlePushToggle.
     */
    private void showDisablePushDialog(final SwitchCompat switchCompat) {
        String message = "";
        String positiveButtonText = "";
        String negativeButtonText = "";
        message = getResources().getString(R.string.disable_push_notifications_message);
        positiveButtonText = getResources().getString(R.string.disable_push_notifications_positive_button_text);
        negativeButtonText = getResources().getString(R.string.disable_push_notifications_negative_button_text);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Disable notifications
                        SharedPreferenceUtils.storeUserChoiceForPushNotifications(getActivity(), false);
                        // pushOptInPending makes the next toggle on re-enable without asking.
                        // setChecked(false) on a switch that is already off fires no listener.
                        pushOptInPending = true;
                        pushOptInChosen = false;
                        switchCompat.setChecked(false);


                        // The server-side unregister runs only when a connection is present;
                        // offline, only the stored choice changes.
                        if (CommonUtils.hasInternetConnection(getActivity())) {
                            notificationTask = new PushNotificationsUnregisterTask(pushNotificationsListener, AsyncTaskCodes.TASKCODE_TWO.ordinal(), getActivity());
                            notificationTask.execute();
                        }
                        dialog.dismiss();
                        trackMenuClick("Notifications", "Notification Disabled ");
                    }
                })
                .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Keep notifications enabled
                        pushOptInPending = false;
                        // pushOptInChosen is set before setChecked(true), so the listener call
                        // that follows takes the enable branch of handlePushToggle. That branch
                        // stores true, fetches the token, re-registers and logs "Notification
                        // Enabled", even though nothing was disabled.
                        pushOptInChosen = true;
                        switchCompat.setChecked(true);
                        dialog.dismiss();
                    }
                }).show();

        // Touching outside cannot dismiss the dialog, but the back key still cancels it, and the
        // cancel listener below treats that the same as the negative button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                pushOptInPending = false;
                pushOptInChosen = true;
                switchCompat.setChecked(true);
            }
        });
    }
    /**
     * Entered from both switch listeners. Trace with the stored disabled flag set and the switch
     * on: the first call unchecks it and returns, and the listener call from that setChecked
     * re-enters with the switch off and runs the disable steps once.
     */
    private void handlePushToggle(final SwitchCompat switchCompat) {
        // The stored disabled flag applies to one toggle only. If the switch is on, it is turned
        // off and the listener call that setChecked triggers does the rest in this branch.
        if (notificationDisabled == true) {
            if (switchCompat.isChecked()) {
                switchCompat.setChecked(false);
                return;
            }
            // The flag is cleared here, so later toggles follow the dialog and opt-in rules
            // instead.
            notificationDisabled = false;
            switchCompat.setChecked(false);
            SharedPreferenceUtils.storeUserChoiceForPushNotifications(getActivity(), false);

            if (CommonUtils.hasInternetConnection(getActivity())) {
                notificationTask = new PushNotificationsUnregisterTask(pushNotificationsListener, AsyncTaskCodes.TASKCODE_TWO.ordinal(), getActivity());
                notificationTask.execute();
            }
            trackMenuClick("Notifications", "Notification Disabled ");
        } else if (pushOptInPending == false && pushOptInChosen == false) {
            //Ask the user before disabling push notifications
            showDisablePushDialog(switchCompat);
        } else {
            // Resets both opt-in flags, so the next toggle off will ask for confirmation again.
            // setChecked(true) on a switch that is already on fires no listener.
            pushOptInPending = false;
            pushOptInChosen = false;
            SharedPreferenceUtils.storeUserChoiceForPushNotifications(getActivity(), true);
            switchCompat.setChecked(true);
            // The token is fetched asynchronously. If the task fails, the method returns without
            // registering, while the stored choice already says enabled.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // Get new Instance ID token
                    String token = task.getResult().getToken();
                    DebugLog.debug("fcm current token generated ::::" + token);
                    // Passes the token, the host activity's listener and the TASKCODE_ONE ordinal,
                    // which sets registration apart from the unregister task that uses
                    // TASKCODE_TWO.
                    new PushNotificationsRegisterUtils(token, pushNotificationsListener, AsyncTaskCodes.TASKCODE_ONE.ordinal(), "YOUR_FCM_SENDER_ID", getActivity());
                }
            });

            trackMenuClick("Notifications", "Notification Enabled ");
        }
    }

    /**
     * Works like setupPushNotificationSwitches: both voice switches mirror the stored state before
     * their listeners are attached, and a stored state of off sets voiceSearchDisablePending, so
     * the first toggle on enables without asking.
     */
    private void setupVoiceSearchSwitches() {

        boolean voiceSearchSetting = SharedPreferenceUtils.getVoiceSearchState(getActivity());
        voiceSearchDisabled = SharedPreferenceUtils.getVoiceSearchDisabledFlag(getActivity());

        if (voiceSearchSetting) {
            //Voice search is enabled
            voiceSearchSwitch.setChecked(true);
            voiceSearchProfileSwitch.setChecked(true);
        } else {
            voiceSearchDisablePending = true;  //Switch is off, so the next toggle enables voice search without asking.
            voiceSearchSwitch.setChecked(false);
            voiceSearchProfileSwitch.setChecked(false);
        }
        voiceSearchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                onVoiceToggled(voiceSearchSwitch);
            }
        });

        voiceSearchProfileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                onVoiceToggled(voiceSearchProfileSwitch);
            }
        });

    }

    /**
     * Hides the guest login container and reloads the signed-in profile; errors such as a missing
     * view are only logged.
     */
    public void hideAccountContainer() {
        try {
            getView().findViewById(R.id.my_account_container).setVisibility(View.GONE);
            refreshProfile();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Lets the host re-check the login state, except once right after a service error; the skip
     * flag is cleared on every call, so only one refresh is skipped.
     */
    public void refreshIfNeeded() {
        if (!skipLoginRefresh) {
            updateLoginState();
        }
        skipLoginRefresh=false;
    }
    /**
     * Adds the contact for the other channel: EMAIL login adds the mobile number and ISD code,
     * MOBILE adds the email, and any other mode adds neither. loginType is taken from the
     * response, not from the loginMode parameter.
     */
    public void openOtpVerification(String loginMode, UserLoginInfoResponse userInfoResponse, String sendOtpInteractionId) {
        Intent otpVerificationIntent = new Intent(getActivity(), OTPVerificationActivity.class);
        otpVerificationIntent.putExtra("sendOtpInteractionId", sendOtpInteractionId);
        otpVerificationIntent.putExtra("loginType", userInfoResponse.getLoginMode());
        otpVerificationIntent.putExtra("is2FARequired", true);

        if (loginMode.equalsIgnoreCase("EMAIL")) {
            otpVerificationIntent.putExtra("mobileNumber", userInfoResponse.getMobileNumber());
            otpVerificationIntent.putExtra("isdCode", userInfoResponse.getMobileIsdCode());
        } else if (loginMode.equalsIgnoreCase("MOBILE")) {
            otpVerificationIntent.putExtra("email", userInfoResponse.getEmailId());
        }
        // When the stored user's email contains either of two fixed substrings, the activity is
        // started without a result; otherwise it is started with request code 140, and
        // onActivityResult here does nothing beyond the superclass.
        if ((SharedPreferenceForLogin.getCurrentUser(getActivity()).getEmailId().contains("sampletrips") || SharedPreferenceForLogin.getCurrentUser(getActivity()).getEmailId().contains("jane.doe"))) {
            startActivity(otpVerificationIntent);
        } else {
            startActivityForResult(otpVerificationIntent, 140);
        }
    }

    /**
     * The order matters: bindViews must run first because every later step uses bound views, and
     * initListeners must come before setClickListeners, which attaches the accountClickListener it
     * creates.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        analyticsParams = new HashMap<>();
        bindViews();
        initListeners();
        setupInvestorListeners();
        setClickListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            pushNotificationsListener = (PushNotificationsCallbackListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement PushNotificationsCallbackListener & AlertDialogDismissListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on each create, so isActivityCreated() stays false until the views are bound
        // again.
        isActivityCreated = false;
    }

    @Override
    public void onPause() {
        // Reports the screen as gone to analytics each time the fragment pauses.
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the login state on every resume, so signing in or out elsewhere updates this
        // screen; for a signed-in user this also reloads the profile.
        updateLoginState();
        skipLoginRefresh=false;
        // Passes the activity intent's extras to analytics as a notification click event when an
        // intent exists; otherwise only a stopped event is sent.
        if (getActivity().getIntent() != null) {
            AnalyticsDispatcher.dispatchEventBundle(getActivity().getIntent().getExtras(), "notification_event_click");
            AnalyticsDispatcher.dispatchSaveInstance(getActivity().getIntent().getExtras(), getActivity());
        } else {
            AnalyticsDispatcher.dispatchActivityStopped(getActivity());
        }
    }

    @Override
    public void onServiceError(String error) {
        // The error text is not shown. The account item is disabled and the skip flag stops the
        // next refreshIfNeeded from sending the same request again straight away.
        if (myAccountItemView != null) {
            myAccountItemView.setEnabled(false);
            myAccountItemView.setAlpha(0.5f);
        }
        skipLoginRefresh=true;
        if (settingsListener != null) {
            settingsListener.startRequiredActivity(SHOW_SNACKBAR_KEY);
        }
    }

    @Override
    public void onUserProfileResponseReceived(UserProfileViewModel response) {
        // Keeps the model for the edit button and merges phone and name into the stored login
        // user. It then caches the model, so the next loadUserProfile can show it without a
        // network call, displays it and passes it to the menu listener.
        this.userProfileViewModel = response;
        saveUserDetails(response);
        SharedPreferenceUtils.storeUserProfileViewModel(getActivity(),response);
        showUserProfile(response);
        userProfileListener.setUserProfile(response);
}

    /**
     * Needs userProfileListener, which initListeners creates in onActivityCreated; before that it
     * fails with a null pointer. Menu click listeners are attached only from here.
     */
    public void setSettingsListener(ISettingsListener listener) {
        this.settingsListener = listener;
        userProfileListener.setSettingsListener(listener);
        setMenuClickListeners();
    }

    public UserProfilePresenter2 getProfileManager() {
        return profileManager;
    }

    public boolean isActivityCreated() {
        return isActivityCreated;
    }

    /**
     * Registers this fragment as the presenter's view so its results arrive through the
     * UserProfileCallback methods.
     */
    private void initProfileManager() {
        profileManager = new UserProfilePresenter2(getActivity());
        profileManager.setView(this);
    }
    /**
     * Looks up every view from getView(), so it must run after onCreateView. It then sets up both
     * switch pairs and starts with the settings panels and the investor details collapsed.
     */
    private void bindViews() {
        accountItemsContainer = (LinearLayout) getView().findViewById(R.id.ll_account_items_container_lay);
        mySettingsText=(TextView) getView().findViewById(R.id.txt_my_settings);
        mySettingsItemContainer=(LinearLayout) getView().findViewById(R.id.ll_my_settings_item_lay);
        nameText = (TextView) getView().findViewById(R.id.txt_name);
        emailText = (TextView) getView().findViewById(R.id.txt_email);
        userPicImage = (ImageView) getView().findViewById(R.id.civ_user_pic);
        editButton = (ImageView) getView().findViewById(R.id.edit_right_button);
        savedCardsMenu = (RelativeLayout) getView().findViewById(R.id.menu_saved_cards);
        savedTravellersMenu = (RelativeLayout) getView().findViewById(R.id.menu_saved_travellers);
        linkedCabProvidersMenu = (RelativeLayout) getView().findViewById(R.id.menu_linked_cabproviders);
        notificationsSwitch = (SwitchCompat) getView().findViewById(R.id.sw_notifications_settings);
        voiceSearchSwitch = (SwitchCompat) getView().findViewById(R.id.toggle_voice_search_settings);
        notificationsProfileSwitch = (SwitchCompat) getView().findViewById(R.id.sw_notifications_myprofile);
        voiceSearchProfileSwitch = (SwitchCompat) getView().findViewById(R.id.toggle_voice_search_myprofile);
        refEarnText = getView().findViewById(R.id.txt_ref_earn);
        shareAppText = (TextView) getView().findViewById(R.id.txt_share_app);
        rateUsText = (TextView) getView().findViewById(R.id.txt_rate_us);
        aboutAppText = (TextView) getView().findViewById(R.id.txt_about_yatra);
        investorRelationText = (TextView) getView().findViewById(R.id.tv_investor_relation);
        investorsIndiaText = (TextView) getView().findViewById(R.id.tv_yatra_online_india);
        investorsUsText = (TextView) getView().findViewById(R.id.tv_yatra_online_us);
        investorRelationDetailLayout = (ConstraintLayout) getView().findViewById(R.id.menu_investor_relation_detail);
        myProfileMenu = (RelativeLayout) getView().findViewById(R.id.menu_my_profile);
        profilePicLayout = (RelativeLayout) getView().findViewById(R.id.rl_profile_pic);
        profilePicParent= (RelativeLayout) getView().findViewById(R.id.rel_parent_profilepic);
        guestLoginView=(FrameLayout) getView().findViewById(R.id.guestloginview);
        loginAndRegisterButton= (Button) getView().findViewById(R.id.btn_login_and_register);
        rightArrowImage= (ImageView) getView().findViewById(R.id.iv_right_arrow);
        leftArrowImage = (ImageView) getView().findViewById(R.id.iv_left_arrow);
        settingsContainer= (RelativeLayout) getView().findViewById(R.id.rel_settingsparentcontainer);
        myProfileText = (TextView) getView().findViewById(R.id.txt_my_profile);
        benefitText=(TextView) getView().findViewById(R.id.tv_benefit);
        appVersionText = (TextView) getView().findViewById(R.id.txt_app_version);
        appVersionText.setText("Voyago version " + CommonUtils.getAppVersionName());
        notiVoiceContainer= (LinearLayout) getView().findViewById(R.id.ll_myprofile_noti_voice);
        setupPushNotificationSwitches();
        setupVoiceSearchSwitches();
        mySettingsItemContainer.setVisibility(View.GONE);
        notiVoiceContainer.setVisibility(View.GONE);
        investorRelationDetailLayout.setVisibility(View.GONE);
        updateSavedCardVisibility();
    }

    /**
     * The investor text opens or closes the detail block on each click; the two entries in it open
     * fixed pages in WebViewActivity.
     */
    private void setupInvestorListeners() {
        investorRelationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (investorRelationDetailLayout.getVisibility() != View.VISIBLE) {
                    investorRelationDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    investorRelationDetailLayout.setVisibility(View.GONE);
                }

            }
        });

        investorsIndiaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://investors.example/Investor-Relations-India/");
            }
        });

        investorsUsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://investors.example/home/default.aspx");
            }
        });
    }

    /**
     * The menu listener gets the fragment's context, which is non-null here because
     * onActivityCreated runs while the fragment is attached.
     */
    private void initListeners() {
        accountClickListener = new AccountClickListener();
        userProfileListener = new MyAccountClickListener(getContext());
    }

    /**
     * Compares the section string with each AccountSection's GTM text, ignoring case. The eCash
     * item is built only when remote config returns exactly "1", and null is returned whenever no
     * item is built.
     */
    private MyAccountItemView createMenuItemView(String accountSection) {
        if (AccountSection.SAVED_CARDS.getGtmText().equalsIgnoreCase(accountSection)) {
            return new MyAccountItemView(getActivity(), AccountSection.SAVED_CARDS);
        } else if (AccountSection.MY_TRAVELLERS.getGtmText().equalsIgnoreCase(accountSection)) {
            return new MyAccountItemView(getActivity(), AccountSection.MY_TRAVELLERS);
        } else if (AccountSection.My_PROFILE.getGtmText().equalsIgnoreCase(accountSection)) {
            return new MyAccountItemView(getActivity(), AccountSection.My_PROFILE);
        } else if (AccountSection.MY_ECASH.getGtmText().equalsIgnoreCase(accountSection)) {
            if ("1".equals(FirebaseRemoteConfigSingleton.getTag("my_ecash_enabled"))) {
                return new MyAccountItemView(getActivity(), AccountSection.MY_ECASH);
            }
        } else if (AccountSection.MY_LINKED_ACCOUNTS.getGtmText().equalsIgnoreCase(accountSection)) {
            return new MyAccountItemView(getActivity(), AccountSection.MY_LINKED_ACCOUNTS);
        } else if (FingerprintKeyHelper.isFingerprintAvailable(getActivity())) {
            AccountSection.FINGER_PRINT_LOGIN.getGtmText().equalsIgnoreCase(accountSection);
        }
        return null;
    }

    /**
     * Strips the prefix by length only, without checking that the full name starts with it. For
     * example, prefix "Mrs" (3 characters) and full name "Mrs A B" give " A B", trimmed to "A B".
     */
    private String getUserName(UserProfileViewModel profileBean) {
        String fullName = profileBean.getPersonName().getFullName();
        String prefix = profileBean.getPersonName().getHonorific();
        // A null or empty honorific leaves the full name unchanged.
        if (AppCommonUtils.isNullOrEmpty(prefix)) {
            return fullName;
        } else {
            int prefixLength = prefix.length();
            return fullName.substring(prefixLength).trim();
        }
    }

    /**
     * Re-enables the account item and shows the name from the profile but the email from the
     * stored login user. A non-empty image URL is loaded by Picasso at 325 by 325 pixels with a
     * placeholder; otherwise the default icon is set.
     */
    private void showUserProfile(UserProfileViewModel profileBean) {
        editButton.setVisibility(View.VISIBLE);
        if (myAccountItemView != null) {
            myAccountItemView.setEnabled(true);
            myAccountItemView.setAlpha(1.0f);
        }
        nameText.setText(getUserName(profileBean));
        emailText.setText(SharedPreferenceForLogin.getCurrentUser(getActivity()).getEmailId());
        if (!CommonUtils.isNullOrEmpty(profileBean.getProfileImageUrl())) {
            try {
                Picasso.get().
                        load(profileBean.getProfileImageUrl()).
                        placeholder(R.drawable.img_account_user_profile_default).
                        resize(325, 325).
                        into(userPicImage);

            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        } else {
            userPicImage.setImageResource(R.drawable.ic_my_profile_icon);
        }
    }

    /**
     * The edit button stays invisible until showUserProfile runs. A cached profile with a person
     * name is shown at once; otherwise the presenter fetches it, and the menu listener receives
     * the cached value even when it is null.
     */
    private void loadUserProfile() {
        editButton.setVisibility(View.INVISIBLE);
        if (myAccountItemView != null) {
            myAccountItemView.setEnabled(false);
            myAccountItemView.setAlpha(0.5f);
        }
        UserProfileViewModel profile = SharedPreferenceUtils.getUserProfileViewModel(getActivity());
        userProfileListener.setUserProfile(profile);
        if(profile !=null && profile.getPersonName()!=null) {
            showUserProfile(profile);
        } else{
            profileManager.loadUserProfile("common/mcommonandroid/");

        }
    }




    /**
     * Selected means expanded: the title turns red, the icon is marked selected and the divider
     * below it is hidden; deselecting restores the subheader colour and the divider.
     */
    private void setMySettingsSelected(boolean selected){

        if(selected){
            ((TextView)getView().findViewById(R.id.txt_my_settings)).setTextColor(Color.RED);
            getView().findViewById(R.id.image_mysettings).setSelected(true);
            getView().findViewById(R.id.mysettings_divider).setVisibility(View.GONE);
            mySettingsSelected=true;

        }
        else{
            ((TextView)getView().findViewById(R.id.txt_my_settings)).setTextColor(getResources().getColor(R.color.home_subheader_color));
            getView().findViewById(R.id.image_mysettings).setSelected(false);
            getView().findViewById(R.id.mysettings_divider).setVisibility(View.VISIBLE);
            mySettingsSelected=false;
        }


    }

    /**
     * True for a guest: the profile menu is hidden and its title painted red; a signed-in user
     * gets the menu and the subheader colour.
     */
    private void setMyProfileHighlighted(boolean loggedOutState){
        if(loggedOutState){
            myProfileMenu.setVisibility(View.GONE);
            myProfileText.setTextColor(Color.RED);

        }else{
            myProfileMenu.setVisibility(View.VISIBLE);
            myProfileText.setTextColor(getResources().getColor(R.color.home_subheader_color));

        }


    }
    /**
     * Reuses the push dialog's button texts. Declining or cancelling sets voiceSearchEnablePending
     * before turning the switch back on, so the listener call that follows takes the enable branch
     * and stores true.
     */
    private void showDisableVoiceDialog(final SwitchCompat switchCompat) {
        String message = getResources().getString(R.string.disable_voice_search_message);
        String positiveButtonText = getResources().getString(R.string.disable_push_notifications_positive_button_text);
        String negativeButtonText = getResources().getString(R.string.disable_push_notifications_negative_button_text);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Disable voice search
                        SharedPreferenceUtils.storeVoiceSearchState(getActivity(), false);
                        // voiceSearchDisablePending makes the next toggle on enable without a
                        // dialog.
                        voiceSearchDisablePending = true;
                        voiceSearchEnablePending = false;
                        switchCompat.setChecked(false);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Keep voice search enabled
                        voiceSearchDisablePending = false;
                        voiceSearchEnablePending = true;
                        switchCompat.setChecked(true);
                        dialog.dismiss();
                    }
                }).show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                voiceSearchDisablePending = false;
                voiceSearchEnablePending = true;
                switchCompat.setChecked(true);
            }
        });
    }
    /**
     * Follows the same three branches as handlePushToggle, but only the stored voice search state
     * changes: there is no network call or analytics event.
     */
    private void handleVoiceToggle(final SwitchCompat switchCompat) {
        // If the switch is on, it is turned off and the listener call that setChecked triggers
        // does the rest in this branch.
        if (voiceSearchDisabled == true) {
            if (switchCompat.isChecked()) {
                switchCompat.setChecked(false);
                return;
            }
            // Cleared after one use, so later toggles go through the dialog rules.
            voiceSearchDisabled = false;
            switchCompat.setChecked(false);
            SharedPreferenceUtils.storeVoiceSearchState(getActivity(), false);
        } else if (voiceSearchDisablePending == false && voiceSearchEnablePending == false) {
            //Ask the user before disabling voice search
            showDisableVoiceDialog(switchCompat);
        } else {
            // Resetting both flags means the next toggle off asks for confirmation again.
            voiceSearchDisablePending = false;
            voiceSearchEnablePending = false;
            SharedPreferenceUtils.storeVoiceSearchState(getActivity(), true);
            switchCompat.setChecked(true);
        }
    }

    private void openWebView(String url) {
        // requireContext throws if the fragment is detached; every page opens with the same fixed
        // title.
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "Investor Relations");
        FragmentActivity activity = getActivity();
        activity.startActivity(intent);
    }

    private void clearUserInfo() {
        nameText.setText("");
        emailText.setText("");
    }

    /**
     * Checked once while binding, so a remote config change shows only after the views are bound
     * again.
     */
    private void updateSavedCardVisibility() {

        String isShowSavedCard = FirebaseRemoteConfigSingleton.getTag(SAVED_CARD_OPTION_KEY);

        if (isShowSavedCard.equalsIgnoreCase("0")) {
            savedCardsMenu.setVisibility(View.GONE);
        } else {
            savedCardsMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Interpolates ints from start to end over the animator's default duration of 300 ms.
     */
    private ValueAnimator createAnimator(int start, int end) {
        return ValueAnimator.ofInt(start, end);
    }

    /**
     * When the stored user id differs from the last one seen, both settings panels are collapsed
     * and deselected. The id "guest" selects the guest layout; any other id shows the profile
     * layout and calls refreshProfile.
     */
    private void updateLoginState() {
        if (userDetails != null && !userDetails.getUserId().equals(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId())) {
            notiVoiceContainer.setVisibility(View.GONE);
            mySettingsItemContainer.setVisibility(View.GONE);
            setMySettingsSelected(false);
        }
        userDetails = SharedPreferenceForLogin.getCurrentUser(getContext());
        if (userDetails.getUserId().equals("guest")) {
            profilePicLayout.setVisibility(View.GONE);
            guestLoginView.setVisibility(View.VISIBLE);
            benefitText.setVisibility(View.VISIBLE);
            loginAndRegisterButton.setVisibility(View.VISIBLE);
            profilePicParent.setVisibility(View.GONE);
            getView().findViewById(R.id.mysettings_divider).setVisibility(View.GONE);
            getView().findViewById(R.id.profileimagetick).setVisibility(View.GONE);



        } else {
            profilePicLayout.setVisibility(View.VISIBLE);
            guestLoginView.setVisibility(View.GONE);
            benefitText.setVisibility(View.GONE);
            loginAndRegisterButton.setVisibility(View.GONE);
            profilePicParent.setVisibility(View.VISIBLE);
            refreshProfile();
            // The divider stays hidden while a settings panel is expanded.
            if(!mySettingsSelected)
                getView().findViewById(R.id.mysettings_divider).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.profileimagetick).setVisibility(View.VISIBLE);
        }
        // Passes true only for the guest id, which hides the profile menu.
        setMyProfileHighlighted(userDetails.getUserId().equals("guest"));
    }



    /**
     * The container stays visible while the animator runs and is hidden and deselected only in
     * onAnimationEnd.
     */
    private void collapseView(  final View container) {

        ValueAnimator valueAnimator = createAnimator(container.getHeight(), 0);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                container.setVisibility(View.GONE);
                setMySettingsSelected(false);


            }
        });
        valueAnimator.start();


    }

    /**
     * Made visible before measuring, with unspecified specs in both directions to get the natural
     * height. The selected state is set at once, unlike collapse, which deselects when its
     * animation ends.
     */
    private void expandView(  final View container){



        container.setVisibility(View.VISIBLE);
        container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int resultHeight = container.getMeasuredHeight();
        ValueAnimator valueAnimator = createAnimator(0, resultHeight);
        valueAnimator.start();
        setMySettingsSelected(true);



    }

    private void onPushToggled( SwitchCompat switchCompat) {
        handlePushToggle(switchCompat);
    }

    private void onVoiceToggled( SwitchCompat switchCompat) {
        handleVoiceToggle(switchCompat);
    }

    /**
     * The current visibility decides the action, so repeated clicks alternate between collapse and
     * expand.
     */
    private void onMySettingsClicked(View container){
        if( container.getVisibility()==View.VISIBLE){
            collapseView(container);
        }else {
            expandView( container);
        }

    }

    /**
     * Guests get the guest login fragment; signed-in users get the container hidden and their
     * profile reloaded.
     */
    private void onAccountClicked() {
        if (SharedPreferenceForLogin.isCurrentUserGuest(getActivity())) {
            showAccountFragment();
        } else {
            hideAccountContainer();
        }
    }

    /**
     * One listener for several views, chosen by view id. Views with other ids do nothing.
     */
    private final class AccountClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.edit_right_button) {
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                // Passes whatever profile was last received, which is null until a response
                // arrives; the edit button stays invisible until a profile is shown.
                intent.putExtra("user_profile_key", userProfileViewModel);
                startActivity(intent);
            } else if (v.getId() == R.id.txt_my_settings) {
                // Re-reads the stored user so the right panel opens: guests expand the profile
                // copies of the switches, signed-in users the full settings list.
                userDetails = SharedPreferenceForLogin.getCurrentUser(getContext());
                if (userDetails.getUserId().equals("guest")) {
                    onMySettingsClicked(notiVoiceContainer);
                } else {
                    onMySettingsClicked(mySettingsItemContainer);
                }
            } else if (v.getId() == R.id.btn_login_and_register) {
                LoginUtility.sendLoginButtonClickedGAData(requireContext(), "com/zalritro/appcommons/fragments/MyAccountFragment", "HomeFragment", "Common", "Common");
                LoginNavigator.create("Home Page").startCheckBookingLogin(MyAccountFragment.this, LOGIN_REQUEST_CODE, false);
            } else if (v.getId() == R.id.iv_right_arrow) {
                // Each arrow scrolls the horizontal strip fully to one end and then shows only the
                // arrow that scrolls back.
                HorizontalScrollView loginSettings = getView().findViewById(R.id.hs_login_settings);
                loginSettings.fullScroll(View.FOCUS_RIGHT);
                rightArrowImage.findViewById(com.zalritro.login.R.id.iv_right_arrow).setVisibility(View.GONE);
                leftArrowImage.findViewById(com.zalritro.login.R.id.iv_left_arrow).setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.iv_left_arrow) {
                HorizontalScrollView loginSettings = getView().findViewById(R.id.hs_login_settings);
                loginSettings.fullScroll(View.FOCUS_LEFT);
                rightArrowImage.findViewById(com.zalritro.login.R.id.iv_right_arrow).setVisibility(View.VISIBLE);
                leftArrowImage.findViewById(com.zalritro.login.R.id.iv_left_arrow).setVisibility(View.GONE);
            } else if (v.getId() == R.id.txt_app_version) {
                if (settingsListener != null) {
                    settingsListener.startRequiredActivity(OPEN_IP_DIALOG_KEY);
                }
            }
        }
    }

    /**
     * Every event carries the same fixed product, activity and method names, the "App Menu" label,
     * the caller's category and action, and the device id; no param4 is set.
     */
    private void trackMenuClick(String gaCategory,String gaAction) {
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "Common");
        analyticsParams.put("activity_name", "HomeActivity");
        analyticsParams.put("method_name", "app_menu_click");
        analyticsParams.put("param1", "App Menu");
        analyticsParams.put("param2", gaCategory);
        analyticsParams.put("param3", gaAction);
        analyticsParams.put("param5", CommonUtils.getDeviceId(getActivity()));
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    /**
     * Copies the ISD code, mobile number and first and last names into the stored current user and
     * saves it again; fields not named here keep their stored values.
     */
    private void saveUserDetails(UserProfileViewModel userDetails) {

        UserDetails userDetailsLocal = SharedPreferenceForLogin.getCurrentUser(getActivity());
        userDetailsLocal.setIsdCode(userDetails.getMobileIsdCode());
        userDetailsLocal.setMobileNo(userDetails.getMobileNumber());
        userDetailsLocal.setFirstName(userDetails.getPersonName().getFirstName());
        userDetailsLocal.setLastName(userDetails.getPersonName().getLastName());
        SharedPreferenceForLogin.storeCurrentUser(userDetailsLocal, getActivity());
    }
}
