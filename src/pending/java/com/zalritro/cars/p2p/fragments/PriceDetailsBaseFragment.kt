package com.zalritro.cars.p2p.fragments

import androidx.lifecycle.g_2
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.p2p.models.FareDetailsResponse
import com.zalritro.cars.p2p.models.PromoCodeResponse
import h0.a_2

abstract class PriceDetailsBaseFragment:BaseFragment() {
    /**
     * Empty by default, so subclasses that show fares must override it to react.
     */
    open fun updateData(fareDetailsResponse: FareDetailsResponse,promoCodeResponse: PromoCodeResponse?){

    }
    override fun getDefaultViewModelCreationExtras(): a_2 {
        return g_2.a(this)
    }


}
