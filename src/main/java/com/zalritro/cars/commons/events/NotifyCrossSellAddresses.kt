/*
 * Event carrying cross-sell addresses, which may be null.
 */
package com.zalritro.cars.commons.events

import com.zalritro.cars.home.activity.CrossSellAddresses

class NotifyCrossSellAddresses(val addresses: CrossSellAddresses?) : CabEvent()
