/*
 * Starts the order-tracking REST calls, each on a new RetrofitTask. Each method builds a request
 * object from the activity, the order id and the header, then wraps the caller's callback in a
 * CarsCallbackObject, then calls execute. Results reach the caller only through that callback, and
 * nothing is kept between calls.
 */
package com.zalritro.cars.commons.task

import androidx.fragment.app.FragmentActivity
import com.zalritro.cars.commons.task.request.OrderTrackRequestObject
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.commontask.CarsCallbackObject
import com.zalritro.cars.task.request.OrderTrackDetailsRequestObject
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask

class CommonsRestCallHandler {
  companion object {

    /*
     * Requests the tracking details of the given order and delivers the result to the callback.
     */
    fun getOrderTrackDetails(
        activity: FragmentActivity?,
        orderId: String?,
        searchId: Long?,
        cachingBoolean: Boolean?,
        carsCallbackObject: CarsCallbackInterfaceImpl,
        akamaiHeader: String
    ) {
      val task = RetrofitTask()
      // orderId is forced non-null with !!, so a null id throws NullPointerException here, before
      // any task is created or run.
      val orderTrackRequestObject =
          OrderTrackRequestObject(
              activity, orderId!!, cachingBoolean, searchId, akamaiHeader
          )
      task.setRequestObj(orderTrackRequestObject)
      // The request and the callback are both set before execute, which starts the task.
      task.setCallbackObject(CarsCallbackObject(carsCallbackObject))
      task.execute()
    }

    /*
     * Requests the tracking resources of the given order and delivers the result to the callback.
     */
    fun getOrderTrackResources(
        activity: FragmentActivity?,
        orderId: String?,
        carsCallback: CarsCallbackInterfaceImpl?,
        akamaiHeader: String
    ) {
      val task = RetrofitTask()
      // Unlike getOrderTrackDetails, this passes the order id on as given, null included, and
      // sends no caching flag or search id.
      val orderTrackDetailsRequestObject =
          OrderTrackDetailsRequestObject(activity, orderId, akamaiHeader)
      task.setRequestObj(orderTrackDetailsRequestObject)
      task.setCallbackObject(CarsCallbackObject(carsCallback))
      task.execute()
    }
  }
}
