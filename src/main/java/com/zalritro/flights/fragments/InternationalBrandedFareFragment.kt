/*
 * Shows a bottom sheet where the user picks a branded fare package for an international flight,
 * then hands the choice back through a listener. onViewCreated binds the views and fills the
 * flight card from the outbound flight. It then builds the collapsible benefit strip and the
 * horizontal package list, and on a round trip adds one tab per leg. The adapter reports each pick
 * through packageSelected, which stores price, CSV id and flight type; submitBranded later passes
 * these to the listener and dismisses. On a round trip the button first moves to the return tab,
 * and it submits only after that tab has turned bookNowMode on.
 */
package com.zalritro.flights.fragments

import android.app.Dialog
import android.content.Context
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
import com.zalritro.appcommons.domains.database.InternationalFlightsData
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.flights.R
import com.zalritro.flights.adapters.BrandedFareAdapter2
import com.zalritro.flights.domains.international.Brand
import com.zalritro.flights.domains.international.BrandBenefit
import com.zalritro.flights.domains.international.InternationalBrandedFareResponse
import com.zalritro.flights.interfaces.OnInternationalBrandedFareGetItemClickListener
import com.zalritro.flights.interfaces.onPackageSelectedListenerForIntBrandedFare
import com.zalritro.flights.utils.FlightCommonUtils
import com.zalritro.flights.utils.FlightSharedPreferenceUtils
import com.zalritro.flights.utils.FlightTextFormatter
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.FlightDetails
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Every parameter has a default, so the framework can rebuild the sheet through the no-argument
// constructor; a rebuilt sheet has no listener and closes itself in onViewCreated.
class InternationalBrandedFareFragment(
    private val searchQuery: FlightSearchQueryObject? = null,
    private val listener: OnInternationalBrandedFareGetItemClickListener? = null,
    private val response: InternationalBrandedFareResponse? = null,
    private val departFlight: InternationalFlightsData? = null,
    private val returnFlight: InternationalFlightsData? = null,
    private val price: Float = 0f
) : BottomSheetDialogFragment(), onPackageSelectedListenerForIntBrandedFare {

    /**
     * These views are looked up in bindViews; because they are lateinit, reading one before
     * onViewCreated reaches bindViews throws.
     */
    private lateinit var airlineLogoView: ImageView
    private lateinit var airlineNameView: TextView
    private lateinit var flightNumberView: TextView
    private lateinit var departCityView: TextView
    private lateinit var departTimeView: TextView
    private lateinit var arrivalCityView: TextView
    private lateinit var arrivalTimeView: TextView
    private lateinit var flightTypeView: TextView
    private lateinit var durationView: TextView
    private lateinit var carbonEmissionsView: TextView
    private lateinit var fareRecyclerView: RecyclerView
    private lateinit var frontLayout: LinearLayout
    private lateinit var closeIcon: ImageView
    private lateinit var brandedServicesLayout: LinearLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var ecashView: TextView
    private lateinit var travellersView: TextView

    /**
     * Created in setupBrandedAdapter, with this fragment registered as its package listener.
     */
    private var adapter: BrandedFareAdapter2? = null
    /**
     * Filled from the response in bindViews; setupBrandedAdapter asserts that brands is non-null.
     */
    private var brands: List<Brand>? = null
    private var brandBenefits: List<BrandBenefit>? = null

    /**
     * Only packageSelected fills these three fields; if nothing is picked, submitBranded sends an
     * empty id, an empty type and an amount of 0.0.
     */
    private var selectedCsvId = ""
    private var selectedFlightType = ""
    private var selectedPrice = 0f
    /**
     * Set in bindViews from the search's return date, so onViewCreated must call bindViews before
     * it checks this flag.
     */
    private var isRoundTrip = false

    /**
     * Starts false to match the collapsed width given to the row in setupBenefits; only
     * toggleBenefits flips it.
     */
    private var benefitsExpanded = false

    /**
     * Kept so that bindViews can look up child views after onCreateView has returned.
     */
    private lateinit var rootView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead of
     * stopping at the peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.international_branded_fare_fragment, container, false)
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet rebuilt through the default constructor has no listener or data, so it closes
        // immediately instead of binding.
        if (listener == null) {
            dismissAllowingStateLoss()
            return
        }
        bindViews()
        // Only a round trip gets tabs; a one-way trip keeps bookNowMode false, but onBookClick
        // submits directly because isRoundTrip is false.
        if (isRoundTrip) {
            setupTabs()
        }
    }

    /**
     * Builds two tabs, outbound then return, each showing the city codes plus the date and times.
     * The listener is registered before any tab is added, so the automatic selection of the first
     * tab already goes through onTabSelected with firstLoad still true.
     */
    private fun setupTabs() {

        tabLayout.visible()
        val tabData = listOf(
            Pair(
                "${departFlight?.departureCityCode} - ${departFlight?.arrivalCityCode}",
                "${CommonUtils.convertDateRoundTrip(departFlight?.departDateTime)}, ${departFlight?.departureTime} - ${departFlight?.arrivalTime}"
            ),
            Pair(
                "${returnFlight?.departureCityCode} - ${returnFlight?.arrivalCityCode}",
                "${CommonUtils.convertDateRoundTrip(returnFlight?.departDateTime)}, ${returnFlight?.departureTime} - ${returnFlight?.arrivalTime}"
            )
        )

        // Both locals are captured by the listener object below and keep their values between its
        // callbacks.
        var firstLoad = true
        var lastSelectedTab = -1

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                applyTabStyle(tab, true)

                tab?.let {
                    val index = it.position

                    // With two tabs, index 1 is the last tab: selecting it labels the button "Book
                    // Now" and rebinds the card with the return flight, while index 0 gives
                    // "Continue" and the outbound flight.
                    setButtonLabel(if (index == tabLayout.tabCount - 1) "Book Now" else "Continue")
                    updateFlightDetails(index == tabLayout.tabCount - 1)

                    // The first selection happens while the tabs are being added
                    if (!firstLoad && index != lastSelectedTab) {
                        // bookNowMode changes only on a real switch by the user, so it stays false
                        // until the return tab is chosen and goes back to false on returning to
                        // the outbound tab.
                        setBookNowMode(index == tabLayout.tabCount - 1)
                    } else if (firstLoad) {
                        // On the first, automatic selection of tab 0, the label and card are set
                        // again for the outbound leg.
                        setButtonLabel("continue")
                        updateFlightDetails(false)
                    }

                    lastSelectedTab = index
                    firstLoad = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                applyTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Adding a tab to an empty TabLayout selects it, which fires onTabSelected for tab 0
        // during this loop.
        tabData.forEach { pair ->
            val tab = tabLayout.newTab()
            val tabView = layoutInflater.inflate(R.layout.international_round_trip_custom_tab, null)
            tabView.findViewById<TextView>(R.id.int_from_to_txt).text = pair.first
            tabView.findViewById<TextView>(R.id.int_date_from_to).text = pair.second
            tab.customView = tabView
            tabLayout.addTab(tab)
        }
    }

    private fun applyTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        setTabFontStyle(tab, isSelected)
    }

    /**
     * Only the route line is bold or normal; the date line inside the same custom view is left as
     * it is.
     */
    private fun setTabFontStyle(tab: TabLayout.Tab?, bold: Boolean) {
        val textView = tab?.customView?.findViewById<TextView>(R.id.int_from_to_txt)
        textView?.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Must run before the rest of the setup, because setupBottomBar, setupBenefits and the adapter
     * all use the views and lists assigned here.
     */
    private fun bindViews() {

        travellersView = rootView.findViewById(R.id.tv_travellers)
        airlineLogoView = rootView.findViewById(R.id.iv_airline_logo)
        airlineNameView = rootView.findViewById(R.id.tv_flight_name)
        flightNumberView = rootView.findViewById(R.id.tv_flight_number)
        departCityView = rootView.findViewById(R.id.classTypeTV)
        departTimeView = rootView.findViewById(R.id.depart_time_textview)
        arrivalCityView = rootView.findViewById(R.id.textDestination)
        arrivalTimeView = rootView.findViewById(R.id.arrival_time_textview)
        flightTypeView = rootView.findViewById(R.id.layover_details_textview)
        durationView = rootView.findViewById(R.id.tv_duration)
        fareRecyclerView = rootView.findViewById(R.id.rv_fare_package)
        closeIcon = rootView.findViewById(R.id.iv_close)
        totalAmountView = rootView.findViewById(R.id.tv_total_amount)
        frontLayout = rootView.findViewById(R.id.front_linear_layout)
        bookNowButton = rootView.findViewById(R.id.btn_book_now)
        carbonEmissionsView = rootView.findViewById(R.id.tv_carbon_emissions)
        destCodeView = rootView.findViewById(R.id.destCode)
        arrivalCodeView = rootView.findViewById(R.id.arrivalCode)
        departureDateView = rootView.findViewById(R.id.departureDate)
        arrivalDateView = rootView.findViewById(R.id.arrivalDate)
        ecashView = rootView.findViewById(R.id.tv_ecash)
        brandedServicesLayout = rootView.findViewById(R.id.ll_branded_services)
        tabLayout = rootView.findViewById(R.id.tabLayout)

        closeIcon.setOnClickListener { onCloseClick(it) }

        brands = response?.brandResponse?.brands
        brandBenefits = response?.brandBenefits
        // A return date of 0 marks a one-way search, and any other value turns on the tabbed
        // round-trip flow; the assertion throws if the sheet was built without a search query.
        isRoundTrip = searchQuery!!.returnDate != 0L

        setupBottomBar()

        // The card always opens on the outbound flight; tab selection switches it later.
        bindFlightDetails(false)
    }

    private lateinit var departureDateView: TextView
    private lateinit var arrivalDateView: TextView

    /**
     * Fills the flight card for the outbound or the return leg; it runs once on open and again on
     * every tab selection.
     */
    private fun bindFlightDetails(isReturn: Boolean) {

        val flight = if (isReturn) returnFlight else departFlight
        val pax = FlightSharedPreferenceUtils.getFlightBookingPax(requireContext())
        // Sums the first three entries of the stored passenger counts, so 2, 1 and 0 give "3
        // Travellers", 1, 0 and 0 give "1 Traveller", and all zeros leave the text empty.
        val total = pax[0] + pax[1] + pax[2]
        travellersView.text = when {
            total > 1 -> "$total Travellers"
            total == 1 -> "$total Traveller"
            else -> ""
        }

        // The input pattern expects date, hour, minute and a numeric zone offset, and the output
        // shows weekday, day, short month and two-digit year; text that does not match makes parse
        // throw ParseException.
        val formatFrom = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ENGLISH)
        val formatTo = SimpleDateFormat("EEE, d MMM yy", Locale.ENGLISH)

        val departDate = formatFrom.parse(flight?.departDateTime)?.let { formatTo.format(it) }
        departureDateView.text = departDate

        val arrivalDate = formatTo.format(formatFrom.parse(flight?.arrivalDateTime))
        arrivalDateView.text = arrivalDate

        // Both code views are hidden on every bind, so switching legs never shows them.
        destCodeView.visibility = View.GONE
        arrivalCodeView.visibility = View.GONE

        // The chosen leg is asserted non-null here, so a missing flight for the selected leg
        // throws.
        val flightDetails = flight!!
        airlineNameView.text = flightDetails.airlineName
        flightNumberView.text = flightDetails.airlineCode + "-" + flightDetails.flightCode

        // Shows "Name (CODE)" when the flight has a city name; otherwise it falls back to the city
        // name from the search query.
        departCityView.text = flightDetails.departureCityName?.let { "$it (${flightDetails.departureCityCode})" }
            ?: searchQuery?.originCityName

        departTimeView.text = flightDetails.departureTime

        arrivalCityView.text = flightDetails.arrivalCityName?.let { "$it (${flightDetails.arrivalCityCode})" }
            ?: searchQuery?.destinationCityName

        arrivalTimeView.text = flightDetails.arrivalTime

        // formatStops joins stops with ", ", and the commas are stripped here, so "DXB,LHR"
        // becomes "DXB, LHR" and then "DXB LHR", appended after the stop-count text.
        val stopText = formatStops(flightDetails.stopsListCSV).replace(",", "")
        flightTypeView.text = FlightTextFormatter.formatNoStops(flightDetails.stops.toString()) + stopText

        val code = flightDetails.yatraAirlineCode
        FlightCommonUtils.getAirineLogoDrawable(code, requireContext(), airlineLogoView)

        durationView.text = FlightTextFormatter.formatFlightDurationText(flightDetails.duration)
    }

    /**
     * Runs after the lists are loaded: it shows the initial price and traveller label, wires the
     * button, then builds the benefits and the package list in that order.
     */
    private fun setupBottomBar() {

        val total = FlightSharedPreferenceUtils.getFlightBookingPax(requireContext())
        val totalTravellers = (total[0] + total[1] + total[2]).let {
            if (it > 1) "$it Travellers" else if (it == 1) "$it Traveller" else ""
        }

        // The constructor price stays on screen until packageSelected replaces it with the picked
        // package's price.
        totalAmountView.text = TextFormatter.formatPriceValue(price, requireContext())
        travellersView.text = totalTravellers

        bookNowButton.setOnClickListener { onBookClick(it) }

        setupBenefits()
        setupBrandedAdapter()
    }

    private fun setupBrandedAdapter() {
        fareRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Asserts that brands is non-null; the adapter reports each pick back through
        // packageSelected on this fragment.
        adapter = BrandedFareAdapter2(brands!!).apply {
            packageListener = this@InternationalBrandedFareFragment
        }
        fareRecyclerView.adapter = adapter
    }

    /**
     * Builds one collapsible row that holds an icon per benefit, with the descriptions and the
     * title hidden until the row is expanded. It adds nothing when the benefit list is null or
     * empty.
     */
    private fun setupBenefits() {
        val benefits = brandBenefits ?: return
        if (benefits.isEmpty()) return

        // Clearing first means a repeat call replaces the row instead of stacking a second one.
        brandedServicesLayout.removeAllViews()
        val inflater = LayoutInflater.from(activity)
        val benefitRow = inflater.inflate(R.layout.row_flight_branded_fare_child, null)

        val icon = benefitRow.findViewById<ImageView>(R.id.iv_left_right_swipe)
        val title = benefitRow.findViewById<TextView>(R.id.tv_service)
        val container = benefitRow.findViewById<LinearLayout>(R.id.layout_branded_category)

        // This same params object is kept and changed by toggleBenefits to move the arrow icon
        // left or right.
        val iconParams = icon.layoutParams as RelativeLayout.LayoutParams
        // The width is then fixed at 175 pixels for
        // the collapsed state, and toggleBenefits switches between 175 and 410.
        val rowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            title.gone()
            width = 175
            benefitRow.layoutParams = this
        }

        // The description views are collected so that one toggle can show or hide all of them
        // together.
        val extraText = mutableListOf<TextView>()

        for (i in benefits.indices) {
            val item = benefits[i]
            val text = inflater.inflate(R.layout.row_branded_fare_things, null)
            val image = text.findViewById<ImageView>(R.id.iv_branded)
            val textView = text.findViewById<TextView>(R.id.tv_branded)

            // benefitIcon returns 0 for an unknown or null type.
            image.setImageResource(benefitIcon(item.type))
            textView.text = item.desc
            textView.gone()

            extraText.add(textView)
            container.addView(text)
        }

        // The click handler closes over this row's views and params, while the expanded state
        // lives in the benefitsExpanded field.
        icon.setOnClickListener { toggleBenefits(iconParams, icon, extraText, title, rowParams, benefitRow, it) }
        brandedServicesLayout.addView(benefitRow)
    }

    // Expands or collapses the benefit descriptions next to the fare packages
    private fun toggleBenefits(
        params: RelativeLayout.LayoutParams,
        icon: ImageView,
        texts: MutableList<TextView>,
        title: TextView,
        rowParams: LinearLayout.LayoutParams,
        row: View,
        view: View
    ) {
        // Both branches change the same params objects and then assign them back, because setting
        // layoutParams requests a new layout and changing the fields alone does not.
        if (!benefitsExpanded) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            icon.layoutParams = params
            benefitsExpanded = true
            icon.setImageResource(R.drawable.ic_left_swipe)
            texts.forEach { it.visible() }
            title.visible()
            rowParams.width = 410
            row.layoutParams = rowParams
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            icon.layoutParams = params
            benefitsExpanded = false
            icon.setImageResource(R.drawable.ic_right_swipe)
            texts.forEach { it.gone() }
            title.gone()
            rowParams.width = 175
            row.layoutParams = rowParams
        }
    }

    /**
     * Matching ignores case; "Cancellation" and "ub" share the refund icon, and null or unmatched
     * types return 0.
     */
    private fun benefitIcon(type: String?): Int = when {
        type.equals("Seat_Selection", true) -> R.drawable.ic_seat_branded_fare
        type.equals("Cancellation", true) -> R.drawable.ic_branded_refund
        type.equals("Date_Change", true) -> R.drawable.ic_branded_reschedule
        type.equals("Checked_Bag", true) -> R.drawable.ic_branded_ckdb
        type.equals("Hand_Bag", true) -> R.drawable.ic_hand_baggage_branded_fare
        type.equals("sm", true) -> R.drawable.ic_branded_miles
        type.equals("ub", true) -> R.drawable.ic_branded_refund
        type.equals("Meal", true) -> R.drawable.ic_meal_branded_fare
        else -> 0
    }

    // Lists at most three stops, followed by "..." when there are more
    fun formatStops(stopsCSV: String?): String {
        // Null or one-character input gives "", and dropLastWhile removes empty entries left by
        // trailing commas.
        if (stopsCSV == null || stopsCSV.length <= 1) return ""
        val stops = stopsCSV.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var text = ""
        var count = 0
        for (i in stops.indices) {
            // Trace: "A,B,C,D" builds "A, B, C, " in three passes, then returns "A, B, C, ..." on
            // the fourth; "A,B,C" returns "A, B, C" with no separator after the last stop.
            if (count == 3) return "$text..."
            text += if (i < stops.size - 1) stops[i] + ", " else stops[i]
            count++
        }
        return text
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * On a round trip, the first press selects the next tab, whose onTabSelected turns bookNowMode
     * on, so a second press submits; a one-way trip submits on the first press.
     */
    private fun onBookClick(view: View) {
        if (isRoundTrip) {
            if (!bookNowMode) {
                val next = tabLayout.selectedTabPosition + 1
                if (next < tabLayout.tabCount) tabLayout.getTabAt(next)?.select()
            } else {
                submitBranded()
            }
        } else {
            submitBranded()
        }
    }

    /**
     * Sends the stored amount, CSV id and flight type to the listener, then closes the sheet; a
     * Float such as 4500.5 prints as "4500.5" and parses back to the same value.
     */
    private fun submitBranded() {
        // Strips the rupee sign and thousands separators before parsing
        val amount = selectedPrice.toString().replace("[\u20b9,]".toRegex(), "").toFloat()
        listener?.onInternationalBrandedFareGetItemClickListener(amount, selectedCsvId, selectedFlightType)
        dismiss()
    }

    /**
     * Called by the adapter on each pick: price is only displayed, while amount is what
     * submitBranded later sends.
     */
    override fun packageSelected(price: Float, flightItemCsvId: String, flightType: String, amount: Float) {
        totalAmountView.text = TextFormatter.formatPriceValue(price, requireContext())
        selectedPrice = amount
        selectedCsvId = flightItemCsvId
        selectedFlightType = flightType
    }

    /**
     * Written only through setBookNowMode from the tab listener; it decides whether the button
     * advances tabs or submits.
     */
    private var bookNowMode = false

    private fun setBookNowMode(isBookNow: Boolean) {
        bookNowMode = isBookNow
    }

    private fun setButtonLabel(label: String) = updateButtonText(label)

    /**
     * Runs on the main dispatcher inside lifecycleScope, so the text is set after the current
     * callback returns, and the coroutine is cancelled if the fragment is destroyed first.
     */
    private fun updateButtonText(text: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            bookNowButton.text = text
        }
    }

    private lateinit var bookNowButton: Button
    private lateinit var totalAmountView: TextView
    private lateinit var destCodeView: TextView
    private lateinit var arrivalCodeView: TextView

    private var flightDetails: FlightDetails? = null

    /**
     * Used by the tab listener so that the card follows whichever leg is selected.
     */
    private fun updateFlightDetails(isReturn: Boolean) {
        bindFlightDetails(isReturn)
    }
}
