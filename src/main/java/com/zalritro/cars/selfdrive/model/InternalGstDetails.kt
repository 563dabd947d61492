/*
 * Immutable value holding nine required strings for a GST registrant's number, name, address and
 * contact fields.
 */
package com.zalritro.cars.selfdrive.model

data class InternalGstDetails(
    val number: String,
    val name: String,
    val address: String,
    val state_code: String,
    val isd_code: String,
    val city: String,
    val pin_code: String,
    val phone: String,
    val email: String
)
