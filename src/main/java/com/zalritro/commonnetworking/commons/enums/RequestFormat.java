package com.zalritro.commonnetworking.commons.enums;

/***
 * HashMap->when we are passing parameters in the Body of  the request
 * After hashMap the request parameters goes as json format to the server
 * then the  response that is being received from the server
 * goes as json and this json needs to be parsed in Custom POJO
 */

public enum RequestFormat {

    /**
     * RequestType, unlike this enum, has no PUT.
     */
    JSON, XML, MAP

}
