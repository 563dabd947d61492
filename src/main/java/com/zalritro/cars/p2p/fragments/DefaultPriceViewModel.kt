/*
 * Holds one observable fare text for data binding, set once at construction from an optional
 * product and not updated afterwards.
 */
package com.zalritro.cars.p2p.fragments

import androidx.databinding.ObservableField

import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.home.models.TextValuePair

class DefaultPriceViewModel constructor(val product:Product?) : BaseFragmentViewModel<DefaultPriceFragment>(){

    val payableFareValueText: ObservableField<String>

    init {
        payableFareValueText = ObservableField()
        if(product!=null && product.unitPrice != null)
        payableFareValueText.set(product.unitPrice?.text)
        // This check runs after the unit-price check, so a price estimate, when present, replaces
        // the unit price text.
        if(product!=null &&  product.priceEstimate != null)
            payableFareValueText.set(product.priceEstimate?.text)
    }
}
