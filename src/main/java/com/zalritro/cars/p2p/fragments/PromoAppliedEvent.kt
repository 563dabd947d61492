/*
 * Carries a promo code response; PromoFragment treats a null response as a revoked promo.
 */
package com.zalritro.cars.p2p.fragments

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.p2p.models.PromoCodeResponse

class PromoAppliedEvent(val promoCodeResponse: PromoCodeResponse?) : CabEvent()
