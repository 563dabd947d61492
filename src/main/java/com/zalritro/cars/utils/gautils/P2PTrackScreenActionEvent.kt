/*
 * Analytics event pairing a user action with the trip status, supplier and product name.
 */
package com.zalritro.cars.utils.gautils

class P2PTrackScreenActionEvent(val action: Action,
                                val tripStatus: String,
                                val supplier: String,
                                val productName: String) : GAEvent
