/*
 * Shows the referral "how it works" steps, which ReferralHowItWorksPresenter fetches and returns
 * through the ReferralCallback methods onSuccess and onFailure. onCreate creates the presenter
 * first, because setupToolbarAndLoad sets the layout and starts the fetch. initViews and
 * setListeners run after that. The T&C link opens TnCReferAndEarnActivity for a result, and a
 * failure reported from there is shown as an error message. A failed fetch closes this screen and
 * hands the error back to the caller.
 */
package com.zalritro.base.referearn.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.onboarding.ReferralCallback;

import com.zalritro.appcommons.NonScrollListView;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.referearn.adapter.HowItWorksAdapter;
import com.zalritro.base.referearn.model.ContentResponse;
import com.zalritro.base.referearn.presenter.ReferralHowItWorksPresenter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.HashMap;

import org.json.JSONObject;

public class HowItWorksActivity extends AppCompatActivity implements ReferralCallback {
    /**
     * The result code this screen returns to its caller when the fetch fails; it goes with the
     * FAILURE_KEY extra.
     */
    public static int resultCode = 121;
    private ReferralHowItWorksPresenter presenter;
    private ImageView backButton;
    private TextView rightText;
    private NonScrollListView stepsList;
    private TextView expiryText;
    /**
     * Marks the T&C screen's result, so onActivityResult can tell it apart from other results.
     */
    private static final int REQUEST_CODE = 23231;
    public static final String FAILURE_KEY = "FAILURE";

    /**
     * An exception from the analytics dispatch, the layout inflation or the fetch is caught and
     * ignored, so onCreate goes on to initViews in every case.
     */
    private void setupToolbarAndLoad() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SharedPreferenceForLogin.getCurrentUser(this);
        try {
            HashMap<String, Object> userMapData = new HashMap<>();
            userMapData.put("prodcut_name", "Common");
            userMapData.put("activity_name", "HomeActivity");
            userMapData.put("method_name", "my_invite_earn");
            userMapData.put("param1", "My Invite Earn");
            AnalyticsDispatcher.dispatchUserProperties(userMapData);
            setContentView(R.layout.activity_how_it_works);
            // This needs the presenter that onCreate creates just before calling this method.
            presenter.fetchHowItWorks(true, HowItWorksActivity.this);

        } catch (Exception ignored) {
        }
    }

    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.tv_toolbar_text);
        rightText = (TextView) findViewById(R.id.tv_right_text);
        backButton = (ImageView) findViewById(R.id.iv_back);
        stepsList = (NonScrollListView) findViewById(R.id.how_it_work_list_view);
        expiryText = (TextView) findViewById(R.id.ecash_expiry__text_view);
        // The right-hand toolbar text is made visible and used as the T&C link.
        rightText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.how_it_works));
        rightText.setText(getString(R.string.tnc_sort_form));
    }


    private void setListeners() {
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Analytics is sent and the T&C screen opened only while online; otherwise the
                // no-internet error message is shown instead.
                if (LoginUtility.hasInternetConnection(HowItWorksActivity.this)) {
                    HashMap<String, Object> userMapData = new HashMap<>();
                    userMapData.clear();
                    userMapData.put("prodcut_name", "Common");
                    userMapData.put("activity_name", "ActivityHowItWorks");
                    userMapData.put("method_name", "ActivityFAQ");
                    userMapData.put("eventCategory", "Terms and Conditions");
                    userMapData.put("eventAction", "T&Cs");
                    AnalyticsDispatcher.dispatchUserProperties(userMapData);
                    Intent intent = new Intent(HowItWorksActivity.this, TnCReferAndEarnActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    CommonUtils.displayErrorMessage(HowItWorksActivity.this, getString(R.string.error_message_in_no_internet_connection), false);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Expects the footer list to hold at least one string, because its first entry becomes the
     * expiry text. The content list feeds the steps adapter.
     */
    @Override
    public void onSuccess(ContentResponse.Content contentResponse, JSONObject jsonObject) {
        expiryText.setText(contentResponse.getFooter().get(0));
        HowItWorksAdapter howItWorksAdapter = new HowItWorksAdapter(HowItWorksActivity.this, 0, contentResponse.getContent());
        stepsList.setAdapter(howItWorksAdapter);
    }

    /**
     * Returns the message to the caller under FAILURE_KEY with result code 121, then closes this
     * screen.
     */
    @Override
    public void onFailure(String errorMessage) {
        Intent intent = new Intent();
        intent.putExtra(FAILURE_KEY, errorMessage);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE) && (resultCode == TnCReferAndEarnActivity.RESULT_FAILURE_CODE)) {
            CommonUtils.displayErrorMessage(this, data.getStringExtra("T&C_FAILURE"), false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ReferralHowItWorksPresenter(this, this);
        setScreenOrientation();
        setupToolbarAndLoad();
        initViews();
        setListeners();
    }

    /**
     * Same rule as the FAQ screen: tablets are locked to landscape.
     */
    public void setScreenOrientation() {
        if (CommonUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
