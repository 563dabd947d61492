/*
 * Image id, text and priority can be reassigned after creation, while newFeature is fixed when the
 * object is constructed.
 */
package com.zalritro.base.domains

data class InfoDataClass(
	var imageId: Int,
	var data: String,
	var priority: Int,
	val newFeature: Boolean
)
