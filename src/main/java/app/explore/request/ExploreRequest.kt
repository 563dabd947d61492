package app.explore.request

import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.zalritro.appcommons.utils.AppCommonsConstants2
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton

/**
 * Use this class as base class for any explore the world request
 */
abstract class ExploreRequest : RequestObject {

    constructor()

    constructor(context: Context) {
        this.context = context
    }

    constructor(fragmentActivity: FragmentActivity, akamaiHeader: String) {
        this.fragmentActivity = fragmentActivity
        this.akamaiHeader = akamaiHeader
    }

    override val baseUrl: String get() {
        return AppCommonsConstants2.getControllerBaseUrl()
    }

    override val headers: Map<String, String> get() {
        val headers = HashMap<String, String>()
        val appVersion = CommonUtils.getAppVersionName()
        headers["X-YT-APP-VERSION"] = appVersion
        val appVersionCode = CommonUtils.getAppVersionCode()
        headers["X-YT-APP-VERSION_CODE"] = appVersionCode
        val osVersion = Build.VERSION.SDK_INT.toString()
        headers["X-YT-OS-VERSION"] = osVersion
        val deviceModel = Build.MODEL
        headers["X-YT-DEVICE-MODEL"] = deviceModel
        val deviceBrand = Build.BRAND
        headers["X-YT-DEVICE-BRAND"] = deviceBrand

        headers["Content-Type"] = "application/json"

        val ssoToken = SharedPreferenceForLogin.getSSOToken(context)
        if (!ssoToken.isNullOrEmpty()) {
            headers["YT-SSO-TOKEN"] = ssoToken
        }

        headers["YT-CHANNEL"] = "ANDROID"
        headers["YT-TENANT-CODE"] = "mexploreandroid"
        try {
            val yt_code = FirebaseRemoteConfigSingleton.getTag("yt_code")
            if (yt_code != null) {
                headers["yt-code"] = yt_code
            }
        } catch (e: Exception) {
        }

        return headers
    }

    override val activity: FragmentActivity? get() {
        return fragmentActivity
    }

    /**
     * Returns the context
     *
     * @return the context
     */
    fun getContext(): Context? {
        return context
    }

    /**
     * Returns the fragment activity
     *
     * @return the fragment activity
     */
    fun getFragmentActivity(): FragmentActivity? {
        return fragmentActivity
    }

    /**
     * returns timeout in ms for the request
     */
    fun getTimeoutMillis(): Int? {
        return 60 * 1000
    }

    private var context: Context? = null

    private var fragmentActivity: FragmentActivity? = null

    private var akamaiHeader: String? = null

    /**
     * Method to get the akamai header if present
     *
     * @return akamai header
     */
    fun getAkamaiHeader(): String? {
        return akamaiHeader
    }

    /**
     * Method to set akamai header if present
     *
     * @param akamaiHeader : optional
     */
    fun setAkamaiHeader(akamaiHeader: String?) {
        this.akamaiHeader = akamaiHeader
    }

    /**
     * Sets the context
     */
    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * Method to set for current existing activity
     */
    fun setFragmentActivity(fragmentActivity: FragmentActivity?) {
        this.fragmentActivity = fragmentActivity
    }
}
