/*
 * Receives terms-and-conditions content with its raw JSON, or an error message.
 */
package app.onboarding;

import com.zalritro.base.referearn.model.TNCResponse;

import org.json.JSONObject;

public interface TncView {
  void onTncLoaded(TNCResponse.Response response, JSONObject jsonObject);
  void showTncError(String msg);
}
