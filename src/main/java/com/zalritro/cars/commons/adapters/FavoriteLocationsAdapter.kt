/*
 * Shows favorite locations in a RecyclerView, giving each row a FavoriteLocationsListViewModel
 * built from the row's item, the adapter's type and both listeners. onCreateViewHolder inflates
 * the row layout with the application context, and onBindViewHolder hands the item at that
 * position to the holder's bind. The holder also sets a row click. That click acts only on
 * favorites whose address is null or blank and whose tag type is set and is not OTHER. For those
 * it asks the listener to start adding that kind of favorite.
 */
package com.zalritro.cars.commons.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.activity.FavoriteLocationActionListener
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commons.task.response.FavoriteType
import com.zalritro.cars.databinding.AdapterFavoriteLocationsBinding
import com.zalritro.cars.utils.CabApplication

class FavoriteLocationsAdapter(val myActivity: BaseActivity?, private val placesList: MutableList<FavoriteLocation>, val type: Int, val listener: FavoriteLocationActionListener?, val favoriteClickListener: FavoriteClickListener?) : RecyclerView.Adapter<FavoriteLocationsAdapter.FavoriteLocationsViewHolder>() {

    override fun onBindViewHolder(favoriteViewHolder: FavoriteLocationsViewHolder, i: Int) {
        favoriteViewHolder.bind(placesList[i])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FavoriteLocationsViewHolder {
        val mBinding = AdapterFavoriteLocationsBinding.inflate(LayoutInflater.from(CabApplication.getAppContext()), viewGroup, false)
        return FavoriteLocationsViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return placesList.size
    }

    /**
     * Every row reports the constructor's type, so all rows share one view type and one pool of
     * recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    inner class FavoriteLocationsViewHolder(val binding: AdapterFavoriteLocationsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(gtLocation: FavoriteLocation?) {
            // A fresh view model is built on each bind, so a recycled row's observable fields
            // always come from its current item.
            binding.viewModel = FavoriteLocationsListViewModel(myActivity, gtLocation, type, listener, favoriteClickListener)
            // Applies the bindings at once, so a recycled row does not briefly show the previous
            // item's values.
            binding.executePendingBindings()

            // A favorite without an address opens the flow to add one
            binding.root.setOnClickListener {
                if (gtLocation?.address.isNullOrBlank()) {
                    // Tag types that are null or equal to FavoriteType.OTHER.type do nothing, so
                    // only the remaining kinds reach getFavoriteType.
                    if (gtLocation?.tagType != null && gtLocation.tagType != FavoriteType.OTHER.type) {
                        listener?.onLocationClicked(FavoriteType.getFavoriteType(gtLocation.tagType!!))
                    }
                }
            }
        }

    }
}
