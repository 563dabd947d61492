/*
 * Shows a bottom sheet that compares a flight's fare with and without cancellation protection,
 * then reports the customer's choice back to the hosting activity. The caller fills the flight,
 * price and text fields through bindFlightData before the sheet is shown. onActivityCreated then
 * runs initView, which reads those fields to fill the city names, the two colored fare lines, the
 * suggestion text and two inflated fare rows. Each choice path calls the listener taken from the
 * activity in onAttach with the same flights, base price and combinations, differing only in the
 * final flag, then dismisses the sheet. The close button dismisses without calling the listener.
 */
package com.zalritro.flights.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import app.logging.DebugLog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalritro.flights.R
import com.zalritro.flights.domains.FlightCombinationDetail
import com.zalritro.flights.domains.FlightSearchResults
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.FlightDetails

/**
 * LGI UI component to offer cancellation protection to customer
 */
class PriceSummaryDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var basicFareLinearLayout: LinearLayout

    private lateinit var YtAssuredFareLinearLayout: LinearLayout

    private lateinit var btnCancel: ImageView

    /**
     * Holds the context passed to bindFlightData and is used only for price formatting; it is
     * separate from the fragment's own attached context.
     */
    private var context: Context? = null

    private var departFlightDetails: FlightDetails? = null
    private var returnFlightDetails: FlightDetails? = null
    /**
     * Both prices stay 0 until bindFlightData runs; the protected fare shown is their sum, e.g. a
     * base price of 5000 and a protection price of 300 show 5300.
     */
    private var basePrice = 0f
    private var protectionPrice = 0f
    private var flightCombinationDetails: MutableList<FlightCombinationDetail>? = null
    /**
     * Set in onAttach from the hosting activity; every fare choice reports through it.
     */
    private var listener: OnDomesticFlightSelectedListener? = null
    private var dfcText: FlightSearchResults.DfcText? = null

    companion object {
        const val TAG = "FragmentFreeCancellationLgi"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_free_cancellation_lgi, container, false)
    }

    /**
     * Inflates a new row with no parent on each call, so the basic and protected rows are separate
     * views that their add methods attach to their own containers.
     */
    private fun createFareRow() : View {
        val inflater = requireActivity()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(
            R.layout.free_cancellation_lgi_row, null
        )
    }

    private fun onNotUpgradeClick(view: View) {
        // False marks the choice without protection, the same result as tapping the basic fare
        // row.
        listener?.onFlightSelected(departFlightDetails, returnFlightDetails, this.basePrice, flightCombinationDetails, false)
        dismiss()
    }

    private fun onUpgradeClick(view: View) {
        // Passes the same base price as the unprotected choice; only the true flag tells the
        // listener that protection was chosen.
        listener?.onFlightSelected(departFlightDetails, returnFlightDetails, this.basePrice, flightCombinationDetails, true)
        dismiss()
    }

    private fun addBasicFareRow() {
        val row = createFareRow()
        val fareTypeTv = row.findViewById<View>(R.id.fare_type_tv) as TextView
        val cancellationPolicyTv = row.findViewById<View>(R.id.cancellation_policy_tv) as TextView
        val priceTv = row.findViewById<View>(R.id.price_tv) as TextView

        // A null dfcText leaves the policy text empty.
        cancellationPolicyTv.text = dfcText?.basicFareText
        priceTv.text = TextFormatter.formatPriceValue(this.basePrice, context)

        basicFareLinearLayout.addView(row)
        // The handler is set on the whole container, so a tap anywhere in it selects the basic
        // fare.
        basicFareLinearLayout.setOnClickListener { onBasicFareClick(it) }
    }

    private fun onBasicFareClick(view: View) {
        listener?.onFlightSelected(departFlightDetails, returnFlightDetails, this.basePrice, flightCombinationDetails, false)
        dismiss()
    }

    private fun addYatraAssuredFareRow() {
        val row = createFareRow()
        val fareTypeTv = row.findViewById<View>(R.id.fare_type_tv) as TextView
        val cancellationPolicyTv = row.findViewById<View>(R.id.cancellation_policy_tv) as TextView
        val priceTv = row.findViewById<View>(R.id.price_tv) as TextView

        // The protected row shows base plus protection, e.g. 5000 + 300 = 5300, while the click
        // handler still reports only the base price.
        val result: Float = this.basePrice + protectionPrice
        cancellationPolicyTv.text = dfcText?.bestValueFareText
        priceTv.text = TextFormatter.formatPriceValue(result, context)
        YtAssuredFareLinearLayout.addView(row)
        YtAssuredFareLinearLayout.setOnClickListener {onYatraAssuredFareClick(it)}
    }

    private fun onYatraAssuredFareClick(view: View) {
        listener?.onFlightSelected(departFlightDetails, returnFlightDetails, this.basePrice, flightCombinationDetails, true)
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        basicFareLinearLayout = requireView().findViewById<View>(R.id.basic_fare_ll) as LinearLayout
        YtAssuredFareLinearLayout = requireView().findViewById<View>(R.id.yatra_assured_fare_ll) as LinearLayout
        btnCancel = requireView().findViewById<View>(R.id.cancel_btn) as ImageView
        btnCancel.setOnClickListener(this)

        // Clearing both containers first stops a repeated initView from stacking duplicate fare
        // rows.
        basicFareLinearLayout.removeAllViews()
        YtAssuredFareLinearLayout.removeAllViews()

        val textOriginCityTV: TextView = requireView().findViewById(R.id.textOriginCity)
        val textDestinationCityTV: TextView = requireView().findViewById(R.id.textdestinationCity)
        val textSaverValueTV: TextView = requireView().findViewById(R.id.textSaverValue)
        val textBestValueTV: TextView = requireView().findViewById(R.id.textBestValue)
        val textSuggestionTV: TextView = requireView().findViewById(R.id.textSuggestion)
        val btnNotUpgradeTV: TextView = requireView().findViewById(R.id.btnNotUpgrade)
        val btnUpgradeNowTV: TextView = requireView().findViewById(R.id.btnUpgradeNow)

        val legDetails = departFlightDetails?.legDetails
        // Only the first leg of the departing flight supplies the cities; a null or empty leg list
        // leaves the text the layout already holds.
        if (legDetails != null && legDetails.size > 0) {
            textOriginCityTV.text = legDetails[0].departureCity
            textDestinationCityTV.text = legDetails[0].arrivalCity
        }

        // The span starts at 38, the length of the fixed prefix up to and including the space
        // after the dash, so only the formatted price is colored; rewording the prefix means
        // changing this offset.
        val basicFareText = "Fare without cancellation protection- ${TextFormatter.formatPriceValue(this.basePrice, context)}"
        val spannableBasicFare = SpannableString(basicFareText)
        spannableBasicFare.setSpan(
            ForegroundColorSpan(Color.parseColor("#0076ff")),
            38, spannableBasicFare.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Uses the same scheme with the shorter prefix, whose length is 35, so again only the
        // summed price gets the color.
        val bestValueFareText = "Fare with cancellation protection- ${TextFormatter.formatPriceValue(this.basePrice+ this.protectionPrice, context)}"
        val spannableBestValueFare = SpannableString(bestValueFareText)
        spannableBestValueFare.setSpan(
            ForegroundColorSpan(Color.parseColor("#0076ff")),
            35, spannableBestValueFare.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textSaverValueTV.text =  spannableBasicFare
        textBestValueTV.text =  spannableBestValueFare
        textSuggestionTV.text = "Upgrade and get benefit of free cancellation at just ${TextFormatter.formatPriceValue(this.protectionPrice, context)}"

        btnNotUpgradeTV.setOnClickListener { onNotUpgradeClick(it) }
        btnUpgradeNowTV.setOnClickListener { onUpgradeClick(it) }

        // The rows are added after the containers were cleared above, so each container ends up
        // with exactly one row.
        addBasicFareRow()
        addYatraAssuredFareRow()
    }

    /**
     * Must be called before the sheet's view is created, because initView reads these fields once
     * at that point; this method stores values and touches no views.
     */
    fun bindFlightData(
        context: Context?,
        departFlightDetails: FlightDetails,
        returnFlightDetails: FlightDetails,
        basePrice: Float,
        flightCombinationDetailsList: MutableList<FlightCombinationDetail>,
        protectionPrice: Float,
        dfcTextData: FlightSearchResults.DfcText
    ) {
        this.context = context
        this.departFlightDetails = departFlightDetails
        this.returnFlightDetails = returnFlightDetails
        this.basePrice = basePrice
        this.flightCombinationDetails = flightCombinationDetailsList
        this.protectionPrice = protectionPrice
        this.dfcText = dfcTextData
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView has returned the layout, so every requireView call in initView
        // finds a view.
        initView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Fails at once when the hosting activity does not implement the listener, rethrowing
            // with a message that names the activity.
            listener = activity as OnDomesticFlightSelectedListener
        } catch (ce: ClassCastException) {
            throw ClassCastException("$activity must implement OnFlightSelectedListener")
        }
    }

    override fun onClick(view: View) {
        // Only the close button is routed through this listener; the other clicks use lambdas set
        // in initView and in the add methods.
        if (view === btnCancel) {
            val dialog = dialog
            dialog?.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this fragment before showing it again. Any exception from the removal or
            // from showing is logged and swallowed, so the sheet may not appear at all.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }
}
