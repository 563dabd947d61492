/*
 * Provides a single shared Repository that builds a Retrofit client once and forwards each API
 * call to it. The nested object is created on first access. Its init block sets up an OkHttp
 * client that carries SelfDriveInterceptor, the self-drive host as base URL and Gson conversion,
 * then stores the generated proxy. Each override only delegates to that proxy.
 */
package com.zalritro.cars.selfdrive.restapi

import com.zalritro.cars.constants.APIConstants
import com.zalritro.cars.selfdrive.model.CreateOrderRequest
import com.zalritro.cars.selfdrive.model.CreateOrderResponse
import com.zalritro.cars.selfdrive.model.DocumentUploadRequest
import com.zalritro.cars.selfdrive.model.SearchRequest
import com.zalritro.cars.selfdrive.model.SearchResult
import com.zalritro.cars.selfdrive.model.UserDocResponse
import com.zalritro.cars.selfdrive.model.getordercomponents.SelfDriveOrderWrapper
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Repository Implementation
 */
class RepositoryImplWrapper {

    object RepositoryImpl : Repository {
        /**
         * This field is public and mutable: assigning another Repository redirects every call
         * below, and assigning null makes each call throw through the non-null assertion.
         */
        var repository: Repository?

        init {
            val client = OkHttpClient.Builder()
                .addInterceptor(SelfDriveInterceptor())
                .build()

            // The base URL is read once here, so later changes to APIConstants.selfDriveHostURL do
            // not affect this object.
            val retrofit = Retrofit.Builder()
                .baseUrl(APIConstants.selfDriveHostURL)
                .addConverterFactory(GsonConverterFactory.create()).client(client)
                .build()

            repository = retrofit.create(Repository::class.java)
        }

        override fun searchResults(request: SearchRequest?): Call<SearchResult> =
            repository?.searchResults(request)!!

        override fun createOrderRequest(createOrderRequest: CreateOrderRequest): Call<CreateOrderResponse> =
            repository?.createOrderRequest(createOrderRequest)!!

        override fun uploadDocument(userDoc: DocumentUploadRequest): Call<ResponseBody> =
            repository?.uploadDocument(userDoc)!!

        override fun getOrder(orderId: String?): Call<SelfDriveOrderWrapper> =
            repository?.getOrder(orderId)!!

        override fun getUserDocuments(): Call<UserDocResponse> = repository?.getUserDocuments()!!

    }
}
