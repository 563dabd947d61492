package com.zalritro.hotels.feedback.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.fragments.FeedbackConfirmationFragment;
import com.zalritro.hotels.feedback.fragments.SurveyStartFragment;
import com.zalritro.hotels.feedback.interfaces.SurveyViewContract;
import com.zalritro.hotels.feedback.interfaces.ThankYouPageCallback;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.model.SurveyResponse;

import org.json.JSONObject;

import app.hotels.binding.HotelFeedbackContainerBinding;
import app.hotels.binding.HotelFeedbackToolbarBinding;
import appconfig.ClientInfo;

/**
 * The hotel feedback survey of a stay (link OPEN_HOTEL_FEEDBACK, whose identifiers are loaded into
 * FeedbackManager first). SurveyStartFragment fetches the survey and pages through its question
 * groups; answers are sent as they are given (partial) and at the end (complete), and the
 * thank-you page closes the flow.
 */
public class HotelFeedbackActivity extends AppCompatActivity implements SurveyViewContract, ThankYouPageCallback {

    private static final String SURVEY_TAG = "HotelSurvey";

    private SurveyStartFragment surveyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        HotelFeedbackContainerBinding binding = HotelFeedbackContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HotelFeedbackToolbarBinding toolbar = HotelFeedbackToolbarBinding.bind(binding.toolbar);
        toolbar.toolbarText.setText(R.string.hotel_feedback_title);
        toolbar.backIcon.setOnClickListener(v -> onBackPressed());

        if (savedInstanceState == null) {
            surveyFragment = new SurveyStartFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, surveyFragment, SURVEY_TAG).commit();
        } else {
            surveyFragment = (SurveyStartFragment) getSupportFragmentManager().findFragmentByTag(SURVEY_TAG);
        }
        if (surveyFragment != null) {
            surveyFragment.setThankYouCallback(this);
        }
    }

    /**
     * Sends the answers given so far (isLastPage: the survey's last page has been reached).
     */
    public void submitFeedback(boolean isLastPage) {
        FeedbackManager.getInstance().submitPreFilledSurvey(this, this, isLastPage, ClientInfo.get());
    }

    @Override
    public void onFeedbackServiceSuccess(SurveyResponse surveyResponse, JSONObject jsonResponse, RequestCodes requestCode) {
        if (requestCode == RequestCodes.REQUEST_CODE_ONE && surveyFragment != null) {
            // The survey arrived: its questions are grouped into the pages.
            FeedbackManager.getInstance().loadSurvey(surveyResponse);
            surveyFragment.setupPagerAdapter();
            surveyFragment.showLoader(false);
        }
    }

    @Override
    public void onFeedbackFailure(String errorMsg, RequestCodes requestCode) {
        if (surveyFragment != null) {
            surveyFragment.showLoader(false);
        }
        CommonUtils.displayErrorMessage(this, errorMsg, false);
    }

    @Override
    public void onLoadThankYouPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, new FeedbackConfirmationFragment()).commitAllowingStateLoss();
    }
}
