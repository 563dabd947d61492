package analytics

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.zalritro.appcommons.utils.AppCommonsConstants2
import com.zalritro.exploretheworld.domains.CommonUserSearchParams
import com.zalritro.exploretheworld.domains.ETWYearlyMonthResponse
import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.utilities.utils.RemoteConfigKey

/**
 * What the explore-the-world screens share: the user's search (origin, destination, region, trip
 * type, stay, travellers and date) kept in preferences across the screens and launches, the last
 * scope and yearly answers kept in memory, screen sizes for the cards, image urls, and the
 * screens' analytics events.
 */
object EtwAnalytics {

    /** The result the month screen gives back to the yearly screen. */
    const val ResultOk = Activity.RESULT_OK

    private const val PREFS = "etw_user_search_params"
    private const val ORIGIN_CODE = "origin_code"
    private const val ORIGIN_NAME = "origin_name"
    private const val DESTINATION_CODE = "destination_code"
    private const val DESTINATION_NAME = "destination_name"
    private const val DESTINATION_COUNTRY_CODE = "destination_country_code"
    private const val DESTINATION_TYPE = "destination_type"
    private const val REGION_NAME = "region_name"
    private const val TRIP_TYPE = "trip_type"
    private const val STAY = "stay"
    private const val ADULT = "adult"
    private const val CHILD = "child"
    private const val INFANT = "infant"
    private const val DEPART_DATE = "depart_date"
    private const val OPENED_FROM_HOME = "opened_from_home"

    /** The item of the home screen's secondary list that opens explore the world. */
    private const val HOME_ITEM = "Xplore The World"

    /** The last scope answer (regions and cities with fares), shown again when a screen resumes. */
    @JvmStatic
    var scopeData: GetScopeDataResponseContainer? = null

    private var yearlyMonthResponse: ETWYearlyMonthResponse? = null

    private var backPressed = false

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun save(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    private fun save(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    // ---- the search ----

    /**
     * The saved search; what was never saved keeps CommonUserSearchParams' defaults (from New
     * Delhi, round trip of 5 days, one adult).
     */
    @JvmStatic
    fun getSearchParams(context: Context): CommonUserSearchParams {
        val params = CommonUserSearchParams()
        val prefs = prefs(context)
        params.originCode = prefs.getString(ORIGIN_CODE, null) ?: params.originCode
        params.originName = prefs.getString(ORIGIN_NAME, null) ?: params.originName
        params.destinationCode = prefs.getString(DESTINATION_CODE, null)
        params.destinationName = prefs.getString(DESTINATION_NAME, null) ?: params.destinationName
        params.destinationCountryCode = prefs.getString(DESTINATION_COUNTRY_CODE, null)
        params.domain = prefs.getString(DESTINATION_TYPE, null)
        params.regionName = prefs.getString(REGION_NAME, null)
        params.tripType = prefs.getString(TRIP_TYPE, null) ?: params.tripType
        params.stay = prefs.getInt(STAY, params.stay)
        params.adult = prefs.getInt(ADULT, params.adult)
        params.child = prefs.getInt(CHILD, params.child)
        params.infant = prefs.getInt(INFANT, params.infant)
        params.departDate = prefs.getString(DEPART_DATE, null)
        return params
    }

    @JvmStatic
    fun getUserSearchParams(context: Context): CommonUserSearchParams = getSearchParams(context)

    @JvmStatic
    fun getCommonUserSearchParams(context: Context): CommonUserSearchParams = getSearchParams(context)

    @JvmStatic
    fun searchParams(context: Context): CommonUserSearchParams = getSearchParams(context)

    /** The search, read for its region name. */
    @JvmStatic
    fun getRegionData(context: Context): CommonUserSearchParams = getSearchParams(context)

    /** The origin airport, e.g. the one nearest to the user or the one picked in the spinner. */
    @JvmStatic
    fun saveOriginCode(context: Context, code: String?) = save(context, ORIGIN_CODE, code)

    @JvmStatic
    fun saveAirportCode(context: Context, code: String?) = saveOriginCode(context, code)

    @JvmStatic
    fun saveOriginCity(context: Context, name: String?) = save(context, ORIGIN_NAME, name)

    /** The city tag of the nearest airport: the origin's city name. */
    @JvmStatic
    fun saveCityTag(context: Context, name: String?) = saveOriginCity(context, name)

    /** The destination city whose fares by month the yearly screen shows. */
    @JvmStatic
    fun saveDestinationCode(context: Context, code: String?) = save(context, DESTINATION_CODE, code)

    @JvmStatic
    fun saveCityCode(context: Context, code: String?) = saveDestinationCode(context, code)

    @JvmStatic
    fun setCityCode(context: Context, code: String?) = saveDestinationCode(context, code)

    @JvmStatic
    fun saveYearlyCityCode(context: Context, code: String?) = saveDestinationCode(context, code)

    @JvmStatic
    fun saveDestinationName(context: Context, name: String?) = save(context, DESTINATION_NAME, name)

    @JvmStatic
    fun saveCityName(context: Context, name: String?) = saveDestinationName(context, name)

    @JvmStatic
    fun setCityName(context: Context, name: String?) = saveDestinationName(context, name)

    @JvmStatic
    fun saveYearlyCityName(context: Context, name: String?) = saveDestinationName(context, name)

    @JvmStatic
    fun saveDestinationCountryCode(context: Context, code: String?) = save(context, DESTINATION_COUNTRY_CODE, code)

    @JvmStatic
    fun setSelectedCountryCode(context: Context, code: String?) = saveDestinationCountryCode(context, code)

    /** "int" or "dom": whether the flight search at the end is international. */
    @JvmStatic
    fun saveDestinationType(context: Context, type: String?) = save(context, DESTINATION_TYPE, type)

    @JvmStatic
    fun saveRegionName(context: Context, name: String?) = save(context, REGION_NAME, name)

    /** "roundTrip" or "oneWay". */
    @JvmStatic
    fun saveTripType(context: Context, tripType: String?) = save(context, TRIP_TYPE, tripType)

    /** The trip length in days (nights) of a round trip. */
    @JvmStatic
    fun saveStay(context: Context, stay: Int) = save(context, STAY, stay)

    @JvmStatic
    fun saveAdultCount(context: Context, count: Int) = save(context, ADULT, count)

    @JvmStatic
    fun saveChildCount(context: Context, count: Int) = save(context, CHILD, count)

    @JvmStatic
    fun saveInfantCount(context: Context, count: Int) = save(context, INFANT, count)

    /** The departure date ("yyyy-MM-dd") picked on the month screen. */
    @JvmStatic
    fun trackDateSelected(context: Context, date: String?) {
        save(context, DEPART_DATE, date)
        trackEvent("Date Selected", date, "xplore_the_world", "EtwMonthActivity")
    }

    // ---- answers kept in memory ----

    @JvmStatic
    fun saveScopeData(container: GetScopeDataResponseContainer?) {
        scopeData = container
    }

    @JvmStatic
    fun getScopeDataContainer(): GetScopeDataResponseContainer? = scopeData

    @JvmStatic
    fun getSavedScopeData(): GetScopeDataResponseContainer? = scopeData

    @JvmStatic
    fun saveYearlyMonthResponse(response: ETWYearlyMonthResponse?) {
        yearlyMonthResponse = response
    }

    @JvmStatic
    fun setYearlyMonthResponse(response: ETWYearlyMonthResponse?) = saveYearlyMonthResponse(response)

    @JvmStatic
    fun getYearlyMonthResponse(): ETWYearlyMonthResponse? = yearlyMonthResponse

    @JvmStatic
    fun setBackPressed(pressed: Boolean) {
        backPressed = pressed
    }

    // ---- the feature and its entry ----

    /** On while the home screen's secondary list (remote config) offers explore the world. */
    @JvmStatic
    fun isEtwEnabled(): Boolean =
        FirebaseRemoteConfigSingleton.getTag(RemoteConfigKey.Base.KEY_SECONDARY_HOME_ITEM_LIST).contains(HOME_ITEM)

    @JvmStatic
    fun isEnabled(): Boolean = isEtwEnabled()

    /** Notes that explore the world was opened from the home screen. */
    @JvmStatic
    fun setFlag(context: Context?, openedFromHome: Boolean) {
        if (context != null) {
            prefs(context).edit().putBoolean(OPENED_FROM_HOME, openedFromHome).apply()
        }
    }

    // ---- screen and images ----

    /** Width and height of the screen in pixels. */
    @JvmStatic
    fun getScreenDimensions(context: Context?): IntArray {
        if (context == null) return intArrayOf(0, 0)
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getScreenSize(context: Context?): IntArray = getScreenDimensions(context)

    @JvmStatic
    fun screenDimensions(context: Context?): IntArray = getScreenDimensions(context)

    /** Where the booking fragment's reveal starts: the screen's width and height. */
    @JvmStatic
    fun getRevealCoordinates(context: Context?): ShortArray {
        val dimensions = getScreenDimensions(context)
        return shortArrayOf(dimensions[0].toShort(), dimensions[1].toShort())
    }

    /**
     * The answers give image paths on the app's server; a full url stays as it is, no image
     * gives "" (nothing is loaded).
     */
    @JvmStatic
    fun getImageUrl(imgUrl: String?): String {
        if (imgUrl.isNullOrEmpty()) return ""
        if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) return imgUrl
        return AppCommonsConstants2.getControllerBaseUrlNonHttps().trimEnd('/') + "/" + imgUrl.trimStart('/')
    }

    @JvmStatic
    fun buildImageUrl(imgUrl: String?): String = getImageUrl(imgUrl)

    // ---- analytics ----

    /**
     * One event of these screens, in the map form the app's trackers read: product, screen,
     * action and its label as param1.
     */
    @JvmStatic
    fun trackEvent(action: String?, label: String?, product: String?, screen: String?) {
        val map = HashMap<String, Any>()
        map["prodcut_name"] = product ?: ""
        map["activity_name"] = screen ?: ""
        map["method_name"] = action ?: ""
        map["param1"] = label ?: ""
        AnalyticsDispatcher.dispatchUserProperties(map)
    }

    @JvmStatic
    fun sendAnalyticsEvent(action: String?, label: String?, product: String?, screen: String?) =
        trackEvent(action, label, product, screen)
}
