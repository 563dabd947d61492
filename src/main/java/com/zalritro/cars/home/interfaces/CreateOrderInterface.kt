/*
 * Callback contract through which an Order is handed over to be created.
 */
package com.zalritro.cars.home.interfaces

import com.zalritro.cars.commons.models.Order

interface CreateOrderInterface {
    fun createOrder(order: Order)
}
