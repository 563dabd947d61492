/*
 * Callback contract for a string response body or a request failure.
 */
package com.zalritro.commonnetworking.string

interface StringCallback {
    fun onResponse(response: String?);

    fun onException()
}
