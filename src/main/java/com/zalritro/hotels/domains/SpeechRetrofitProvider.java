/*
 * Sends a SpeechRequest to the speech service asynchronously and reports the outcome through
 * OnSpeechVoiceSearchCall. GetSpeechData builds a fresh Retrofit through provideRetrofit and
 * provideOkHttpClient, then enqueues the call. When a reply is parsed, it looks for a session_cb
 * header value, trims it, and hands it with the body to the success listener. Transport failures
 * and error replies both reach onSpeechSearchFailure with a null body, and isVoiceSearch is passed
 * back unchanged in every case.
 */
package com.zalritro.hotels.domains;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.logging.DebugLog;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SpeechRetrofitProvider {
    /**
     * Base URL for every call. Retrofit requires it to end in a slash so the relative path
     * resolves against it.
     */
    private static String arVoiceSearchUrl = "https://speech.googleapis.com/";

    /**
     * The lock covers only building the client and enqueuing the call. The callback runs later
     * without it, so two calls may finish in either order.
     */
    public static synchronized void GetSpeechData(SpeechRequest requestBody, final OnSpeechVoiceSearchCall OnSpeechVoiceSearchCall, final boolean isVoiceSearch) {
        provideRetrofit(arVoiceSearchUrl).create(SpeechRetorfitApi.class).getArVoiceSearchData(requestBody).enqueue(new Callback<SpeechResponse>() {
            @Override
            public void onResponse(Call<SpeechResponse> call, Response<SpeechResponse> response) {
                // Stays empty when no header value contains session_cb.
                String rawCookie = "";
                // The success listener is called only with a parsed, non-null body. An error status
                // goes to the else branch, which logs and calls the failure listener.
                if (response != null && response.body() != null) {
                    DebugLog.debug("response success::::::::" + response.body().toString());
                    Headers headers = response.headers();
                    // Scans header values, not names, and keeps the first match.
                    for (int i = 0, size = headers.size(); i < size; i++) {
                        String headerValue = headers.value(i);
                        if (headerValue.contains("session_cb")) {
                            rawCookie = headerValue;
                            break;
                        }
                    }
                    // Falls back to the raw header value when it cannot be trimmed
                    String sessionKey = rawCookie;
                    try {
                        // Keeps the text from the first '.' up to, but not including, the first
                        // ';'. For "session_cb=abc.def; Path=/" the indices are 14 and 18, giving
                        // ".def". If either mark is missing, or ';' comes before '.', substring
                        // throws and the catch keeps the untrimmed value. An empty rawCookie also
                        // throws here and stays empty.
                        sessionKey = rawCookie.substring(rawCookie.indexOf("."), rawCookie.indexOf(";"));

                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }

                    // The prefix is always added. With no matching header the listener therefore
                    // receives just "session_cb=".
                    sessionKey = "session_cb" + "=" + sessionKey;
                    SpeechResponse countryCodeObject = response.body();
                    if (countryCodeObject != null) {
                        OnSpeechVoiceSearchCall.onSpeechSearchSuccess(countryCodeObject, sessionKey, isVoiceSearch);
                    }
                } else {
                    try {
                        DebugLog.debug("response received with error::::::::" + response.errorBody().string());
                    } catch (IOException e) {
                        DebugLog.error(e.getMessage());
                    }
                    OnSpeechVoiceSearchCall.onSpeechSearchFailure(null, isVoiceSearch);
                }
            }

            @Override
            public void onFailure(Call<SpeechResponse> call, Throwable t) {
                DebugLog.debug("response failed::::::::");
                OnSpeechVoiceSearchCall.onSpeechSearchFailure(null, isVoiceSearch);
            }
        });
    }

    /**
     * Connect and read timeouts are 60 seconds each. NONE level keeps request URLs and bodies out
     * of the log.
     */
    public static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
        okhttpClient.readTimeout(60, TimeUnit.SECONDS);
        okhttpClient.connectTimeout(60, TimeUnit.SECONDS);
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okhttpClient.addInterceptor(logInterceptor);
        return okhttpClient.build();
    }

    /**
     * Each call builds a new Retrofit and, through provideOkHttpClient, a new OkHttpClient, so no
     * connections or clients are shared between requests.
     */
    public static Retrofit provideRetrofit(String serverUrl) {
        return new Retrofit.Builder().baseUrl(serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(provideOkHttpClient()).build();
    }

    /**
     * Implemented by the caller. Success receives the parsed reply and the session_cb string;
     * failure always receives null from this class.
     */
    public interface OnSpeechVoiceSearchCall {
        void onSpeechSearchSuccess(SpeechResponse countryCodeData, String sessionKey, boolean isVoiceSearch);

        void onSpeechSearchFailure(SpeechResponse countryCodeData, boolean isVoiceSearch);
    }
}
