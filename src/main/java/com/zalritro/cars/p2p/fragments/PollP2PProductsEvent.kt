/*
 * Payload-free CabEvent subclass; its type alone identifies the event.
 */
package com.zalritro.cars.p2p.fragments

import com.zalritro.cars.commons.events.CabEvent

class PollP2PProductsEvent:CabEvent()
