/*
 * Shows the cities of one region inside this fragment's container. The region is the one whose
 * name matches, ignoring case, the regionName from EtwAnalytics.getRegionData. onAttach keeps the
 * host EtwSRPActivity as the ChangeRegionListener, and onCreateView inflates the binding.
 * initialiseData then picks the cities and builds a fresh EtwSRPDataCustomView with that listener.
 * It needs the view created first, because with a null binding the custom view is built but never
 * added.
 */
package com.zalritro.exploretheworld.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.logging.DebugLog
import com.zalritro.exploretheworld.activity.EtwSRPActivity
import com.zalritro.exploretheworld.customview.EtwSRPDataCustomView
import com.zalritro.exploretheworld.databinding.EtwSrpDataFragmentBinding
import com.zalritro.exploretheworld.domains.Cities
import analytics.EtwAnalytics
import listeners.ChangeRegionListener

class RegionCitiesFragment : Fragment() {
    /**
     * Null until some region name matches; getCities returns whatever the last scan left here.
     */
    private var citiesList: ArrayList<Cities?>? = null
    private var regionListener: ChangeRegionListener? = null
    private var dataView: EtwSRPDataCustomView? = null
    private var binding: EtwSrpDataFragmentBinding? = null

    fun getCities():ArrayList<Cities?>? {
        return citiesList
    }

    /**
     * The loop checks every region without stopping, so the last match wins. With regions Asia and
     * Europe and a stored name europe, Europe's list is used; with no match the earlier value
     * stays.
     */
    fun initialiseData() {
        val etwSRPActivity = activity as EtwSRPActivity?
        if (etwSRPActivity != null && etwSRPActivity is EtwSRPActivity) {
            val regionList = etwSRPActivity.regionList
            val etwAnalytics = EtwAnalytics.getRegionData(activity!!)
            val regionName = etwAnalytics.regionName
            val size = regionList!!.size
            var i = 0
            while (i < size) {
                if (regionList[i]?.regionName.equals(regionName, ignoreCase = true)) {
                    citiesList = regionList[i]?.citiesList
                }
                i++
            }
        }

        // Clearing first makes repeated calls replace the previous view instead of stacking them.
        binding?.container?.removeAllViews()
        val view = EtwSRPDataCustomView(activity!!, citiesList)
        binding?.container?.addView(view)
        view.setOnChangeRegionListener(regionListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val mCallback = context as EtwSRPActivity
        try {
            this.regionListener = mCallback
        } catch (e: Exception) {
            DebugLog.error(e.message)

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EtwSrpDataFragmentBinding.fromInflaterAndParent(inflater,container,false)
        return binding?.root
    }
}
