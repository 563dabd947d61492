/*
 * Base type that the rentals events in this package extend.
 */
package com.zalritro.cars.rentals

open class Event
