/*
 * Creates Retrofit instances that convert JSON with Gson. Each Retrofit gets a new OkHttp client
 * with 60-second read and connect timeouts. Only when DebugLog is enabled does that client log the
 * full request and response bodies.
 */
package com.zalritro.flights.services;

import java.util.concurrent.TimeUnit;

import app.logging.DebugLog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    public static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);
        // Body-level logging writes headers and bodies, so it is attached only when debug logging
        // is on.
        if (DebugLog.isEnabled()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/". Each call builds its own
     * OkHttpClient, so Retrofit instances made here never share a client.
     */
    public static Retrofit provideRetrofit(String apiUrl) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(provideOkHttpClient())
                .build();
    }

}
