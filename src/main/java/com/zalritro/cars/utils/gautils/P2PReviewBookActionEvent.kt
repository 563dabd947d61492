/*
 * Analytics event carrying the supplier, an optional product name, eCash discount and surge flags,
 * and the login, location and GPS snapshot.
 */
package com.zalritro.cars.utils.gautils

class P2PReviewBookActionEvent(val supplier: String,
                               val eCashDisc: Boolean,
                               val productName: String?,
                               val isSurge: Boolean,
                               val loginLatGps: CommonGAKeys.LoginLatGps) : GAEvent
