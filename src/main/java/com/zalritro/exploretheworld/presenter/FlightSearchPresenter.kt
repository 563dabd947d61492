/*
 * Runs a yearly-month flight search from the origin and destination codes, start and end scope,
 * stay, trip type and round-trip flag held by the constructor. search passes these to the
 * companion factory, which wraps them in a YearlyMonthRequest on a RetrofitRequestTask and starts
 * it at once. The callback forwards an error's message to the contract's onErrorMessage. It
 * forwards a success to onProtoResponse, passing requestCodes along with the result.
 */
package com.zalritro.exploretheworld.presenter

import androidx.fragment.app.FragmentActivity
import app.explore.request.YearlyMonthRequest
import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.exploretheworld.task.BaseRequestTask
import com.zalritro.exploretheworld.task.RetrofitRequestTask
import com.zalritro.exploretheworld.task.TaskCallback
import retrofit2.Response
import contracts.CommonViewContract

class FlightSearchPresenter(private val originCode: String,
                            private val destinationCode: String,
                            private val startScope: String,
                            private val endScope: String,
                            private val stay: String,
                            private val tripType:String,
                            private val roundTrip:Boolean,
                            val activity: FragmentActivity,
                            val contract: CommonViewContract,
                            val requestCodes: RequestCodes){

    companion object FlightSearchTaskFactory {
        /**
         * Every nullable string and the context are unwrapped with !!, so a null one throws
         * NullPointerException before any request is built; callback alone may be null.
         */
        fun createAndRunTask(
            originCode: String?,
            destinationCode: String?,
            startScope: String?,
            endScope: String?,
            stay: String?,
            tripType: String?,
            roundTrip: Boolean,
            context: FragmentActivity?,
            callback: TaskCallback?
        ): BaseRequestTask {
            // Request object and callback are set inside apply before execute, so the task starts
            // fully configured.
            val task = RetrofitRequestTask().apply {
                requestObject = (YearlyMonthRequest(originCode!!, destinationCode!!, startScope!!, endScope!!, stay!!,tripType!!,roundTrip, context!!))
                this.callback = callback
                execute()
            }
            return task
        }
    }

    fun search(){
        FlightSearchTaskFactory.createAndRunTask(
            originCode,destinationCode, startScope, endScope,stay,tripType,roundTrip, activity,
            object : TaskCallback() {
                override fun onError(integer: Int?, s: String?, requestObject: RequestObject?) {
                    super.onError(integer, s, requestObject)
                    contract.onErrorMessage(s)
                }

                override fun onSuccess(o: Any?, response: Response<*>?) {
                    super.onSuccess(o, response)
                    contract.onProtoResponse(o,response,requestCodes)
                }
            }

        )
    }
}
