/*
 * Fetches scope data for an origin between a start and end scope, with stay, trip type and
 * round-trip flag, by running a ScopeDataRequest on a RetrofitRequestTask through the companion
 * factory. fetchScopeData supplies a TaskCallback that routes three outcomes to the listener. An
 * error message and an error response's string form both go to onErrorMessage, and a success goes
 * to onProtoResponse with requestCode. Each callback unwraps the listener with !!, so a presenter
 * built with a null listener throws when any outcome arrives.
 */
package com.zalritro.exploretheworld.presenter

import androidx.fragment.app.FragmentActivity
import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.exploretheworld.task.BaseRequestTask
import com.zalritro.exploretheworld.task.RetrofitRequestTask
import com.zalritro.exploretheworld.task.TaskCallback
import app.explore.request.ScopeDataRequest
import app.logging.DebugLog
import retrofit2.Response
import contracts.CommonViewContract

class ScopeDataPresenter(
    private val origin: String,
    private val startScope: String,
    private val endScope: String,
    val stay: String,
    val tripType: String,
    val roundTrip: Boolean,
    val activity: FragmentActivity,
    val listener: CommonViewContract?,
    val requestCode: RequestCodes?
) {

    companion object ScopeDataTaskFactory {
        /**
         * Nullable strings and the context are forced with !!, so a null one throws
         * NullPointerException before the request exists.
         */
        fun createAndRunTask(
            origin: String?,
            startScope: String?,
            endScope: String?,
            stay: String?,
            tripType: String?,
            roundTrip: Boolean,
            context: FragmentActivity?,
            callback: TaskCallback?
        ): BaseRequestTask {
            val task = RetrofitRequestTask().apply {
                requestObject = (ScopeDataRequest(origin!!, startScope!!, endScope!!, stay!!,tripType!!,roundTrip, context!!))
                this.callback = callback
                execute()
            }
            return task
        }
    }

    fun fetchScopeData() {
        ScopeDataTaskFactory.createAndRunTask(
            origin, startScope, endScope,stay,tripType,roundTrip, activity,
            object : TaskCallback() {
                override fun onError(integer: Int?, s: String?, requestObject: RequestObject?) {
                    super.onError(integer, s, requestObject)
                    listener!!.onErrorMessage(s)
                }

                override fun onErrorResponse(integer: Int?, response: Response<*>?, requestObject: RequestObject?) {
                    super.onErrorResponse(integer, response, requestObject)
                    if (response != null){
                        DebugLog.debug("ScopeData Error value::::$response")
                    }
                    // This runs even for a null response; Kotlin's toString on null gives the text
                    // null, which the listener then receives.
                    listener!!.onErrorMessage(response.toString())
                }

                override fun onSuccess(o: Any?, response: Response<*>?) {
                    super.onResponse(response)
                    listener!!.onProtoResponse(o,response, requestCode)
                }
            })
    }
}
