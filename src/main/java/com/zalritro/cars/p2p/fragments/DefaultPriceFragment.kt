/*
 * Shows the default price details for a product by inflating a data-bound layout and binding it to
 * a DefaultPriceViewModel built from the product passed to getInstance.
 */
package com.zalritro.cars.p2p.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zalritro.cars.R
import com.zalritro.cars.commons.fragments.CabBaseFragment
import com.zalritro.cars.databinding.FragmentDefaultPriceDetailsBinding
import com.zalritro.cars.home.models.Product

class DefaultPriceFragment : CabBaseFragment() {
    /**
     * Assigned by getInstance before the view is created; createView passes it, possibly null, to
     * the view model.
     */
    var product: Product? = null
    override fun getLayout(): Int {
        return R.layout.fragment_default_price_details
    }



    private lateinit var defaultPriceViewModel: DefaultPriceViewModel

    companion object {
        fun getInstance(product: Product?): DefaultPriceFragment {
            val fragment = DefaultPriceFragment()
            fragment.product = product
            return fragment
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        val binding: FragmentDefaultPriceDetailsBinding = DataBindingUtil.inflate(
            inflater,
            getLayout(),
            container,
            false
        )
        // A new view model is created each time the view is built, from whatever product the field
        // holds at that moment.
        defaultPriceViewModel = DefaultPriceViewModel(product)
        defaultPriceViewModel.registerFragment(this)
        binding.setDefaultPriceViewModel(defaultPriceViewModel)
        return binding.getRoot()
    }

}
