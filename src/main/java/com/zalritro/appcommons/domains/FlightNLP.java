/*
 * Holds flight-search values that arrive as JSON under the keys named in the SerializedName
 * annotations, and lets one instance move between Android components as a Parcelable. Gson fills
 * the fields by reflection, while the public no-argument constructor and the setters let code
 * build one by hand. writeToParcel and the private Parcel constructor move all twenty fields as
 * strings in one fixed order, and the CREATOR routes parcel reads into that constructor. Every
 * value is kept as an unconverted String, including noOfSegments and isParsed.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightNLP implements Parcelable {

    @SerializedName(value = "sentence")
    private String sentence;

    @SerializedName(value = "origin")
    private String origin;

    @SerializedName(value = "destination")
    private String destination;

    /**
     * CHD, ADT and INF keep their JSON key names exactly; each is a String, so any numeric use
     * needs parsing by the caller, and a key missing from the JSON leaves the field null.
     */
    @SerializedName(value = "CHD")
    private String CHD;

    @SerializedName(value = "flexi")
    private String flexi;

    /**
     * Held as text like the other fields, so a caller that wants a number must parse it and handle
     * null when the key is absent.
     */
    @SerializedName(value = "noOfSegments")
    private String noOfSegments;

    /**
     * The JSON key is class, which cannot be a Java field name because it is a reserved word, so
     * the annotation maps it onto travelClass.
     */
    @SerializedName(value = "class")
    private String travelClass;

    @SerializedName("type")
    private String type;

    @SerializedName("ADT")
    private String ADT;

    @SerializedName("INF")
    private String INF;

    @SerializedName("flight_depart_date")
    private String flight_depart_date;

    /**
     * The JSON key return_date differs from the field name, so the field can be renamed without
     * affecting Gson, but the annotation value must stay as it is.
     */
    @SerializedName("return_date")
    private String flight_return_date;

    @SerializedName("originCountry")
    private String originCountry;

    @SerializedName("viewName")
    private String viewName;

    @SerializedName("domain")
    private String domain;

    @SerializedName("destinationCountry")
    private String destinationCountry;

    @SerializedName("tenant")
    private String tenant;

    @SerializedName("displaySentence")
    private String displaySentence;


    /**
     * Held as text rather than a boolean, so callers test its string value, and null means the key
     * was absent.
     */
    @SerializedName("isParsed")
    private String isParsed;

    /**
     * Maps the snake-case JSON key nlp_chat_key onto the camel-case field.
     */
    @SerializedName("nlp_chat_key")
    private String nlpChatKey;

    /**
     * Android uses this to rebuild instances from a Parcel and to size typed arrays;
     * createFromParcel hands the parcel to the private constructor, which is the only place parcel
     * reads happen.
     */
    public static final Parcelable.Creator<FlightNLP> CREATOR = new Parcelable.Creator<FlightNLP>() {
        @Override
        public FlightNLP createFromParcel(Parcel in) {
            return new FlightNLP(in);
        }

        @Override
        public FlightNLP[] newArray(int size) {
            return new FlightNLP[size];
        }
    };

    /**
     * Reads the twenty strings in exactly the order writeToParcel wrote them; a Parcel stores no
     * field names, so adding, removing or reordering a field on one side without the other shifts
     * every later value into the wrong field.
     */
    private FlightNLP(Parcel in) {
        this.sentence = in.readString();
        this.origin = in.readString();
        this.destination = in.readString();
        this.CHD = in.readString();
        this.flexi = in.readString();
        this.noOfSegments = in.readString();
        this.travelClass = in.readString();
        this.type = in.readString();
        this.ADT = in.readString();
        this.INF = in.readString();
        this.flight_depart_date = in.readString();
        this.flight_return_date = in.readString();
        this.originCountry = in.readString();
        this.viewName = in.readString();
        this.domain = in.readString();
        this.destinationCountry = in.readString();
        this.tenant = in.readString();
        this.displaySentence = in.readString();
        this.isParsed = in.readString();
        this.nlpChatKey = in.readString();

    }

    /**
     * Leaves every field null; it serves hand construction through the setters and gives Gson a
     * constructor to call before it sets fields.
     */
    public FlightNLP() {

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeString, which accepts null, so unset fields come back as null
     * after the round trip; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sentence);
        parcel.writeString(origin);
        parcel.writeString(destination);
        parcel.writeString(CHD);
        parcel.writeString(flexi);
        parcel.writeString(noOfSegments);
        parcel.writeString(travelClass);
        parcel.writeString(type);
        parcel.writeString(ADT);
        parcel.writeString(INF);
        parcel.writeString(flight_depart_date);
        parcel.writeString(flight_return_date);
        parcel.writeString(originCountry);
        parcel.writeString(viewName);
        parcel.writeString(domain);
        parcel.writeString(destinationCountry);
        parcel.writeString(tenant);
        parcel.writeString(displaySentence);
        parcel.writeString(isParsed);
        parcel.writeString(nlpChatKey);
    }



    @Override
    public String toString() {
        return "";
    }


    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCHD() {
        return CHD;
    }

    public void setCHD(String CHD) {
        this.CHD = CHD;
    }

    public String getFlexi() {
        return flexi;
    }

    public void setFlexi(String flexi) {
        this.flexi = flexi;
    }

    public String getNoOfSegments() {
        return noOfSegments;
    }

    public void setNoOfSegments(String noOfSegments) {
        this.noOfSegments = noOfSegments;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public String getADT() {
        return ADT;
    }

    public void setADT(String ADT) {
        this.ADT = ADT;
    }

    public String getINF() {
        return INF;
    }

    public void setINF(String INF) {
        this.INF = INF;
    }

    public String getFlight_depart_date() {
        return flight_depart_date;
    }

    public void setFlight_depart_date(String flight_depart_date) {
        this.flight_depart_date = flight_depart_date;
    }

    public String getFlight_return_date() {
        return flight_return_date;
    }

    public void setFlight_return_date(String flight_return_date) {
        this.flight_return_date = flight_return_date;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(String originCountry) {
        this.originCountry = originCountry;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getDisplaySentence() {
        return displaySentence;
    }

    public void setDisplaySentence(String displaySentence) {
        this.displaySentence = displaySentence;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsParsed() {
        return isParsed;
    }

    public void setIsParsed(String isParsed) {
        this.isParsed = isParsed;
    }

    public String getNlpChatKey() {
        return nlpChatKey;
    }

    public void setNlpChatKey(String nlpChatKey) {
        this.nlpChatKey = nlpChatKey;
    }
}
