package views;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Screen side of the older Facebook login screens driven by presenters.FacebookLoginPresenter:
 * progress, the server's answer, a retry, the profile received from Facebook and a finished login.
 */
public interface FacebookView {

    Context getContext();

    void showProgress();

    void onResponse(ResponseContainer responseFromServer);

    void onRetry();

    void onFacebookDataReceived(String firstName, String lastName, String gender, String dob, String email,
                                String token, String userId, String profilePic);

    void onLoginSuccess(ResponseContainer response);
}
