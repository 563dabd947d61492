/*
 * Adds session, app, device, channel and tenant headers to each outgoing self-drive request before
 * passing it down the OkHttp chain. The login token header is attached only while APIConstants
 * reports a logged-in user.
 */
package com.zalritro.cars.selfdrive.restapi

import android.os.Build
import android.util.Log
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.cars.constants.APIConstants
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import okhttp3.Interceptor
import okhttp3.Response

class SelfDriveInterceptor : Interceptor {

    val TAG = SelfDriveInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder = request?.newBuilder()
        // addHeader appends rather than replaces, so a header already on the request under the
        // same name is kept alongside these values.
        builder?.addHeader("X-YT-SESSION-ID", ServiceRequest.getSessionId())
        builder?.addHeader("X-YT-APP-VERSION", CommonUtils.getAppVersionName())
        builder?.addHeader("X-YT-APP-VERSION_CODE", CommonUtils.getAppVersionCode())
        builder?.addHeader("X-YT-OS-VERSION", Build.VERSION.SDK_INT.toString())
        builder?.addHeader("X-YT-DEVICE-MODEL", Build.MODEL)
        builder?.addHeader("X-YT-DEVICE-BRAND", Build.BRAND)
        builder?.addHeader("Content-Type", "application/json")

        if (APIConstants.isUserLoggedIn) {
            // Requires ssoToken to be non-null whenever isUserLoggedIn is true; otherwise the
            // assertion throws inside the interceptor.
            builder?.addHeader("YT-SSO-TOKEN", APIConstants.ssoToken!!)
        }

        builder?.addHeader("YT-CHANNEL", "ANDROID")
        builder?.addHeader("YT-TENANT-CODE", "mselfdrivecabsandroid")

        Log.d(TAG, "${request?.method}--${request?.url}")

        val newRequest = builder?.build()

        val response = chain.proceed(newRequest!!)
        return response
    }
}
