package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.wearappcommon.domain.PersonName;

import java.util.List;

/**
 * Profile body sent under userProfile. Its lists and boxed fields default to null, so a missing
 * key yields null rather than an empty list, zero or false.
 */
public class UserProfile2 {

    /**
     * The explicit null initialiser matches the default. A response without this key leaves the
     * list null, not empty.
     */
    @Expose
    @SerializedName("additionalProperties")
    private List<ContactKeyValue> additionalProperties = null;
    @Expose
    @SerializedName("createdOn")
    private String createdOn;
    /**
     * hobbies is Object, so its runtime type depends on the JSON shape Gson sees.
     */
    @Expose
    @SerializedName("hobbies")
    private Object hobbies;
    /**
     * The JSON key is mobileNumberWOs but the field is mobileNumbers. Keep the SerializedName
     * value when renaming either.
     */
    @Expose
    @SerializedName("mobileNumberWOs")
    private List<MobileNumber> mobileNumbers = null;
    @Expose
    @SerializedName("offers")
    private Boolean offers;
    @Expose
    @SerializedName("personName")
    private PersonName personName;
    @Expose
    @SerializedName("profilePicture")
    private DocumentInfo profilePicture;
    @Expose
    @SerializedName("userId")
    private Integer userId;
    /**
     * JSON key isYatraPrime maps to yatraPrime. The Boolean is null when the key is absent, so
     * avoid unboxing it directly.
     */
    @Expose
    @SerializedName("isYatraPrime")
    private Boolean yatraPrime;

    /**
     * 
     * @return
     *     The additionalProperties
     */
    public List<ContactKeyValue> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * 
     * @return
     *     The createdOn
     */
    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * 
     * @return
     *     The hobbies
     */
    public Object getHobbies() {
        return hobbies;
    }

    /**
     * 
     * @return
     *     The mobileNumbers
     */
    public List<MobileNumber> getMobileNumbers() {
        return mobileNumbers;
    }

    /**
     * 
     * @return
     *     The offers
     */
    public Boolean getOffers() {
        return offers;
    }

    /**
     * 
     * @return
     *     The personName
     */
    public PersonName getPersonName() {
        return personName;
    }

    /**
     * 
     * @return
     *     The profilePicture
     */
    public DocumentInfo getProfilePicture() {
        return profilePicture;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * 
     * @return
     *     The yatraPrime
     */
    public Boolean getYatraPrime() {
        return yatraPrime;
    }

    /**
     * 
     * @param additionalProperties
     *     The additionalProperties
     */
    public void setAdditionalProperties(List<ContactKeyValue> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    /**
     * 
     * @param createdOn
     *     The createdOn
     */
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * 
     * @param hobbies
     *     The hobbies
     */
    public void setHobbies(Object hobbies) {
        this.hobbies = hobbies;
    }

    /**
     * 
     * @param mobileNumbers
     *     The mobileNumbers
     */
    public void setMobileNumbers(List<MobileNumber> mobileNumbers) {
        this.mobileNumbers = mobileNumbers;
    }

    /**
     * 
     * @param offers
     *     The offers
     */
    public void setOffers(Boolean offers) {
        this.offers = offers;
    }

    /**
     * 
     * @param personName
     *     The personName
     */
    public void setPersonName(PersonName personName) {
        this.personName = personName;
    }

    /**
     * 
     * @param profilePicture
     *     The profilePicture
     */
    public void setProfilePicture(DocumentInfo profilePicture) {
        this.profilePicture = profilePicture;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * 
     * @param yatraPrime
     *     The yatraPrime
     */
    public void setYatraPrime(Boolean yatraPrime) {
        this.yatraPrime = yatraPrime;
    }

    /** The profile picture's document, as the profile presenter reads it. */
    public DocumentInfo getDocumentInfo() {
        return profilePicture;
    }

    /** The additional key/value entries (e.g. the WhatsApp consent), as the profile presenter reads them. */
    public List<ContactKeyValue> getContactKeyValues() {
        return additionalProperties;
    }

    /** Whether the user is a verified (prime) member; false when the flag is absent. */
    public boolean isVerified() {
        return Boolean.TRUE.equals(yatraPrime);
    }

}
