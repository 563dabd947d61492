/*
 * Groups a terms message string with two terms URL strings.
 */
package com.zalritro.cars.selfdrive.model

data class Terms(val terms_message: String, val vendor_terms_url: String, val yatra_terms_url: String)
