/*
 * Open base class that each event type in this package extends.
 */
package com.zalritro.cars.commons.events

open class CabEvent
