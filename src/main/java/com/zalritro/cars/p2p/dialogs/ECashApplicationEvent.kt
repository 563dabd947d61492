/*
 * Event that carries a user's eCash choice and its amount.
 */
package com.zalritro.cars.p2p.dialogs

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.p2p.models.ECash

class ECashApplicationEvent(val isECashEnabled: Boolean?, val ecash: ECash?) : CabEvent()
