/*
 * Abstract base for price-detail fragments. updateData is an empty hook that subclasses override
 * to receive fare and promo data, and view-model creation extras default to empty.
 */
package com.zalritro.cars.p2p.fragments

import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.p2p.models.FareDetailsResponse
import com.zalritro.cars.p2p.models.PromoCodeResponse
import androidx.lifecycle.viewmodel.CreationExtras

abstract class PriceDetailsBaseFragment:BaseFragment() {
    open fun updateData(fareDetailsResponse: FareDetailsResponse,promoCodeResponse: PromoCodeResponse?){

    }
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


}
