/*
 * A single fare breakdown row that inflates its layout into itself and shows a Charge's display
 * name and display value. It shows a top divider when ChargeUtils reports the charge name as a
 * total or advance, and a bottom divider only when it was created as the last row.
 */
package com.zalritro.cars.commons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zalritro.cars.R
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.commons.models.ChargeUtils

internal class FareListView : LinearLayout {
    private var charge: Charge? = null
    private var isLastPosition = false

    /**
     * The fields are assigned before initialise because initializeViews reads them.
     */
    constructor(context: Context, charge: Charge, isLastPosition: Boolean) : super(context) {
        this.charge = charge
        this.isLastPosition = isLastPosition
        initialise(context)
    }

    /**
     * The layout constructors leave charge null and isLastPosition false, so both texts are null
     * and the bottom divider is hidden.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialise(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialise(context)
    }

    private fun initialise(context: Context) {
        // Inflating with this as the root attaches the row layout to this LinearLayout, so the
        // lookups below find its children.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_fare_breakup_list, this)
        initializeViews(view)
    }

    private fun initializeViews(view: View) {
        val fareTitleText = view.findViewById<View>(R.id.fareTitleText) as TextView
        fareTitleText.text = charge?.displayName

        val fareValueText = view.findViewById<View>(R.id.fareValueText) as TextView
        fareValueText.text = charge?.displayValue

        val topDivider = view.findViewById<View>(R.id.topDivider) as View
        val bottomDivider = view.findViewById<View>(R.id.bottomDivider) as View

        if (ChargeUtils.isTotalOrAdvance(charge?.name)) {
            topDivider.visibility = View.VISIBLE
        } else {
            topDivider.visibility = View.GONE
        }
        if (isLastPosition) {
            bottomDivider.visibility = View.VISIBLE
        } else {
            bottomDivider.visibility = View.GONE
        }
    }
}
