/*
 * Callback contract for OrderByIdHelper: one order on success, or the failed response's status,
 * JSON body and raw text.
 */
package com.zalritro.cars.commons.helper

import com.zalritro.cars.commons.models.Order

import org.json.JSONException
import org.json.JSONObject

interface OrderByIdListener {
	fun onOrderObtained(order: Order?)
	@Throws(JSONException::class)
	fun onError(status: Int?, responseObject: JSONObject?, responseString: String?)
}
