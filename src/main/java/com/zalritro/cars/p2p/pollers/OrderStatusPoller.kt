/*
 * Polls one order's status every ten seconds and broadcasts each result on the default EventBus.
 * The timer task runs on the Timer's own thread, so it only queues a message on a Handler, whose
 * handleMessage starts the REST request. The callback maps the returned status through
 * OrderStatusHelper and posts an OrderStatusChangeEvent. Two flags drop responses that arrive
 * late.
 */
package com.zalritro.cars.p2p.pollers

import android.os.Handler
import android.os.Message
import androidx.fragment.app.FragmentActivity
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.p2p.task.P2PRestCallHandler
import com.zalritro.cars.task.p2presponse.TrackOrderStatus
import java.util.Timer
import java.util.TimerTask
import appconfig.ClientInfo
import org.greenrobot.eventbus.EventBus

/**
 * Timer that provides event every few interval and provides a status via [OrderStatusChangeEvent]
 */
class OrderStatusPoller(val orderId: String, val activity: FragmentActivity?) : Timer() {
    /**
     * Set by stopPolling and cleared by startPolling, so a request still in flight posts nothing
     * after a stop.
     */
    private var isPollerStopped: Boolean = false

    /**
     * Only read here; while true, responses are dropped as if polling had stopped.
     */
    var cancelInProgress = false

    /**
     * Handler that calls request status
     */
    internal var orderStatusPollTimer: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            pollOrderStatus()
        }
    }

    /**
     * Requests the order status and posts it as an [OrderStatusChangeEvent]
     */
    private fun pollOrderStatus() {
        val msCallback = object : CarsCallbackInterfaceImpl() {
            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)

                if (cancelInProgress || isPollerStopped)
                    return

                // A null payload or null status posts nothing.
                val order = successResponse.pojObject as TrackOrderStatus?

                order?.status?.let {
                    // Not sticky, so only subscribers registered at this moment receive it.
                    EventBus.getDefault().post(
                        OrderStatusChangeEvent(
                            OrderStatusHelper.OrderStatus.valueFor(it), orderId
                        )
                    )
                }
            }

        }
        val sensorData = ClientInfo.sensorData()
        P2PRestCallHandler.getOrderStatusTask(activity, false, orderId, msCallback, sensorData)
    }

    fun startPolling() {
        isPollerStopped = false
        // First tick after 10 ms, then every 10,000 ms; at a fixed rate, late ticks run back to
        // back to catch up.
        scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                orderStatusPollTimer.sendMessage(orderStatusPollTimer.obtainMessage())
            }
        }, 10, 10 * 1000)
    }

    /**
     * Cancel timertask
     */
    fun stopPolling() {
        isPollerStopped = true
        // A message already queued on the Handler still starts one more request, but the flag
        // drops its response.
        cancel()
    }
}
