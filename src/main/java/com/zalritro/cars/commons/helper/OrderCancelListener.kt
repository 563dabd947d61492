/*
 * Outcome callbacks from OrderCancelHelper; success carries the new status string.
 */
package com.zalritro.cars.commons.helper

interface OrderCancelListener {
	fun onOrderCancelSuccess(newstatus: String?)
	fun onOrderCancelFailure()
}
