/*
 * Looks up a single booking as a guest. startCheckBookingService stores a guest user and empty
 * credentials in shared preferences, then sends a view-booking-details request with this presenter
 * as its listener, then logs an analytics event. The reply comes back through onResponse. A
 * success is always stored, but it reaches the view only between start and stop. Any other
 * response code shows the server message instead. ctx is the inherited field, taken from the
 * view's context in the constructor.
 */
package com.zalritro.mybookings.utils;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.utils.CheckBookingView;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.MyBookingLoginServiceRequestBuilder;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.login.presenter.BasePresenter;
import com.zalritro.wearappcommon.domain.MyBookingsResponse;

import java.util.List;

public class CheckBookingPresenter extends BasePresenter implements OnQueryCompleteListener {


    private CheckBookingView checkBookingView;
    /**
     * Gates delivery to the view and starts false, so a reply that arrives before start is stored
     * but not shown.
     */
    private boolean isRunning = false;

    public CheckBookingPresenter(CheckBookingView checkBookingView)
    {
       // This context must be a FragmentActivity, because startCheckBookingService casts ctx to
       // one when it sends the request.
       this.ctx=checkBookingView.getContext();
       this.checkBookingView=checkBookingView;
    }

    public void start() {

        isRunning=true;

    }

    public void startCheckBookingService(String emailId,String refenceNumber) {

        UserDetails userDetails = new UserDetails();
        userDetails.setUserId("guest");
        userDetails.setEmailId(emailId);
        userDetails.setFirstName("guest");
        userDetails.setMobileNo("");
        userDetails.setIsdCode("");

        // Stores the guest user, with the given email and empty mobile and ISD code, and guest
        // auth credentials before the request goes out.
        SharedPreferenceForLogin.storeCurrentUser(userDetails, ctx);
        SharedPreferenceForLogin.storeAuthCredentials("","","guest",false,ctx);

        LoginDetails loginDetails = new LoginDetails();
        loginDetails.setUserDetails(userDetails);

        Request loginServiceRequest=MyBookingLoginServiceRequestBuilder.buildViewBookingDetailsRequest(emailId,refenceNumber);
        // This presenter is the listener, so the reply arrives in onResponse.
        YatraService.viewBookingDetails(loginServiceRequest, RequestCodes.REQUEST_CODE_FIVE, (FragmentActivity) ctx, this, "CheckBookingPresenter");



         // evtActions is inherited and reused, so it is cleared first to keep keys from an earlier
         // event out of this one.
         evtActions.clear();
        evtActions.put("prodcut_name", "Common");
        evtActions.put("activity_name", "LoginCommonPage");
        evtActions.put("method_name", "Check Bookings Details");
        CommonSdkConnector.trackEvent(evtActions);


    }


    @Override
    public void onTaskSuccess(List<Responsible> list, int i) {

    }

    @Override
    public void onTaskError(String error, int i) {

    }
    @Override
    public void onResponse(SuccessResponse response)
    {
        MyBookingsResponse checkBookingResponseContainer=(MyBookingsResponse)response.getPojObject();
        // Only a response code equal to OK counts as success; any other code shows resMessage
        // through displayErrorMessage.
        if(checkBookingResponseContainer.getResCode()==ResponseCodes.OK.getResponseValue())
        {
          // The response is stored whatever isRunning is, so the result is still saved after stop.
          SharedPreferenceUtils.storeCheckBookingDetailsResponse(ctx,checkBookingResponseContainer.getResponse());
          if(isRunning) {
              checkBookingView.onCheckBookingSuccess(checkBookingResponseContainer);
          }

        }
        else
        {
            AppCommonUtils.displayErrorMessage(ctx,checkBookingResponseContainer.getResMessage(),false);
        }
    }

    /**
     * After stop, successful replies are still stored but are no longer passed to the view.
     */
    public void stop()
    {
          isRunning=false;
    }
}
