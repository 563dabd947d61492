/*
 * Shows a self-drive fare breakup built from EventBus events. The view is inflated with an
 * optional terms section, controlled by the "shouldShowTerms" argument. A sticky FareBreakUpEvent
 * rebuilds every row. list1 fills breakupRoot, then list2 and list3 fill finalFareRoot, and the
 * terms text and its link are set from the same event. A later UpdateFareBreakupEvent swaps in new
 * list1 and list2 data and reuses list3 and terms from the stored event, so a full event must
 * arrive before any update.
 */
package com.zalritro.cars.selfdrive.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.zalritro.cars.R
import com.zalritro.cars.databinding.FragmentSelfdriveFareBreakupBinding
import com.zalritro.cars.databinding.ItemSelfdriveEcashEarnBinding
import com.zalritro.cars.databinding.ItemSelfdriveFareBreakupBinding
import com.zalritro.cars.databinding.ItemSelfdriveFinalFareBinding
import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import com.zalritro.cars.selfdrive.event.FareBreakUpEvent
import com.zalritro.cars.selfdrive.event.UpdateFareBreakupEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelfDriveFareBreakupFragment : BaseSelfDriveFragment<BaseSelfDriveActivity>() {
    var binding: FragmentSelfdriveFareBreakupBinding? = null
    /**
     * Last full event rendered; updates take list3 and terms from it.
     */
    var fareBreakUpEvent: FareBreakUpEvent? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView()")
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_selfdrive_fare_breakup,
            container,
            false
        )
        val bundle = arguments
        // Defaults to true when the key or the whole arguments bundle is missing.
        val showTerms = bundle?.getBoolean("shouldShowTerms", true) ?: true
        binding?.shouldShowTerms = ObservableBoolean(showTerms)
        // LinkMovementMethod makes link spans in the terms text respond to taps.
        binding?.termsConditions?.movementMethod=LinkMovementMethod.getInstance()

        return binding?.root
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered when it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public fun onEvent(event: FareBreakUpEvent) {
        Log.d(TAG, "onEvent() called")
        this.fareBreakUpEvent = event
        val list1 = event.list1
        val list2 = event.list2
        val list3 = event.list3
        val termsAndCondition=event.terms

        Log.d(TAG, "SIZE OF list1 = " + list1.size.toString())
        val layoutInflater = LayoutInflater.from(actualActivity)
        // Clearing first makes each event replace the rows rather than append to them. For
        // example, two events with three list1 items each leave three rows, not six.
        binding?.breakupRoot?.removeAllViews()
        binding?.finalFareRoot?.removeAllViews()

        // Each row is inflated with the container as parent, so it gets matching layout params.
        // With attachToRoot false it is then added explicitly.
        for (itemFareBreakupViewModel in list1) {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_selfdrive_fare_breakup,
                    this.binding?.breakupRoot,
                    false
                ) as ItemSelfdriveFareBreakupBinding
            binding.viewModel = itemFareBreakupViewModel
            this.binding?.breakupRoot?.addView(binding.root)
        }



        for (itemFareBreakupViewModel in list2) {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_selfdrive_final_fare,
                    this.binding?.finalFareRoot,
                    false
                ) as ItemSelfdriveFinalFareBinding
            binding.viewModel = itemFareBreakupViewModel
            this.binding?.finalFareRoot?.addView(binding.root)
        }

        // Ecash rows share finalFareRoot and come after the list2 rows, so they appear below the
        // final fare rows.
        for (itemEcashViewModel in list3) {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_selfdrive_ecash_earn,
                    this.binding?.finalFareRoot,
                    false
                ) as ItemSelfdriveEcashEarnBinding
            binding.viewModel = itemEcashViewModel
            this.binding?.finalFareRoot?.addView(binding.root)
        }
        binding?.termsConditions?.text= termsAndCondition?.terms_message
        // Each event sets a new listener, so a tap opens the URL from the most recent terms
        // object.
        binding?.termsConditions?.setOnClickListener {
            val viewIntent =
                Intent("android.intent.action.VIEW",
                    Uri.parse(termsAndCondition?.url))
            startActivity(viewIntent)
    }


    }

    /**
     * Not sticky, so only updates posted while the fragment is registered arrive. A null event, or
     * no earlier FareBreakUpEvent to take list3 from, throws at the non-null assertions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(updateFareBreakupEvent: UpdateFareBreakupEvent?) {
        val list1 = updateFareBreakupEvent!!.fareBreakUp
        val list2 = updateFareBreakupEvent.finalFareBreakUp
        // The merged event goes through the sticky handler, which also stores it as
        // fareBreakUpEvent, so later updates build on it.
        onEvent(
            FareBreakUpEvent(
                list1,
                list2,
                fareBreakUpEvent?.list3!!,
                fareBreakUpEvent?.terms
            )
        )
    }
}
