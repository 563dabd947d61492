/*
 * Wraps an order request in a CabEvent subclass so it travels as an event.
 */
package com.zalritro.cars.home.viewmodels

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.p2p.request.OrderRequest

class RequestRideEvent(val orderRequest: OrderRequest) : CabEvent()
