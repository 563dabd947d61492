/*
 * Event carrying fetched vehicle classes; null marks a failed fetch.
 */
package com.zalritro.cars.p2p.pollers

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.home.task.response.VehicleClassesResponse

public class VehicleClassesObtainedEvent(public val vehicleClassesResponse: VehicleClassesResponse?) :
    CabEvent()
