/*
 * Drives one vendor-authorization attempt for a given activity and reports its outcome by posting
 * VendorAuthStatusEvent on the default EventBus. handleAuthProcess is the entry point: it marks
 * the attempt in progress, registers the handler, and either reports AUTHORIZED straight from
 * CabPreference or fetches the AuthorizationStatus over REST, caching a positive answer or asking
 * the user through a dialog. Accepting the dialog leads to userUnauthorizedForVendor, which starts
 * an auth activity for result, and the activity's result must be passed to onActivityResult. Every
 * path that posts an outcome calls onAuthProcessComplete first, clearing the flag and
 * unregistering, so the handler never receives its own event.
 */
package com.zalritro.cars.p2p.handlers

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.zalritro.cars.activity.UberAppAuthHandler
import com.zalritro.cars.activity.VendorAuthActivity
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.VendorAuthStatus
import com.zalritro.cars.commons.events.VendorAuthStatusEvent
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.home.constants.VendorAuthConstants
import com.zalritro.cars.models.p2p.AuthorizationStatus
import com.zalritro.cars.p2p.task.P2PRestCallHandler
import com.zalritro.cars.utils.CabPreference

import org.greenrobot.eventbus.ThreadMode

import appconfig.ClientInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VendorAuthIdempotencyHandler {
    companion object {
        /**
         * Later calls with the same vendorId and activity return this instance; otherwise a new
         * instance replaces it.
         */
        @SuppressLint("StaticFieldLeak") private var instance: VendorAuthIdempotencyHandler? = null
        /**
         * The activity is compared by identity (===) and vendorId by value, so a recreated
         * activity always gets a fresh handler.
         */
        fun getInstance(vendorId: String, activity: FragmentActivity):  VendorAuthIdempotencyHandler {
            val current = instance
            if (current != null && current.vendorId == vendorId && current.activity === activity) return current
            return VendorAuthIdempotencyHandler(vendorId, activity).also { instance = it }
        }

        /**
         * Chooses between the two dialog styles: true only for a non-null status that carries an
         * authorizationDialog.
         */
        private fun isNewDialogObjectAvailable(authorizationStatus: AuthorizationStatus?): Boolean {
            authorizationStatus ?: return false
            return authorizationStatus.authorizationDialog != null
        }
    }

    // helping params
    val vendorId: String
    private var authorizationStatus: AuthorizationStatus? = null
    val activity: FragmentActivity

    // assisting params
    private var vendorAuthInProgress = false
    private val UBER_PACKAGE_NAME = "com.ubercab"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCabEvent(cabEvent: CabEvent) {
        when (cabEvent) {
            is VendorAuthStatusEvent -> {
                // Clears any stored sticky copy of this event type, so a subscriber that registers
                // later does not replay this outcome.
                EventBus.getDefault().removeStickyEvent(VendorAuthStatusEvent::class.java)
                // Only these two statuses end the attempt; any other status leaves the handler
                // registered and in progress.
                when(cabEvent.vendorAuthStatus) {
                    VendorAuthStatus.USER_DENIED,
                    VendorAuthStatus.AUTHORIZED -> {
                        onAuthProcessComplete()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Reads the AuthorizationStatus stored by the REST callback in handleAuthProcess, so it is
     * meant to run after that response arrives, as the dialog's positive button does.
     */
    fun userUnauthorizedForVendor() {
        if (isVendorUber()) {
            initiateUberAuth()
        } else {
            moveToAuthActivity(false)
        }
    }

    fun beginOneTimeLinking() {
        userUnauthorizedForVendor()
    }

    fun beginSignUp() {
        moveToAuthActivity(true)
    }

    fun handleAuthProcess() {
        // Auth already in progress
        if (vendorAuthInProgress) return
        // The flag is set before registering because greenrobot EventBus throws if the same
        // subscriber registers twice, and the flag keeps a second call away from register while
        // the first attempt is open.
        vendorAuthInProgress = true

        // Register for the observer
        EventBus.getDefault().register(this)
        // Get user vendor Auth status
        if (CabPreference.isUserAuthorizedForVendor(vendorId)) {
            userAuthorizedForVendor()
        } else {
            P2PRestCallHandler.getAuthorizationStatus(activity, vendorId, object : CarsCallbackInterfaceImpl() {
                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    authorizationStatus = successResponse.pojObject as AuthorizationStatus?
                    authorizationStatus?.apply {
                        if (isAuthorized) {
                            CabPreference.setUserAuthorizedForVendor(vendorId)
                            userAuthorizedForVendor()
                        } else {
                            showUserUnauthorizedDialog(authorizationStatus)
                        }
                    }
                }
            }, ClientInfo.getSensorData())
        }
    }

    fun onActivityResult(requestCode: Int,
                         responseCode: Int) {
        // Results for other request codes are ignored. Code 1 posts USER_DENIED, 22 posts
        // AUTHORIZED, and 9 reopens the generic auth activity without sign-up while the attempt
        // stays open; any other code changes nothing.
        if (requestCode == VendorAuthConstants.AUTH_REQUEST_CODE) {
            when (responseCode) {
                1 -> {
                    onAuthProcessComplete()
                    EventBus.getDefault().post(VendorAuthStatusEvent(vendorId, VendorAuthStatus.USER_DENIED))
                }
                22 -> {
                    onAuthProcessComplete()
                    EventBus.getDefault().post(VendorAuthStatusEvent(vendorId, VendorAuthStatus.AUTHORIZED))
                }
                9 -> {
                    moveToAuthActivity(false)
                }
            }
        }
    }

    constructor(vendorId: String, activity: FragmentActivity) {
        this.vendorId = vendorId
        this.activity = activity
    }




    private fun isVendorUber(): Boolean {
        return authorizationStatus?.vendor?.isUber!!
    }

    private fun showUserUnauthorizedDialog(authorizationStatus: AuthorizationStatus?) {

        if (isNewDialogObjectAvailable(authorizationStatus)) {
            showNewAuthDialog(authorizationStatus)
        } else {
            showOldAuthDialog(authorizationStatus)
        }
    }

    private fun moveToAuthActivity(signUpAllowed: Boolean) {
        val webViewIntent = Intent(activity, VendorAuthActivity::class.java)
        // The status is passed as a Gson JSON string rather than as a parcel.
        webViewIntent.putExtra("authorizationStatus", Gson().toJson(authorizationStatus))
        webViewIntent.putExtra("isSignUp", signUpAllowed)
        activity.startActivityForResult(webViewIntent, VendorAuthConstants.AUTH_REQUEST_CODE)
    }

    private fun showOldAuthDialog(authorizationStatus: AuthorizationStatus?) {
        val confirmDialog = authorizationStatus?.confirmDialog
        // Negative ends the attempt and posts USER_DENIED, while positive keeps it open and starts
        // linking. Title, content and positive label come from confirmDialog and are null when it
        // is absent.
        CabAlertDialog(activity, object : CabAlertDialog.OnDialogCallback {
            override fun onNegativeSelected() {
                onAuthProcessComplete()
                // Fire user_denied event
                EventBus.getDefault().post(VendorAuthStatusEvent(vendorId, VendorAuthStatus.USER_DENIED))
            }

            override fun onPositiveSelected() {
                userUnauthorizedForVendor()
            }
        }).createDialog(confirmDialog?.title, confirmDialog?.content,
                confirmDialog?.loginTitle, "Cancel", false).show()
    }

    private fun showNewAuthDialog(authorizationStatus: AuthorizationStatus?) {
    }

    private fun isUberInstalled(): Boolean {
        var installed = true
        // getPackageInfo throws NameNotFoundException when the package is not installed, which is
        // the only case that yields false.
        try {
            activity.packageManager.getPackageInfo(UBER_PACKAGE_NAME, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    private fun userAuthorizedForVendor() {
        onAuthProcessComplete()
        EventBus.getDefault().post(VendorAuthStatusEvent(vendorId, VendorAuthStatus.AUTHORIZED))
    }

    private fun onAuthProcessComplete() {
        vendorAuthInProgress = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * Initiates UBER Auth Process.
     */
    private fun initiateUberAuth() {
        // When the package named by UBER_PACKAGE_NAME is missing, this falls back to the generic
        // auth activity without sign-up.
        if (isUberInstalled()) {
            moveToUberAuthActivity(authorizationStatus)
        } else {
            moveToAuthActivity(false)
        }
    }


    private fun moveToUberAuthActivity(authorizationStatus: AuthorizationStatus?) {
        val intent = Intent(activity, UberAppAuthHandler::class.java)
        intent.putExtra("authorizationStatus", Gson().toJson(authorizationStatus))
        intent.putExtra("vendorId", authorizationStatus?.vendor?.id)
        activity.startActivityForResult(intent, VendorAuthConstants.AUTH_REQUEST_CODE)
    }


}
