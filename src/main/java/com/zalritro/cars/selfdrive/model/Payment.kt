/*
 * Groups a product's total fare, redeemed ecash and Order; both promo fields may be null.
 */
package com.zalritro.cars.selfdrive.model

data class Payment (
	val productCode : String,
	val totalFare : Float,
	val order : Order,
	val ecashRedeem : Float,
	val promoCode : String?,
	val promoType : String?
)
