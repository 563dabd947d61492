/*
 * Every field is nullable, so readers must handle any promo value being absent.
 */
package com.zalritro.cars.selfdrive.model

data class Promo (

	val code : String?,
	val category : String?,
	val amount : Float?,
	val discount_type : String?
)
