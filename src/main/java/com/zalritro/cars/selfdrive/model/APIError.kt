/*
 * Holds an error's status number, code, message and arbitrary payload, each nullable.
 */
package com.zalritro.cars.selfdrive.model

data class APIError(val status: Int?, val code: String?, val message: String?, val payload: Any?)
