package com.zalritro.commonnetworking.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.zalritro.appcommons.domains.PaxDetailsResponseContainer;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.RequestObject;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.domains.PaxDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.MainLooper;
import standin.AppServerSetting;
import standin.StandInServer;

/**
 * A common call goes the way ApplicationRestCallHandler.initNetWorkCallTask sends it (the fixed
 * task of NetWorkTaskFactory, RetrofitTask, BuilderHelper) to the server the app's address setting
 * names, and comes back parsed into the caller's ResponseContainer. The request object stands for
 * ApplicationRequestObject, which is not in the build yet (CommonRequestObject needs CommonUtils,
 * AppCommonUtils and SharedPreferenceForLogin): same base URL, end URL and form body.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkTaskServerTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = StandInServer.start();
        AppServerSetting.pointAt(RuntimeEnvironment.getApplication(), server);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void savedTravellerComesBackInTheTravellerList() throws Exception {
        Request add = new Request();
        Map<String, String> pax = new HashMap<>();
        pax.put("ssoToken", "token-1");
        pax.put("paxDetailsWO[0].title", "Ms");
        pax.put("paxDetailsWO[0].firstName", "Asha");
        pax.put("paxDetailsWO[0].lastName", "Rao");
        pax.put("paxDetailsWO[0].mobileNo", "9800000001");
        add.setRequestParams(pax);

        PaxDetailsResponseContainer added = (PaxDetailsResponseContainer)
                send("addPax.htm", add, RequestCodes.REQUEST_CODES_NINE).getPojObject();
        assertEquals(200, added.getResCode());
        assertEquals(RequestCodes.REQUEST_CODES_NINE, added.getRequestCode());
        assertNotNull(added.getInteractionId());
        List<Long> ids = added.getPaxDetailsResponse().getResult();
        assertEquals(1, ids.size());

        Request list = new Request();
        list.getRequestParams().put("ssoToken", "token-1");
        PaxDetailsResponseContainer listed = (PaxDetailsResponseContainer)
                send("getAllPax.htm", list, RequestCodes.REQUEST_CODES_FOURTEEN).getPojObject();
        List<PaxDetails> travellers = listed.getPaxDetailsResponse().getPaxDetailsList();
        assertEquals(1, travellers.size());
        assertEquals((long) ids.get(0), travellers.get(0).getPaxId());
        assertEquals("Asha", travellers.get(0).getFirstName());
        assertEquals("9800000001", travellers.get(0).getMobileNo());
        assertTrue(server.calls().get(1).startsWith("POST /ccwebapp/mobile/common/mcommonandroid/getAllPax.htm"));
    }

    private SuccessResponse send(String api, Request request, RequestCodes code) throws InterruptedException {
        final SuccessResponse[] answer = new SuccessResponse[1];
        final CountDownLatch done = new CountDownLatch(1);
        CallbackObject callback = new CallbackObject() {
            @Override
            public void onResponse(SuccessResponse successResponse) {
                answer[0] = successResponse;
                done.countDown();
            }

            @Override
            public void onError(TaskResponse taskResponse) {
                done.countDown();
            }

            @Override
            public void onException(ExceptionResponse exceptionResponse) {
                done.countDown();
            }
        };
        Task task = new NetWorkTaskFactory().getFixedApiTask();
        task.setRequestObj(new ControllerRequest("common/mcommonandroid/" + api, request.getRequestParams()));
        task.setCallbackObject(callback);
        task.setRequestCode(code);
        task.execute();
        assertTrue("no answer from " + api, MainLooper.runUntil(() -> done.getCount() == 0, 10000));
        assertNotNull("no parsed answer from " + api, answer[0]);
        return answer[0];
    }

    /** A POST form call on the controller, as ApplicationRequestObject builds it. */
    private static final class ControllerRequest extends RequestObject {
        private final String apiWithTenant;
        private final Map<String, String> params;

        ControllerRequest(String apiWithTenant, Map<String, String> params) {
            this.apiWithTenant = apiWithTenant;
            this.params = params;
        }

        @Override
        public String getBaseUrl() {
            return AppCommonsConstants2.getControllerBaseUrl();
        }

        @Override
        public String getEndUrl() {
            return NetworkConstants.SUFFIX_URL + apiWithTenant;
        }

        @Override
        public RequestType getRequestType() {
            return RequestType.POST;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            headers.put("Connection", "close");
            return headers;
        }

        @Override
        public Object getRequestBody() {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
            return body.toString();
        }

        @Override
        public Class<?> getResponseAsPojo() {
            return PaxDetailsResponseContainer.class;
        }

        @Override
        public Boolean isShowProgressDialog() {
            return false;
        }
    }
}
