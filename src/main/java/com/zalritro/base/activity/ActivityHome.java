/*
 * Home screen on the watch, showing tiles for flight status, offers, bookings and profile. Each
 * tap is routed either to another watch activity or to a WearSync request that opens a screen on
 * the phone. The logged-in flag is read from Utils at creation and kept current by the base
 * class's onUserLoggedInorOut. The profile name and picture arrive as EventBus events and fill the
 * profile views; when logged out, the default picture and a login prompt are shown instead.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.wearable.view.BoxInsetLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.base.R;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.sync.WearSync;
import com.zalritro.base.utils.Utils;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityHome extends ActivityBase implements View.OnClickListener {

    private LinearLayout layoutFlightStatus, layoutOffers, layoutMyBooking, layoutMyProfile, layoutMyProfileInfo;
    private ImageView ivHome, ivProfile;
    private TextView tvProfile;
    private BoxInsetLayout layoutMain;

    /**
     * Decides between the real profile screens and the not-logged-in screen; set in onCreate and
     * updated by the base-class login events.
     */
    private boolean isLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Read before the views are set up, so that the first onActivityStart (which runs after
        // onCreate) knows which profile view to show.
        isLoggedIn = Utils.isUserLoggedInOrNot(this);
        initialiseViews();
        setProperties();
    }


    public void initialiseViews() {
        layoutFlightStatus = (LinearLayout) findViewById(R.id.layout_flight_status);
        layoutOffers = (LinearLayout) findViewById(R.id.layout_offers);
        layoutMyBooking = (LinearLayout) findViewById(R.id.layout_my_bookings);
        layoutMyProfile = (LinearLayout) findViewById(R.id.layout_my_profile);
        layoutMyProfileInfo = (LinearLayout) findViewById(R.id.layout_my_profile_info);
        ivHome = (ImageView) findViewById(R.id.iv_home);
        layoutMain = (BoxInsetLayout) findViewById(R.id.layout_main);
        ivProfile = (ImageView) findViewById(R.id.iv_profile);
        tvProfile = (TextView) findViewById(R.id.tv_my_profile);

    }

    public void setProperties() {
        layoutFlightStatus.setOnClickListener(this);
        layoutOffers.setOnClickListener(this);
        layoutMyBooking.setOnClickListener(this);
        layoutMyProfile.setOnClickListener(this);
        layoutMyProfileInfo.setOnClickListener(this);
        ivHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the fields found in initialiseViews, so a view
        // not listed here does nothing when tapped.
        if (v == layoutFlightStatus) {
            WearSync.requestFlightStatusOpenInPhone(mGoogleApiClient);
            Utils.showConfirmationOverLayMessage(ActivityHome.this, "Opening in phone....");
        } else if (v == layoutMyProfileInfo) {
            // The profile-info tile only asks the phone to open its login when the user is logged
            // out; when logged in, the tap does nothing.
            if(!isLoggedIn) {
                Utils.showConfirmationOverLayMessage(ActivityHome.this, "Opening in phone....");
                WearSync.requestOpenLoginInPhone(mGoogleApiClient);
            }
        } else if (v == layoutOffers) {
            startActivity(new Intent(ActivityHome.this, ActivityOffers.class));
        } else if (v == ivHome) {
            startActivity(new Intent(ActivityHome.this, ActivityLob.class));
        } else if (v == layoutMyBooking) {
            // Bookings and profile both require a login; without one, both open
            // ActivityUserNotLoggedIn.
            if(isLoggedIn) {
                startActivity(new Intent(ActivityHome.this, ActivityMyBookingListing.class));
            } else{
                startActivity(new Intent(ActivityHome.this, ActivityUserNotLoggedIn.class));
            }
        } else if (v == layoutMyProfile) {
            if (isLoggedIn) {
                startActivity(new Intent(ActivityHome.this, ActivityUserProfile.class));
            } else {
                startActivity(new Intent(ActivityHome.this, ActivityUserNotLoggedIn.class));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMyProfileToActivityEvent(WearListenerService.SendMyProfileToActivityEvent obj) {
        showUserProfile(obj.userProfileViewModel);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendProfileBitmap(WearListenerService.SendProfileBitmap obj) {
        Bitmap bitmap = obj.bitmap;
        ivProfile.setImageBitmap(bitmap);
    }

    public void showUserProfile(UserProfileViewModel userProfileViewModel) {

        // A null model leaves the currently shown name unchanged.
        if (userProfileViewModel != null) {
            tvProfile.setText(userProfileViewModel.getPersonName().getFullName());
        }

    }

    public void showDefaultProfile() {
        ivProfile.setImageResource(R.drawable.imgw_home_default);
        tvProfile.setText("Login to\nVoyago Account");

    }

    @Override
    public void onActivityStart() {
        // Runs on every start. A logged-out user gets the default profile, while a logged-in user
        // triggers WearSync.requestOpenLoginInPhone, the same request that onUserLoggedInorOut
        // sends.
        if(!isLoggedIn){
            showDefaultProfile();
        }
        else {
            WearSync.requestOpenLoginInPhone(mGoogleApiClient);
        }
    }


    @Override
    public void onUserLoggedInorOut(boolean isLoggedIn) {
        // The field is updated first, so later taps are routed by the new state.
        this.isLoggedIn = isLoggedIn;
        if(isLoggedIn){
            WearSync.requestOpenLoginInPhone(mGoogleApiClient);
        } else{
            showDefaultProfile();
        }

    }

    /**
     * Scales any input to exactly 180 by 128 pixels, scaling each axis independently, so the
     * aspect ratio is not kept. For example, a 360 by 360 bitmap gets scale factors of 0.5 and
     * about 0.356. Returns null for null input.
     */
    public Bitmap resizeBitmapSize(Bitmap bmp) {
        Bitmap resizedBitmap = null;
        if (bmp != null) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();

            int newWidth = 180;
            int newHeight = 128;

            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;


            Matrix matrix = new Matrix();

            matrix.postScale(scaleWidth, scaleHeight);

            resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height,
                    matrix, true);
        }
        return resizedBitmap;
    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onError(String error) {

    }

}
