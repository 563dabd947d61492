/*
 * Backs one rental search-result tile: the constructor derives display strings from a vendor
 * category and the search response, loads the vehicle and vendor images into the binding and
 * rebuilds the benefits list. The getters return those stored values, while getFareAfterDiscount
 * works its value out on each call. A tap looks up the category and vendor from the response and
 * passes the filled-in model to VendorCategorySelectedListener. A separate action opens a fare
 * breakup dialog that this object keeps.
 */
package com.zalritro.cars.rentals.fragment

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.cabs.models.VendorAvailableCategory
import com.zalritro.cars.databinding.AdapterRentalSrpBinding
import com.zalritro.cars.dialogs.FareBreakupDialog
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.cars.rentals.models.SearchResponseUtil
import com.zalritro.cars.rentals.views.VendorCategoryBenefitsView
import com.zalritro.cars.utils.ImageDownloadUtils

class RentalSrpListAdapterViewModel(private val cabSearchResultsResponse: SearchResponse?,
                                    private val vendorAvailableCategory: VendorAvailableCategory,
                                    binding: AdapterRentalSrpBinding?,
                                    private val vendorCategorySelectedListener: VendorCategorySelectedListener,
                                    val activity: FragmentActivity?) {
    /**
     * Set once in init; the getters return these snapshots, so later edits to
     * vendorAvailableCategory do not show up in them.
     */
    private val vendorCategoryName: String?
    private val vehicleDescriptionText: String?
    private val totalFare: String?
    private val advancePercentage: String?
    private val discountFare: String?
    private val isDisplaySlashedPrice: Boolean?
    private var fareBreakupDialog: FareBreakupDialog? = null

    init {
        vendorCategoryName = vendorAvailableCategory.vendorCategory.displayName
        vehicleDescriptionText = vendorAvailableCategory.vendorCategory.categoryInfo
        totalFare = vendorAvailableCategory.totalPayment
        advancePercentage = vendorAvailableCategory.advancePayPercentage
        val currencySymbol = getCurrencySymbol()
        val preAppliedPromo = vendorAvailableCategory.fareDetails?.price?.preAppliedPromo
        // Joined by string concatenation of symbol, discount amount and " off"; the slashed-price
        // flag below is true exactly when a pre-applied promo exists.
        discountFare = currencySymbol + preAppliedPromo?.cashDiscount?.discount + " off"
        isDisplaySlashedPrice = vendorAvailableCategory.fareDetails?.price?.preAppliedPromo != null
        val yatraCategory = SearchResponseUtil.getYatraCategoryForVendorAvailableCategory(
                vendorAvailableCategory.yatraCategoryId, cabSearchResultsResponse)
        val categoryImageUrl = yatraCategory?.imageUrlVersions?.versions?.makerUrlForDeviceVersion
        ImageDownloadUtils.loadImage(categoryImageUrl, binding?.vehicleIcon)
        val vendor = SearchResponseUtil.getVendorForVendorAvailableCategory(vendorAvailableCategory.vendorId, cabSearchResultsResponse)
        ImageDownloadUtils.loadImage(vendor?.logoUrl, binding?.vendorIcon)
        // Cleared first so that binding the same layout again does not stack benefit views from an
        // earlier tile.
        binding?.fareBenefitsLayout?.removeAllViews()
        vendorAvailableCategory.benefits?.forEach { benefit ->
            val vendorCatBenefitsView = VendorCategoryBenefitsView(activity)
            vendorCatBenefitsView.setDescription(benefit)
            // Inserting at index 0 reverses the order, so the last benefit in the list ends up on
            // top.
            binding?.fareBenefitsLayout?.addView(vendorCatBenefitsView, 0)
        }
    }

    fun getFareAfterDiscount(): String? {
        val discount = vendorAvailableCategory.fareDetails?.price?.preAppliedPromo?.cashDiscount?.discount
        // With a cash discount, the discount is converted with toInt and subtracted from the raw
        // total value, e.g. total 1500 and discount 200 show the symbol followed by 1300; with no
        // discount, the preformatted displayValue is returned as is.
        return discount?.toInt()?.let { discountValue -> "${getCurrencySymbol()}${vendorAvailableCategory.fareDetails?.price?.totalCharge?.value?.minus(discountValue)}" } ?: vendorAvailableCategory.fareDetails?.price?.totalCharge?.displayValue
    }

    fun getVendorCategoryName(): String? {
        return vendorCategoryName
    }

    fun getVehicleDescriptionText(): String? {
        return vehicleDescriptionText
    }

    fun getTotalFare(): String? {
        return totalFare
    }

    fun getAdvancePercentage(): String? {
        return advancePercentage
    }

    fun getDiscountFare(): String? {
        return discountFare
    }

    fun isDisplaySlashedPrice(): Boolean? {
        return isDisplaySlashedPrice
    }

    fun onTileClicked() {
        // Category and vendor are stored on the model before the listener runs, so the receiver
        // gets them already filled in.
        vendorAvailableCategory.yatraCategory = SearchResponseUtil.getYatraCategoryForVendorAvailableCategory(
                vendorAvailableCategory.yatraCategoryId, cabSearchResultsResponse)
        vendorAvailableCategory.vendor = SearchResponseUtil.getVendorForVendorAvailableCategory(
                vendorAvailableCategory.vendorId, cabSearchResultsResponse)
        vendorCategorySelectedListener.onVendorCategorySelected(vendorAvailableCategory)
    }

    fun showFareBreakup() {
        // Stops a second dialog from opening over one that is showing; otherwise a new dialog
        // replaces the stored one.
        if (fareBreakupDialog?.isShowing == true) return
        fareBreakupDialog = FareBreakupDialog(activity, vendorAvailableCategory)
        fareBreakupDialog?.show()
    }

    // Falls back to the rupee sign when the search response carries no currency symbol.
    private fun getCurrencySymbol(): String =
            cabSearchResultsResponse?.currencySymbol ?: "\u20b9"

}
