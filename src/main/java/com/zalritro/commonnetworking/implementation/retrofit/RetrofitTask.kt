/*
 * Sends a request through Retrofit and turns the reply into callback calls. execute runs
 * onPreExecute, builds the service from the request and enqueues a POST, GET or DELETE with this
 * object as the Retrofit callback. onResponse splits on the HTTP status: onSuccessCall parses JSON
 * and, optionally, a Gson object, while onFailureCall reads the error body. onFailure reports
 * transport errors. Every completion path ends in onPostExecute.
 */
package com.zalritro.commonnetworking.implementation.retrofit

import com.google.gson.Gson
import com.zalritro.commonnetworking.commons.NetworkUtils
import com.zalritro.commonnetworking.commons.Task
import com.zalritro.commonnetworking.commons.enums.ExceptionType
import com.zalritro.commonnetworking.commons.enums.RequestType
import com.zalritro.commonnetworking.commons.response.ExceptionResponse
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import com.zalritro.commonnetworking.commons.response.TaskResponse
import com.zalritro.utilities.utils.ParentInteractionConstant

import app.logging.DebugLog

import java.io.IOException
import java.net.SocketTimeoutException

import kotlin.text.Charsets

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitTask : Task(), Callback<ResponseBody> {
    override fun execute() {
        onPreExecute()
        try {
            // If building the service or the call throws, the catch below still runs
            // onPostExecute, but no callback is called.
            val tii = BuilderHelper.getBuilder(requestObj).create(TaskImplementationInterface::class.java)
            when (requestObj.requestType) {
                RequestType.POST -> tii.post(endUrl, getRequestBody()).enqueue(this)
                RequestType.GET -> tii.get(endUrl).enqueue(this)
                RequestType.DELETE -> tii.delete(endUrl).enqueue(this)
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onPostExecute()
        }

    }

    private val endUrl: String
        get() = requestObj.endUrl

    @Throws(JSONException::class)
    private fun getRequestBody(): RequestBody {
        val requestBodyObj: Any? = this.requestObj.requestBody

        // Form encoding is chosen when any header value exactly equals
        // application/x-www-form-urlencoded; otherwise JSON is used. Either way the body's
        // toString is sent, so a JSONObject becomes its JSON text.
        return if (requestObj.headers.containsValue("application/x-www-form-urlencoded"))
            requestBodyObj.toString().toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        else
            requestBodyObj.toString().toRequestBody(
                    "application/json".toMediaTypeOrNull()
            )
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // A timeout is reported as SOCKET_TIME_OUT and every other failure as GENERAL. With no
        // callback nothing is reported, but onPostExecute still runs.
        if (t is SocketTimeoutException) {
            if (callbackObject != null) callbackObject!!.onException(ExceptionResponse(ExceptionType.SOCKET_TIME_OUT, requestObj))
        } else {
            if (callbackObject != null) callbackObject!!.onException(ExceptionResponse(ExceptionType.GENERAL, requestObj))
        }
        onPostExecute()
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        var status: Int? = null
        if (response != null) {
            val res: Response<*> = response as Response<*>
            if (res?.raw() != null) status = res!!.raw().code
        }
        if (status != null) {
            // isSuccessCall, inherited from Task, picks the branch; each branch calls the callback
            // before onPostExecute below.
            val successCall = isSuccessCall(status)

            if (successCall) {
                onSuccessCall(status, response)

            } else if (!successCall) {
                onFailureCall(status, response)
            }
        }
        onPostExecute()
    }

    private fun onSuccessCall(status: Int, res: Response<ResponseBody?>) {
        var json: JSONObject? = null
        var responseString: String? = null
        try {
            // The body stream is read once here and kept as a string, which the array fallback
            // below parses again.
            responseString = String(res.body()!!.bytes(), Charsets.UTF_8)
            if (!NetworkUtils.isProdBuild() || NetworkUtils.isLogFileExistInDevice()) {
                DebugLog.debugTagged("OkHttp Response", responseString)
            }
            json = JSONObject(responseString)
            // The inherited requestCode is written into the parsed JSON, so it reaches both the
            // POJO conversion and the callback.
            json.put("requestCode", requestCode)

            try {
                // A missing key throws JSONException and a non-string value throws
                // ClassCastException. Both are ignored, so the shared interaction id changes only
                // when the reply carries it as a string.
                if (json.get("interactionId") != null)
                    ParentInteractionConstant.getInstance().parentInteractionId = json.get("interactionId") as String
            } catch (e: JSONException) {
            } catch (e: ClassCastException) {
            }

            val responseObject = requestObj.responseAsPojo
            // For example, with responseAsPojo set, {"a":1} reaches onResponse with the built
            // object; with it null, the same JSON reaches onError.
            if (responseObject != null) {
                createTypeObject(status, json, responseObject)
            } else {
                onObjectTypeNotAvailable(status, json)
            }

        } catch (e: JSONException) {
            try {
                // A top-level array is wrapped as {"response": [...]} for Gson. If that also
                // fails, onResponse receives only the raw string.
                val jsonArray = JSONArray(responseString)
                json = JSONObject()
                json.put("response", jsonArray)
                val obj = Gson().fromJson(json.toString(), requestObj.responseAsPojo)
                callbackObject?.onResponse(SuccessResponse(obj, status, json, null, requestObj))
            } catch (ex: Exception) {
                ex.printStackTrace()
                callbackObject?.onResponse(SuccessResponse(null, status, null, responseString, requestObj))
            }
        } catch (e: Exception) {
            // Other failures, such as a null body, are printed and reported as a GENERAL
            // exception.
            e.printStackTrace()
            callbackObject?.onException(ExceptionResponse(ExceptionType.GENERAL, requestObj))
        }
    }

    private fun onFailureCall(status: Int, res: Response<ResponseBody?>) {
        var json: JSONObject? = null
        var response: String? = null
        try {
            // JSON error text reaches onError as an object and other text as a string. An
            // IOException while reading becomes a GENERAL exception.
            response = res.errorBody()!!.string()
            if (!NetworkUtils.isProdBuild() || NetworkUtils.isLogFileExistInDevice()) {
                DebugLog.debugTagged("OkHttp Error Response", response)
            }
            json = JSONObject(response)
            callbackObject?.onError(TaskResponse(status, json, null, requestObj))
        } catch (e: JSONException) {
            callbackObject?.onError(TaskResponse(status, null, response, requestObj))
            e.printStackTrace()
        } catch (e: IOException) {
            callbackObject?.onException(ExceptionResponse(ExceptionType.GENERAL, requestObj))
            e.printStackTrace()
        }

    }

    private fun createTypeObject(status: Int, json: JSONObject, pojoClass: Class<*>) {
        // toString(1) indents with one space, which Gson ignores when parsing.
        val obj = Gson().fromJson(json.toString(1), pojoClass)
        callbackObject?.onResponse(SuccessResponse(obj, status, json, null, requestObj))
    }


    private fun onObjectTypeNotAvailable(status: Int, json: JSONObject) {
        callbackObject?.onError(TaskResponse(status, json, null, requestObj))
    }
}
