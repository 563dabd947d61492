/*
 * Analytics event with the same fields as the booking action event: supplier, flags, product and
 * snapshot.
 */
package com.zalritro.cars.utils.gautils

class P2PReviewScreenFareActionEvent(
        val supplier: String,
        val eCashDisc: Boolean,
        val productName: String?,
        val isSurge: Boolean,
        val loginLatGps: CommonGAKeys.LoginLatGps) : GAEvent
