/*
 * Contract a screen implements for sending and verifying a one-time password: it receives sent,
 * verified and failed results with their raw JSON, shows errors or messages, and supplies the
 * number, country code, request id and entered code.
 */
package app.onboarding;

import android.content.Context;

import com.zalritro.base.referearn.model.SendMobileOTPResponse;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import org.json.JSONObject;

public interface OtpView2 {

  void onOtpSent(SendMobileOTPResponse.Response response, JSONObject jsonObject);
  void onOtpVerified(ResponseContainer response, JSONObject jsonObject);

  void onOtpFailed(ResponseContainer p1, JSONObject jsonObject);

  void showOtpError(String msg);
  void showOtpMessage(String msg);

  String getMobileNumber();

  void setMobileNumber(String mobilenumber);

  String getCountryCode();
  String getOtpRequestId();
  String getOtp();

  Context getContext();
}
