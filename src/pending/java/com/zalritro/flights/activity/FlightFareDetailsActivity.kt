/*
 * Shows the fare details of one flight and lets the user pick a fare package and go on to booking.
 * After onCreate binds the views, onStart registers with EventBus, and the sticky map posted
 * earlier reaches getData. getData stores the flight, its fares, the search query, the branded
 * fares, the fare indexes and a click listener, then calls populateDetails to fill the header,
 * traveller count, dates and accessibility summary and to build the branded fare list. The fare
 * adapter reports a chosen package through packageSelected, which keeps it in details for Book Now
 * to hand to the stored listener. A price request sent with REQUEST_CODE_BASE_ONE is answered in
 * onServiceSuccess or onServiceError.
 */
package com.zalritro.flights.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appconfig.ClientInfo
import com.zalritro.appcommons.domains.FlightSearchQueryObject
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.commonnetworking.commons.domains.Request
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.flights.R
import com.zalritro.flights.adapters.BrandedFareAdapter
import com.zalritro.flights.adapters.FlightOneWayAdapter
import com.zalritro.flights.adapters.LayoverAdapter
import com.zalritro.flights.domains.BrandedFare
import com.zalritro.flights.domains.FlightReviewResponseContainer
import com.zalritro.flights.fragments.FlightOneWayResultsFragment
import com.zalritro.flights.fragments.FlightReviewFragment
import com.zalritro.flights.fragments.SpecialFareSheet
import com.zalritro.flights.interfaces.OnGetItemClickListener
import com.zalritro.flights.interfaces.onPackageSelectedListener
import com.zalritro.flights.services.FlightService
import com.zalritro.flights.utils.FlightCommonUtils
import com.zalritro.flights.utils.FlightFareType
import com.zalritro.flights.utils.FlightServiceRequestBuilder
import com.zalritro.flights.utils.FlightSharedPreferenceUtils
import com.zalritro.flights.utils.FlightTextFormatter
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.AllFare
import com.zalritro.wearappcommon.domain.FlightDetails
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements onPackageSelectedListener so that BrandedFareAdapter can call packageSelected when
 * the user picks a fare package.
 */
class FlightFareDetailsActivity : FlightBaseActivity(), onPackageSelectedListener {
    private lateinit var airlineCode: TextView
    private lateinit var flightPrice: TextView
    private lateinit var flightDepartCity: TextView
    private lateinit var flightDepartTime: TextView
    private lateinit var flightArrivalCity: TextView
    private lateinit var flightArrivalTime: TextView
    private lateinit var flightType: TextView
    private lateinit var flightDuration: TextView
    private lateinit var flightAmount: TextView
    private lateinit var btnBookNow: Button
    /**
     * Assigned only in packageSelected, so it holds the package last picked in the fare list; both
     * Book Now paths pass this object to the listener, not flightDetails.
     */
    private lateinit var details: FlightDetails
    private lateinit var carbonEmission: TextView
    private lateinit var front_linearlayout: LinearLayout
    private lateinit var recyclerViewBrandedFare: RecyclerView
    private lateinit var adapter: BrandedFareAdapter
    private lateinit var ivCloseDialog: ImageView
    private lateinit var rvLayover: RecyclerView
    /**
     * These five nullable fields stay null until getData copies them from the event map;
     * populateDetails dereferences flightDetails, allFares, brandedFares and fareIndexes with !!,
     * so they must be present by then.
     */
    private var flightDetails: FlightDetails? = null
    private var allFares: List<FlightDetails>? = null
    private var searchQuery: FlightSearchQueryObject? = null
    private var brandedFares: List<BrandedFare>? = null
    private var fareIndexes: List<Int>? = null
    private lateinit var flightFragment: FlightOneWayResultsFragment
    private lateinit var onGetItemClickListener: OnGetItemClickListener
    private lateinit var adapter2: FlightOneWayAdapter


    private lateinit var departTerminal: TextView
    private lateinit var arrivalTerminal: TextView
    private lateinit var destCode: TextView
    private lateinit var arrivalCode: TextView
    private lateinit var departureDate: TextView
    private lateinit var arrivalDate: TextView
    private lateinit var tvEcash: TextView
    /**
     * Created in onCreate; addPrimeParam reads only its primeContainer and primeSwitch to decide
     * the prime flag.
     */
    private lateinit var newFlightReviewFragment: FlightReviewFragment
    private lateinit var primeSwitch: Switch
    private lateinit var tvTravellers: TextView
    private lateinit var flightImage: ImageView
    private lateinit var airlineName: TextView
    override fun initLayout() {


    }

    override fun onActivityResume() {
    }

    /**
     * Builds a normal-fare price request for the selected fare, adds the prime flag and sends it
     * with REQUEST_CODE_BASE_ONE, so the reply is handled by the REQUEST_CODE_BASE_ONE branches of
     * onServiceSuccess and onServiceError.
     */
    private fun fetchFlightPrice()
    {
        var allFare: AllFare = AllFare()
        val id=SharedPreferenceUtils.getFlightSearchInternationId(this)
        // With a selectedFareIndex of -1 the blank AllFare is kept, and its flightId and
        // fltSupplierId go into the request.
        if (flightDetails?.selectedFareIndex != -1){

            allFare = flightDetails?.allFares!![flightDetails?.selectedFareIndex!!]

        }
        // Stays empty when nobody is logged in or the current user has no emailId.
        var emailId = ""
        val userDetails = SharedPreferenceForLogin.getCurrentUser(this)
        if (userDetails != null
            && userDetails.emailId != null){
            emailId = userDetails.emailId
        }

        // The total fare argument is read straight from allFares at selectedFareIndex, not from
        // the allFare local.
        val requestIterNational = FlightServiceRequestBuilder.buildNimbleFlightPriceRequestBackground(id,
            arrayOf(FlightFareType.NORMAL_FARE),arrayOf(allFare.flightId),
            flightDetails?.allFares!![flightDetails?.selectedFareIndex!!]?.totalFare!!, arrayOf(allFare.fltSupplierId),
            emailId,allFare.flightId,false,flightDetails?.specialFareType)
        FlightService.getFlightPriceBackGround(addPrimeParam(requestIterNational),
            RequestCodes.REQUEST_CODE_BASE_ONE, this, this, false, ClientInfo.getInstance()
        )
    }
    /**
     * Must run after setContentView, since every id resolves in activity_flight_fare_details; it
     * also installs a new FlightOneWayResultsFragment, so getFlightFragment returns a value once
     * onCreate has run.
     */
    private fun bindViews(){
        primeSwitch=findViewById(R.id.btnSwitch)
        tvTravellers=findViewById(R.id.tvTravellers)
        setFlightFragment(FlightOneWayResultsFragment())
        flightImage = findViewById(R.id.airline_logo_imageview)

        airlineName = findViewById(R.id.flight_code_textview)
        airlineCode = findViewById(R.id.tv_flight_number)
        flightPrice = findViewById(R.id.current_price_textview)
        flightDepartCity = findViewById(R.id.classTypeTV)
        flightDepartTime = findViewById(R.id.depart_time_textview)
        flightArrivalCity = findViewById(R.id.textDestination)
        flightArrivalTime = findViewById(R.id.arrival_time_textview)
        flightType = findViewById(R.id.layover_details_textview)
        flightDuration=findViewById(R.id.tv_duration)
        recyclerViewBrandedFare=findViewById(R.id.rvFarePackage)
        ivCloseDialog=findViewById(R.id.ivCloseDialog)
        flightAmount=findViewById(R.id.tvAmount)
        front_linearlayout=findViewById(R.id.front_linearlayout)
        btnBookNow=findViewById(R.id.btnBookNow)
        carbonEmission=findViewById(R.id.carbon_emissions_text_view)
        departTerminal=findViewById(R.id.departTerminalTV)
        arrivalTerminal=findViewById(R.id.arrivalTerminalTV)
        destCode=findViewById(R.id.destCode)
        arrivalCode=findViewById(R.id.arrivalCode)
        departureDate=findViewById(R.id.departureDate)
        arrivalDate=findViewById(R.id.arrivalDate)
        tvEcash=findViewById(R.id.tvEcash)
        rvLayover=findViewById(R.id.rvLayover)
    }
    /**
     * isPrimeSelected is "true" only when primeContainer exists, is VISIBLE and the review
     * fragment's primeSwitch is checked; every other case writes "false".
     */
    private fun addPrimeParam(request: Request?): Request? {
        val params = HashMap<String, String>()
        if ((newFlightReviewFragment.primeContainer!=null)){
            if((newFlightReviewFragment.primeContainer!!.visibility==View.VISIBLE)){
                if (newFlightReviewFragment.primeSwitch.isChecked){
                    params["isPrimeSelected"] = "true"
                }else{
                    params["isPrimeSelected"] = "false"
                }
            }else
                params["isPrimeSelected"] = "false"
        }else
            params["isPrimeSelected"] = "false"
        // A null request or null requestParams gets no flag; the same request object is returned
        // either way.
        if(request?.requestParams!=null){
            request.requestParams.putAll(params)
        }
        return request
    }

    private fun populateDetails() {

        // The three pax counts are summed; for example 2, 1 and 0 give "3 Travellers", a total of
        // 1 gives "1 Traveller", and 0 leaves the text empty.
        val values=FlightSharedPreferenceUtils.getFlightBookingPax(this)
        val totalTravellers = values[0]+values[1]+values[2]
        val travellersString = if (totalTravellers > 1) "$totalTravellers Travellers" else if (totalTravellers == 1) "$totalTravellers Traveller" else ""
        tvTravellers.text = travellersString
        var formattedDateForReviewRoutes: String?
        var formattedDateForReviewRoutes2: String

        // The input pattern needs an RFC 822 offset such as +0530 after the minutes. A string that
        // does not match makes parse throw ParseException; a null string is not parsed and leaves
        // the date empty.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ENGLISH)
        val twoFormatter = SimpleDateFormat("EEE, d MMM yy", Locale.ENGLISH)
        // The departure text stays nullable while the arrival text falls back to an empty string;
        // a TextView shows either case as blank.
        formattedDateForReviewRoutes = flightDetails?.departDateTime?.let { formatter.parse(it) }?.let { twoFormatter.format(it) }
        departureDate.text=formattedDateForReviewRoutes
        formattedDateForReviewRoutes2 = flightDetails?.arrivalDateTime?.let { formatter.parse(it) }?.let { twoFormatter.format(it) } ?: ""
        arrivalDate.text=formattedDateForReviewRoutes2

        // Both airport code views are hidden each time details are populated.
        destCode.visibility = View.GONE
        arrivalCode.visibility = View.GONE
        tvEcash.text="eCash "+flightDetails?.eCash
        // Assign values to TextViews
        airlineName.text = flightDetails!!.airlineName
        airlineCode.text = flightDetails!!.flightCode
        if(flightDetails!!.allFares!=null)
            // Shows the per-adult fare at selectedFareIndex; when allFares is null the price view
            // keeps its layout text.
            flightPrice.text = TextFormatter.formatPriceValue(flightDetails!!.allFares!![flightDetails!!.selectedFareIndex].totalFarePerAdult, this)
        // The listener is attached here, not in onCreate, so Book Now responds only after event
        // data has arrived.
        btnBookNow.setOnClickListener { onBookNowClicked(this@FlightFareDetailsActivity,it) }
        // Empty or null city names from the flight fall back to the city names in the search
        // query; the arrival city below follows the same rule.
        if (!CommonUtils.isNullOrEmpty(flightDetails?.departureCity)) {
            flightDepartCity.text = flightDetails!!.departureCity
        } else {
            flightDepartCity.text = searchQuery?.originCityName
        }
        flightDepartTime.text = flightDetails?.departureTime
        // The CO2 line is shown only for a non-empty value, with " kg CO2" appended, and hidden
        // otherwise.
        if (!CommonUtils.isNullOrEmpty(flightDetails?.co2)) {
            carbonEmission.visible()
            carbonEmission.text = flightDetails?.co2 + " kg CO2"
        } else {
            carbonEmission.gone()
        }

        if (!CommonUtils.isNullOrEmpty(flightDetails?.arrivalCity)) {
            flightArrivalCity.text = flightDetails!!.arrivalCity
        } else {
            flightArrivalCity.text = searchQuery?.destinationCityName
        }
        flightArrivalTime.text = flightDetails?.arrivalTime
        // stops is formatted from its string form.
        flightType.text = FlightTextFormatter.formatNoStops(flightDetails?.stops.toString())
        FlightCommonUtils.getAirineLogoDrawable(flightDetails?.yatraAirlineCode,
            this,
            flightImage)
        flightDuration.text=FlightTextFormatter.formatFlightDurationText(flightDetails?.duration)
        // The fare packages scroll horizontally; the adapter gets all fares, branded fares and
        // fare indexes, and its last argument is true only when there are more than three fare
        // indexes.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewBrandedFare.layoutManager=layoutManager
        adapter=BrandedFareAdapter(
            allFares!!, brandedFares!!, fareIndexes!!,
            fareIndexes!!.size > 3)
        // Routes package choices back to packageSelected in this activity.
        adapter.listener = this@FlightFareDetailsActivity
        recyclerViewBrandedFare.adapter=adapter


        // Builds one spoken summary of the card, set on front_linearlayout so accessibility
        // services read the flight as a single description.
        val summaryDescription = StringBuilder()

// Basic flight details
        summaryDescription.append("Flight: ${flightDetails!!.airlineName} ${flightDetails!!.flightCode}, ")
        // The summary takes cities from the first leg in legDetailsList, falling back to the
        // search query names, while the visible header uses the flight's own departureCity and
        // arrivalCity.
        summaryDescription.append("Departure: ${flightDetails?.departureTime} from ${flightDetails?.legDetailsList?.getOrNull(0)?.departureCity ?: searchQuery?.originCityName}, ")
        summaryDescription.append("Arrival: ${flightDetails?.arrivalTime} at ${flightDetails?.legDetailsList?.getOrNull(0)?.arrivalCity ?: searchQuery?.destinationCityName}, ")
        summaryDescription.append("Duration: ${FlightTextFormatter.formatFlightDurationTextForContentDescriptio(flightDetails?.duration)}, ")
        summaryDescription.append("Stops: ${FlightTextFormatter.formatNoStops(flightDetails?.stops.toString())}, ")

// Date formatting
        val formatter2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ENGLISH)
        val formattedDateForReviewRoutes22 = SimpleDateFormat("EEE, d MMM yy", Locale.ENGLISH)
        // These locals shadow the departureDate and arrivalDate TextView fields for the rest of
        // this method.
        val departureDate = flightDetails?.departDateTime?.let { formatter2.parse(it) }?.let { formattedDateForReviewRoutes22.format(it) }
        val arrivalDate = flightDetails?.arrivalDateTime?.let { formatter2.parse(it) }?.let { formattedDateForReviewRoutes22.format(it) }

        summaryDescription.append("Departure Date: $departureDate, ")
        summaryDescription.append("Arrival Date: $arrivalDate, ")

// Price, eCash and carbon emissions
        summaryDescription.append("Price: ${flightDetails!!.allFares?.let { TextFormatter.formatPriceValue(it[flightDetails!!.selectedFareIndex].totalFarePerAdult, this) } ?: "Not available"}, ")
        summaryDescription.append("eCash: ${flightDetails?.eCash}, ")
        summaryDescription.append("Carbon Emissions: ${flightDetails?.co2?.let { "$it kg CO2" } ?: "Not available"}")

// Set content description for accessibility
        front_linearlayout.contentDescription = summaryDescription.toString()
    }

        /**
         * Reads the remote config flag on every click, so a change to it takes effect without
         * reopening the screen.
         */
        private fun onBookNowClicked(activity: FlightFareDetailsActivity, view: View?) {
        val shouldShowDialog = FirebaseRemoteConfigSingleton.getTag(
            "is_enable_special_fare_message_for_OW"
        ).equals("1", ignoreCase = true)

        // The sheet is shown only when the flag equals "1" ignoring case, a special fare type is
        // saved in preferences, and the chosen package has an empty specialFareType; otherwise
        // details goes straight to the listener.
        if (shouldShowDialog && !CommonUtils.isNullOrEmpty(
                FlightSharedPreferenceUtils.getSpecialFareTypePref(activity)
            ) && activity.details.specialFareType == ""
        ) {
            activity.showSpecialFareDialog()
        } else {
            activity.getOnGetItemClickListener()
                .onGetItemClickListener(activity.details)
        }
    }

    /**
     * Looks the sheet up by its tag so repeated taps do not stack sheets, and skips showing while
     * finishing or after state is saved, because committing a fragment transaction after
     * onSaveInstanceState throws IllegalStateException.
     */
    fun showSpecialFareDialog() {
        val existingSheet =
            supportFragmentManager.findFragmentByTag("specialFareFrag")
        if (!isFinishing && !supportFragmentManager.isStateSaved && existingSheet == null) {
            val sheet = SpecialFareSheet()
            val activity = this@FlightFareDetailsActivity

            // The agree callback forwards the selection through onSpecialFareConfirmed; domestic
            // is false and the static info key is "OW".
            sheet.configure(
                agree = { go ->
                    onSpecialFareConfirmed(activity, go)
                }, domestic = false, staticInfoTagKey = "OW"
            )
            sheet.show(supportFragmentManager, "specialFareFrag")
        }
    }
    /**
     * Forwards the same details object whatever Boolean the sheet reports.
     */
    private fun onSpecialFareConfirmed(activity: FlightFareDetailsActivity, bottomSheetFacility: Boolean) {
        activity.getOnGetItemClickListener()
            .onGetItemClickListener(activity.details)
    }
    /**
     * As a sticky MAIN-thread subscriber, this receives the last posted map as soon as onStart
     * registers, on the UI thread, so populateDetails can touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getData(data: Map<String, Any>) {
        try {
            // Casts to generic List types are unchecked on the JVM, so wrong element types surface
            // only when the elements are used; param5 is cast to a non-null type, so a missing
            // listener throws.
            flightDetails= data["param1"] as FlightDetails?
            allFares= data["param2"] as List<FlightDetails>?
            searchQuery= data["param3"] as FlightSearchQueryObject?
            brandedFares= data["param4"] as MutableList<BrandedFare>?
            setOnGetItemClickListener(data["param5"] as OnGetItemClickListener)
            fareIndexes= data["param6"] as MutableList<Int>?
            populateDetails()

        } catch (e: Exception) {
            // Any failure in the casts or in populateDetails is rethrown as
            // IllegalArgumentException carrying only the message, not the original exception as
            // cause.
            throw IllegalArgumentException(e.message)
        }
    }
    /**
     * Order matters: the layout must be set before bindViews looks up views, and the review
     * fragment must exist before addPrimeParam reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_fare_details)
        supportActionBar?.hide()
        bindViews()
        newFlightReviewFragment=FlightReviewFragment()
        ivCloseDialog.setOnClickListener{onCloseClicked(this@FlightFareDetailsActivity,it)}

    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here means the registration made in onStart lasts across stop and
        // start cycles.
        EventBus.getDefault().unregister(this)
    }


    override fun onServiceError(response: ResponseContainer, requestCodes: RequestCodes) {
        super.onServiceError(response, requestCodes)

        // A failed price request shows a connectivity toast and closes the screen.
        if (requestCodes === RequestCodes.REQUEST_CODE_BASE_ONE) {
            Toast.makeText(this@FlightFareDetailsActivity,"Internet connectivity error",Toast.LENGTH_LONG).show()
            finish()
        }

    }
    override fun onServiceSuccess(response: ResponseContainer, requestCodes: RequestCodes) {
        super.onServiceSuccess(response, requestCodes)
        if (requestCodes === RequestCodes.REQUEST_CODE_BASE_ONE) {
            val flightReviewResponseContainer = response as FlightReviewResponseContainer

            // Only an OK result code fills the layover list; any other code is shown raw in a
            // toast.
            if (flightReviewResponseContainer.resCode == ResponseCodes.OK.responseValue) {

                // Layovers come from the legDetails of the first entry in flightLegInfoList.
                val listOfLayovers = flightReviewResponseContainer.flightReviewResponse.flightLegInfoList[0].legDetails
                rvLayover.adapter= LayoverAdapter(listOfLayovers )
            } else {
                Toast.makeText(this@FlightFareDetailsActivity,"res ${flightReviewResponseContainer.resCode}",Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun onCloseClicked(activity: FlightFareDetailsActivity, view: View?) {
        activity.finish()
    }

    override fun onStart() {
        super.onStart()
        // The guard is needed because registration survives onStop, and EventBus throws if the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Ignores packages without allFares; otherwise stores the package for Book Now and shows its
     * per-adult fare at selectedFareIndex in flightAmount.
     */
    override fun packageSelected(flightDetails: FlightDetails) {
        if(flightDetails!!.allFares!=null) {
            details=flightDetails
            flightAmount.text = TextFormatter.formatPriceValue(flightDetails!!.allFares!![flightDetails!!.selectedFareIndex].totalFarePerAdult, this)
        }
    }

    // Getter and Setter for flightDetails
    fun getFlightDetails(): FlightDetails? {
        return flightDetails
    }

    fun setFlightDetails(flightDetails: FlightDetails?) {
        this.flightDetails = flightDetails
    }

    // Getter and Setter for flightFragment
    fun getFlightFragment(): FlightOneWayResultsFragment {
        return flightFragment
    }

    fun setFlightFragment(flightFragment: FlightOneWayResultsFragment) {
        this.flightFragment = flightFragment
    }

    // Getter and Setter for searchQuery
    fun getSearchQuery(): FlightSearchQueryObject? {
        return searchQuery
    }

    fun setSearchQuery(searchQuery: FlightSearchQueryObject?) {
        this.searchQuery = searchQuery
    }

    // Getter and Setter for onGetItemClickListener
    fun getOnGetItemClickListener(): OnGetItemClickListener {
        return onGetItemClickListener
    }

    fun setOnGetItemClickListener(onGetItemClickListener: OnGetItemClickListener) {
        this.onGetItemClickListener = onGetItemClickListener
    }

    // Getter and Setter for fareIndexes
    fun getFareIndexes(): List<Int>? {
        return fareIndexes
    }

    fun setFareIndexes(fareIndexes: List<Int>?) {
        this.fareIndexes = fareIndexes
    }

    // Getter and Setter for adapter2
    fun getAdapter2(): FlightOneWayAdapter {
        return adapter2
    }

    fun setAdapter2(adapter2: FlightOneWayAdapter) {
        this.adapter2 = adapter2
    }

    // Getter and Setter for brandedFares
    fun getBrandedFares(): List<BrandedFare>? {
        return brandedFares
    }
    fun setBrandedFares(brandedFares: List<BrandedFare>?) {
        this.brandedFares = brandedFares
    }

    // Getter and Setter for allFares
    fun getAllFares(): List<FlightDetails>? {
        return allFares
    }

    fun setAllFares(allFares: List<FlightDetails>?) {
        this.allFares = allFares
    }

}
