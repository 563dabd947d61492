/*
 * Base for screen fragments. It inflates getLayout(), passes arguments to parseBundleData, records
 * a page view on create, and relays EventBus events to the messageReceived overloads. The public
 * fragmentState field follows the lifecycle, and EventBus registration is tied to onStart/onStop,
 * so events arrive only while the fragment is started. Many helpers cast the host to BaseActivity
 * and delegate to it, and the empty on... methods are hooks for subclasses to override.
 */
package com.zalritro.cars.commons.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.events.CabEvent;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.rentals.Event;
import com.zalritro.cars.utils.CabApplication;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public abstract class   BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the last view returned by createView and is kept across view recreations of the same
     * fragment instance.
     */
    private View view = null;

    /**
     * Set to CREATED, STARTED, STOPPED and DESTROYED by the lifecycle overrides in this class;
     * RESUMED and PAUSED are not assigned here.
     */
    public FragmentState fragmentState;

    public boolean isPickupLocationChanged;


    /**
     * Needs an attached activity; the passed view supplies the window token the keyboard is bound
     * to.
     */
    public void hideKeypad(View view) {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Builds one page-view record per onCreate. Any exception, such as a missing current user, is
     * logged and swallowed, so fragment creation goes on.
     */
    private void createOmniture() {
        try {
            OmniturePOJO appMeasurementPOJO = new OmniturePOJO();
            appMeasurementPOJO.setPageName(getPageName());
            appMeasurementPOJO.setLob("cab");
            String userId = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
            String userStatus;
            String userIdAnalytics;
            // A "guest" id in any letter case is reported as guest with an empty user id. Every
            // other id is sent as logged in, together with the id itself.
            if (userId.equalsIgnoreCase("guest")) {
                userStatus = "guest";
                userIdAnalytics = "";
            } else {
                userStatus = "loggedin";
                userIdAnalytics = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
            }
            appMeasurementPOJO.setLoginStatus(userStatus);
            appMeasurementPOJO.setPlatform("app android");
            appMeasurementPOJO.setPageType("business");
            appMeasurementPOJO.setSessionId(ServiceRequest.getSessionId());
            appMeasurementPOJO.setScreenload("1");
            appMeasurementPOJO.setScreenloadTime(" ");
            appMeasurementPOJO.setUserId(userIdAnalytics);
            appMeasurementPOJO.setSiteSection("home");
            // getSubsection() returns null unless a subclass overrides it.
            appMeasurementPOJO.setSiteSubsectionLevel1(getSubsection());
            appMeasurementPOJO.setSiteSubsectionLevel2(" ");
            appMeasurementPOJO.setSiteSubsectionLevel3(" ");
            appMeasurementPOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(appMeasurementPOJO, getActivity().getApplicationContext());
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a view was inflated earlier and is still attached, it is removed from its parent
        // before a new one is inflated in its place.
        if (null != view) { // if the layout is loaded already then remove it from the parent container
            // and return it back so that if layout was modified it can be reused.
            ViewGroup parentView = (ViewGroup) view.getParent();
            if (parentView != null)
                parentView.removeView(view);
        }

        try {
            // If inflation throws InflateException, view keeps its earlier value. The detached
            // previous view is then returned, or null on the first call.
            view = inflater.inflate(getLayout(), container, false);
        } catch (InflateException e) {
            DebugLog.error(e.getMessage());
        }

        return view;
    }

    public void hide() {
        // Acts only when the fragment is added and has a view; otherwise nothing happens. show()
        // follows the same rule.
        if (isAdded() && getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }


    protected abstract int getLayout();

    /**
     * Defaults to the fully qualified class name, which is the page name createOmniture sends.
     */
    public String getPageName() {
        return getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentState = FragmentState.CREATED;
        // Analytics runs before the arguments are parsed, so getPageName and getSubsection cannot
        // depend on anything parseBundleData sets.
        createOmniture();
        DebugLog.verboseTagged("EventBus Registered", this.getClass().toString());

        if (getArguments() != null)
            parseBundleData(getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        fragmentState = FragmentState.DESTROYED;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings("unused")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
    }

    protected abstract void initializeView(View view);

    @SuppressWarnings("unused")
    public void onLocationObtained(Location location) {

    }

    public void onLocationObtained(@NotNull GTLocation location) {
    }

    public void onDoubleTap() {
    }

    public void onMapRelease() {
    }

    public void onAuthSuccess(String authKey) {
    }

    public void onDateSelect(Intent data, boolean forPickupTime) {
    }

    public void onLocationSettingsChanged(boolean accepted) {
    }

    public void onUserAuthenticated() {
    }

    @SuppressWarnings("unused")
    protected void messageReceived(CabEvent event) {
    }

    @SuppressWarnings("unused")
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressWarnings("unused")
    public void onPlaceObtained(GTLocation gtLocation) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressWarnings("unused")
    public void onVendorAuthCancelled(String vendorName) {
    }

    public void onVendorAuthenticated() {
    }

    public void onVendorAuthenticationFailed() {
    }

    protected void parseBundleData(Bundle data) {
    }

    public void sendGAEvents(String GACategory, String GAAction, String Label) {
        // Both log lines run on every build; only production builds send the hit to the default
        // tracker.
        DebugLog.debugTagged("sendGAEvents()", "isProdBuild() = " + CabCommonUtils.isProdBuild());
        DebugLog.debugTagged("sendGAEvents()", "category = " + GACategory + "\n action = " + GAAction + "\n label = " + Label);
        if (CabCommonUtils.isProdBuild()) {
            Tracker tracker = CabApplication.getDefaultTracker();
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(GACategory)
                    .setAction(GAAction)
                    .setLabel(Label)
                    .build());
        }
    }

    /**
     * This and the delegates below cast the host to BaseActivity, so they throw ClassCastException
     * when the host is any other activity type.
     */
    protected void showErrorMessage(String message) {
        ((BaseActivity) getActivity()).showErrorMessage(message);
    }

    protected void addEventAnalytics(String eventName) {
        ((BaseActivity) getActivity()).addEventAnalytics(eventName);
    }

    protected void addScreenAnalytics() {
        ((BaseActivity) getActivity()).addScreenAnalytics(getScreenName());
    }

    protected void checkUserPermissionForAccess(String permission, int requestCode) {
        ((BaseActivity) getActivity()).checkUserPermissionForAccess(permission, requestCode);
    }

    @SuppressWarnings("unused")
    public void onAccessGranted(int requestCode) {
    }

    /**
     * Returns the simple class name, which is the value addScreenAnalytics reports unless a
     * subclass overrides this.
     */
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public String getScreenTitle() {
        return null;
    }

    public void onDropPlaceObtained(GTLocation location) {
    }

    public BaseActivity getActivityContext() {
        return (BaseActivity) getActivity();
    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public String getSubsection() {
        return null;
    }

    public String getSubsectionTwo() {
        return null;
    }

    public String getSubsectionOne() {
        return null;
    }

    protected void initializeRecyclerView(RecyclerView recyclerView) {
        ((BaseActivity) getActivity()).initializeRecyclerView(recyclerView);
    }

    /**
     * A sticky subscription on the main thread: when the fragment registers in onStart, the latest
     * posted CabEvent is delivered at once. Later events arrive while the fragment is started, and
     * all go to messageReceived(CabEvent).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCabEvent(CabEvent event) {
        messageReceived(event);
    }

    public Boolean isBackAllowed() {
        return true;
    }

    public enum FragmentState {
        CREATED,STARTED,RESUMED,PAUSED,STOPPED,DESTROYED;
    }

    /**
     * Follows the same delivery rules as onCabEvent, but for rentals-module Event objects, which
     * go to the Event overload of messageReceived.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        messageReceived(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragmentState =FragmentState.STARTED;
        // Registering here pairs with unregistering in onStop, so the fragment is registered at
        // most once and gets no events while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        fragmentState =FragmentState.STOPPED;
        EventBus.getDefault().unregister(this);
    }

    public String getProductCode() {
        return null;
    }

    public String getToolbarTitle() {
        return null;
    }

    /* Messages from the rentals module. */
    @SuppressWarnings("WeakerAccess")
    protected void messageReceived(Event event) {
    }

    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so view-model factories get no arguments or saved state from this
        // fragment through the default creation extras.
        return CreationExtras.Empty.INSTANCE;
    }

    @SuppressWarnings("unused")
    public void show()
    {
        if (isAdded() && getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }

    }


}
