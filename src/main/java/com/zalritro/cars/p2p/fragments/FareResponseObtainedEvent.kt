/*
 * Wraps a fare details response in a CabEvent so that it can travel as one.
 */
package com.zalritro.cars.p2p.fragments

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.p2p.models.FareDetailsResponse

class FareResponseObtainedEvent(val fareDetailsResponse: FareDetailsResponse) : CabEvent()
