/*
 * Retrofit declarations for two endpoints. A POST sends a SearchRequest2 body, with the session
 * value as the Cookie header, and returns a ChatResponse2. A GET runs a nearby-places search with
 * location, radius, type and key as query parameters.
 */
package com.zalritro.travelchat;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ArRetorfitApi {

    @POST("chatbot/api/v2/df")
    Call<ChatResponse2> getArVoiceSearchData(
            @Header("Cookie") String sessionCb,
            @Body SearchRequest2 searchRequest);

    @GET("maps/api/place/nearbysearch/json")
    Call<PlacesResponse> getArLocationData(
            @Query("location") String latLongLocation,
            @Query("radius") int radius,
            @Query("type") String type,
            @Query("key") String apiKey);

}
