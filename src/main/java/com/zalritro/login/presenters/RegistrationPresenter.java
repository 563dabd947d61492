/*
 * Sends a registration request for a registration view through LoginService with REQUEST_CODE_ONE,
 * naming this presenter as the reply handler, and keeps a registering flag that startRegistering
 * and stopRegistering set and clear.
 */
package com.zalritro.login.presenters;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.LoginServiceRequestBuilder;

import views.RegistrationView;

public class RegistrationPresenter extends BaseResponsePresenter {
    private boolean registering = false;
    private RegistrationView view;
    public String tag;

    public RegistrationPresenter(RegistrationView view, String tag) {
        this.context = view.getContext();
        this.view=view;
        this.tag = tag;
    }

    /**
     * Builds the request from the user details, user name and password, then casts the view's
     * context to FragmentActivity, so the view must be hosted in one; the tag is forwarded to the
     * service.
     */
    public void register(UserDetails userDetails, String userName,
                         String password) {
        final Request request = LoginServiceRequestBuilder.buildRegistrationRequest(
                userDetails, userName, password);
        LoginService.registerService(request, RequestCodes.REQUEST_CODE_ONE,
                (FragmentActivity) view.getContext(), this, tag);
    }


    @Override
    public void handleSuccess(ResponseContainer resContainer, RequestCodes requestCode) {
    }

    @Override
    public void handleError(ResponseContainer resContainer, RequestCodes requestCode) {

    }

    public void startRegistering()
    {
        registering = true;
    }

    public void stopRegistering()
    {
        registering = false;
    }
}
