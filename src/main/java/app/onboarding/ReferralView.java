/*
 * Contract for a referral screen: it shows referral details with raw JSON, plus the share text,
 * reward and code from one response, receives a session update with its error message, and shows
 * errors or messages.
 */
package app.onboarding;

import android.content.Context;

import com.zalritro.base.referearn.model.ReferAndEarnResponse;
import com.zalritro.login.domains.LoginDetails;

import org.json.JSONObject;

public interface ReferralView {

  void showReferralDetails(ReferAndEarnResponse.Response response, JSONObject jsonObject);

  void showShareMessage(ReferAndEarnResponse.Response response, String msg);

  void showReward(ReferAndEarnResponse.Response response, String s);

  void showReferralCode(ReferAndEarnResponse.Response response, String refCodeText);

  void onSessionUpdated(LoginDetails value, String errorMessage);

  void showError(String msg);

  void showMessage(String s);

  Context getContext();
}
