/*
 * Renders a fare breakdown into the fare list layout inside the given view. The init block fills
 * the list from the category's price and shows the e-cash earn row only when the price has an
 * e-cash earn value. updateView collects the price's charges, then its total, advance and discount
 * entries, and appends a "You Pay" row based on the advance or the total less any discount. It
 * then adds one FareListView per entry and flags the last one. updateView clears the layout first,
 * so it can be called again with another price.
 */
package com.zalritro.cars.commons

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.Price
import com.zalritro.cars.cabs.models.VendorAvailableCategory
import com.zalritro.cars.commons.models.Charge

class FareBreakupView (val activity: FragmentActivity, val view: View, val vendorAvailableCategory: VendorAvailableCategory?) {
    private var fareListLayout: LinearLayout? = null

    init {
        fareListLayout = view.findViewById<View>(R.id.fareListLayout) as LinearLayout
        val price = vendorAvailableCategory?.fareDetails?.price
        updateView(price)
        val ecashEarn = vendorAvailableCategory?.fareDetails?.price?.ecashComponent?.ecashEarn
        if (ecashEarn != null)
            updateECashField(ecashEarn.displayValue, View.VISIBLE)
        else
            updateECashField(null, View.GONE)
    }

    /**
     * A null amount adds no row. A positive amount is shown as the rupee symbol followed by the
     * number. Zero or a negative amount is shown as the rupee symbol followed by "0". For example,
     * an advance of 500 with a discount of 600 gives -100, which is shown as zero.
     */
    private fun formatPayableCharge(discount: Double?, charges: ArrayList<Charge>) {
        if (discount != null) {
            val value: Double = discount
            if (value > 0) {
                addPayableCharge((activity.resources.getString(R.string.rupee_symbol) + (value)).toString(), charges)
            } else {
                addPayableCharge(activity.resources.getString(R.string.rupee_symbol) + "0", charges)
            }
        }
    }

    private fun updateECashField(displayString: String?, visibility: Int) {
        (view.findViewById<View>(R.id.ecashEarnLayout) as LinearLayout).visibility = visibility
        (view.findViewById<View>(R.id.redeemableEcashText) as TextView).text = displayString
    }

    fun updateView(price: Price?) {
        fareListLayout?.removeAllViews()
        var charges = ArrayList<Charge>()

        price?.charges?.let { charges.addAll(it) }
        price?.totalCharge?.let { charges.add(it) }
        price?.advanceCharge?.let { charges.add(it) }
        price?.discount?.let { charges.add(it) }
        val totalCharge = price?.totalCharge
        val advanceCharge = price?.advanceCharge
        // The advance charge takes precedence over the total for the payable row. If the advance
        // value is null, minus yields null and no payable row is added. Without a discount value,
        // the advance's own display text is used.
        if (price != null && advanceCharge != null) {
            price.discount?.value?.let {
                val discount = advanceCharge.value?.minus(it)
                formatPayableCharge(discount, charges)
            } ?: run {
                addPayableCharge(advanceCharge.displayValue, charges)
            }
        } else {
            // Without an advance, the same rule applies to the total. With neither an advance nor
            // a total, no payable row is added.
            price?.totalCharge?.let { total ->
                price?.discount?.value?.let {
                    val discount = total.value?.minus(it)
                    formatPayableCharge(discount, charges)
                } ?: run {
                    addPayableCharge(totalCharge?.displayValue, charges)
                }
            }
        }

        for (item in charges) {
            // The position comes from indexOf, which returns the first element equal to this one.
            val isLastView = isLastPosition(charges.indexOf(item), charges.size)
            val fareListView = FareListView(activity, item, isLastView)
            fareListLayout?.addView(fareListView)
        }

    }

    /**
     * The payable row is appended after every price entry, so whenever it exists it is the last
     * row and gets the bottom divider.
     */
    private fun addPayableCharge(value: String?, charges: ArrayList<Charge>) {
        var totalCharge = Charge("You Pay", displayValue = value)
        charges.add(totalCharge)
    }


    /*
    The last item gets the bottom divider
     */
    private fun isLastPosition(position: Int, size: Int) = position == size - 1
}
