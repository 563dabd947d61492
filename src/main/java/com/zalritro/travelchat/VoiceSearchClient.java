/*
 * Sends chat queries through Retrofit and decides which responses reach the caller. sendVoiceQuery
 * numbers each request from a static counter, stores that number under the query text, and records
 * it as the primary or secondary id when flagged. When a response arrives, the query text echoed
 * in its body is looked up to find which request it answers. A response whose id equals the
 * current primary or secondary id is passed on only if no newer request has been sent. Responses
 * with any other id, including unmatched ones, are passed on. All of this state is static and
 * shared by every caller, and each call builds its own Retrofit instance and OkHttp client.
 */
package com.zalritro.travelchat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.zalritro.appcommons.utils.AppCommonsConstants2;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VoiceSearchClient {
    /**
     * Incremented once per send, so ids start at 1. A primary or secondary id of 0 means no such
     * request has been sent, and -1 marks a response that matched no request.
     */
    private static int requestCounter = 0;
    private static int matchedRequestId = 0;
    /**
     * Each flagged send overwrites these ids, so only the latest primary and latest secondary
     * request are compared against in the response check.
     */
    public static int primaryRequestId = 0;
    public static int secondaryRequestId = 0;
    /**
     * Set true when a primary request is sent. A response sets it false only if it matches the
     * primary id or matches nothing. Failures and responses matching other ids leave it unchanged.
     */
    public static boolean primaryPending = false;
    /**
     * Set true by a body that carries a faq part and false by one with a hotelSearch part. A body
     * with neither leaves it unchanged.
     */
    public static boolean usingFirstResult;

    private static long startTime = 0;
    private static long endTime = 0;
    /**
     * Keyed by query text, so sending the same text twice overwrites the first id, and a reply to
     * the first copy is then matched to the second.
     */
    private static Map<String, Integer> requestIdsBySession = new HashMap<>();
    /**
     * Passed unchanged to the callbacks. Nothing in this class ever sets it to anything but false.
     */
    private static boolean hasPendingRetry = false;

    /**
     * Overwritten by every send, and the callback reads it when the response arrives, so it
     * carries the newest query, not necessarily the one this response answers.
     */
    public static String lastQuery = "";
    /* Callbacks for responses to the Voice Search API */
    public static interface VoiceSearchCallback {
        /**
         * isFirst, isPrimary and isSecondary are passed back from the send that made the request.
         * agent is null in both failure callbacks as they are called here.
         */
        void onSessionResponse(ChatResponse2 agent, String sessionCb, boolean hasPendingRetry, String lastQuery, boolean isFirst, boolean isPrimary, boolean isSecondary);
        void onRequestFailed(ChatResponse2 agent, boolean hasPendingRetry, boolean isFirst, boolean isPrimary, boolean isSecondary);
        void onNetworkError(ChatResponse2 agent, boolean isFirst, boolean isPrimary, boolean isSecondary);
    }

    private static String mapBaseUrl = "https://maps.googleapis.com/";
    private static String baseUrl = "https://flight.booking.example/";

    /**
     * Synchronized on the class, so the counter, the id map and the primary and secondary ids are
     * updated by one sender at a time. The response callbacks run later, outside this lock.
     */
    public synchronized static void sendVoiceQuery(
            String sessionCb,
            SearchRequest2 request,
            final VoiceSearchCallback callback,
            final boolean isFirst, final boolean isPrimary, final boolean isSecondary) {

        // A new Retrofit instance and HTTP client are built for every query. With a server address
        // set (the app's server setting), the chat goes to that server.
        String chatUrl = AppCommonsConstants2.isServerAddressSet() ? AppCommonsConstants2.getControllerBaseUrl() : baseUrl;
        // The call is built before any shared state changes, so an invalid base URL throws from
        // createRetrofit and leaves the counter and map untouched.
        Call<ChatResponse2> call = createRetrofit(chatUrl).create(ArRetorfitApi.class).getArVoiceSearchData(sessionCb, request);

        lastQuery = request.getQuery();  //Save the current query
        // The new id is stored under the query text before enqueue, so even a very fast response
        // can find it.
        requestCounter++;
        requestIdsBySession.put(lastQuery, requestCounter); //assign a request id to current query string
        // A request flagged as both primary and secondary makes both ids equal. Its response is
        // then passed on only while it is still the latest request.
        if(isPrimary) {
            primaryRequestId = requestCounter;
            primaryPending = true;
        }
        if(isSecondary) {
            secondaryRequestId = requestCounter;
        }

        //Send the request
        call.enqueue(new Callback<ChatResponse2>() {
                         @Override
                         public void onFailure(Call<ChatResponse2> call, Throwable t) {
                             // IOException covers connection, timeout and socket errors. Neither
                             // path touches the ids or primaryPending, so a failed primary request
                             // leaves primaryPending true.
                             if (t instanceof IOException) callback.onNetworkError(null, isFirst, isPrimary, isSecondary);
                             else callback.onRequestFailed(null, hasPendingRetry, isFirst, isPrimary, isSecondary);
                         }

                         @Override
                         public void onResponse(Call<ChatResponse2> call, Response<ChatResponse2> response) {
                             
                             // Receives the mainQuery echoed in the body and serves only as the
                             // lookup key into requestIdsBySession.
                             String htmlAnswer = null;
                             /* Find the request id for this response */
                             if (response != null && response.body() != null) {
                                 ChatResponse2 body = response.body();
                                 // faq is checked before hotelSearch, so a body with both parts is
                                 // matched by the faq query and sets usingFirstResult true.
                                 if (body.getFaq() != null) {
                                     usingFirstResult = true;
                                     if (body.getFaq().getMainQuery() != null && !body.getFaq().getMainQuery().isEmpty()) {
                                         htmlAnswer = body.getFaq().getMainQuery();
                                         // A non-empty query that is not in the map gives -1, the
                                         // same as an empty or missing one.
                                         matchedRequestId = requestIdsBySession.containsKey(htmlAnswer) ? requestIdsBySession.get(htmlAnswer) : -1;
                                     } else {
                                         matchedRequestId = -1;
                                     }
                                 } else if (body.getHotelSearch() != null) {
                                     usingFirstResult = false;
                                     if (body.getHotelSearch().getMainQuery() != null && !body.getHotelSearch().getMainQuery().isEmpty()) {
                                         htmlAnswer = body.getHotelSearch().getMainQuery();
                                         matchedRequestId = requestIdsBySession.containsKey(htmlAnswer) ? requestIdsBySession.get(htmlAnswer) : -1;
                                     } else {
                                         matchedRequestId = -1;
                                     }
                                 } else {
                                     matchedRequestId = -1;
                                 }
                             } else {
                                 matchedRequestId = -1;
                             }

                             /* If primary (answer) request responded, turn flag OFF */
                             if (matchedRequestId == primaryRequestId) {
                                 primaryPending = false;
                             }
                             /* If no request id matched the response, don't wait for primary */
                             else if (matchedRequestId == -1) {
                                 primaryPending = false;
                             }

                             // Worked case: primary query A gets id 5, then secondary query B gets
                             // id 6. A's reply (5) equals the primary id but the counter is 6, so
                             // it is dropped with no callback at all. B's reply (6) is the latest
                             // and is passed on. A reply matching an older id such as 3 equals
                             // neither, so it is passed on, and so is -1.
                             if (((matchedRequestId == primaryRequestId) && requestCounter == matchedRequestId) ||
                                 (((matchedRequestId != primaryRequestId) && (matchedRequestId != secondaryRequestId)) ||
                                         (matchedRequestId == secondaryRequestId) && (requestCounter == matchedRequestId))) {
                                 if (response != null && response.body() != null) {
                                     Headers responseHeaders = response.headers();
                                     int headersCount = responseHeaders.size();
                                     String sessionCb = "";
                                     // Takes the first header value that contains session_cb,
                                     // whatever the header's name. If none does, sessionCb stays
                                     // empty.
                                     for (int i = 0; i < headersCount; i++) {
                                         String headerValue = responseHeaders.value(i);
                                         if (headerValue.contains("session_cb")) {
                                             sessionCb = headerValue;
                                             break;
                                         }
                                     }
                                     try {
                                         // Keeps the text from the first '.' up to, but not
                                         // including, the first ';': "session_cb=ab.cd; Path=/"
                                         // gives ".cd". If either character is missing or '.'
                                         // comes after ';', substring throws and the whole value,
                                         // or "", is kept.
                                         sessionCb = sessionCb.substring(sessionCb.indexOf("."), sessionCb.indexOf(";"));
                                     } catch (Exception e) {
                                         // Do Nothing
                                     }

                                     // In the example above the caller gets "session_cb=.cd". With
                                     // no matching header it gets "session_cb=".
                                     sessionCb = "session_cb=" + sessionCb;
                                     ChatResponse2 agent = response.body();
                                     if(agent != null) callback.onSessionResponse(agent, sessionCb, hasPendingRetry, lastQuery, isFirst, isPrimary, isSecondary);

                                 } else {
                                     // A non-2xx reply or an empty body gets matchedRequestId -1,
                                     // which always passes the check above, so it ends here. Any
                                     // exception thrown by this callback is swallowed.
                                     try {
                                         callback.onRequestFailed(null, hasPendingRetry, isFirst, isPrimary, isSecondary);
                                     }catch (Exception e) {
                                     }
                                 }
                             }
                         }
                     }
        );

    }

    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each timeout is 60 seconds. When one is hit, Retrofit reports an IOException, which
        // sendVoiceQuery routes to onNetworkError.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS level logs request and response headers but no bodies. The cookie headers below
        // are masked.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep session cookies out of the logs
        logging.redactHeader("Cookie");
        logging.redactHeader("Set-Cookie");
        builder.addInterceptor(logging);
        return builder.build();
    }

    /**
     * GsonConverterFactory turns response bodies into model classes such as ChatResponse2.
     * Retrofit requires the base URL to end with '/'.
     */
    public static Retrofit createRetrofit(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient())
                .build();
    }


}
