/*
 * Retrofit declaration of the recognize POST, which sends a SpeechRequest as JSON and parses a
 * SpeechResponse.
 */
package com.zalritro.hotels.domains;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SpeechRetorfitApi {
    @POST("v1/speech:recognize?key=YOUR_API_KEY")
    Call<SpeechResponse> getArVoiceSearchData(@Body SpeechRequest requestBody);
}
