/*
 * Holds a cab search reply parsed by Gson: the search id and travel type, the category, vendor and
 * available-category lists, and a terms link. The lookup methods take an id and scan either the
 * category list or the vendor list for an entry with the same id. isNoCabAvailable reports an
 * empty result from the available-category list.
 */
package com.zalritro.cars.cabs.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.cabs.models.VendorAvailableCategory;
import com.zalritro.cars.cabs.models.YatraCategory;
import com.zalritro.cars.commons.models.Vendor;

import java.util.List;

public class CabSearchResultsResponse {

    // Data Management
    @Expose
    @SerializedName("search_id")
    private String searchId;
    @Expose
    @SerializedName("travel_type")
    private String travelType;
    @Expose
    @SerializedName("yatra_categories")
    private List<YatraCategory> yatraCategories = null;
    @Expose
    @SerializedName("vendors")
    private List<Vendor> vendors = null;
    @Expose
    @SerializedName("vendor_available_categories")
    private List<VendorAvailableCategory> vendorAvailableCategories = null;
    @Expose
    @SerializedName("yatra_terms_url")
    private String yatraTermsUrl;

    // Getters and Setters
    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public List<VendorAvailableCategory> getVendorAvailableCategories() {
        return vendorAvailableCategories;
    }

    public void setVendorAvailableCategories(List<VendorAvailableCategory> vendorAvailableCategories) {
        this.vendorAvailableCategories = vendorAvailableCategories;
    }

    public List<Vendor> getVendors() {
        return vendors;
    }

    public void setVendors(List<Vendor> vendors) {
        this.vendors = vendors;
    }

    public List<YatraCategory> getYatraCategories() {
        return yatraCategories;
    }

    public void setYatraCategories(List<YatraCategory> yatraCategories) {
        this.yatraCategories = yatraCategories;
    }

    public String getYatraTermsUrl() {
        return yatraTermsUrl;
    }

    public void setYatraTermsUrl(String yatraTermsUrl) {
        this.yatraTermsUrl = yatraTermsUrl;
    }

    /**
     * Linear scan that returns the first category whose id equals the argument, or null when none
     * matches. The list must be set, because a for-each over null throws NullPointerException.
     */
    public YatraCategory getYatraCategoryForVendorAvailableCategory(String vendorAvailableCategoryId) {
        for (YatraCategory yatraCategory : yatraCategories) {
            if (yatraCategory.getId().equals(vendorAvailableCategoryId)) {
                return yatraCategory;
            }
        }
        return null;
    }

    /**
     * Same scan over the vendors, comparing the argument with each vendor's own id; for example,
     * "v1" matches only a vendor whose getId() is "v1".
     */
    public Vendor getVendorForVendorAvailableCategory(String vendorAvailableCategoryId) {
        for (Vendor vendor : vendors) {
            if (vendor.getId().equals(vendorAvailableCategoryId)) {
                return vendor;
            }
        }
        return null;
    }

    /**
     * True for an empty list. A missing list throws NullPointerException instead of returning
     * true.
     */
    public boolean isNoCabAvailable() {
        return vendorAvailableCategories.size() == 0;
    }
}
