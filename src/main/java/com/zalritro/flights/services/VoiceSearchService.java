/*
 * Sends a voice search request through a Retrofit service and reports the outcome to a listener
 * asynchronously. fetchVoiceData builds the service once, choosing the host by build type, reads a
 * remote config tag, picks one of two endpoints from the request's query, then enqueues the call.
 * On a response with a body it pulls a session_cb value out of the headers and hands the body,
 * that session string and the isRemoveCallBack flag to the listener. A transport failure goes to
 * the failure callback instead.
 */
package com.zalritro.flights.services;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.domains.VoiceSearchRequest;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.interfaces.VoiceSearchApiService;
import com.zalritro.flights.interfaces.VoiceSearchServiceListener;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.io.IOException;

import app.logging.DebugLog;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceSearchService {


    private static String prodUrl = "https://www.travelportal.example";
    private static String rfsUrl = "http://203.0.113.10:5000/";
    /**
     * Built on the first call and reused by every later one; the method is synchronized so two
     * threads cannot both create it.
     */
    private static VoiceSearchApiService voiceSearchApiService;

    public synchronized static void fetchVoiceData(String cookie, VoiceSearchRequest request, final VoiceSearchServiceListener voiceSearchServiceListener, boolean isRemoveCallBack, String type) {

        if (null == voiceSearchApiService) {
            voiceSearchApiService = RetrofitProvider.provideRetrofit(CommonUtils.isProdBuild() ? prodUrl : rfsUrl).
                    create(VoiceSearchApiService.class);
        }
        // Stays empty if the remote config lookup throws, and the request is still sent with it.
        String ytCode = "";
        try {
            ytCode = FirebaseRemoteConfigSingleton.getTag("yt_code");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        Call<VoiceSearchResponseContainer> call;

        // A query equal to UserActionData in any letter case uses the user action endpoint; a null
        // request goes to getSearchCriteria.
        if (request != null && request.getQuery().equalsIgnoreCase("UserActionData"))
            call = voiceSearchApiService.getUserActionData(cookie, ytCode, request);
        else
            call = voiceSearchApiService.getSearchCriteria(cookie, ytCode, request);

        call.enqueue(new Callback<VoiceSearchResponseContainer>() {
            @Override
            public void onFailure(Call<VoiceSearchResponseContainer> call, Throwable t) {
                DebugLog.debug("response failed::::::::");
                if (voiceSearchServiceListener != null)
                    voiceSearchServiceListener.onServiceFailureCallBack(t);
            }

            @Override
            public void onResponse(Call<VoiceSearchResponseContainer> call, Response<VoiceSearchResponseContainer> response) {
                // A response without a body only logs its error body, so the listener gets no
                // callback in that case.
                if (response != null && response.body() != null) {
                    DebugLog.debug("response success::::::::" + response.body().toString());
                    String headerValue = "";
                    Headers headers = response.headers();
                    int headerCount = response.headers().size();
                    // find the header carrying the session_cb cookie
                    for (int i = 0; i < headerCount; i++) {
                        // Only header values are checked, not names, and the first value
                        // containing session_cb wins.
                        String value = headers.value(i);
                        if (value.contains("session_cb")) {
                            headerValue = value;
                            break;
                        }
                    }
                    String otText = headerValue;
                    try {
                        // Keeps the text from the first dot up to the first semicolon: for
                        // session_cb=ab.cd; Path=/ this gives .cd, so the listener gets
                        // session_cb=.cd. With no dot, no semicolon, or a semicolon before the
                        // dot, substring throws and otText keeps the whole header value, which is
                        // empty when no header matched.
                        otText = headerValue.substring(headerValue.indexOf("."), headerValue.indexOf(";"));
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                    String sessionReceived = "session_cb=" + otText;
                    VoiceSearchResponseContainer body = response.body();
                    if (voiceSearchServiceListener != null)
                        voiceSearchServiceListener.onServiceSuccessCallBack(body, sessionReceived, isRemoveCallBack);
                } else {
                    try {
                        if (response != null && response.errorBody() != null)
                            DebugLog.debug("response received with error::::::::" + response.errorBody().string());
                    } catch (IOException e) {
                        DebugLog.error(e.getMessage());

                    }
                }
            }
        });


    }
}
