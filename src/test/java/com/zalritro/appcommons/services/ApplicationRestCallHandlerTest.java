/*
 * Sends real network calls through ApplicationRestCallHandler to the server AppServerSetting
 * starts for the activity, then checks both the parsed response and the recorded request path. The
 * send helper builds each call and blocks by running the main looper until one of its three
 * callbacks sets the done flag, so each test reads its result in line. The traveller test makes
 * two calls in order, add then list, with the same token, so the listing depends on the server
 * keeping what the add stored. The score test needs no server: it hands a ResponseContainer
 * straight to the presenter.
 */
package com.zalritro.appcommons.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import android.content.Context;

import com.zalritro.appcommons.domains.PaxDetailsResponseContainer;
import com.zalritro.appcommons.nps.presenter.NpsScorePresenter;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.domains.PaxDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import app.net.callback.ResponseCallback;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A controller call built the way the app's services build it (RestCallBuilder, tenant path, API
 * method, response container name) reaches the server the app's address setting names and comes
 * back parsed into the container the caller named.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationRestCallHandlerTest {

    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void pointAppAtServer() throws Exception {
        // A bare FragmentActivity, created but not resumed, serves as the activity the call
        // builder is given.
        activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        server = AppServerSetting.startFor(activity);
    }

    @After
    public void stopServer() {
        // Stopped against the same activity the server was started for.
        AppServerSetting.stop(activity, server);
    }

    @Test
    public void savedTravellerComesBackInTheTravellerList() {
        HashMap<String, String> pax = new HashMap<>();
        pax.put("ssoToken", "token-1");
        // Traveller fields use the indexed key form paxDetailsWO[0].field for the first traveller
        // in the request.
        pax.put("paxDetailsWO[0].title", "Ms");
        pax.put("paxDetailsWO[0].firstName", "Asha");
        pax.put("paxDetailsWO[0].lastName", "Rao");
        pax.put("paxDetailsWO[0].mobileNo", "9800000001");
        PaxDetailsResponseContainer added = (PaxDetailsResponseContainer)
                send("addPax.htm", pax, RequestCodes.REQUEST_CODES_NINE).getPojObject();
        assertEquals(200, added.getResCode());
        // The container echoes the request code the call was built with: NINE here, FOURTEEN for
        // the list call below.
        assertEquals(RequestCodes.REQUEST_CODES_NINE, added.getRequestCode());
        assertNotNull(added.getInteractionId());
        List<Long> ids = added.getPaxDetailsResponse().getResult();
        // Exactly one id comes back for the one traveller sent. It is compared with the listed
        // traveller's paxId further down.
        assertEquals(1, ids.size());

        HashMap<String, String> list = new HashMap<>();
        list.put("ssoToken", "token-1");
        PaxDetailsResponseContainer listed = (PaxDetailsResponseContainer)
                send("getAllPax.htm", list, RequestCodes.REQUEST_CODES_FOURTEEN).getPojObject();
        List<PaxDetails> travellers = listed.getPaxDetailsResponse().getPaxDetailsList();
        assertEquals(1, travellers.size());
        // The cast unboxes the Long id so the numeric assertEquals overload compares it with
        // getPaxId().
        assertEquals((long) ids.get(0), travellers.get(0).getPaxId());
        assertEquals("Asha", travellers.get(0).getFirstName());
        assertEquals("9800000001", travellers.get(0).getMobileNo());
        // calls() index 1 is the second recorded request, the list after the add. Its path is the
        // tenant path passed to initNetWorkCallTask joined to the API method.
        assertTrue(server.calls().get(1).startsWith("POST /ccwebapp/mobile/common/mcommonandroid/getAllPax.htm"));
    }

    @Test
    public void anAcceptedScoreReachesTheListenerAsASuccess() {
        // A one-element array lets the anonymous callback store a result the test can read,
        // because captured locals must be effectively final.
        final String[] told = new String[1];
        NpsScorePresenter presenter = new NpsScorePresenter(new ResponseCallback() {
            @Override
            public void onSuccess(ResponseContainer responseContainer) {
                told[0] = "success";
            }

            @Override
            public void onFailure(ResponseContainer responseContainer) {
                told[0] = "failure";
            }

            @Override
            public Context getContext() {
                return activity;
            }
        });
        // resCode 200 with request code SEVENTEEN is the accepted case, which the listener must
        // receive as onSuccess.
        ResponseContainer accepted = new ResponseContainer();
        accepted.setResCode(200);
        accepted.setRequestCode(RequestCodes.REQUEST_CODES_SEVENTEEN);
        presenter.handleSuccessResponse(accepted, RequestCodes.REQUEST_CODES_SEVENTEEN);
        assertEquals("success", told[0]);
    }

    private SuccessResponse send(String api, HashMap<String, String> params, RequestCodes code) {
        // answer stays null when the call ends in onError or onException, since those only set
        // done. The assertNotNull below then fails with the API name.
        final SuccessResponse[] answer = new SuccessResponse[1];
        final boolean[] done = new boolean[1];
        CallbackObject callback = new CallbackObject() {
            @Override
            public void onResponse(SuccessResponse successResponse) {
                answer[0] = successResponse;
                done[0] = true;
            }

            @Override
            public void onError(TaskResponse taskResponse) {
                done[0] = true;
            }

            @Override
            public void onException(ExceptionResponse exceptionResponse) {
                done[0] = true;
            }
        };
        // initNetWorkCallTask takes the tenant path that sits before the API method in the
        // recorded URL, plus a second string. Every call built here is domestic
        // (setIsInternational(false)) and shows no loading message.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(activity).setApiMethod(api)
                .setCallbackObject(callback).setIsInternational(false).setRequestCode(code).setRequestParams(params)
                .setResponseContainer(PaxDetailsResponseContainer.class.getCanonicalName()).setLoadingMessage(null)
                .build().initNetWorkCallTask("common/mcommonandroid/", "test");
        // runUntil returns false if the flag is still unset after 10000 ms, turning a call that
        // never answers into a failure that names the API.
        assertTrue("no answer from " + api, MainLooper.runUntil(() -> done[0], 10000));
        assertNotNull("no parsed answer from " + api, answer[0]);
        return answer[0];
    }
}
