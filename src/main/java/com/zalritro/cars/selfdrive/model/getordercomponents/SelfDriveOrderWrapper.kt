/*
 * Wraps one non-null order under the key order.
 */
package com.zalritro.cars.selfdrive.model.getordercomponents

data class SelfDriveOrderWrapper(val order: SelfDriveOrder)
