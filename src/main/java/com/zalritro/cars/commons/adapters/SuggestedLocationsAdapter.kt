/*
 * Shows a list of saved GTLocation entries in a RecyclerView, one data-bound row per entry. Each
 * row gets a fresh SuggestedLocationsViewModel built from the entry, the adapter's type, and the
 * two listeners. These let the row report favorite and selection actions back to the caller.
 */
package com.zalritro.cars.commons.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.cars.commons.activity.PlaceSelectedListener
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.databinding.AdapterSuggestedLocationBinding
import com.zalritro.cars.utils.CabApplication

class SuggestedLocationsAdapter(var placesList:List<GTLocation>, val type:Int,
                                val favoriteClickListener: FavoriteClickListener?,
                                val placeSelectedListener: PlaceSelectedListener) : RecyclerView.Adapter<SuggestedLocationsAdapter.SuggestedLocationsViewHolder>() {



    companion object{
        /**
         * Values for the type constructor argument, which is passed unchanged to every row's view
         * model.
         */
        const val recent = 0
        const val favorite = 1
    }
    override fun onBindViewHolder(holder: SuggestedLocationsViewHolder, position: Int) {
        holder.bind(placesList[position])
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestedLocationsViewHolder {

        // Rows are inflated with the application context instead of the parent's context, and are
        // not attached here because RecyclerView adds them itself.
        val binding: AdapterSuggestedLocationBinding = AdapterSuggestedLocationBinding.inflate(LayoutInflater.from(
            CabApplication.getAppContext()), parent, false)
        return  SuggestedLocationsViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return placesList.size
    }
    inner class SuggestedLocationsViewHolder(val binding: AdapterSuggestedLocationBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(toBeBoundObject: GTLocation?){
            // A new view model replaces the old one on every bind, so a recycled row keeps no
            // state from the entry it showed before.
            binding.suggestedLocationsViewModel = SuggestedLocationsViewModel(toBeBoundObject, type, favoriteClickListener, placeSelectedListener)
            // Forces the bound values onto the views immediately instead of on the next frame, so
            // a recycled row does not briefly show its previous entry.
            binding.executePendingBindings()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same value, so all rows share one view-holder pool.
        return type
    }
}
