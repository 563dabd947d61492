/*
 * Holds a nullable URL and a nullable styled Spanned terms message.
 */
package com.zalritro.cars.selfdrive.model

import android.text.Spanned

data class TermsAndCondition(val url: String?, val terms_message: Spanned?)
