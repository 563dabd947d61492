/*
 * Carries one flight request as twenty string fields, filled by Gson from the JSON keys given in
 * each @SerializedName annotation and passed between Android components as a Parcelable.
 * writeToParcel writes all twenty fields in one fixed order, and the private Parcel constructor,
 * reached only through CREATOR, reads them back in that same order. A Parcel stores no field
 * names, so the two sequences must change together: a swapped or missing call shifts every later
 * value into the wrong field. The getters and setters do no checks or conversion, so any field may
 * be null.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightNLP implements Parcelable
{

    @SerializedName("sentence")
	private String sentence;

    @SerializedName("origin")
    private String origin;

    @SerializedName("destination")
    private String destination;

    @SerializedName("CHD")
    private String CHD;

    @SerializedName("flexi")
    private String flexi;

    @SerializedName("noOfSegments")
    private String noOfSegments;

    /**
     * The JSON key "class" is a Java keyword, so the annotation maps it onto a field with a
     * different name.
     */
    @SerializedName("class")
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
     * The JSON key is "return_date", not the field name, so renaming the field does not change the
     * mapping.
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

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty strings in the exact order the Parcel constructor reads them. writeString
     * accepts null, and readString returns it as null, so unset fields survive the round trip. The
     * flags argument is not used.
     */
    public void writeToParcel( Parcel parcel, int flags) {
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
        // These three fields are declared further down the class, but their place in the Parcel is
        // set only by the order of these calls, not by where the fields are declared.
        parcel.writeString(displaySentence);
        parcel.writeString(isParsed);
        parcel.writeString(nlpChatKey);
    }

    /**
     * Android finds this public static final field by its name, CREATOR, when it rebuilds a
     * FlightNLP from a Parcel.
     */
    public static final Parcelable.Creator<FlightNLP> CREATOR = new Parcelable.Creator<FlightNLP>()
    {

        public FlightNLP createFromParcel( Parcel parcel)
        {
            return new FlightNLP(parcel);
        }

        // Returns an array of the given size with every slot null.
        public FlightNLP[] newArray(int size)
        {
            return new FlightNLP[size];
        }
    };

    /**
     * Must read the same count of strings in the same order as writeToParcel. If one read is out
     * of place, each later field receives its neighbour's value and nothing reports an error.
     */
    private FlightNLP(Parcel parcel)
    {
        this.sentence = parcel.readString();
        this.origin = parcel.readString();
        this.destination = parcel.readString();
        this.CHD = parcel.readString();
        this.flexi = parcel.readString();
        this.noOfSegments = parcel.readString();
        this.travelClass = parcel.readString();
        this.type = parcel.readString();
        this.ADT = parcel.readString();
        this.INF = parcel.readString();
        this.flight_depart_date = parcel.readString();
        this.flight_return_date = parcel.readString();
        this.originCountry = parcel.readString();
        this.viewName = parcel.readString();
        this.domain = parcel.readString();
        this.destinationCountry = parcel.readString();
        this.tenant = parcel.readString();
        this.displaySentence = parcel.readString();
        this.isParsed = parcel.readString();
        this.nlpChatKey = parcel.readString();
    }

    @SerializedName("displaySentence")
    private String displaySentence;

    @SerializedName("isParsed")
    private String isParsed;

    /**
     * The JSON key "nlp_chat_key" uses underscores and differs from the field name, so the
     * annotation is what links them.
     */
    @SerializedName("nlp_chat_key")
    private String nlpChatKey;

    /**
     * Leaves every field null. Gson uses this no-arg constructor when it builds the object from
     * JSON.
     */
    public FlightNLP() {
    }



    public String toString() {
        StringBuilder string = new StringBuilder();
        return string.toString();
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

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getADT() {
        return ADT;
    }

    public void setADT(String ADT) {
        this.ADT = ADT;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getFlight_depart_date() {
        return flight_depart_date;
    }

    public void setFlight_depart_date(String flight_depart_date) {
        this.flight_depart_date = flight_depart_date;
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

    public String getINF() {
        return INF;
    }

    public void setINF(String INF) {
        this.INF = INF;
    }

    public String getFlight_return_date() {
        return flight_return_date;
    }

    public void setFlight_return_date(String flight_return_date) {
        this.flight_return_date = flight_return_date;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getNlpChatKey() {
        return nlpChatKey;
    }

    public void setNlpChatKey(String nlpChatKey) {
        this.nlpChatKey = nlpChatKey;
    }

    public String getDisplaySentence() {
        return displaySentence;
    }

    public void setDisplaySentence(String displaySentence) {
        this.displaySentence = displaySentence;
    }

    public String getIsParsed() {
        return isParsed;
    }

    public void setIsParsed(String isParsed) {
        this.isParsed = isParsed;
    }
}
