/*
 * Wraps one list of PrepareHomeItems entries, each a name paired with a priority.
 */
package com.zalritro.base.domains

data class HomeLobsModel(
	val prepareHomeListItems: List<PrepareHomeItems>,
)
