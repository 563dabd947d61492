/*
 * Mutable holder of search settings, defaulting to a five-night stay, one adult, one fixed origin
 * and a round trip; the nullable fields stay null until set.
 */
package com.zalritro.exploretheworld.domains

class CommonUserSearchParams {
    var destinationCode:String ?=null
    var destinationName:String ="";
    var destinationCountryCode:String ?=null
    var domain:String ?=null
    var regionName:String ?=null
    var stay: Int = 5
    var adult: Int = 1
    var child: Int = 0
    var infant: Int = 0
    var originCode:String = "DEL"
    var originName:String = "New Delhi"
    var originCountryCode:String = "IN"
    var departDate:String ?=null
    var retunrDate:String?=null
    /**
     * Java callers see tripType as a plain field rather than a getter and setter.
     */
    @JvmField
    var tripType:String = "roundTrip";
}
