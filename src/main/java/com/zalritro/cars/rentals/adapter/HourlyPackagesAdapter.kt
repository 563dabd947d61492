/*
 * Shows hourly rental packages as a single-choice radio list, with each row bound to a
 * HourlyPackageItemViewModel. Selection state lives in the item view models, not the views.
 * Checking a row's radio button reports its package to onPackageSelected and clears the flag on
 * every other item, so their bound rows redraw as unchecked.
 */
package com.zalritro.cars.rentals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.Package
import com.zalritro.cars.databinding.ItemHourlyPackageBinding
import com.zalritro.cars.rentals.viewmodels.HourlyPackageItemViewModel

class HourlyPackagesAdapter(
    packages: List<Package>?, val onPackageSelected: (Package?) -> Unit, currentPackage: Package?,
) : RecyclerView.Adapter<HourlyPackagesAdapter.ViewHolder>() {
    /**
     * Built once from the constructor list. An item starts selected when its id equals
     * currentPackage's id, so a null currentPackage leaves all items unselected. A null packages
     * list leaves this null and the adapter empty.
     */
    private var viewModels = packages?.map {
        HourlyPackageItemViewModel(
            it,
            it.id == currentPackage?.id
        )
    }?.toMutableList()

    class ViewHolder(val binding: ItemHourlyPackageBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val packageId = viewModels?.get(position)?.pack?.id
        holder.binding.viewModel = viewModels?.get(position)
        holder.binding.hourlyPackageRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onPackageSelected(viewModels?.get(position)?.pack)
                viewModels?.forEach {
                    // Items are compared by id rather than by object, so another item sharing the
                    // chosen id keeps its flag.
                    if (it.pack?.id != packageId) {
                        // Toggle so the other items are notified that they are no longer selected
                        it.isPackageSelected.set(true)
                        it.isPackageSelected.set(false)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemHourlyPackageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_hourly_package, parent, false
        )
        return ViewHolder(
            itemBinding
        )
    }

    override fun getItemCount() = viewModels?.size ?: 0
}
