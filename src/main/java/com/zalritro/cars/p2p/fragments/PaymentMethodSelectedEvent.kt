/*
 * Cab event carrying the chosen payment mode, which may be null.
 */
package com.zalritro.cars.p2p.fragments

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.models.PaymentMode

class PaymentMethodSelectedEvent(val paymentMode: PaymentMode?) : CabEvent()
