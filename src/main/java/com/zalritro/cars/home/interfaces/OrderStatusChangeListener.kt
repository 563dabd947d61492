/*
 * Callback contract that receives a status string together with the affected Order.
 */
package com.zalritro.cars.home.interfaces

import com.zalritro.cars.commons.models.Order

interface OrderStatusChangeListener {
    fun onOrderStatusChange(status: String, order: Order)
}
