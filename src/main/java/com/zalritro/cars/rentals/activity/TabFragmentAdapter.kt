/*
 * Pager adapter that serves a fixed list of RentalSRPFragment pages by index and takes the page
 * count from the list size.
 */
package com.zalritro.cars.rentals.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalritro.cars.rentals.fragment.RentalSRPFragment

class TabFragmentAdapter(fm: FragmentManager, private val fragmentList: List<RentalSRPFragment>) : FragmentStatePagerAdapter(fm) {

    init {
        if (fm.fragments != null) {
            fm.fragments.clear()
        }
    }

    // -1 keeps the current page positions unchanged
    override fun getItemPosition(`object`: Any): Int {
        return -1
    }

    override fun getCount(): Int {
        return fragmentList.count()
    }

    override fun getItem(position: Int): Fragment {
        // Returns the prebuilt instance from the list, so the same fragment object comes back for
        // a position each time.
        return fragmentList[position]
    }
}
