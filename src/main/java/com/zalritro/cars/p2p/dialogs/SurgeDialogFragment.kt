/*
 * Shows the surge dialog, bound to a SurgeDialogViewModel built from the surge property. Callers
 * must set surge before the view is created; a fragment rebuilt by the system gets null because
 * surge is a plain field. onStart stretches the window to full width.
 */
package com.zalritro.cars.p2p.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.zalritro.cars.R
import com.zalritro.cars.databinding.SurgeDialogFragmentBinding
import com.zalritro.cars.home.models.Surge
import com.zalritro.cars.home.viewmodels.SurgeDialogViewModel
import com.zalritro.cars.utils.CabApplication

class SurgeDialogFragment : DialogFragment() {

    var surge: Surge? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<SurgeDialogFragmentBinding>(
                inflater, R.layout.surge_dialog_fragment, container, false)
        // The view model gets the application context, not the fragment's.
        val context = CabApplication.getAppContext()
        val viewModel = SurgeDialogViewModel(context, surge)
        binding.surgeDialogViewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so the layout is set here. The !!
        // throws if there is no window.
        dialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
