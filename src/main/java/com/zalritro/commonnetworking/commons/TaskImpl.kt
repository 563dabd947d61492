/*
 * A runnable request: set the request and callback, then call execute.
 */
package com.zalritro.commonnetworking.commons

interface TaskImpl {
    fun setRequestObj(requestObj: RequestObject)

    fun setCallbackObject(callbackObject: CallbackObject)

    fun execute()
}
