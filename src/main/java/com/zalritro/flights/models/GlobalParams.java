/*
 * Collects the booking-wide values of the review save through chained setters, each storing one
 * field and returning the same instance. For example, new
 * GlobalParams().setSearchId(id).setFtype("R") sets two fields on one object. There are no
 * getters, so the fields are reached only through reflection, such as a JSON serializer, and
 * renaming a field can change its key.
 */
package com.zalritro.flights.models;

/**
 * The review save's booking-wide values: the pricing and search ids, the route and trip type
 * (ftype O, R or M), payment return URL, partial payment, special fare and prime plan. Setters return
 * this for chaining; what is not set stays null.
 */
public class GlobalParams {
    private String prq;
    private String aDTcreator;
    private String pricingId;
    private String searchId;
    private String superPnr;
    private String channel;
    private String product;
    private String url;
    private String ftype;
    private String org;
    private String dest;
    private String changeFlightUrl;
    /**
     * This is a boxed Boolean, like isPrimeSelected and convFeeStrikeOff, so an unset flag stays
     * null rather than false.
     */
    private Boolean isPartial;
    private String ebs_accountId;
    private String ebs_sessionId;
    private String rurl;
    /**
     * Held as a string, not as a boolean.
     */
    private String sendWhatsAppNotification;
    private String specialFareType;
    private Boolean isPrimeSelected;
    private Boolean convFeeStrikeOff;
    private String planName;
    private String quoteInsuranceId;

    public GlobalParams setPrq(String prq) {
        this.prq = prq;
        return this;
    }

    /**
     * Named after the field aDTcreator, with a lowercase a after set.
     */
    public GlobalParams setaDTcreator(String aDTcreator) {
        this.aDTcreator = aDTcreator;
        return this;
    }

    public GlobalParams setPricingId(String pricingId) {
        this.pricingId = pricingId;
        return this;
    }

    public GlobalParams setSearchId(String searchId) {
        this.searchId = searchId;
        return this;
    }

    public GlobalParams setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
        return this;
    }

    public GlobalParams setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public GlobalParams setProduct(String product) {
        this.product = product;
        return this;
    }

    public GlobalParams setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Nothing here checks the code, so any string is stored as given.
     */
    public GlobalParams setFtype(String ftype) {
        this.ftype = ftype;
        return this;
    }

    public GlobalParams setOrg(String org) {
        this.org = org;
        return this;
    }

    public GlobalParams setDest(String dest) {
        this.dest = dest;
        return this;
    }

    public GlobalParams setChangeFlightUrl(String changeFlightUrl) {
        this.changeFlightUrl = changeFlightUrl;
        return this;
    }

    /**
     * Passing null here returns the flag to unset.
     */
    public GlobalParams setIsPartial(Boolean isPartial) {
        this.isPartial = isPartial;
        return this;
    }

    public GlobalParams setEbs_accountId(String ebs_accountId) {
        this.ebs_accountId = ebs_accountId;
        return this;
    }

    public GlobalParams setEbs_sessionId(String ebs_sessionId) {
        this.ebs_sessionId = ebs_sessionId;
        return this;
    }

    public GlobalParams setRurl(String rurl) {
        this.rurl = rurl;
        return this;
    }

    /**
     * Lacks the set prefix but, like the other setters, stores the value and returns this.
     */
    public GlobalParams sendWhatsAppNotification(String sendWhatsAppNotification) {
        this.sendWhatsAppNotification = sendWhatsAppNotification;
        return this;
    }

    public GlobalParams setSpecialFareType(String specialFareType) {
        this.specialFareType = specialFareType;
        return this;
    }

    public GlobalParams setIsPrimeSelected(Boolean isPrimeSelected) {
        this.isPrimeSelected = isPrimeSelected;
        return this;
    }

    public GlobalParams setConvFeeStrikeOff(Boolean convFeeStrikeOff) {
        this.convFeeStrikeOff = convFeeStrikeOff;
        return this;
    }

    public GlobalParams setPlanName(String planName) {
        this.planName = planName;
        return this;
    }

    /**
     * Spelled with a lowercase q after set; it sets quoteInsuranceId.
     */
    public GlobalParams setquoteInsuranceId(String quoteInsuranceId) {
        this.quoteInsuranceId = quoteInsuranceId;
        return this;
    }
}
