/*
 * Lets a user register or unregister this device for integration verification and shows the
 * current state. The view model, built in onCreate from the repository, reports back through the
 * Callback methods. isDeviceRegisteredForValidation sets the first button and message, and
 * networkResult updates them after a request. The callback is attached in onStart, which also asks
 * for the current state, and detached in onStop, which also clears isActivityInForeground.
 * isRegisteredForValidation decides whether a click registers or unregisters.
 */
package com.moengage.integrationverifier.internal

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.rest.ApiResult
import com.moengage.integrationverifier.R
import com.moengage.integrationverifier.internal.model.NetworkResult
import com.moengage.integrationverifier.internal.model.RequestType

internal class IntegrationVerificationActivity : AppCompatActivity(), Callback {

    private val tag = "IntVerify_IntegrationVerificationActivity"
    /**
     * Mirrors the last state reported by the view model; it starts false, so a click before the
     * first report sends a register request.
     */
    private var isRegisteredForValidation = false
    /**
     * Set in onStart and cleared in onStop; isDeviceRegisteredForValidation ignores reports while
     * it is false.
     */
    private var isActivityInForeground: Boolean = false

    private var dialog: ProgressDialog? = null

    private lateinit var viewModel: VerificationViewModel

    private lateinit var messageWidget: TextView
    private lateinit var buttonWidget: Button

    /**
     * Must run after setContentView, since findViewById needs the inflated layout that holds the
     * message and button ids.
     */
    private fun init() {
        messageWidget = findViewById(R.id.message)
        buttonWidget = findViewById(R.id.button)

        // SDK integration button clicker
        buttonWidget.setOnClickListener {
            Logger.v("$tag init() : Button clicked, will attempt register/un-register. isRegisteredForValidation: $isRegisteredForValidation")
            showLoadingDialog(applicationContext.getString(R.string.loading))

            // The button stays disabled until networkResult() or onStop() re-enables it, so only
            // one request is in flight per click.
            if (!isRegisteredForValidation) {
                viewModel.registerDevice()
                buttonWidget.isEnabled = false
            } else {
                viewModel.unregisterDevice()
                buttonWidget.isEnabled = false
            }
        }
    }

    /**
     * Keeps the dialog so networkResult() and onStop() can dismiss it; the empty title and true
     * give an indeterminate spinner.
     */
    private fun showLoadingDialog(messageText: String) {
        dialog = ProgressDialog.show(this, "", messageText, true)
    }

    override fun isDeviceRegisteredForValidation(registered: Boolean) {
        if (!isActivityInForeground) return
        // The update is posted through runOnUiThread so the widgets are touched on the main thread
        // whatever thread called this method.
        runOnUiThread {
            try {
                isRegisteredForValidation = registered
                if (registered) {
                    buttonWidget.text = applicationContext.getString(R.string.moe_unregister)
                    messageWidget.text = applicationContext.getString(R.string.moe_message_to_unregister)
                } else {
                    buttonWidget.text = applicationContext.getString(R.string.moe_register)
                    messageWidget.text = applicationContext.getString(R.string.moe_message_to_register)
                }
                // Visibility is set only here, not in networkResult().
                buttonWidget.visibility = View.VISIBLE
                messageWidget.visibility = View.VISIBLE
            } catch (e: Exception) {
                Logger.e("$tag isDeviceRegisteredForValidation() : ", e)
            }
        }
    }

    override fun networkResult(networkResult: NetworkResult) {
        // Dismissed before the hop to the UI thread; unlike isDeviceRegisteredForValidation, this
        // callback has no foreground check.
        dialog?.dismiss()
        runOnUiThread {
            try {
                buttonWidget.isEnabled = true
                // For example, a FAILURE on REGISTER_DEVICE leaves isRegisteredForValidation false
                // and shows the register text again, so the next click retries registration.
                when (networkResult.apiResult) {
                    ApiResult.SUCCESS -> {
                        Logger.v("$tag networkResult() : inside success");
                        if (networkResult.requestType == RequestType.REGISTER_DEVICE) { //register request success
                            buttonWidget.text = applicationContext.getString(R.string.moe_unregister)
                            messageWidget.text = applicationContext.getString(R.string.moe_message_to_unregister)
                            isRegisteredForValidation = true
                        } else if (networkResult.requestType == RequestType.UNREGISTER_DEVICE) { //unregister request success
                            buttonWidget.text = applicationContext.getString(R.string.moe_register)
                            messageWidget.text = applicationContext.getString(R.string.moe_message_to_register)
                            isRegisteredForValidation = false
                        }
                    }
                    ApiResult.FAILURE -> {
                        Logger.v("$tag networkResult() : inside failure");
                        if (networkResult.requestType == RequestType.REGISTER_DEVICE) { //register request failure
                            buttonWidget.text = applicationContext.getString(R.string.moe_register)
                            messageWidget.text = applicationContext.getString(R.string.moe_message_to_register)
                        } else if (networkResult.requestType == RequestType.UNREGISTER_DEVICE) { //unregister request failure
                            buttonWidget.text = applicationContext.getString(R.string.moe_unregister)
                            messageWidget.text = applicationContext.getString(R.string.moe_message_to_unregister)
                        }
                    }
                    // Network errors change only the message and keep the button text and
                    // isRegisteredForValidation as they were, so the next click repeats the same
                    // request.
                    ApiResult.IO_EXCEPTION -> {
                        messageWidget.text = applicationContext.getString(R.string.error_message_no_internet_connection)
                    }
                    ApiResult.SOMETHING_WENT_WRONG -> {
                        messageWidget.text = applicationContext.getString(R.string.error_message_something_went_wrong)
                    }
                }
            } catch (e: Exception) {
                Logger.v("$tag networkResult() : ", e)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(R.layout.activity_integration_verification)

        init()

        // The view model must exist before onStart, which calls registerCallback on it.
        val repository = InjectionUtils.getRepository(applicationContext)
        viewModel = VerificationViewModel(repository)
    }

    override fun onStart() {
        super.onStart()
        isActivityInForeground = true
        viewModel.registerCallback(this)
        // The answer comes back through isDeviceRegisteredForValidation on the callback just
        // registered.
        viewModel.isRegisteredForVerification()
    }

    override fun onStop() {
        super.onStop()
        isActivityInForeground = false
        // Detached so that results arriving after onStop are not delivered to this activity.
        viewModel.unregisterCallback()
        // A dialog still showing when the activity stops is closed here, and the button is
        // re-enabled since a pending result will no longer reach this activity.
        dialog?.dismiss()
        buttonWidget.isEnabled = true
    }
}
