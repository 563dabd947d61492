/*
 * Gson model of the hotel-search payload that ChatResponse2 nests under "hotelSearch". It is one
 * flat object mixing query details (dates, price bounds, radius, language), several PlacesResponse
 * blocks for place categories, a Hotel2 list and many text flags. Every field is a reference type
 * with no initializer, so each missing JSON key reads back as null. Coordinates, price bounds and
 * flags are all held as String. The getters return the stored objects and lists themselves, so
 * changing a returned list changes this result too.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelSearchResult {

    /**
     * Kept as a String, so testing this flag means comparing its text rather than reading a
     * boolean.
     */
    @SerializedName("poorBandwidth")
    String poorBandwidth;

    /**
     * First of several PlacesResponse fields: atm, restaurant, tourist, police, hospital, gas
     * station and "Data". Each wraps its own PlaceResult list and is null when its key is missing.
     */
    @SerializedName("atmData")
    PlacesResponse atmData;

    @SerializedName("hotelName")
    String hotelName;

    @SerializedName("context")
    String context;

    @SerializedName("globalChangePlace")
    String globalChangePlace;

    /**
     * The key "starRating" is singular but fills a list, and each rating arrives as a String
     * rather than a number.
     */
    @SerializedName("starRating")
    ArrayList<String> starRatings;

    @SerializedName("restaurantData")
    PlacesResponse restaurantData;

    @SerializedName("tripadvisorRating")
    ArrayList<String> tripadvisorRatings;

    /**
     * Plain string list that is null, not empty, when "hotelChains" is absent, so check it before
     * iterating.
     */
    @SerializedName("hotelChains")
    ArrayList<String> hotelChains;

    @SerializedName("metric")
    String metric;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("touristData")
    PlacesResponse touristData;

    /**
     * The key "priceRange_upper" differs from the field name, so renaming the field is safe only
     * while this annotation stays. The bound is held as text.
     */
    @SerializedName("priceRange_upper")
    String priceRangeUpper;

    /**
     * The key "restaurantName" holds a list of PlacesResponse objects, each with its own results
     * list, separate from the single restaurantData block.
     */
    @SerializedName("restaurantName")
    ArrayList<PlacesResponse> restaurants;

    /**
     * Check-in and check-out dates arrive as plain strings. No date parsing happens here, so the
     * format is whatever the JSON sends.
     */
    @SerializedName("checkinDate")
    String checkinDate;

    @SerializedName("type")
    String type;

    @SerializedName("policeData")
    PlacesResponse policeData;

    @SerializedName("captcha")
    String captcha;

    @SerializedName("help")
    ArrayList<String> help;

    /**
     * Longitude from "lon" is held as a String, unlike the double coordinates of GeoLocation and
     * LatLng2, so it must be parsed before any arithmetic.
     */
    @SerializedName("lon")
    String longitude;

    @SerializedName("hospitalList")
    ArrayList<String> hospitalList;

    @SerializedName("amenities")
    ArrayList<String> amenities;

    /**
     * Error marker kept as a String. A check compares its text, and null means the key was absent.
     */
    @SerializedName("isError")
    String isError;

    /**
     * The key "remove" maps to removeFlag, which is text like the other flags.
     */
    @SerializedName("remove")
    String removeFlag;

    /**
     * The String "previousConversation" and the ChatAnswer list under "previousConv" come from
     * separate keys; filling one does not fill the other.
     */
    @SerializedName("previousConversation")
    String previousConversation;

    @SerializedName("priceRange_lower")
    String priceRangeLower;

    @SerializedName("hospitalData")
    PlacesResponse hospitalData;

    @SerializedName("checkoutDate")
    String checkoutDate;

    @SerializedName("langCode")
    String langCode;

    @SerializedName("previousConv")
    ArrayList<ChatAnswer> previousConversations;

    /**
     * The key "langChange" maps to languageChange. It sits beside langCode and langText, which
     * come from their own keys.
     */
    @SerializedName("langChange")
    String languageChange;

    /**
     * Radius object with a unit and an Integer amount, read from "radiusContext". It is
     * independent of the String radius field, and nothing here keeps the two in step.
     */
    @SerializedName("radiusContext")
    Radius radiusContext;

    /**
     * The key "gas_stationData" mixes an underscore with camel case. Gson matches keys exactly, so
     * the annotation must match the JSON character for character.
     */
    @SerializedName("gas_stationData")
    PlacesResponse gasStationData;

    @SerializedName("options")
    ArrayList<String> options;

    @SerializedName("radius")
    String radius;

    /**
     * Capitalized key "Data": Gson's key match is case-sensitive, so a lowercase "data" in the
     * JSON would leave this field null.
     */
    @SerializedName("Data")
    PlacesResponse data;

    /**
     * Latitude from "lat" is held as a String. It pairs with longitude and must be parsed before
     * use.
     */
    @SerializedName("lat")
    String latitude;

    /**
     * The key "clear" maps to clearFlag; like removeFlag, it is text, not a boolean.
     */
    @SerializedName("clear")
    String clearFlag;

    @SerializedName("distanceHit")
    String distanceHit;

    @SerializedName("timeHit")
    String timeHit;

    @SerializedName("mainQuery")
    String mainQuery;

    /**
     * Hotel entries parsed as Hotel2 objects. The list is null when "hotelData" is absent, so
     * check it before iterating.
     */
    @SerializedName("hotelData")
    ArrayList<Hotel2> hotelData;

    @SerializedName("atmNames")
    ArrayList<String> atmNames;

    @SerializedName("address")
    String address;

    @SerializedName("langText")
    String langText;

    /**
     * The key "timeShouldTake" maps to travelTime, held as text.
     */
    @SerializedName("timeShouldTake")
    String travelTime;



    public String getMainQuery() {
        return mainQuery;
    }

    public void setPriceRangeUpper(String priceRangeUpper) {
        this.priceRangeUpper = priceRangeUpper;
    }

    public String getMetric() {
        return metric;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public void setRadiusContext(Radius radiusContext) {
        this.radiusContext = radiusContext;
    }

    public PlacesResponse getPoliceData() {
        return policeData;
    }

    public void setRemoveFlag(String removeFlag) {
        this.removeFlag = removeFlag;
    }

    public String getPoorBandwidth() {
        return poorBandwidth;
    }

    public void setRestaurantData(PlacesResponse restaurantData) {
        this.restaurantData = restaurantData;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it alters this result.
     */
    public ArrayList<ChatAnswer> getPreviousConversations() {
        return previousConversations;
    }

    public void setRestaurants(ArrayList<PlacesResponse> restaurants) {
        this.restaurants = restaurants;
    }

    public String getPreviousConversation() {
        return previousConversation;
    }

    public void setStarRatings(ArrayList<String> starRatings) {
        this.starRatings = starRatings;
    }

    public String getPriceRangeLower() {
        return priceRangeLower;
    }

    public void setTimeHit(String timeHit) {
        this.timeHit = timeHit;
    }

    public String getPriceRangeUpper() {
        return priceRangeUpper;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getRadius() {
        return radius;
    }

    public void setTripadvisorRatings(ArrayList<String> tripadvisorRatings) {
        this.tripadvisorRatings = tripadvisorRatings;
    }

    public Radius getRadiusContext() {
        return radiusContext;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemoveFlag() {
        return removeFlag;
    }

    public PlacesResponse getRestaurantData() {
        return restaurantData;
    }

    public ArrayList<PlacesResponse> getRestaurants() {
        return restaurants;
    }

    public ArrayList<String> getStarRatings() {
        return starRatings;
    }

    public String getTimeHit() {
        return timeHit;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public PlacesResponse getTouristData() {
        return touristData;
    }

    public ArrayList<String> getTripadvisorRatings() {
        return tripadvisorRatings;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmenities(ArrayList<String> amenities) {
        this.amenities = amenities;
    }

    public void setAtmData(PlacesResponse atmData) {
        this.atmData = atmData;
    }

    public void setAtmNames(ArrayList<String> atmNames) {
        this.atmNames = atmNames;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCheckinDate(String checkinDate) {
        this.checkinDate = checkinDate;
    }

    public String getAddress() {
        return address;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public ArrayList<String> getAmenities() {
        return amenities;
    }

    public void setClearFlag(String clearFlag) {
        this.clearFlag = clearFlag;
    }

    public PlacesResponse getAtmData() {
        return atmData;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public ArrayList<String> getAtmNames() {
        return atmNames;
    }

    public void setData(PlacesResponse data) {
        this.data = data;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setDistanceHit(String distanceHit) {
        this.distanceHit = distanceHit;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public void setGasStationData(PlacesResponse gasStationData) {
        this.gasStationData = gasStationData;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public void setGlobalChangePlace(String globalChangePlace) {
        this.globalChangePlace = globalChangePlace;
    }

    public String getClearFlag() {
        return clearFlag;
    }

    public String getContext() {
        return context;
    }

    public void setHospitalData(PlacesResponse hospitalData) {
        this.hospitalData = hospitalData;
    }

    public void setHospitalList(ArrayList<String> hospitalList) {
        this.hospitalList = hospitalList;
    }

    public PlacesResponse getData() {
        return data;
    }

    public void setHotelChains(ArrayList<String> hotelChains) {
        this.hotelChains = hotelChains;
    }

    public String getDistanceHit() {
        return distanceHit;
    }

    /**
     * Stores the given list as is, with no copy, so later changes by the caller show up here.
     */
    public void setHotelData(ArrayList<Hotel2> hotelData) {
        this.hotelData = hotelData;
    }

    public PlacesResponse getGasStationData() {
        return gasStationData;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getGlobalChangePlace() {
        return globalChangePlace;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<String> getHelp() {
        return help;
    }

    public void setIsError(String isError) {
        this.isError = isError;
    }

    public PlacesResponse getHospitalData() {
        return hospitalData;
    }

    public void setLanguageChange(String languageChange) {
        this.languageChange = languageChange;
    }

    public ArrayList<String> getHospitalList() {
        return hospitalList;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public ArrayList<String> getHotelChains() {
        return hotelChains;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public ArrayList<Hotel2> getHotelData() {
        return hotelData;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setMainQuery(String mainQuery) {
        this.mainQuery = mainQuery;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public String getIsError() {
        return isError;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public String getLanguageChange() {
        return languageChange;
    }

    public void setPoliceData(PlacesResponse policeData) {
        this.policeData = policeData;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setPoorBandwidth(String poorBandwidth) {
        this.poorBandwidth = poorBandwidth;
    }

    public String getLangText() {
        return langText;
    }

    public void setPreviousConversations(ArrayList<ChatAnswer> previousConversations) {
        this.previousConversations = previousConversations;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setPreviousConversation(String previousConversation) {
        this.previousConversation = previousConversation;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setPriceRangeLower(String priceRangeLower) {
        this.priceRangeLower = priceRangeLower;
    }

}
