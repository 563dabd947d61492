/*
 * Event with no data; its type alone is the signal.
 */
package com.zalritro.cars.commons.events

class UserVendorAuthorizedEvent : CabEvent()
