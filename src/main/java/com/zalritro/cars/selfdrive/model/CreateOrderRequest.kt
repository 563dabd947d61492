/*
 * Carries the inputs for creating an order: search, vendor, vehicle and plan ids, ID-proof
 * documents, pickup site, promo and GST details.
 */
package com.zalritro.cars.selfdrive.model

import com.zalritro.cars.selfdrive.model.createordercomponents.IdProofDocument

/**
 * Every property may be null, and the document list is held by reference, so later edits to it
 * change this request.
 */
data class CreateOrderRequest(val search_id: String?,
                              val travel_type: String?,
                              val vendor_id: String?,
                              val vehicle_id: String?,
                              val vendor_vehicle_id: String?,
                              val vendor_plan_id: String?,
                              val identity_proof_documents: MutableList<IdProofDocument>?,
                              val pickup_site_id: String?,
                              val promo_details: Promo?,
                              val gst_details: InternalGstDetails?)
