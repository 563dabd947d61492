/*
 * Lets the user choose one-way or round trip, a number of nights and one destination from a grid,
 * then saves those choices through EtwAnalytics and tells the host whether anything changed. In
 * onActivityCreated the arguments supply either a city list or a region list, and the stored
 * search parameters set the starting trip type, nights and highlighted name. initialiseData then
 * builds the three-column ScopeAdapter grid and the nights picker listener. Taps on the trip-type
 * labels and the picker update roundTrip, nights and searchChanged, which onApplyClicked persists
 * before notifying the BackPressListener.
 */
package com.zalritro.exploretheworld.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.logging.DebugLog
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.adapter.ScopeAdapter
import com.zalritro.exploretheworld.databinding.EtwBookingEngineFragmentBinding
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.domains.CommonUserSearchParams
import com.zalritro.exploretheworld.domains.GetScopeDataResponse
import com.zalritro.exploretheworld.interfaces.OnItemClickListenerBE
import com.zalritro.utilities.utils.AnimationTransitions
import analytics.EtwAnalytics
import listeners.BackPressListener

class EtwBookingFragment : Fragment(), View.OnClickListener {
    private var binding: EtwBookingEngineFragmentBinding? = null
    /**
     * Only one of cities and regions is expected per launch; when both are present the grid click
     * handler reads regions, but onApplyClicked saves a region name only when cities is null.
     */
    private var cities: ArrayList<Cities>? = null
    private var roundTrip = false
    private var searchParams: CommonUserSearchParams? = null
    /**
     * One-based night count; the picker index is always nights - 1, so 3 nights is index 2.
     */
    private var nights = 0
    private var cityAdapter: ScopeAdapter? = null
    /**
     * Set by any trip-type tap or nights pick and never cleared here; onApplyClicked passes it to
     * the listener.
     */
    private var searchChanged = false
    private var regions: ArrayList<GetScopeDataResponse>? = null
    private var destinationName: String? = null
    /**
     * Stays null when the host does not implement BackPressListener, and Apply then notifies
     * nobody.
     */
    private var searchListener: BackPressListener? = null

    /**
     * Marks the given label as pressed (white text, pressed background) and the other as normal
     * (grey, normal background); any view other than oneWayTxt is treated as round trip.
     */
    private fun updateTripTypeButtons(view: View) {
        if (view === binding?.oneWayTxt) {
            binding?.oneWayTxt?.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            binding?.oneWayTxt?.setBackgroundResource(R.drawable.shape_pressed_red_background)
            binding?.roundTripTxt?.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.grey_400
                )
            )
            binding?.roundTripTxt?.setBackgroundResource(R.drawable.shape_normal_red_background)
        } else {
            binding?.oneWayTxt?.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_400))
            binding?.oneWayTxt?.setBackgroundResource(R.drawable.shape_normal_red_background)
            binding?.roundTripTxt?.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            binding?.roundTripTxt?.setBackgroundResource(R.drawable.shape_pressed_red_background)
        }
    }

    private fun setClickListeners() {
        binding?.oneWayTxt?.setOnClickListener(this)
        binding?.roundTripTxt?.setOnClickListener(this)
        binding?.applyButton?.setOnClickListener(this)
    }

    /**
     * Trip type and stay are saved on every Apply, while the destination is saved only after a
     * grid tap has set selectedRegion: a region name when cities is null, otherwise the city name
     * plus its code.
     */
    private fun onApplyClicked() {
        val context: Context = activity!!
        if (roundTrip) {
            EtwAnalytics.saveTripType(context, "roundTrip")
        } else {
            EtwAnalytics.saveTripType(context, "oneWay")
        }
        EtwAnalytics.saveStay(context, nights)
        if (cityAdapter?.selectedRegion != null) {
            if (cities == null) {
                EtwAnalytics.saveRegionName(activity!!, cityAdapter?.selectedRegion)
            } else {
                EtwAnalytics.saveDestinationName(activity!!, cityAdapter?.selectedRegion)
                EtwAnalytics.saveDestinationCode(activity!!, cityAdapter?.selectedCity)
            }
        }
        searchListener?.onFragmentClosed(searchChanged)
        if (cityAdapter?.selectedRegion != null) {
            EtwAnalytics.trackEvent("Apply button clicked", "Destination : " + cityAdapter?.selectedRegion,
                "xplore_the_world", "EtwBookingEngine")
        } else {
            // With no tapped item, the event falls back to the name text inside the adapter's
            // selectedView; if selectedView is null, no event is sent.
            val layout = cityAdapter?.selectedView as RelativeLayout?
            if (layout != null) {
                val view = layout.findViewById<View>(R.id.txt_city_name)
                EtwAnalytics.trackEvent("Apply button clicked","Destination : " + (view as TextView).text.toString(),
                    "xplore_the_world", "EtwBookingEngine")
            }
        }
    }

    private fun initialiseData() {
        // The comparison ignores case, and roundTrip is only ever set to true here, never reset.
        if (searchParams?.tripType.equals("roundTrip", ignoreCase = true)) {
            roundTrip = true
        }
        // stay must be present in the stored search parameters; a stay of 5 selects picker index
        // 4.
        nights = searchParams?.stay!!
        binding?.tripDurationNightsPicker?.setSelectedItem(nights - 1)
        if (roundTrip) {
            updateTripTypeButtons(binding?.roundTripTxt!!)
            binding?.parentTripDurationLayout?.visibility = View.VISIBLE
        } else {
            updateTripTypeButtons(binding?.oneWayTxt!!)
            binding?.parentTripDurationLayout?.visibility = View.GONE
        }
        binding?.citiesRecyclerView?.layoutManager = GridLayoutManager(activity, 3)
        cityAdapter = ScopeAdapter(
            activity,
            regions,
            cities,
            destinationName,
            object : OnItemClickListenerBE {
                // Records the tapped item's name (and code for cities), shows the tick on it,
                // hides the tick on the previous selectedView, then makes the tapped view the new
                // selectedView.
                override fun onClick(position: Int, view: View?) {
                    if (regions != null) {
                        val region = regions!![position]
                        cityAdapter?.selectedRegion = region.regionName
                    } else {
                        val city = cities!![position]
                        cityAdapter?.selectedRegion = city.cityName
                        cityAdapter?.selectedCity = city.cityCode
                    }
                    val selectedImageView =
                        view!!.findViewById<View>(R.id.selected_image_view) as ImageView
                    selectedImageView.setBackgroundResource(R.drawable.ic_item_tick)
                    selectedImageView.visibility = View.VISIBLE
                    // This non-null cast requires the adapter to hold a selectedView before the
                    // first tap.
                    val selectedView = cityAdapter?.selectedView as RelativeLayout
                    // Re-tapping the current item skips hiding, so its tick stays visible.
                    if (selectedView != view) {
                        val image = selectedView.findViewById<View>(R.id.selected_image_view)!!
                        image.visibility = View.GONE
                        selectedView.invalidate()
                    }
                    cityAdapter?.selectedView = view
                }
            })
        binding?.citiesRecyclerView?.adapter = cityAdapter
        // The index is zero-based, so index 0 means 1 night.
        binding?.tripDurationNightsPicker?.setOnItemSelectedListener { index: Int ->
            nights = index + 1
            searchChanged = true
            EtwAnalytics.trackEvent("Trip Duration", "Night : $nights", "xplore_the_world", "EtwBookingEngine")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        cities = bundle?.getParcelableArrayList("citiesList")
        regions = bundle?.getParcelableArrayList("regionList")
        searchParams = EtwAnalytics.getSearchParams(activity!!)
        // The highlighted name is the region name when the grid shows regions, otherwise the
        // destination name.
        destinationName = if (cities == null) searchParams?.regionName else searchParams?.destinationName
        setClickListeners()
        // The first two entries of the stored reveal coordinates give the animation's x and y.
        val dimensions: ShortArray = EtwAnalytics.getRevealCoordinates(activity)
        val x = dimensions[0].toInt()
        val y = dimensions[1].toInt()
        AnimationTransitions.revealAnimation(binding?.rootLayout, x - 100, 50, y)
        binding?.rootLayout?.visibility = View.VISIBLE
        // Must run after searchParams is loaded above, since it reads trip type and stay from it.
        initialiseData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a BackPressListener makes the cast throw; the error is logged and
            // the listener stays null.
            searchListener = (context as BackPressListener)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    override fun onClick(v: View?) {
        if (v === binding?.oneWayTxt) {
            updateTripTypeButtons(binding?.oneWayTxt!!)
            roundTrip = false
            // The duration row is shown only for round trips.
            binding?.parentTripDurationLayout?.visibility = View.GONE
            searchChanged = true
            EtwAnalytics.trackEvent("Trip Type", "One Way", "xplore_the_world", "EtwBookingEngine")
        } else if (v === binding?.roundTripTxt) {
            updateTripTypeButtons(binding?.roundTripTxt!!)
            roundTrip = true
            binding?.parentTripDurationLayout?.visibility = View.VISIBLE
            searchChanged = true
            EtwAnalytics.trackEvent("Trip Type", "Round Trip", "xplore_the_world", "EtwBookingEngine")
        } else if (v === binding?.applyButton) {
            onApplyClicked()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EtwBookingEngineFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
