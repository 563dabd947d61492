/*
 * Wraps one Order, which, unlike the request fields, cannot be null.
 */
package com.zalritro.cars.selfdrive.model

data class CreateOrderResponse(val order: Order)
