/*
 * Models one POST call that sends a finished survey answer to the completion endpoint. The
 * constructor fills the base class's parameter map with the feedback token id and the answer JSON.
 * getRequestBody later flattens that map into a key=value& string. setRequestJson can swap the
 * JSON in the same map first.
 */
package feedback.survey;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.model.SurveyResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class CompleteSurveyRequest extends CommonRequestObject {
    private Map<String, Object> queryParams;
    private final boolean showProgress;
    private String requestJson;
    /**
     * Key name under which the token id is stored in the map; it is not a token value.
     */
    private final String token = "token";

    public CompleteSurveyRequest(boolean showProgress, FragmentActivity mFragmentActivity, String requestJson, String tenant) {
        super(mFragmentActivity, "", SurveyResponse.class.getSimpleName(), RequestCodes.REQUEST_CODES_ELEVEN, tenant);
        this.showProgress = showProgress;
        this.requestJson = requestJson;
        // The map is built once, so the token id is read at construction time; setRequestJson
        // replaces reqJSON.
        queryParams = buildQueryParams();
    }

    private Map<String, Object> buildQueryParams() {
        // Calls the base getQueryParams directly because the override below returns null for POST,
        // so an unqualified call would leave no map to fill.
        Map<String, Object> queryParams = super.getQueryParams();
        queryParams.put(token, FeedbackManager.getInstance().getTokenId());
        queryParams.put("reqJSON", requestJson);
        return queryParams;
    }


    @Override
    public Map<String, Object> getQueryParams() {
        // getRequestType returns POST, so this method returns null and the parameters travel only
        // in the body.
        if (getRequestType() == RequestType.GET) {
            return queryParams;
        } else {
            return null;
        }
    }

    @NotNull
    @Override
    public Object getRequestBody() throws JSONException {
        StringBuilder postData = new StringBuilder("");
        if (getRequestType() == RequestType.POST) {
            if (queryParams != null) {
                // Each entry with a non-null value becomes key=value&, in the map's iteration
                // order, and the last & is kept. An empty map yields "".
                for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                    Object value = entry.getValue();
                    if (value != null) {
                        String key = entry.getKey();
                        postData.append(key + "=" + value + "&");
                    }
                }
            }
        }
        String url = String.valueOf(postData);
        // %25 has no regex metacharacters, so each literal %25 turns back into %: reqJSON=50%25
        // becomes reqJSON=50%.
        url = url.replaceAll("%25", "%");
        return url;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
        // The body is rebuilt from this map on each getRequestBody call, so a JSON set here is
        // sent on the next call.
        queryParams.put("reqJSON", requestJson);
    }

    @Override
    public String getApiWithTenant() {
        return null;
    }

    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mdomandroid/postCompleteResponseCC.htm";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return ResponseContainer.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return showProgress;
    }
}
