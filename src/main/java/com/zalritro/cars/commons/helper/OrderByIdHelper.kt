/*
 * Fetches one cab order by id and delivers it to an OrderByIdListener as an Order subtype.
 * getOrderById picks a fetch path from the product name. The P2P path uses P2PRestCallHandler and
 * takes the already parsed OrderResponse. The rental and airport transfer paths both call
 * RentalRestCallHandler.getRentalOrderById and parse the "order" JSON object with Gson. Errors
 * pass the status, JSON body and raw string straight to the listener. A success whose pojObject is
 * null calls neither listener method.
 */
package com.zalritro.cars.commons.helper

import androidx.fragment.app.FragmentActivity

import appconfig.ClientInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalritro.cars.cabs.models.AirportTransferOrder
import com.zalritro.cars.cabs.models.HourlyOrder
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.p2p.task.P2PRestCallHandler
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler
import com.zalritro.cars.task.p2presponse.OrderResponse

import org.json.JSONException

class OrderByIdHelper {
	companion object {
		private fun getAirportTransferOrderById(activity: FragmentActivity?, orderId: String?, listener: OrderByIdListener?, refresh: Boolean?) =
				RentalRestCallHandler.getRentalOrderById(activity, orderId, refresh,
						object : CarsCallbackInterfaceImpl() {
							@Throws(JSONException::class)
							override fun onResponse(successResponse: CabsSuccessResponse) {
								super.onResponse(successResponse)
								when (successResponse.pojObject) {
									null -> {
									}
									else -> {
										// The "order" object is turned back into text through
										// string interpolation and then parsed as
										// AirportTransferOrder; getJSONObject throws JSONException
										// when the key is missing, and that exception leaves
										// onResponse as the annotation declares.
										var order: Order = GsonBuilder().create().fromJson("${successResponse.responseObject?.getJSONObject("order")}", AirportTransferOrder::class.java)
										listener?.onOrderObtained(order)
									}
								}
							}

							@Throws(JSONException::class)
							override fun onError(errorResponse: CabsErrorResponse) {
								super.onError(errorResponse)
								listener?.onError(errorResponse.status, errorResponse.responseObject, errorResponse.responseString)
							}
						},
						ClientInfo.getSensorData()
				)

		/**
		 * refresh must be non-null on this path because the !! throws on null, while the rental
		 * paths pass it through as nullable.
		 */
		private fun getP2POrderById(activity: FragmentActivity?, orderId: String?, listener: OrderByIdListener?, refresh: Boolean?) =
				P2PRestCallHandler.getOrderByIDTask(activity, refresh!!, orderId, object : CarsCallbackInterfaceImpl() {
					@Throws(JSONException::class)
					override fun onResponse(successResponse: CabsSuccessResponse) {
						super.onResponse(successResponse)
						when (successResponse.pojObject) {
							null -> {
							}
							else -> {
								// The P2P handler has already parsed the body, so the order is
								// taken from the OrderResponse instead of from JSON.
								val orderResponse = successResponse.pojObject as OrderResponse
								listener?.onOrderObtained(orderResponse.order)
							}
						}
					}

					@Throws(JSONException::class)
					override fun onError(errorResponse: CabsErrorResponse) {
						super.onError(errorResponse)
						listener?.onError(errorResponse.status, errorResponse.responseObject, errorResponse.responseString)
					}
				},
						ClientInfo.getSensorData()
				)

		/**
		 * Parses the order twice: first as the generic CabOrder to read its travel type, then
		 * again as the matching subtype.
		 */
		private fun getRentalOrderById(activity: FragmentActivity?, orderId: String?, listener: OrderByIdListener?, refresh: Boolean?) =
				RentalRestCallHandler.getRentalOrderById(activity, orderId, refresh,
						object : CarsCallbackInterfaceImpl() {
							@Throws(JSONException::class)
							override fun onResponse(successResponse: CabsSuccessResponse) {
								super.onResponse(successResponse)
								when (successResponse.pojObject) {
									null -> {
									}
									else -> {
										val gson: Gson = GsonBuilder().create()
										val order: CabOrder = gson.fromJson("${successResponse.responseObject?.getJSONObject("order")}", CabOrder::class.java)
										// For example, an order that OrderValidationHelper reports
										// as outstation becomes OutstationOrder, and one that is
										// neither outstation nor hourly falls through to
										// AirportTransferOrder.
										var specificOrder: Order = when {
											OrderValidationHelper.isTravelTypeOutstation(order) -> gson.fromJson("${successResponse.responseObject?.getJSONObject("order")}", OutstationOrder::class.java)
											OrderValidationHelper.isTravelTypeHourly(order) -> gson.fromJson("${successResponse.responseObject?.getJSONObject("order")}", HourlyOrder::class.java)
											else -> gson.fromJson("${successResponse.responseObject?.getJSONObject("order")}", AirportTransferOrder::class.java)
										}
										listener?.onOrderObtained(specificOrder)
									}
								}
							}

							@Throws(JSONException::class)
							override fun onError(errorResponse: CabsErrorResponse) {
								super.onError(errorResponse)
								listener?.onError(errorResponse.status, errorResponse.responseObject, errorResponse.responseString)
							}
						},
						ClientInfo.getSensorData()
				)

		/**
		 * product is compared exactly with the enum constant names, such as "RENTAL"; a null or
		 * unmatched value, for example "rental" in lower case, starts no request and calls no
		 * listener method.
		 */
		fun getOrderById(activity: FragmentActivity?, product: String?, orderId: String?, refresh: Boolean?, listener: OrderByIdListener?) {
			when {
				product == CabProduct.RENTAL.name -> getRentalOrderById(activity, orderId, listener, refresh)
				product == CabProduct.P2P.name -> getP2POrderById(activity, orderId, listener, refresh)
				product == CabProduct.AIRPORTTRANSFER.name -> getAirportTransferOrderById(activity, orderId, listener, refresh)
			}
		}
	}
}
