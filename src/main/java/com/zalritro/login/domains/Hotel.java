/*
 * Plain holder for a hotel's id, address, images, vendor name and rates, with no serialisation
 * annotations or Parcelable support.
 */
package com.zalritro.login.domains;

import java.util.List;

public class Hotel {

    private Address address;
    private String id;
    private List<Image> images;
    private String vendorName;
    private List<Rate> rates;

    /**
     * The parameter order is id, address, images, vendorName, rates, which differs from the field
     * order above, so positional calls must follow this signature. The lists are stored as given,
     * so later changes the caller makes to them show through the getters.
     */
    public Hotel(String id, Address address, List<Image> images, String vendorName,
                 List<Rate> rates) {
        this.id = id;
        this.address = address;
        this.images = images;
        this.vendorName = vendorName;
        this.rates = rates;
    }

    public Address getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Rate> getRates() {
        return rates;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setRates(List<Rate> rates) {
        this.rates = rates;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
