/*
 * Gson model of a cancellation policy: name, plain text, HTML text and URL, each left null when
 * absent.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName

data class CancellationPolicy(
        @SerializedName("policy_name")
        val policyName: String? = null,

        @SerializedName("policy_text")
        val policyText: String? = null,

        @SerializedName("policy_text_html")
        val policyTextHtml: String? = null,

        @SerializedName("policy_url")
        val policyUrl: String?= null
)
