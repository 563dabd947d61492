/*
 * Callback for GoogleGeoCoder: onGeoCoded receives the parsed place, and onException reports a
 * request or parse failure.
 */
package com.zalritro.cars.google.task

import com.zalritro.cars.commons.models.GTLocation

interface GoogleGeoCoderListener {
    fun onGeoCoded(location: GTLocation?)
    fun onException()
}
