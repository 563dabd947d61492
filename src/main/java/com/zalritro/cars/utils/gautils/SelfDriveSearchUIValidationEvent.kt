/*
 * Carries the result and entered trip fields of a search validation.
 */
package com.zalritro.cars.utils.gautils

data class SelfDriveSearchUIValidationEvent(
	val isSuccess: Boolean,
	val startCity: String?,
	val endCity: String?,
	val startTime: Long?,
	val endTime: Long?
) : GAEvent
