/*
 * Analytics event carrying a fare details response together with the supplier and product names.
 */
package com.zalritro.cars.utils.gautils

import com.zalritro.cars.task.response.FareDetailsResponse

class FareDetailsResponseObtained(val fareDetailsResponse: FareDetailsResponse,
                                  val supplierName: String,
                                  val productName: String) : GAEvent
