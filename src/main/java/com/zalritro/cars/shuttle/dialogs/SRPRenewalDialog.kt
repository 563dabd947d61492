/*
 * Shows the monthly pass renewal prompt as a title-less dialog. Its layout is bound through data
 * binding to a view model built from the booking and type, and the dialog passes itself in so the
 * view model's handlers can dismiss it.
 */
package com.zalritro.cars.shuttle.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.zalritro.cars.R
import com.zalritro.cars.databinding.DialogSrpRenewalBinding
import com.zalritro.cars.shuttle.ShuttleSrpRenewalDialogViewModel
import com.zalritro.cars.shuttle.models.Booking

/**
 * The activity must not be null, because both the superclass call and onCreate force-unwrap it and
 * throw otherwise.
 */
class SRPRenewalDialog(var context: FragmentActivity?, var booking: Booking?, var type: String?) :
    Dialog(context!!) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since Android only accepts window features requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val DataBinding: DialogSrpRenewalBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_srp_renewal,
            null,
            false
        )

        var model = ShuttleSrpRenewalDialogViewModel(context!!, booking, type, this)
        DataBinding.shuttleSrpRenewalDialogViewModel = model
        setContentView(DataBinding.root)
        // Back presses and outside taps cannot close the dialog, so it is dismissed only from code
        // such as the view model's handlers.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
