/*
 * Shows the monthly view inside EtwMonthActivity. On attach the host activity becomes both the
 * region-change and the error listener. Once the activity is created, the "url" extra is read and
 * an EtwMonthCustomView is built from the activity's yearlyData and position. When yearlyData is
 * null, an error view is shown instead through a posted runnable. The fragment depends on its host
 * being EtwMonthActivity: the cast in onAttach throws for any other host.
 */
package com.zalritro.exploretheworld.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.logging.DebugLog
import listeners.ChangeRegionListener
import listeners.CommonErrorViewListener
import com.zalritro.exploretheworld.activity.EtwMonthActivity
import com.zalritro.exploretheworld.customview.EtwCustomErrorView
import com.zalritro.exploretheworld.customview.EtwMonthCustomView
import com.zalritro.exploretheworld.databinding.EtwMonthFragmentBinding
import com.zalritro.exploretheworld.domains.ETWYearlyData

class EtwMonthFragment : Fragment() {
    private var url: String? = null
    private var changeListner: ChangeRegionListener? = null
    private var errorListener: CommonErrorViewListener? = null
    private var binding: EtwMonthFragmentBinding? = null


    /**
     * Needs an attached activity and a non-null errorType, otherwise the !! calls throw.
     */
    private fun showErrorInternal(errorType: String?) {
        setErrorVisible(true)
        val etwErrorView = EtwCustomErrorView(activity!!, errorType!!)
        setErrorView(etwErrorView)
        etwErrorView.setCommonErrorViewListner(errorListener)
    }

    fun setErrorView(etwErrorView: EtwCustomErrorView) {
        binding?.errorViewContainer?.removeAllViews()
        binding?.errorViewContainer?.addView(etwErrorView)
    }

    fun setErrorVisible(visible: Boolean) {
        if (visible) {
            binding?.monthlyViewContainer?.visibility = View.GONE
            binding?.errorViewContainer?.visibility = View.VISIBLE
        } else {
            binding?.monthlyViewContainer?.visibility = View.VISIBLE
            binding?.errorViewContainer?.visibility = View.GONE
        }
    }


    /**
     * Each successful call replaces the previous month view; url and the activity's position must
     * already be set, since both are unwrapped with !!.
     */
    fun initialiseData() {
        val monthlyData: ArrayList<ETWYearlyData?>? = (activity as EtwMonthActivity?)!!.yearlyData
        if (monthlyData != null) {
            binding?.monthlyViewContainer?.removeAllViews()
            val position: Int = (activity as EtwMonthActivity?)?.position!!
            val etwMonthCustomView = EtwMonthCustomView(activity!!, url!!, monthlyData, position)
            binding?.monthlyViewContainer?.addView(etwMonthCustomView)
            etwMonthCustomView.setOnChangeRegionListener(changeListner)
        } else {
            try {
                showErrorDeferred("")
            } catch (e: java.lang.Exception) {
                DebugLog.error(e.message)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // url is read before initialiseData because the month view is built from it.
        val intent = activity!!.intent
        url = intent?.getStringExtra("url")
        initialiseData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast sits outside the try, so a host of another type throws here; the try only
        // covers the two assignments.
        val activity = context as EtwMonthActivity
        try {
            changeListner = activity
            errorListener = activity
        } catch (e: java.lang.Exception) {
            DebugLog.error(e.message)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EtwMonthFragmentBinding.fromInflaterAndParent(inflater, container, false)
        return binding?.root
    }


    /**
     * Handler() is bound to the calling thread's Looper, so the error view is built only after the
     * current message has finished.
     */
    fun showErrorDeferred(errorType: String?) {
        Handler().post(Runnable { showErrorInternal(errorType) })
    }

}
