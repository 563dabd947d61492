/*
 * Hosts the login screens as fragments inside one content frame and acts as their callback target.
 * The launch mode in the starting intent decides which fragment appears first. Fragments call back
 * into this activity to push, replace or swap fragments, to forward results, and to pass on
 * Facebook linking data, which becomes the argument bundle of the next fragment. Results from
 * child activities go either to the guest login fragment or straight to the caller through
 * setResult and finish. When the intent asks for a timer, a broadcast receiver active between
 * onStart and onStop updates a countdown banner and, once the session stops while the screen is
 * visible, shows a timeout dialog whose buttons reopen flight screens by class name.
 */
package com.zalritro.login.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.login.LoginEntryCode;
import app.login.LoginEntryPoint;
import app.logging.DebugLog;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.fingerprintlogin.FingerprintKeyHelper;
import com.zalritro.login.fragments.BaseLoginFragment;
import com.zalritro.login.fragments.FacebookDetailsFragment;
import com.zalritro.login.fragments.FacebookOtpFragment;
import com.zalritro.login.fragments.GuestLoginFragment;
import com.zalritro.login.fragments.MemberLoginFragment;
import com.zalritro.login.fragments.MyBookingsLoginFragment;
import com.zalritro.login.fragments.RegisterFragment;
import com.zalritro.login.fragments.SessionExpiredFacebookFragment;
import com.zalritro.login.fragments.SessionExpiredMemberFragment;
import com.zalritro.login.fragments.SettingsLoginFragment;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.activity.YatraBaseActivity;
import com.zalritro.utilities.interfaces.onBackPressedListener;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.utilities.utils.UtilitySharedPreference;
import com.zalritro.utilities.utils.ValidationUtils;

/**
 * Base activity of the login flow. It hosts the login fragments in the content frame and
 * implements the {@link LoginCallbacks} interface, through which the fragments talk to this
 * activity. This flow can be started from any launch point inside the app
 *
 */
public class BaseLoginActivity extends YatraBaseActivity implements LoginCallbacks, LoginFragmentHost, SessionTimerDialog.OnSessionTimerListener {
    //---------------------------------------------------------------------------------
    // constants
    //---------------------------------------------------------------------------------

    private static final String SESSION_TIMER_ACTION = "com.zalritro.SessionTimer.TIMER";


    //----------------------------------------------------------------------------------
    // instance fields
    //----------------------------------------------------------------------------------
    protected static LoginEntryPoint launchMode;
    /**
     * Static like launchMode, so the value last read in onCreate is shared by every instance;
     * getLoginCategory and the analytics branch at the end of onCreate read it.
     */
    public static String loginCategory;
    /**
     * Parcelable "target" extra from the launch intent, handed to fragments through
     * getTargetIntent.
     */
    public Intent targetIntent;
    Button actionButton;
    /**
     * Boxed flag from the "national_number_only" extra (default false), passed only to
     * GuestLoginFragment.
     */
    Boolean nationalNumberOnly;
    /**
     * Created in onCreate; it is registered in onStart and unregistered in onStop only when
     * showTimer is true.
     */
    BroadcastReceiver timerReceiver;
    FrameLayout contentFrame;
    /**
     * First fragment chosen by initFragment; later fragments pushed into the content frame do not
     * update it.
     */
    private BaseLoginFragment currentFragment;
    private DrawerLayout drawerLayout;
    /**
     * Finishes the activity outright and reports the back press as handled, unlike onBackPressed,
     * which pops the fragment back stack first.
     */
    onBackPressedListener backPressedListener = new onBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            BaseLoginActivity.this.finish();
            return true;
        }
    };
    /**
     * Routes clicks through onBackPressed so that a pushed fragment is popped before the activity
     * finishes.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseLoginActivity.this.onBackPressed();
        }

    };

    //Timer Dialog
    boolean showTimer = false;
    /**
     * A single dialog instance reused for every timeout; its button arguments are set once in
     * onCreate.
     */
    SessionTimerDialog sessionTimerDialog = new SessionTimerDialog();
    /**
     * True from onPause or onStop until the next onResume. While true, the receiver does not show
     * the timeout dialog, and onResume rechecks the stored timer state instead.
     */
    private boolean paused = false;
    /**
     * Caps the user's font scale: any scale above 1 becomes 1.11 and anything else becomes 1, so
     * 1.3 yields 1.11 and 0.85 yields 1. attachBaseContext installs the resulting context, so
     * every resource lookup in this activity uses the capped scale.
     */
    private Context applyCustomFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = (float) (configuration.fontScale > 1 ? 1.11 : 1);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Builds the analytics payload and sends it, logging and swallowing any exception so that a
     * tracking failure does not interrupt login.
     */
    private void trackOmniture(String lob, String pageName, String siteSection, String siteSubSection) {
        try {
            OmniturePOJO omniturePOJO = buildOmniturePojo(lob, pageName, siteSection, siteSubSection);
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Hides the countdown banner and shows the timeout dialog. The isAdded check keeps the dialog
     * from being shown twice when both the receiver and onResume see a stopped timer.
     */
    private void showSessionTimeoutDialog() {
        findViewById(R.id.ll_session_timer).setVisibility(View.GONE);
        if (sessionTimerDialog.isAdded()){
            return;
        }
        sessionTimerDialog.show(getFragmentManager(),null);
    }

    @Override
    public void forwardActivityResult(int requestCode, int resultCode, Intent outputData) {
        // Marks the login as coming from a transaction flow, then passes the child's result
        // unchanged to this activity's caller and closes the login flow.
        SMEController.getInstance().setLoginFromTransactionFlow(true);
        setResult(resultCode, outputData);
        finish();
    }

    /**
     * Replaces whatever is in the content frame without a back stack entry, so back does not
     * return to the previous fragment. The enter animation slides in from the bottom and the
     * pop-exit animation slides out to the bottom. Commit errors are only logged.
     */
    @Override
    public void onAddFragment(Fragment fragment) {
        if (fragment != null) {
            try {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.in_from_bottom, 0, 0, R.anim.out_to_bottom);
                fragmentTransaction.replace(getContentFrame().getId(), fragment);
                fragmentTransaction.commit();
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        }
    }

    /**
     * Replaces the fragment in the given container and records the change on an unnamed back stack
     * entry, so back restores the previous fragment; only an exit animation is set.
     */
    @Override
    public void onReplaceFragment(int container, Fragment fragment) {
        if (fragment != null) {
            try {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(0, R.anim.out_to_bottom);
                fragmentTransaction.replace(container, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        }
    }

    @Override
    public void onSubmitDetails(String email, String title, String firstName, String lastName, String gender, String mobileNumber, String isdCode, String socialLoginToken) {
        // Packs the Facebook profile fields, including title, and the social token into arguments
        // for FacebookOtpFragment. It then pushes that fragment through onRemoveFragment, which
        // puts it on the back stack.
        FacebookOtpFragment facebookOtpFragment = new FacebookOtpFragment();
        facebookOtpFragment.setHostActivity(this);

        Bundle data = new Bundle();
        data.putString("email", email);
        data.putString("firstName", firstName);
        data.putString("lastName", lastName);
        data.putString("gender", gender);
        data.putString("title", title);
        data.putString("mobileNumber", mobileNumber);
        data.putString("isdCode", isdCode);

        data.putString("socialLoginToken", socialLoginToken);

        facebookOtpFragment.setArguments(data);

        onRemoveFragment(facebookOtpFragment);
    }

    /**
     * Fills the analytics object. A stored user id of "guest" (in any case) is reported as login
     * status guest with a blank user id; any other id is reported as logged-in with that id. The
     * current user is read from SharedPreferenceForLogin once for each use.
     */
    public OmniturePOJO buildOmniturePojo(String lob, String pageName, String siteSection, String siteSubSection) {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setLob(lob);
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
        omniturePOJO.setSiteSection(siteSection);
        omniturePOJO.setSiteSubsectionLevel1(siteSubSection);
        omniturePOJO.setPageName(pageName);
        omniturePOJO.setSiteSubsectionLevel2("login");
        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    @SuppressLint("NewApi")
    protected void initFragment() {

        Bundle args = null;
        args = new Bundle();
        switch (launchMode) {
            case GUEST_LOGIN:
                args.putBoolean("national_number_only", nationalNumberOnly);
                args.putString("login_category",loginCategory);
                args.putString("coming_from",getIntent().getStringExtra("coming_from"));
                currentFragment = new GuestLoginFragment();

                String emailID = SharedPreferenceForLogin.getEmailID(this);
                String encryptedPassword = SharedPreferenceForLogin.getEncryptedPassword(this);

                // Arms the fingerprint dialog only when the device supports fingerprint,
                // fingerprint login is switched on, and both a stored email and an encrypted
                // password are non-null and non-empty. Otherwise the stored dialog state is left
                // as it was.
                if (FingerprintKeyHelper.isFingerprintAvailable(this) && SharedPreferenceForLogin.getFingerprintLoginState(this) && (emailID != null && !(emailID.equals(""))) && (encryptedPassword != null && !(encryptedPassword.equals("")))) {
                    SharedPreferenceForLogin.storeFingerprintDialogState(this, true);
                }

                currentFragment.setArguments(args);
                break;
            case MY_BOOKINGS_LOGIN:
                currentFragment = new MyBookingsLoginFragment();
                break;
            case YATRA_LOGIN:
                currentFragment = new MemberLoginFragment();
                break;
            case SETTINGS_LOGIN:
                currentFragment = new SettingsLoginFragment();
                break;
            case REGISTER:
                currentFragment = new SettingsLoginFragment();
                break;
            case REFER_EARN_LOGIN:
                currentFragment = new SettingsLoginFragment();
                break;
            case STORED_CARD_FB_LOGIN:
                currentFragment = new SessionExpiredFacebookFragment();
                args.putBoolean("set_padding", true);
                currentFragment.setArguments(args);
                break;
            case STORED_CARD_YATRA_LOGIN:
                currentFragment = new SessionExpiredMemberFragment();
                break;


        }

        // Gives the fragment its host before the commit; onCreate repeats this for fragments
        // restored from saved state, because initFragment does not run then.
        currentFragment.setHostActivity(this);
        //Add the view into container
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();

    }

    @Override
    public void onRemoveFragment(Fragment fragment) {
        if (fragment != null) {
            try {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.in_from_bottom, 0, 0, R.anim.out_to_bottom);
                fragmentTransaction.replace(getContentFrame().getId(), fragment);
                fragmentTransaction.addToBackStack("transaction");
                fragmentTransaction.commit();
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to each GuestLoginFragment in the manager, ignoring any exception
        // it throws, and then checks the result code here as well.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                try {
                    if (fragment instanceof GuestLoginFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                } catch (Exception ex) {
                }

            }
        }

        // A booking-detail result is passed unchanged to the caller, and the flow closes.
        if (resultCode == LoginEntryCode.CHECK_BOOKING_DETAIL.getId()) {   // case - check booking details
            setResult(resultCode, data);
            finish();
        }

        String emailId = "";
        // After a guest or member login, the caller receives the same result code. When the flow
        // was opened with coming_from "exclusive_offer_prime", that value is echoed back in the
        // result intent.
        if (resultCode == LoginEntryCode.GUEST_MEMBER_LOGIN.getId()) {

            if (this.getIntent() != null && this.getIntent().getStringExtra("coming_from") != null && this.getIntent().getStringExtra("coming_from").equalsIgnoreCase("exclusive_offer_prime")) {

                Intent returnIntent = new Intent();
                returnIntent.putExtra("coming_from", "exclusive_offer_prime");

                setResult(LoginEntryCode.GUEST_MEMBER_LOGIN.getId(), returnIntent);
            } else {
                setResult(LoginEntryCode.GUEST_MEMBER_LOGIN.getId());
            }

            SMEController.getInstance().setLoginFromTransactionFlow(true);
            finish();
        }

        // When the email already exists, the email from the result is preset in the guest login
        // fragment so the user can sign in instead. With no data, the empty default is used.
        if (resultCode == LoginEntryCode.EMAIL_EXISTS_PROCEED_TO_LOGIN.getId()) {
            if (data != null)
                emailId = data.getStringExtra("email");
            List<Fragment> currentFragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : currentFragments) {
                if (fragment != null) {
                    try {
                        if (fragment instanceof GuestLoginFragment) {
                            ((GuestLoginFragment) fragment).presetEmail(emailId);
                        }
                    } catch (Exception ex) {
                    }

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pops the top back stack entry if one exists; otherwise closes the activity, running any
        // shared-element exit transition.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onStateChanged() {
    }

    /**
     * The activity will be started with parameters. We extract the parameters from the intent
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the window pan rather than resize when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        int color = getResources().getColor(R.color.status_bar_color);
        getWindow().setStatusBarColor(color);

        Intent launchIntent = getIntent();
        Bundle args = null;
        args = launchIntent.getExtras();
        // Reads launch_mode, login_category, target, show_timer and national_number_only from the
        // launch intent. launchMode must be set before initFragment switches on it.
        launchMode = (LoginEntryPoint) launchIntent.getSerializableExtra("launch_mode");
        loginCategory = launchIntent.getStringExtra("login_category");
        targetIntent = launchIntent.getParcelableExtra("target");
        showTimer = launchIntent.getBooleanExtra("show_timer", false);
        nationalNumberOnly = args.getBoolean("national_number_only", false);
        // A fresh start builds the first fragment. After recreation the fragment manager restores
        // the fragments, so only their host reference is set again.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseLoginFragment) {
                    ((BaseLoginFragment) fragment).setHostActivity(this);
                }
            }
        }

        // setupToolbar calls setContentView, so every findViewById below depends on it running
        // first. The fragment commit made earlier only schedules the transaction, which runs once
        // content_frame exists.
        setupToolbar(savedInstanceState);
        if (showTimer){
            findViewById(R.id.session_timeout_layout).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.session_timeout_layout).setVisibility(View.GONE);
        }
        // Guests never see the countdown banner, even when show_timer is set.
        if(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")){
            findViewById(R.id.session_timeout_layout).setVisibility(View.GONE);
        }
        // Button labels for the shared timeout dialog, set once here.
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_SRP", false);
        arguments.putString("POSITIVE_BUTTON_TEXT", "NEW SEARCH");
        arguments.putString("NEGATIVE_BUTTON_TEXT", "REFRESH");
        sessionTimerDialog.setArguments(arguments);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // TIME is split into minutes and seconds. For 125000, sec is (125000 % 60000) /
                // 1000 = 5 and min is 125000 / 60000 = 2. A missing STATE stays -1, which matches
                // no enum ordinal, so nothing happens.
                long time = intent.getLongExtra("TIME", -1);
                int state = intent.getIntExtra("STATE", -1);
                int sec = (int) (time % 60000L) / 1000;
                int min = (int) time / 60000;

                if (state == UtilitySharedPreference.SessionTimerState.STARTED.ordinal()) {
                    DebugLog.debugTagged(BaseLoginActivity.class.getSimpleName(), "Time remaining : " + min + " min " + sec + " sec");
                    updateTimer(state, time);
                } else {
                    // A stopped timer opens the dialog only while the activity is in the
                    // foreground; a stop that arrives while paused is handled by onResume instead.
                    if (showTimer && state == UtilitySharedPreference.SessionTimerState.STOPPED.ordinal() && !paused) {
                         showSessionTimeoutDialog();

                    }

                }
            }
        };


        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // On tablets the content frame gets a side margin on each side of three times the pixel
        // size of 80dp, plus a dialog-style frame background.
        if(ValidationUtils.isTablet(this)){
            FrameLayout.MarginLayoutParams lp= (FrameLayout.MarginLayoutParams) contentFrame.getLayoutParams();
            lp.setMargins(ValidationUtils.getPixelFromDp(this,80)*3, 0, ValidationUtils.getPixelFromDp(this,80)*3, 0);
            contentFrame.setLayoutParams(lp);
            contentFrame.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
        }
        // Sends one analytics page view per checkout flow. Flights and hotels split on the
        // international flag, and homestay is checked before hotel. Categories not listed send
        // nothing.
        if (loginCategory.equals("Bus Flow")){
            trackOmniture("bus", "yt:bus:dom:checkout:login", "bus checkout", "domestic bus");
        }else if (loginCategory.equals("Train Flow")){
            trackOmniture("train", "yt:train:dom:checkout:login", "train checkout", "domestic train");
        }else if (loginCategory.equals("Flight Flow")){
            if (SharedPreferenceForLogin.isFlightInternational(this)){
                trackOmniture("flight", "yt:flight:int:checkout:login", "flight checkout", "international flight");
            }else{
                trackOmniture("flight", "yt:flight:dom:checkout:login", "flight checkout", "domestic flight");
            }

        }else if (loginCategory.equals("Hotel Flow")){
            if (SharedPreferenceForLogin.ifViaHomeStay(this)){
                trackOmniture("homestay", "yt:homestay:dom:checkout:login", "homestay checkout", "domestic homestay");
            }else
            if (SharedPreferenceForLogin.isHotelInternational(this)) {
                trackOmniture("hotel", "yt:hotel:int:checkout:login", "hotel checkout", "international hotel");

            }else{
                trackOmniture("hotel", "yt:hotel:dom:checkout:login", "hotel checkout", "domestic hotel");
            }
        }else if (loginCategory.equals("Activity Flow")){

            trackOmniture("activity", "yt:activity:generic:checkout:login", "activity checkout", "generic activity");

        }else if (loginCategory.equals("Home Page")){
            trackOmniture("sso", "yt:common:b2c:login:sign in", "sso login", "b2c");
        }

    }

    @Override
    public void onClickPositiveButton(String countryCode) {
        try {
            // Passes the chosen country code to whichever fragment fills the content frame. It is
            // tried first as GuestLoginFragment, then as RegisterFragment; any other type is
            // dropped through the swallowed ClassCastException.
            GuestLoginFragment guestLoginFragment = (GuestLoginFragment) getSupportFragmentManager().findFragmentById(contentFrame.getId());
            guestLoginFragment.setCountryCode(countryCode);
        }catch(ClassCastException castException){
            try {
                RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(contentFrame.getId());
                registerFragment.setIsdCode(countryCode);
            }catch(ClassCastException castException2){

            }
        }


    }

    @Override
    public void onNegativeClick() {
        try {
            // Opens the flight review screen by class name with SESSION_TIMED_OUT set. CLEAR_TOP
            // with SINGLE_TOP brings an existing instance forward instead of stacking a new one. A
            // missing class is only logged.
            Intent intent_flightreview_activity = new Intent(this, Class.forName("com.zalritro.flights.activity.FlightReviewActivity"));
            intent_flightreview_activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent_flightreview_activity.putExtra("SESSION_TIMED_OUT", true);
            startActivity(intent_flightreview_activity);
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onPositiveClick() {


        try {
            Intent intent_flightreview_activity;
            // Chooses the flight screen to reopen from the launch extras, with multicity taking
            // precedence over international. It is opened the same way as in onNegativeClick, and
            // fare_graph_changed_date is also passed.
            if (getIntent().getExtras().getBoolean("is_multicity")) {
                intent_flightreview_activity = new Intent(this, Class.forName("com.zalritro.flights.activity.MultiCityWebViewActivity"));
            } else if (getIntent().getExtras().getBoolean("is_international")) {
                intent_flightreview_activity = new Intent(this, Class.forName("com.zalritro.flights.activity.InternationalFlightResultFetcherActivity"));
            } else {
                intent_flightreview_activity = new Intent(this, Class.forName("com.zalritro.flights.activity.FlightSearchResultsActivity"));
            }

            intent_flightreview_activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent_flightreview_activity.putExtra("SESSION_TIMED_OUT", true);
            intent_flightreview_activity.putExtra("fare_graph_changed_date", getIntent().getStringExtra("fare_graph_changed_date"));
            startActivity(intent_flightreview_activity);
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When ValidationUtils reports the permissions as granted, every attached fragment is
        // treated as a BaseLoginFragment and sets up email auto-complete again; a denial is only
        // logged.
        if (ValidationUtils.verifyPermissionsGranted(grantResults)) {
            // All permissions granted.
            if(permissions !=null && permissions.length>0)
            Log.i("Permission", "permission has now been granted for " + permissions[0] + " in BASELOGINACTIVITY ");
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if(fragment!=null){
                    DebugLog.debug(fragment.getClass().getSimpleName());
                    ((BaseLoginFragment)fragment).setupEmailAutoComplete();
                }

            }
        }else{
                if(permissions !=null && permissions.length>0)
            Log.i("Permission", "permission was NOT granted for " + permissions[0] + " In BASELOGINACTIVITY");
        }
    }

    @Override
    public void onSwapFragment(int containerViewId,
                               Fragment fragment,
                               FragmentManager fragmentManager,
                               Fragment parentFragment) {


        // Swaps a child fragment into a container inside parentFragment's view, using the given
        // manager or, when none is passed, the activity's own. Nothing happens when
        // parentFragment, its view or the container view is missing, and the swap is not added to
        // the back stack.
        if(fragment != null){
            try {

                View fragmentView = null;

                // finding parent fragment container
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }

                if (parentFragment != null && parentFragment.getView() != null) {
                    fragmentView = parentFragment.getView();
                }

                // nullcheck to check if container is present
                if (fragmentView != null) {
                    fragmentView = parentFragment.getView().findViewById(containerViewId);
                } else {
                    fragmentView = null;
                }

                // if container present swap fragment in container
                if (fragmentView != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(0, R.anim.out_to_bottom);
                    fragmentTransaction.replace(containerViewId, fragment);
                    fragmentTransaction.commit();
                }
            }catch(Exception ex){
                DebugLog.error(ex.getMessage());
            }
        }

    }

    @Override
    public void onLinkingDataReceived(String profilePic, String email, String firstName, String lastName, String gender, String mobileNumber, String isdCode, String socialLoginToken) {
        // Same pattern as onSubmitDetails, but for FacebookDetailsFragment, which receives the
        // profile picture and no title.
        FacebookDetailsFragment fbDetailsFragment = new FacebookDetailsFragment();
        fbDetailsFragment.setHostActivity(this);

        Bundle data = new Bundle();
        data.putString("profilePicture", profilePic);
        data.putString("email", email);
        data.putString("firstName", firstName);
        data.putString("lastName", lastName);
        data.putString("gender", gender);
        data.putString("mobileNumber", mobileNumber);
        data.putString("isdCode", isdCode);

        data.putString("socialLoginToken", socialLoginToken);

        fbDetailsFragment.setArguments(data);

        onRemoveFragment(fbDetailsFragment);

    }

    @Override
    public Intent getTargetIntent() {
        return targetIntent;
    }

    @Override
    protected void onResume() {
        super.onResume();

        paused = false;

        // Catches a session that expired while the activity was paused, since the receiver skips
        // the dialog during that time.
        if (showTimer) {
            if (UtilitySharedPreference.getTimerState(this) == UtilitySharedPreference.SessionTimerState.STOPPED.ordinal()) {
                showSessionTimeoutDialog();
            }
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void onStart() {
        super.onStart();
        // Registers for timer broadcasts only when the timer is shown. From Android 13,
        // registerReceiver needs an explicit export flag, here RECEIVER_EXPORTED.
        if (showTimer) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(timerReceiver, new IntentFilter(SESSION_TIMER_ACTION),  Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(timerReceiver, new IntentFilter(SESSION_TIMER_ACTION));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
        // Unregisters under the same showTimer condition used in onStart, so the two calls stay
        // paired.
        if (showTimer) {
            unregisterReceiver(timerReceiver);
        }
    }

    /**
     * Inflates the activity layout and sets the custom toolbar header. It is called from onCreate
     * and must run before any view lookup.
     */
    public void setupToolbar(Bundle savedInstanceState) {
        setContentView(R.layout.base_login_activity_layout);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        if (mActionBarToolbar != null) {
            mActionBarToolbar.setNavigationIcon(tintIconToBlack(R.drawable.ic_up));
        }
    }

    public Drawable tintIconToBlack(int image) {
        Drawable drawable = getResources().getDrawable(image);
        // mutate() gives this drawable its own state, so the colour filter does not affect other
        // uses of the same resource. SRC_ATOP tints only the drawn pixels with gray_medium_color.
        drawable.mutate().setColorFilter(getResources().getColor(R.color.gray_medium_color), PorterDuff.Mode.SRC_ATOP);

        return drawable;
    }

    /**
     * Uses the same millisecond split as the receiver. State 1 shows the countdown, state 0 shows
     * the expired message, and any other value leaves the text unchanged.
     */
    public void updateTimer(int state, long time) {
        int sec = (int) (time % 60000L) / 1000;
        int min = (int) time / 60000;

        if(state == 1){
            TextView textView = (TextView)findViewById(R.id.timer_msg);
            textView.setText("Your session will expire in " + min + " min " + sec +" sec");
        }else if(state == 0){
            TextView textView = (TextView)findViewById(R.id.timer_msg);
            textView.setText("Your session has expired. Please search again!");
        }

    }

    @Override
    public void dismissError(View view) {
        ValidationUtils.dismissErrorView(view,this);
    }

    public String getLoginCategory() {
        return loginCategory;
    }

    public FrameLayout getContentFrame() {
        return contentFrame;
    }

    @Override
    public void onHeaderTitleChanged(String headerTitle) {
        ValidationUtils.setToolbarHeaderText(this,headerTitle);

    }

    @Override
    public void onLoginCompleted(Bundle arguments) {

    }

    @Override
    public LoginEntryPoint getLaunchMode() {
        return launchMode;
    }

    @Override
    public void onSignupCompleted() {

    }

    @Override
    public void onLoginCancelled() {

    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onHeaderToggled(boolean visible) {

    }

    @Override
    public void onTokenReceived(String fcmToken) {

    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context with the capped font scale before the activity loads any
        // resources.
        super.attachBaseContext(applyCustomFontScale(context));
    }

    @Override
    public void onForgotPasswordClick(String email) {
        // Opens YatraLoginActivity for password recovery with the email and
        // FROM_TRANSACTION_FLOW_FORGOT_PASSWORD set; this activity stays open underneath.
        Intent intent=new Intent(this,YatraLoginActivity.class);
        intent.putExtra("FROM_TRANSACTION_FLOW_FORGOT_PASSWORD",true);
        Bundle bundle=new Bundle();
        bundle.putString("email",email);
        intent.putExtras(bundle);
        startActivity(intent);

    }
}
