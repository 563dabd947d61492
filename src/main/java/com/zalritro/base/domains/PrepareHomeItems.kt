/*
 * Pairs a name with an Int priority; HomeLobsModel holds these in its list.
 */
package com.zalritro.base.domains

data class PrepareHomeItems(
	val lobName: String,
	val priority: Int
)
