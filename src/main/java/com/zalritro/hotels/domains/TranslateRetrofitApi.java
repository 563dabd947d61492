/*
 * Retrofit declaration of the translate POST, which sends a TranslateRequest as JSON and parses a
 * TranslateResponse.
 */
package com.zalritro.hotels.domains;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TranslateRetrofitApi {
    @POST("v2?key=YOUR_API_KEY")
    Call<TranslateResponse> getArTranslateVoiceData(@Body TranslateRequest requestBody);
}
