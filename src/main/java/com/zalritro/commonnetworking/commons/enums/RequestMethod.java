package com.zalritro.commonnetworking.commons.enums;

/***
 * This enum has been used to represent request type we are using
 * * it makes our lives simple and it is easy to track
 * * as below we have defined 4 basic request type
 */

public enum RequestMethod {

    /**
     * RequestType, unlike this enum, has no PUT.
     */
    GET, POST, PUT, DELETE

}
