/*
 * Backs the bottom sheet that lists the ongoing trips. The caller sets ongoingTripResponse and
 * ongoingTripsList, then calls initiateView, which writes the count label and attaches an adapter
 * over the orders. The adapter gives each row its own OngoingTripListViewModel carrying the
 * activity, and hands that row's Order to it on bind.
 */
package com.zalritro.cars.home.viewmodels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.databinding.AdapterOngoingTripBinding
import com.zalritro.cars.home.bottomsheet.OngoingTripsBottomSheet
import com.zalritro.cars.home.task.response.OngoingTripResponse

class OngoingTripListSheetViewModel : BaseFragmentViewModel<OngoingTripsBottomSheet>() {

    var ongoingTripResponse: OngoingTripResponse? = null
    var ongoingTripsCount: ObservableField<String> = ObservableField()
    /**
     * Must be assigned before initiateView, which reads it; accessing a lateinit property before
     * assignment throws.
     */
    lateinit var ongoingTripsList: RecyclerView


    fun initiateView() {
        val rideCount = ongoingTripResponse?.orders?.size
        ongoingTripsCount.set("$rideCount Ongoing trips")

        // Requires orders to be non-null here, and the next line requires the fragment's activity
        // to be a BaseActivity; otherwise these calls throw.
        val adapter = OngoingTripsAdapter(fragmentReference?.get()?.activity, ongoingTripResponse?.orders!!)
        (fragmentReference?.get()?.activity as BaseActivity).initializeRecyclerView(ongoingTripsList)
        ongoingTripsList.adapter = adapter
    }


    inner class OngoingTripsAdapter(val activity: FragmentActivity?, private val orders: List<Order>) : RecyclerView.Adapter<OngoingTripsAdapter.MyViewHolder>() {


        /**
         * A fresh row view model is created per holder, not per bind, so a recycled holder keeps
         * its view model and binding only swaps the order it shows.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemBinding = AdapterOngoingTripBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val ongoingTripsListViewModel = OngoingTripListViewModel()
            ongoingTripsListViewModel.activity = activity
            itemBinding.ongoingTripListViewModel = ongoingTripsListViewModel
            return MyViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind(getItemForPosition(position))
        }

        override fun getItemCount(): Int {
            return orders.size
        }


        private fun getItemForPosition(position: Int): Order {
            return orders[position]
        }

        inner class MyViewHolder(private val binding: AdapterOngoingTripBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(order: Order) {
                val ongoingTripListViewModel = binding.ongoingTripListViewModel
                // initRequest overwrites the row's observable fields, then executePendingBindings
                // pushes them to the views at once so a recycled row does not keep showing the
                // previous order.
                ongoingTripListViewModel!!.initRequest(order)
                binding.executePendingBindings()
            }
        }
    }

}
