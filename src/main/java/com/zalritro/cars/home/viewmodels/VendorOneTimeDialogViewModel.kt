/*
 * Handles the actions of the vendor one-time connect dialog. The one-time link and signup actions
 * both dismiss the dialog before handing control to the vendor auth handler. The first marks the
 * user unauthorized for the vendor, and the second moves to the auth activity with true. Cancel
 * only calls the dialog's cancelDialog.
 */
package com.zalritro.cars.home.viewmodels

import androidx.databinding.ObservableField

import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.handler.VendorAuthHandler
import com.zalritro.cars.models.p2p.AuthorizationStatus
import com.zalritro.cars.p2p.dialogs.VendorOneTimeConnectDialog

class VendorOneTimeDialogViewModel(val vendorAuthHandler: VendorAuthHandler,
                                   val dialog: VendorOneTimeConnectDialog,
                                   val baseActivity: BaseActivity,
                                   val authorizationStatus: AuthorizationStatus) {
    val dialogContent = ObservableField<String>()


    fun onTimeLink() {
        dialog.dismiss()
        vendorAuthHandler.userUnauthorizedForVendor()
    }

    fun signup() {
        dialog.dismiss()
        vendorAuthHandler.moveToAuthActivity(true)
    }

    fun cancel() {
        dialog.cancelDialog()
    }
}
