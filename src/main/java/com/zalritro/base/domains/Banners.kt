/*
 * Immutable data class holding one banner's image, text, link targets, display flags and priority;
 * ResponseData carries these in its result list.
 */
package com.zalritro.base.domains

data class Banners(
	val bannerImg3: String,
	val appExternalWebview: Boolean,
	val updateDate: String,
	val showLargeBanner: Boolean,
	val bannerId: Int,
	val bannerText: String,
	val mobileLandingUrl: String,
	val category: String,
	val priority: Int,
	val landingUrl: String,
	val targetWindow: String
)
