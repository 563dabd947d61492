/*
 * Drives the ride request button of the product list screen through observable fields bound to its
 * view. checkIfProductsAvailable copies the current tab's availability into the button background
 * and into a private flag. onRequestRideClick reads that flag and, only when it is true, asks the
 * fragment for the selected product. It then either opens review booking or shows an error. The
 * flag starts as true, so a click before the first availability check still goes on to the
 * selection check.
 */
package com.zalritro.cars.home.viewmodels

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableField

import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.home.fragment.ProductListFragment
import com.zalritro.cars.home.fragment.ProductListTabFragment
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.utils.ResourcesUtils

class ProductListViewModel : BaseFragmentViewModel<ProductListFragment>() {
    /**
     * It takes whatever the tab reports, including null, and a null value blocks
     * onRequestRideClick because only true passes its check.
     */
    private var isProductsAvailable: ObservableField<Boolean> = ObservableField(true)

    var buttonText: ObservableField<String> = ObservableField("Ride Now")

    var buttonBackground: ObservableField<Drawable?> = ObservableField(ResourcesUtils.getDrawable(R.drawable.sign_in_button_selector))
    var buttonTextColor: ObservableField<Int> = ObservableField(ResourcesUtils.getColor(R.color.white))
    var isProductBeingRefreshed: ObservableField<Boolean> = ObservableField(false)

    /**
     * this function checks if a product is selected, if yes it gets the product and calls the function for
     * the rest of flow, else it shows an error
     */
    private fun onProductClickedWithProductSelected() {
        // Null both when the fragment reference is gone and when nothing is selected in the
        // current sub category, and either case takes the error branch.
        val productSelected = fragmentReference?.get()?.getSelectedProductWithCurrentSubCategory()

        if (productSelected == null) {
            BaseActivity.showErrorMessage(fragmentReference?.get()?.activity, "Please choose a vehicle")
        } else {
            fragmentReference?.get()?.goToReviewBooking(productSelected)
        }
    }

    /**
     * sets the button background based on whether products are available or not.
     */
    private fun productsAvailable(productsAvailable: Boolean?) {
        // A null availability leaves the current background as it was.
        if (productsAvailable != null) {
            if (productsAvailable) {
                buttonBackground.set(ResourcesUtils.getDrawable(R.drawable.sign_in_button_selector))
            } else if (!productsAvailable) {
                buttonBackground.set(ResourcesUtils.getDrawable(R.drawable.rounded_background_button_grey))
            }
        }

    }

    fun checkIfProductsAvailable(currentFragment: ProductListTabFragment) {
        productsAvailable(currentFragment.isProductsAvailable())

        isProductsAvailable.set(currentFragment.isProductsAvailable())
    }

    fun onRequestRideClick() {
        if (isProductsAvailable.get() == true) {
            onProductClickedWithProductSelected()
        }
    }

    fun updateButtonText(selectedProduct: Product) {
        buttonText.set(selectedProduct.buttonText)
    }
}
