/*
 * Describes one per-pax option as Gson maps it from JSON: id, name, description, required flag,
 * input type, validation pattern, price and items. It also carries paxOptionValue to hold the
 * entered value. It implements Serializable because AdditionalOptions serializes a list of these.
 * Any value stored in its Object fields must also be serializable, or writing fails with
 * NotSerializableException.
 */
package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PerPaxOptions implements Serializable{

    @SerializedName("optionId")
    private String optionId;

    @SerializedName("name")
    private String name;

    /**
     * A String here, unlike the Object description in PerBookingOptions. A JSON number would be
     * read by Gson as its text.
     */
    @SerializedName("description")
    private String description;

    @SerializedName("required")
    private Boolean required;

    @SerializedName("inputDataType")
    private String inputDataType;

    /**
     * Holds whatever JSON value arrives. A pattern given as text must be cast to String and
     * compiled before it can validate input.
     */
    @SerializedName("validationRegex")
    private Object validationRegex;

    /**
     * Price and option items are untyped. An object becomes a map and an array becomes a list, so
     * check the type before casting.
     */
    @SerializedName("price")
    private Object price;

    @SerializedName("optionItems")
    private Object optionItems;

    /**
     * Has no SerializedName, but Gson still reads and writes it under the key paxOptionValue
     * because it is not transient. It is also part of the Java serialized form.
     */
    private String paxOptionValue;

    public String getDescription() {
        return description;
    }

    public String getInputDataType() {
        return inputDataType;
    }

    public String getName() {
        return name;
    }

    public String getOptionId() {
        return optionId;
    }

    public Object getOptionItems() {
        return optionItems;
    }

    public String getPaxOptionValue() {
        return paxOptionValue;
    }

    public Object getPrice() {
        return price;
    }

    public Boolean getRequired() {
        return required;
    }

    public Object getValidationRegex() {
        return validationRegex;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInputDataType(String inputDataType) {
        this.inputDataType = inputDataType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionItems(Object optionItems) {
        this.optionItems = optionItems;
    }

    public void setPaxOptionValue(String paxOptionValue) {
        this.paxOptionValue = paxOptionValue;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setValidationRegex(Object validationRegex) {
        this.validationRegex = validationRegex;
    }

    /**
     * String fields are printed inside single quotes and Object fields bare, so a null String
     * shows as 'null' and a null Object as null.
     */
    @Override
    public String toString() {
        return "PerPaxOptions{" +
                "optionId='" + optionId + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", required=" + required +
                ", inputDataType='" + inputDataType + '\'' +
                ", validationRegex=" + validationRegex +
                ", price=" + price +
                ", optionItems=" + optionItems +
                ", paxOptionValue='" + paxOptionValue + '\'' +
                '}';
    }
}
