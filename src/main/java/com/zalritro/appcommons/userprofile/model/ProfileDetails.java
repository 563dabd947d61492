/*
 * A mutable bean with no serialization annotations that gathers what a user enters across profile
 * screens. It holds name, email and a verification flag, a mobile number, a postal address, travel
 * document details, and the details of a card being saved with its billing contact. Every field
 * has a setter, and every field except ssoToken has a getter, all storing and returning values
 * unchanged with no validation, so empty or null input is kept as given. Callers fill the fields
 * they need and read them back. Untouched String fields stay null and both booleans start false.
 */
package com.zalritro.appcommons.userprofile.model;

public class ProfileDetails {

    private String  email;
    /**
     * Primitive boolean, so it reads false until setVerified is called, and it cannot tell an
     * unknown state from not verified.
     */
    private boolean verified;
    private String  firstName;
    private String  lastName;
    private String  middleName;
    /**
     * The mobile number is a single string with no separate ISD code, unlike the billing contact,
     * which splits billingIsd and billingMobile.
     */
    private String  mobileNumber;
    /**
     * postalCode and pincode are independent fields, and setting one never updates the other, so
     * readers must use the same one the writer filled.
     */
    private String  address, country, postalCode,city,state;
    private String  pincode;

    /**
     * dateOfBirth and passportExpiry are plain strings in whatever format the caller stores, with
     * no parsing or range check.
     */
    private String  title, gender, dateOfBirth, passportNumber, passportExpiry, nationality;

    /**
     * A card to save (add-card screen): number, expiry, holder, brand and type, and the billing
     * address an international card needs.
     */
    private String ssoToken;
    private String cardType;
    private String cardBrand;
    /**
     * Starts false, and nothing in this class ties it to the billing fields, which can be filled
     * or left null whatever this flag holds.
     */
    private boolean billingAddressRequired;
    private String merchant;
    private String product;
    private String cardHolderName;
    /**
     * The card number is a String, so leading zeros and any spaces or dashes the caller leaves in
     * are kept exactly as entered.
     */
    private String cardNumber;
    /**
     * Month and year are separate strings with no range check, so a month value of 13 would be
     * stored as given.
     */
    private String expiryMonth;
    private String expiryYear;
    private String billingAddress;
    private String billingCity;
    private String billingState;
    private String billingPin;
    private String billingCountry;
    /**
     * The billing dialling code is kept apart from billingMobile, so a full number must be
     * assembled from both fields.
     */
    private String billingIsd;
    private String billingMobile;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPassportExpiry(String passportExpiry) {
        this.passportExpiry = passportExpiry;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPassportExpiry() {
        return passportExpiry;
    }

    public String getNationality() {
        return nationality;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the primitive flag, which is false unless setVerified(true) was called.
     */
    public boolean isVerified() {
        return verified;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
    /**
     * ssoToken can be written but not read back through this class, since it has a setter and no
     * getter.
     */
    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    /**
     * Only records the flag; it does not clear or check the billing fields.
     */
    public void setBillingAddressRequired(boolean billingAddressRequired) {
        this.billingAddressRequired = billingAddressRequired;
    }

    public boolean isBillingAddressRequired() {
        return billingAddressRequired;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public String getBillingState() {
        return billingState;
    }

    public void setBillingPin(String billingPin) {
        this.billingPin = billingPin;
    }

    public String getBillingPin() {
        return billingPin;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public void setBillingIsd(String billingIsd) {
        this.billingIsd = billingIsd;
    }

    public String getBillingIsd() {
        return billingIsd;
    }

    public void setBillingMobile(String billingMobile) {
        this.billingMobile = billingMobile;
    }

    public String getBillingMobile() {
        return billingMobile;
    }
}
