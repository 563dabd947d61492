/*
 * Maps the networking library's exception kinds onto the app's own enum, one constant per library
 * constant.
 */
package com.zalritro.cars.commontask

import com.zalritro.commonnetworking.commons.enums.ExceptionType

enum class CabsExceptionType {
    SOCKET_TIME_OUT, CONNECTION_TIME_OUT, GENERAL;

    companion object {
        /**
         * The when covers every library constant plus null; for example, getException(null)
         * returns GENERAL, the same as the library's GENERAL.
         */
        fun getException(type: ExceptionType?): CabsExceptionType{
            return when(type){
                ExceptionType.SOCKET_TIME_OUT -> SOCKET_TIME_OUT
                ExceptionType.CONNECTION_TIME_OUT -> CONNECTION_TIME_OUT
                ExceptionType.GENERAL -> GENERAL
                null -> GENERAL
            }

        }
    }

}
