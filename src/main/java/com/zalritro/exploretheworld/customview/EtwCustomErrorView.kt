/*
 * Builds an error panel whose content depends on the error string. If the string matches the
 * no-network response code, ignoring case, it shows a retry layout. Any other string shows a
 * change-destination layout that names the user's saved destination. The layout is chosen once
 * during construction, so a different error needs a new view. A button click reports which case
 * was shown to commonErrorViewListener, which can be set directly or through
 * setCommonErrorViewListner.
 */
package com.zalritro.exploretheworld.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.databinding.RowErrorBinding
import listeners.CommonErrorViewListener
import analytics.EtwAnalytics

class EtwCustomErrorView(context: Context, error: String) :
    LinearLayout(context), View.OnClickListener {
    private val errorMessage: String? = error
    /**
     * Passing true for attachToRoot adds the inflated row as a child of this LinearLayout.
     */
    private val binding: RowErrorBinding = RowErrorBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var commonErrorViewListener: CommonErrorViewListener? = null
    /**
     * Records which layout is shown so that onClick can tell the listener whether to retry or to
     * change the destination.
     */
    private var noNetworkError = false

    /**
     * Properties initialise in declaration order before this block, so binding already exists
     * here, and the false initialiser above cannot overwrite the value set here.
     */
    init {
        updateErrorView()
    }

    private fun updateErrorView() {
        binding.changeDestinationBtn.setOnClickListener(this)

        // The response code is compared as text, so an error string holding the code's string form
        // selects the network case.
        if (errorMessage != null && errorMessage.equals(ResponseCodes.NO_NETWORK_CONNECTION.responseValue.toString(), ignoreCase = true)
            ) {
            binding.changeDestinationBtn.text = resources.getString(R.string.try_again_txt)
            binding.commonErrorImg.setBackgroundResource(R.drawable.internet_disconnect_icon)
            val errorString = AppCommonUtils.getNetworkErrorMessage(context, ResponseCodes.NO_NETWORK_CONNECTION.responseValue)
            binding.changeDestinationTxt.text = errorString
            binding.messageTxt.visibility = View.GONE
            noNetworkError = true
        }

        else {
            val userParams = EtwAnalytics.getCommonUserSearchParams(context)
            // A missing destination becomes an empty string, so the message is just the prefix
            // followed by a space.
            val destinationName = userParams.destinationName ?: ""
            binding.changeDestinationBtn.text = resources.getString(R.string.change_destination)
            binding.commonErrorImg.setBackgroundResource(R.drawable.ic_etw_flight_not_found_error_icon)
            binding.changeDestinationTxt.text = resources.getString(R.string.prefix_destination_string) + " " + destinationName
            noNetworkError = false
            binding.messageTxt.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        // The identity check limits reporting to the change-destination button, and clicks made
        // while no listener is set are ignored.
        if (view === binding.changeDestinationBtn && commonErrorViewListener != null) {
            commonErrorViewListener!!.onCloseRequested(noNetworkError)
        }
    }

    fun setCommonErrorViewListner(commonErrorViewListener: CommonErrorViewListener?) {
        this.commonErrorViewListener = commonErrorViewListener
    }

}
