/*
 * Wraps exactly one required Promo under the promo_details property name.
 */
package com.zalritro.cars.selfdrive.model

data class PromoObject(
	val promo_details: Promo
)
