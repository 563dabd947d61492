/*
 * Shows one-way flight search results: a list of flights, sort buttons and refundable/direct
 * filter toggles that live in the host activity's layout, a horizontal day-by-day fare strip and
 * line graph built from cached fares, and persuasion and fare-predictor banners. onAttach stores
 * the host activity as a set of listener fields. onActivityCreated then runs initialiseData,
 * bindViews and setProperties in that order, because each step uses the handler, adapter or views
 * set by the one before. Flights arrive through updateFlights and are kept in three lists:
 * sourceFlights holds everything received, allFlights drops hidden cheap fares, and
 * displayedFlights is what the adapter renders. The chosen flight reaches the host through
 * flightSelectedListener together with selectedPrice, and most steps cast the activity to
 * FlightSearchResultsActivity, so that activity must host the fragment.
 */
package com.zalritro.flights.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.squareup.picasso.Picasso
import com.zalritro.appcommons.activity.YatraToolkitApplication
import com.zalritro.appcommons.domains.FlightSearchQueryObject
import com.zalritro.appcommons.fragments.BaseServiceFragment
import com.zalritro.appcommons.listeners.QuickReturnListener
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.AppCommonsSharedPreference
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.CoroutinesAsyncTask
import com.zalritro.appcommons.utils.QuickReturnViewType
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.appcommons.utils.TalkBackUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.flights.R
import com.zalritro.flights.activity.FlightSearchResultsActivity
import com.zalritro.flights.adapters.CalendarFareAdapter
import com.zalritro.flights.adapters.FlightOneWayAdapter
import com.zalritro.flights.domains.BrandedFare
import com.zalritro.flights.domains.FlightSearchResults
import com.zalritro.flights.domains.FlightSortType
import com.zalritro.flights.graph.YatraLineGraph
import com.zalritro.flights.graph.interfaces.OnClickGraphListener
import com.zalritro.flights.graph.utils.GraphUtil
import com.zalritro.flights.interfaces.BrandedFareRoundTripOnGetItemClickListener
import com.zalritro.flights.interfaces.IViewExpandListner
import com.zalritro.flights.interfaces.ItemClickCallback
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener
import com.zalritro.flights.interfaces.OnGetResponse
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener
import com.zalritro.flights.models.FarePredictorResponse
import com.zalritro.flights.models.PersuasionModel
import com.zalritro.flights.services.FlightService
import com.zalritro.flights.utils.AppBarStateChangeListener
import com.zalritro.flights.utils.FarePredictorDialog
import com.zalritro.flights.utils.FlightCommonUtils
import com.zalritro.flights.utils.FlightSharedPreferenceUtils
import com.zalritro.flights.utils.FlightTextFormatter
import com.zalritro.flights.utils.Helper
import com.zalritro.flights.utils.PersuasionHackState
import com.zalritro.flights.utils.RoundedBackgroundSpan
import com.zalritro.flights.view.CenterLayoutManager
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SMEController
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.AllFare
import com.zalritro.wearappcommon.domain.FlightDetails
import calendar.FareCalendarData
import calendar.FareCalendarDay
import app.logging.DebugLog
import app.analytics.flight.OmnitureFlightTracker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * This class handle the One Way Flight selected.
 */

class FlightOneWayResultsFragment : BaseServiceFragment(), QuickReturnListener.ScrollActionListener, ItemClickCallback, View.OnClickListener, IViewExpandListner, FlightOneWayAdapter.FlightActionListener, OnGetResponse {

    /**
     * Refundable/direct filter bar inside the inflated bottom bar. Scroll direction, the loading
     * state and setFooterVisibility all show or hide it, and it is also the footer view handed to
     * the quick-return builder.
     */
    private var greyFooterLayout: LinearLayout? = null
    private var sortLayout: ConstraintLayout? = null
    /**
     * These listener fields are filled from the host activity in onAttach; every cast except
     * calendarLoadListener throws if the activity lacks the interface.
     */
    private var tutorialListener: FlightTutorialFragment.TutorialListener? = null
    private var noFlightsListener: OnNoFlightsChangeListener? = null
    private var domesticSelectedListener: OnDomesticFlightSelectedListener? = null
    private var flightSelectedListener: OnDomesticFlightSelectedListener? = null
    private var filterListener: OnOutsideFiltersClickListener? = null
    private var sortListener: OnSortClickListener? = null
    private var resetListener: OnResetFilterClickListener? = null
    private var dimScreenView: View? = null
    private var preloaderLayout: LinearLayout? = null
    private var calendarLoadListener: OnAirfareCalendarLoadListener? = null
    /**
     * Set only through setSearchDetails; other classes can read it but not write it.
     */
    var origin: String? = null
        private set
    var destination: String? = null
        private set
    var searchLabel: String? = null
        private set
    private var selectedDate: String? = null
    private var adultCount = 0
    var travelClass = 0
    private var childCount = 0
    private var infantCount = 0
    var adapter: FlightOneWayAdapter? = null
    private var airfareCalendar: AirfareCalendarFragment2? = null
    private var lineGraph: YatraLineGraph? = null
    var flightRecycler: RecyclerView? = null
        private set
    /**
     * Flights kept after dropping cheap fares that are not marked visible. updateFlights copies it
     * whole into displayedFlights, and appendFlights can page from it 20 at a time.
     */
    private var allFlights: MutableList<FlightDetails>? = null

    /**
     * Every flight passed to updateFlights, unfiltered. It is handed to the adapter and returned
     * by getOriginalFlights.
     */
    var sourceFlights: MutableList<FlightDetails>? = null
    /**
     * The list the adapter renders. updateFlights, clearResults and onDateSliderSelected clear and
     * refill this same object and then notify the adapter, so it must not be replaced with a new
     * list.
     */
    var displayedFlights: MutableList<FlightDetails>? = null
    private val windowBefore = 100
    private val windowAfter = 100
    /**
     * Bound to the looper of the thread that constructs the fragment; the !! makes construction
     * throw on a thread with no looper.
     */
    private val uiHandler = Handler(Looper.myLooper()!!)
    /**
     * Set by setEconomyOnly. Together with the remote-config flag checked in updateDateSlider, it
     * decides whether the fare strip is built or the graph container is hidden.
     */
    var isDateSliderEnabled = false
    /**
     * Centre day of the fare window. It is set from the search query in onActivityCreated and
     * again on each strip selection, and updateFareDateSlider dereferences it with !!, so it must
     * be set before that runs.
     */
    private var departDateMillis: Long? = null
    /**
     * Sort button that is currently active. Its Boolean tag is read by isSortAscending, and
     * onClick swaps this reference when another button is tapped.
     */
    private var selectedSortView: View? = null
    private var resetFilterButton: TextView? = null
    private var priceSortButton: CheckedTextView? = null
    private var arrivalSortButton: CheckedTextView? = null
    private var departSortButton: CheckedTextView? = null
    private var durationSortButton: CheckedTextView? = null
    private var quickReturnListener: QuickReturnListener? = null
    private var filterPanel: RelativeLayout? = null
    private var priceLayout: LinearLayout? = null
    private var arrivalLayout: LinearLayout? = null
    private var departLayout: LinearLayout? = null
    private var durationLayout: LinearLayout? = null
    private var totalPriceText: TextView? = null
    private var ecashText: TextView? = null
    private var proceedButton: Button? = null
    private var footerGroup: ViewGroup? = null
    private var isSmeUser = false
    private var selectedDepartFlight: FlightDetails? = null
    /**
     * PRICE by default (initialiseData). onClick changes it, and the analytics event sent after
     * each sort tap uses its value.
     */
    var sortType: FlightSortType? = null
    private var cancelSlabs: FlightSearchResults.YatraCancelProgSlabs? = null
    private var careProgram: FlightSearchResults.YatraCareProgram? = null
    private var searchResults: FlightSearchResults? = null
    /**
     * Total fare of the selected flight at its chosen fare index. proceedWithSelection passes it
     * to flightSelectedListener; updateSelectedPrice and setProperties write it.
     */
    private var selectedPrice = 0f
    private var lastPrice = 0f
    var emptyView: View? = null
        private set
    private var emptyHeaderView: View? = null
    private var graphClickListener: OnClickGraphListener? = null
    /**
     * Passed to the host's setLoadingVisible whenever updateViewsForLoading shows the shimmer.
     */
    private var isInitialLoad = true
    /**
     * Points behind the fare strip and line graph. It is created empty in onCreateView and rebuilt
     * by updateFareDateSlider; graph taps grow it through prependFareDaysBefore and
     * appendFareDaysAfter.
     */
    private var fareCalendarData: FareCalendarData? = null
    private var graphContainer: RelativeLayout? = null
    private var graphLoader: ProgressBar? = null
    private var opaqueLayoutContainer: LinearLayout? = null
    private var airfareGraphContainer: FrameLayout? = null
    /**
     * Index into fareCalendarData.linePoints of the chosen day, where -1 means none. onItemClick
     * and the graph listener's onUpdateIndex set it, and scheduleGraphScroll writes fares into
     * that point.
     */
    private var selectedGraphIndex = 0
    private var dateClickListener: FlightBookingFragment.DateClickListener? = null
    /**
     * One map reused for every analytics dispatch, so each sender clears it first to avoid leaking
     * keys from an earlier event.
     */
    private val analyticsParams = HashMap<String, Any>()
    /**
     * Given to the adapter for branded-fare picks. It forwards the depart flight and its fare at
     * sortIndex to domesticSelectedListener. returnData and addedFare are not used, and the
     * isAdded check drops callbacks that arrive after the fragment is detached.
     */
    private var brandedFareClickListener: BrandedFareRoundTripOnGetItemClickListener = object : BrandedFareRoundTripOnGetItemClickListener {
        override fun onGetItemBrandedFareClickListener(departData: FlightDetails, returnData: FlightDetails?, addedFare: Float) {
            if (isAdded) {
                domesticSelectedListener?.onFlightSelected(departData, departData.allFares.get(departData.sortIndex).totalFare, true, departData.isDfc, dfcText)
            }
        }

    }
    /**
     * Attached to the dim-screen overlay in setProperties, so a tap on the dimmed area behaves
     * like the back key.
     */
    private val backClickListener = View.OnClickListener { requireActivity().onBackPressed() }

    /**
     * Toggles the refundable-only filter, filter index 0 for OnOutsideFiltersClickListener. The
     * filter-applied flag is saved before the error check. If the host is showing an error view,
     * the tap only dismisses that error and the toggle is not changed. The view's selected state
     * holds the on/off value and drives the white or normal styling.
     */
    private val refundableClickListener = View.OnClickListener { view ->
        trackFilterClick("partially refundable only", "Filter")
        FlightSharedPreferenceUtils.setFilterAppliedFlag(activity, true)
        if (CommonUtils.isErrorViewExist(activity)) {
            val flightSearchResultsActivity = activity as FlightSearchResultsActivity?
            flightSearchResultsActivity!!.dismissError(null)
            return@OnClickListener
        }
        val isChecked = !view.isSelected
        view.isSelected = isChecked
        if (isChecked) {
            val textView = view.findViewById<View>(R.id.bottom_refundable_textview) as TextView
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            val refundableButton = view.findViewById<View>(R.id.bottom_refundable_button)
            refundableButton.setBackgroundResource(R.drawable.filter_refundable_selected)
        } else {
            val textView = view.findViewById<View>(R.id.bottom_refundable_textview) as TextView
            textView.setTextColor(ContextCompat.getColor(this@FlightOneWayResultsFragment.requireContext(), R.color.flight_price_color))
            val refundableButton = view.findViewById<View>(R.id.bottom_refundable_button)
            refundableButton.setBackgroundResource(R.drawable.filter_refundable_normal)
        }
        // filterListener is set in onAttach, so this !! holds once the fragment is attached.
        filterListener!!.onFilterToggled(0, isChecked)
        analyticsParams.clear()
        analyticsParams.put("prodcut_name", "flights")
        analyticsParams.put("activity_name", "FlightSearchResultsActivity")
        analyticsParams.put("method_name", "flightRefundableOnlyClick")
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams)
    }

    /**
     * Same flow as refundableClickListener, for direct flights only, reported as filter index 1.
     */
    private val directClickListener = View.OnClickListener { view ->
        trackFilterClick("Direct only", "Filter")
        FlightSharedPreferenceUtils.setFilterAppliedFlag(activity, true)
        if (CommonUtils.isErrorViewExist(activity)) {
            val flightSearchResultsActivity = activity as FlightSearchResultsActivity?
            flightSearchResultsActivity!!.dismissError(null)
            return@OnClickListener
        }
        val isChecked = !view.isSelected
        view.isSelected = isChecked
        if (isChecked) {
            val textView = view.findViewById<View>(R.id.bottom_direct_textview) as TextView
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            val directButton = view.findViewById<View>(R.id.bottom_direct_button)
            directButton.setBackgroundResource(R.drawable.filter_direct_selected)
        } else {
            val textView = view.findViewById<View>(R.id.bottom_direct_textview) as TextView
            textView.setTextColor(ContextCompat.getColor(this@FlightOneWayResultsFragment.requireContext(), R.color.flight_price_color))
            val directButton = view.findViewById<View>(R.id.bottom_direct_button)
            directButton.setBackgroundResource(R.drawable.filter_direct_normal)
        }
        filterListener!!.onFilterToggled(1, isChecked)
        analyticsParams.clear()
        analyticsParams.put("prodcut_name", "flights")
        analyticsParams.put("activity_name", "FlightSearchResultsActivity")
        analyticsParams.put("method_name", "flightDirectOnlyClick")
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams)
    }
    private var appBarLayout: AppBarLayout? = null
    private var dummyText: TextView? = null
    private var dfcText: FlightSearchResults.DfcText? = null
    private var bannerImageUrl: String? = null
    private var bannerClickUrl: String? = null
    private var calendarRecycler: RecyclerView? = null
    private var calendarLayout: ConstraintLayout? = null
    private var monthYearLayout: LinearLayout? = null
    private var calendarAdapter: CalendarFareAdapter? = null
    private var resultsCountLayout: LinearLayout? = null
    private var numOfFlightsText: TextView? = null
    private var calendarIconLayout: RelativeLayout? = null
    private var subtitleText: TextView? = null
    private var dateHeaderText: TextView? = null
    private var mainHandler: Handler? = null
    private var persuasionStrip: LinearLayout? = null
    private var persuasionHandler: Handler? = null
    /**
     * Posted PERSUASION_DELAY_MS after showPersuasion to hide the strip and let the host show its
     * delayed loader. onDestroy removes it so it cannot run against a destroyed fragment.
     */
    private val persuasionRunnable = Runnable {
        hidePersuasionStrip()
        if (activity != null) {
            (activity as FlightSearchResultsActivity?)!!.showLoadingDelayed()
        }
    }
    private var farePredictorLayout: RelativeLayout? = null

    /**
     * Reads the fare at sortIndex of the adapter's selected flight into lastPrice and
     * selectedPrice. Nothing changes when the selected position is out of range or the flight has
     * no fares. Example: selected flight with fares [4500, 5200] and sortIndex 1 gives
     * selectedPrice 5200.
     */
    private fun updateSelectedPrice() {
        if (adapter!!.getSelectedPosition() >= 0 && adapter!!.getSelectedPosition() < adapter!!.itemCount) {
            if (adapter!!.itemCount > 0) {
                val flight = adapter!!.getFlightAt(adapter!!.getSelectedPosition())
                if (flight.allFares == null || flight.allFares.size == 0) {
                    return
                }

                val fare = flight.allFares[flight.sortIndex].totalFare
                lastPrice = fare
                if (selectedPrice == 0f) {
                    selectedPrice = fare
                }
                selectedPrice = fare
            } else {
                selectedPrice = 0f
            }
        }
    }

    private var isLoading = false
    private var chartScrollView: HorizontalScrollView? = null

    /**
     * Fills the persuasion strip. The persuasion id picks an image, header and message are set,
     * and each colour text gets a rounded background span and each bold text a bold span at its
     * first case-sensitive match. Any exception hides the whole strip: for example a phrase
     * missing from the message (indexOf gives -1, so setSpan throws) or an unparseable colour
     * code.
     */
    private fun applyPersuasion(persuasionModel: PersuasionModel) {
        try {
            // An id with no matching state gives null, so no image is loaded but the header and
            // message are still set.
            var persuasionState = PersuasionHackState.getEnumValue(persuasionModel.id)
            if (persuasionState != null)
                when (persuasionState) {
                    PersuasionHackState.SELLING_FAST -> {
                        Picasso.get().load(PERSUASION_IMAGE_BASE_URL + "sellingfast.png").into(persuasionStrip!!.findViewById<View>(R.id.im_persuasion_image) as ImageView)
                    }

                    PersuasionHackState.POURING -> {
                        Picasso.get().load(PERSUASION_IMAGE_BASE_URL + "takeoff.png").into(persuasionStrip!!.findViewById<View>(R.id.im_persuasion_image) as ImageView)

                    }

                    PersuasionHackState.DECREASING -> {
                        Picasso.get().load(PERSUASION_IMAGE_BASE_URL + "fareslikelydecrease.png").into(persuasionStrip!!.findViewById<View>(R.id.im_persuasion_image) as ImageView)
                    }
                    PersuasionHackState.INCREASING -> {
                        Picasso.get().load(PERSUASION_IMAGE_BASE_URL + "fareslikelyincrease.png").into(persuasionStrip!!.findViewById<View>(R.id.im_persuasion_image) as ImageView)
                    }
                    else -> {}
                }
            val tvBottomordes: TextView = persuasionStrip!!.findViewById<View>(R.id.tv_persuasion_hack_description) as TextView
            val tvBottomHeading = persuasionStrip!!.findViewById<View>(R.id.tv_persuasion_hack_title) as TextView
            tvBottomHeading.setText(persuasionModel.header)
            var spannable: Spannable = SpannableString(persuasionModel.message)
            for (element in persuasionModel.colorTextList) {
                // Only the first occurrence gets the span, so a repeated phrase is highlighted
                // once.
                var start: Int = persuasionModel.message.indexOf(element.text, 0, false)
                var end: Int = start + element.text.length
                spannable.setSpan(RoundedBackgroundSpan(activity, Color.parseColor(element.colorCode)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            for (element in persuasionModel.boldText) {
                var start: Int = persuasionModel.message.indexOf(element, 0, false)
                var end: Int = start + element.length
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvBottomordes.setText(spannable)
        } catch (e: Exception) {
            persuasionStrip!!.visibility = View.GONE
        }
    }

    /**
     * Lets the host choose depart-time sorting programmatically; selected true means ascending.
     * Example: depart is inactive and selected is true, so the tag is set to true and callOnClick
     * activates the button, keeping that tag, and onSortChanged(true) follows. If depart is
     * already active with tag false, onClick flips the tag to true instead.
     */
    fun setDepartSortSelected(selected: Boolean) {
        // If the button is already selected and the order is same as desired, do nothing.
        if (departSortButton!!.isSelected && departSortButton!!.tag as Boolean == selected) {
            return
        }

        departSortButton!!.isChecked = !selected
        // A newly selected button keeps its tag in onClick, so it is given the wanted order first.
        if (!departSortButton!!.isSelected) departSortButton!!.tag = selected

        departSortButton!!.callOnClick()
        priceSortButton!!.setSelected(false)
    }

    /**
     * Same mechanism as setDepartSortSelected, for the duration button.
     */
    fun setDurationSortSelected(selected: Boolean) {
        if (durationSortButton!!.isSelected && durationSortButton!!.tag as Boolean == selected) {
            return
        }

        durationSortButton!!.isChecked = !selected
        if (!durationSortButton!!.isSelected) durationSortButton!!.tag = selected
        durationSortButton!!.callOnClick()
        priceSortButton!!.setSelected(false)
    }

    /**
     * Price differs from the other setters: clearing isSelected first forces onClick into its
     * activate branch, which keeps the tag, so the tag written here (true for ascending) is what
     * reaches onSortChanged.
     */
    fun setPriceSortSelected(selected: Boolean) {
        if (priceSortButton!!.isSelected && priceSortButton!!.tag as Boolean == selected) {
            return
        }

        priceSortButton!!.isSelected = false
        if (selected) {
            priceSortButton!!.isChecked = false
            priceSortButton!!.tag = true
        } else {
            priceSortButton!!.isChecked = true
            priceSortButton!!.tag = false
        }
        priceSortButton!!.callOnClick()
    }

    /**
     * Parses both values as yyyy-MM-dd in the default time zone and returns date1 minus date2 in
     * whole days, with integer division truncating toward zero. Example: the 10th minus the 7th of
     * the same month gives 3. A null date1, empty date2 or parse failure gives 0, and a
     * daylight-saving shift of one hour truncates a 3-day gap to 2.
     */
    private fun getDaysBetween(date1: String?, date2: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US) // Use a fixed format for input parsing

        val daysBetween: Long = try {
            if (date1 != null && date2.length > 0) {
                val firstDate = sdf.parse(date1)!!
                val secondDate = sdf.parse(date2)!!

                val diffInMillis = firstDate.time - secondDate.time
                (diffInMillis / (1000 * 60 * 60 * 24)) // Convert ms to days
            } else {
                0L
            }
        } catch (e: Exception) {
            DebugLog.error(e.message)
            0L
        }

        return daysBetween.toInt()
    }

    /**
     * Puts the results into the loading state for a new strip day. It shows the shimmer, hides the
     * count and filter panel, and empties all three lists before the host restarts the search, so
     * the old date's flights are not shown while the new search runs. setEmptyState(false) keeps
     * the empty view away during the load. Afterwards the analytics event is sent and the one-way
     * overview flag is reset so the overview can show again.
     */
    private fun onDateSliderSelected(day: FareCalendarDay) {
        preloaderLayout!!.visibility = View.VISIBLE
        if (resultsCountLayout != null) {
            resultsCountLayout?.visibility = View.GONE
        }
        filterPanel?.let {
            filterPanel?.gone()
        }
        AppCommonUtils.showShimmer(preloaderLayout)
        adapter!!.resetSelection()
        allFlights?.clear()
        displayedFlights?.clear()
        sourceFlights?.clear()
        adapter!!.notifyDataSetChanged()
        flightRecycler!!.scrollToPosition(0)
        // Both host calls are inside one try, so if setEmptyState throws, restartSearch is skipped
        // and the error is only logged.
        try {
            (getActivity() as FlightSearchResultsActivity?)!!.setEmptyState(false)
            (getActivity() as FlightSearchResultsActivity?)!!.restartSearch(true)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        updateViewsForLoading(activity, true)
        selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.date)
        val newSelectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.date)
        val differenceInDays = getDaysBetween(selectedDate, newSelectedDate)
        trackPriceStripView()
        analyticsParams.clear()
        analyticsParams.put("prodcut_name", "flights")
        analyticsParams.put("activity_name", "FlightSearchResultsActivity")
        analyticsParams.put("method_name", "flightSRPDateSliderClick")
        analyticsParams.put("param1", -differenceInDays)
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams)
        SharedPreferenceUtils.setOverviewShownOneWay(activity, false)
    }

    /**
     * Makes the flight at position the only checked one. It unchecks every flight, clears the fare
     * check marks of all others, stores the flight as selectedDepartFlight, redraws, scrolls to
     * the top and recomputes selectedPrice.
     */
    private fun highlightFlight(position: Int) {
        if (position >= adapter!!.itemCount) return
        if (adapter != null) {
            if (adapter!!.itemCount > 0) {
                val count = adapter!!.itemCount
                for (i in 0 until count) {
                    adapter!!.getFlightAt(i).isChecked = false
                    if (i != position) {
                        adapter!!.setAllFaresUnchecked(adapter!!.getFlightAt(i).allFares)
                    }
                }
            }
        }
        adapter!!.getFlightAt(position).isChecked = true
        selectedDepartFlight = adapter!!.getFlightAt(position)
        adapter!!.setSelectedPosition(position)

        adapter!!.notifyDataSetChanged()
        flightRecycler!!.scrollToPosition(0)
        updateSelectedPrice()
    }

    /**
     * Same selection steps as highlightFlight, without the redraw, followed straight away by
     * proceeding: proceedWithSelection, then the host receives the depart details, the one-way
     * depart data is stored and a proceed search event is sent. Failures in those host calls are
     * logged and not thrown.
     */
    fun onFilterItemClick(position: Int) {
        if (position >= adapter!!.itemCount) return
        if (adapter != null) {
            if (adapter!!.itemCount > 0) {
                val count = adapter!!.itemCount
                for (i in 0 until count) {
                    adapter!!.getFlightAt(i).isChecked = false
                    if (i != position) {
                        adapter!!.setAllFaresUnchecked(adapter!!.getFlightAt(i).allFares)
                    }
                }
            }
        }
        adapter!!.getFlightAt(position).isChecked = true
        selectedDepartFlight = adapter!!.getFlightAt(position)
        adapter!!.setSelectedPosition(position)

        flightRecycler!!.scrollToPosition(0)
        updateSelectedPrice()
        proceedWithSelection()
        try {
            (activity as FlightSearchResultsActivity?)!!.setSelectedDepartDetails(adapter!!.getFlightAt(position))
            FlightCommonUtils.storeDepartDataForOneWayFlight(position, adapter, null, activity)
            (activity as FlightSearchResultsActivity?)!!.sendSearchEvent("action_type_proceed")
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    override fun onServiceSuccess(response: ResponseContainer, requestCode: RequestCodes) {
    }

    override fun onServiceError(errorContainer: ResponseContainer, requestCode: RequestCodes) {
    }

    /**
     * Method used to clear the currently selected item.
     *
     * @param position the flight that is currently selected
     */
    private fun clearSelection(position: FlightDetails?) {
        // Resetting sortIndex to 0 makes the first fare the priced one again, so later reads of
        // allFares[sortIndex] in updateSelectedPrice or updatePriceHeader use it.
        position?.apply {
            isChecked = false
            sortIndex = 0
            adapter!!.setAllFaresUnchecked(position.allFares)
            isDirect = false
        }
    }

    /**
     * Posts an update of the fare shown for the selected graph point.
     */
    private fun scheduleGraphScroll(fare: Int) {
        // Runs later on mainHandler. It only acts when the selected index is not -1 and not past
        // endIndex. A non-zero fare is written when it differs from the stored value or the stored
        // value is 0. Example: stored 0 and fare 4321 updates the point; stored 4321 and fare 4321
        // does nothing; fare 0 never writes. Today's point is flagged as the current date, other
        // days get a visible fare card, and the graph redraws after 300 ms.
        mainHandler!!.post {
            if (fareCalendarData != null) {
                if (fareCalendarData!!.endIndex >= selectedGraphIndex && selectedGraphIndex != -1) {
                    val updatedGraphData = fareCalendarData!!.linePoints[selectedGraphIndex]
                    if (fare != 0 && (fare != updatedGraphData.value || updatedGraphData.value == 0)) {
                        updatedGraphData.setValue(fare)
                        fareCalendarData!!.updatePoint(updatedGraphData)
                        val day = GraphUtil.getCalendar(updatedGraphData.date)
                        if (GraphUtil.isCurrentDate(day)) {
                            updatedGraphData.setCurrentDate(true)
                        } else {
                            updatedGraphData.setFareCardVisible(true)
                        }
                        lineGraph!!.postInvalidateDelayed(300)
                        calendarAdapter?.setSelectedFare(fare)
                    }
                }
            }
        }
    }

    /**
     * Reads the banner image and click URLs from remote config. For prime users, an image URL
     * containing one particular file name is replaced with an empty string. It must run before the
     * adapter is built in initialiseData, which receives both values.
     */
    private fun loadBannerConfig() {
        bannerImageUrl = FirebaseRemoteConfigSingleton.getTag("dom_flight_srp_banner_url")
        bannerClickUrl = FirebaseRemoteConfigSingleton.getTag("dom_flight_srp_banner_click_url")

        if (AppCommonsSharedPreference.isYatraPrime(requireContext())) {
            if (bannerImageUrl != null && bannerImageUrl!!.contains("banner-1714049507197Android-and-IOS-2.jpg")) {
                bannerImageUrl = ""
            }
        }
    }

    /**
     * Sends an Omniture action named "Price Strip" with a single flag entry in its map;
     * onDateSliderSelected calls it on each day change.
     */
    private fun trackPriceStripView() {

        val omnPojoDomSrp = OmnitureFlightTracker.createDomSrpPojo(context)
        val map = HashMap<String, String>()
        map["adobe.event.pristr"] = "1"
        omnPojoDomSrp.map = map

        omnPojoDomSrp.actionName = "Price Strip"
        com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omnPojoDomSrp, context)
    }

    /**
     * Logs a "filter_interactions" event; the click text is also sent as the filter category.
     * requireActivity and activity!! make it throw if called while detached.
     */
    private fun trackFilterClick(clickText: String, filterAction: String) {
        val bundle = Bundle()

        bundle.putString("channel", "B2C")
        bundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(requireActivity()) + "|Flight Search Results Screen")
        bundle.putString("previous_screen_name", "Home Screen")
        bundle.putString("screen_type", "Flight Search Results Screen")
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(activity))
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(activity))
        bundle.putString("market", "dom")
        bundle.putString("lob", "flight")
        bundle.putString("click_text", clickText)
        bundle.putString("filter_action", filterAction)
        bundle.putString("filter_category", clickText)

        AnalyticsTracker.getInstance()!!.logCustomEvent(activity!!, "filter_interactions", bundle)
    }

    override fun amenitiesViewCollapsed(viewId: Int, position: Int) {
    }

    override fun amenitiesViewExpanded(parentId: Int, position: Int) {
    }

    override fun onGetResponse() {}

    /**
     * Same mechanism as setDepartSortSelected, for the arrival-time button.
     */
    fun setArrivalSortSelected(selected: Boolean) {
        if (arrivalSortButton!!.isSelected && (arrivalSortButton!!.tag as Boolean) == selected) {
            return
        }

        arrivalSortButton!!.setChecked(!selected)
        if (!arrivalSortButton!!.isSelected) arrivalSortButton!!.tag = selected
        arrivalSortButton!!.callOnClick()
        priceSortButton!!.setSelected(false)
    }

    /**
     * Switches the activity-owned bars between loading (showShimmer true) and results. Loading
     * hides the sort bar, filter bar and footer; results show them again. Both branches build the
     * calendar adapter once, when none exists and fareCalendarData already has points. The context
     * must be a FlightSearchResultsActivity, and fareCalendarData must exist (it is created in
     * onCreateView), or the cast or the !! throws.
     */
    fun updateViewsForLoading(context: Context?, showShimmer: Boolean) {
        val hostActivity = context as Activity?
        if (hostActivity == null) return
        // Hide Sort, FareTimeline
        if (showShimmer) {
            hostActivity.findViewById<View>(R.id.sort_linearlayout).visibility = View.GONE
            greyFooterLayout?.visibility = View.GONE
            hostActivity.findViewById<View>(R.id.progress_layout).visibility = View.GONE
            footerGroup?.visibility = View.GONE
            (hostActivity as FlightSearchResultsActivity).setLoadingVisible(isInitialLoad)
            onFilterVisibilityChanged(false)
            opaqueLayoutContainer!!.visibility = View.GONE
            if (calendarAdapter == null && fareCalendarData?.linePoints?.size!! > 0) {
                // Passing this as the callback routes strip taps to onItemClick; the search's
                // depart date marks the selected day.
                calendarAdapter = CalendarFareAdapter(fareCalendarData?.linePoints!!, this, Date((requireActivity() as FlightSearchResultsActivity).searchQuery.departDate))
                calendarRecycler?.adapter = calendarAdapter
                calendarLayout?.visibility = View.VISIBLE
                Helper.useSomeDelay(10L, calendarRecycler, fareCalendarData!!.linePoints.size)
            }
        } else {
            hostActivity.findViewById<View>(R.id.sort_linearlayout).visibility = View.VISIBLE
            hostActivity.findViewById<View>(R.id.progress_layout).visibility = View.GONE
            (hostActivity as FlightSearchResultsActivity).setLoadingVisible(false)
            onFilterVisibilityChanged(true)

            try {
                greyFooterLayout?.visibility = View.VISIBLE
                footerGroup?.visibility = View.VISIBLE
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
            opaqueLayoutContainer!!.visibility = View.GONE
            if (calendarAdapter == null && fareCalendarData?.linePoints?.size!! > 0) {
                calendarAdapter = CalendarFareAdapter(fareCalendarData?.linePoints!!, this,
                    Date((requireActivity() as FlightSearchResultsActivity).searchQuery.departDate)
                )
                calendarRecycler?.adapter = calendarAdapter
                calendarLayout?.visibility = View.VISIBLE
                Helper.useSomeDelay(10L, calendarRecycler, fareCalendarData!!.linePoints.size)
            }
        }
    }

    /**
     * A null value hides the eCash label. The label exists only after bindFooterViews ran for an
     * SME official user, which is also the only path in this class that calls updatePriceHeader.
     */
    private fun setEcashText(ecashText: String?) {
        if (ecashText != null) {
            this.ecashText!!.visibility = View.VISIBLE
            this.ecashText!!.text = ecashText
        } else {
            this.ecashText!!.visibility = View.GONE
        }
    }

    private fun setTotalPriceText(priceText: String) {
        totalPriceText!!.text = priceText
    }

    /**
     * Updates the price and eCash values in the bottom bar for the given flight.
     */
    private fun updatePriceHeader(flight: FlightDetails?) {
        flight ?: return
        // The price comes from the fare at sortIndex; a null formatted value leaves the old total
        // in place.
        val priceText = TextFormatter.formatPriceValue(flight.allFares.get(flight.sortIndex).totalFare, context)
        if (priceText != null) {
            setTotalPriceText(priceText)
        }
        val eCash = flight.eCash
        val roundedEcash = FlightCommonUtils.roundOffECash(eCash)
        setEcashText(formatEcash(roundedEcash))
    }

    /**
     * Example: 150 gives "₹ 150 eCash"; 0 or a negative value gives null, which hides the label.
     */
    private fun formatEcash(ecash: Int): String? {
        return if (ecash > 0) {
            "₹ $ecash eCash"
        } else {
            null
        }
    }

    /**
     * The footer's proceed button runs the same proceed steps as onFilterItemClick, but for the
     * adapter's current selected position.
     */
    private fun setupBottomBarButtons() {
        proceedButton?.setOnClickListener {
            proceedWithSelection()
            try {
                (activity as FlightSearchResultsActivity?)!!.setSelectedDepartDetails(adapter!!.getFlightAt(adapter!!.getSelectedPosition()))
                FlightCommonUtils.storeDepartDataForOneWayFlight(adapter!!.getSelectedPosition(), adapter, null, activity)
                (activity as FlightSearchResultsActivity?)!!.sendSearchEvent("action_type_proceed")
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
    }

    /**
     * Registers this fragment as the adapter's FlightActionListener, which routes notifySelected
     * and requestBrandedFares back here.
     */
    private fun attachAdapterListener() {
        adapter?.setFlightListener(this)
    }

    /**
     * Proceeds with the currently selected flight, or searches for the date chosen in the airfare calendar.
     */
    private fun proceedWithSelection() {
        // Without an airfare calendar: an error view shown by the host is dismissed and the step
        // stops there; otherwise, if the list is non-empty, the selected flight and selectedPrice
        // go to flightSelectedListener, and an empty list sends nothing. With a calendar, an empty
        // selected date shows the select-depart-date message instead of starting a search.
        if (airfareCalendar == null) {
            if (CommonUtils.isErrorViewExist(activity)) {
                val flightSearchResultsActivity = activity as FlightSearchResultsActivity?
                flightSearchResultsActivity!!.dismissError(null)
                return
            } else if (adapter!!.itemCount > 0) {
                flightSelectedListener!!.onFlightSelected(
                    if (adapter != null) adapter!!.getFlightAt(
                        adapter!!.getSelectedPosition()
                    ) else null, selectedPrice, false, false, dfcText
                )
            }
        } else {
            val date = airfareCalendar!!.selectedDate
            if (date == "") {
                CommonUtils.displayErrorMessage(
                    activity, resources.getString(R.string.select_depart_date_oneway_msg), false
                )
            } else {
                calendarLoadListener!!.searchForDate(date)
            }
        }
    }

    /**
     * One Way tab flight fragment View Setup.
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Looks up the views that live inside this fragment's own layout and creates
        // persuasionHandler and an empty fareCalendarData. Views owned by the activity are looked
        // up later, in bindViews and setProperties.
        val view =
            inflater.inflate(R.layout.flight_oneway_result_layout, container, false)

        persuasionHandler = Handler(Looper.myLooper()!!)
        fareCalendarData = FareCalendarData()
        emptyHeaderView =
            inflater.inflate(R.layout.flight_srp_list_empty_header, null)
        persuasionStrip = view.findViewById<View>(R.id.flight_persuasion_hack_strip) as LinearLayout
        farePredictorLayout = view.findViewById<View>(R.id.fare_predictor) as RelativeLayout
        calendarRecycler = view.findViewById(R.id.recycleCalendarView)
        calendarLayout = view.findViewById(R.id.calendarLayout)
        monthYearLayout = view.findViewById(R.id.parent_tv_month_year)
        resultsCountLayout = view.findViewById(R.id.tvResultsCount)
        numOfFlightsText = view.findViewById(R.id.numOfFlights)
        calendarIconLayout = view.findViewById(R.id.ivCalendar)
        subtitleText = view.findViewById(R.id.tvSelectedMonth)
        dateHeaderText = view.findViewById(R.id.tvSelectedYear)


        // CenterLayoutManager makes the fare strip scroll horizontally.
        calendarRecycler?.layoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        return view
    }

    /**
     * Removing the pending persuasionRunnable stops it from calling activity!! after the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (persuasionHandler != null) {
            persuasionHandler!!.removeCallbacks(persuasionRunnable)
        }
    }

    /**
     * bindViews must run after initialiseData, because it hands mainHandler to the graph. It
     * inflates the activity's bottom-bar stub and puts the filter bar in it; for SME official
     * users it also adds a price footer and leaves 56 dp at the bottom of the list. The list,
     * filter panel and sort bar are taken from the activity, price is made the active sort, and
     * the loading state is shown. A ViewStub is replaced when inflated, so on a second run the
     * lookups return null and the bottom bar is not added again.
     */
    @SuppressLint("SetTextI18n")
    fun bindViews() {
        chartScrollView =
            requireView().findViewById<View>(R.id.chart_h_scroll_lay) as HorizontalScrollView
        opaqueLayoutContainer =
            requireView().findViewById<View>(R.id.opaque_lay_container) as LinearLayout
        graphLoader = requireView().findViewById<View>(R.id.graph_loader) as ProgressBar
        graphContainer = requireActivity().findViewById<View>(R.id.graph_container) as RelativeLayout
        appBarLayout = requireView().findViewById(R.id.app_bar_layout)
        dummyText = requireView().findViewById(R.id.dummy_text_id)
        if (appBarLayout != null) {
            appBarLayout!!.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State
                ) {
                    // Each expanded or idle state change flips the dummy text between visible and
                    // gone.
                    if (state == AppBarStateChangeListener.State.EXPANDED || state == AppBarStateChangeListener.State.IDLE) {
                        if (dummyText != null && dummyText!!.visibility == View.VISIBLE) {
                            dummyText?.visibility = View.GONE
                        } else {
                            dummyText?.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
        graphClickListener = GraphClickListenerImpl()

        preloaderLayout =
            requireActivity().findViewById<View>(R.id.preloader_layout_flight_one_way) as LinearLayout

        sortLayout = requireActivity().findViewById<View>(R.id.sort_linearlayout) as ConstraintLayout
        // setup the graph view
        lineGraph = requireView().findViewById<View>(R.id.yatra_line_graph) as YatraLineGraph
        lineGraph!!.setHoriZontalScrollView(chartScrollView)
        lineGraph!!.setHandler(mainHandler)
        // The shimmer starts at once, before any results arrive; hide() clears it.
        AppCommonUtils.showShimmer(preloaderLayout)
        val flightRecyclerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Inflate only bottom bar
        val viewStub = requireActivity().findViewById<View>(R.id.bottom_bar_view_stub) as? ViewStub
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.addRule(
            RelativeLayout.ALIGN_BOTTOM, requireActivity().findViewById<View>(
                R.id.main_content
            ).getId()
        )
        viewStub?.layoutResource = R.layout.bottom_bar_stub
        viewStub?.layoutParams = layoutParams

        val cardHolderLayout = viewStub?.inflate() as? ViewGroup
        val cardHolder = activity?.layoutInflater?.inflate(
            R.layout.srp_domesticpresto_bottombar_layout, cardHolderLayout, false
        ) as LinearLayout

        greyFooterLayout = cardHolder.findViewById<View>(R.id.ll_lay_filter_dir_refund) as LinearLayout
        val filterBottomBarLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        filterBottomBarLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)


        cardHolder.layoutParams = filterBottomBarLayout
        greyFooterLayout?.visibility = View.GONE
        // Only SME official users get the price footer with its proceed button; it starts hidden,
        // and updateFlights shows it once results exist.
        if (isSmeUser && SMEController.getInstance().isSmeOfficial) {
            flightRecyclerLayoutParams.setMargins(0, 0, 0, CommonUtils.getPixelFromDp(activity, 56))
            val viewStubBottomBar =
                cardHolder.findViewById<View>(R.id.view_stub_fare_bottom_bar) as? ViewStub

            viewStubBottomBar?.layoutResource = R.layout.footer_layout
            footerGroup = viewStubBottomBar?.inflate() as? ViewGroup
            footerGroup?.visibility = View.GONE
            bindFooterViews(footerGroup)
            setupBottomBarButtons()
            attachAdapterListener()
            filterBottomBarLayout.addRule(RelativeLayout.BELOW, greyFooterLayout!!.getId())
        }
        attachAdapterListener()

        cardHolderLayout?.addView(cardHolder)

        airfareGraphContainer = cardHolderLayout?.findViewById<View>(R.id.air_fare_graph_frame_container) as? FrameLayout
        val airfareGraphLayoutParams = airfareGraphContainer?.layoutParams as? RelativeLayout.LayoutParams
        if (airfareGraphLayoutParams != null) {
            // Places the airfare graph frame above the filter bar in the inflated bottom bar.
            airfareGraphLayoutParams.addRule(RelativeLayout.ABOVE, greyFooterLayout!!.id)
        }
        airfareGraphContainer?.visibility = View.GONE
        //DimScreenView is required to intercept clicks
        val viewStubDimScreen =
            cardHolderLayout?.findViewById<View>(R.id.dim_screen_view_stub) as? ViewStub
        // The dim overlay starts hidden; setProperties gives it the back-press click.
        dimScreenView = viewStubDimScreen?.inflate()
        dimScreenView?.visibility = View.GONE

        flightRecycler = activity?.findViewById<View>(R.id.recycleViewOneWayFlight) as? RecyclerView

        //Filters layout
        filterPanel = activity?.findViewById<RelativeLayout>(R.id.flightFare)
        if (filterPanel != null) {
            val closeFilterLayout = filterPanel!!.findViewById<RelativeLayout>(R.id.rlClose)
            if (closeFilterLayout != null) {
                closeFilterLayout.setOnClickListener { filterPanel?.gone() }
            }
        }

        (activity as FlightSearchResultsActivity).showSpecialFareType(filterPanel)



        flightRecycler?.layoutParams = flightRecyclerLayoutParams
        // Price is the sort that starts active; setProperties gives every sort button its initial
        // tag.
        selectedSortView = activity?.findViewById<View>(R.id.sort_price_button)
        selectedSortView?.isSelected = true

        priceLayout?.setBackgroundResource(R.drawable.selected_fare_background)
        departLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
        arrivalLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
        durationLayout?.setBackgroundResource(R.drawable.special_fares_drawable)

        // Starts in the loading state until results arrive.
        updateViewsForLoading(requireActivity(), true)
        //Setup Empty View
        emptyView = view?.findViewById<View>(R.id.include_empty_view)
        resetFilterButton =
            view?.findViewById<View>(R.id.button_reset_filter) as? TextView
        emptyView?.visibility = View.GONE
    }

    /**
     * Wires the click handlers and the initial sort state. It must run after bindViews and
     * initialiseData, since it attaches the adapter to the list and sets handlers on the views
     * bound there. Every sort button gets a Boolean tag of true here, and onClick and
     * isSortAscending depend on that tag being a Boolean.
     */
    private fun setProperties() {

        calendarIconLayout?.setOnClickListener {
            // Check if TalkBack is enabled
            val isTalkBackActive = TalkBackUtils.isTalkBackEnabled(requireContext())

            // With TalkBack on, the accessible MaterialDatePicker is used; otherwise the fare
            // calendar picker fragment is added on top of content_frame and put on the back stack,
            // so back returns to these results.
            if (isTalkBackActive) {
                // Use simple date picker for TalkBack
                showDatePicker()
            } else {
                // Use FareCalendarPickerFragment for normal mode
                val searchQueryObject =
                    SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                (activity as FlightSearchResultsActivity).setupBackHeader()

                val ft = requireActivity().supportFragmentManager.beginTransaction()
                val departDate = CommonUtils.setMidnight(Date(searchQueryObject.departDate))
                var returnDate = CommonUtils.setMidnight(Date(searchQueryObject.returnDate))
                // A stored return date before the depart date is moved to two days after it.
                // Example: depart on the 10th and return on the 5th gives a return on the 12th.
                if (returnDate.time < departDate.time) returnDate =
                    CommonUtils.getModifiedDate(departDate, Calendar.DAY_OF_MONTH, 2)

                val minDate = Calendar.getInstance().time
                val fareCalendar =
                    FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext())
                val returnLayoutVisibility =
                    FlightSharedPreferenceUtils.getReturnLayoutVisibility(requireActivity())
                val fragment = FareCalendarPickerFragment(
                    minDate,
                    departDate,
                    returnDate,
                    false,
                    true,
                    fareCalendar,
                    false,
                    false,
                    returnLayoutVisibility,
                    false
                )

                val args = Bundle()

                args.putString("depart_key", "Depart")
                args.putString("return_key", "Return")
                args.putString("lob_type", "Flights")
                args.putInt("return_date_limit", 0)

                fragment.arguments = args
                ft.add(R.id.content_frame, fragment, "FlightDatePicker")
                ft.addToBackStack("FlightDatePickerFragment")
                ft.commit()

                (requireActivity() as FlightSearchResultsActivity).setupBackHeader()
            }
        }

        dimScreenView?.setOnClickListener(backClickListener)
        if (resetFilterButton != null) {
            resetFilterButton!!.setOnClickListener { resetListener?.onResetFilter() }
        }

        // The adapter built in initialiseData is attached to the list here.
        flightRecycler?.adapter = adapter
        // Seeds selectedPrice from the first flight's fare at its sortIndex when flights are
        // already loaded.
        if (allFlights != null && allFlights!!.size > 0) {
            selectedPrice = allFlights!![0].allFares[allFlights!![0].sortIndex].totalFare
        }

        activity?.findViewById<View?>(R.id.bottom_refundable_layout)
            ?.setOnClickListener(refundableClickListener)
        activity?.findViewById<View?>(R.id.bottom_direct_layout)
            ?.setOnClickListener(directClickListener)

        priceSortButton = requireActivity().findViewById<View>(
            R.id.sort_price_button
        ) as? CheckedTextView
        priceSortButton?.setOnClickListener(this)
        // A tag of true means ascending, so every sort starts ascending.
        priceSortButton?.tag = true
        arrivalSortButton = activity?.findViewById<View>(R.id.sort_arrivaltime_button) as? CheckedTextView
        arrivalSortButton?.setOnClickListener(this)
        arrivalSortButton?.tag = true
        departSortButton = activity?.findViewById<View>(R.id.sort_departtime_button) as? CheckedTextView
        departSortButton?.setOnClickListener(this)
        departSortButton?.tag = true
        durationSortButton = activity?.findViewById<View>(R.id.sort_duration_button) as? CheckedTextView
        durationSortButton?.setOnClickListener(this)
        durationSortButton?.tag = true

        durationLayout = activity?.findViewById<View>(R.id.sort_duration_linearlayout) as? LinearLayout
        arrivalLayout = activity?.findViewById<View>(R.id.sort_arrivaltime_linearlayout) as? LinearLayout
        departLayout = activity?.findViewById<View>(R.id.sort_departtime_linearlayout) as? LinearLayout
        priceLayout = activity?.findViewById<View>(R.id.sort_price_linearlayout) as? LinearLayout
        priceLayout?.setBackgroundResource(R.drawable.selected_fare_background)


        // Styles price as the active sort: red text and the up/down arrow, matching
        // updateSortColors for the price layout.
        priceSortButton?.setTextColor(
            AppCommonUtils.getColor(
                activity, R.color.new_red
            )
        )
        priceSortButton?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.sort_arrow_up_down_selector, 0
        )
    }

    /**
     * Creates mainHandler first, because bindViews hands it to the graph and several methods post
     * to it. The three lists are created only when missing, so existing lists survive a second
     * call. The adapter receives displayedFlights and sourceFlights, the banner values from
     * loadBannerConfig, and the search query when the host is FlightSearchResultsActivity.
     */
    private fun initialiseData() {
        mainHandler = Handler(Looper.myLooper()!!)
        loadBannerConfig()
        if (allFlights == null) allFlights = ArrayList()
        if (sourceFlights == null) sourceFlights = ArrayList()
        if (displayedFlights == null) displayedFlights = ArrayList()
        adapter = FlightOneWayAdapter(
            requireContext(),
            android.R.id.text1,
            displayedFlights!!,
            sourceFlights!!,
            false,
            bannerImageUrl,
            bannerClickUrl,
            if (activity is FlightSearchResultsActivity) (activity as FlightSearchResultsActivity).searchQuery else null,
            brandedFareClickListener
        )
        // The PRICE default matches the price button marked active in bindViews.
        sortType = FlightSortType.PRICE
    }

    /**
     * The close button hides the strip and triggers the host's delayed loader, the same two
     * effects persuasionRunnable has.
     */
    private fun setupPersuasionClose() {
        persuasionStrip!!.findViewById<View>(R.id.rl_close).setOnClickListener { view ->
            persuasionStrip!!.visibility = View.GONE
            (activity as FlightSearchResultsActivity?)!!.showLoadingDelayed()
        }
    }

    /**
     * A null root leaves all three footer fields null. That is the case for users who are not SME
     * officials, who get no footer.
     */
    private fun bindFooterViews(root: ViewGroup?) {
        totalPriceText = root?.findViewById<View?>(R.id.txt_total_price) as? TextView
        ecashText = root?.findViewById<View?>(R.id.txt_ecash) as? TextView
        proceedButton = root?.findViewById<View?>(R.id.proceed_button) as? Button
    }

    /**
     * Builds the quick-return helper for the filter bar using the action-bar height and this
     * fragment as its callback. A separate scroll listener shows the bar when the list scrolls up
     * and hides it when it scrolls down.
     */
    private fun setupQuickReturn() {
        if (activity != null) {
            val bottomBarHeight = requireActivity().resources.getDimensionPixelSize(R.dimen.actionbar_height)
            quickReturnListener = QuickReturnListener.QuickReturnBuilder(QuickReturnViewType.FOOTER).setFooterView(greyFooterLayout).setFooterHeight(bottomBarHeight).setAnimateOnRelease(true).setCallback(this).build()
        }

        // Show the filter footer when scrolling up and hide it when scrolling down
        flightRecycler?.let { recyclerView ->
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // dy of 0, as during layout passes, leaves the bar as it is.
                    if (dy < 0) {
                        // Scrolling up – show footer
                        if (!(greyFooterLayout != null && greyFooterLayout!!.visibility == View.VISIBLE)) {
                            greyFooterLayout?.visibility = View.VISIBLE
                        }
                    } else if (dy > 0) {
                        // Scrolling down – hide footer
                        if (!(greyFooterLayout != null && greyFooterLayout!!.visibility == View.GONE)) {
                            greyFooterLayout?.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Called by the calendar adapter when a day is tapped. It records the index, writes that day
     * into the host's search query and refreshes the month and year header. Then it posts
     * applyGraphSelection, so the search restarts after the current click handling ends. A
     * position of -1 changes no date, and applyGraphSelection then does nothing.
     */
    override fun onItemClick(position: Int, isFromCalendar: Boolean) {
        selectedGraphIndex = position

        if ((activity as FlightSearchResultsActivity?)!!.searchQuery != null && position != -1) {
            val clickedData = fareCalendarData!!.linePoints.get(position)
            (activity as FlightSearchResultsActivity?)!!.searchQuery.departDate =
                clickedData.date.time

            val searchQuery = (activity as FlightSearchResultsActivity).searchQuery
            if (searchQuery != null) {
                val date = Date(searchQuery.departDate)
                val cal = Calendar.getInstance()
                cal.time = date
                val year = cal[Calendar.YEAR]
                subtitleText?.text = FlightTextFormatter.getFormattedMonthThreeLetter(cal.time)
                dateHeaderText?.text = year.toString()
            }
        }

        try {
            mainHandler!!.post {
                applyGraphSelection(position)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Ignores indexes of -1 or past the end. Otherwise it sets the depart date on the host and in
     * departDateMillis, restarts the search through onDateSliderSelected, rebuilds the strip
     * around the new day and shows the graph overlay with its loader.
     */
    private fun applyGraphSelection(position: Int) {
        if (fareCalendarData!!.linePoints.size > position && position != -1) {
            val date = fareCalendarData!!.linePoints[position].date
            (activity as FlightSearchResultsActivity?)!!.setDepartDateMillis(date.time)
            departDateMillis = date.time
            onDateSliderSelected(fareCalendarData!!.linePoints[position])
            updateDateSlider(true)
            if (opaqueLayoutContainer != null && graphLoader != null) {
                opaqueLayoutContainer!!.visibility = View.VISIBLE
                graphLoader!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The strip is built only when the economy flag is set and the remote-config tag is not "0"
     * (compared ignoring case); otherwise the graph container is hidden.
     */
    private fun updateDateSlider(showCalendar: Boolean) {
        if (isDateSliderEnabled && !FirebaseRemoteConfigSingleton.getTag("flight_fare_date_slider_enabled").equals("0", true)) {
            updateFareDateSlider(activity as FlightSearchResultsActivity?, showCalendar)
        } else {
            graphContainer!!.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the fare line for the current date window in the background and then shows the calendar strip.
     */
    private fun updateFareDateSlider(activity: FlightSearchResultsActivity?, showCalendar: Boolean) {
        // Rebuilds the fare window: the points are cleared and the strip notified first, then the
        // days are filled in the background. Each day from the start date gets its cached fare. A
        // month with no cached data gives a 0 fare with colour -1, and a missing day in a cached
        // month gives 0 in gray. The returned index is the depart day's position in the window, or
        // -1 when it falls outside, and it goes to setTravelClassOrFilter.
        activity ?: return
        if (activity.isFinishing) return

        fareCalendarData?.clearPoints()
        calendarRecycler?.adapter?.notifyDataSetChanged()
        object : CoroutinesAsyncTask<Void, Void, Int>() {
            override fun doInBackground(vararg params: Void?): Int? {
                Helper.handler = null
                val startTime = GraphUtil.getStartDate(departDateMillis!!, 9).time.time
                val fareCalendar =
                    FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                val sdf = SimpleDateFormat("MMyydd", Locale.US)
                val fareList = fareCalendar?.departFares
                val windowSize = GraphUtil.getCurrentWindowSize(GraphUtil.getCalendar(startTime).time)
                var selectedIndex = -1
                for (dayIndex in 1..windowSize) {
                    val formattedDate = sdf.format(calendar.time)
                    // The "MMyydd" pattern puts month and two-digit year first. Example: the 7th
                    // of March in a year ending 25 formats to "032507", so the month key is "0325"
                    // and the day key is "07".
                    val monthKey = formattedDate.substring(0, 4)
                    val dateForMonth = fareList?.get(monthKey)
                    val date = calendar[Calendar.DAY_OF_MONTH]
                    val ddModified = if (date <= 9) "0$date" else date.toString()
                    if (GraphUtil.isEqualDates(departDateMillis!!, calendar.time.time)) {
                        // Reading the size before addFarePoint gives the index the depart day is
                        // about to take.
                        selectedIndex = fareCalendarData?.linePoints?.size ?: -1
                    }
                    if (dateForMonth == null) {
                        addFarePoint(0, calendar, -1)
                    } else {
                        val fareData = dateForMonth[ddModified]
                        val fare = if (fareData != null) fareData.fareOfTheDay.toInt() else 0
                        addFarePoint(fare, calendar, Color.GRAY)
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                return selectedIndex
            }

            override fun onPostExecute(result: Int?) {
                // The index goes to setTravelClassOrFilter, which scrolls the strip to it; null
                // becomes -1, which it ignores.
                setTravelClassOrFilter(result ?: -1, showCalendar)
            }
        }.execute()
    }

    /**
     * Builds one strip point at midnight. A 0 fare hides its fare card, today is flagged as the
     * current date, and every point gets the same line width and circle radius before being added
     * to fareCalendarData.
     */
    private fun addFarePoint(fare: Int, calendar: Calendar, color: Int) {
        val fareCalendarDay = FareCalendarDay()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        if (fare == 0) {
            fareCalendarDay.setFareCardVisible(false)
        }
        if (GraphUtil.isCurrentDate(calendar)) {
            fareCalendarDay.setCurrentDate(true)
        }
        fareCalendarDay.setValue(fare)
        fareCalendarDay.setDate(calendar.time)
        fareCalendarDay.setColor(color)
        fareCalendarDay.setLineWidth(5.0f)
        fareCalendarDay.setCircleRadius(1.0f)
        fareCalendarData!!.addPoint(fareCalendarDay)
    }

    /**
     * Adds the next page of up to 20 flights to the displayed list.
     */
    private fun appendFlights() {
        // Adds the next page of allFlights to displayedFlights. Example: 45 flights with 40 shown
        // adds the last 5; 0 shown adds 20. It returns at once when every flight is already shown.
        if (displayedFlights!!.size >= allFlights!!.size) return
        val movingViewsCount: Int
        var limit: Int
        if ((allFlights!!.size - displayedFlights!!.size) >= 20) {
            limit = displayedFlights!!.size + 20
        } else {
            limit = displayedFlights!!.size + (allFlights!!.size - displayedFlights!!.size)
        }
        movingViewsCount = displayedFlights!!.size
        for (i in movingViewsCount until limit) {
            displayedFlights!!.add(allFlights!!.get(i))
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The selection is read from the adapter in proceedWithSelection, not from details.
     */
    override fun notifySelected(details: FlightDetails?) {
        proceedWithSelection()
    }

    /**
     * Prepends a set number of fare days before the current window.
     */
    private fun prependFareDaysBefore(numOfFaresToAdd: Int, data: FareCalendarData) {
        // Walks backward from the day before the point at startIndex, building numOfFaresToAdd
        // points. Each one is inserted at index 0, so the list handed to prependPoints is in date
        // order. Example: start on the 10th with 3 days to add builds the 7th, 8th and 9th.
        // Missing months or days give a 0 fare with a hidden fare card.
        val sdf = SimpleDateFormat("MMyydd", Locale.US)
        val fareCalendar =
            FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext())
        val fareList = fareCalendar.departFares
        val gcalendar = GraphUtil.getCalendar(data.linePoints[data.startIndex].date)
        val day = gcalendar[Calendar.DAY_OF_MONTH]
        // On the 1st this sets the day to 0, which a lenient Calendar rolls to the last day of the
        // previous month.
        gcalendar[Calendar.DAY_OF_MONTH] = day - 1

        val updatedData: MutableList<FareCalendarDay> = ArrayList()
        var y = 0
        var i = numOfFaresToAdd
        while (i > 0) {
            gcalendar[Calendar.HOUR_OF_DAY] = 0
            gcalendar[Calendar.MINUTE] = 0
            gcalendar[Calendar.SECOND] = 0
            val date = gcalendar[Calendar.DAY_OF_MONTH]
            val yyyyMMyy = sdf.format(gcalendar.time)
            val yyyyMM = yyyyMMyy.substring(0, 4)
            val dateForMonth = fareList[yyyyMM]
            var ddModified: String? = if (date <= 9) "0$date" else "" + date
            val fareCalendarDay = FareCalendarDay()
            if (dateForMonth == null) {
                y = 0
                fareCalendarDay.setDate(gcalendar.time)
                fareCalendarDay.setValue(y)
            } else {
                val fareData = dateForMonth[ddModified]
                if (fareData == null) {
                    y = 0
                    fareCalendarDay.setDate(gcalendar.time)
                    fareCalendarDay.setValue(y)
                } else {
                    val fareYY = fareData.fareOfTheDay
                    y = fareYY.toInt()
                    fareCalendarDay.setDate(gcalendar.time)
                    fareCalendarDay.setValue(y)
                }
            }

            if (fareCalendarDay.value == 0) {
                fareCalendarDay.setFareCardVisible(false)
            }

            if (GraphUtil.isCurrentDate(gcalendar)) {
                fareCalendarDay.setCurrentDate(true)
            }
            val colorText = Color.GRAY

            fareCalendarDay.setColor(colorText)
            fareCalendarDay.setLineWidth(5.0f)
            fareCalendarDay.setCircleRadius(1.0f)
            updatedData.add(0, fareCalendarDay)
            gcalendar.add(Calendar.DAY_OF_MONTH, -1)
            i--
        }
        lineGraph!!.prependPoints(updatedData)
    }

    /**
     * Appends a set number of fare days after the current window.
     * @param numOfFaresToAdd
     */
    private fun appendFareDaysAfter(numOfFaresToAdd: Int, data: FareCalendarData) {
        // Mirrors prependFareDaysBefore forward from the day after the point at endIndex,
        // appending in date order to the graph. Example: end on the 28th with 2 days to add builds
        // the 29th and 30th. Setting the day past the month's end rolls into the next month.
        val sdf = SimpleDateFormat("MMyydd", Locale.US)
        val fareCalendar =
            FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext())
        val fareList = fareCalendar?.departFares
        val gcalendar = GraphUtil.getCalendar(data.linePoints[data.endIndex].date)
        val day = gcalendar[Calendar.DAY_OF_MONTH]
        gcalendar[Calendar.DAY_OF_MONTH] = day + 1

        val updatedData: MutableList<FareCalendarDay> = ArrayList()
        var y = 0
        for (i in 0 until numOfFaresToAdd) {
            gcalendar[Calendar.HOUR_OF_DAY] = 0
            gcalendar[Calendar.MINUTE] = 0
            gcalendar[Calendar.SECOND] = 0
            val date = gcalendar[Calendar.DAY_OF_MONTH]
            val yyyyMMyy = sdf.format(gcalendar.time)
            val yyyyMM = yyyyMMyy.substring(0, 4)
            val dateForMonth = fareList?.get(yyyyMM)
            var ddModified: String? = if (date <= 9) "0$date" else "" + date
            val fareCalendarDay = FareCalendarDay()
            if (dateForMonth == null) {
                y = 0
                fareCalendarDay.setDate(gcalendar.time)
                fareCalendarDay.setValue(y)
            } else {
                val fareData = dateForMonth[ddModified]
                if (fareData == null) {
                    y = 0
                    fareCalendarDay.setDate(gcalendar.time)
                    fareCalendarDay.setValue(y)
                } else {
                    val fareYY = fareData.fareOfTheDay
                    y = fareYY.toInt()
                    fareCalendarDay.setDate(gcalendar.time)
                    fareCalendarDay.setValue(y)
                }
            }

            if (fareCalendarDay.value == 0) {
                fareCalendarDay.setFareCardVisible(false)
            }


            val colorText = Color.GRAY

            fareCalendarDay.setColor(colorText)
            fareCalendarDay.setLineWidth(5.0f)
            fareCalendarDay.setCircleRadius(1.0f)
            updatedData.add(fareCalendarDay)
            gcalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        lineGraph!!.appendPoints(updatedData)
    }

    /**
     * Shows the shimmer and clears the selection without emptying the lists or restarting the
     * search; onDateSliderSelected does both.
     */
    fun showLoadingShimmer() {
        AppCommonUtils.showShimmer(preloaderLayout)
        preloaderLayout!!.visibility = View.VISIBLE
        if (resultsCountLayout != null) {
            resultsCountLayout?.visibility = View.GONE
        }
        filterPanel?.let {
            filterPanel?.gone()
        }
        adapter!!.resetSelection()
        adapter!!.notifyDataSetChanged()
        flightRecycler!!.scrollToPosition(0)
    }

    private fun onFilterVisibilityChanged(show: Boolean) {
    }

    /**
     * Method to mark the flight at the given position as a corporate fare.
     *
     * @param position    index of list
     * @param listForCf   listOfFlightDetails
     */
    private fun markCorporateFare(position: Int, listForCf: List<FlightDetails>?) {
        // Checks the flight at position and selects its first corporate fare. Example: fares
        // [regular, corporate, corporate] give sortIndex 1. An out-of-range position or a null
        // list leaves everything unchanged.
        if (listForCf != null) {
            if (position < listForCf.size && listForCf.get(position) != null) {
                listForCf.get(position).setChecked(true)
                val sortIndex = findFareIndex(listForCf.get(position).allFares, "Corporate Fare")
                listForCf.get(position).setSortIndex(sortIndex)
                if (listForCf.get(position).allFares != null) {
                    listForCf.get(position).allFares.get(sortIndex)
                        .setSelected(true)
                }
            }
        }
    }

    /**
     * @param key fare type to look for.
     */
    private fun findFareIndex(list: List<AllFare>?, key: String): Int {
        // Returns the index of the first corporate fare (for "Corporate Fare") or the first
        // non-corporate fare (for "Regular Fare"). A null list, no match or any other key returns
        // 0, the same as a match at the first fare.
        var index = 0
        if (list == null) return 0
        when (key) {
            "Corporate Fare" -> {
                for (i in list.indices) {
                    if (list[i].isCf) {
                        index = i
                        break
                    }
                }
            }

            "Regular Fare" -> {
                for (i in list.indices) {
                    if (!list[i].isCf) {
                        index = i
                        break
                    }
                }
            }
        }
        return index
    }

    fun setYatraCareData(
        cancelSlabs: FlightSearchResults.YatraCancelProgSlabs?,
        careProgram: FlightSearchResults.YatraCareProgram?,
        searchResults: FlightSearchResults?
    ) {
        // The adapter must exist and both care values must be non-null, or the !! below throws.
        this.cancelSlabs = cancelSlabs
        this.careProgram = careProgram
        this.searchResults = searchResults
        adapter!!.setYatraCareProgram(cancelSlabs!!, careProgram!!)
    }

    fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // Only the "fare" key rebuilds the strip, using the same gate as updateDateSlider;
        // failures are logged, not thrown.
        if (key != null && key == "fare") {
            try {
                if (isDateSliderEnabled && !FirebaseRemoteConfigSingleton.getTag("flight_fare_date_slider_enabled").equals("0", true)) {
                    updateFareDateSlider(activity as FlightSearchResultsActivity?, true)
                } else {
                    graphContainer!!.visibility = View.GONE
                }
            } catch (e: Exception) {
                DebugLog.debugTagged("FareLineChart", "onSharedPreferenceChanged exception:$e")
            }
        }
    }

    /**
     * Main entry for new results; flightList must not be null. All lists and the selection are
     * cleared, then every flight goes to sourceFlights, and only non-cheap flights or cheap
     * flights marked visible go on to the displayed list. Example: five flights with two cheap
     * ones, one of them visible, leave four listed. The action string picks what follows:
     * "filtersApply" selects the first flight, and "AllChunksCame" feeds the graph and restores
     * the earlier selection.
     */
    fun updateFlights(flightList: List<FlightDetails>?, action: String?) {
        allFlights?.clear()
        displayedFlights?.clear()
        sourceFlights?.clear()
        if (adapter != null) {
            adapter!!.resetSelection()
        }
        if (sourceFlights != null) {
            sourceFlights!!.addAll(flightList!!)
        }
        val size = flightList!!.size
        for (i in 0 until size) {
            val details = flightList[i]
            if (details.isCheapFare && details.isCheapFareVisible) {
                DebugLog.debug("cheap fare display:::::")
                allFlights!!.add(details)
            } else if (!details.isCheapFare) {
                allFlights!!.add(details)
            }
        }
        displayedFlights!!.addAll(allFlights!!)
        numOfFlightsText?.text = displayedFlights!!.size.toString()
        resultsCountLayout?.contentDescription = "showing " + displayedFlights!!.size + " results"
        adapter!!.notifyDataSetChanged()
        flightRecycler!!.scrollToPosition(0)
        // After filters, selection restarts at the first flight. SME official users also get that
        // flight's corporate fare picked and its price shown in the footer.
        if ("filtersApply".equals(action, true)) {
            clearSelection(adapter!!.getSelectedFlight())
            if (displayedFlights!!.size > 0) {
                if (isSmeUser && SMEController.getInstance().isSmeOfficial) {
                    markCorporateFare(0, displayedFlights)
                    updatePriceHeader(displayedFlights!![0])
                }
                adapter!!.setSelectedFlight(displayedFlights!![0])
            }
            adapter!!.setSelectedPosition(0)
        }
        // The footer appears only for SME officials and only when there are results.
        if (displayedFlights!!.size > 0 && SMEController.getInstance().isSmeOfficial) {
            footerGroup?.visibility = View.VISIBLE
        }
        if (adapter != null) {
            if (displayedFlights!!.size > 0 && !"initialize".equals(action, true)
                && !"filtersApply".equals(action, true) && "AllChunksCame".equals(action, true)
            ) {
                // The first flight's first non-corporate fare, as its base fare, is written into
                // the selected strip day; a flight with only corporate fares writes nothing.
                val firstFlight = displayedFlights!![0]
                val fares = firstFlight.allFares
                // First fare that is not a corporate fare
                var regularIndex = -1
                if (fares != null) {
                    for (i in 0 until fares.size) {
                        if (!fares[i].isCf) {
                            regularIndex = i
                            break
                        }
                    }
                }
                if (regularIndex != -1) {
                    scheduleGraphScroll(firstFlight.allFares[regularIndex].baseFare.toInt())
                }
                try {
                    (activity as FlightSearchResultsActivity?)!!.setEmptyState(true)
                } catch (e: Exception) {
                    DebugLog.error(e.message)
                }
                // The earlier selection is found again by flight and fare key, so a refreshed list
                // keeps the same flight highlighted; 0 when it is gone.
                val lastPosition = getSelectedFlightPosition()
                DebugLog.debug(" Last selected postion in AllChunksCame is $lastPosition")
                adapter!!.setSelectedPosition(lastPosition)
            }
            updateSelectedPrice()
        }
    }

    fun hidePersuasionStrip() {
        if (persuasionStrip != null) {
            persuasionStrip!!.visibility = View.GONE
        }
    }

    fun setFooterVisibility(show: Boolean) {
        if (greyFooterLayout != null) {
            greyFooterLayout!!.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Resets only the look of both bottom toggles; filterListener is not told, so the host must
     * clear its own filter state.
     */
    fun resetBottomFilters() {
        val refundableLayout = requireActivity().findViewById<View>(R.id.bottom_refundable_layout)
        refundableLayout.isSelected = false
        val refundableText = refundableLayout.findViewById<View>(R.id.bottom_refundable_textview) as TextView
        refundableText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.flight_price_color))
        refundableLayout.findViewById<View>(R.id.bottom_refundable_button)
            .setBackgroundResource(R.drawable.filter_refundable_normal)
        val directLayout = requireActivity().findViewById<View>(R.id.bottom_direct_layout)
        directLayout.isSelected = false
        val directText = directLayout.findViewById<View>(R.id.bottom_direct_textview) as TextView
        directText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.flight_price_color))
        directLayout.findViewById<View>(R.id.bottom_direct_button)
            .setBackgroundResource(R.drawable.filter_direct_normal)
    }

    /**
     * Selects the first flight in allFlights that matches and proceeds with it through
     * onFilterItemClick. Without byFlightNumber the timing text must contain the flight's depart
     * time. With it, the text is split on spaces and the first and second parts must appear in the
     * code and number. Example: "XY 101" matches code XY with number 101. Text with no space
     * throws when the second part is read.
     */
    fun selectFlightByTiming(timing: String, byFlightNumber: Boolean) {
        val size = allFlights!!.size
        for (i in 0 until size) {
            val details = allFlights!![i]
            if (!byFlightNumber) {
                val departTime = details.departTime
                if (timing.contains(departTime)) {
                    onFilterItemClick(i)
                    return
                }
            } else {
                val flightCode = details.flightCode
                val flightNumber = details.flightNumber
                val parts = timing.split(" ").toTypedArray()
                if (flightCode.contains(parts[0])) {
                    if (flightNumber.contains(parts[1])) {
                        onFilterItemClick(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * The layout's selected state is set even while detached; colours and backgrounds change only
     * when added, since requireContext throws otherwise.
     */
    fun updateBottomFilterState(context: Context?, key: String, selected: Boolean) {
        val hostActivity = context as Activity? ?: return
        if (key.equals("refundable", true)) {
            hostActivity.findViewById<View>(R.id.bottom_refundable_layout).isSelected = selected
            if (isAdded && activity != null) {
                if (selected) {
                    (hostActivity.findViewById<View>(R.id.bottom_refundable_textview) as TextView)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    hostActivity.findViewById<View>(R.id.bottom_refundable_button)
                        .setBackgroundResource(R.drawable.filter_refundable_selected)
                } else {
                    (hostActivity.findViewById<View>(R.id.bottom_refundable_textview) as TextView)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.flight_price_color))
                    hostActivity.findViewById<View>(R.id.bottom_refundable_button)
                        .setBackgroundResource(R.drawable.filter_refundable_normal)
                }
            }
        } else if (key.equals("direct", true)) {
            hostActivity.findViewById<View>(R.id.bottom_direct_layout).isSelected = selected
            if (isAdded && activity != null) {
                if (selected) {
                    (hostActivity.findViewById<View>(R.id.bottom_direct_textview) as TextView)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    hostActivity.findViewById<View>(R.id.bottom_direct_button)
                        .setBackgroundResource(R.drawable.filter_direct_selected)
                } else {
                    (hostActivity.findViewById<View>(R.id.bottom_direct_textview) as TextView)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.flight_price_color))
                    hostActivity.findViewById<View>(R.id.bottom_direct_button)
                        .setBackgroundResource(R.drawable.filter_direct_normal)
                }
            }
        }
    }

    /**
     * Finds selectedDepartFlight in the adapter's current list by flight key and fare key,
     * ignoring case, and points the field at the new object. No stored flight, no match or any
     * exception returns 0.
     */
    fun getSelectedFlightPosition(): Int {
        try {
            val selected = selectedDepartFlight ?: return 0
            val count = adapter!!.itemCount
            for (i in 0 until count) {
                val details = adapter!!.getFlightAt(i)
                if (selected.flightKey.equals(details.flightKey, true) && selected.fareKey.equals(details.fareKey, true)) {
                    selectedDepartFlight = details
                    return i
                }
            }
        } catch (e: Exception) {
        }
        return 0
    }

    fun setSearchDetails(origin: String?, destination: String?, searchLabel: String?) {
        this.origin = origin
        this.destination = destination
        this.searchLabel = searchLabel
    }

    /**
     * Does nothing before bindViews has found the preloader; otherwise it ends the shimmer, shows
     * the results count and lets the host show the special-fare layout.
     */
    fun hide() {
        if (preloaderLayout != null) {
            AppCommonUtils.clearShimmer(preloaderLayout)
            preloaderLayout?.visibility = View.GONE
            resultsCountLayout?.visibility = View.VISIBLE
            if (activity != null) {
                (activity as FlightSearchResultsActivity).showSpecialFareLayout(filterPanel)
            }
        }
    }

    fun setPassengerCounts(adultCount: Int, childCount: Int, infantCount: Int) {
        this.adultCount = adultCount
        this.childCount = childCount
        this.infantCount = infantCount
    }

    /**
     * Order is adults, children, infants, matching setPassengerCounts.
     */
    fun getPassengerCounts(): IntArray {
        return intArrayOf(adultCount, childCount, infantCount)
    }

    /**
     * The strip auto-hides PERSUASION_DELAY_MS later through persuasionRunnable unless closed
     * first.
     */
    fun showPersuasion(persuasionModel: PersuasionModel) {
        persuasionStrip!!.visibility = View.VISIBLE
        setupPersuasionClose()
        applyPersuasion(persuasionModel)
        persuasionHandler!!.postDelayed(persuasionRunnable, PERSUASION_DELAY_MS.toLong())
    }

    /**
     * The three set-up calls must run in this order; see each method for what it needs.
     * departDateMillis is read from the search query before updateDateSlider, which builds the
     * fare window around it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialiseData()
        bindViews()
        setProperties()
        departDateMillis = (activity as FlightSearchResultsActivity).searchQuery.departDate
        val searchQuery = (activity as FlightSearchResultsActivity).searchQuery
        if (searchQuery != null) {
            val date = Date(searchQuery.departDate)
            val cal = Calendar.getInstance()
            cal.time = date
            val year = cal[Calendar.YEAR]
            subtitleText?.text = FlightTextFormatter.getFormattedMonthThreeLetter(cal.time)
            dateHeaderText?.text = year.toString()
        }
        if (monthYearLayout != null) {
            // Lets TalkBack read month and year as one phrase.
            monthYearLayout!!.contentDescription = "${subtitleText?.text} ${dateHeaderText?.text}"
        }
        updateDateSlider(false)
        setupQuickReturn()
    }

    /**
     * Every listener the fragment needs is cast from the host. Each failed cast is rethrown with a
     * message naming the missing interface, except calendarLoadListener, whose failure is only
     * logged and leaves it null.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        try {
            noFlightsListener = context as OnNoFlightsChangeListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnNoFlightsChangeListener")
        }

        try {
            filterListener = context as OnOutsideFiltersClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnOutsideFiltersClickListener")
        }
        try {
            sortListener = context as OnSortClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnSortClickListener")
        }
        try {
            resetListener = context as OnResetFilterClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnResetFilterClickListner")
        }
        try {
            flightSelectedListener = context as OnDomesticFlightSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnFlightSelectedListener")
        }
        try {
            domesticSelectedListener = context as OnDomesticFlightSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onDomesticFlightSelectedListener")
        }
        try {
            calendarLoadListener = context as OnAirfareCalendarLoadListener
            super.onAttach(context)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }

        try {
            tutorialListener = context as FlightTutorialFragment.TutorialListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnShowTutorialListener")
        }
        try {

            dateClickListener = context as FlightBookingFragment.DateClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnShowTutorialListener")
        }
    }

    /**
     * Handles taps on the four sort buttons. Tapping the active button sets its checked state to
     * the current tag and flips the tag, which reverses the order. Tapping another button makes it
     * active and keeps its tag. Example: price active with tag true, tapped, becomes checked with
     * tag false, so onSortChanged(false) and "Descending" follow. Then sortType, TalkBack labels,
     * backgrounds and colours are set, the host is told and analytics are sent.
     */
    override fun onClick(v: View) {
        try {
            if (v.isSelected) {
                val sortOrder = v.tag as Boolean

                val button: CheckedTextView
                button = v as CheckedTextView

                button.isChecked = sortOrder

                //Flip the sorting order
                v.setTag(sortOrder == false)
            } else {
                v.isSelected = true
                selectedSortView!!.setSelected(false)
                selectedSortView = v
            }
            when (v.id) {
                R.id.sort_price_button -> {
                    (this.activity as FlightSearchResultsActivity?)!!.trackSortSelection(
                        "price",
                        this.isSortAscending
                    )
                    sortType = FlightSortType.PRICE

                    durationLayout?.contentDescription =
                        "duration, button, 2 of 4, double-tap to view flights list in ascending order."
                    departLayout?.contentDescription =
                        "Depart, button, 3 of 4, double-tap to view flights list in ascending order."
                    arrivalLayout?.contentDescription =
                        "Arrival, button, 4 of 4, double-tap to view flights list in ascending order."
                    if (this.isSortAscending) {
                        priceLayout?.contentDescription =
                            "Selected price, button, 1 of 4, double-tap to view flights list in descending order."
                    } else {
                        priceLayout?.contentDescription =
                            "Price, button, 1 of 4, double-tap to view flights list in ascending order."
                    }

                    priceLayout?.setBackgroundResource(R.drawable.selected_fare_background)
                    arrivalLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    departLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    durationLayout?.setBackgroundResource(R.drawable.special_fares_drawable)

                    updateSortColors(priceLayout)
                }

                R.id.sort_arrivaltime_button -> {
                    (this.activity as FlightSearchResultsActivity?)!!.trackSortSelection(
                        "arrive",
                        this.isSortAscending
                    )
                    sortType = FlightSortType.ARRIVAL_TIME

                    durationLayout?.contentDescription =
                        "duration, button, 2 of 4, double-tap to view flights list in ascending order."
                    departLayout?.contentDescription =
                        "Depart, button, 3 of 4, double-tap to view flights list in ascending order."
                    priceLayout?.contentDescription =
                        "Price, button, 1 of 4, double-tap to view flights list in ascending order."
                    if (this.isSortAscending) {
                        arrivalLayout?.contentDescription =
                            "Selected arrival, button, 4 of 4, double-tap to view flights list in descending order."
                    } else {
                        arrivalLayout?.contentDescription =
                            "arrival, button, 4 of 4, double-tap to view flights list in ascending order."
                    }

                    priceLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    arrivalLayout?.setBackgroundResource(R.drawable.selected_fare_background)
                    departLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    durationLayout?.setBackgroundResource(R.drawable.special_fares_drawable)

                    updateSortColors(arrivalLayout)
                }

                R.id.sort_departtime_button -> {
                    (this.activity as FlightSearchResultsActivity?)!!.trackSortSelection(
                        "depart",
                        this.isSortAscending
                    )
                    sortType = FlightSortType.DEPARTURE_TIME

                    durationLayout?.contentDescription =
                        "duration, button, 2 of 4, double-tap to view flights list in ascending order."
                    arrivalLayout?.contentDescription =
                        "Arrival, button, 4 of 4, double-tap to view flights list in ascending order."
                    priceLayout?.contentDescription =
                        "Price, button, 1 of 4, double-tap to view flights list in ascending order."
                    if (this.isSortAscending) {
                        departLayout?.contentDescription =
                            "Selected Depart, button, 3 of 4, double-tap to view flights list in descending order."
                    } else {
                        departLayout?.contentDescription =
                            "Depart, button, 3 of 4, double-tap to view flights list in ascending order."
                    }

                    priceLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    arrivalLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    departLayout?.setBackgroundResource(R.drawable.selected_fare_background)
                    durationLayout?.setBackgroundResource(R.drawable.special_fares_drawable)

                    updateSortColors(departLayout)
                }

                R.id.sort_duration_button -> {
                    (this.activity as FlightSearchResultsActivity?)!!.trackSortSelection(
                        "duration",
                        this.isSortAscending
                    )
                    sortType = FlightSortType.DURATION

                    departLayout?.contentDescription =
                        "Depart, button, 3 of 4, double-tap to view flights list in ascending order."
                    arrivalLayout?.contentDescription =
                        "Arrival, button, 4 of 4, double-tap to view flights list in ascending order."
                    priceLayout?.contentDescription =
                        "Price, button, 1 of 4, double-tap to view flights list in ascending order."
                    if (this.isSortAscending) {
                        durationLayout?.contentDescription =
                            "Selected Duration, button, 2 of 4, double-tap to view flights list in descending order."
                    } else {
                        durationLayout?.contentDescription =
                            "Duration, button, 2 of 4, double-tap to view flights list in ascending order."
                    }

                    priceLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    arrivalLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    departLayout?.setBackgroundResource(R.drawable.special_fares_drawable)
                    durationLayout?.setBackgroundResource(R.drawable.selected_fare_background)

                    updateSortColors(durationLayout)
                }
            }
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }


        // Runs even when the block above failed, so the host still re-sorts using the button's
        // tag.
        sortListener!!.onSortChanged(v.tag as Boolean)

        try {
            val sortBy = if (v.tag as Boolean) "Ascending" else "Descending"

            analyticsParams.clear()
            analyticsParams.put("prodcut_name", "flights")
            analyticsParams.put("activity_name", "FlightSearchResultsActivity")
            analyticsParams.put("method_name", "FlightSortItemClick")
            analyticsParams.put("param1", sortType!!.getflightSortValue())
            analyticsParams.put("param2", sortBy)

            AnalyticsDispatcher.dispatchUserProperties(analyticsParams)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    /**
     * Gives the button of the passed layout red text and the up/down arrow, and every other sort
     * button black text and no drawable. An id outside the four layouts changes nothing, and a
     * null layout throws.
     */
    private fun updateSortColors(filtersLayout: View?) {
        when (filtersLayout!!.id) {
            R.id.sort_price_linearlayout -> {
                priceSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_red
                    )
                )
                departSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                durationSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                arrivalSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )

                priceSortButton!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.sort_arrow_up_down_selector, 0
                )
                departSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                durationSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                arrivalSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            R.id.sort_arrivaltime_linearlayout -> {
                priceSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                departSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                durationSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                arrivalSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_red
                    )
                )

                priceSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                departSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                durationSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                arrivalSortButton!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.sort_arrow_up_down_selector, 0
                )
            }

            R.id.sort_departtime_linearlayout -> {
                priceSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                departSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_red
                    )
                )
                durationSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                arrivalSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )

                priceSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                departSortButton!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.sort_arrow_up_down_selector, 0
                )
                durationSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                arrivalSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            R.id.sort_duration_linearlayout -> {
                priceSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                departSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )
                durationSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_red
                    )
                )
                arrivalSortButton!!.setTextColor(
                    AppCommonUtils.getColor(
                        activity, R.color.new_black
                    )
                )

                priceSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                departSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                durationSortButton!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.sort_arrow_up_down_selector, 0
                )
                arrivalSortButton!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Callback from the quick-return helper; the host resets its scroll state.
     */
    override fun onScrollActive() {
        (activity as FlightSearchResultsActivity?)!!.resetScrollState()
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        try {
            // If reading the flag fails, isSmeUser stays false and no SME footer is built.
            isSmeUser = SharedPreferenceForLogin.isSmeUser(activity)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    /**
     * The active sort button's tag; true is read as ascending, as the TalkBack labels in onClick
     * show.
     */
    val isSortAscending: Boolean
        get() = selectedSortView!!.tag as Boolean

    fun getSortLayoutView(): View? {
        return sortLayout
    }

    fun getFilterFooterView(): View? {
        return greyFooterLayout
    }

    fun getFlightCount(): Int {
        return adapter!!.itemCount
    }

    fun getOriginalFlights(): List<FlightDetails>? {
        return sourceFlights
    }

    /** Empties the listed results before a new search; the list shows nothing until it answers. */
    fun clearResults() {
        adapter?.resetSelection()
        allFlights?.clear()
        displayedFlights?.clear()
        sourceFlights?.clear()
        adapter?.notifyDataSetChanged()
    }

    /** Back closes the fare predictor when it is open (true); otherwise the screen handles it. */
    fun handleBackPress(): Boolean {
        // Returns true only when the fare predictor was open and has now been hidden.
        if (farePredictorLayout?.visibility == View.VISIBLE) {
            hideFarePredictorLayout()
            return true
        }
        return false
    }

    private var filterApplied = false

    /** Filters narrow the list: the reset-filter button is offered. */
    fun setFilterApplied(applied: Boolean) {
        // Shows the reset-filter button in the empty view only while filters are applied.
        filterApplied = applied
        resetFilterButton?.visibility = if (applied) View.VISIBLE else View.GONE
    }

    /** Economy searches show the day-by-day fare calendar; other classes do not (no fares). */
    fun setEconomyOnly(economyOnly: Boolean) {
        isDateSliderEnabled = economyOnly
    }

    fun setResultsHeaderVisible(visible: Boolean) {
        resultsCountLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Set when the fragment object is built. getElapsedTime truncates the difference to Int, so it
     * overflows after about 24.8 days.
     */
    private val shownSince = System.currentTimeMillis()

    /** Milliseconds since the results screen was created. */
    fun getElapsedTime(): Int = (System.currentTimeMillis() - shownSince).toInt()

    fun isAirfareCalendarShown(): Boolean {
        // True only once airfareCalendar has been set; it also switches proceedWithSelection to
        // its date-search branch.
        return airfareCalendar != null
    }

    fun updateDfcText(text: FlightSearchResults.DfcText?) {
        dfcText = text
    }

    fun setCalendarVisible(visible: Boolean) {}

    companion object {

        /**
         * Persuasion image file names from applyPersuasion are appended to this base.
         */
        private const val PERSUASION_IMAGE_BASE_URL = "https://cdn.travel-app.example/ccwebapp/content/images/persuasion/"
        /**
         * Auto-hide delay for the persuasion strip, in milliseconds.
         */
        private const val PERSUASION_DELAY_MS = 5000

        @JvmField
        val TAG: String = FlightOneWayResultsFragment::class.java.simpleName
        const val MODE_PRIMARY = 0
        const val MODE_SECONDARY = 1
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Shows the branded-fare sheet for the depart flight on the parent fragment manager, passing
     * the caller's click listener and scroll positions.
     */
    override fun requestBrandedFares(selectedDepartFlight: FlightDetails, resultList: List<FlightDetails>, searchQueryObject: FlightSearchQueryObject?, brandedFareList: List<BrandedFare>, onGetItemClickListener: BrandedFareRoundTripOnGetItemClickListener, scrollToPositions: ArrayList<Int>) {
        val brandedFareFragment = DomesticRoundTripBrandedFareFragment(selectedDepartFlight, resultList, searchQueryObject, brandedFareList, onGetItemClickListener, scrollToPositions, false, null, null)

        brandedFareFragment.show(parentFragmentManager, "tag")
    }

    /**
     * which is 0 for refundable-only and 1 for direct-only, as sent by the two bottom toggle
     * listeners.
     */
    interface OnOutsideFiltersClickListener {
        fun onFilterToggled(which: Int, isChecked: Boolean)
    }

    /**
     * sortOrder is the active button's tag: true for ascending, false for descending.
     */
    interface OnSortClickListener {
        fun onSortChanged(sortOrder: Boolean?)
    }

    interface OnResetFilterClickListener {
        fun onResetFilter()
    }

    @SuppressLint("SetTextI18n")
    fun showFarePredictor(farePredictorResponse: FarePredictorResponse?) {
        // A null response leaves the layout as it is. Otherwise close, info icon and message all
        // work, the background and icon follow isFareIncreased, and the message gets a trailing
        // info glyph. Only that last character carries FarePredictorSpan, and a tap on the message
        // or the info icon opens the same dialog.
        if (farePredictorResponse != null) {
            farePredictorLayout!!.visibility = View.VISIBLE
            farePredictorLayout!!.findViewById<View>(R.id.rl_close).setOnClickListener { v: View ->
                farePredictorLayout!!.visibility = View.GONE
            }
            farePredictorLayout!!.findViewById<View>(R.id.info).setOnClickListener { v: View ->
                val farePredictorDialog = FarePredictorDialog()
                val bundle = Bundle()
                bundle.putSerializable("FARE_PREDICTOR", farePredictorResponse)
                farePredictorDialog.arguments = bundle
                farePredictorDialog.show(requireActivity().supportFragmentManager, "")
            }
            if (farePredictorResponse.isFareIncreased) {
                farePredictorLayout!!.findViewById<View>(R.id.fare_predictor_background).background = ContextCompat.getDrawable(requireContext(), R.drawable.fare_predictor_background_inc)
                (farePredictorLayout!!.findViewById<View>(R.id.iv_increase_decrease_image) as ImageView).setImageResource(R.drawable.fares_likely_to_increase)
            } else {
                farePredictorLayout!!.findViewById<View>(R.id.fare_predictor_background).background = ContextCompat.getDrawable(requireContext(), R.drawable.fare_predictor_background_dec)
                (farePredictorLayout!!.findViewById<View>(R.id.iv_increase_decrease_image) as ImageView).setImageResource(R.drawable.fares_likely_to_decrease)
            }
            (farePredictorLayout!!.findViewById<View>(R.id.fare_predictor_header) as TextView).text = farePredictorResponse.header
            val spannableString = SpannableString(farePredictorResponse.persuasionMessage.value)
            for (string in farePredictorResponse.persuasionMessage.boldText) {
                val startIndex = farePredictorResponse.persuasionMessage.value.indexOf(string, 0, false)
                val endIndex = startIndex + string.length
                if (startIndex != -1 && endIndex != -1) {
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            for (colorText in farePredictorResponse.persuasionMessage.colorTextList) {
                val startIndex = farePredictorResponse.persuasionMessage.value.indexOf(colorText.text, 0, false)
                val endIndex = startIndex + colorText.text.length
                if (startIndex != -1 && endIndex != -1) {
                    val color = Color.parseColor(colorText.colorCode)
                    spannableString.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            val msgTextView = farePredictorLayout!!.findViewById<View>(R.id.message) as TextView
            msgTextView.text = farePredictorResponse.persuasionMessage.value + "  ⓘ"
            msgTextView.setOnClickListener { v: View ->
                val farePredictorDialog = FarePredictorDialog()
                val bundle = Bundle()
                bundle.putSerializable("FARE_PREDICTOR", farePredictorResponse)
                farePredictorDialog.arguments = bundle
                farePredictorDialog.show(requireActivity().supportFragmentManager, "")
            }
            val text = SpannableString((farePredictorLayout!!.findViewById<View>(R.id.message) as TextView).text)
            // The info glyph is one character, so start and end cover exactly that glyph.
            val start = msgTextView.text.length - 1
            val end = msgTextView.text.length
            text.setSpan(FarePredictorSpan(farePredictorResponse), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            msgTextView.text = text
        }
    }

    fun hideFarePredictorLayout() {
        if (farePredictorLayout != null) {
            farePredictorLayout!!.visibility = View.GONE
        }
    }

    private fun setTravelClassOrFilter(travelClassType: Int, showCalendar: Boolean) {
        // -1 means the depart day was not in the window; a missing activity, a finishing activity
        // or a missing graph also stops the step.
        if (travelClassType == -1 || activity == null || requireActivity().isFinishing || lineGraph == null) return
        if (fareCalendarData!!.linePoints.size <= 0) return

        // Only a rebuild requested with showCalendar swaps in a new calendar adapter; otherwise
        // the current one is kept and just scrolled.
        if (showCalendar && fareCalendarData?.linePoints?.size!! > 0) {
            calendarAdapter = CalendarFareAdapter(fareCalendarData?.linePoints!!, this, Date((activity as FlightSearchResultsActivity).searchQuery.departDate))
            calendarRecycler?.adapter = calendarAdapter
            calendarLayout?.visible()
            Helper.useSomeDelay(10L, calendarRecycler, fareCalendarData!!.linePoints.size)

        }
        // The index comes from updateFareDateSlider, so the strip centres on the depart day.
        // Example: index 9 scrolls to the tenth point.
        calendarRecycler?.scrollToPosition(travelClassType)
    }

    /**
     * Handles taps on the line graph. It writes the tapped day into the host's search query and
     * shows the loader. The posted step then widens the window near either end: GraphUtil decides
     * whether the day is in the previous or last window and how many days to prepend or append.
     * Finally it restarts the search for that day through onDateSliderSelected.
     */
    private inner class GraphClickListenerImpl : OnClickGraphListener {
        override fun onClick(index: Int, value: Int) {
            if ((activity as FlightSearchResultsActivity?)!!.searchQuery != null && index != -1) {
                val updatedGraphData = fareCalendarData!!.linePoints[index]
                (activity as FlightSearchResultsActivity?)!!.searchQuery.departDate =
                    updatedGraphData.date.time
            }
            if (opaqueLayoutContainer != null && graphLoader != null) {
                opaqueLayoutContainer!!.visibility = View.VISIBLE
                graphLoader!!.visibility = View.VISIBLE
            }
            // Extend the fare window when the selected day is near either end
            mainHandler!!.post {
                val startDate = fareCalendarData!!.linePoints[fareCalendarData!!.startIndex].date
                val currentDate = fareCalendarData!!.linePoints[index].date
                val endDate = fareCalendarData!!.linePoints[fareCalendarData!!.endIndex].date
                (activity as FlightSearchResultsActivity?)!!.setDepartDateMillis(currentDate.time)
                if (GraphUtil.isExistInPreviousWindow(index)) {
                    val numOfDaysToAdd =
                        GraphUtil.getPreviousNumberOfDaysToAdd(currentDate, startDate)
                    prependFareDaysBefore(numOfDaysToAdd, fareCalendarData!!)
                } else if (GraphUtil.isExistInLastWindow(currentDate, endDate)) {
                    val numOfDaysToAdd =
                        GraphUtil.getNumberOfDaysToAdd(currentDate, endDate)
                    appendFareDaysAfter(numOfDaysToAdd, fareCalendarData!!)
                }
                val updatedGraphData = fareCalendarData!!.linePoints[index]
                onDateSliderSelected(updatedGraphData)
            }
        }

        /**
         * Keeps selectedGraphIndex in step with the graph, so scheduleGraphScroll writes fares
         * into the right point.
         */
        override fun onUpdateIndex(index: Int) {
            selectedGraphIndex = index
        }
    }

    /**
     * Clickable span on the fare predictor's info glyph. It opens the predictor dialog only when
     * the clicked view has a tag, and it draws without an underline.
     */
    inner class FarePredictorSpan(private var farePredictorResponse: FarePredictorResponse) : ClickableSpan() {
        override fun onClick(view: View) {
            if (view.tag != null) {
                val farePredictorDialog = FarePredictorDialog()
                val bundle = Bundle()
                bundle.putSerializable("FARE_PREDICTOR", farePredictorResponse)
                farePredictorDialog.arguments = bundle
                farePredictorDialog.show(activity!!.supportFragmentManager, "")
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Accessible date picker used when TalkBack is on. Days run from today to one year ahead in
     * UTC, inclusive. It opens on the stored depart date, or today when none is stored. The chosen
     * day is formatted at GMT+5:30 and sent to the host as a one-way depart date with an empty
     * return date. Any failure is logged and shown as a short toast.
     */
    private fun showDatePicker() {
        try {
            val searchQueryObject =
                SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())

            // Calculate date range
            val minDate = MaterialDatePicker.todayInUtcMilliseconds()
            val maxDateCal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                add(Calendar.YEAR, 1)
            }
            val maxDate = maxDateCal.timeInMillis

            // Create date validator
            val dateValidator = object : CalendarConstraints.DateValidator {
                override fun isValid(date: Long): Boolean {
                    // Both ends are inclusive, so today and the day exactly one year ahead can be
                    // chosen.
                    return date in minDate..maxDate
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {}
                override fun describeContents(): Int = 0
            }

            // Create calendar constraints
            val constraints = CalendarConstraints.Builder()
                .setValidator(dateValidator)
                .setStart(minDate)
                .setEnd(maxDate)
                .build()

            // Set initial selection
            val initialDate = if (searchQueryObject.departDate > 0) {
                searchQueryObject.departDate
            } else {
                minDate
            }
            DebugLog.debug("GET_MILLIS_VALUE:: $initialDate")
            // Build and show date picker
            val datePicker = MaterialDatePicker.Builder
                .datePicker()
                .setTitleText("Select a date")
                .setTheme(R.style.DatePickerTheme)
                .setCalendarConstraints(constraints)
                .setSelection(
                    CommonUtils.adjustMillisToLocalTimezone(initialDate)
                )
                .build()

            // Handle date selection
            datePicker.addOnPositiveButtonClickListener { selection ->
                val locale = Locale.getDefault()
                // The default locale is used for the AM/PM marker; the fixed offset makes the time
                // of day the same on every device.
                val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", locale)
                sdf.timeZone = TimeZone.getTimeZone("GMT+5:30")

                val data = sdf.format(Date(selection!!))

                // Update the search query
                (activity as FlightSearchResultsActivity?)?.onDatesSelected(data, "", false)
            }

            // Show the picker
            if (!parentFragmentManager.isStateSaved) {
                datePicker.show(parentFragmentManager, "DATE_PICKER_TAG")
            }

        } catch (e: Exception) {
            Log.e("DatePicker", "Error showing date picker", e)
            Toast.makeText(context, "Failed to show date picker", Toast.LENGTH_SHORT).show()
        }
    }
}
