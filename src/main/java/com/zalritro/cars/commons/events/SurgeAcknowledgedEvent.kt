/*
 * Event carrying the id of the surge that was acknowledged.
 */
package com.zalritro.cars.commons.events

class SurgeAcknowledgedEvent(val surgeId: String) : CabEvent()
