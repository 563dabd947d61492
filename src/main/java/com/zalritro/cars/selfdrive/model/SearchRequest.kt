/*
 * Wraps one required Query, exposed as the query property of a search request.
 */
package com.zalritro.cars.selfdrive.model

data class SearchRequest (

	val query : Query
)
