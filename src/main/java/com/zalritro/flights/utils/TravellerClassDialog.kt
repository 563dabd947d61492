/*
 * Presents a bottom sheet where the user picks a cabin class and adult, child and infant counts
 * for a flight search. onCreateView reads the stored class into localClass and builds the class
 * chips, offering First Class unless both route endpoints are domestic. It also wires three
 * horizontal count lists to one shared CountViewModel. Tapping a chip only changes localClass
 * through onItemClicked. Done reads the temporary counts from FlightSharedPreferenceUtils, stores
 * them as the passenger counts, writes the class into preferences when a search query object
 * exists, passes the counts to the booking fragment and dismisses.
 */
package com.zalritro.flights.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalritro.appcommons.domains.FlightSearchQueryObject
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.flights.R
import com.zalritro.flights.adapters.InfantCountAdapter
import com.zalritro.flights.adapters.PassengerCountAdapter
import com.zalritro.flights.adapters.TravellerClassAdapter
import com.zalritro.flights.adapters.TravellerCountAdapter
import com.zalritro.flights.domains.TravellerClass
import com.zalritro.flights.fragments.FlightBookingFragment
import app.viewmodel.CountViewModel

/**
 * The fragment reference receives the confirmed counts on Done, and the two country codes decide
 * whether First Class is offered.
 */
class TravellerClassDialog(private val flightBookingFragment: FlightBookingFragment,val originCountryCode: String,val destinationCountryCode: String) : BottomSheetDialogFragment(), TravellerClassAdapter.TravellerSelectionListener {
    /**
     * Key for the travel class inside the private preferences file named below.
     */
    private  val PREF_FLIGHT_REQUEST_TRAVEL_CLASS_KEY: String = "com.zalritro.toolkit.pref_flight_request_travel_class_code"
    private val PREF_FLIGHT_SEARCH_REQUEST_FILE = "com.zalritro.toolkit.pref_flight_search_request_file"
    private lateinit var btnDone: TextView
    private lateinit var ivCloseDialog: ImageView
    private lateinit var tvKnowMore: TextView
    private lateinit var tvAdult: TextView
    private lateinit var tvChildren: TextView
    private lateinit var tvInfant: TextView
    /**
     * Holds the selected class label. It is seeded from preferences in onCreateView, and reading
     * it before then throws because it is lateinit.
     */
    private lateinit var localClass:String
    private lateinit var viewModel: CountViewModel
    private lateinit var contentView:View
    /**
     * Setting the behavior state here makes the sheet open fully expanded rather than peeking.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED // Opens the sheet fully expanded
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        contentView =
            inflater.inflate(R.layout.new_traveller_class_layout, container, false)
        btnDone = contentView.findViewById<TextView>(R.id.btnDone)
        ivCloseDialog = contentView.findViewById<ImageView>(R.id.ivBack)
        tvKnowMore = contentView.findViewById<TextView>(R.id.tvKnowMore)
        tvAdult = contentView.findViewById<TextView>(R.id.tvAdult)
        tvChildren = contentView.findViewById<TextView>(R.id.tvChildren)
        tvInfant = contentView.findViewById<TextView>(R.id.tvInfant)
        // Gives the close button initial focus, and onResume sends an accessibility event on the
        // same view.
        ivCloseDialog.requestFocus()
        localClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(requireContext())
        // Scoped to this dialog, so all three count adapters share one CountViewModel instance.
        viewModel = ViewModelProvider(this).get(CountViewModel::class.java)
        tvAdult.contentDescription = "adult"+ " 12+ years"
        tvChildren.contentDescription = "children"+ " 2-12 years"
        tvInfant.contentDescription = "infant"+ " below 2 years"
        tvKnowMore.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travelapp.example/support?id=111"))
            requireContext().startActivity(intent)
        }
        btnDone.setOnClickListener {
            // Counts come from the temporary preference values, not from the view model directly,
            // and are stored in adult, child, infant order.
            var tempAdults = FlightSharedPreferenceUtils.getTempAdults(requireContext())
            var tempChild = FlightSharedPreferenceUtils.getTempChild(requireContext())
            var tempInfants = FlightSharedPreferenceUtils.getTempInfants(requireContext())
            FlightSharedPreferenceUtils.storeFlightBookingPax(intArrayOf(tempAdults,tempChild,tempInfants),requireContext())
            // When no query object is stored, the class is not persisted, but the counts are still
            // saved and sent to the fragment.
            var flightSearchQueryObject: FlightSearchQueryObject?  = SharedPreferenceUtils.getFlightSearchQueryObject(getContext())
            if (flightSearchQueryObject != null) {
                flightSearchQueryObject.setTravelClass(localClass)
                // The safe calls skip the write entirely if the fragment has no context.
                var sharedPreferences: SharedPreferences? = getContext()?.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Activity.MODE_PRIVATE)
                var editor: SharedPreferences.Editor? = sharedPreferences?.edit()
                editor?.putString(PREF_FLIGHT_REQUEST_TRAVEL_CLASS_KEY, flightSearchQueryObject.getTravelClass())
                // apply commits to disk asynchronously and does not report failure.
                editor?.apply()
            }
            // Only the counts go to the fragment; the chosen class reaches it only through
            // preferences.
            flightBookingFragment.updateTravellerCount(tempAdults,tempChild,tempInfants)
            dismiss()
        }
        // Closing writes nothing and does not update the booking fragment.
        ivCloseDialog.setOnClickListener {
            dismiss()
        }
        // Each entry is marked selected only when its label equals localClass exactly, so an
        // unmatched stored value leaves no chip selected.
        var list = mutableListOf<TravellerClass>()
        val domesticCountryCode = getString(R.string.domestic_countrycode)
        list.add(TravellerClass("Economy",localClass=="Economy"))
        list.add(TravellerClass("Premium Economy",localClass=="Premium Economy"))
        // For example, a route with a domestic origin and a foreign destination gets four chips,
        // while a fully domestic route gets three.
        list.add(TravellerClass("Business",localClass=="Business"))
        // First Class is offered only when the route is not entirely domestic
        if (!(originCountryCode==domesticCountryCode && destinationCountryCode==domesticCountryCode)) list.add(
            TravellerClass("First Class",localClass=="First Class")
        )
        // Row direction with start alignment lets the class chips flow left to right across the
        // sheet.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        val rvClass = contentView.findViewById<RecyclerView>(R.id.rvClass)
        rvClass.layoutManager = layoutManager
        rvClass.adapter = TravellerClassAdapter(list, this)
        val rvAdults = contentView.findViewById<RecyclerView>(R.id.rvAdults)
        val rvChildren = contentView.findViewById<RecyclerView>(R.id.rvChildren)
        val rvInfant = contentView.findViewById<RecyclerView>(R.id.rvInfant)
        // Offered choices are 1 to 9 adults, 0 to 8 children and 0 to 9 infants; any limit on
        // combined totals is left to the adapters.
        val adultNumbers = (1..9).toList()
        val childNumbers = (0..8).toList()
        val infantNumbers = (0..9).toList()
        rvAdults.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvChildren.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvInfant.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvAdults.adapter = TravellerCountAdapter(adultNumbers,requireContext(),viewModel)
        rvChildren.adapter = PassengerCountAdapter(childNumbers,requireContext(),viewModel)
        rvInfant.adapter = InfantCountAdapter(infantNumbers,requireContext(),viewModel)
        return contentView
    }

    override fun onResume() {
        super.onResume()
        AppCommonUtils.sendAccessibilityEventWithDelay(ivCloseDialog)
    }
    /**
     * Only the in-memory selection changes here; nothing is saved until Done is tapped.
     */
    override fun onItemClicked(travellerClass: String) {
        localClass = travellerClass
    }
}
