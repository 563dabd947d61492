/*
 * Mutable bean that adds address and contact fields to the common fields inherited from
 * BaseRecord; every accessor only stores or returns its field, with no validation, trimming or
 * format check. String fields read as null and total reads as 0 until their setters are called, so
 * code reading a fresh instance must handle those defaults.
 */
package app.flight.model;

public class AddressRecord extends BaseRecord {
    private String city;
    private String region;
    private String country;
    private String zone;
    private String street;
    /**
     * The only numeric field here; as an int it starts at 0, so reading 0 back cannot tell an
     * unset total from one explicitly set to 0.
     */
    private int total;
    private String postal;
    private String province;
    private String phone;
    private String email;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getZone() {
        return zone;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getPostal() {
        return postal;
    }

    public int getTotal() {
        return total;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreet() {
        return street;
    }

    public String getRegion() {
        return region;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setCountry(String country) {
        this.country = country;
    }


}
