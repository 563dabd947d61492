/*
 * Hosts a flight booking fragment in a container and shows that same fragment again whenever a tab
 * is selected. The field gets a fresh fragment on each onCreate. The first transaction runs only
 * without saved state, leaving the fragment manager to restore the earlier fragment after
 * recreation.
 */
package com.zalritro.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zalritro.base.R
import com.zalritro.flights.fragments.FlightBookingFragment

class BookingScreenActivity : AppCompatActivity() {
    lateinit var fragment: Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_screen)
        fragment = FlightBookingFragment()
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.tripFragmentContainer, fragment)
                .commit()
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every tab swaps in the same fragment instance, so changing tabs does not change
                // which content is shown.
                supportFragmentManager.beginTransaction().replace(R.id.tripFragmentContainer, fragment).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })


    }
}
