/*
 * Runs push registration and deregistration end to end against the server started for a bare
 * activity, and checks what the server holds through ServicesHandler.last(). Each call reports
 * through recorder, which reduces the outcome to one string: the response container's resCode, or
 * error, or exception. Before every later call the test clears that reference, then runs the main
 * looper until it is set again. The three calls must run in this order, because each depends on
 * the server state the previous one left. The analytics test points two static base URLs at the
 * server and restores them, along with the stored user, in a finally block.
 */
package com.zalritro.appcommons.services;

import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.appcommons.utils.ActivitiesConstants;
import com.zalritro.appcommons.analytics.PushEventData;
import com.zalritro.appcommons.analytics.AnalyticsFactory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.ServicesHandler;
import standin.StandInServer;

/**
 * The device's push registration (YatraService.pushNotificationsRegisterService /
 * DeRegisterService): the server keeps the device's push token until it is deregistered; a token
 * that is not registered is refused (the server's resCode 300).
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void pointAppAtServer() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        server = AppServerSetting.startFor(activity);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(activity, server);
    }

    @Test
    public void registeredTokenIsKeptUntilDeregisteredAndAnUnknownTokenIsRefused() {
        AtomicReference<String> outcome = new AtomicReference<>();
        // The first argument is the key the server files the token under, as the pushTokens lookup
        // below shows.
        YatraService.pushNotificationsRegisterService(RequestBuilder.buildPushNotificationsRegisterRequest(
                "5f1c0a9e3b7d2a64", "fcm-token-1", "", "4.1.0", "ANDROID", "Pixel", "14"),
                RequestCodes.REQUEST_CODE_ONE, activity, recorder(outcome), "test");
        // A false result here means no callback of any kind arrived within 10000 ms.
        assertTrue(MainLooper.runUntil(() -> outcome.get() != null, 10000));
        assertEquals("200", outcome.get());
        // After a 200, the token is stored under the key given at registration.
        assertEquals("fcm-token-1", ServicesHandler.last().pushTokens().get("5f1c0a9e3b7d2a64"));

        // Cleared so the wait below cannot be satisfied by the previous call's result.
        outcome.set(null);
        YatraService.pushNotificationsDeRegisterService(RequestBuilder.buildPushNotificationsDeRegisterRequest(
                "fcm-token-1", "ANDROID", "inactive"), RequestCodes.REQUEST_CODE_TWO, activity, recorder(outcome), "test");
        assertTrue(MainLooper.runUntil(() -> outcome.get() != null, 10000));
        assertEquals("200", outcome.get());
        // Deregistration removes the token, leaving the server's map empty.
        assertTrue(ServicesHandler.last().pushTokens().isEmpty());

        outcome.set(null);
        // The same deregistration again now names a token the server no longer has.
        YatraService.pushNotificationsDeRegisterService(RequestBuilder.buildPushNotificationsDeRegisterRequest(
                "fcm-token-1", "ANDROID", "inactive"), RequestCodes.REQUEST_CODE_TWO, activity, recorder(outcome), "test");
        assertTrue(MainLooper.runUntil(() -> outcome.get() != null, 10000));
        // The refusal still arrives through onResponse, not onError, so it is read as resCode 300
        // from the parsed container.
        assertEquals("300", outcome.get());
    }

    private static CallbackObject recorder(final AtomicReference<String> outcome) {
        return new CallbackObject() {
            @Override
            public void onResponse(SuccessResponse successResponse) {
                // Casts the parsed object to ResponseContainer. String.valueOf turns the int
                // resCode into the "200" or "300" the test compares.
                outcome.set(String.valueOf(((ResponseContainer) successResponse.getPojObject()).getResCode()));
            }

            @Override
            public void onError(TaskResponse taskResponse) {
                outcome.set("error");
            }

            @Override
            public void onException(ExceptionResponse exceptionResponse) {
                outcome.set("exception");
            }
        };
    }

    @Test
    public void aFailureEventTrackedOnlineIsSentToTheEventService() {
        // The original static URLs are saved so the finally block can put them back, because these
        // fields are shared by every later test in the process.
        String rfs = ActivitiesConstants.RFS_PUSH_NOTIFICATION_BASE_URL;
        String prod = ActivitiesConstants.PROD_PUSH_NOTIFICATION_BASE_URL;
        // Both base URLs point at the server, so the request is recorded whichever of the two the
        // tracker uses.
        ActivitiesConstants.RFS_PUSH_NOTIFICATION_BASE_URL = server.url();
        ActivitiesConstants.PROD_PUSH_NOTIFICATION_BASE_URL = server.url();
        UserDetails user = new UserDetails();
        user.setEmailId("meera.iyer@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, activity);
        // Puts the device in the online state the test's name requires before track is called.
        AppServerSetting.deviceOnline(activity);
        PushEventData failure = new PushEventData();
        failure.setResCode("500");
        failure.setErrorMsg("Payment declined");
        failure.setSuperPnr("SP9401");
        failure.setEventName("PayNowError");
        failure.setEventType("LOG_ERROR");
        try {
            AnalyticsFactory.createAnalytics(AnalyticsFactory.GENERIC_EVENT_FAILURE_TYPE).track(activity, failure);
            // Passes once any recorded call's text contains mevent.html. The full call list is
            // printed as the failure message.
            assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> server.calls().toString().contains("mevent.html"), 10000));
        } finally {
            ActivitiesConstants.RFS_PUSH_NOTIFICATION_BASE_URL = rfs;
            ActivitiesConstants.PROD_PUSH_NOTIFICATION_BASE_URL = prod;
            SharedPreferenceForLogin.clearCurrentUser(activity);
        }
    }
}
