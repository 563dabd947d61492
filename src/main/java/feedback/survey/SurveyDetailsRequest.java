/*
 * Models one GET call that fetches a survey's details for a given survey token. Unlike the two
 * submit requests, its parameters go in the query string: getQueryParams returns the map built in
 * the constructor, and getRequestBody yields an empty string. The answer is parsed as
 * SurveyResponseContainer rather than the plain ResponseContainer.
 */
package feedback.survey;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.hotels.feedback.model.SurveyResponse;
import com.zalritro.hotels.feedback.model.SurveyResponseContainer;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class SurveyDetailsRequest extends CommonRequestObject {
    private final String surveyToken;
    private Map<String, Object> queryParams;
    private final boolean showProgress;

    public SurveyDetailsRequest(String surveyToken, boolean showProgress, FragmentActivity mFragmentActivity, String tenant) {
        super(mFragmentActivity, "", SurveyResponse.class.getSimpleName(), RequestCodes.REQUEST_CODES_FOURTEEN, tenant);
        this.surveyToken = surveyToken;
        this.showProgress = showProgress;
        queryParams = buildQueryParams();
    }

    /**
     * Unlike the submit requests, this builder is public. A second call puts surveyToken into
     * whatever map the base getQueryParams returns at that time.
     */
    public Map<String, Object> buildQueryParams() {
        Map<String, Object> queryParams = super.getQueryParams();
        // A null token is stored as a null value.
        queryParams.put("surveyToken", surveyToken);
        return queryParams;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // getRequestType returns GET, so the map with surveyToken is returned here.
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
        // The type is GET, so the loop is skipped and the body is "" after the %25 replacement.
        if (getRequestType() == RequestType.POST) {
            if (queryParams != null) {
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
        url = url.replaceAll("%25", "%");
        return url;
    }

    @Override
    public String getApiWithTenant() {
        return null;
    }

    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mdomandroid/fetchSurveyDetails.htm";
    }

    @Override
    public RequestType getRequestType() {
        // Changing this to POST would move surveyToken from the query string into the body and
        // make getQueryParams return null.
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return SurveyResponseContainer.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return showProgress;
    }
}
