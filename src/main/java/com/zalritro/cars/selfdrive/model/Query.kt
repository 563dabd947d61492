/*
 * Search criteria: every field is nullable, covering travel type, vendor tokens, time range and
 * start.
 */
package com.zalritro.cars.selfdrive.model

import com.google.gson.annotations.SerializedName

data class Query(
	val travel_type : String?,
	val vendor_auth_tokens : ArrayList<String>?,
	val start_time : Long?,
	val end_time : Long?,
	@SerializedName("start")
	val location : Location?
)
