/*
 * Shows the logged-in user's name and email on the watch, fetched from the phone. onActivityStart
 * sends the profile request; WearListenerService then sends the profile and a background bitmap as
 * event-bus events delivered on the main thread, and these fill in the views found by
 * initialiseViews. Until the profile event arrives, the loading layout shows a wait message and
 * the edit button has no click handler.
 */
package com.zalritro.base.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.base.R;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.sync.WearSync;
import com.zalritro.base.utils.Utils;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityUserProfile extends ActivityBase {

    private ImageView ivProfileBack;
    private View ivEditProfile;
    private TextView txtUserName;
    private TextView txtUserEmailId;
    private LinearLayout layoutLoading;
    private RelativeLayout layoutMyProfile;
    private TextView txtLoadingMsg;
    private ProgressBar progressLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        initialiseViews();
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated layout; the loading
     * text starts as a wait prompt.
     */
    public void initialiseViews() {
        ivProfileBack = (ImageView) findViewById(R.id.iv_profile_back);
        ivEditProfile = findViewById(R.id.iv_edit_profile);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtUserEmailId = (TextView) findViewById(R.id.txt_email_id);
        layoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        layoutMyProfile = (RelativeLayout) findViewById(R.id.layout_my_profile);
        txtLoadingMsg = (TextView) findViewById(R.id.txt_loading_msg);
        progressLoading = (ProgressBar) findViewById(R.id.progressBarLayoutLoading);
        txtLoadingMsg.setText("Please wait...");
    }

    /**
     * The edit handler is attached whether or not the model is null, so editing works from the
     * first profile event on, even a failed one.
     */
    public void setProperties(UserProfileViewModel userProfileViewModel) {
        ivEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showConfirmationOverLayMessage(ActivityUserProfile.this, "Opening in phone....");
                WearSync.requestOpenEditProfile(mGoogleApiClient);
            }
        });

        if (userProfileViewModel != null) {
            layoutLoading.setVisibility(View.GONE);
            // getPersonName must be non-null here or this line throws; the name shows as first
            // name, a space, then last name.
            txtUserName.setText(userProfileViewModel.getPersonName().getFirstName() + " " + userProfileViewModel.getPersonName().getLastName());
            txtUserEmailId.setText(userProfileViewModel.getManuallyAddedLoggedInEmailId());
        } else {
            // A null model keeps the loading layout visible but hides its spinner and swaps the
            // wait prompt for a failure message.
            progressLoading.setVisibility(View.GONE);
            txtLoadingMsg.setText("Failed to get profile data");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMyProfileToActivityEvent(WearListenerService.SendMyProfileToActivityEvent sendMyProfileToActivityEvent) {
        setProperties(sendMyProfileToActivityEvent.userProfileViewModel);
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onActivityStart() {
        WearSync.requestMyProfileOpenInPhone(mGoogleApiClient);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendProfileBitmap(WearListenerService.SendProfileBitmap sendProfileBitmap) {

        Bitmap bitmap = sendProfileBitmap.bitmap;
        // The bitmap goes to the back image view whenever it arrives, whether or not the profile
        // event has come yet.
        ivProfileBack.setImageBitmap(bitmap);
    }


    @Override
    public void onActivityStop() {

    }

    @Override
    public void onUserLoggedInorOut(boolean response) {

    }
}
