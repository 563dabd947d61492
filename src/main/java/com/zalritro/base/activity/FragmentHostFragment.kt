/*
 * Provides a fragment whose whole view is one inflated layout, created unattached to the container
 * so the fragment manager can attach it itself.
 */
package com.zalritro.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalritro.base.R

class FragmentHostFragment: Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_frgament_host_activity, container, false)
    }


}
