/*
 * Shows a header with the fare type and region above a vertical list of cities built from the list
 * passed in. Tapping a city records its country code, asks the hosting EtwSRPActivity to open the
 * yearly screen and sends an analytics event. The init block must run initView before
 * setupRecyclerView, because both steps use the context and binding that initView sets. Taps on
 * the header's change text go to a ChangeRegionListener, which must be registered first.
 */
package com.zalritro.exploretheworld.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalritro.exploretheworld.activity.EtwSRPActivity
import com.zalritro.exploretheworld.adapter.CityListAdapter
import com.zalritro.exploretheworld.databinding.EtwSrpDataCustomViewBinding
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.interfaces.OnItemClickListener
import analytics.EtwAnalytics
import listeners.ChangeRegionListener

class EtwSRPDataCustomView(context: Context , private var cityList: ArrayList<Cities?>?) : LinearLayout(context), View.OnClickListener {

    private lateinit var binding: EtwSrpDataCustomViewBinding
    private lateinit var mLayoutManager: LinearLayoutManager
    private var changeRegionListener: ChangeRegionListener? = null

    private lateinit var mContext : Context

    init {
        initView(context)
        setupRecyclerView()
    }

    private fun setupRecyclerView(){
        // When no list is given, the recycler view gets no layout manager or adapter and stays
        // empty.
        if(cityList != null) {

            mLayoutManager = LinearLayoutManager(mContext)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.srpRecyclerView.layoutManager = mLayoutManager
            val cityListAdapter = CityListAdapter(cityList!!, mContext, object : OnItemClickListener {

                override fun onClick(position: Int) {
                    // The adapter reports a position, which is used to index the same list it was
                    // built from.
                    val cities = cityList!![position]
                    EtwAnalytics.setSelectedCountryCode(mContext, cities?.countryCode)
                    (mContext as EtwSRPActivity).openYearlyActivity(cities, cityList)

                    // The analytics event is sent only after the next screen is requested, and
                    // only when search params exist.
                    var commonUserSearchParams = EtwAnalytics.getCommonUserSearchParams(mContext)
                    if (commonUserSearchParams != null) {
                        EtwAnalytics.sendAnalyticsEvent(
                                "Int. Destination - City",
                                commonUserSearchParams.destinationName,
                                "xplore_the_world",
                                "EtwSrpActivity"
                        )
                    }

                }

            })

            binding.srpRecyclerView.adapter = cityListAdapter

        }
    }

    private fun initView(context: Context) {
        mContext = context
        binding = EtwSrpDataCustomViewBinding.fromInflaterAndParent(LayoutInflater.from(mContext), this, true)
        binding.rowEtwHeader.changeTxt.setOnClickListener(this)
        updateFareText()
    }
    fun updateFareText(){
        var commonUserSearchParams  = EtwAnalytics.getCommonUserSearchParams(mContext)
        val tripType = commonUserSearchParams.tripType
        var fare =""
        // The round-trip match ignores case; any other trip type falls through to the one-way
        // label.
        if (tripType.equals("roundTrip", ignoreCase = true)) {
            val stay = commonUserSearchParams.stay
            // Stays below 10 are padded to two digits: a stay of 7 shows "07 Days Return Fare",
            // and 12 shows "12 Days Return Fare".
            if (stay < 10) fare = "0" +commonUserSearchParams.stay + " Days Return Fare" else fare = "" + commonUserSearchParams.stay + " Days Return Fare"
        } else {
            fare ="One Way Fare"
        }

        binding.rowEtwHeader.txtHeader.text = fare
        binding.rowEtwHeader.txtSubHeader.text = commonUserSearchParams.regionName + "  |  Economy"
    }

    override fun onClick(v: View?) {
        if(v == binding.rowEtwHeader.changeTxt)
            // The `!!` throws if this is tapped before setOnChangeRegionListener has given a
            // listener.
            changeRegionListener!!.onChangeClassClicked()
    }

    fun setOnChangeRegionListener(listener: ChangeRegionListener?) {
        changeRegionListener = listener
    }

}
