/*
 * Holds support contact details. @Expose only matters when the Gson instance is set to require it.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Support {
    @Expose
    @SerializedName("email_id")
    var emailId: String? = null

    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String? = null


}
