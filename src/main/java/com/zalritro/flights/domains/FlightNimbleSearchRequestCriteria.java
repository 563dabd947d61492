/*
 * Builds the body of a flight search request by combining the user's search query with device,
 * location, session and login data. The main constructor fills most fields: it normalises the
 * travel class, picks the trip type and domain, and adds location, the stored deep-link value, the
 * session id and a Base64 bearer token only when their conditions hold. The constructor does not
 * set appVersion, deviceId, bookingMode, userType or userEmailId, so they stay null until their
 * setters are called. toString prints a subset of the fields for logging.
 */
package com.zalritro.flights.domains;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.zalritro.appcommons.domains.FlightDomainType;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.FlightTripType;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.List;

/**
 * Flight simple search request criteria.
 */
public class FlightNimbleSearchRequestCriteria {

    private String specialFareType;
    private String appVersion;
    private String deviceId;
    private String domain;
    private String osVersion;
    private String latitude;
    private String longitude;
    private String firstTimeLocation;
    private String ssoToken;
    private String travelClass;
    private String bookingMode;
    private String userEmailId;
    private String userType;
    private int noOfInfants;
    private int noOfChildren ;
    private int noOfAdults;
    private String tripType;

   public FlightNimbleSearchRequestCriteria(){

   }

    @Override
    public String toString() {
        // Leaves out latitude, longitude, userEmailId, sessionId, gZipSupported and
        // firstTimeLocation.
        return "FlightNimbleSearchRequestCriteria{" +
                "ssoToken='" + ssoToken + '\'' +
                "travelClass='" + travelClass + '\'' +
                "userType='" + userType + '\'' +
                "bookingMode='" + bookingMode + '\'' +
                ", noOfInfants=" + noOfInfants +
                ", noOfChildren=" + noOfChildren +
                ", noOfAdults=" + noOfAdults +
                ", tripType='" + tripType + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", domain='" + domain + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", tripList=" + tripList + '\'' +
                ",enableMulti="+enableMulti+
                ", specialFareType="+specialFareType+
                ", ci="+ci+
                 '}';
    }

    public void setFirstTimeLocationSent(String firstTimeLocation) {
    }

    /**
     * Returns "true" or "false" as text when location passing is enabled, and null when the
     * constructor never reached that check.
     */
    public String isFirstTimeLocationSent() {
        return firstTimeLocation;
    }

    private String sessionId;

    private List<NimbleTripList> tripList;

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }


    private String ci;

    public String getTravelClass() {
        return travelClass;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public String getBookingMode() {
        return bookingMode;
    }

    public void setBookingMode(String bookingMode) {
        this.bookingMode = bookingMode;
    }

    public String getUserEmailId() {
        return userEmailId;
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    private boolean enableMulti;
    public int getNoOfInfants() {
        return noOfInfants;
    }

    public void setNoOfInfants(int noOfInfants) {
        this.noOfInfants = noOfInfants;
    }

    public int getNoOfChildren() {
        return noOfChildren;
    }

    public void setNoOfChildren(int noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public int getNoOfAdults() {
        return noOfAdults;
    }

    public void setNoOfAdults(int noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }



    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * set trip lists.
     * @param tripList
     */
    public void setTripList(List<NimbleTripList> tripList) {
        this.tripList = tripList;
    }

    public List<NimbleTripList> getTripList() {
        return tripList;
    }


    public String getSpecialFareType() {
        return specialFareType;
    }

    public void setSpecialFareType(String specialFareType) {
        this.specialFareType = specialFareType;
    }


    public String getgZipSupported() {
        return gZipSupported;
    }

    public void setgZipSupported(String gZipSupported) {
        this.gZipSupported = gZipSupported;
    }

    private String gZipSupported;
    /**
     * Constructor which sets search request criteria values.
     *
     * @param flightSearchQueryObject search criteria entered by user on search screen.
     * @param latitude
     * @param longitude
     * @param isLocationSent
     */
    public FlightNimbleSearchRequestCriteria(FlightSearchQueryObject flightSearchQueryObject, String latitude, String longitude, boolean isLocationSent,boolean enableMulti,Context context) {
        // Removes spaces before comparing, so "Premium Economy" becomes "PremiumEconomy" and then
        // maps to "Special", while "Economy" passes through as is. A null travel class throws
        // NullPointerException here.
        String str = flightSearchQueryObject.getTravelClass().replace(" ","").trim();
        if(str.equalsIgnoreCase("PremiumEconomy"))
            str = "Special";
        this.travelClass=str;

        noOfAdults = flightSearchQueryObject.getNoAdults();
        noOfChildren = flightSearchQueryObject.getNoChildren();
        noOfInfants = flightSearchQueryObject.getNoInfants();
        // Starts as one-way and domestic, and the checks below override these values.
        tripType = FlightTripType.ONEWAY.getTripTypeValue();
        domain = FlightDomainType.DOM.getFlightDomainValue();



        // Turns the SDK level into a string, for example 30 becomes "30".
        osVersion = "" + Build.VERSION.SDK_INT;

        this.enableMulti=enableMulti;

        // A return date of 0 means no return leg. Any other value makes the search a round trip.
        if (flightSearchQueryObject.getReturnDate() != 0)
            tripType =  FlightTripType.ROUNDTRIP.getTripTypeValue();

        if(flightSearchQueryObject.isInternational()){
            domain = FlightDomainType.Int.getFlightDomainValue();
        }

        // Only domestic searches carry a special fare type, so for international searches it stays
        // null.
        if (!flightSearchQueryObject.isInternational()) {
            specialFareType = flightSearchQueryObject.getSpecialFareType();
        }

        // When location passing is off, latitude, longitude and firstTimeLocation all stay null.
        // The parameters shadow the fields, so the assignments use this.
        if (CommonUtils.latLongPassingStatus(context)) {
            // Sends coordinates only if they have not been sent before and both are non-empty. If
            // either is missing, the request is flagged "false" with no coordinates.
            if (!isLocationSent && latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty()) {
                this.latitude = latitude;
                this.longitude = longitude;
                firstTimeLocation = "true";
            } else {
                firstTimeLocation = "false";
            }
        }

        // Sets ci only when the stored deep-link value exists and is non-empty. Otherwise ci stays
        // null.
        if (FlightSharedPreferenceUtils.getFlightMetaDeepLinkValue(context) != null && FlightSharedPreferenceUtils.getFlightMetaDeepLinkValue(context).length() > 0) {
                ci = FlightSharedPreferenceUtils.getFlightMetaDeepLinkValue(context);
        }


        // Always advertises gzip support, whatever the inputs.
        gZipSupported = "true";
        sessionId = ServiceRequest.getSessionId();

        // With no stored token, ssoToken stays null. Otherwise it becomes "BEARER " followed by
        // the Base64 of the token bytes, and NO_WRAP keeps the encoding on one line with no line
        // breaks.
        if (!AppCommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(context))) {
            ssoToken = "BEARER "
                    + Base64.encodeToString(SharedPreferenceForLogin.getSSOToken(context).getBytes(), Base64.NO_WRAP);
        }
    }
}
