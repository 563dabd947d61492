/*
 * Feeds a rental search results list where an optional promotion header can sit above the vendor
 * category rows. The caller supplies rows through setFilteredList, which may insert an empty
 * placeholder at index 0 for the header. getItemViewType uses the response's promotion to decide
 * whether position 0 inflates the header layout or a normal row. bind then picks its work by the
 * binding type of the holder.
 */
package com.zalritro.cars.rentals.fragment

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.cars.cabs.models.VendorAvailableCategory
import com.zalritro.cars.databinding.AdapterRentalSrpBinding
import com.zalritro.cars.databinding.ItemCabSearchResultHeaderBinding
import com.zalritro.cars.rentals.models.Promotion
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.cars.utils.ImageDownloadUtils

class CabListAdapter(
    val cabSearchResultsResponse : SearchResponse? ,
    private val vendorCategorySelectedListener: VendorCategorySelectedListener,
    val activity: FragmentActivity?,
    val rentalSRPFragmentViewModel: RentalSRPFragmentViewModel?
) : RecyclerView.Adapter<CabListAdapter.SRPViewHolder>(){

        companion object {
            val HEADER = 0
            val DATA = 1
        }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Only position 0 can be a header, and only when the search response carries a
            // promotion; this check is separate from the promoEligibility test in setFilteredList.
            0 -> if (cabSearchResultsResponse != null && cabSearchResultsResponse.promotion != null) HEADER else DATA
            else -> DATA
        }
    }

    private var adapterList: ArrayList<VendorAvailableCategory>? = null

    fun setFilteredList(list: ArrayList<VendorAvailableCategory>?, promoEligibility: Promotion?) {
        // The caller's list is kept by reference, so the placeholder added below also appears in
        // the caller's list.
        this.adapterList = list

        if(!list.isNullOrEmpty() && promoEligibility != null) {
            adapterList?.add(0, VendorAvailableCategory())
        }
    }

    override fun onBindViewHolder(holder: SRPViewHolder, position: Int) {
        val vendorAvailableCategory = adapterList?.get(position)

        if (vendorAvailableCategory != null) {
            holder.bind(vendorAvailableCategory)
        }
    }

    inner class SRPViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vendorAvailableCategory: VendorAvailableCategory) {
            when (binding) {
                is ItemCabSearchResultHeaderBinding -> {
                    binding.rentalSRPFragmentViewModel = rentalSRPFragmentViewModel
                    binding.executePendingBindings()

                    // The header ignores its placeholder item and takes the promotion image from
                    // the fragment view model.
                    ImageDownloadUtils.loadImage(rentalSRPFragmentViewModel?.cabSearchResultsResponse?.promotion?.imageUrl, binding.vendorIcon)
                }

                is AdapterRentalSrpBinding -> {
                    // A new row view model is created on every bind, so state kept in it lasts
                    // only until the holder is bound again.
                    val viewModel = RentalSrpListAdapterViewModel(cabSearchResultsResponse,vendorAvailableCategory, binding, vendorCategorySelectedListener, activity)
                    binding.rentalSrpListAdapterViewModel = viewModel
                    binding.executePendingBindings()
                    // OR-ing keeps the existing paint flags and adds strike-through to the slashed
                    // price.
                    binding.slashedPriceText.setPaintFlags(binding.slashedPriceText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SRPViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                HEADER -> {
                    val headerBinding = ItemCabSearchResultHeaderBinding.inflate(inflater, parent, false)
                    SRPViewHolder(headerBinding)
                }

                else -> {
                    val binding = AdapterRentalSrpBinding.inflate(inflater, parent, false)
                    SRPViewHolder(binding)
                }
            }
        }

    override fun getItemCount(): Int {
        // setFilteredList must have received a non-null list before RecyclerView asks for the
        // count; otherwise this throws a NullPointerException.
        return adapterList?.size!!
    }
}
