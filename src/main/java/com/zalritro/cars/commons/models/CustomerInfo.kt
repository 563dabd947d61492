/*
 * Gson-mapped customer contact details, with the phone split into ISD code and number; each field
 * starts null and stays null when its key is absent.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName

class CustomerInfo {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("mobile_isd_code")
    var mobileIsdCode: String? = null

    @SerializedName("mobile_number")
    var mobileNumber: String? = null

    @SerializedName("email_id")
    var emailId: String? = null
}
