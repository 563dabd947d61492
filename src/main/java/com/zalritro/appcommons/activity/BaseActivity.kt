/*
 * Routes the networking layer's callbacks to two abstract hooks that subclasses implement.
 * onResponse and onError take the request code from the request object, which may be a login,
 * payment or common request. Each then passes the parsed ResponseContainer to onServiceSuccess or
 * onServiceError. onException shows an error message chosen by exception type, except for two
 * endpoints whose failures stay silent.
 */
package com.zalritro.appcommons.activity

import androidx.appcompat.app.AppCompatActivity

import app.logging.DebugLog

import com.google.gson.Gson
import com.zalritro.appcommons.domains.CommonRequestObject
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.commonnetworking.commons.CallbackObject
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.ExceptionType
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.response.ExceptionResponse
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import com.zalritro.commonnetworking.commons.response.TaskResponse
import com.zalritro.login.services.LoginRequestObject
import com.zalritro.payment.R
import com.zalritro.payment.utils.PaymentRequestObject

import org.json.JSONException

abstract class BaseActivity : AppCompatActivity(), CallbackObject {
    /**
     * Used only by onError, to parse the raw error body.
     */
    private val gson = Gson()

    @Throws(JSONException::class, IllegalStateException::class)
    override fun onResponse(successResponse: SuccessResponse?) {
        // A null response or a null pojObject means onServiceSuccess is not called.
        if (successResponse?.pojObject != null) {
            val pojObject = successResponse?.pojObject as ResponseContainer
            // Login is checked first, then payment, and anything else is cast to
            // CommonRequestObject; here a mismatched cast throws out of onResponse, since there is
            // no catch as in onError.
            val requestCodes: RequestCodes = if (successResponse.requestObject is LoginRequestObject){
                (successResponse.requestObject as LoginRequestObject).requestCodes
            }else if (successResponse.requestObject is PaymentRequestObject) {
                (successResponse.requestObject as PaymentRequestObject).requestCodes
            }
            else {
                (successResponse.requestObject as CommonRequestObject).requestCodes
            }
            onServiceSuccess(pojObject, requestCodes)
        }
    }

    /**
     * Receives the container together with the code of the request that produced it.
     */
    abstract fun onServiceSuccess(responseContainer: ResponseContainer, requestCode: RequestCodes)

    /**
     * Called only when the error body parses to a non-null ResponseContainer.
     */
    abstract fun onServiceError(resoResponseContainere: ResponseContainer, requestCode: RequestCodes)

    @Throws(JSONException::class)
    override fun onError(taskResponse: TaskResponse) {

        // Parsing runs before the try, so malformed JSON propagates to the caller; a null
        // responseObject becomes the text "null", which Gson parses to null.
        val responseContainer = gson.fromJson(taskResponse?.responseObject.toString(), ResponseContainer::class.java)
        try {

            // Any request that is not a login or payment request must be a CommonRequestObject, or
            // this cast throws and the catch below drops the error.
            val requestCodes: RequestCodes = if (taskResponse.requestObject is LoginRequestObject) {
                (taskResponse.requestObject as LoginRequestObject).requestCodes
            } else if (taskResponse.requestObject is PaymentRequestObject) {
                (taskResponse.requestObject as PaymentRequestObject).requestCodes
            } else {
                (taskResponse.requestObject as CommonRequestObject).requestCodes
            }

            // A null container (empty or "null" body) skips the callback without any message.
            if (responseContainer != null) {
                onServiceError(responseContainer, requestCodes)
            }

        } catch (e: Exception) {
        }

    }

    override fun onException(exceptionResponse: ExceptionResponse) {
        // Logs the exception type name, which may be null.
        DebugLog.debugTagged("Exception occcured", exceptionResponse.exceptionType?.name)
        try {
            // Any endUrl containing either name, such as one ending in "getFares.htm?x=1", shows
            // nothing to the user.
            if (!exceptionResponse.requestObject.endUrl.contains("getTodayDeals.htm") &&
                    (!exceptionResponse.requestObject.endUrl.contains("getFares.htm"))) {
                // GENERAL and the two timeout types each have their own message; any other type,
                // including null, falls to the connectivity message.
                when (exceptionResponse.exceptionType) {
                    ExceptionType.GENERAL -> CommonUtils.displayErrorMessage(this, getString(R.string.network_errormessage), false)
                    ExceptionType.CONNECTION_TIME_OUT -> CommonUtils.displayErrorMessage(this, getString(R.string.timeout_errormessage), false)
                    ExceptionType.SOCKET_TIME_OUT -> CommonUtils.displayErrorMessage(this, getString(R.string.socket_timeout_errormessage), false)
                    else -> CommonUtils.displayErrorMessage(this, getString(R.string.connectivity_errormessage), false)
                }
            }

        } catch (e: Exception) {
            // Any failure while checking the URL or showing the message is only logged.
            DebugLog.debug("exception in catch section::::")
        }
    }
}
