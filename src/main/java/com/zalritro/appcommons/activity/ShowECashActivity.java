/*
 * Shows the signed-in user's eCash entries and lets them apply a coupon code to their eCash.
 * onCreate builds the layout, binds views and picks a state from login status and connectivity.
 * Guests get the login widget, offline users get the retry widget, and online users trigger
 * fetchECashDetails. Results come back through onServiceSuccess and onServiceError, keyed by
 * request code. REQUEST_GET_ECASH is the fetch and REQUEST_CODE_ONE is a coupon apply, and both
 * paths replace ecashResponse and re-render through initialiseData. EventBus login and logout
 * events toggle the login widget, and login also triggers a refetch. Every analytics call clears
 * and refills the shared evtActions map before dispatching it.
 */
package com.zalritro.appcommons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.adapters.EcashPopupListAdapter;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.ECashCouponCodeResponseContainer;
import com.zalritro.appcommons.domains.ECashDiscountList;
import com.zalritro.appcommons.domains.EcashRules1;
import com.zalritro.appcommons.domains.eCashList;
import com.zalritro.appcommons.domains.eCashResponse;
import com.zalritro.appcommons.domains.eCashResponseContainer;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import app.activity.result.ActivityResult2;
import app.activity.result.LogoutEvent;
import app.login.LoginEntryPoint;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShowECashActivity extends BaseDrawerActivity {
    private LinearLayout internetWidget;
    private TextView internetHintText;
    private View loginWidget;
    private LinearLayout showMoreContainer;
    private View summarySeparator;
    private View couponCodeContainer;
    private ListView breakupList;
    /**
     * Latest eCash payload, taken from an OK fetch or an OK coupon response; it stays null until
     * the first OK response arrives.
     */
    eCashResponse ecashResponse;
    /**
     * Read from shared preferences in onCreate; when non-null, initialiseData also shows the
     * summary separator.
     */
    AppUpdateResponse appUpdateResponse;
    private LinearLayout preloader;
    private EditText ecashCodeInput;
    /**
     * The last field passed to showFieldError, so its error can be cleared when another field gets
     * one.
     */
    private EditText errorField;

    /**
     * Needs the content view set by setupLayout, so it must run after it; the three click
     * listeners route to this activity's onClick.
     */
    private void initViews(){
        preloader = (LinearLayout) findViewById(R.id.show_ecash_preloader);
        loginWidget = findViewById(R.id.ll_login_widget_ecash);
        couponCodeContainer = findViewById(R.id.coupon_code_container);
        summarySeparator = findViewById(R.id.view_seperator_ecash_summary);
        internetHintText = (TextView) findViewById(R.id.txt_hint_check_internet);
        showMoreContainer = (LinearLayout) findViewById(R.id.ll_textView_show_more_ecash_summary);
        breakupList = (ListView) findViewById(R.id.list_in_ecash_pop_up_body);
        internetWidget = (LinearLayout) findViewById(R.id.ll_check_internet_widget_ecash);


        loginWidget.setOnClickListener(this);
        internetWidget.setOnClickListener(this);
        showMoreContainer.setOnClickListener(this);
    }

    /**
     * A user id equal to "guest" (any case) is reported as login status "guest" with an empty user
     * id; any other id is reported as "logged-in" along with the id itself.
     */
    private OmniturePOJO buildOmniturePojo() {
        OmniturePOJO mOmniturePojo = new OmniturePOJO();
        mOmniturePojo.setPageName("yt:ecash:home");
        mOmniturePojo.setLob("other");
        mOmniturePojo.setLoginStatus( SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest":"logged-in");
        mOmniturePojo.setPlatform("app android");
        mOmniturePojo.setPageType("business");
        mOmniturePojo.setSessionId(ServiceRequest.getSessionId());
        mOmniturePojo.setScreenload("1");
        mOmniturePojo.setScreenloadTime(" ");
        mOmniturePojo.setUserId( SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ?  "":
                SharedPreferenceForLogin.getCurrentUser(this).getUserId());
        mOmniturePojo.setSiteSection("ecash");
        mOmniturePojo.setAddCid(true);
        mOmniturePojo.setSiteSubsectionLevel1("home");
        mOmniturePojo.setSiteSubsectionLevel2(" ");
        mOmniturePojo.setSiteSubsectionLevel3(" ");
        mOmniturePojo.setMcvid(OmniturePOJO.getMCVID());

        return mOmniturePojo;
    }

    /**
     * Online shows the login widget and hides the retry widget. Offline stops the shimmer, hides
     * the preloader and login widget, and shows the retry widget.
     */
    private void updateConnectionViews(){
        if(true==ValidationUtils.hasInternetConnection(this)){
           loginWidget.setVisibility(View.VISIBLE);
           internetWidget.setVisibility(View.GONE);
        }else{
            AppCommonUtils.clearShimmer(preloader);
            preloader.setVisibility(View.GONE);
            loginWidget.setVisibility(View.GONE);
            internetWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These result views stay hidden until an OK fetch response in onServiceSuccess shows them
     * again.
     */
    private void hideResultViews(){
        breakupList.setVisibility(View.GONE);
        showMoreContainer.setVisibility(View.GONE);
        summarySeparator.setVisibility(View.GONE);
        couponCodeContainer.setVisibility(View.GONE);
    }

    /**
     * Runs from onStart, so a page view is sent each time the screen becomes visible; any
     * exception is only logged.
     */
    private void sendOmnitureEvent(){
        try {
            OmniturePOJO pojo = buildOmniturePojo();
            HashMap<String, String> queryParams = new HashMap<>();
            // With no intent extras, or a missing key, a null value is put into the map.
            Bundle extras = getIntent().getExtras();
            String appindexUrl = extras != null ? extras.getString("appindexUrl") : null;
            queryParams.put("adobe.content.appindexurl",appindexUrl);
            pojo.setMap(queryParams);
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(pojo, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Example: two entries fill param1 to param4 with their types, each type written twice, so
     * param0 = 4 and the user details take param5 to param9. A null list throws at size(), which
     * is caught and logged, so nothing is dispatched.
     */
    private void trackECashList(ArrayList<eCashList> eCashLists) {
        try {
            evtActions.clear();
            evtActions.put("prodcut_name", "Common");
            evtActions.put("activity_name", "HomeActivity");
            evtActions.put("method_name", "my_ecash");
            UserDetails currentUser = SharedPreferenceForLogin.getCurrentUser(this);
            // Two params per eCash entry; param0 holds their count, user details follow
            int k = 1;
            for (int i = 0; i < eCashLists.size(); i++, k += 2) {
                evtActions.put("param"+k, eCashLists.get(i).geteCashType());
                evtActions.put("param"+(k+1), eCashLists.get(i).geteCashType());
            }
            evtActions.put("param0", (k-1));
            evtActions.put("param"+(k++), currentUser.getEmailId());
            evtActions.put("param"+(k++), currentUser.getUserId());
            evtActions.put("param"+(k++), currentUser.getFirstName());
            evtActions.put("param"+(k++), currentUser.getLastName());
            evtActions.put("param"+(k++), currentUser.getMobileNo());
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void setupHeaderSpans(){
        TextView ecashHeader = (TextView) findViewById(R.id.txt_ecash_header_in_row_ecash_pop_up_header);
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("Tripo  ");
        // The image replaces the last character of "Tripo  ", which is its second space.
        span.setSpan(new ImageSpan(this, R.drawable.ecash_small_icon), span.length()-1, span.length(), 0);
        span.append(" "+getResources().getString(R.string.ecash_header_txt));
        String mesg = "\nTo know more about eCash Click Here";
        span.append(mesg);
        // Offsets 85 to 95 are fixed. The appended message is 36 characters and ends in "Click
        // Here", so the link covers those words only when the text before it is 59 characters
        // long: 7 for the prefix, 1 space and 51 for the header string. If the whole text is
        // shorter than 95 characters, setSpan throws.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ValidationUtils.hasInternetConnection(ShowECashActivity.this)) {
                    Intent intent = new Intent(ShowECashActivity.this, WebViewActivity.class);
                    // An empty remote-config value falls back to the built-in FAQ URL.
                    String url = FirebaseRemoteConfigSingleton.getTag("eCash_url");
                    intent.putExtra("url", url.isEmpty() ? "https://www.travel.example/online/ecash-faq?withoutheader=true" : url);
                    intent.putExtra("title", "eCash FAQs");
                    startActivity(intent);
                } else {
                    CommonUtils.displayErrorMessage(ShowECashActivity.this, "Please check your internet connection", false);
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the ForegroundColorSpan but drops the default
                // underline.
                ds.setUnderlineText(false);
            }
        }, 85, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yatra_accent_color)), 85, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ecashHeader.setText(span);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        ecashHeader.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The coupon box is visible only when the mCashFlag equals "ON", ignoring case. A null
     * ecashResponse leaves the current visibility unchanged, which can override the VISIBLE that
     * onServiceSuccess sets just before.
     */
    private void updateCouponVisibility(){
        if (ecashResponse != null) {
            if ("ON".equalsIgnoreCase(ecashResponse.getmCashFlag())) {
                findViewById(R.id.coupon_code_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.coupon_code_container).setVisibility(View.GONE);
            }
        }
    }

    private void trackEvent(String productName, String activityName, String methodName){
        // Clearing first keeps keys from an earlier event out of this one.
        evtActions.clear();
        evtActions.put("prodcut_name", productName);
        evtActions.put("activity_name", activityName);
        evtActions.put("method_name", methodName);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    /**
     * Runs after each OK fetch and each OK coupon apply, so it rebuilds the adapter and
     * re-attaches the apply listener every time.
     */
    public void initialiseData() {
        ListView ecashListView = (ListView) findViewById(R.id.list_in_ecash_pop_up_body);
        ecashCodeInput = (EditText) findViewById(R.id.ecash_code);
        findViewById(R.id.view_seperator_top).setVisibility(View.VISIBLE);
        findViewById(R.id.apply).setOnClickListener(applyClickListener);
        // A null ecashResponse throws at geteCashLists; the catch logs it, and
        // updateCouponVisibility still runs below.
        try {
            ArrayList<eCashList> eCashLists = ecashResponse.geteCashLists();
            // Called before the null check; trackECashList catches its own exception on a null
            // list, so this step still reaches the check.
            trackECashList(eCashLists);
            if (eCashLists != null) {
                EcashPopupListAdapter ecashAdapter = new EcashPopupListAdapter(this, eCashLists);
                ecashListView.setAdapter(ecashAdapter);
                CommonUtils.setListViewHeight(ecashListView);
            }
            if(appUpdateResponse != null){
                summarySeparator.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        updateCouponVisibility();
    }

    /**
     * The response returns through onServiceSuccess or onServiceError with REQUEST_GET_ECASH. The
     * request carries the stored user's email and SSO token.
     */
    public void fetchECashDetails(){
        preloader.setVisibility(View.VISIBLE);
        AppCommonUtils.showShimmer(preloader);
        YatraService.getEcashDetails(RequestBuilder.buildeCashDetailRequest(this, SharedPreferenceForLogin.getCurrentUser(this).getEmailId(), SharedPreferenceForLogin.getSSOToken(this)), RequestCodes.REQUEST_GET_ECASH, this, this, getResources().getString(R.string.ecash_get_detail), ClientInfo.get());
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_textView_show_more_ecash_summary){
            trackEvent("Common", "HomeActivity", "View eCash Breakup");
            Intent goToECashBreakup = new Intent(this, EcashAccountSummaryActivity.class);
            startActivity(goToECashBreakup);
        } else if(v.getId() == R.id.ll_check_internet_widget_ecash){
            // A guest only gets the connectivity views refreshed. A logged-in user who is online
            // gets a refetch, and a logged-in user who is offline sees no change.
            if (SharedPreferenceForLogin.getCurrentUser(ShowECashActivity.this).getUserId().equalsIgnoreCase("guest")) {
                updateConnectionViews();
            }else if(true==ValidationUtils.hasInternetConnection(this)) {
                    internetWidget.setVisibility(View.GONE);
                    preloader.setVisibility(View.VISIBLE);
                    AppCommonUtils.showShimmer(preloader);
                    fetchECashDetails();
            }
        } else if(v.getId() == R.id.ll_login_widget_ecash){
            // Offline, tapping login only refreshes the connectivity views instead of opening the
            // login flow.
            if(true==ValidationUtils.hasInternetConnection(this)) {
                LoginNavigator.getInstance("Home Page").startLoginForResult(LoginEntryPoint.SETTINGS_LOGIN, this);
            }else{
                updateConnectionViews();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startTime and DidComeFromOnCreate let onResume measure the time to the first resume.
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        // setupLayout must run before initViews, because the view lookups need the content view.
        setupLayout(savedInstanceState);
        initViews();

        updateConnectionViews();
        // All three branches hide the result views. Only a logged-in user who is online leaves the
        // shimmer running and starts the fetch.
        if (SharedPreferenceForLogin.getCurrentUser(ShowECashActivity.this).getUserId().equalsIgnoreCase("guest")){
            hideResultViews();
            AppCommonUtils.clearShimmer(preloader);
            preloader.setVisibility(View.GONE);
        } else if(true==ValidationUtils.hasInternetConnection(this)) {
            hideResultViews();
            loginWidget.setVisibility(View.GONE);
            fetchECashDetails();
        }else{
            hideResultViews();
            AppCommonUtils.clearShimmer(preloader);
            preloader.setVisibility(View.GONE);
        }

        TextView breakupTitle = (TextView) findViewById(R.id.txt_ecash_discount_in_row_ecash_pop_up1);
        TextView messageTitle = (TextView) findViewById(R.id.txt_ecash_header_in_row_ecash_pop_up_body);
        TextView messageDescription = (TextView) findViewById(R.id.txt_ecash_note_in_row_ecash_pop_up_body);

        if(null!=getIntent()){
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(),"notification_event_click");
        }

        appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(this);
        if (appUpdateResponse == null) {
            findViewById(R.id.view_seperator_top).setVisibility(View.GONE);
            breakupTitle.setVisibility(View.GONE);
            messageTitle.setVisibility(View.GONE);
            messageDescription.setVisibility(View.GONE);
        }else{
            // When appUpdateResponse is present, the rules section is filled from its eCash rules.
            // If ruleData is null, the three text views keep their layout defaults.
            EcashRules1 ruleData = appUpdateResponse.getPreferences().getEcashRules();
            if(ruleData!=null){
                // This local breakupList shadows the ListView field of the same name inside this
                // block.
                List<ECashDiscountList> breakupList = ruleData.getECashDiscountList();
                if(breakupList!=null){
                    StringBuilder sb = new StringBuilder();
                    // Lines are joined with "\n" and no trailing newline; for example, two entries
                    // give "P1 - D1\nP2 - D2".
                    for(int i=0, size = breakupList.size();i< size;i++){
                        ECashDiscountList ecashDisc = breakupList.get(i);
                        if(i != breakupList.size()-1)
                            sb.append(ecashDisc.getProduct() + " - " + ecashDisc.getProductDiscount()+"\n");
                        else
                            sb.append(ecashDisc.getProduct() + " - " + ecashDisc.getProductDiscount());
                    }
                    breakupTitle.setText(sb);
                }
                messageTitle.setText(ruleData.getHeader());
                messageDescription.setText(ruleData.getNote());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onLoginEvent(ActivityResult2 event) {
        fetchECashDetails();
        loginWidget.setVisibility(View.GONE);
        preloader.setVisibility(View.VISIBLE);
        AppCommonUtils.showShimmer(preloader);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume after onCreate reports timing; the flag is then cleared. Example:
        // a resume 350 ms after onCreate sends param1 = 350.
        if (DidComeFromOnCreate) {
            long time = System.currentTimeMillis()
                    - startTime;
            DidComeFromOnCreate = false;
            evtActions.clear();
            evtActions.put("prodcut_name", "Common");
            evtActions.put("activity_name", "HomeActivity");
            evtActions.put("method_name", "HomeActivity");
            evtActions.put("param1", time);
            AnalyticsDispatcher.dispatchFirstMap(evtActions);
            if(getIntent().getExtras() != null)
                AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(), this);
            else
                AnalyticsDispatcher.dispatchActivityDestroyed(this);
        }
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer,
                               RequestCodes requestCode) {
        // A cancelled request closes the screen. A coupon failure only shows the server message.
        // Any other failure, such as the fetch, resets to the retry widget, and tapping it goes
        // through onClick to refetch.
        if(requestCode.equals(RequestCodes.REQUEST_CODE_CANCEL)){
            finish();
        }
        else if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            CommonUtils.displayErrorMessage(this, ((ECashCouponCodeResponseContainer) responseContainer).getResMessage(), false);
        }else {
            hideResultViews();
            AppCommonUtils.clearShimmer(preloader);
            preloader.setVisibility(View.GONE);
            internetWidget.setVisibility(View.VISIBLE);
            internetHintText.setText("Please try again");
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer,RequestCodes requestCode) {
        // For a non-OK fetch response other than session expiry, the screen is finished here. The
        // branch below still runs for the same response and shows the message.
        if(requestCode.equals(RequestCodes.REQUEST_GET_ECASH)){
            eCashResponseContainer eCashResponseContainer = (eCashResponseContainer) responseContainer;
            int responseCode = eCashResponseContainer.getResCode();
            if (responseCode == ResponseCodes.OK.getResponseValue()) {
                ecashResponse = eCashResponseContainer.geteCashResponse();
            }else if (responseCode != ResponseCodes.SESSION_EXPIRED_ECASH.getResponseValue()){
                finish();
            }
        }
        // An OK fetch caches the whole container in preferences, shows the result views and
        // re-renders. A session-expired response stores the message, opens login and shows the
        // message.
        if (requestCode.equals(RequestCodes.REQUEST_GET_ECASH)) {
            eCashResponseContainer eCashResponseContainer = (eCashResponseContainer) responseContainer;
            int responseCode = eCashResponseContainer.getResCode();
            if (responseCode == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeMyECashResponse(this, eCashResponseContainer);
                ecashResponse = eCashResponseContainer.geteCashResponse();

                AppCommonUtils.clearShimmer(preloader);
                preloader.setVisibility(View.GONE);
                breakupList.setVisibility(View.VISIBLE);
                showMoreContainer.setVisibility(View.VISIBLE);
                couponCodeContainer.setVisibility(View.VISIBLE);
                // initialiseData may hide the coupon container again when mCashFlag is not "ON".
                initialiseData();
            } else if(responseCode == ResponseCodes.SESSION_EXPIRED_ECASH.getResponseValue()) {
                AppCommonsSharedPreference.setLastErrorMessage(ShowECashActivity.this, eCashResponseContainer.getResMessage());
                showLogin(LoginEntryPoint.STORED_CARD_YATRA_LOGIN);
                CommonUtils.displayErrorMessage(ShowECashActivity.this, eCashResponseContainer.getResMessage(), false);
            } else {
                CommonUtils.displayErrorMessage(this, eCashResponseContainer.getResMessage(), false);
            }
        }else if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            ECashCouponCodeResponseContainer eCashCouponCodeResponseContainer = (ECashCouponCodeResponseContainer) responseContainer;
            int responseCode = eCashCouponCodeResponseContainer.getResCode();
            if (responseCode == ResponseCodes.OK.getResponseValue()) {
                // The coupon response carries a full eCash payload, which replaces the current one
                // before re-rendering; true marks the message as a success.
                ecashResponse = eCashCouponCodeResponseContainer.geteCashCouponCodeResponse().geteCashResponse();
                initialiseData();
                CommonUtils.displayErrorMessage(this, eCashCouponCodeResponseContainer.geteCashCouponCodeResponse().getMessage(), true);
            } else {
                CommonUtils.displayErrorMessage(this, eCashCouponCodeResponseContainer.getResMessage(), false);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends the page-view tracking each time the screen starts.
        sendOmnitureEvent();
    }

    @Override
    public void onBackPressed() {

        // Closes this screen with finish() instead of the base class's back handling.
        finish();
    }

    /**
     * Order matters: setupHeaderSpans looks up views from the content view set here. The
     * afterSetup hook runs after the toolbar is set up and before the spans are built.
     */
    public void setupLayout(Bundle savedInstanceState){
        setContentView(R.layout.row_ecash_pop_up_body, false);
        setNavDrawerMode(-1);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);

        AppCommonUtils.setToolbarHeaderText(this,"My eCash");

        afterSetup();
        setupHeaderSpans();
    }

    /**
     * Empty hook; a subclass can override it to run code at that point in setupLayout.
     */
    public void afterSetup(){

    }

    View.OnClickListener applyClickListener=new  View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.apply){
                ValidationUtils.hideSoftKeyBoard(ShowECashActivity.this);
                // An empty code only marks the field with an error; no request is sent.
                if(CommonUtils.isNullOrEmpty(ecashCodeInput.getText().toString())){
                    showFieldError(ecashCodeInput, "Please enter a valid code");
                    return;
                }
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                try {
                    evtActions.clear();
                    evtActions.put("prodcut_name", "Common");
                    evtActions.put("activity_name", "HomeActivity");
                    evtActions.put("method_name", "Ecash apply");
                    evtActions.put("param1",ecashCodeInput.getText().toString());
                    AnalyticsDispatcher.dispatchUserProperties(evtActions);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                // The response arrives with REQUEST_CODE_ONE, which routes it to the coupon
                // branches of onServiceSuccess and onServiceError.
                Request request = RequestBuilder.buildECashCouponCodeRequest(ShowECashActivity.this,
                        ecashCodeInput.getText().toString(),
                        SharedPreferenceForLogin.getCurrentUser(ShowECashActivity.this).getEmailId(), SharedPreferenceForLogin.getSSOToken(ShowECashActivity.this ));

                YatraService.eCashCouponCodeService(request, RequestCodes.REQUEST_CODE_ONE,
                        ShowECashActivity.this, ShowECashActivity.this, ClientInfo.get());
            }
        }
    };

    /**
     * Clears the previous field's error, then marks and remembers the new one. Each call adds
     * another watcher, and typing non-empty text clears the error on whatever errorField holds at
     * that moment.
     */
    public void showFieldError(EditText field, String error) {
        if (errorField == null) {
            field.requestFocus();
            field.setError(error);
        } else {
            errorField.setError(null);
            field.requestFocus();
            field.setError(error);
        }
        errorField = field;
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    errorField.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        loginWidget.setVisibility(View.VISIBLE);
    }
}
