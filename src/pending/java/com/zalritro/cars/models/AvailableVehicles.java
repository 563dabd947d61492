/*
 * Gson-mapped search result of available vehicles: the request details, a search id, vendor
 * categories and the vendors themselves. Lookups go by vendor id or by list position, and
 * isAvailableVehiclesEmpty checks only the category list.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.cabs.models.VendorAvailableCategory;
import com.zalritro.cars.commons.models.Vendor;

import java.util.ArrayList;
import java.util.List;

public class AvailableVehicles {

    /**
     * This is a primitive int, so it reads 0 when the key is absent. The Integer getter boxes it,
     * and passing null to setPickupCityId throws NullPointerException on unboxing.
     */
    @SerializedName("pickup_city_id")
    @Expose
    private int pickupCityId;
    @SerializedName("request")
    @Expose
    private Request request;
    @SerializedName("search_id")
    @Expose
    private String searchId;
    @SerializedName("travel_type")
    @Expose
    private String travelType;
    /**
     * Both lists start empty, so a fresh instance or a response without these keys gives empty
     * lists instead of null.
     */
    @SerializedName("vendor_available_categories")
    @Expose
    private List<VendorAvailableCategory> vendorAvailableCategories = new ArrayList<VendorAvailableCategory>();
    @SerializedName("vendors")
    @Expose
    private List<Vendor> vendors = new ArrayList<Vendor>();
    @SerializedName("yatra_terms_url")
    @Expose
    private String yatraTermsUrl;

    /**
     * Scans the list in order and returns the first vendor whose id equals vendorId, or null when
     * none matches.
     */
    public Vendor getVendorForId(String vendorId) {
        for (Vendor vendor : getVendors()) {
            if (vendor.getId().equals(vendorId)) {
                return vendor;
            }
        }

        return null;
    }

    /**
     * The position indexes vendorAvailableCategories, not vendors; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public VendorAvailableCategory getAvailableVendorAtPosition(int position) {
        return getVendorAvailableCategories().get(position);
    }

    public Integer getPickupCityId() {
        return pickupCityId;
    }

    /**
     * @return The request
     */
    public Request getRequest() {
        return request;
    }

    public String getSearchId() {
        return searchId;
    }

    /**
     * @return The travelType
     */
    public String getTravelType() {
        return travelType;
    }

    public List<VendorAvailableCategory> getVendorAvailableCategories() {
        return vendorAvailableCategories;
    }

    public List<Vendor> getVendors() {
        return vendors;
    }

    /**
     * @return The yatraTermsUrl
     */
    public String getYatraTermsUrl() {
        return yatraTermsUrl;
    }

    /**
     * Only the category list is checked, so this can return true while vendors is non-empty.
     */
    public boolean isAvailableVehiclesEmpty() {
        return getVendorAvailableCategories().size() == 0;
    }

    public void setPickupCityId(Integer pickupCityId) {
        this.pickupCityId = pickupCityId;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * @param travelType The travel_type
     */
    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public void setVendorAvailableCategories(List<VendorAvailableCategory> vendorAvailableCategories) {
        this.vendorAvailableCategories = vendorAvailableCategories;
    }

    public void setVendors(List<Vendor> vendors) {
        this.vendors = vendors;
    }
}
