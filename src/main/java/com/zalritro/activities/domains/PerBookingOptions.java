/*
 * Describes one per-booking option as Gson maps it from JSON: id, name, description, required
 * flag, input type, validation pattern, price and items. It also carries bookingOptionValue to
 * hold the entered value. It implements Serializable so the lists in AdditionalOptions can be
 * written with Java serialization. Its Object fields must then hold serializable values, or
 * writing fails with NotSerializableException.
 */
package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PerBookingOptions implements Serializable{

    @SerializedName("optionId")
    private String optionId;

    @SerializedName("name")
    private String name;

    /**
     * An Object here, while the matching field in PerPaxOptions is a String. Gson stores whatever
     * JSON type arrives, so a number becomes a Double.
     */
    @SerializedName("description")
    private Object description;

    @SerializedName("required")
    private Boolean required;

    @SerializedName("inputDataType")
    private String inputDataType;

    /**
     * Holds whatever JSON value arrives, typically text. A pattern string must be cast and
     * compiled before it can check input.
     */
    @SerializedName("validationRegex")
    private Object validationRegex;

    /**
     * Price and option items are untyped. An object becomes a map and an array becomes a list, so
     * callers must inspect the type.
     */
    @SerializedName("price")
    private Object price;

    @SerializedName("optionItems")
    private Object optionItems;

    /**
     * Has no SerializedName, but Gson still maps it under its field name bookingOptionValue
     * because it is not transient. Java serialization also writes it.
     */
    private String bookingOptionValue;

    public String getBookingOptionValue() {
        return bookingOptionValue;
    }

    public Object getDescription() {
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

    public Object getPrice() {
        return price;
    }

    public Boolean getRequired() {
        return required;
    }

    public Object getValidationRegex() {
        return validationRegex;
    }

    public void setBookingOptionValue(String bookingOptionValue) {
        this.bookingOptionValue = bookingOptionValue;
    }

    public void setDescription(Object description) {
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
     * String fields are printed inside quotes and Object fields bare, so a null String shows as
     * 'null' and a null Object as null.
     */
    @Override
    public String toString() {
        return "PerBookingOptions{" +
                "optionId='" + optionId + '\'' +
                ", name='" + name + '\'' +
                ", description=" + description +
                ", required=" + required +
                ", inputDataType='" + inputDataType + '\'' +
                ", validationRegex=" + validationRegex +
                ", price=" + price +
                ", optionItems=" + optionItems +
                ", bookingOptionValue='" + bookingOptionValue + '\'' +
                '}';
    }
}
