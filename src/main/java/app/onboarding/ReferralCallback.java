/*
 * Receives referral content with its raw JSON, or a failure message.
 */
package app.onboarding;

import com.zalritro.base.referearn.model.ContentResponse;

import org.json.JSONObject;

public interface ReferralCallback {
  void onSuccess(ContentResponse.Content success, JSONObject response);
  void onFailure(String msg);
}
