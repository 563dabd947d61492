/*
 * Inflates the self-drive pickup options layout with data binding and gives the layout this
 * fragment as its fragment variable, so binding expressions can reach the two observable flags.
 * Checkbox listeners are attached right after inflation. A sticky main-thread EventBus handler
 * takes a nullable list of strings.
 */
package com.zalritro.cars.selfdrive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.zalritro.cars.R
import com.zalritro.cars.databinding.FragmentSelfdrivePickupOptionsBinding
import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PickupDeliveryFragment : BaseSelfDriveFragment<BaseSelfDriveActivity>() {
    var binding: FragmentSelfdrivePickupOptionsBinding? = null
    /**
     * Both flags start false, and as ObservableBoolean values they notify bound views whenever
     * they are set.
     */
    val isPickupChecked = ObservableBoolean(false)
    val isDeliveryChecked = ObservableBoolean(false)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_selfdrive_pickup_options,
            container,
            false
        )
        binding?.let {
            it.fragment = this
        }
        // Runs after inflation because binding is null before it; with a null binding the safe
        // calls attach nothing.
        setUpListeners()
        return binding?.root
    }

    private fun setUpListeners() {

        binding?.pickupCheckbox?.setOnCheckedChangeListener { compoundButton, isChecked ->
            run {

            }
        }
        binding?.doorstepCheckbox?.setOnCheckedChangeListener { compoundButton, isChecked ->
            run {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public fun onEvent(amenityList: List<String>?) {

    }
}
