/*
 * Shows a bottom-sheet dialog that opens fully expanded and closes when its close icon is tapped.
 * onCreateDialog builds the BottomSheetDialog and sets its behavior, onCreateView inflates the
 * sheet's layout, and onViewCreated then wires the close icon. That wiring must wait for
 * onViewCreated, because it finds the icon through the fragment's view, which exists only after
 * onCreateView returns.
 */
package com.zalritro.base.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalritro.base.R

class TravelAdvisoryBottomSheet : BottomSheetDialogFragment() {

    private lateinit var imageCross: ImageView

    private fun initCloseButton() {
        // The `!!` throws if the fragment has no view yet or the layout has no iv_close, which is
        // why this runs only from onViewCreated.
        imageCross = view?.findViewById<ImageView>(R.id.iv_close)!!
        imageCross.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_travel_advisory_bottom_sheet, container, false)
    }

    // On create dialog function
    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Initializing the dialog
        val dialog = BottomSheetDialog(requireContext())

        // Setting the state of the dialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the peek
        // height.
        dialog.behavior.skipCollapsed = true

        // Returning the dialog
        return dialog
    }

    // On view created function
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCloseButton()
    }

    companion object

}
