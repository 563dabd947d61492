/*
 * Carries a successful response, with its parsed object in pojObject, on top of the status, JSON
 * body, raw string and request held by CabsTaskResponse.
 */
package com.zalritro.cars.commontask

import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import org.json.JSONObject

/**
 * The overridden properties receive the same values that are passed to the superclass constructor.
 */
open class CabsSuccessResponse(
    val pojObject: Any? = null,
    override val status: Int,
    override val responseObject: JSONObject? = null,
    override val responseString: String? = null,
    override val requestObject: RequestObject
) :
    CabsTaskResponse(status, responseObject, responseString, requestObject) {
      /**
       * Copies every field from the library SuccessResponse, including pojObject, into the app
       * type.
       */
      constructor(successResponse: SuccessResponse): this(
          successResponse.pojObject,
          successResponse.status,
          successResponse.responseObject,
          successResponse.responseString,
          successResponse.requestObject
      )
}
