/*
 * Pairs an id with an external_id, and both are required strings.
 */
package com.zalritro.cars.selfdrive.model

data class Order (

	val id : String,
	val external_id : String
)
