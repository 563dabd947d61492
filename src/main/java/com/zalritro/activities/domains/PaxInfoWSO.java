/*
 * Holds one pax record as Gson maps it from JSON: name parts, salutation, lead and adult flags, a
 * band id and a pax id. The JSON keys come from the SerializedName values, so getter and setter
 * names such as setIsAdult do not affect the mapping.
 */
package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

public class PaxInfoWSO {


    /**
     * An Object rather than a String, so Gson may put a String, a Double, a map or null here.
     * Check its type before use. paxId below works the same way.
     */
    @SerializedName("middleName")
    private Object middleName;

    @SerializedName("firstName")
    private  String firstName;

    @SerializedName("lastName")
    private  String lastName;

    /**
     * A boxed Boolean, so a missing key leaves null rather than false. Unboxing it in a condition
     * would throw NullPointerException. isAdult behaves alike.
     */
    @SerializedName("isLeadPax")
    private Boolean isLeadPax;

    @SerializedName("isAdult")
    private Boolean isAdult;

    @SerializedName("salutation")
    private  String salutation;

    /**
     * A boxed Integer, null when the JSON omits bandId.
     */
    @SerializedName("bandId")
    private Integer bandId;

    @SerializedName("paxId")
    private Object paxId;

    public Integer getBandId() {
        return bandId;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getIsAdult() {
        return isAdult;
    }

    public Boolean getIsLeadPax() {
        return isLeadPax;
    }

    public String getLastName() {
        return lastName;
    }

    public Object getMiddleName() {
        return middleName;
    }

    public Object getPaxId() {
        return paxId;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setBandId(Integer bandId) {
        this.bandId = bandId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsAdult(Boolean adult) {
        isAdult = adult;
    }

    public void setIsLeadPax(Boolean leadPax) {
        isLeadPax = leadPax;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(Object middleName) {
        this.middleName = middleName;
    }

    public void setPaxId(Object paxId) {
        this.paxId = paxId;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }
}
