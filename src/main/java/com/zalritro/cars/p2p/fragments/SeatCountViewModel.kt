/*
 * Keeps the chosen seat count and its bound text, and passes both the capacity and the current
 * choice to the selection sheet.
 */
package com.zalritro.cars.p2p.fragments

import androidx.databinding.ObservableField

import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.home.fragment.SeatCountSheetFragment

class SeatCountViewModel(private val seatCapacity: Int) : BaseFragmentViewModel<SeatCountFragment>() {


    val seatCountText = ObservableField<String>()
    /**
     * Starts at 1 and changes only in onSeatCountSelected; seatCountText stays unset until then.
     */
    private var selectedSeatCount = 1

    fun onSeatCountSelected(seatCount: Int) {
        selectedSeatCount = seatCount
        seatCountText.set(seatCount.toString())
    }

    fun showSeatCountList() {
        val seatCountSheetFragment = SeatCountSheetFragment.newInstance(seatCapacity, selectedSeatCount)
        seatCountSheetFragment.show(fragmentReference!!.get()!!.childFragmentManager, "")
    }
}
