/*
 * Holds the payment-method state for a payment type screen. It uses the response passed in at
 * construction, or fetches one through P2PRestCallHandler when none was given. Once a response is
 * applied, it marks payment types available, records whether more than one method exists, and
 * posts a PaymentMethodSelectedEvent carrying the default method on the default EventBus. Tapping
 * the payment row opens a bottom sheet of all methods, or a description dialog when there is only
 * one. onPaymentModeSelected then updates the shown name and icon. The fragment must be registered
 * first, because requests, dialogs and image loading all take its activity.
 */
package com.zalritro.cars.p2p.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.zalritro.cars.commons.models.PaymentMode
import com.zalritro.cars.commons.models.PaymentModeUtils
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.p2p.bottomsheet.PaymentOptionSheetFragment
import com.zalritro.cars.p2p.models.response.PaymentMethodResponse
import com.zalritro.cars.p2p.task.P2PRestCallHandler
import com.zalritro.cars.utils.ImageDownloadUtils
import appconfig.ClientInfo
import org.greenrobot.eventbus.EventBus

class PaymentTypesViewModel(private val providerId: String?, var paymentMethodsResponse: PaymentMethodResponse?) : BaseFragmentViewModel<PaymentTypeFragment?>() {
    /**
     * Null until onPaymentModeSelected runs; it is handed to the option sheet together with the
     * method list.
     */
    private var selectedPaymentMode: PaymentMode? = null
    /**
     * Starts false, is set back to false while a fetch is pending, and becomes true only once a
     * response has been applied.
     */
    var isPaymentTypesAvailable: ObservableField<Boolean?> = ObservableField(false)
    var isMultiplePaymentOptionsAvailable: ObservableField<Boolean?> = ObservableField(false)
    var paymentTypeText: ObservableField<String?> = ObservableField()
    var paymentTypeIcon: ObservableField<Drawable?> = ObservableField()

    /**
     * Shared by the constructor-supplied path and the fetch callback, so both produce the same
     * flags and the same default-method event.
     */
    private fun onPaymentOptionsObtained() {
        isPaymentTypesAvailable.set(true)
        isMultiplePaymentOptionsAvailable.set(paymentMethodsResponse?.isMultipleMethodsAvailable())
        EventBus.getDefault().post(PaymentMethodSelectedEvent(paymentMethodsResponse?.defPaymentMethod))
    }


    private fun showDescriptionDialog(paymentMode: PaymentMode) {
        val dialog = CabAlertDialog(fragmentReference?.get()?.activity, null).createDialog("Payment Method", paymentMode.detailDescription,
                "OK", null, true)
        dialog.show()
    }

    private fun showPaymentOptionsDialog() {
        val paymentOptionSheetFragment = PaymentOptionSheetFragment.newInstance(paymentMethodsResponse?.paymentMethods, selectedPaymentMode)
        paymentOptionSheetFragment.show(fragmentReference!!.get()!!.childFragmentManager, "")
    }

    /**
     * Does nothing while no response is held. With a single method, a dialog appears only if the
     * default method has a detail description.
     */
    fun displayPaymentModeList() {
        if (paymentMethodsResponse != null) {
            if (paymentMethodsResponse!!.isMultipleMethodsAvailable()) {
                showPaymentOptionsDialog()
            } else {
                if (paymentMethodsResponse != null) {
                    val defPaymentMethod = paymentMethodsResponse!!.defPaymentMethod
                    if (defPaymentMethod != null
                            && PaymentModeUtils.hasDetailDescription(defPaymentMethod)) {
                        showDescriptionDialog(defPaymentMethod)
                    }
                }

            }
        }
    }

    /**
     * Fetches only when no response is held yet. Only the success callback updates state, so a
     * failed request leaves isPaymentTypesAvailable false.
     */
    fun getPaymentTypes() {
        if (paymentMethodsResponse == null) {
            isPaymentTypesAvailable.set(false)
            val callback = object : CarsCallbackInterfaceImpl() {
                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    // A null pojObject passes the nullable cast, leaving the response null; the
                    // default event then carries null.
                    paymentMethodsResponse = successResponse.pojObject as PaymentMethodResponse?
                    onPaymentOptionsObtained()
                }
            }
            P2PRestCallHandler.getPaymentMethodsTask(fragmentReference?.get()?.activity, providerId,
                    callback, ClientInfo.getSensorData());
        }
    }

    /**
     * Entry point: reuses a supplied response without a network call, otherwise starts the fetch.
     */
    fun initialize() {
        if (paymentMethodsResponse != null) {
            onPaymentOptionsObtained()
        } else {
            getPaymentTypes()

        }
    }

    /**
     * The display name changes at once, but the icon updates later, when the drawable arrives. On
     * failure the previous icon stays.
     */
    fun onPaymentModeSelected(paymentMode: PaymentMode?) {
        selectedPaymentMode = paymentMode
        paymentTypeText.set(selectedPaymentMode?.displayName)
        ImageDownloadUtils.loadImage(fragmentReference?.get()?.activity, selectedPaymentMode?.imageUrl, object : ImageDownloadUtils.ImageDownloadListener {
            override fun onBitmapObtained(bitmap: Bitmap?) {
            }

            override fun onDrawableObtained(drawable: Drawable?) {
                paymentTypeIcon.set(drawable);
            }

            override fun onFailure(errorDrawable: Drawable?) {

            }
        })
    }

}
