/*
 * Shows checkboxes for fuel inclusion, fuel type and transmission and keeps them in step with a
 * Filter received over EventBus. A sticky FilterWrapper supplies the filter, and applyFilter
 * copies its list contents into observable booleans that the data-binding layout can read.
 * Listeners attached in onCreateView add or remove the matching enum value in the filter's lists
 * whenever a box changes, reading the filter at change time. A ClearFilter event unchecks every
 * box, and each real change fires its listener, which removes values from the lists.
 */
package com.zalritro.cars.selfdrive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.zalritro.cars.R
import com.zalritro.cars.databinding.FragmentSelfdriveOthersBinding
import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import com.zalritro.cars.selfdrive.model.Filter
import com.zalritro.cars.selfdrive.model.FilterWrappers.ClearFilter
import com.zalritro.cars.selfdrive.model.FilterWrappers.FilterWrapper
import com.zalritro.cars.selfdrive.model.FuelInclustionType
import com.zalritro.cars.selfdrive.model.FuelType
import com.zalritro.cars.selfdrive.model.TransmissionType

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe

class OthersTypeFragment : BaseSelfDriveFragment<BaseSelfDriveActivity>() {

    /**
     * Each flag mirrors whether one enum value is in the current filter; all start false until a
     * filter arrives.
     */
    val isFuelIncluded = ObservableBoolean(false)
    val isFuelExcluded = ObservableBoolean(false)
    val isManual = ObservableBoolean(false)
    val isAutomatic = ObservableBoolean(false)
    val isPetrol = ObservableBoolean(false)
    val isDiesel = ObservableBoolean(false)

    var binding: FragmentSelfdriveOthersBinding? = null

    /**
     * Null until a FilterWrapper arrives; any box change before then reaches addOrRemoveElement
     * with a null list and throws there.
     */
    var filter: Filter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        containerGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_selfdrive_others,
            containerGroup,
            false
        )
        binding?.fragment = this
        // Listeners are attached after inflation because they need the binding's checkboxes;
        // before this, binding is null and nothing is wired.
        setUpListeners()
        return binding?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(filter: FilterWrapper) {
        this.filter = filter.filter
        applyFilter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(filter: ClearFilter) {
        clearFilters()
    }

    /**
     * The !! calls require the filter and all three of its lists to be non-null. Example:
     * fuelTypes [DIESEL] sets isDiesel true and isPetrol false.
     */
    fun applyFilter() {
        isFuelExcluded.set(filter?.fuelInclusionTypes?.contains(FuelInclustionType.EXCLUDED)!!)
        isFuelIncluded.set(filter?.fuelInclusionTypes?.contains(FuelInclustionType.INCLUDED)!!)
        isManual.set(filter?.transmissionTypes?.contains(TransmissionType.MANUAL)!!)
        isAutomatic.set(filter?.transmissionTypes?.contains(TransmissionType.AUTOMATIC)!!)
        isDiesel.set(filter?.fuelTypes?.contains(FuelType.DIESEL)!!)
        isPetrol.set(filter?.fuelTypes?.contains(FuelType.PETROL)!!)
    }

    /**
     * A checkbox fires its listener only when its state actually changes, so only boxes that were
     * checked remove their value from the filter lists.
     */
    fun clearFilters() {
        binding?.fuelIncludedCheckbox?.isChecked = false
        binding?.fuelExcluded?.isChecked = false
        binding?.fuelTypePetrol?.isChecked = false
        binding?.fuelTypeDiesel?.isChecked = false
        binding?.transmissionAutomaticCheckbox?.isChecked = false
        binding?.transmissionManualCheckbox?.isChecked = false
    }

    fun setUpListeners() {
        binding?.fuelExcluded?.setOnCheckedChangeListener { buttonView, isChecked ->
            addOrRemoveElement(
                filter?.fuelInclusionTypes,
                FuelInclustionType.EXCLUDED,
                isChecked
            )
        }

        binding?.fuelIncludedCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            addOrRemoveElement(
                filter?.fuelInclusionTypes,
                FuelInclustionType.INCLUDED,
                isChecked
            )
        }

        binding?.fuelTypeDiesel?.setOnCheckedChangeListener { buttonView, isChecked ->
            addOrRemoveElement(
                filter?.fuelTypes,
                FuelType.DIESEL,
                isChecked
            )
        }

        binding?.fuelTypePetrol?.setOnCheckedChangeListener { buttonView, isChecked ->
            addOrRemoveElement(
                filter?.fuelTypes,
                FuelType.PETROL,
                isChecked
            )
        }

        binding?.transmissionAutomaticCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            addOrRemoveElement(
                filter?.transmissionTypes,
                TransmissionType.AUTOMATIC,
                isChecked
            )
        }

        binding?.transmissionManualCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            addOrRemoveElement(
                filter?.transmissionTypes,
                TransmissionType.MANUAL,
                isChecked
            )
        }
    }

    /**
     * Adds only when the value is absent and removes only when it is present. This keeps each
     * value at most once in the list even if a box is set to its current state. Example: [PETROL]
     * with DIESEL checked gives [PETROL, DIESEL], and unchecking DIESEL gives [PETROL] again.
     */
    fun <T> addOrRemoveElement(
        collection: MutableList<T>?,
        element: T,
        add: Boolean
    ) {
        // Whether add is true or false, one of the two conditions applies !! to collection, so a
        // null list always throws.
        if (add && !collection!!.contains(element))
            collection?.add(element)

        if (!add && collection!!.contains(element))
            collection.remove(element)
    }
}
