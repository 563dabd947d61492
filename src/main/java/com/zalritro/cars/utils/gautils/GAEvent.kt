package com.zalritro.cars.utils.gautils

/**
 * Marker interface for analytics event data. Implementing classes carry, as properties,
 * whatever data/params will be required to fire events.
 */
interface GAEvent
