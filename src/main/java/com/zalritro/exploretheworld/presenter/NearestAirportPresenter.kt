/*
 * Asks for the airports nearest a latitude and longitude, with includeNearby passed into the
 * NearestAirportRequest, and hands the outcome to an optional CommonViewContract. execute sends
 * the constructor values through the companion factory, which sets the request and a
 * DefaultCallbackObject on a RetrofitTask and starts it. On success the response object's string
 * form is parsed by Gson into NearestAirportResponse. The parsed value, the raw object and
 * requestCode then go to onJsonResponse. With a null listener both outcomes are dropped.
 */
package com.zalritro.exploretheworld.presenter

import androidx.fragment.app.FragmentActivity
import app.explore.request.NearestAirportRequest
import app.logging.DebugLog
import com.google.gson.Gson
import com.zalritro.commonnetworking.commons.Task
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import com.zalritro.commonnetworking.commons.response.TaskResponse
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask
import com.zalritro.exploretheworld.domains.NearestAirportResponse
import com.zalritro.exploretheworld.task.DefaultCallbackObject
import contracts.CommonViewContract

class NearestAirportPresenter(
    private val latitude: Double,
    private val longitude: Double,
    val includeNearby: Boolean,
    val activity: FragmentActivity,
    val listener: CommonViewContract?,
    val requestCode: RequestCodes?,
) {

    companion object NearestAirportTaskFactory {
        /**
         * Coordinates, context and callback are all unwrapped with !!, so a null one throws
         * NullPointerException before the task runs.
         */
        fun createAndRunTask(
            latitude: Double?,
            longitude: Double?,
            includeNearby: Boolean,
            context: FragmentActivity?,
            callback: DefaultCallbackObject?
        ): Task {
            // Create and run the Retrofit task
            val task = RetrofitTask().apply {
                setRequestObj(NearestAirportRequest(latitude!!, longitude!!,includeNearby, context!!))
                setCallbackObject(callback!!)
                execute()
            }
            return task
        }
    }

    fun execute() {
        NearestAirportTaskFactory.createAndRunTask(
            latitude, longitude,includeNearby, activity,
            object : DefaultCallbackObject() {
                override fun onError(taskResponse: TaskResponse) {
                    super.onError(taskResponse)
                    val responseObject = taskResponse.responseObject
                    // An error without a response object never reaches the listener; otherwise its
                    // string form is logged and passed on.
                    if (responseObject != null) {
                        DebugLog.debug("NearestAirport Error value::::$responseObject")
                        listener?.onErrorMessage(responseObject.toString())
                    }
                }

                override fun onResponse(response: SuccessResponse?) {
                    super.onResponse(response)
                    val responseObject = response!!.responseObject
                    if (responseObject != null) {
                        val gson = Gson()
                        // The toString output must be valid JSON for NearestAirportResponse;
                        // malformed text makes fromJson throw JsonSyntaxException.
                        val jsonResponse = gson.fromJson(responseObject.toString(), NearestAirportResponse::class.java)
                        listener?.onJsonResponse(jsonResponse, responseObject, requestCode)
                    }
                }
            })
    }
}
