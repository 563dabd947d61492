/*
 * Drives the self-drive search screen. It shares one SearchSelfDriveViewModel with two child
 * date-time pickers, fills the pickup place from an optional JSON argument or from a place-search
 * activity result, and shows chosen dates and times in the pickers. On creation it registers
 * itself with the view model, places the child pickers and wires the location clicks. A place
 * search starts for result under ACTIVITY_SEARCH, and a successful result updates both
 * viewModel.selectedPlace and the address text. A finished SearchRequest travels to the results
 * activity as a JSON string extra.
 */
package com.zalritro.cars.selfdrive.fragment

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.cabs.fragments.DateTimeViewFragment
import com.zalritro.cars.commons.activity.GooglePlaceSearchActivity
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.constants.CabConstants
import com.zalritro.cars.databinding.SearchSelfdriveActivityBinding
import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import com.zalritro.cars.selfdrive.activity.SelfDriveSearchResultActivity
import com.zalritro.cars.selfdrive.model.SearchRequest
import com.zalritro.cars.selfdrive.viewmodel.SearchSelfDriveViewModel
import java.io.IOException
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchSelfDriveFragment : BaseSelfDriveFragment<BaseSelfDriveActivity>() {
    var binding: SearchSelfdriveActivityBinding? = null
    /**
     * Type tags handed to DateTimeViewFragment.getInstance so the start and end pickers are built
     * with different types.
     */
    val TYPE_PICKUP = "pickup"
    val TYPE_DROP = "drop"
    /**
     * Request code that onActivityResult matches; results under any other code are ignored here.
     */
    val ACTIVITY_SEARCH = 123

    /**
     * Property initializers run in declaration order, so the tags and this view model exist before
     * the two pickers below receive them; both pickers share this one instance.
     */
    val viewModel = SearchSelfDriveViewModel()
    val startDateTimeFragment: DateTimeViewFragment =
        DateTimeViewFragment.getInstance(TYPE_PICKUP, viewModel)
    val endDateTimeFragment: DateTimeViewFragment =
        DateTimeViewFragment.getInstance(TYPE_DROP, viewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.search_selfdrive_activity, container, false)
        viewModel.registerFragment(this)
        binding?.viewModel = viewModel
        initDateTimeFragments()
        initStartPlace()
        initPlaceSearch()
        return binding?.root
    }

    private fun initDateTimeFragments() {
        // Each transaction replaces whatever fragment already sits in its container, so recreating
        // the view does not stack duplicate pickers.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.startTimeView, startDateTimeFragment)
            .commit()

        childFragmentManager
            .beginTransaction()
            .replace(R.id.endTimeView, endDateTimeFragment)
            .commit()
    }

    private fun initPlaceSearch() {
        binding?.locationLabel?.setOnClickListener{
            navigateToPlaceSearchActivity()
        }
        binding?.pickupLocationLayout?.setOnClickListener{
            navigateToPlaceSearchActivity()
        }
    }

    private fun initStartPlace() {
        // The optional "location" argument holds a GTLocation as JSON; when it is absent,
        // selectedPlace is not set here and the address text keeps its layout value.
        val locationJson = arguments?.getString("location")
        if (locationJson != null) {
            val location = Gson().fromJson(
                    locationJson,
                    GTLocation::class.java
            )
            viewModel.selectedPlace = location
            // Gson can return null, for example for the JSON text "null", hence the safe call on
            // location.
            binding?.pickupAddressText?.text = location?.address
        }
    }

    /**
     * The base class handles the intent first, then the same intent goes to the view model.
     */
    override fun onDateSelect(intent: Intent?,isInitialization : Boolean) {
        super.onDateSelect(intent,isInitialization)
        viewModel.updateDate(intent)
    }

    /**
     * Formats the same Calendar instant twice, once as a date and once as a time, and shows both
     * in the start picker.
     */
    fun updateStartDate(cal: Calendar?) {
        val date = CabConstants.DATE_FORMAT.format(cal?.time)
        val time = CabConstants.TIME_FORMAT.format(cal?.time)
        startDateTimeFragment.setDateTimeDetails(date, time)
    }

    fun updateReturnDate(cal: Calendar?) {
        val date = CabConstants.DATE_FORMAT.format(cal?.time)
        val time = CabConstants.TIME_FORMAT.format(cal?.time)
        endDateTimeFragment.setDateTimeDetails(date, time)
    }


    private fun navigateToPlaceSearchActivity() {
        val intent = Intent(this@SearchSelfDriveFragment.activity,GooglePlaceSearchActivity::class.java)
        // The place search receives extras built by the view model, and its result returns through
        // onActivityResult under ACTIVITY_SEARCH.
        intent.putExtras(viewModel.getBundleForPlaceSearch())
        startActivityForResult(intent,ACTIVITY_SEARCH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match, so a cancelled search leaves the current
        // place unchanged.
        if(requestCode == ACTIVITY_SEARCH && resultCode== Activity.RESULT_OK)
        {
            parseSerializedPlace(data)
        }
    }

    private fun parseSerializedPlace(data: Intent?) {
        val place = viewModel.getPlaceFromIntent(data)
        // When the view model returns no place, the selected place and the address text stay as
        // they were.
        place?.let{
            viewModel.selectedPlace = place
            binding?.pickupAddressText?.text = place.address
        }
    }

    fun setPickUpTime(formattedTime: CharSequence?) {
        startDateTimeFragment.setTimeDetails(formattedTime)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun dummy(dummy: Any?) {
    }

     fun setReturnTime(time: CharSequence) {
        endDateTimeFragment.setTimeDetails(time)
    }


    /**
     * Asks the Geocoder for up to five matches and uses only the first. It returns null when there
     * is no match or the lookup throws IOException. strAddress must be non-null, because the
     * non-null assertion throws an exception that the IOException handler does not catch.
     */
    fun getLocationFromAddress(strAddress: String?): LatLng? {
        val coder = Geocoder(requireActivity())
        var p1 : LatLng?= null;
        try {
            val address: List<Address>?
            address = coder.getFromLocationName(strAddress!!,5)
            // No match: the geocoder may return null or an empty list
            address?.takeIf { it.isNotEmpty() }?.let{
                val location: Address = it[0]
                p1 =  LatLng(location.getLatitude() , location.getLongitude() )
            }

            return p1
        } catch (ex: IOException) {
        }
        return p1

    }

    /**
     * The request goes under BaseSelfDriveActivity.SEARCH_REQUEST as a JSON string. The host
     * activity starts the results screen, so nothing comes back to this fragment's
     * onActivityResult, and nothing starts when the fragment is detached.
     */
    fun navigateTOSRPActivity(request : SearchRequest) {
        val intent = Intent(activity,SelfDriveSearchResultActivity::class.java)
        (intent.putExtra(BaseSelfDriveActivity.SEARCH_REQUEST,Gson().toJson(request).toString()))
        activity?.startActivity(intent)
    }
}
