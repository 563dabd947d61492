/*
 * Models one self-drive order for Gson. Its timing, customer, vehicle, vendor, status and proof
 * fields are nullable, while payment and both locations are declared non-null. Proof documents are
 * a list of Any.
 */
package com.zalritro.cars.selfdrive.model.getordercomponents

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.selfdrive.model.Location
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vehicle
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vendor

/**
 * Gson maps the location property to the JSON key "start". Every other field uses its property
 * name as the key.
 */
data class SelfDriveOrder(val start_time: Long?,
                          val customer_id: Long?,
                          val travel_type: String?,
                          val vehicle: Vehicle?,
                          val end_time: Long?,
                          val vendor_order_id: String?,
                          val id: String?,
                          val status: String?,
                          val identity_proof_documents: List<Any>?,
                          val vendor: Vendor?,
                          @SerializedName("start") val location: Location,
                          val payment: PaymentResponse,
                          val pickup_site: Location)
