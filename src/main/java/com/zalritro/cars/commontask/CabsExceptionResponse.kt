/*
 * Pairs a request with the app's own exception kind, converting the networking library's
 * ExceptionResponse through CabsExceptionType.getException.
 */
package com.zalritro.cars.commontask

import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.response.ExceptionResponse

open class CabsExceptionResponse(val exceptionType: CabsExceptionType? = null, val requestObject: RequestObject) {
    /**
     * A missing library type maps to GENERAL, so exceptionType is never null when built this way.
     */
    constructor(exceptionResponse: ExceptionResponse) : this(
            CabsExceptionType.getException(exceptionResponse.exceptionType),
           exceptionResponse.requestObject
    )
}
