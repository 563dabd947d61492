/*
 * Wraps one Product in a CabEvent subclass, to be passed as an event.
 */
package com.zalritro.cars.home.fragment

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.home.models.Product

class ReviewDetailsEvent(val product: Product) : CabEvent()
