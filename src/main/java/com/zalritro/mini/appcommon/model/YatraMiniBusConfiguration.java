/*
 * Holds bus booking settings such as seat limits, booking window, sorting defaults, feature flags
 * and city and amenity lists, with a getter and setter for every field and a toString that prints
 * them all. Fields are package-private, so code outside this package reaches them only through the
 * accessors, while a reflection-based deserializer can fill them directly. Unset values stay at
 * Java defaults: 0 for ints, false for booleans and null for lists and strings.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;
import java.util.List;

public class YatraMiniBusConfiguration implements Serializable {
    int version;
    boolean showrevisedcountpopup;
    boolean editmobile;
    boolean editemail;
    /**
     * Seat counts and the day window are plain ints; when the source data lacks them they stay 0.
     */
    int defaultNumberOfSeats;
    boolean showPremiumBus;
    /**
     * Because the field name starts with is, its getter repeats the name while its setter drops
     * the prefix as setPremiumBusSelectedByDefault.
     */
    boolean isPremiumBusSelectedByDefault;
    int maxDaysForBooking;
    int maxNumberOfSeats;
    boolean showPromoCodeonTravelerDetails;
    boolean showPremiumBusFilter;
    boolean showMTicketFilter;
    boolean priceToBeShownPerPerson;

    /**
     * The four lists and addCityBus are held by reference: getters return the stored list and
     * setters keep the caller's list, so changing either one changes this configuration.
     */
    List<String> popularCities;
    List<String> removeCityBus;
    List<String> listOfAmenityForSlideDrawer;
    List<String> listOfAmenityForFilter;
    /**
     * Sorting order and field are free text, with no check against known values.
     */
    String defaultSortingOrder;
    String defaultSortingField;
    List<String> addCityBus;

    /**
     * Returns the stored list itself, or null if it was never set, so iterating it needs a null
     * check.
     */
    public List<String> getAddCityBus() {
        return addCityBus;
    }

    public int getDefaultNumberOfSeats() {
        return defaultNumberOfSeats;
    }

    public String getDefaultSortingField() {
        return defaultSortingField;
    }

    public String getDefaultSortingOrder() {
        return defaultSortingOrder;
    }

    public List<String> getListOfAmenityForFilter() {
        return listOfAmenityForFilter;
    }

    public List<String> getListOfAmenityForSlideDrawer() {
        return listOfAmenityForSlideDrawer;
    }

    public int getMaxDaysForBooking() {
        return maxDaysForBooking;
    }

    public int getMaxNumberOfSeats() {
        return maxNumberOfSeats;
    }

    public List<String> getPopularCities() {
        return popularCities;
    }

    public List<String> getRemoveCityBus() {
        return removeCityBus;
    }

    public int getVersion() {
        return version;
    }

    public boolean isEditemail() {
        return editemail;
    }

    public boolean isEditmobile() {
        return editmobile;
    }

    public boolean isPremiumBusSelectedByDefault() {
        return isPremiumBusSelectedByDefault;
    }

    public boolean isPriceToBeShownPerPerson() {
        return priceToBeShownPerPerson;
    }

    public boolean isShowMTicketFilter() {
        return showMTicketFilter;
    }

    public boolean isShowPremiumBus() {
        return showPremiumBus;
    }

    public boolean isShowPremiumBusFilter() {
        return showPremiumBusFilter;
    }

    public boolean isShowPromoCodeonTravelerDetails() {
        return showPromoCodeonTravelerDetails;
    }

    public boolean isShowrevisedcountpopup() {
        return showrevisedcountpopup;
    }

    /**
     * Stores the given reference; passing null clears the field, and getAddCityBus then returns
     * null.
     */
    public void setAddCityBus(List<String> addCityBus) {
        this.addCityBus = addCityBus;
    }

    public void setDefaultNumberOfSeats(final int defaultNumberOfSeats) {
        this.defaultNumberOfSeats = defaultNumberOfSeats;
    }

    public void setDefaultSortingField(final String defaultSortingField) {
        this.defaultSortingField = defaultSortingField;
    }

    public void setDefaultSortingOrder(final String defaultSortingOrder) {
        this.defaultSortingOrder = defaultSortingOrder;
    }

    public void setEditemail(final boolean editemail) {
        this.editemail = editemail;
    }

    public void setEditmobile(final boolean editmobile) {
        this.editmobile = editmobile;
    }

    public void setListOfAmenityForFilter(final List<String> listOfAmenityForFilter) {
        this.listOfAmenityForFilter = listOfAmenityForFilter;
    }

    public void setListOfAmenityForSlideDrawer(final List<String> listOfAmenityForSlideDrawer) {
        this.listOfAmenityForSlideDrawer = listOfAmenityForSlideDrawer;
    }

    public void setMaxDaysForBooking(final int maxDaysForBooking) {
        this.maxDaysForBooking = maxDaysForBooking;
    }

    /**
     * Accepts any int, including zero or a value below defaultNumberOfSeats; nothing here clamps
     * or compares the two.
     */
    public void setMaxNumberOfSeats(final int maxNumberOfSeats) {
        this.maxNumberOfSeats = maxNumberOfSeats;
    }

    public void setPopularCities(final List<String> popularCities) {
        this.popularCities = popularCities;
    }

    /**
     * Assigns without this because the parameter name differs from the field
     * isPremiumBusSelectedByDefault.
     */
    public void setPremiumBusSelectedByDefault(final boolean premiumBusSelectedByDefault) {
        isPremiumBusSelectedByDefault = premiumBusSelectedByDefault;
    }

    public void setPriceToBeShownPerPerson(final boolean priceToBeShownPerPerson) {
        this.priceToBeShownPerPerson = priceToBeShownPerPerson;
    }

    public void setRemoveCityBus(final List<String> removeCityBus) {
        this.removeCityBus = removeCityBus;
    }

    public void setShowMTicketFilter(final boolean showMTicketFilter) {
        this.showMTicketFilter = showMTicketFilter;
    }

    public void setShowPremiumBus(final boolean showPremiumBus) {
        this.showPremiumBus = showPremiumBus;
    }

    public void setShowPremiumBusFilter(final boolean showPremiumBusFilter) {
        this.showPremiumBusFilter = showPremiumBusFilter;
    }

    public void setShowPromoCodeonTravelerDetails(final boolean showPromoCodeonTravelerDetails) {
        this.showPromoCodeonTravelerDetails = showPromoCodeonTravelerDetails;
    }

    /**
     * The setter keeps the lower-case spelling of the field, so it must be called as
     * setShowrevisedcountpopup, exactly as written.
     */
    public void setShowrevisedcountpopup(final boolean showrevisedcountpopup) {
        this.showrevisedcountpopup = showrevisedcountpopup;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    /**
     * Primitives print bare, strings in single quotes and lists through their own toString, so a
     * null list prints as null without quotes.
     */
    @Override
    public String toString() {
        return "YatraMiniBusConfiguration{" +
                "version=" + version +
                ", showrevisedcountpopup=" + showrevisedcountpopup +
                ", editmobile=" + editmobile +
                ", editemail=" + editemail +
                ", defaultNumberOfSeats=" + defaultNumberOfSeats +
                ", showPremiumBus=" + showPremiumBus +
                ", isPremiumBusSelectedByDefault=" + isPremiumBusSelectedByDefault +
                ", maxDaysForBooking=" + maxDaysForBooking +
                ", maxNumberOfSeats=" + maxNumberOfSeats +
                ", showPromoCodeonTravelerDetails=" + showPromoCodeonTravelerDetails +
                ", showPremiumBusFilter=" + showPremiumBusFilter +
                ", showMTicketFilter=" + showMTicketFilter +
                ", priceToBeShownPerPerson=" + priceToBeShownPerPerson +
                ", popularCities=" + popularCities +
                ", removeCityBus=" + removeCityBus +
                ", listOfAmenityForSlideDrawer=" + listOfAmenityForSlideDrawer +
                ", listOfAmenityForFilter=" + listOfAmenityForFilter +
                ", defaultSortingOrder='" + defaultSortingOrder + '\'' +
                ", defaultSortingField='" + defaultSortingField + '\'' +
                ", addCityBus=" + addCityBus +
                '}';
    }
}
