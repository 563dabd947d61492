/*
 * Switches a product tab between its list and an empty-state message, choosing that message and
 * its icon from the sub category name. setProducts shows the list for a non-empty product list and
 * the message otherwise. It then always updates the icon and text, even when the list is the
 * visible part.
 */
package com.zalritro.cars.home.viewmodels

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField

import com.zalritro.cars.R
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.home.fragment.ProductListTabFragment
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.home.models.SubCategory
import com.zalritro.cars.utils.ResourcesUtils

class ProductsListViewModel : BaseFragmentViewModel<ProductListTabFragment>() {
    var listVisibility: ObservableField<Int> = ObservableField(View.VISIBLE)
    var messageVisibility: ObservableField<Int> = ObservableField(View.GONE)
    var noVehiclesMessage: ObservableField<String> = ObservableField()
    var noVehiclesIcon: ObservableField<Drawable> = ObservableField(ResourcesUtils.getDrawable(R.drawable.no_vehicles_cab))

    fun setProducts(products: List<Product>, category: SubCategory?) {
        if (products.isNotEmpty()) {
            listVisibility.set(View.VISIBLE)
            messageVisibility.set(View.GONE)
        } else {
            messageVisibility.set(View.VISIBLE)
            listVisibility.set(View.GONE)
        }
        // Matching ignores case, so "UBER" and "Uber" both give the Uber message, while a null
        // category or name falls to the generic text and icon.
        when (category?.name?.lowercase()) {
            "uber" -> updateView(R.drawable.no_vehicles_cab, "Uber Cars not available in this area")
            "ola" -> updateView(R.drawable.no_vehicles_cab, "Ola Cars not available in this area")
            else -> updateView(R.drawable.no_vehicles_others, "No vehicles available")
        }
    }

    /**
     * Icon and message are set together, so the icon always matches the text shown.
     */
    private fun updateView(@DrawableRes drawableRes: Int, message: String) {
        noVehiclesIcon.set(ResourcesUtils.getDrawable(drawableRes))
        noVehiclesMessage.set(message)
    }
}
