/*
 * Models one POST call that saves a survey's answers so far, or marks the survey complete, at the
 * partial-response endpoint. The constructor puts the survey id, the answers, a fixed client label
 * and a complete flag into the base class's map. getRequestBody then turns that map into a
 * key=value& string. The answers and flag are read only at construction, so a new state needs a
 * new request object.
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

public class PartialSurveyRequest extends CommonRequestObject {
    private Map<String, Object> queryParams;
    private final boolean showProgress;
    private String answers;
    private boolean complete;

    public PartialSurveyRequest(boolean showProgress, FragmentActivity mFragmentActivity, String answers, boolean complete, String tenant ) {
        // The request code differs from the one the completion request passes, which lets
        // responses to the two calls be told apart.
        super(mFragmentActivity, "", SurveyResponse.class.getSimpleName(), RequestCodes.REQUEST_CODE_ONE, tenant);
        this.showProgress = showProgress;
        this.complete = complete;
        this.answers = answers;
        queryParams = buildQueryParams();
    }

    private Map<String, Object> buildQueryParams() {
        // Uses the base map rather than the override, which returns null for POST.
        Map<String, Object> queryParams = super.getQueryParams();
        // A null survey id is stored as a null value and so is left out of the body.
        queryParams.put("partialResponseId", FeedbackManager.getInstance().getSurveyId());
        // With no answers the qarray key is never added, so the body carries no qarray pair at
        // all.
        if(answers != null) {
            queryParams.put("qarray", answers);
        }
        queryParams.put("surveyClient", "NORTHWIND");
        if(complete) {
            // Sent as the text "true" or "false", because values are joined into the body through
            // string concatenation.
            queryParams.put("complete", "true");
        } else {
            queryParams.put("complete", "false");
        }
        return queryParams;
    }


    @Override
    public Map<String, Object> getQueryParams() {
        // The request type is fixed to POST, so this returns null.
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
                for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                    Object value = entry.getValue();
                    if (value != null) {
                        String key = entry.getKey();
                        // With answers "[1,2]" and complete false, the body holds pairs such as
                        // qarray=[1,2]& and complete=false&, in map order, with a trailing &.
                        postData.append(key + "=" + value + "&");
                    }
                }
            }
        }
        String url = String.valueOf(postData);
        // Turns each encoded %25 back into a plain %, so a value already containing %25 is sent
        // with a single %.
        url = url.replaceAll("%25", "%");
        return url;
    }

    @Override
    public String getApiWithTenant() {
        return null;
    }

    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mdomandroid/postPartialResponseCC.htm";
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
