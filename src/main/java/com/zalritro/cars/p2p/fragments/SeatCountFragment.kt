/*
 * Shows the seat count picker for a given capacity, which defaults to 1 when getInstance is not
 * used. createView builds a SeatCountViewModel with that capacity and binds it. When the view is
 * created, a sticky SeatCountSelectedEvent with count 1 is posted to seed the display. Each
 * SeatCountSelectedEvent that reaches messageReceived updates the view model and is then removed
 * from the sticky store, so it is not delivered again to later subscribers.
 */
package com.zalritro.cars.p2p.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zalritro.cars.R
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.fragments.CabBaseFragment
import com.zalritro.cars.databinding.FragmentSeatCountBinding

import org.greenrobot.eventbus.EventBus

class SeatCountFragment : CabBaseFragment() {
    companion object {
        fun getInstance(seatCapacity: Int): SeatCountFragment {
            val seatCountFragment = SeatCountFragment()
            seatCountFragment.seatCapacity = seatCapacity
            return seatCountFragment
        }
    }

    private var fragmentSeatCountBinding: FragmentSeatCountBinding? = null
    private var seatCountViewModel: SeatCountViewModel? = null
    private var seatCapacity = 1

    override fun getLayout(): Int {
        return R.layout.fragment_seat_count
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentSeatCountBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        seatCountViewModel = SeatCountViewModel(seatCapacity)
        seatCountViewModel!!.registerFragment(this)
        fragmentSeatCountBinding?.seatCountViewModel = seatCountViewModel
        // The binding was assigned just above, so the `!!` holds here.
        return fragmentSeatCountBinding?.root!!
    }

    override fun messageReceived(cabEvent: CabEvent?) {
        super.messageReceived(cabEvent)
        if (cabEvent is SeatCountSelectedEvent) {
            seatCountViewModel?.onSeatCountSelected((cabEvent).seatCount)
            // EventBus keeps one sticky event per class, so this clears whichever count was posted
            // last.
            EventBus.getDefault().removeStickyEvent(SeatCountSelectedEvent::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The seed is always 1, whatever seatCapacity is.
        EventBus.getDefault().postSticky(SeatCountSelectedEvent(1))
    }

}
