/*
 * Opens EtwHomeActivity as soon as this fragment's view exists: onCreateView returns a plain view,
 * and onViewCreated then calls initView, which starts the activity.
 */
package com.zalritro.base.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalritro.exploretheworld.activity.EtwHomeActivity

class EtwLaunchFragment : Fragment() {

    private fun initView() {

        // requireContext throws if the fragment is detached, but this runs from onViewCreated,
        // while it is attached.
        startActivity(Intent(requireContext(), EtwHomeActivity::class.java))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No layout is inflated here; an empty view is returned so onViewCreated is called.
        return super.onCreateView(inflater, container, savedInstanceState) ?: View(inflater.context)
    }

}
