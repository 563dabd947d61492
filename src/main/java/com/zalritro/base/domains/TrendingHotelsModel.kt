/*
 * Outer record with code, message, interaction and session identifiers, and the banner data nested
 * under response.
 */
package com.zalritro.base.domains

data class TrendingHotelsModel(
	val resCode: Int,
	val resMessage: String,
	val interactionId: String,
	val interationType: String,
	val sessionId: String,
	val response: ResponseData
)
