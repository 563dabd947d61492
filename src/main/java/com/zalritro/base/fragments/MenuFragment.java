/*
 * Drives the app's side menu screen. It inflates the menu layout, hides rows whose remote config
 * tag is not "1", shows the app version, and sends row taps to other screens while logging each
 * tap to two analytics channels. Two switches, for push notifications and voice search, keep their
 * state in shared preferences and ask for confirmation before turning off. Pairs of pending flags
 * make sure that setChecked calls made by the code itself, which re-enter the switch listeners,
 * take the right branch. The fragment registers on EventBus when attached and unregisters on
 * detach, and it reacts to login and logout events. Its service callbacks store login details
 * returned under one request code and then fetch GST details under another.
 */
package com.zalritro.base.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.activity.ShowECashActivity;
import com.zalritro.appcommons.activity.WebCheckInActivity;
import com.zalritro.appcommons.asynctasks.PushNotificationsUnregisterTask;
import com.zalritro.appcommons.fragments.BaseFragment;
import com.zalritro.appcommons.interfaces.PushNotificationsCallbackListener;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.PushNotificationsRegisterUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.AboutUsActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.dialogs.RateAppDialog;
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity;
import com.zalritro.base.utils.UtilsYatraBase;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.login.domains.GSTDetailResponseContainer;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.LoginResponseWithAuthContainer;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.pnr.ui.activity.CheckPNRActivity;
import com.zalritro.train.runningstatus.ui.activity.TrainSearchActivity;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.voucher.ecash.utils.VoucherSharedPrefs;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import appconfig.ClientInfo;
import app.activity.result.ActivityResult2;
import app.activity.result.LogoutEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.logging.DebugLog;

/**
 * The host activity must implement PushNotificationsCallbackListener. The version-text tap and the
 * login success path also cast the host to HomeActivity.
 */
public class MenuFragment extends BaseFragment implements android.view.View.OnClickListener {
    /**
     * Host context saved in onAttach(Context). The invite row uses it for its connectivity check
     * and its error message.
     */
    private Context context;
    /**
     * Shared map reused by every analytics dispatch in this class. Each dispatch clears it first,
     * so keys from an earlier event, such as param4 from signup, don't carry into a later menu or
     * logout event.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();
    private TextView versionText;
    private SwitchCompat notificationsSwitch, voiceSearchSwitch;
    private View rootView;
    /**
     * The host activity, cast in onAttach. It is passed to the register and unregister helpers as
     * their result callback.
     */
    private PushNotificationsCallbackListener pushListener;
    /**
     * The latest unregister task started from the push switch, kept so cancelTask can stop it.
     * Each new unregister replaces it.
     */
    private PushNotificationsUnregisterTask currentTask;
    /**
     * Push choice read in onCreateView before the switch is wired. onDetach compares it with the
     * stored choice to decide the persisted disabled flag.
     */
    private boolean initialPushChoice = true;
    /**
     * Voice-search counterpart of notificationsOffPending. It is true while the switch sits off,
     * so the next checked change turns voice search on instead of showing the dialog.
     */
    private boolean voiceSearchDeclined = false;
    /**
     * Loaded from preferences in setupVoiceSearchToggle. While it is true, the listener keeps the
     * switch off.
     */
    private boolean voiceSearchDisabledFlag = false;
    /**
     * Set when the voice disable dialog is refused or cancelled, so the setChecked(true) that
     * follows counts as an enable rather than a new disable request.
     */
    private boolean voiceSearchAccepted = false;
    /**
     * Persisted by onDetach when push was turned off during the previous visit. While it is true,
     * the switch listener forces the switch off.
     */
    private boolean notificationDisabledFlag = false;
    /**
     * True while push is off, whether from stored preferences or after the disable dialog was
     * confirmed. The next checked change then enables push directly.
     */
    private boolean notificationsOffPending = false;
    /**
     * True after the disable dialog is refused or cancelled. The listener call caused by
     * setChecked(true) then re-registers instead of reopening the dialog.
     */
    private boolean notificationsEnabledPending = false;

    /**
     * Creates the fragment with no arguments. All state comes from preferences when the view is
     * created.
     */
    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    /**
     * Looks up every menu row, wires taps to onClick, applies remote config visibility, sets up
     * both switches and fills in the version text. rootView must already be inflated.
     */
    private void bindViews() {
        notificationsSwitch = rootView.findViewById(R.id.sw_notifications);
        voiceSearchSwitch = rootView.findViewById(R.id.toggle_voice_search);
        RelativeLayout checkInSwitch = rootView.findViewById(R.id.menu_web_check_in_layout);
        RelativeLayout menu_invite_and_earn_layout = rootView.findViewById(R.id.menu_invite_and_earn_layout);
        RelativeLayout menu_last_minutes_deals_layout = rootView.findViewById(R.id.menu_last_minutes_deals_layout);
        RelativeLayout menu_train_running_status_layout = rootView.findViewById(R.id.menu_train_running_status_layout);
        RelativeLayout menu_check_pnr_status_layout = rootView.findViewById(R.id.menu_check_pnr_status_layout);
        versionText = rootView.findViewById(R.id.tv_info_app_version);
        View notifications = rootView.findViewById(R.id.menu_notifications_layout);
        View voiceSearch = rootView.findViewById(R.id.menu_voice_search_layout);
        View rateUs = rootView.findViewById(R.id.menu_rate_app_layout);
        View share = rootView.findViewById(R.id.menu_share_app_layout);
        View help = rootView.findViewById(R.id.menu_help_app_layout);
        View aboutUsText = rootView.findViewById(R.id.tv_about_us);
        notifications.setOnClickListener(this);
        voiceSearch.setOnClickListener(this);
        rateUs.setOnClickListener(this);
        share.setOnClickListener(this);
        help.setOnClickListener(this);
        aboutUsText.setOnClickListener(this);
        menu_last_minutes_deals_layout.setOnClickListener(this);
        menu_invite_and_earn_layout.setOnClickListener(this);
        menu_train_running_status_layout.setOnClickListener(this);
        menu_check_pnr_status_layout.setOnClickListener(this);
        checkInSwitch.setOnClickListener(this);

        // A row stays visible only when its tag equals "1", ignoring case. Any other value, such
        // as "0", hides the row with GONE, so it takes no space in the layout.
        if (!(FirebaseRemoteConfigSingleton.getTag("menu_invite_and_earn_enabled").equalsIgnoreCase("1")))
            menu_invite_and_earn_layout.setVisibility(View.GONE);
        if (!(FirebaseRemoteConfigSingleton.getTag("menu_last_minute_deal_enabled").equalsIgnoreCase("1")))
            menu_last_minutes_deals_layout.setVisibility(View.GONE);
        if (!(FirebaseRemoteConfigSingleton.getTag("menu_train_running_status_enabled").equalsIgnoreCase("1")))
            menu_train_running_status_layout.setVisibility(View.GONE);
        if (!(FirebaseRemoteConfigSingleton.getTag("menu_check_pnr_status_enabled").equalsIgnoreCase("1")))
            menu_check_pnr_status_layout.setVisibility(View.GONE);
        if (!(FirebaseRemoteConfigSingleton.getTag("menu_web_check_in_enabled").equalsIgnoreCase("1")))
            checkInSwitch.setVisibility(View.GONE);

        // Voice search is set up before push. Each setup sets the initial checked state before
        // attaching its listener, so the initial state never reaches the listener.
        setupVoiceSearchToggle();
        setupPushToggle();

        // Reads versionName for this package and shows it after a fixed label prefix; for example,
        // versionName 5.2 gives the prefix followed by 5.2. If the package lookup throws
        // NameNotFoundException, the version text is hidden instead.
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = info.versionName;

            versionText.setText("Voyago version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            versionText.setVisibility(View.GONE);
        }

        // Tapping the version text asks the host, cast to HomeActivity, to show its IP setting
        // popup. Nothing happens when getActivity returns null.
        versionText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                HomeActivity drawerActivity = (HomeActivity) getActivity();
                if (drawerActivity != null)
                    drawerActivity.showIPSettingPopUp(getActivity());
            }
        });
    }

    /**
     * Sends an Omniture custom-link action with the menu page context. The name gets a prefix, so
     * "Share" becomes "hamburger:Share", and that value is used as both the link name and the
     * action name.
     */
    private void trackMenuClick(String menuName) {

        menuName = "hamburger:" + menuName;
        OmniturePOJO omniturePOJO = createOmniturePojo();

        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.customlink", "1");
        map.put("adobe.link.clinkname", menuName);

        omniturePOJO.setMap(map);
        omniturePOJO.setActionName(menuName);
        CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
    }

    /**
     * Dispatches a user-properties event for a menu tap. param2 and param3 carry the caller's
     * labels and param5 the device id; the map is cleared first because other events share it.
     */
    private void trackAppMenuClick(String param, String paramName) {
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "Common");
        analyticsParams.put("activity_name", "HomeActivity");
        analyticsParams.put("method_name", "app_menu_click");
        analyticsParams.put("param1", "App Menu");
        analyticsParams.put("param2", param);
        analyticsParams.put("param3", paramName);
        analyticsParams.put("param5", com.zalritro.appcommons.utils.CommonUtils.getDeviceId(getActivity()));

        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    /**
     * POSTs the device id and the given email to the primary-email endpoint under
     * REQUEST_CODES_TEN, with this fragment as the response callback. An empty email is sent as
     * is.
     */
    private void updatePrimaryEmailId(String emailId) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("deviceId", com.zalritro.appcommons.utils.CommonUtils.getDeviceId(getActivity()));
        requestParams.put("device_mail_id", emailId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        YatraService.updatePrimaryEmailID(request, RequestCodes.REQUEST_CODES_TEN, getActivity(),
                this, ClientInfo.getClientInfo());
    }

    /**
     * Asks the user to confirm turning push off. It is called from the switch listener after the
     * switch has already moved to off.
     */
    private void showDisablePushDialog() {
        String message = getResources().getString(R.string.disable_push_notifications_message);
        String positiveButtonText = getResources().getString(R.string.disable_push_notifications_positive_button_text);
        String negativeButtonText = getResources().getString(R.string.disable_push_notifications_negative_button_text);


        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveButtonText, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog, int whichButton) {

                        // The off choice is stored even without a connection; in that case no
                        // unregister task runs.
                        SharedPreferenceUtils.storeUserChoiceForPushNotifications(getActivity(), false);

                        // Marking off as pending makes the next checked change an enable. The
                        // setChecked(false) below usually fires no listener, because the switch is
                        // already off.
                        notificationsOffPending = true;
                        notificationsEnabledPending = false;

                        notificationsSwitch.setChecked(false);

                        // Unregistering is skipped when offline. The task reports back through
                        // pushListener with TASKCODE_TWO.
                        if (com.zalritro.appcommons.utils.CommonUtils.hasInternetConnection(getActivity())) {
                            currentTask = new PushNotificationsUnregisterTask(pushListener, AsyncTaskCodes.TASKCODE_TWO.ordinal(), getActivity());
                            currentTask.execute();
                        }
                        dialog.dismiss();

                        trackAppMenuClick("Notifications", "Notification Disabled ");
                    }
                })
                .setNegativeButton(negativeButtonText, new android.content.DialogInterface.OnClickListener() {
                    // Refusing restores the switch. enabledPending makes the resulting listener
                    // call take the enable path, which re-registers and logs an enabled event.
                    public void onClick(android.content.DialogInterface dialog, int whichButton) {
                        notificationsOffPending = false;
                        notificationsEnabledPending = true;
                        notificationsSwitch.setChecked(true);
                        dialog.dismiss();
                    }
                })
                .show();

        // Outside taps can't dismiss the dialog, but the back key still cancels it. The cancel
        // listener restores the switch just as the negative button does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notificationsOffPending = false;
                notificationsEnabledPending = true;
                notificationsSwitch.setChecked(true);
            }
        });
    }

    /**
     * Voice-search counterpart of showDisablePushDialog, reusing the push button labels. Only
     * preferences change; there is no server call.
     */
    private void showDisableVoiceSearchDialog() {
        String message = getResources().getString(R.string.disable_voice_search_message);
        String positiveButtonText = getResources().getString(R.string.disable_push_notifications_positive_button_text);
        String negativeButtonText = getResources().getString(R.string.disable_push_notifications_negative_button_text);


        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveButtonText, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog, int whichButton) {

                        // Off is stored before the switch is updated. Setting declined makes the
                        // next checked change re-enable voice search.
                        SharedPreferenceUtils.storeVoiceSearchState(getActivity(), false);

                        voiceSearchDeclined = true;
                        voiceSearchAccepted = false;

                        voiceSearchSwitch.setChecked(false);


                        dialog.dismiss();
                    }
                })
                .setNegativeButton(negativeButtonText, new android.content.DialogInterface.OnClickListener() {
                    // Refusing keeps voice search on. accepted sends the listener call from
                    // setChecked(true) to the enable branch, which stores true again.
                    public void onClick(android.content.DialogInterface dialog, int whichButton) {
                        voiceSearchDeclined = false;
                        voiceSearchAccepted = true;
                        voiceSearchSwitch.setChecked(true);
                        dialog.dismiss();
                    }
                })
                .show();

        // Cancelling with the back key behaves like refusing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                voiceSearchDeclined = false;
                voiceSearchAccepted = true;
                voiceSearchSwitch.setChecked(true);
            }
        });
    }

    /**
     * Loads the stored push choice and the disabled flag, then sets the switch before any listener
     * exists. It then attaches the listener that chooses between forcing the switch off, enabling
     * push, and asking for confirmation.
     */
    private void setupPushToggle() {
        boolean pushNotifications = SharedPreferenceUtils.checkUserChoiceForPushNotifications(getActivity());
        notificationDisabledFlag = SharedPreferenceUtils.getNotificationDisabledFlag(getActivity());

        if (pushNotifications) {
            notificationsSwitch.setChecked(true);
        } else {
            // When the stored choice is off, the user's first turn-on enables push directly, with
            // no dialog.
            notificationsOffPending = true;
            notificationsSwitch.setChecked(false);
        }

        notificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // While the disabled flag is set, turning the switch on is undone. The undoing
                // setChecked(false) re-enters this listener with the switch off, which clears the
                // flag, stores off and starts another unregister. So the first tap leaves the
                // switch off, and a later tap goes to the else branch.
                if (notificationDisabledFlag) {
                    if (notificationsSwitch.isChecked()) {
                        notificationsSwitch.setChecked(false);
                        return;
                    }
                    // The switch is off while the flag is set: clear the flag, store off and
                    // unregister when online.
                    notificationDisabledFlag = false;
                    notificationsSwitch.setChecked(false);
                    SharedPreferenceUtils.storeUserChoiceForPushNotifications(getActivity(), false);
                    if (com.zalritro.appcommons.utils.CommonUtils.hasInternetConnection(getActivity())) {
                        currentTask = new PushNotificationsUnregisterTask(pushListener, AsyncTaskCodes.TASKCODE_TWO.ordinal(), getActivity());
                        currentTask.execute();
                    }
                    trackAppMenuClick("Notifications", "Notification Disabled ");
                } else {
                    // Turning on (or re-enabling after the dialog) registers again; otherwise ask before disabling
                    if (notificationsOffPending || notificationsEnabledPending) {

                        // Both flags are cleared and the choice stored as on. setChecked(true)
                        // normally changes nothing here, since the switch is already on when this
                        // branch runs.
                        notificationsOffPending = false;
                        notificationsEnabledPending = false;
                        SharedPreferenceUtils.storeUserChoiceForPushNotifications(getActivity(), true);
                        notificationsSwitch.setChecked(true);

                        // Registration needs the current FCM token, which is fetched
                        // asynchronously. On failure the exception text is logged and nothing is
                        // registered; otherwise the helper is built with TASKCODE_ONE and reports
                        // through pushListener.
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                                new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(@NonNull Task<String> task) {
                                        if (!task.isSuccessful()) {
                                            DebugLog.debugTagged("Fetching FCM registration token failed", task.getException().toString());
                                            return;
                                        }

                                        String token = task.getResult();
                                        DebugLog.debug("fcm current token generated");
                                        new PushNotificationsRegisterUtils(token, pushListener, AsyncTaskCodes.TASKCODE_ONE.ordinal(), "YOUR_FCM_SENDER_ID", getActivity());
                                    }
                                }
                        );
                        // The enabled event is logged right away, before the token fetch
                        // completes.
                        trackAppMenuClick("Notifications", "Notification Enabled ");
                    } else {
                        // Reached when the switch was on and no flag was pending, which means the
                        // user turned it off.
                        showDisablePushDialog();
                    }
                }
            }
        });
    }

    /**
     * Same structure as setupPushToggle, for voice search. Enabling and disabling here only write
     * preferences.
     */
    private void setupVoiceSearchToggle() {
        boolean voiceSearchFlag = SharedPreferenceUtils.getVoiceSearchState(getActivity());
        voiceSearchDisabledFlag = SharedPreferenceUtils.getVoiceSearchDisabledFlag(getActivity());

        if (voiceSearchFlag) {
            voiceSearchSwitch.setChecked(true);
        } else {
            voiceSearchDeclined = true;
            voiceSearchSwitch.setChecked(false);
        }

        voiceSearchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // As with push, undoing a turn-on re-enters the listener with the switch off,
                // which clears the flag and stores off.
                if (voiceSearchDisabledFlag) {
                    if (voiceSearchSwitch.isChecked()) {
                        voiceSearchSwitch.setChecked(false);
                        return;
                    }
                    voiceSearchDisabledFlag = false;
                    voiceSearchSwitch.setChecked(false);
                    SharedPreferenceUtils.storeVoiceSearchState(getActivity(), false);
                } else {
                    if (voiceSearchDeclined || voiceSearchAccepted) {

                        voiceSearchDeclined = false;
                        voiceSearchAccepted = false;
                        SharedPreferenceUtils.storeVoiceSearchState(getActivity(), true);
                        voiceSearchSwitch.setChecked(true);
                    } else {
                        showDisableVoiceSearchDialog();
                    }
                }
            }
        });
    }

    /**
     * Builds the common page context for menu analytics. Login status is "guest" when the stored
     * user id equals "guest" ignoring case, and "logged-in" otherwise; the user id field is empty
     * for guests. The current user is read from preferences at each of its three uses.
     */
    public OmniturePOJO createOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setPageName("yt:home:menu");
        omniturePOJO.setLob("home");
        omniturePOJO.setSiteSection("homestay checkout");
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest")
                ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? ""
                : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSubsectionLevel1("home");
        omniturePOJO.setSiteSubsectionLevel2("menu");
        omniturePOJO.setSiteSubsectionLevel3("");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Dispatches taps by view id. Most rows open a screen and then log to both analytics channels.
     * The PNR and train rows check connectivity first and show a no-network error instead, but
     * they log the tap either way.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_web_check_in_layout:
                startActivity(new Intent(getActivity(), WebCheckInActivity.class));
                trackMenuClick("Web Check In");
                trackAppMenuClick("Web Check In", "Web Check In");
                break;
            case R.id.menu_last_minutes_deals_layout:
                startActivity(new Intent(getActivity(), HotelBookingActivity.class).putExtra("isCameFromHotelToNight", true));
                trackMenuClick("Last Minute Deals");
                trackAppMenuClick("Last Minute Deals", "Last Minute Deals");
                break;
            case R.id.menu_check_pnr_status_layout:
                if (com.zalritro.appcommons.utils.CommonUtils.hasInternetConnection(getActivity())) {
                    startActivity(new Intent(getContext(), CheckPNRActivity.class));
                    TransitionUtils.resetTransition(getContext());
                } else {
                    AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getContext(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                }
                trackMenuClick("Check PNR Status");
                trackAppMenuClick("Check PNR Status", "Check PNR Status");
                break;
            case R.id.menu_train_running_status_layout:
                if (com.zalritro.appcommons.utils.CommonUtils.hasInternetConnection(getActivity())) {
                    startActivity(new Intent(getContext(), TrainSearchActivity.class));
                    TransitionUtils.resetTransition(getContext());

                } else {
                    AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getContext(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                }
                trackMenuClick("Train Running Status");
                trackAppMenuClick("Train Running Status", "Train Running Status");
                break;

            case R.id.tv_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                trackMenuClick("About us");
                trackAppMenuClick("About us", "About us");
                break;
            case R.id.menu_rate_app_layout:
                // The rating dialog is shown through the child fragment manager with an empty tag.
                RateAppDialog.newInstance().show(getChildFragmentManager(), "");
                trackMenuClick("Rate Us Clicked");
                trackAppMenuClick("Rate Us Clicked", "Rate Us Clicked");
                break;

            case R.id.menu_share_app_layout:
                UtilsYatraBase.shareYatraApp(getActivity());
                trackMenuClick("Share");
                trackAppMenuClick("Share", "Share");
                break;

            // Help only logs the tap; it opens nothing.
            case R.id.menu_help_app_layout:
                trackMenuClick("Help & Support New");
                trackAppMenuClick("Help & Support New", "Help & Support New");
                break;
            // The invite row uses the context saved in onAttach for its check and its error. It
            // logs only when the screen opens, and its two log labels differ from each other.
            case R.id.menu_invite_and_earn_layout:
                if (LoginUtility.hasInternetConnection(context)) {
                    startActivity(new Intent(getActivity(), ReferAndEarnLandingActivity.class));
                    trackAppMenuClick("Refer & Earn", "Refer & Earn");
                    trackMenuClick("Invite & Earn");
                } else {
                    com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(context, context.getString(R.string.error_message_in_no_internet_connection), false);
                }
                break;
            default:
                break;
        }
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it to the container. The stored push choice is
        // captured before the switches are wired, as the baseline that onDetach compares against.
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);

        initialPushChoice = SharedPreferenceUtils.checkUserChoiceForPushNotifications(getActivity());
        setupViews();
        return rootView;
    }



    public void refreshMenu() {

    }

    /**
     * Unregisters from EventBus, then sets the persisted disabled flag. The flag is true only if
     * push was on when the view was created and is off now. For example, initial true and current
     * false sets it, while initial false and current false clears it.
     */
    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);

        String intialChoice = String.valueOf(initialPushChoice);
        String currentChoice = String.valueOf(SharedPreferenceUtils.checkUserChoiceForPushNotifications(getActivity()));

        if (!currentChoice.equalsIgnoreCase(intialChoice) && !SharedPreferenceUtils.checkUserChoiceForPushNotifications(getActivity())) {

            SharedPreferenceUtils.storeNotificationDisabledFlag(getActivity(), true);
        } else {
            SharedPreferenceUtils.storeNotificationDisabledFlag(getActivity(), false);
        }
        super.onDetach();
    }

    /**
     * super.onAttach(context) calls onAttach(Activity) when the host is an activity, which
     * registers this fragment on EventBus. If the host can't be cast to the push listener, a new
     * ClassCastException naming the host is thrown.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            pushListener = (PushNotificationsCallbackListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement PushNotificationsCallbackListener & AlertDialogDismissListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupViews() {
        bindViews();
    }

    /**
     * Cancels the tracked unregister task without interrupting it if it is running. It then drops
     * the reference, so repeated calls do nothing.
     */
    public void cancelTask() {
        if (currentTask != null) {
            currentTask.cancel(false);
            currentTask = null;
        }
    }

    /**
     * Reached through super.onAttach(Context). onDetach holds the matching unregister.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs for each posted ActivityResult2. It opens the e-cash screen when the result intent's
     * ACTION extra equals "ecash". It then sets the voucher API-call-required flag and sends the
     * device's email to the server.
     */
    @Subscribe
    public void onLoginEvent(ActivityResult2 startActivity) {

        if (startActivity.getIntent() != null) {
            String fromAction = startActivity.getIntent().getStringExtra("ACTION");
            if (fromAction != null && fromAction.equals("ecash")) {
                startActivity(new Intent(getContext(), ShowECashActivity.class));
            }
        }
        VoucherSharedPrefs.setVoucherAPICallRequiredFlag(getActivity(), true);
        updateEmailFromAccount();
    }

    /**
     * Logs the user out through the shared database helper and clears a stored flag, the SSO token
     * and the profile data from preferences. It then dispatches a logout analytics event.
     */
    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        UtilsYatraBase.logoutUser(getActivity(), BaseDrawerActivity.databaseHelper);
        AppCommonsSharedPreference.storeYatraPrimeFlag(getActivity(), false);
        SharedPreferenceForLogin.clearSSOToken(getActivity());
        SharedPreferenceUtils.clearUserProfileData(getActivity());
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "Common");
        analyticsParams.put("activity_name", "HomeActivity");
        analyticsParams.put("method_name", "logout_click");
        analyticsParams.put("param1", "App Menu");
        analyticsParams.put("param2", "logout");
        analyticsParams.put("param3", "logout");
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    /**
     * Takes the first account of type com.google, or an empty string when there is none, and posts
     * it as the primary email.
     */
    private void updateEmailFromAccount() {

        Account account = null;
        AccountManager am = AccountManager.get(getActivity());
        Account[] myAccounts = am.getAccountsByType("com.google");
        if (myAccounts.length > 0) {
            account = myAccounts[0];
        }
        String email = account != null ? account.name : "";
        updatePrimaryEmailId(email);
    }

    /**
     * Handles two request codes. For REQUEST_CODES_NINE with an OK code, the login response is
     * stored as the current user and credentials, and GST details are then requested under
     * REQUEST_CODES_SIXTEEN. The GST response is stored when it reports 200 and carries details.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseObject, RequestCodes requestCode) {

        if (responseObject.getRequestCode().equals(RequestCodes.REQUEST_CODES_NINE)) {
            if (responseObject.getResCode() == ResponseCodes.OK.getResponseValue()) {
                LoginResponseWithAuthContainer authContainer = (LoginResponseWithAuthContainer) responseObject;
                SharedPreferenceForLogin.storeMemberEmailIds(getActivity(), authContainer.getLoginDetails().getEmailId());
                SharedPreferenceForLogin.storeCurrentUser(authContainer.getLoginDetails(), getActivity());
                // The register-webview SSO token is read here and cleared a few lines below, so
                // this order matters. The account type label depends on isSmeUser.
                SharedPreferenceForLogin.storeAuthCredentials(SharedPreferenceForLogin.isSmeUser(getContext()) ? "SME" : "YATRA", SharedPreferenceForLogin.getSSOTokenOfRegisterWebview(getActivity()), authContainer.getLoginDetails().getUserId(), false, getActivity());
                ((HomeActivity) getActivity()).getCompleteName(authContainer.getLoginDetails());
                authContainer.getLoginDetails().getEmailId();
                SharedPreferenceForLogin.storeSSOTokenOfRegisterWebview("", getActivity());
                // The GST request uses the general SSO token and reports back to this method under
                // REQUEST_CODES_SIXTEEN.
                LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(getActivity(), SharedPreferenceForLogin.getSSOToken(getActivity())), RequestCodes.REQUEST_CODES_SIXTEEN, getActivity(), this, false);

                // Any exception while building or sending the signup event is only logged. The
                // stored login is kept.
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Common");
                    analyticsParams.put("activity_name", "HomeActivity");
                    analyticsParams.put("method_name", "signup");
                    analyticsParams.put("param1", authContainer.getLoginDetails().getFirstName());
                    analyticsParams.put("param2", authContainer.getLoginDetails().getLastName());
                    analyticsParams.put("param3", authContainer.getLoginDetails().getMobileNo());
                    analyticsParams.put("param4", authContainer.getLoginDetails().getEmailId());
                    analyticsParams.put("param5", com.zalritro.appcommons.utils.CommonUtils.getDeviceId(getActivity()));
                    analyticsParams.put("param6", authContainer.getLoginDetails().getIsdCode());
                    analyticsParams.put("param7", authContainer.getLoginDetails().getUserId());
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());

                }
            }
        } else if (RequestCodes.REQUEST_CODES_SIXTEEN.equals(responseObject.getRequestCode())) {
            // The cast happens before the status check. Only a 200 response with non-null details
            // is stored.
            GSTDetailResponseContainer container = (GSTDetailResponseContainer) responseObject;
            if (responseObject.getResCode() == 200) {
                GSTDetails gstDetails = container.getGstDetailResponse().getGstDetailsDTO();
                if (gstDetails != null) {
                    GSTLoginPrefs.storeGSTDetailsFromServer(getActivity(), gstDetails);
                }
            }
        }
    }

    @Override
    public void onServiceError(ResponseContainer responseObject, RequestCodes requestCode) {

    }
}
