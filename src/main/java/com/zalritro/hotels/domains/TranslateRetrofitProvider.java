/*
 * Posts a TranslateRequest to the translation service as an asynchronous call and reports back
 * through OnTranslateVoiceCall. Each call to GetTranslateData builds a new Retrofit with its own
 * OkHttpClient and enqueues the request. The callback then passes a parsed body to
 * onTranslateVoiceSuccess, or null to onTranslateVoiceFailure. The showInPopUp flag and the
 * targetLanguage string are not sent; they return unchanged to the success listener, and isMic
 * returns to both listeners.
 */
package com.zalritro.hotels.domains;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.logging.DebugLog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TranslateRetrofitProvider {

    /**
     * Base URL ending in a slash, which Retrofit requires so the relative path resolves against
     * it.
     */
    private static String translateServerUrl = "https://translation.googleapis.com/language/translate/";

    /**
     * targetLanguage is only handed back to the success listener; the language actually requested
     * is the one inside requestBody. The lock covers building and enqueuing only.
     */
    public static synchronized void GetTranslateData(TranslateRequest requestBody, final OnTranslateVoiceCall onTranslateVoiceCall, final boolean showInPopUp, String targetLanguage, final boolean isMic) {
        provideRetrofit(translateServerUrl).create(TranslateRetrofitApi.class).getArTranslateVoiceData(requestBody).enqueue(new Callback<TranslateResponse>() {
            @Override
            public void onResponse(Call<TranslateResponse> call, Response<TranslateResponse> response) {
                // The listener hears about a parsed, non-null body as success. An HTTP error status is
                // logged and reported as a failure.
                if (response != null && response.body() != null) {
                    DebugLog.debug("response success::::::::" + response.body().toString());
                    TranslateResponse countryCodeObject = response.body();
                    if (countryCodeObject != null) {
                        onTranslateVoiceCall.onTranslateVoiceSuccess(countryCodeObject, showInPopUp, targetLanguage, isMic);
                    }
                } else {
                    // The listener is told first, then the error body is read and logged.
                    onTranslateVoiceCall.onTranslateVoiceFailure(null, isMic);
                    try {
                        DebugLog.debug("response received with error::::::::" + response.errorBody().string());
                    } catch (IOException e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<TranslateResponse> call, Throwable t) {
                DebugLog.debug("response failed::::::::");
                onTranslateVoiceCall.onTranslateVoiceFailure(null, isMic);
            }
        });
    }

    /**
     * A new client is built per call, with 60-second timeouts. NONE level keeps request URLs and
     * bodies out of the log.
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

    public static Retrofit provideRetrofit(String serverUrl) {
        return new Retrofit.Builder().baseUrl(serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(provideOkHttpClient()).build();
    }

    /**
     * Success receives the parsed reply with the caller's flags and language; failure always
     * receives null from this class.
     */
    public interface OnTranslateVoiceCall {
        void onTranslateVoiceSuccess(TranslateResponse countryCodeData, boolean showInPopUp, String targetLanguage, boolean isMic);

        void onTranslateVoiceFailure(TranslateResponse countryCodeData, boolean isMic);
    }
}
