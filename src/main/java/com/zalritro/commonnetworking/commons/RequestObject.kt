/*
 * Describes one request. Subclasses supply the URL parts, method and headers, and may override the
 * defaults for body, timeout, progress UI, error display, retries and response class. TaskFactory
 * reads networkingTye, and RetrofitTask reads the rest.
 */
package com.zalritro.commonnetworking.commons

import androidx.fragment.app.FragmentActivity

import com.zalritro.commonnetworking.commons.enums.ErrorDisplayType
import com.zalritro.commonnetworking.commons.enums.NetworkingType
import com.zalritro.commonnetworking.commons.enums.RequestType

import org.json.JSONException

abstract class RequestObject {


    abstract val baseUrl: String

    abstract val requestType: RequestType

    abstract val endUrl: String

    abstract val headers: Map<String, String>

    /**
     * Plain concatenation with no separator, so either baseUrl or endUrl must carry the slash.
     */
    open val completeURL: String
        get() = baseUrl + endUrl

    open val networkingTye: NetworkingType? = null

    open val queryParams: Map<String, Any>? = null

    /*
     * @Return any Object of type JSONObject or String
     */
    @get:Throws(JSONException::class)
    open val requestBody: Any = ""

    /*
     * @Return timeout in milli seconds
     */
    open var timeout = 0
        get() = if (field <= 0) {
            // Any stored value of zero or below reads back as 120000 ms: setting 30000 returns
            // 30000, while setting 0 or -5 returns 120000.
            120000
        } else field

    open val progressTitle: String? = null

    open val progressMessage = "Please wait.."

    open val isShowProgressDialog: Boolean?
        get() = true

    open val isShowDefaultErrorMessage: Boolean?
        get() = false

    /**
     * When this is null, RetrofitTask sends a successful JSON object to onError instead of
     * onResponse.
     */
    open val responseAsPojo: Class<*>? = null

    open val activity: FragmentActivity?
        get() = null

    open val retryCount: Int?
        get() = 0

    open fun showErrorAs(): ErrorDisplayType? {
        return ErrorDisplayType.TOAST
    }

    protected var mCount = 0
    open fun getRedirectionCount(): Int {
        return mCount
    }

    open fun setRedirectionCount(count: Int) {
        mCount = count
    }

    open val isCloseActivityOnError: Boolean
        get() = true
}
