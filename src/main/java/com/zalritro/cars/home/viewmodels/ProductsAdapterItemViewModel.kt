package com.zalritro.cars.home.viewmodels

import androidx.databinding.ObservableField

import com.zalritro.cars.R
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.home.fragment.ProductListTabFragment
import com.zalritro.cars.home.interfaces.OnProductSelectedListener
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.utils.ResourcesUtils

class ProductsAdapterItemViewModel
/**
 * creates the view with the product data, and sets a function to be called on
 * clicking on the product.
 *
 * @param product  the product to be shown on the view
 * @param onProductSelectedListener the listener to be set to
 * the view which is called on clicking on the view.
 */
(val product: Product, private val onProductSelectedListener: OnProductSelectedListener) : BaseFragmentViewModel<ProductListTabFragment>() {

    // Labels
    val productNameText = ObservableField<String>()
    val productFareText = ObservableField<String>()
    val etaText = ObservableField<String>()
    val productColor = ObservableField<Int>()

    /**
     * @return the estimated fare text, or the unit price text when there is no estimate.
     */
    private val primaryDescriptionText: String?
        get() {
            // The estimate comes first, then the unit price. An empty string is used when neither
            // exists, for example with no estimate and no unit price.
            return if (product.priceEstimate != null) {
                product.priceEstimate?.text
            } else {
                if (product.unitPrice != null)
                    product.unitPrice?.text
                else
                    ""
            }
        }

    // Run this after fragmentReference is set. Without the fragment the selection lookup finds
    // nothing and the row takes the unselected colour.
    fun init() {
        productNameText.set(product.displayName)
        productFareText.set(primaryDescriptionText)
        etaText.set(secondaryDescriptionText)

        // A product counts as selected only when both id and sub-category match. The same id under
        // another sub-category stays unselected.
        val productSelected = fragmentReference?.get()?.getSelectedProductsList()?.firstOrNull {
            it.id == product.id && it.subCategoryId == product.subCategoryId
        }

        if (productSelected != null && productSelected.id == product.id) {
            productColor.set(ResourcesUtils.getColor(R.color.product_select_colour))
        } else {
            productColor.set(ResourcesUtils.getColor(R.color.product_unselect_colour))
        }
    }

    fun onViewClick() {
        onProductSelectedListener.onProductSelected(product)
        // Redraws every row so the new selection colour appears. The row that was selected before
        // is redrawn as well.
        fragmentReference?.get()?.productListAdapter?.notifyDataSetChanged()
    }

    /**
     * @return text describing estimated arrival time of the cab
     */
    private val secondaryDescriptionText: String?
        get() = if (product.eta != null) {
            // Shows "..." until an ETA is present.
            product.eta?.displayText
        } else {
            "..."
        }
}
