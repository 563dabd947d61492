/*
 * Sends the request described by requestObject through Retrofit and reports the outcome to
 * callback. execute builds a service from the request object, picks POST or GET from the request
 * type and enqueues the call. Codes 200–299 go to onSuccess, other codes go to onError with the
 * error body text, and transport failures go to onUnknownError; the dialog is closed after
 * handling.
 */
package com.zalritro.exploretheworld.task

import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.enums.RequestType
import com.zalritro.commonnetworking.implementation.retrofit.BuilderHelper
import com.zalritro.commonnetworking.implementation.retrofit.TaskImplementationInterface
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitRequestTask : BaseRequestTask() {

    override fun execute() {
        showProgressDialog()
        try {
            val tii = BuilderHelper.getBuilder(requestObject!!).create(TaskImplementationInterface::class.java)

            val responseCallback = object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val responseCode = response.code()

                    if (isSuccessCode(responseCode)) {
                        try {
                            // When no POJO is set, onSuccess gets null plus the raw Response, so
                            // the receiver reads the body itself.
                            if (requestObject?.responseAsPojo == null) {
                                callback?.onSuccess(null, response)
                            } else {
                                callback?.onSuccess(requestObject?.responseAsPojo, response)
                            }

                        } catch (e: Exception) {
                            // If the callback throws, it is called once more with null as the
                            // result, and an exception from that second call is dropped.
                            try {
                                callback?.onSuccess(null, response)
                            } catch (e: Exception) {

                            }
                        }
                    } else {
                        try {
                            // string() reads the error body as text; if reading it or onError
                            // throws, onUnknownError is reported instead.
                            val errorBody = response.errorBody()?.string()
                            callback!!.onError(responseCode, errorBody, requestObject)

                        } catch (e: Exception) {
                            callback!!.onUnknownError()
                        }
                    }

                    dismissProgressDialog()

                }

                // A network failure closes the dialog and is reported through onUnknownError.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    dismissProgressDialog()
                    callback?.onUnknownError()
                }
            }

            // With no request type set, nothing is sent.
            if (requestObject?.requestType == null) return

            // Only POST and GET enqueue a call; any other type sends nothing.
            when (requestObject?.requestType!!) {

                RequestType.POST -> {
                    tii.post(url, createRequestBody()).enqueue(responseCallback)
                }

                RequestType.GET -> {
                    tii.get(url).enqueue(responseCallback)
                }

                else -> {
                }
            }

        } catch (e: Exception) {
            // Failures while building the service or enqueuing close the dialog without notifying
            // the callback.
            dismissProgressDialog()
        }
    }

    val url: String?
        get() = requestObject?.endUrl

    @Throws(JSONException::class)
    fun createRequestBody(): RequestBody {
        val mediaType = "application/x-protobuf".toMediaTypeOrNull()
        // The content is the string form of requestObject.requestBody, sent with a protobuf media
        // type.
        return RequestBody.create(mediaType, "${requestObject?.requestBody}")
    }
}
