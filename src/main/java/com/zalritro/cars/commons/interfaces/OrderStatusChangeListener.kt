/*
 * Callbacks that receive a booking id at each order status change; a cancellation also carries a
 * message.
 */
package com.zalritro.cars.commons.interfaces

interface OrderStatusChangeListener {

    fun onCreated(bookingId: String)
    fun onCancelled(bookingId: String, cancellationMessage: String)
    fun onDriverAssigned(bookingId: String)
    fun onCompleted(bookingId: String)
}
