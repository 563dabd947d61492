/*
 * Shows a dialog where the user picks cancellation reasons from the first user action of a
 * CancellationReasons model, as checkboxes or radio buttons, and can add a free-text comment.
 * onCreateView binds a view model that is given the reasons and this dialog, and onViewCreated
 * asks it to update the view. onSelectOption adds the option widgets for the chosen selection
 * type. Each check change maps the widget's label back to an option and adds it to or removes it
 * from a shared selection list, and the whole list is pushed to the view model. cancelBooking
 * passes the reasons, the selected options and the comment to whichever cancel helpers are set,
 * then closes the dialog.
 */
package com.zalritro.cars.commons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.zalritro.cars.R
import com.zalritro.cars.commons.models.CancellationReasons
import com.zalritro.cars.commons.viewmodels.CancellationReasonsDialogViewModel
import com.zalritro.cars.databinding.DialogCancellationReasonBinding
import com.zalritro.cars.p2p.helpers.OrderCancelHelper

class CancellationReasonsDialog() : DialogFragment(),
    CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private var cancellationReasonDialogViewModel = CancellationReasonsDialogViewModel()
    var orderCancelHelper: OrderCancelHelper? = null
    var commonsOrderCancelHelper: com.zalritro.cars.commons.helper.OrderCancelHelper? = null
    private var dialogCancellationReasonsBinding: DialogCancellationReasonBinding? = null
    /**
     * Holds the selected options in the order they were checked, and is sent whole to the view
     * model after every change.
     */
    private var cancellationReasonsList = ArrayList<CancellationReasons.Option>()
    /**
     * Must be set before the view is created, because onCreateView reads its title and hands it to
     * the view model.
     */
    var cancellationReasons: CancellationReasons? = null
    private fun onOptionChanged(optionName: String?, checked: Boolean) {
        // Matches on the widget label, so if two options share a value, the first one wins; a
        // label with no match gives null.
        val selectedOption = cancellationReasons?.userActions?.get(0)?.options?.firstOrNull { option: CancellationReasons.Option ->
            option.value == optionName
        }
        if (checked) {
            selectedOption?.apply {
                cancellationReasonsList.add(this)
            }
        } else {
            // With no match, selectedOption is null, and removing it leaves the list unchanged.
            cancellationReasonsList.remove(selectedOption)
        }
        cancellationReasonDialogViewModel.onOptionSelectChanged(cancellationReasonsList)
    }

    private fun onSelectionTypeMultipleChosen() {
        val options = cancellationReasons?.userActions?.get(0)?.options
        for (option in options!!) {
            val checkbox = CheckBox(activity)
            checkbox.setText(option.value)
            // This dialog is the listener, so each toggle reaches onCheckedChanged(CompoundButton,
            // Boolean) and is looked up by its label.
            checkbox.setOnCheckedChangeListener(this)
            dialogCancellationReasonsBinding?.multiSelectionList?.addView(checkbox)
        }
    }

    private fun onSelectionTypeSingleChosen() {
        // The listener sits on the group rather than on each button, so a selection arrives
        // through onCheckedChanged(RadioGroup, Int).
        dialogCancellationReasonsBinding?.singleSelectionList?.setOnCheckedChangeListener(this)
        val options = cancellationReasons?.userActions?.get(0)?.options
        for (option in options!!) {
            val radioButton = RadioButton(activity)
            radioButton.text = option.value
            // RadioGroup gives an id to each added child that has none, and
            // onCheckedChanged(RadioGroup, Int) later looks the button up by that id.
            dialogCancellationReasonsBinding?.singleSelectionList?.addView(radioButton)
        }
    }

    fun onCancelRevoked() {
        orderCancelHelper?.onCancelRevoked()
    }

    fun cancelBooking() {
        // The comment is read when cancelling, so it holds whatever the user has typed up to that
        // moment.
        val comment = dialogCancellationReasonsBinding?.commentsFiled?.text.toString()
        // Either helper may be null; when both are set, both receive the same reasons, selection
        // and comment.
        orderCancelHelper?.cancelOrder(cancellationReasons, cancellationReasonsList, comment)
        commonsOrderCancelHelper?.cancelOrder(cancellationReasons, cancellationReasonsList, comment)
        // Dismisses only after both helpers have been called.
        dismiss()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onOptionChanged(buttonView?.text.toString(), isChecked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (cancellationReasons?.userActions != null && cancellationReasons?.userActions?.size == 0) {
        } else {
            // Also runs when userActions is null, which sets a null title.
            dialog?.setTitle(cancellationReasons?.userActions?.get(0)?.title)
        }
        dialogCancellationReasonsBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_cancellation_reason, container, false)
        cancellationReasonDialogViewModel.registerWithDialog(this)
        // The view model gets the reasons and this dialog before binding, so the bound layout can
        // use both.
        cancellationReasonDialogViewModel.cancellationReasons = cancellationReasons
        cancellationReasonDialogViewModel.cancellationReasonsDialog = this
        dialogCancellationReasonsBinding?.setCancellationReasonDialogViewModel(cancellationReasonDialogViewModel)
        return dialogCancellationReasonsBinding?.root
    }

    fun onSelectOption(optionType: String?) {
        // A null type is handled like "multiple"; any other string adds no option widgets.
        when (optionType) {
            null -> onSelectionTypeMultipleChosen()
            "multiple" -> onSelectionTypeMultipleChosen()
            "single" -> onSelectionTypeSingleChosen()
        }
    }

    fun onTextOption() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has bound the view model, so the update acts on the inflated
        // layout.
        cancellationReasonDialogViewModel.updateView()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val radioId = group?.findViewById<View>(checkedId) as RadioButton
        val value = radioId.text.toString()
        // A single choice replaces any earlier one: picking A and then B clears [A] and leaves
        // [B].
        cancellationReasonsList.clear()
        onOptionChanged(value, true)
    }
}
