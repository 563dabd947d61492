/*
 * Shows a bottom sheet where the user picks a branded fare package for a domestic flight, and for
 * a round trip also for the return flight. onViewCreated binds the views and fills them with
 * departure data. For a round trip it then adds two tabs, and each tab selection swaps the header,
 * the services row and the fare list between the departure and return legs. The fare adapters get
 * this fragment as their listener; its package callbacks store the chosen FlightDetails and fare
 * for each leg and show their sum. The book button first moves from the departure tab to the
 * return tab, then hands both choices and the total to onGetItemClickListener and closes the
 * sheet.
 */
package com.zalritro.flights.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.zalritro.appcommons.domains.FlightSearchQueryObject
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.flights.R
import com.zalritro.flights.adapters.BrandedFareAdapter3
import com.zalritro.flights.adapters.BrandedFareAdapter4
import com.zalritro.flights.domains.BrandedFare
import com.zalritro.flights.interfaces.BrandedFareRoundTripOnGetItemClickListener
import com.zalritro.flights.interfaces.onPackageSelectedBrandedFareListener
import com.zalritro.flights.utils.FlightCommonUtils
import com.zalritro.flights.utils.FlightSharedPreferenceUtils
import com.zalritro.flights.utils.FlightTextFormatter
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.FlightDetails
import app.logging.DebugLog
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes all its data through the constructor: the departure leg with its option list, branded
 * fares and positions, plus optional return-leg counterparts. The return values are read only
 * through the return tab, which exists only when isRoundTrip is true. populateReturnData
 * dereferences several of them with !!, so a round trip needs them non-null.
 */
class DomesticRoundTripBrandedFareFragment(
    private val departFlightDetail: FlightDetails,
    private val flightDetailCompleteList: List<FlightDetails>,
    private val searchQuery: FlightSearchQueryObject?,
    val brandedFareList: List<BrandedFare>,
    private val onGetItemClickListener: BrandedFareRoundTripOnGetItemClickListener,
    private val positionList: ArrayList<Int>,
    private val isRoundTrip: Boolean,
    private val returnFlightDetails: FlightDetails? = null,
    private val returnBrandedFareList: MutableList<BrandedFare>? = null,
    private val returnPositionList: ArrayList<Int>? = null,
    private val returnFlightDetailList: List<FlightDetails>? = null
) : BottomSheetDialogFragment(), onPackageSelectedBrandedFareListener {
    private lateinit var recyclerViewBrandedFare: RecyclerView
    private lateinit var recyclerViewBrandedFareReturn: RecyclerView
    private lateinit var llBrandedServices: LinearLayout
    private lateinit var ivCloseDialog: ImageView
    private lateinit var carbonEmission: TextView
    private lateinit var flightAmount: TextView

    /**
     * Each adapter is created on the first call of its populate method. Later calls keep the same
     * instance and only reassign its listener.
     */
    private lateinit var adapter: BrandedFareAdapter3
    private lateinit var adapterReturn: BrandedFareAdapter4
    /**
     * True while the services row shows its labels. addBrandedServices resets it to false each
     * time it rebuilds the row.
     */
    private var isExpanded = false
    private lateinit var flightDepartCity: TextView
    private lateinit var flightDepartTime: TextView
    private lateinit var frontLinearLayout: LinearLayout
    private lateinit var flightArrivalTime: TextView
    private lateinit var flightArrivalCity: TextView
    private lateinit var flightDuration: TextView
    private lateinit var flightType: TextView
    private lateinit var flightImage: ImageView
    private lateinit var airlineCode: TextView
    private lateinit var airlineName: TextView
    private lateinit var btnBookNow: Button
    private lateinit var tvTravellers: TextView
    private lateinit var destCode: TextView
    private lateinit var arrivalCode: TextView
    private lateinit var departureDate: TextView
    private lateinit var arrivalDate: TextView
    private lateinit var tvEcash: TextView
    /**
     * Assigned only in packageSelectedDepart, and the book button reads it, so a departure package
     * must have been reported before the button is pressed.
     */
    private lateinit var details: FlightDetails
    /**
     * Assigned only in packageSelectedReturn, and the round-trip booking step reads it, so a
     * return package must have been reported before booking.
     */
    private lateinit var detailsReturn: FlightDetails
    private lateinit var tabLayout: TabLayout
    private lateinit var view: View
    /**
     * Fares of the currently chosen departure and return packages. The shown total and the amount
     * passed on booking are both their sum. returnFare stays 0 for a one-way trip, because neither
     * updateTotalAmount nor the return callback sets it there.
     */
    private var departFare: Float = 0f
    private var returnFare: Float = 0f
    /**
     * Decides whether the round-trip button moves to the next tab or books. After the first
     * selection it is true only while the last tab is selected.
     */
    private var isBookingStep = false // Track step
    /**
     * Tells addBrandedServices which leg's branded fare list to show. Each populate method sets it
     * before calling addBrandedServices.
     */
    private var isReturnVisible = false

    /**
     * Builds one tab per leg. Each tab is titled departureCode-arrivalCode and subtitled with the
     * converted departure date and the departure and arrival times. The selection listener then
     * decides which leg the shared views show.
     */
    private fun setupTabs() {
        val tabs = listOf(
            Triple(
                "${departFlightDetail.departureCode}-${departFlightDetail.arrivalCode}",
                "${
                    CommonUtils.convertDateRoundTrip(departFlightDetail.departureDateTime)
                }, ${departFlightDetail.departureTime} - ${departFlightDetail.arrivalTime}",
                "1 day"
            ),
            Triple(
                "${returnFlightDetails?.departureCode}-${returnFlightDetails?.arrivalCode}",
                "${
                    CommonUtils.convertDateRoundTrip(returnFlightDetails?.departureDateTime)
                }, ${returnFlightDetails?.departureTime} - ${returnFlightDetails?.arrivalTime}",
                "2 day"
            )
        )

        // Set listener before adding tabs
        var isFirstSelection = true
        // Both locals are captured by the listener object, so they keep their values across
        // selections. A value of -1 means no tab has been selected yet.
        var lastSelectedPosition = -1

        // TabLayout selects the first tab as soon as it is added. Attaching the listener before
        // any addTab lets that automatic selection run this callback.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Bolds the title of the newly selected tab; onTabUnselected sets the previous one
                // back to normal weight.
                setTabSelected(tab, true)
                tab?.let { selectedTab ->
                    val position = selectedTab.position

                    // Update button state based on tab position
                    val isLastTab = position == tabLayout.tabCount - 1
                    // With both tabs present, tabCount - 1 is 1, so tab 1 gets Book Now and tab 0
                    // gets Continue. During the automatic first selection the first tab is still
                    // the only one, so it counts as the last tab here.
                    updateButtonText(if (isLastTab) "Book Now" else "Continue")

                    // Update data display based on selected tab
                    if (isLastTab) {
                        populateReturnData()
                    } else {
                        populateData()
                    }

                    // The first call arrives while only the departure tab exists, so the lines
                    // above have just queued Book Now and shown return data. This branch queues
                    // continue after it and shows the departure leg again. Because
                    // updateButtonText posts its changes in call order, the label ends as
                    // continue.
                    if (isFirstSelection) {
                        // On first selection, show the departure flight
                        updateButtonText("continue")
                        populateData()
                    } else if (position != lastSelectedPosition) {
                        // On subsequent selections, just update the booking step
                        isBookingStep = isLastTab
                    }

                    lastSelectedPosition = position
                    isFirstSelection = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabSelected(tab, false)
            }

            // Reselecting the current tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Each tab gets its own inflated custom view, so setTabSelected can find the title inside
        // whichever tab it is given.
        for ((fromTo, dateTime, duration) in tabs) {
            val tab = tabLayout.newTab()
            val customView =
                layoutInflater.inflate(R.layout.domestic_round_trip_custom_tab, null)

            customView.findViewById<TextView>(R.id.dom_from_to_txt).text = fromTo
            customView.findViewById<TextView>(R.id.dom_date_from_to).text = dateTime

            tab.customView = customView
            tabLayout.addTab(tab)
        }
    }

    /**
     * Changes only the title's text weight. A null tab, or one without the custom view, is
     * ignored.
     */
    private fun setTabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.customView?.findViewById<TextView>(R.id.dom_from_to_txt)?.let { text ->
            text.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Shows the sum of each leg's fare at its sortIndex and stores both fares so later package
     * callbacks add onto them. For example, 4500 + 5200 is shown as the formatted 9700. If either
     * leg lacks allFares, as in a one-way trip with no return details, the amount text and both
     * fares stay unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTotalAmount() {
        val departAllFares = departFlightDetail.allFares
        val returnAllFares = returnFlightDetails?.allFares

        if (departAllFares != null && returnAllFares != null) {
            val departPrice = departAllFares[departFlightDetail.sortIndex].totalFare
            val returnPrice = returnAllFares[returnFlightDetails!!.sortIndex].totalFare
            flightAmount.text =
                TextFormatter.formatPriceValue(departPrice + returnPrice, requireContext())
            departFare = departPrice
            returnFare = returnPrice
        }
    }

    /**
     * Maps a branded fare key to its icon, ignoring case. cf and ub share the refund icon, and any
     * unknown key returns 0.
     */
    private fun getBrandedFareIcon(key: String): Int {
        return when {
            key.equals("ss", ignoreCase = true) -> R.drawable.ic_seat_branded_fare
            key.equals("cf", ignoreCase = true) -> R.drawable.ic_branded_refund
            key.equals("rf", ignoreCase = true) -> R.drawable.ic_branded_reschedule
            key.equals("bg", ignoreCase = true) -> R.drawable.ic_branded_ckdb
            key.equals("hb", ignoreCase = true) -> R.drawable.ic_hand_baggage_branded_fare
            key.equals("sm", ignoreCase = true) -> R.drawable.ic_branded_miles
            key.equals("ub", ignoreCase = true) -> R.drawable.ic_branded_refund
            key.equals("ml", ignoreCase = true) -> R.drawable.ic_meal_branded_fare
            else -> 0
        }
    }

    /**
     * Tabs are built only when they are made visible. In this class the method is called once,
     * from onViewCreated, so setupTabs runs at most once.
     */
    private fun setTabsVisible(isVisible: Boolean) {
        if (isVisible) {
            tabLayout.visibility = View.VISIBLE
            setupTabs()
        } else {
            tabLayout.visibility = View.GONE
        }
    }

    /**
     * Exposes the search query passed to the constructor; it may be null.
     */
    val flightSearchQueryObject: FlightSearchQueryObject?
        get() = searchQuery

    /**
     * Looks up every view in the layout held in view, so onCreateView must have assigned it first.
     * It then shows the departure leg and the initial total. It has to run before setTabsVisible,
     * because the tab listener calls populate methods that use these views.
     */
    private fun bindViews() {
        flightImage = view.findViewById(R.id.iv_airline_logo)
        ivCloseDialog = view.findViewById(R.id.iv_close)
        airlineName = view.findViewById(R.id.tv_flight_name)
        tvTravellers = view.findViewById(R.id.tv_travellers)
        airlineCode = view.findViewById(R.id.tv_flight_number)
        recyclerViewBrandedFare = view.findViewById(R.id.rv_fare_package)
        recyclerViewBrandedFareReturn = view.findViewById(R.id.rv_fare_package_return)
        flightDepartCity = view.findViewById(R.id.classTypeTV)
        flightAmount = view.findViewById(R.id.tv_total_amount)
        frontLinearLayout = view.findViewById(R.id.front_linear_layout)
        btnBookNow = view.findViewById(R.id.btn_book_now)
        flightDepartTime = view.findViewById(R.id.depart_time_textview)
        flightArrivalCity = view.findViewById(R.id.textDestination)
        flightArrivalTime = view.findViewById(R.id.arrival_time_textview)
        flightType = view.findViewById(R.id.layover_details_textview)
        flightDuration = view.findViewById(R.id.tv_duration)
        carbonEmission = view.findViewById(R.id.tv_carbon_emissions)
        destCode = view.findViewById(R.id.destCode)
        arrivalCode = view.findViewById(R.id.arrivalCode)
        departureDate = view.findViewById(R.id.departureDate)
        arrivalDate = view.findViewById(R.id.arrivalDate)
        tvEcash = view.findViewById(R.id.tv_ecash)
        llBrandedServices = view.findViewById(R.id.ll_branded_services)
        tabLayout = view.findViewById(R.id.tabLayout)

        ivCloseDialog.setOnClickListener { dismiss() }
        // Departure data is shown even for a one-way trip, where there are no tabs to trigger it.
        populateData()
        updateTotalAmount()
    }

    @SuppressLint("SetTextI18n")
    private fun populateReturnData() {
        recyclerViewBrandedFareReturn.visibility = View.VISIBLE
        recyclerViewBrandedFare.visibility = View.GONE
        isReturnVisible = true
        val flightDetails = returnFlightDetails
        val travellers =
            FlightSharedPreferenceUtils.getFlightBookingPax(requireContext())
        // The traveller total is the sum of the first three stored passenger counts. Counts 2, 1
        // and 0 give 3 Travellers, a total of 1 gives 1 Traveller, and 0 leaves the text empty.
        val totalTravellers = travellers[0] + travellers[1] + travellers[2]

        tvTravellers.text = when {
            totalTravellers > 1 -> "$totalTravellers Travellers"
            totalTravellers == 1 -> "$totalTravellers Traveller"
            else -> ""
        }

        val inputFormatDate: SimpleDateFormat
        val outputFormatDate: SimpleDateFormat
        val mLocale = Locale.ENGLISH
        // Parses timestamps with minute precision and a numeric zone offset. It outputs a short
        // weekday, day, month and two-digit year, always in English whatever the device locale.
        inputFormatDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", mLocale)
        outputFormatDate = SimpleDateFormat("EEE, d MMM yy", mLocale)
        val departureDateTime =
            inputFormatDate.parse(flightDetails?.departureDateTime)
        // The departure date is formatted only if parsing returned a value.
        val outDate = departureDateTime?.let { outputFormatDate.format(it) }
        departureDate.text = outDate
        val arrivalDateTime =
            inputFormatDate.parse(flightDetails?.arrivalDateTime)
        arrivalDate.text = outputFormatDate.format(arrivalDateTime)

        destCode.visibility = View.GONE
        arrivalCode.visibility = View.GONE

        tvEcash.text = "eCash " + flightDetails?.eCash
        // From here on the return details are used through !!, so returnFlightDetails must be
        // non-null whenever the return tab is shown.
        airlineName.text = flightDetails!!.airlineName
        airlineCode.text = flightDetails.flightCode
        if (!CommonUtils.isNullOrEmpty(flightDetails.departureCity)) {
            flightDepartCity.text = flightDetails.departureCity
        } else {
            // A missing departure city falls back to the search's destination city, since the
            // return leg starts there.
            flightDepartCity.text = searchQuery?.destinationCityName
        }
        flightDepartTime.text = flightDetails.departureTime
        // The emissions text is shown only when co2 has a value, with kg CO2 appended.
        if (!CommonUtils.isNullOrEmpty(flightDetails.co2)) {
            carbonEmission.visible()
            carbonEmission.text = flightDetails.co2 + " kg CO2"
        } else {
            carbonEmission.gone()
        }
        if (!CommonUtils.isNullOrEmpty(flightDetails.arrivalCity)) {
            flightArrivalCity.text = flightDetails.arrivalCity
        } else {
            // Likewise, a missing arrival city falls back to the search's origin city.
            flightArrivalCity.text = searchQuery?.originCityName
        }
        flightArrivalTime.text = flightDetails.arrivalTime
        // The stop count is converted to a string before it is passed to the formatter.
        flightType.text = FlightTextFormatter.formatNoStops(flightDetails.stops.toString())
        FlightCommonUtils.getAirineLogoDrawable(
            flightDetails.yatraAirlineCode,
            requireContext(),
            flightImage
        )
        flightDuration.text = FlightTextFormatter.formatFlightDurationText(flightDetails.duration)
        // Runs after isReturnVisible is set to true above, so the row is built from the return
        // list.
        addBrandedServices()
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerViewBrandedFareReturn.layoutManager = linearLayoutManager
        // The result is passed to the adapter as its collapse flag: 4 positions give true, 3 give
        // false.
        val shouldCollapse =
            returnPositionList!!.size > 3
        // The return adapter is built only on the first visit to the return tab. Later visits
        // attach a new layout manager to the same adapter.
        if (!::adapterReturn.isInitialized) {
            adapterReturn = BrandedFareAdapter4(returnFlightDetailList!!, returnBrandedFareList!!, returnPositionList, shouldCollapse, true)
            recyclerViewBrandedFareReturn.adapter = adapterReturn
        }
        // Makes this fragment's onPackageSelectedBrandedFareListener methods the adapter's
        // callbacks.
        adapterReturn.listener = this
        // Builds one spoken summary of the leg. Cities come from the first leg detail when
        // present, otherwise from the flight itself. A missing co2 reads as Not available, and the
        // price uses the fare at sortIndex, the same one the total uses.
        val desc = StringBuilder()
            .append("Flight: ${flightDetails.airlineName} ${flightDetails.flightCode}, ")
            .append("Departure: ${flightDetails.departureTime} from ${flightDetails.legDetails?.getOrNull(0)?.departureCity ?: flightDetails.departureCity}, ")
            .append("Arrival: ${flightDetails.arrivalTime} at ${flightDetails.legDetails?.getOrNull(0)?.arrivalCity ?: flightDetails.arrivalCity}, ")
            .append("Duration: ${FlightTextFormatter.formatFlightDurationTextForContentDescriptio(flightDetails.duration)}, ")
            .append("Stops: ${FlightTextFormatter.formatNoStops(flightDetails.stops.toString())}, ")
            .append("Departure Date: ${flightDetails.departureDateTime?.let { inputFormatDate.parse(it) }?.let { outputFormatDate.format(it) }}, ")
            .append("Arrival Date: ${flightDetails.arrivalDateTime?.let { inputFormatDate.parse(it) }?.let { outputFormatDate.format(it) }}, ")
            .append("Price: ${TextFormatter.formatPriceValue(flightDetails.allFares[flightDetails.sortIndex].totalFare, requireContext())}, ")
            .append("eCash: ${flightDetails.eCash}, ")
            .append("Carbon Emissions: ${flightDetails.co2?.let { "$it kg CO2" } ?: "Not available"}")
            .toString()

        // Screen readers can announce this summary for the header container.
        frontLinearLayout.setContentDescription(desc)
    }

    @SuppressLint("SetTextI18n")
    private fun populateData() {
        recyclerViewBrandedFareReturn.visibility = View.GONE
        recyclerViewBrandedFare.visibility = View.VISIBLE
        isReturnVisible = false

        val flightDetails = departFlightDetail
        val totalTravellers =
            FlightSharedPreferenceUtils.getFlightBookingPax(requireContext())
                .let { it[0] + it[1] + it[2] }

        tvTravellers.text = when {
            totalTravellers > 1 -> "$totalTravellers Travellers"
            totalTravellers == 1 -> "$totalTravellers Traveller"
            else -> ""
        }

        val inputFormatDate: SimpleDateFormat
        val outputFormatDate: SimpleDateFormat
        val mLocale = Locale.ENGLISH
        inputFormatDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", mLocale)
        outputFormatDate = SimpleDateFormat("EEE, d MMM yy", mLocale)
        val departureDateTime =
            inputFormatDate.parse(flightDetails.departureDateTime)
        val outDate = departureDateTime?.let { outputFormatDate.format(it) }
        departureDate.text = outDate
        val arrivalDateTime =
            inputFormatDate.parse(flightDetails.arrivalDateTime)
        arrivalDate.text = outputFormatDate.format(arrivalDateTime)

        destCode.visibility = View.GONE
        arrivalCode.visibility = View.GONE

        tvEcash.text = "eCash " + flightDetails.eCash
        airlineName.text = flightDetails.airlineName
        airlineCode.text = flightDetails.flightCode
        // For a round trip the button has two steps, chosen by isBookingStep: move to the next
        // tab, or book both legs.
        if (isRoundTrip) {
            btnBookNow.setOnClickListener {
                if (!isBookingStep) {
                    // From tab 0 of two, the next position is 1, which is below tabCount 2, so the
                    // return tab is selected. From the last tab the check fails and nothing
                    // happens.
                    val nextTabPosition = tabLayout.selectedTabPosition + 1
                    if (nextTabPosition < tabLayout.tabCount) {
                        tabLayout.getTabAt(nextTabPosition)?.select()
                    }
                } else {
                    // Passes both stored package choices and the summed fare, for example 4500 +
                    // 5200 = 9700, then closes the sheet.
                    onGetItemClickListener.onGetItemBrandedFareClickListener(
                        details,
                        detailsReturn,
                        (departFare + returnFare)
                    )
                    DebugLog.debug("level Data" + details)
                    dismiss()
                }
            }
        } else {
            // A one-way booking passes no return details and leaves the sheet open. Since
            // returnFare is 0 there, the amount equals the departure fare.
            btnBookNow.setOnClickListener {
                onGetItemClickListener.onGetItemBrandedFareClickListener(
                    details,
                    null,
                    (departFare + returnFare)
                )
            }
        }
        if (!CommonUtils.isNullOrEmpty(flightDetails.departureCity)) {
            flightDepartCity.text = flightDetails.departureCity
        } else {
            // A missing city falls back to the search's origin name here and to its destination
            // name below.
            flightDepartCity.text = searchQuery?.originCityName
        }
        flightDepartTime.text = flightDetails.departureTime
        if (!CommonUtils.isNullOrEmpty(flightDetails.co2)) {
            carbonEmission.visible()
            carbonEmission.text = flightDetails.co2 + " kg CO2"
        } else {
            carbonEmission.gone()
        }
        if (!CommonUtils.isNullOrEmpty(flightDetails.arrivalCity)) {
            flightArrivalCity.text = flightDetails.arrivalCity
        } else {
            flightArrivalCity.text = searchQuery?.destinationCityName
        }
        flightArrivalTime.text = flightDetails.arrivalTime
        flightType.text = FlightTextFormatter.formatNoStops(flightDetails.stops.toString())
        FlightCommonUtils.getAirineLogoDrawable(
            flightDetails.yatraAirlineCode,
            requireContext(),
            flightImage
        )
        flightDuration.text = FlightTextFormatter.formatFlightDurationText(flightDetails.duration)
        // Runs after isReturnVisible is set to false above, so the row is built from
        // brandedFareList.
        addBrandedServices()
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerViewBrandedFare.layoutManager = linearLayoutManager

        // Same collapse rule as the return list: more than 3 positions.
        val shouldCollapse = positionList.size > 3
        // The departure adapter is created once and kept. Only the layout manager set above is new
        // on each call.
        if (!::adapter.isInitialized) {
            adapter = BrandedFareAdapter3(
                flightDetailCompleteList,
                brandedFareList,
                positionList,
                shouldCollapse,
                false
            )
            recyclerViewBrandedFare.adapter = adapter
        }
        adapter.listener = this
        val desc = StringBuilder()
            .append("Flight: ${flightDetails.airlineName} ${flightDetails.flightCode}, ")
            .append("Departure: ${flightDetails.departureTime} from ${flightDetails.legDetails?.getOrNull(0)?.departureCity ?: flightDetails.departureCity}, ")
            .append("Arrival: ${flightDetails.arrivalTime} at ${flightDetails.legDetails?.getOrNull(0)?.arrivalCity ?: flightDetails.arrivalCity}, ")
            .append("Duration: ${FlightTextFormatter.formatFlightDurationTextForContentDescriptio(flightDetails.duration)}, ")
            .append("Stops: ${FlightTextFormatter.formatNoStops(flightDetails.stops.toString())}, ")
            .append("Departure Date: ${flightDetails.departureDateTime?.let { inputFormatDate.parse(it) }?.let { outputFormatDate.format(it) }}, ")
            .append("Arrival Date: ${flightDetails.arrivalDateTime?.let { inputFormatDate.parse(it) }?.let { outputFormatDate.format(it) }}, ")
            .append("Price: ${TextFormatter.formatPriceValue(flightDetails.allFares[flightDetails.sortIndex].totalFare, requireContext())}, ")
            .append("eCash: ${flightDetails.eCash}, ")
            .append("Carbon Emissions: ${flightDetails.co2?.let { "$it kg CO2" } ?: "Not available"}")
            .toString()

        frontLinearLayout.setContentDescription(desc)
    }

    /**
     * Rebuilds a single collapsible services row with one icon and one hidden label per branded
     * fare. A toggle widens the row and shows the labels.
     */
    @SuppressLint("SetTextI18n")
    private fun addBrandedServices() {
        // The services row is built from the list of the leg on the visible tab.
        val services = if (isReturnVisible) returnBrandedFareList.orEmpty() else brandedFareList
        // This runs again on every tab switch, so old rows are cleared first to avoid stacking
        // duplicates. When the list is empty, nothing is added.
        llBrandedServices.removeAllViews()
        isExpanded = false
        if (services.isNotEmpty()) {
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.dom_row_flight_branded_fare_child, null)
            val ivRightService =
                view.findViewById<ImageView>(R.id.iv_left_right_swipe)
            val tvService = view.findViewById<TextView>(R.id.tv_service)
            val layoutBrandedCategory =
                view.findViewById<LinearLayout>(R.id.layout_branded_category)
            // The cast requires the toggle icon's parent in the inflated row to be a
            // RelativeLayout. The same params object is then edited on every toggle.
            val rlP = ivRightService.layoutParams as RelativeLayout.LayoutParams
            val llP = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tvService.gone()
            // The collapsed width is 175 and the expanded width 410, set directly on the row's
            // params. llP is shared with the click listener, which changes and reapplies it.
            llP.width = 175
            view.layoutParams = llP
            val brandedTextList: MutableList<TextView> = ArrayList()
            for (i in services.indices) {
                val brandedFare =
                    services[i]
                val innerView =
                    inflater.inflate(R.layout.dom_row_branded_fare_things, null)
                val brandedIcon =
                    innerView.findViewById<ImageView>(R.id.iv_branded)
                val brandedText =
                    innerView.findViewById<TextView>(R.id.tv_branded)
                // An unknown key gets icon id 0 from getBrandedFareIcon, but its label text is
                // still set.
                val key = brandedFare.key
                brandedIcon.setImageResource(getBrandedFareIcon(key))
                brandedText.text = brandedFare.value
                // Labels start hidden and are collected so the toggle can show or hide them
                // together.
                brandedText.gone()
                brandedTextList.add(brandedText)
                layoutBrandedCategory.addView(innerView)
            }
            // Toggles between the collapsed icon row and the expanded row with service labels
            ivRightService.setOnClickListener {
                // Expanding pins the toggle to the parent's right edge and shows the left-swipe
                // arrow. Collapsing removes that rule and restores the right-swipe arrow.
                if (!isExpanded) {
                    rlP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    ivRightService.layoutParams = rlP
                    isExpanded = true
                    ivRightService.setImageResource(R.drawable.ic_left_swipe)
                    for (tv in brandedTextList) {
                        tv.visible()
                    }
                    tvService.visible()
                    llP.width = 410
                    view.layoutParams = llP
                } else {
                    rlP.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    ivRightService.layoutParams = rlP
                    isExpanded = false
                    ivRightService.setImageResource(R.drawable.ic_right_swipe)
                    for (tv in brandedTextList) {
                        tv.gone()
                    }
                    tvService.gone()
                    llP.width = 175
                    view.layoutParams = llP
                }
            }
            // Only one row is added, and it holds every service.
            llBrandedServices.addView(view)
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Opens the sheet fully expanded. skipCollapsed makes it go straight to hidden when dragged
     * down, instead of stopping at the collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheetDialog =
            BottomSheetDialog(requireContext())
        sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetDialog.behavior.skipCollapsed = true
        return sheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored in the view field that bindViews reads; it is not attached to the container here.
        view = inflater.inflate(R.layout.fragment_domestic_branded_fare, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be bound before setTabsVisible, because setupTabs runs the tab listener as
        // soon as the first tab is added.
        bindViews()
        setTabsVisible(isRoundTrip)
    }

    /**
     * Stores the chosen departure package for booking and replaces departFare with its fare at
     * sortIndex. With departFare 4500 and returnFare 5200, the total shows the formatted 9700. A
     * package without allFares is ignored.
     */
    override fun packageSelectedDepart(flightDetails: FlightDetails) {
        if (flightDetails.allFares != null) {
            details = flightDetails
            val price = flightDetails.allFares[flightDetails.sortIndex].totalFare
            departFare = price
            flightAmount.text =
                TextFormatter.formatPriceValue((departFare + returnFare), requireContext())
        }
    }

    /**
     * Return counterpart: it replaces detailsReturn and returnFare and keeps the departure fare in
     * the total.
     */
    override fun packageSelectedReturn(flightDetails: FlightDetails) {
        if (flightDetails.allFares != null) {
            detailsReturn = flightDetails
            val price = flightDetails.allFares[flightDetails.sortIndex].totalFare
            returnFare = price
            flightAmount.text =
                TextFormatter.formatPriceValue((departFare + returnFare), requireContext())
        }
    }

    /**
     * Posts the label change to the main thread instead of setting it at once. Calls made during
     * one pass therefore apply afterwards, in call order, and are dropped if the fragment's
     * lifecycle is destroyed first.
     */
    private fun updateButtonText(text: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            btnBookNow.text = text
        }
    }
}
