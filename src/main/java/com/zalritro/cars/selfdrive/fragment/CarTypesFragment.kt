/*
 * Shows one checkbox per car category and keeps the Filter's car_types in step with them. A sticky
 * FilterCategoryWrapper event, delivered once the base class registers in onViewCreated, supplies
 * the filter and the categories. Each category gets an inflated checkbox row, which is added to
 * the container. Toggling a box adds or removes its category in filter.car_types in place, and a
 * sticky ClearFilter event unchecks every row.
 */
package com.zalritro.cars.selfdrive.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.zalritro.cars.R
import com.zalritro.cars.databinding.CheckboxCategorySelfdriveBinding
import com.zalritro.cars.databinding.FragmentSelfdriveCartypesBinding
import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import com.zalritro.cars.selfdrive.model.Filter
import com.zalritro.cars.selfdrive.model.FilterWrappers.ClearFilter
import com.zalritro.cars.selfdrive.model.FilterWrappers.FilterCategoryWrapper
import com.zalritro.cars.selfdrive.viewmodel.CarTypeViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarTypesFragment : BaseSelfDriveFragment<BaseSelfDriveActivity>(){

    val isSuv: ObservableBoolean = ObservableBoolean(false)
    val isSedan: ObservableBoolean = ObservableBoolean(false)
    /**
     * Null until onCreateView inflates the layout.
     */
    var binding: FragmentSelfdriveCartypesBinding? = null
    var categories: List<String>? = null
    var filter: Filter? = null

    val listOfModels: MutableList<CarTypeViewModel> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selfdrive_cartypes, container, false)
        binding?.fragment = this
        return binding?.root
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onEvent(filterAndCategory : FilterCategoryWrapper){
        // Keeps a reference, not a copy, so checkbox changes edit the Filter held by the posted
        // event.
        filter = filterAndCategory.filter
        categories = filterAndCategory.categories
        drawcategoriesAndApplyFilter()
    }

    fun drawcategoriesAndApplyFilter(){

        val inflater = LayoutInflater.from(actualActivity)

        // Each call appends rows and models without clearing earlier ones.
        categories?.asSequence()?.forEach {
            val binding: CheckboxCategorySelfdriveBinding = DataBindingUtil.inflate(inflater, R.layout.checkbox_category_selfdrive, this.binding?.carTypesContainer, false)
            // The !! throws if filter or its car_types is null, so the event must carry both; a
            // category starts checked when it is already in car_types.
            val checkBox: CarTypeViewModel = CarTypeViewModel(ObservableBoolean(filter?.car_types?.contains(it)!!) , getCarType(it))
            binding.viewModel = checkBox
            if(binding.carTypeCheckbox != null)
                binding.carTypeCheckbox.isChecked = (filter?.car_types?.contains(it)!!)


            // Edits use the raw category string, not the getCarType text.
            binding.carTypeCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked){
                    Log.d(TAG, "check box checked.. adding to filter")
                    this.filter?.car_types?.add(it)
                    Log.d(TAG, "added to filter")
                }else{
                    this.filter?.car_types?.remove(it)
                }
            }
            listOfModels.add(checkBox)
            this.binding?.carTypesContainer?.addView(binding.root)

        }

    }

    fun getCarType(carType: String?): String{
        // For example, "" becomes "Others", while " " stays as it is because it is not equal to
        // "".
        if(carType == null || carType.equals("")){
            return "Others"
        }
        return carType
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onEvent(filter: ClearFilter){
        clearFilters()
    }

    fun clearFilters(){
        val size = binding?.carTypesContainer?.childCount
        // size!! throws before onCreateView has run; with no rows the range 0..-1 is empty.
        for(i: Int in 0..size!!-1){
            // Each row root is cast to CheckBox, so the row layout's root must be one.
            val checkbox = binding?.carTypesContainer?.getChildAt(i) as CheckBox
            checkbox.isChecked = false
        }
    }
}
