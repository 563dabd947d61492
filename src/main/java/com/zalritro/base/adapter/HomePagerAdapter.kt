/*
 * Feeds a ViewPager2 four pages and builds a new FlightSelectionFragment for every position, since
 * each when branch, else included, returns that same class.
 */
package com.zalritro.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalritro.base.fragments.FlightSelectionFragment

class HomePagerAdapter(fragmentActivity : FragmentActivity) : FragmentStateAdapter(fragmentActivity)
{
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FlightSelectionFragment()
            1 -> FlightSelectionFragment()
            2 -> FlightSelectionFragment()
            else -> FlightSelectionFragment()
        }
    }

    override fun getItemCount(): Int {
        return 4
    }
}
