/*
 * Retrofit endpoints for voice search; each POST returns a Call that the caller must execute or
 * enqueue.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.flights.domains.VoiceSearchRequest;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Paths are relative to the Retrofit base URL and the Cookie header carries the session. The
 * remove call sends no yt_code header and posts a response container as its body.
 */
public interface VoiceSearchApiService {

    /**
     * To get the search criteria for a voice query
     */
    @POST("chatbot/api/df")
    Call<VoiceSearchResponseContainer> getSearchCriteria(@Header("Cookie") String JSESSION, @Header("yt_code") String query, @Body VoiceSearchRequest getVoiceSearchCriteriaRequest);


    /**
     * To add new Voiceresponse filters
     */
    @POST("chatbot/api/add")
    Call<VoiceSearchResponseContainer> getUserActionData(@Header("Cookie") String JSESSION, @Header("yt_code") String yt_code, @Body VoiceSearchRequest getFiltersRequest);


    /**
     * To remove existing Voicesearch filters
     */
    @POST("chatbot/api/remove")
    Call<VoiceSearchResponseContainer> getRemoveFiltersData(@Header("Cookie") String JSESSION, @Body VoiceSearchResponseContainer removeFilterRequest);
}
