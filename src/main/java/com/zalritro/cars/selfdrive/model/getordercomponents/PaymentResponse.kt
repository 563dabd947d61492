/*
 * A payment status, which may be null, with a non-null list of name and value details.
 */
package com.zalritro.cars.selfdrive.model.getordercomponents

data class PaymentResponse(val status: String?, val details: List<NameValue>)
