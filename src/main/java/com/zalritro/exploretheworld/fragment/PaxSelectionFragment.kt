/*
 * Holds a passenger-count picker for adults, children and infants, with six increment and
 * decrement buttons that all route through one click handler. Each handler changes one count,
 * rewrites its label with singular or plural wording, pulls dependent counts back into range, and
 * then calls disableEnablePax to dim and disable any button that would break a rule. Adults run
 * from 1 to 9, adults plus children may not exceed 9, and infants may not exceed adults. On setup
 * the fragment reads stored search parameters to show the fare header and the departure and
 * optional return dates. The find-flight button saves the three counts and asks the host activity
 * to search.
 */
package com.zalritro.exploretheworld.fragment

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.activity.EtwPaxSelectionActivity
import com.zalritro.exploretheworld.databinding.EtwPaxSelectionFragmentBinding
import app.logging.DebugLog
import analytics.EtwAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PaxSelectionFragment : Fragment(), View.OnClickListener {
    /**
     * Counts start at 1 adult, 0 children and 0 infants, which already satisfies every rule that
     * disableEnablePax checks.
     */
    private val minAdults = 1 // minimum adult count set to 1
    private var adultCount = 1
    private var childCount = 0
    private var infantCount = 0
    /**
     * Caps adults alone and also adults plus children together; infants are not added into this
     * total anywhere in this class.
     */
    private val maxPassengers = 9
    private var binding: EtwPaxSelectionFragmentBinding? = null
    /**
     * Taken from the host activity's intent and used only as the source of the blurred background
     * image.
     */
    private var url: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding stays null until this runs, so every later view access goes through safe
        // calls.
        binding = EtwPaxSelectionFragmentBinding.fromInflaterAndParent(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The double-bang throws if the fragment is not attached to an activity at this point.
        val args: Intent? = activity!!.intent
        url = args?.getStringExtra("url")
        // Listeners are set before initialiseData, which also wires the find-flight button, so
        // every button is active once setup finishes.
        setupClickListeners()
        initialiseData()
    }

    private fun setupClickListeners() {
        binding?.ivAdultInc?.setOnClickListener(this)
        binding?.ivAdultDec?.setOnClickListener(this)
        binding?.ivChildInc?.setOnClickListener(this)
        binding?.ivChildDec?.setOnClickListener(this)
        binding?.ivInfantInc?.setOnClickListener(this)
        binding?.ivInfantDec?.setOnClickListener(this)
        binding?.rowEtwHeader?.changeTxt?.visibility = View.GONE
    }

    /**
     * Any view id other than the six counter buttons is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_adult_inc -> handleAdultAddCount()
            R.id.iv_adult_dec -> handleAdultDecreaseCount()
            R.id.iv_child_inc -> handleChildAddCounter()
            R.id.iv_child_dec -> handleChildDecreaseCount()
            R.id.iv_infant_inc -> handleInfantAddCount()
            R.id.iv_infant_dec -> handleInfantDecreaseCount()
        }
    }

    /**
     * First resets all six buttons to enabled at full opacity, then re-dims (alpha 0.4) and
     * disables only those whose limit has been reached, so calling it after any change leaves all
     * six in the right state.
     */
    private fun disableEnablePax() {
        // initially enable the button
        binding?.ivAdultInc?.alpha = 1f
        binding?.ivAdultDec?.alpha = 1f
        binding?.ivChildInc?.alpha = 1f
        binding?.ivChildDec?.alpha = 1f
        binding?.ivInfantInc?.alpha = 1f
        binding?.ivInfantDec?.alpha = 1f

        binding?.ivAdultInc?.isEnabled = true
        binding?.ivAdultDec?.isEnabled = true
        binding?.ivChildInc?.isEnabled = true
        binding?.ivChildDec?.isEnabled = true
        binding?.ivInfantInc?.isEnabled = true
        binding?.ivInfantDec?.isEnabled = true

        // disable accordingly based on selected pax count

        // ADULTS INC & DEC

        // max 9 for adult
        if (adultCount >= maxPassengers) {
            binding?.ivAdultInc?.alpha = 0.4f
            binding?.ivAdultInc?.isEnabled = false
        }

        // at least 1 adult required
        if (adultCount <= minAdults) {
            binding?.ivAdultDec?.alpha = 0.4f
            binding?.ivAdultDec?.isEnabled = false
        }

        // CHILD INC & DEC

        // total constraint is fixed to max, even on 1 adult + 8 child keeps inc disabled
        if (childCount >= maxPassengers - adultCount) {
            binding?.ivChildInc?.alpha = 0.4f
            binding?.ivChildInc?.isEnabled = false
        }

        // minimum 0 child allowed to remove
        if (childCount <= 0) {
            binding?.ivChildDec?.alpha = 0.4f
            binding?.ivChildDec?.isEnabled = false
        }

        // INFANT INC & DEC

        // max infant for one adult is 1, not more than adult count
        if (infantCount >= adultCount) {
            binding?.ivInfantInc?.alpha = 0.4f
            binding?.ivInfantInc?.isEnabled = false
        }

        // minimum infant is 0
        if (infantCount <= 0) {
            binding?.ivInfantDec?.alpha = 0.4f
            binding?.ivInfantDec?.isEnabled = false
        }
    }

    /**
     * Does nothing to the count at 9 adults, but disableEnablePax still runs afterwards.
     */
    private fun handleAdultAddCount() {
        if (adultCount < maxPassengers) {
            adultCount++
            if (adultCount > 1)
                binding?.txtAdultCount?.text = adultCount.toString() + " Adults"
            else
                binding?.txtAdultCount?.text = adultCount.toString() + " Adult"

            // if infant exceed adult, change the infant to adult count
            if (infantCount > adultCount) {
                showErrorMessage(activity!!.getString(R.string.pax_infant_error_msg))
                if (adultCount > 1)
                    binding?.txtInfantCount?.text =
                        adultCount.toString() + " Adults"
                else
                    binding?.txtInfantCount?.text =
                        adultCount.toString() + " Adult"
            }

            // if child+adult exceed max pax, decrease child
            if ((adultCount + childCount) > maxPassengers) {
                showErrorMessage(activity!!.getString(R.string.pax_child_error_msg))
                childCount--
                if (childCount > 1)
                    binding?.txtChildCount?.text =
                        childCount.toString() + " Children"
                else
                    binding?.txtChildCount?.text =
                        childCount.toString() + " Child"
            }
        }

        disableEnablePax()
    }

    /**
     * At the minimum of one adult the count stays unchanged, but the infant check below still
     * runs.
     */
    private fun handleAdultDecreaseCount() {
        if (adultCount > minAdults) {
            adultCount--
            if (adultCount > 1)
                binding?.txtAdultCount?.text = adultCount.toString() + " Adults"
            else
                binding?.txtAdultCount?.text = adultCount.toString() + " Adult"
        }

        // Decrease of adult can affect infant count as well
        if (infantCount > adultCount) {
            showErrorMessage(activity!!.getString(R.string.pax_infant_error_msg))
            if (adultCount > 1)
                binding?.txtInfantCount?.text =
                    adultCount.toString() + " Infants"
            else
                binding?.txtInfantCount?.text =
                    adultCount.toString() + " Infant"
            infantCount = adultCount
        }

        disableEnablePax()
    }

    /**
     * The upper bound is 9 minus the current adult count, so with 4 adults at most 5 children can
     * be added.
     */
    private fun handleChildAddCounter() {
        if (childCount < maxPassengers - adultCount) {// adult count cannot be 0
            childCount++
            if (childCount > 1)
                binding?.txtChildCount?.text =
                    childCount.toString() + " Children"
            else
                binding?.txtChildCount?.text =
                    childCount.toString() + " Child"
        }

        disableEnablePax()
    }

    /**
     * Stops at zero, so a press at 0 only refreshes the button states.
     */
    private fun handleChildDecreaseCount() {
        if (childCount > 0) {
            childCount--
            if (childCount > 1)
                binding?.txtChildCount?.text =
                    childCount.toString() + " Children"
            else
                binding?.txtChildCount?.text =
                    childCount.toString() + " Child"
        }

        disableEnablePax()
    }

    /**
     * Each infant needs an adult, so the infant count cannot pass adultCount.
     */
    private fun handleInfantAddCount() {
        if (infantCount < adultCount) { // max 1 infant allowed per adult
            infantCount++
            if (infantCount > 1)
                binding?.txtInfantCount?.text =
                    infantCount.toString() + " Infants"
            else
                binding?.txtInfantCount?.text =
                    infantCount.toString() + " Infant"
        }

        disableEnablePax()
    }

    private fun handleInfantDecreaseCount() {
        if (infantCount > 0) {
            infantCount--
            if (infantCount > 1)
                binding?.txtInfantCount?.text =
                    infantCount.toString() + " Infants"
            else
                binding?.txtInfantCount?.text =
                    infantCount.toString() + " Infant"
        }

        disableEnablePax()
    }

    /**
     * Fills the header, the blurred background and the date labels from the stored search
     * parameters, then wires the find-flight button.
     */
    private fun initialiseData() {
        updateFareLabel()
        PicassoUtils.newInstance().loadBlurImage(
            activity,
            url,
            binding?.ivMonthlyBack,
            5
        )
        val searchData = EtwAnalytics.getSearchParams(activity!!)
        val roundTrip = searchData.tripType.equals("roundTrip", ignoreCase = true)
        // Null when the stored departure date is not in yyyy-MM-dd form, in which case the
        // departure labels keep their layout values.
        val fromDate = parseDepartDate(searchData.departDate)

        if (fromDate != null) {
            val fromDay = DateFormat.format("dd", fromDate).toString()
            val fromMonth = DateFormat.format("MMM", fromDate).toString()
            val fromDateOfWeek = DateFormat.format("EEE", fromDate).toString()
            binding?.txtOriginDate?.text = "$fromDay $fromMonth"
            binding?.txtOriginDay?.text = fromDateOfWeek
        }
        // The return date is the departure date moved forward by the stay in days, shown as day
        // number plus short month, with a short weekday beside it. Otherwise the return block is
        // hidden but still takes up its space.
        if (roundTrip) {
            binding?.layoutDest?.visibility = View.VISIBLE
            val toDate = CommonUtils.getModifiedDate(
                fromDate, Calendar.DATE,
                searchData.stay
            )
            val toDay = DateFormat.format("dd", toDate).toString()
            val toMonth = DateFormat.format("MMM", toDate).toString()
            val toDateOfWeek = DateFormat.format("EEE", toDate).toString()
            binding?.txtDestinationDate?.text =
                "$toDay $toMonth"
            binding?.txtDestinationDay?.text = toDateOfWeek
        } else {
            binding?.layoutDest?.visibility = View.INVISIBLE
        }
        binding?.btnFindFlight?.setOnClickListener { onFindFlightClicked(this@PaxSelectionFragment, it) }
    }

    private fun onFindFlightClicked(paxSelectionFragment: PaxSelectionFragment, it: View) {
        // The counts are saved before the host activity's search is started.
        EtwAnalytics.saveAdultCount(activity!!, adultCount)
        EtwAnalytics.saveChildCount(activity!!, childCount)
        EtwAnalytics.saveInfantCount(activity!!, infantCount)
        // The cast is nullable, but the double-bang throws if the host is missing; a host of
        // another type fails at the cast itself.
        val act = activity as EtwPaxSelectionActivity?
        act!!.searchFlights()
        EtwAnalytics.trackEvent(
            "Find Flight", "Find Flight click",
            "xplore_the_world",
            "EtwPaxActivity"
        )
    }

    /**
     * Any trip type other than a case-insensitive roundTrip is treated as one way. The cabin line
     * is always set to Economy.
     */
    fun updateFareLabel() {
        val searchData = EtwAnalytics.getSearchParams(activity!!)
        val trip = searchData.tripType
        val oneWay = !trip.equals("roundTrip", ignoreCase = true)
        val txt: String?
        if (!oneWay) {
            val days = searchData.stay
            // Stays below 10 get a leading zero: 7 gives "07 Days Return Fare", while 12 gives "12
            // Days Return Fare".
            txt = if (days < 10) "0" + days.toString() + " Days Return Fare" else days
                .toString() + " Days Return Fare"
        } else {
            txt = "One Way Fare"
        }
        binding?.rowEtwHeader?.txtHeader?.text = txt
        binding?.rowEtwHeader?.txtSubHeader?.text = "Economy"
    }

    /**
     * Any exception thrown by the parse is logged and swallowed, and null is returned instead.
     */
    fun parseDepartDate(departDate: String?): Date? {
        val sdFormat = SimpleDateFormat("yyyy-MM-dd")
        var result: Date? = null
        try {
            result = sdFormat.parse(departDate)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        return result
    }

    /**
     * Shows the message through the shared app-commons helper, using the current activity as its
     * context.
     */
    fun showErrorMessage(errorMsg: String?) {
        AppCommonUtils.displayErrorMessage(activity, errorMsg, false)
    }
}
