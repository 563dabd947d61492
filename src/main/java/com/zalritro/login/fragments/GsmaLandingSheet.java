/*
 * Bottom sheet offering a one-tap continue for GSMA login, with a skip link and a terms notice.
 * The owner sets the listener and user name before showing it. The sheet opens fully expanded,
 * wires its views once the activity exists, and records an analytics page view on each start.
 * Continue sends a login-click event, calls the listener's OnGSMAcontinueClick and dismisses; skip
 * dismisses and records a skip event.
 */
package com.zalritro.login.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.logging.DebugLog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.newloginflow.GSMASignupFragment;
import com.zalritro.login.utils.GSMAinterface;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.MyMovementMethod;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.HashMap;

public class GsmaLandingSheet extends BottomSheetDialogFragment {
    GSMAinterface listener;
    TextView userNameView;
    Button loginContinueButton;
    TextView skipLoginView;
    private TextView termsView;
    /**
     * Empty by default, which leaves the name line as the layout has it.
     */
    private String userName="";



    /**
     * Builds the page data shared by both tracking calls. A user ID equal to "guest", ignoring
     * case, is reported as guest with an empty user ID; any other ID is reported as logged-in with
     * the ID itself.
     */
    private OmniturePOJO createOmniturePojo(){
        OmniturePOJO omniturePOJOs = new OmniturePOJO();
        omniturePOJOs.setPageName("yt:common:b2c:login:gsma:easy connect");
        omniturePOJOs.setLob("sso");
        omniturePOJOs.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest")?"guest":"logged-in"); //need to check empty
        omniturePOJOs.setPageType("business");
        omniturePOJOs.setSessionId(ServiceRequest.getSessionId());
        omniturePOJOs.setScreenload("1");
        omniturePOJOs.setScreenloadTime(" ");
        omniturePOJOs.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest")?"":SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJOs.setSiteSection("sso login");
        omniturePOJOs.setSiteSubsectionLevel1("b2c");
        omniturePOJOs.setSiteSubsectionLevel2("login");
        omniturePOJOs.setSiteSubsectionLevel3("gsma");
        omniturePOJOs.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJOs;
    }
    /**
     * Adds a custom-link event named "login skip" to the page data, and the action name is the map
     * key itself. Any failure is only logged, so the sheet is already dismissed either way.
     */
    private void trackSkipLogin(){
        try
        {
            OmniturePOJO pageDataPOJO =createOmniturePojo();
            HashMap<String,String>activitiesMap = new HashMap<>();
            activitiesMap.put("adobe.link.clinkname", "login skip");
            activitiesMap.put("adobe.event.customlink", "1");

            pageDataPOJO.setMap(activitiesMap);
            pageDataPOJO.setActionName("adobe.link.clinkname");
            CommonUtils.trackOmnitureActionData(pageDataPOJO,getContext());
        }catch (Exception omni){
            DebugLog.error(omni.getMessage());
        }

    }
    private void trackPageView(){
        try
        {
            OmniturePOJO pageDataPOJO =createOmniturePojo();
            CommonUtils.trackOmnitureData(pageDataPOJO,getContext());
        }catch (Exception omni){
            DebugLog.error(omni.getMessage());
        }

    }
    /**
     * Html.fromHtml turns each anchor into a URLSpan, MyMovementMethod is set as the view's
     * movement method for them, and replaceUrlSpans then restyles the spans.
     */
    private void setupTermsText() {
        termsView.setMovementMethod(MyMovementMethod.getInstance());
        termsView.setText(Html.fromHtml("By proceeding, you agree with our <a href='http://www.travelsite.example/online/terms-of-service.html'> Terms of Service </a> , <a href='http://www.travelsite.example/online/privacy-policy.html'> Privacy Policy </a> & <a href='https://www.travelsite.example/online/site-user-agreement.html'> Master User Agreement </a>" +
                " & consent usage of your mobile number fetched from your operator"));
        replaceUrlSpans(termsView);
    }

    /**
     * Each URLSpan is removed and a GSMASignupFragment.URLSpanNoUnderline with the same URL is set
     * over the same start and end. The three links here give three swaps, and text without links
     * is set back unchanged.
     */
    private void replaceUrlSpans(TextView tv) {
        Spannable s = new SpannableString(tv.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new GSMASignupFragment.URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        tv.setText(s);
    }
    private void initView(){
        loginContinueButton=getView().findViewById(R.id.bt_login_continue);
        skipLoginView=getView().findViewById(R.id.tv_skip_login);
        termsView=getView().findViewById(R.id.tv_terms_and_conditions_gsma);
        userNameView=getView().findViewById(R.id.tv_user_name);
    }
    /**
     * For the skip_gsma_enable remote config tag, a value of "1" shows the skip link and any other
     * non-empty value, such as "0", hides it. A missing or empty tag shows it.
     */
    private void setProperties(){


        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("skip_gsma_enable"))
                && FirebaseRemoteConfigSingleton.getTag("skip_gsma_enable") != null){
            if("1".equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag("skip_gsma_enable"))){
                skipLoginView.setVisibility(View.VISIBLE);
            }
            else{
                skipLoginView.setVisibility(View.GONE);
            }
        }
        else{
            skipLoginView.setVisibility(View.VISIBLE);
        }

              loginContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click event is sent before the listener call and dismiss; setListener must
                // have been called, or this tap throws NullPointerException.
                LoginUtility.sendLoginButtonClickedGAData(requireContext(),
                        "com/zalritro/login/fragments/HomeGsmaLoginLandingFragment",
                        "HomeActivity",
                        "Home",
                        "Common");
                listener.OnGSMAcontinueClick();
                dismiss();

            }
        });
        skipLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                trackSkipLogin();
            }
        });
        // Only a non-empty name replaces the text; with userName "Ana" the line reads "Welcome
        // Ana".
        if(!CommonUtils.isNullOrEmpty(userName)){
            userNameView.setText("Welcome "+getUserName());
        }
        setupTermsText();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        setProperties();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return inflater.inflate(R.layout.home_gsma_landing_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        trackPageView();
    }

    private void initData() {
    }

    public GSMAinterface getListener() {
        return listener;
    }

    public String getUserName() {
        return userName;
    }

    public void setListener(GSMAinterface listener) {
        this.listener = listener;
    }

    /**
     * Read only in setProperties, so it has to be set before onActivityCreated to change the
     * greeting.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
