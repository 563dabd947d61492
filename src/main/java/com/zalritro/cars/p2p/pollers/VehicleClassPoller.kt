package com.zalritro.cars.p2p.pollers

import android.os.Handler
import android.os.Message
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsExceptionResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.home.task.response.VehicleClassesResponse
import com.zalritro.cars.p2p.request.OrderRequest
import com.zalritro.cars.p2p.task.P2PRestCallHandler
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

/**
 * Timer that provides event every few interval and provides the vehicle classes via [VehicleClassesObtainedEvent]
 */
class VehicleClassPoller(var orderRequest: OrderRequest?) : Timer() {
    private var isPollerStopped: Boolean = false

    /**
     * Handler that calls request status
     */
    internal var vehicleClassPollTimer: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // A tick queued before stopPolling is dropped.
            if (!isPollerStopped) pollOrderStatus()
        }
    }

    /**
     * Fetches the available vehicle classes and posts them as a sticky [VehicleClassesObtainedEvent]
     */
    fun pollOrderStatus() {
        // A fetch still in flight when stopPolling runs posts nothing; a fetch asked for after the
        // stop still posts its result.
        val stoppedAtRequest = isPollerStopped
        fun post(event: VehicleClassesObtainedEvent) {
            if (stoppedAtRequest || !isPollerStopped) EventBus.getDefault().postSticky(event)
        }
        // Nothing is requested while start is null; end may be null.
        orderRequest?.start?.let {
            P2PRestCallHandler.fetchAvailableVehicleClasses(
                it,
                orderRequest?.end,
                object : CarsCallbackInterfaceImpl() {
                    override fun onError(errorResponse: CabsErrorResponse) {
                        super.onError(errorResponse)
                        // Failures still post an event, but it carries a null response.
                        post(VehicleClassesObtainedEvent(null))
                    }

                    override fun onException(exceptionResponse: CabsExceptionResponse) {
                        super.onException(exceptionResponse)
                        post(VehicleClassesObtainedEvent(null))
                    }

                    override fun onResponse(successResponse: CabsSuccessResponse) {
                        super.onResponse(successResponse)
                        val vehicleClassesResponse = successResponse.pojObject
                        // A success with no body posts nothing.
                        vehicleClassesResponse?.let {
                            post(VehicleClassesObtainedEvent(vehicleClassesResponse as VehicleClassesResponse))
                        }
                    }
                })
        }
    }

    fun startPolling() {
        isPollerStopped = false
        // The first fetch runs after 10 ms, then every 10 000 ms. A cancelled Timer throws
        // IllegalStateException here, so this poller cannot be restarted after stopPolling.
        scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // This runs on the timer thread. The message hands the fetch to the handler's
                // looper thread.
                vehicleClassPollTimer.sendMessage(vehicleClassPollTimer.obtainMessage())
            }
        }, 10, 10 * 1000)
    }

    /**
     * Cancel timertask
     */
    fun stopPolling() {
        // Clears the sticky event so later subscribers do not receive classes from this poller's
        // fetches.
        EventBus.getDefault().removeStickyEvent(VehicleClassesObtainedEvent::class.java)
        isPollerStopped = true
        cancel()
    }
}
