/*
 * Describes a GET call that asks the explore service for the airport nearest a latitude and
 * longitude, and names NearestAirportResponse as the type the reply is read into. The two
 * coordinates are packed once, during construction, into a params map that queryParams hands back
 * as the query values. The activity goes to the superclass constructor that takes a Context, so it
 * is stored as the context.
 */
package app.explore.request

import androidx.fragment.app.FragmentActivity
import com.zalritro.commonnetworking.commons.enums.RequestType
import com.zalritro.exploretheworld.domains.NearestAirportResponse

/**
 * ETW request to get nearest airport details from latitude and longitude
 */
class NearestAirportRequest(
    private val latitude: Double,
    private val longitude: Double,
    private val showProgressDialog: Boolean, fragActivity: FragmentActivity) :
    ExploreRequest(fragActivity) {

    /**
     * Built while the object is being constructed; the constructor properties are already set by
     * then, so the map holds both coordinates, boxed as Double.
     */
    private var params: Map<String, Any>? = buildParams()

    override val endUrl: String get() {
        return "/ccwebapp/mobile/explore/mexploreandroid/nearestAirport.htm"
    }

    override val requestType: RequestType get() {
        return RequestType.GET
    }

    override val responseAsPojo: Class<*>? get() {
        return NearestAirportResponse::class.java
    }

    override val isShowProgressDialog: Boolean? get() {
        return showProgressDialog
    }

    /**
     * With requestType fixed to GET this returns the empty string. Under POST the params would be
     * joined as key=value& pairs in map order, e.g. latitude=12.5&longitude=77.1&, and every %25
     * would be turned back into %.
     */
    override val requestBody: Any get() {
        var jsonBody = ""

        if(requestType == RequestType.POST){
            val jsonBuilder = StringBuilder(jsonBody)
            if(this.params != null) {
                for ((key, value) in params!!) {
                    if(value != null) {
                        jsonBuilder.append("$key=$value&")
                    }
                }
            }
            jsonBody = jsonBuilder.toString()
            jsonBody = jsonBody.replace("%25".toRegex(), "%")
        }
        return jsonBody
    }

    /**
     * Unlike the other explore requests here, the same params map is returned for both GET and
     * POST. Any other type gets null.
     */
    override val queryParams: Map<String, Any>? get() {
        return if(requestType == RequestType.GET){
            this.params
        } else if(requestType == RequestType.POST){
            this.params
        } else {
            null
        }
    }

    private fun getLatitude(): Double {
        return latitude
    }

    private fun getLongitude(): Double {
        return longitude
    }

    fun getShowProgressDialog(): Boolean {
        return showProgressDialog
    }

    private fun buildParams(): Map<String, Any>? {
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["latitude"] = getLatitude()
        params["longitude"] = getLongitude()
        return params
    }
}
