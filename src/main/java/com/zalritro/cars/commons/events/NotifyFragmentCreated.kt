/*
 * Open event with no data, which other classes may subclass.
 */
package com.zalritro.cars.commons.events

open class NotifyFragmentCreated : CabEvent()
