/*
 * Declares the self-drive HTTP API as a Retrofit interface for searching, creating and fetching
 * orders, and for uploading and listing user documents. Each method returns an unexecuted Call
 * that the caller runs with execute or enqueue.
 */
package com.zalritro.cars.selfdrive.restapi

import com.zalritro.cars.selfdrive.model.CreateOrderRequest
import com.zalritro.cars.selfdrive.model.CreateOrderResponse
import com.zalritro.cars.selfdrive.model.DocumentUploadRequest
import com.zalritro.cars.selfdrive.model.SearchRequest
import com.zalritro.cars.selfdrive.model.SearchResult
import com.zalritro.cars.selfdrive.model.UserDocResponse
import com.zalritro.cars.selfdrive.model.getordercomponents.SelfDriveOrderWrapper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface Repository {

    @POST("/cabs/v1.2/search")
    fun searchResults(@Body request: SearchRequest?): Call<SearchResult>

    @POST("/cabs/v1/orders")
    fun createOrderRequest(@Body createOrderRequest: CreateOrderRequest): Call<CreateOrderResponse>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than from the host root.
     */
    @POST("cabs/v1/user/documents")
    fun uploadDocument(@Body userDoc: DocumentUploadRequest): Call<ResponseBody>

    @GET("/cabs/v1/orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String?): Call<SelfDriveOrderWrapper>

    @GET("/cabs/v1/user/documents")
    fun getUserDocuments(): Call<UserDocResponse>

}
