/*
 * Hosts the promo view. getInstance supplies validation data and a style flag, which createView
 * hands to a new PromoViewModel bound to the layout. Incoming CabEvents are routed to that view
 * model: a PromoAppliedEvent applies or revokes the promo depending on whether its response is
 * null, and a FareResponseObtainedEvent forwards the new fare details. promoValidationData is
 * lateinit and is read in createView, so it must be set, as getInstance does, before the view is
 * created.
 */
package com.zalritro.cars.p2p.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalritro.cars.R
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.fragments.CabBaseFragment
import com.zalritro.cars.databinding.FragmentPromoBinding
import androidx.lifecycle.viewmodel.CreationExtras

class PromoFragment : CabBaseFragment() {
    private lateinit var promoDataBinding: FragmentPromoBinding
    private lateinit var promoViewModel: PromoViewModel
    var isNewStylePromo = false
    lateinit var promoValidationData: PromoValidationData;

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToParent is false, so the returned root is attached by the fragment machinery
        // rather than by the inflater.
        promoDataBinding = DataBindingUtil.inflate(inflater, layout, container, false)
        promoViewModel = PromoViewModel(promoValidationData,isNewStylePromo)
        promoViewModel.registerFragment(this)
        promoDataBinding.promoViewModel = promoViewModel
        return promoDataBinding.root
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getLayout(): Int {
        return R.layout.fragment_promo
    }

    /**
     * Relies on createView having run, because promoViewModel is lateinit and is used by both
     * branches.
     */
    override fun onCabEvent(cabEvent: CabEvent?) {
        super.onCabEvent(cabEvent)
        if (cabEvent is PromoAppliedEvent) {
            cabEvent.promoCodeResponse?.let {
                promoViewModel.onPromoApplied(it)
            } ?: promoViewModel.onPromoRevoked()

        }else if(cabEvent is FareResponseObtainedEvent){
            promoViewModel.onFareResponseObtained(cabEvent.fareDetailsResponse)
        }
    }

    companion object {
        fun getInstance(
            promoValidationData: PromoValidationData,
            isNewStylePromo: Boolean
        ): PromoFragment {
            return PromoFragment().also {
                it.promoValidationData = promoValidationData;
                it.isNewStylePromo = isNewStylePromo
            }
        }
    }
}
