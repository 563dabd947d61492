/*
 * Carries a chosen seat count through the event bus as a CabEvent.
 */
package com.zalritro.cars.p2p.fragments

import com.zalritro.cars.commons.events.CabEvent

class SeatCountSelectedEvent(val seatCount: Int) : CabEvent()
