/*
 * Describes a GET call to the same getScopeData endpoint as ScopeDataRequest, adding a destination
 * to the origin, scopes, stay and trip type, and reading the reply into ETWYearlyMonthResponse
 * instead. Parameters are built the same way: a string map is passed through
 * ServiceRequest.buildCommonParams and copied into params once, during construction. queryParams
 * returns that map only for GET.
 */
package app.explore.request

import androidx.fragment.app.FragmentActivity
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.commonnetworking.commons.enums.RequestType
import com.zalritro.exploretheworld.domains.ETWYearlyMonthResponse

class YearlyMonthRequest(
    private val origin: String,
    private val destination: String,
    private val startScope: String,
    private val endScope: String,
    private val stay: String,
    private val tripType: String,
    private val showProgressDialog: Boolean, fragActivity: FragmentActivity) :
    ExploreRequest(fragActivity) {

    /**
     * Built after the superclass constructor has stored the activity as the context, which
     * buildParams reads through getContext().
     */
    private var params: Map<String, Any>? = buildParams()

    fun buildParams(): Map<String, Any>? {
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        val map = HashMap<String, String>()
        map["origin"] = origin
        map["destination"] = destination
        map["startScope"] = startScope
        map["endScope"] = endScope
        map["stay"] = stay
        map["tripType"] = tripType

        // Sees the six entries first; whatever it leaves in the map is copied into params.
        ServiceRequest().buildCommonParams(getContext(), map)
        params.putAll(map)
        return params
    }

    override val endUrl: String get() {
        return "/ccwebapp/mobile/explore/mexploreandroid/getScopeData"
    }

    override val requestType: RequestType get() {
        return RequestType.GET
    }

    override val responseAsPojo: Class<*>? get() {
        return ETWYearlyMonthResponse::class.java
    }

    override val isShowProgressDialog: Boolean? get() {
        return showProgressDialog
    }

    /**
     * Empty for GET. For POST the entries would be joined as key=value& pairs, with every %25
     * replaced by %.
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
     * Under POST the values would travel only in requestBody, so null is returned there.
     */
    override val queryParams: Map<String, Any>? get() {
        return if(requestType == RequestType.GET){
            this.params
        } else if(requestType == RequestType.POST){
            null
        } else {
            null
        }
    }

    /**
     * These getters return the constructor values as given, not whatever ended up in params after
     * buildCommonParams.
     */
    fun getDestination(): String {
        return destination
    }

    fun getEndScope(): String {
        return endScope
    }

    fun getOrigin(): String {
        return origin
    }

    fun getShowProgressDialog(): Boolean {
        return showProgressDialog
    }

    fun getStartScope(): String {
        return startScope
    }

    fun getStay(): String {
        return stay
    }

    fun getTripType(): String {
        return tripType
    }
}
