/*
 * Shows a yearly view built from the host EtwYearlyActivity's monthResponse, or an error view when
 * that data cannot be shown. initialiseData clears the container, adds a fresh EtwYearlyCustomView
 * wired to the region listener, and picks the error or content state from showYearlyData's result.
 * Both listeners come from the host in onAttach, and the error view receives the error listener
 * once it is built.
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
import com.zalritro.exploretheworld.activity.EtwYearlyActivity
import com.zalritro.exploretheworld.customview.EtwCustomErrorView
import com.zalritro.exploretheworld.customview.EtwYearlyCustomView
import com.zalritro.exploretheworld.databinding.EtwYearlyFragmentBinding
import listeners.ChangeRegionListener
import listeners.CommonErrorViewListener

class EtwYearlyFragment : Fragment() {
    private var binding: EtwYearlyFragmentBinding? = null
    private var regionListener: ChangeRegionListener? = null
    private var errorListener: CommonErrorViewListener? = null

    private fun setErrorView(customError: EtwCustomErrorView) {
        binding?.errorViewContainer?.removeAllViews()
        binding?.errorViewContainer?.addView(customError)
    }

    /**
     * Hides the loading overlay and the error container and shows the yearly container.
     */
    private fun showContent() {
        binding?.loadingsBinding?.rootLayout?.visibility = View.GONE
        binding?.yearlyViewContainer?.visibility = View.VISIBLE
        binding?.errorViewContainer?.visibility = View.GONE
    }

    /**
     * The loading overlay is hidden in both cases; isError only decides which of the two
     * containers is visible.
     */
    private fun setLoadingState(isError: Boolean) {
        binding?.loadingsBinding?.rootLayout?.visibility = View.GONE
        if (isError){
            binding?.yearlyViewContainer?.visibility = View.GONE
            binding?.errorViewContainer?.visibility = View.VISIBLE
        }else {
            binding?.yearlyViewContainer?.visibility = View.VISIBLE
            binding?.errorViewContainer?.visibility = View.GONE
        }
    }

    fun initialiseData(){
        // Returns without touching the views when the host or its monthResponse is null.
        val monthDetailsList = (activity as EtwYearlyActivity?)?.monthResponse ?: return
        // Clearing first means each call leaves exactly one yearly view in the container.
        binding?.yearlyViewContainer?.removeAllViews()
        val yearlyCustomView = EtwYearlyCustomView(activity!!)
        binding?.yearlyViewContainer?.addView(yearlyCustomView)
        yearlyCustomView.setOnChangeRegionListener(regionListener)
        val response = yearlyCustomView.showYearlyData(monthDetailsList)
        // A result of -1 counts as failure and shows the error view with an empty message.
        if (response == -1){
           try {
               showError("")
           }catch (e:Exception){
               DebugLog.error(e.message)
           }
        }
        else
            showContent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialiseData()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast sits outside the try, so a host of another type throws here instead of being
        // logged.
        val activity = context as EtwYearlyActivity
        try {
            regionListener = activity
            errorListener = activity
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EtwYearlyFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }


    fun showError(message: String?){
        // Handler() binds to the calling thread's Looper, so the view changes run after the
        // current message; message must be non-null by then.
        Handler().post {
            //show error
            setLoadingState(true)
            val customError = EtwCustomErrorView(activity!!, message!!)
            setErrorView(customError)
            customError.setCommonErrorViewListner(errorListener)
        }
    }

}
