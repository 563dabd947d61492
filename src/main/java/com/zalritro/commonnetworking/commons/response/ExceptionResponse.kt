/*
 * Holds a failure's category together with the request that hit it, for onException.
 */
package com.zalritro.commonnetworking.commons.response

import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.enums.ExceptionType

class ExceptionResponse(
    /**
     * @return the exceptionType
     */
    val exceptionType: ExceptionType? = null,
     val requestObject: RequestObject
) {
}
