/*
 * Shows one flight in a bottom sheet: airline, flight code, cities, times, stop count, duration,
 * per-adult price, an optional CO2 figure and a row of branded fare packages. onCreateView
 * inflates the layout, binds the views in initView and then fills them in populateData, which also
 * sets this dialog as the fare adapter's listener. Picking a package comes back through
 * packageSelected, which stores that FlightDetails and shows its fare. Book Now only forwards the
 * stored selection to onGetItemClickListener, so nothing is sent until a package with fares has
 * been picked. initView must run before populateData because populateData writes to the lateinit
 * views.
 */
package com.zalritro.flights.utils

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalritro.appcommons.domains.FlightSearchQueryObject
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.flights.R
import com.zalritro.flights.adapters.BrandedFareAdapter
import com.zalritro.flights.domains.BrandedFare
import com.zalritro.flights.interfaces.OnGetItemClickListener
import com.zalritro.flights.interfaces.onBookButtonClickedListener
import com.zalritro.flights.interfaces.onPackageSelectedListener
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.AllFare
import com.zalritro.wearappcommon.domain.FlightDetails

/**
 * All data arrives through the constructor; flightDetails fills the header, while
 * flightDetailCompleteList, brandedFareList and positionList go to the package adapter, and
 * positionList's size also picks its layout.
 */
class FlightDetailsDialog(
    val flightDetails: FlightDetails,
    val flightDetailCompleteList: List<FlightDetails>,
    val flightSearchQueryObject: FlightSearchQueryObject?,
    val brandedFareList: List<BrandedFare>,
    val onGetItemClickListener: OnGetItemClickListener,
    val positionList : ArrayList<Int>
) : BottomSheetDialogFragment(), onPackageSelectedListener, onBookButtonClickedListener {
    private lateinit var contentView: View
    private lateinit var flightImage: ImageView
    private lateinit var airlineName: TextView
    private lateinit var airlineCode: TextView
    private lateinit var flightPrice: TextView
    private lateinit var flightDepartCity: TextView
    private lateinit var flightDepartTime: TextView
    private lateinit var flightArrivalCity: TextView
    private lateinit var flightArrivalTime: TextView
    private lateinit var flightType: TextView
    private lateinit var flightDuration: TextView
    private lateinit var recyclerViewBrandedFare: RecyclerView
    private lateinit var flightAmount : TextView
    private lateinit var ivCloseDialog: ImageView
    private lateinit var btnBookNow : Button
    private lateinit var adapter: BrandedFareAdapter
    private lateinit var carbonEmission: TextView
    private var packageRecyclerView : RecyclerView? = null
    /**
     * Holds the package last reported by packageSelected and stays uninitialized until then, which
     * is why the Book Now click checks isInitialized.
     */
    private lateinit var details: FlightDetails

    private fun initView() {
        flightImage = contentView.findViewById(R.id.airline_logo_imageview)
        airlineName = contentView.findViewById(R.id.flight_code_textview)
        airlineCode = contentView.findViewById(R.id.tv_flight_number)
        flightPrice = contentView.findViewById(R.id.current_price_textview)
        flightDepartCity = contentView.findViewById(R.id.classTypeTV)
        flightDepartTime = contentView.findViewById(R.id.depart_time_textview)
        flightArrivalCity = contentView.findViewById(R.id.textDestination)
        flightArrivalTime = contentView.findViewById(R.id.arrival_time_textview)
        flightType = contentView.findViewById(R.id.layover_details_textview)
        flightDuration = contentView.findViewById(R.id.tv_duration)
        recyclerViewBrandedFare=contentView.findViewById(R.id.rvFarePackage)
        ivCloseDialog=contentView.findViewById(R.id.ivCloseDialog)
        flightAmount=contentView.findViewById(R.id.tvAmount)
        btnBookNow = contentView.findViewById(R.id.btnBookNow)
        carbonEmission = contentView.findViewById(R.id.carbon_emissions_text_view)
    }

    private fun populateData() {
        airlineName.text = flightDetails.airlineName
        airlineCode.text = flightDetails.flightCode
        // The header price is the allFares entry at sortIndex, cast to AllFare; when allFares is
        // null the price text keeps its layout value.
        if (flightDetails.allFares != null) {
            flightPrice.text = TextFormatter.formatPriceValue(
                (flightDetails.allFares.get(flightDetails.sortIndex) as AllFare).totalFarePerAdult, context
            )
        }

        btnBookNow.setOnClickListener{
            // A tap before any package has been selected does nothing.
            if (::details.isInitialized) {
                onGetItemClickListener.onGetItemClickListener(details)
            }
        }

        // The first leg gives the departure city; with no legs it falls back to the search query's
        // origin, which is null when there is no query.
        if(flightDetails.legDetails.size>0){
            flightDepartCity.text = flightDetails.legDetails[0].departureCity
        }
        else
            flightDepartCity.text = flightSearchQueryObject?.originCityName
        flightDepartTime.text = flightDetails.departureTime
        // The emission line appears only for a non-empty co2, e.g. "120" becomes "120 kg CO2";
        // otherwise the view is removed from layout.
        if (!CommonUtils.isNullOrEmpty(flightDetails.co2)) {
            carbonEmission.visible()
            carbonEmission.text = "" + flightDetails.co2 + " kg CO2"
        } else carbonEmission.gone()
        if(flightDetails.legDetails.size>0){
            flightArrivalCity.text = flightDetails.legDetails[0].arrivalCity
        }
        else
            flightArrivalCity.text = flightSearchQueryObject?.destinationCityName

        flightArrivalTime.text = flightDetails.arrivalTime
        // The stop count is turned into a string before the formatter builds the label.
        flightType.text = FlightTextFormatter.formatNoStops(flightDetails.stops.toString())
        FlightCommonUtils.getAirineLogoDrawable(flightDetails.yatraAirlineCode, context, flightImage)
        flightDuration.text = FlightTextFormatter.formatFlightDurationText(flightDetails.duration)
        // The adapter gets the full flight list, the branded fares and positionList, and reports
        // selections back to this dialog through listener.
        adapter = BrandedFareAdapter(flightDetailCompleteList, brandedFareList, positionList,true)
        adapter.listener = this
        // Few packages fit in one row; more packages scroll horizontally
        if (positionList.size <= 3) {
            // With three or fewer positions the flexbox keeps every package on a single unwrapped
            // row, stretched to equal height; four or more switch to a horizontally scrolling
            // list.
            val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.NOWRAP
                alignItems = AlignItems.STRETCH
            }
            recyclerViewBrandedFare.layoutManager = flexboxLayoutManager

        } else {
            val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerViewBrandedFare.layoutManager = linearLayoutManager
        }
        recyclerViewBrandedFare.adapter = adapter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        // The sheet is set to expanded so it opens at full height rather than at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        contentView = inflater.inflate(R.layout.flight_details_layout, container, false)
        initView()
        populateData()
        // The close icon shows positionList in a long toast, then dismisses the sheet.
        ivCloseDialog.setOnClickListener{
            Toast.makeText(
                context,
                ""+positionList.toString(),
                Toast.LENGTH_LONG
            ).show()
            dismiss()
        }
        return contentView
    }

    /**
     * The parameter shadows the constructor's flightDetails, so here it means the selected
     * package, and only flightAmount changes, never the header price.
     */
    override fun packageSelected(flightDetails: FlightDetails) {
        // A package with null allFares is ignored, so the earlier selection and amount stay.
        if (flightDetails.allFares != null) {
            details = flightDetails
            flightAmount.text = TextFormatter.formatPriceValue(
                (flightDetails.allFares.get(flightDetails.sortIndex) as AllFare).totalFarePerAdult,
                requireContext()
            )
        }
    }

    override fun btnBookClicked(details: FlightDetails) {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
