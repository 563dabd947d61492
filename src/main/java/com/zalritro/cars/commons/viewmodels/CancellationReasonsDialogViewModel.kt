/*
 * Backs the cancellation-reasons dialog with observable fields for data binding. updateView must
 * be called after cancellationReasons is set: it fills the display text, picks text or selection
 * mode from the first user action, and sets both button titles. Changes to the selection recolor
 * the primary button, and primaryAction cancels the booking only while that color is the accent
 * color, so the color also serves as the enabled state.
 */
package com.zalritro.cars.commons.viewmodels

import android.text.Html
import androidx.databinding.ObservableField
import com.zalritro.cars.R
import com.zalritro.cars.commons.dialogs.CancellationReasonsDialog
import com.zalritro.cars.commons.models.CancellationReasons
import com.zalritro.cars.commons.viewmodels.base.BaseDialogViewModel
import com.zalritro.cars.utils.ResourcesUtils

class CancellationReasonsDialogViewModel : BaseDialogViewModel<CancellationReasonsDialog>() {


    var displayText: ObservableField<CharSequence> = ObservableField()
    var primaryActionTitle: ObservableField<String> = ObservableField()
    var secondaryActionTitle: ObservableField<String> = ObservableField()
    var isActionTypeSelection: ObservableField<Boolean> = ObservableField()
    var isDisplayTextAvailable: ObservableField<Boolean> = ObservableField(true)
    /**
     * Starts grey, which primaryAction treats as disabled until a reason is chosen.
     */
    var cancellationButtonColor: ObservableField<Int> = ObservableField(context.resources.getColor(R.color.greyTextColor))
    var cancellationReasonsDialog: CancellationReasonsDialog? = null
    var cancellationReasons: CancellationReasons? = null

    private fun onSelectOption(selectionType: String?) {
        isActionTypeSelection.set(true)
        cancellationReasonsDialog?.onSelectOption(selectionType)
    }

    private fun onTextOption() {
        isActionTypeSelection.set(false)
        cancellationReasonsDialog?.onTextOption()
    }

    fun onOptionSelectChanged(cancellationReasonsList: ArrayList<CancellationReasons.Option>) {
        // An empty selection turns the button grey again so primaryAction ignores taps, while one
        // or more options turn it accent.
        if (cancellationReasonsList.size == 0) {
            cancellationButtonColor.set(ResourcesUtils.getColor(R.color.greyTextColor))
        } else {
            cancellationButtonColor.set(ResourcesUtils.getColor(R.color.app_accent))
        }

    }


    fun primaryAction() {
        if (cancellationButtonColor.get() == ResourcesUtils.getColor(R.color.app_accent))
            cancellationReasonsDialog?.cancelBooking()
    }

    fun secondaryAction() {
        cancellationReasonsDialog?.dismiss()
        // Also tells the dialog held by the base class's dialogReference that the cancel was
        // revoked.
        dialogReference?.get()?.onCancelRevoked()
    }


    fun updateView() {
        when {
            // HTML text takes priority over plain text. With neither, the text area is marked
            // unavailable and displayText stays unset.
            cancellationReasons?.displayHtml != null -> {
                displayText.set(Html.fromHtml(cancellationReasons!!.displayHtml!!))
            }
            cancellationReasons?.displayText != null -> {
                displayText.set(cancellationReasons!!.displayText)
            }
            else -> {
                isDisplayTextAvailable.set(false)
            }
        }

        if (cancellationReasons?.userActions != null && cancellationReasons!!.userActions!!.isNotEmpty()) {
            // Only the first user action decides the mode. Any other actionType leaves
            // isActionTypeSelection unchanged.
            if (cancellationReasons!!.userActions!![0].actionType == "text")
                onTextOption()
            else if (cancellationReasons!!.userActions!![0].actionType == "selection")
                onSelectOption(cancellationReasons!!.userActions!![0].selectionType)
        }

        primaryActionTitle.set(cancellationReasons?.primaryActionTitle)
        secondaryActionTitle.set(cancellationReasons?.secondaryActionTitle)


    }
}
