/*
 * Bundles a list of Banners with a Boolean status; TrendingHotelsModel nests one in its response
 * field.
 */
package com.zalritro.base.domains

data class ResponseData(
	val result: List<Banners>,
	val status: Boolean
)
