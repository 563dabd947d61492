/*
 * Retrofit service with one call per HTTP verb. Each call takes a full or relative URL through
 * @Url and returns the raw ResponseBody for the caller to parse.
 */
package com.zalritro.commonnetworking.implementation.retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TaskImplementationInterface {
    @POST
    Call<ResponseBody> post(@Url String url, @Body RequestBody parameters);

    @DELETE
    Call<ResponseBody> delete(@Url String url);

    @GET
    Call<ResponseBody> get(@Url String url);
}
