/*
 * Event carrying an order's newly polled status and its order id.
 */
package com.zalritro.cars.p2p.pollers

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.constants.OrderStatusHelper

public class OrderStatusChangeEvent(public val status: OrderStatusHelper.OrderStatus, public val orderId: String?) :
    CabEvent()
