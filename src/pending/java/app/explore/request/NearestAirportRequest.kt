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

    private var params: Map<String, Any>? = buildParams()

    override fun getEndUrl(): String {
        return "/ccwebapp/mobile/explore/mexploreandroid/nearestAirport.htm"
    }

    override fun getRequestType(): RequestType {
        return RequestType.GET
    }

    override fun getResponseAsPojo(): Class<*>? {
        return NearestAirportResponse::class.java
    }

    override fun isShowProgressDialog(): Boolean? {
        return showProgressDialog
    }

    override fun getRequestBody(): Any {
        var jsonBody = ""

        if(getRequestType() == RequestType.POST){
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

    override fun getQueryParams(): Map<String, Any>? {
        return if(getRequestType() == RequestType.GET){
            this.params
        } else if(getRequestType() == RequestType.POST){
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
