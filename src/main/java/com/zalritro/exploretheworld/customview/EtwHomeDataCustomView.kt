/*
 * A horizontal layout for a travel home screen. It shows the regions in a scope-data container as
 * two horizontally scrolling lists: international regions, and the cities of the first domestic
 * region. It also shows two origin-city spinners that share one adapter and are kept on the same
 * position. The constructor must inflate the binding before the lists and spinners are filled.
 * Picking an origin saves it through EtwAnalytics and triggers a reload, either by the host
 * EtwHomeFragment or by this view through ScopeDataPresenter. Replies arrive through the
 * CommonViewContract callbacks, and parsed scope data is passed on to `callback`.
 */
package com.zalritro.exploretheworld.customview

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.activity.EtwSRPActivity
import com.zalritro.exploretheworld.activity.EtwYearlyActivity
import com.zalritro.exploretheworld.adapter.PricedCityAdapter
import com.zalritro.exploretheworld.databinding.EtwHomeDataCustomViewBinding
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.domains.GetScopeDataResponse
import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer
import com.zalritro.exploretheworld.domains.NearestAirportResponse
import com.zalritro.exploretheworld.fragment.EtwHomeFragment
import com.zalritro.exploretheworld.interfaces.OnCityItemSelectedListener
import com.zalritro.exploretheworld.interfaces.OnItemClickListener
import com.zalritro.exploretheworld.presenter.ScopeDataPresenter
import com.zalritro.exploretheworld.protobuf.ExploreTheWorld
import app.logging.DebugLog
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import mappers.ScopeDataMapper
import analytics.EtwAnalytics
import contracts.CommonViewContract

class EtwHomeDataCustomView : LinearLayout, AdapterView.OnItemSelectedListener,
    CommonViewContract {

    /**
     * Assigned only in inflateLayout, which only the three-argument constructor calls.
     */
    private lateinit var binding: EtwHomeDataCustomViewBinding
    /**
     * Set in inflateLayout. It is null until then, so every `context!!` use needs inflateLayout to
     * have run first.
     */
    private var context: Context?=null
    /**
     * Assigned in setupDomCities only when a domestic region exists; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var domLayoutManager: LinearLayoutManager
    lateinit var intLayoutManager: LinearLayoutManager
    /** The home fragment showing this view: it sets itself as the callback. */
    private val etwHomeFragment get() = callback as? EtwHomeFragment
    private lateinit var activity: FragmentActivity
    var callback: OnCityItemSelectedListener? = null
    /**
     * Counts the first two onItemSelected calls, which are ignored. The count is shared by both
     * spinners, not kept per spinner.
     */
    private var initialSelectionCount = 0
    private var nearestAirportFetched = false
    /**
     * Saved as the destination type when an international region is clicked; domTag plays the same
     * role for domestic cities.
     */
    private val intTag = "int"
    private val domTag = "dom"
    /**
     * Passed to ScopeDataPresenter together with cityTag in fetchData.
     */
    private val regionTag = "region"
    private val cityTag = "city"
    private val yearlyTag = "yearly"
    private val monthlyTag = "monthly"
    /**
     * When null, populateRegionLists does nothing and both lists stay empty.
     */
    private var scopeContainer: GetScopeDataResponseContainer? = null

    /**
     * The order matters: inflateLayout sets binding and context, and populateRegionLists and
     * preselectOriginCity both read them.
     */
    constructor(context: Context, scopeContainer: GetScopeDataResponseContainer?, activity: FragmentActivity) : super(context) {
        this.scopeContainer = scopeContainer
        this.activity = activity
        inflateLayout(context)
        populateRegionLists()
        preselectOriginCity()
    }

    /**
     * This constructor only calls super, so binding and context stay unset; the methods that touch
     * them must not be called on a view built this way.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Uses the spinner position as an index into the code array, so etw_cities_code must line up
     * entry for entry with etw_city_array. A position past its end throws.
     */
    private fun cityCodeAt(position: Int): String {
        val cityCodeArray = context!!.resources.getStringArray(R.array.etw_cities_code)
        return cityCodeArray[position]
    }

    /**
     * Returns true when offline, after reporting the NO_NETWORK_CONNECTION value through
     * onErrorMessage. Any exception from that report is logged and swallowed, so the caller still
     * gets true.
     */
    private fun checkNoInternet(): Boolean {
        if (!CommonUtils.hasInternetConnection(context)) {
            try {
                onErrorMessage(ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue().toString())
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
            return true
        }
        return false
    }

    /**
     * Splits regions by a case-sensitive "Domestic" substring in the name: "Domestic India" goes
     * to the domestic list and "Europe" to the international one. A null region list, region or
     * name throws.
     */
    private fun populateRegionLists() {
        scopeContainer?.let {
            val regions = it.getScopeDataResponseList!!
            val domRegions: ArrayList<GetScopeDataResponse> = ArrayList()
            val intRegions: ArrayList<GetScopeDataResponse> = ArrayList()
            for (region in regions) {
                val name = region!!.regionName!!
                if (name.contains("Domestic")) {
                    domRegions.add(region)
                } else {
                    intRegions.add(region)
                }
            }
            val searchParams = EtwAnalytics.getSearchParams(context!!)
            // A trip type of "roundTrip" in any letter case picks the return-trip headers;
            // anything else, or missing search params, picks the one-way headers.
            if (searchParams != null && searchParams.tripType.equals("roundTrip", ignoreCase = true)) {
                binding.internationalHeaderTxt.text = resources.getString(R.string.return_trip_international_txt)
                binding.domesticHeaderTxt.text = resources.getString(R.string.return_trip_domestic_txt)
            } else {
                binding.internationalHeaderTxt.text = resources.getString(R.string.oneway_trip_international_txt)
                binding.domesticHeaderTxt.text = resources.getString(R.string.oneway_trip_domestic_txt)
            }

            // The same adapter instance backs both spinners, so a given position means the same
            // city in each.
            val countryNames = ArrayAdapter.createFromResource(context!!, R.array.etw_city_array, R.layout.row_spinner_view)
            // Specify the layout to use when the list of choices appears
            countryNames.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.internationalSpinner.adapter = countryNames
            binding.domesticSpinner.adapter = countryNames
            setupIntRegions(intRegions)
            setupDomCities(domRegions)
        }

    }

    private fun setupIntRegions(regions: ArrayList<GetScopeDataResponse>?) {
        intLayoutManager = LinearLayoutManager(context)
        intLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.intRecyclerView.layoutManager = intLayoutManager
        // The `false` flag is passed here and not in setupDomCities; a null region list throws.
        binding.intRecyclerView.adapter = PricedCityAdapter(regions!!, context!!, false, RegionItemClickListener(regions, this))
    }

    /**
     * Handles a tap on an international region. It first clears isSelected on every region, so
     * only the tapped one stays selected. It saves the destination details and opens search
     * results with the whole region list plus that region's cities.
     */
    class RegionItemClickListener(private val regions: ArrayList<GetScopeDataResponse>?, private val view: EtwHomeDataCustomView) : OnItemClickListener {
        override fun onClick(position: Int) {
            val region = regions!![position]
            regions?.forEach { it.isSelected = false }
            region.isSelected = true
            EtwAnalytics.saveDestinationName(view.context!!, region.regionName)
            EtwAnalytics.saveDestinationType(view.context!!, view.intTag)
            EtwAnalytics.saveRegionName(view.context!!, region.regionName)
            view.openSearchResults(regions, region.citiesList)
            EtwAnalytics.trackEvent(
                "Int. Destination- Continent",
                region.regionName,
                "xplore_the_world", "EtwHomeActivity"
            )
        }
    }

    /**
     * Only the first domestic region's cities are shown, and any later domestic regions are
     * ignored. An empty or null list returns early, leaving domRecyclerView without an adapter.
     */
    private fun setupDomCities(regions: ArrayList<GetScopeDataResponse>?) {
        if (regions == null || regions.isEmpty() || regions[0] == null) {
            return
        }
        domLayoutManager = LinearLayoutManager(context)
        domLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.domRecyclerView.layoutManager = domLayoutManager
        binding.domRecyclerView.adapter = PricedCityAdapter(regions[0].citiesList, context!!) { position ->
            run {
                EtwAnalytics.saveDestinationType(context!!, domTag)
                // A null cities list or a null city at the tapped position throws here.
                val city = regions[0].citiesList!![position]!!
                EtwAnalytics.saveDestinationName(context!!, city.cityName)
                EtwAnalytics.saveDestinationCountryCode(context!!, city.countryCode)
                openYearlyPage(city, regions[0].citiesList)
                EtwAnalytics.trackEvent(
                    "Dom Destination-City",
                    city.cityName!!,
                    "xplore_the_world", "EtwHomeActivity"
                )
            }
        }
    }

    private fun inflateLayout(context: Context) {
        this.context = context
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout directly to this LinearLayout.
        binding = EtwHomeDataCustomViewBinding.inflate(inflater, this, true )
        // Both spinners report to this view's onItemSelected, which tells them apart by view id.
        binding.domesticSpinner.onItemSelectedListener = this
        binding.internationalSpinner.onItemSelectedListener = this
    }

    /**
     * Handles only REQUEST_CODE_ONE. It parses the raw body as a protobuf container, maps it to
     * the domain type and saves it. If any step fails, including a null response or a body of
     * another type, the error is reported and responseContainer stays null, so `callback` is not
     * called.
     */
    override fun onProtoResponse(response: Any?, response1: Response<*>?, code: RequestCodes?) {
        if (RequestCodes.REQUEST_CODE_ONE == code) {
            var responseContainer: GetScopeDataResponseContainer? = null
            try {
                val container: ExploreTheWorld.GetScopeDataResponseContainer =
                    ExploreTheWorld.GetScopeDataResponseContainer.parseFrom((response1!!.body() as ResponseBody).byteStream())
                responseContainer = ScopeDataMapper.convert(container)
                EtwAnalytics.saveScopeData(responseContainer)
            } catch (e: Exception) {
                DebugLog.debug("ExploreTheWorldException in GetScopeDataResponseContainer:$e")
                onErrorMessage(e.toString())
            }

            responseContainer?.let {
                callback?.sendDataToHome(it)
            }
        }
    }

    /**
     * Only REQUEST_CODE_THREE is handled; replies with other codes are dropped.
     */
    override fun onJsonResponse(response: Any?, response1: JSONObject?, code: RequestCodes?) {
        if (code == RequestCodes.REQUEST_CODE_THREE) {
            onAirportResponse(response, response1)
        }
    }

    /**
     * Does nothing when offline or when no search params are saved. Stay becomes a string, and the
     * trip flag is "R" for roundTrip (any case) and "O" otherwise. The reply comes back to
     * onProtoResponse with REQUEST_CODE_ONE because this view is passed as the contract.
     */
    fun fetchData() {
        if (checkNoInternet()) return
        val searchParams = EtwAnalytics.getSearchParams(context!!)
        searchParams?.let {
            ScopeDataPresenter(
                it.originCode, regionTag,
                cityTag, "" + it.stay, if (it.tripType.equals("roundTrip", ignoreCase = true)) "R" else "O", false, activity, this, RequestCodes.REQUEST_CODE_ONE
            ).fetchScopeData()
        }
    }

    /**
     * If the host fragment is attached, it reloads the data. Otherwise this view fetches directly,
     * which also happens when `callback` is not an EtwHomeFragment; in that case setLoadingVisible
     * is skipped because etwHomeFragment is null.
     */
    fun refreshFragment() {
        if (etwHomeFragment?.isAdded == true) {
            etwHomeFragment?.setLoadingVisible(true)
            etwHomeFragment?.fetchHomeData()
        } else {
            nearestAirportFetched = true
            etwHomeFragment?.setLoadingVisible(true)
            fetchData()
        }
    }

    /**
     * Errors are shown only when `callback` is an EtwHomeFragment; otherwise they are dropped.
     */
    override fun onErrorMessage(error: String?) {
        etwHomeFragment?.showErrorView(error)
    }

    /**
     * Only a NearestAirportResponse is used: its ac and ct fields become the saved origin code and
     * city.
     */
    fun onAirportResponse(response: Any?, response1: JSONObject?) {
        if (response is NearestAirportResponse) {
            EtwAnalytics.saveOriginCode(context!!, response.ac)
            EtwAnalytics.saveOriginCity(context!!, response.ct)
            nearestAirportFetched = true
        }
    }



    /**
     * Searches the code array for the saved origin code, ignoring case, and falls back to index 0
     * when nothing matches. If the match is at index 3, both spinners move to 3 and start in step.
     */
    fun preselectOriginCity() {
        if (context == null) return
        val searchParams = EtwAnalytics.getSearchParams(context!!)
        searchParams?.let {
            val originCode = it.originCode
            val originCities = context!!.resources.getStringArray(R.array.etw_cities_code)
            var cityIndex = 0
            for (i in originCities.indices) {
                if (originCode.equals(originCities[i], ignoreCase = true)) {
                    cityIndex = i
                    break
                }
            }
            binding.domesticSpinner.setSelection(cityIndex)
            binding.internationalSpinner.setSelection(cityIndex)
        }
    }

    /**
     * Uses View.getContext() rather than the private field, so it works even when that field is
     * null.
     */
    fun openSearchResults(regionList: java.util.ArrayList<GetScopeDataResponse>?, citiesList: java.util.ArrayList<Cities?>?) {
        val intent = Intent(getContext(), EtwSRPActivity::class.java)
        intent.putParcelableArrayListExtra("citiesList", citiesList)
        intent.putParcelableArrayListExtra("regionList", regionList)
        getContext().startActivity(intent)
    }

    /**
     * Saves the yearly city code and name before the activity starts; the image URL is built from
     * the city's imgUrl.
     */
    fun openYearlyPage(city: Cities, citiesList: java.util.ArrayList<Cities?>?) {
        EtwAnalytics.saveYearlyCityCode(context!!, city.cityCode)
        EtwAnalytics.saveYearlyCityName(context!!, city.cityName)
        val intent = Intent(context, EtwYearlyActivity::class.java)
        intent.putExtra(
            "url",
            EtwAnalytics.buildImageUrl(city.imgUrl)
        )
        intent.putParcelableArrayListExtra("citiesList", citiesList)
        context!!.startActivity(intent)
    }

    /**
     * Marks the selected row's text as underlined before any filtering, so the initially selected
     * rows are underlined too.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        DebugLog.debug("called")
        val textView = view?.findViewById<TextView>(R.id.cities_text_view)
        if (textView != null) {
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG//UnderLine strip for selected origin city
        }
        // Need to ignore events that occur at activity load
        if (initialSelectionCount < 2) {
            initialSelectionCount++
            return
        }
        // Mirrors the choice onto the other spinner. If the user moves international from 2 to 5,
        // domestic is set to 5 and the code goes on to save and refresh. Domestic's own callback
        // then sees international already at 5 and returns, so each user change refreshes only
        // once.
        if (adapterView != null) {
            if (adapterView.id == R.id.international_spinner) {
                if (binding.domesticSpinner.selectedItemPosition == position) return
                binding.domesticSpinner.setSelection(position)
            } else {
                if (binding.internationalSpinner.selectedItemPosition == position) return
                binding.internationalSpinner.setSelection(position)
            }
            // The row's text becomes the origin city name, and cityCodeAt supplies the code at the
            // same position.
            val spinnerOriginCity = adapterView.getItemAtPosition(position).toString()
            val originCityCode = cityCodeAt(position)
            context?.let {
                EtwAnalytics.saveOriginCode(it, originCityCode)
                EtwAnalytics.saveOriginCity(it, spinnerOriginCity)
            }
            refreshFragment()
            EtwAnalytics.trackEvent(
                "etw_change_destination_click", spinnerOriginCity,
                "xplore_the_world", "EtwHomeActivity"
            )
        }
    }

    /**
     * Left empty: when nothing is selected, the saved origin stays as it was.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) {

    }


}
