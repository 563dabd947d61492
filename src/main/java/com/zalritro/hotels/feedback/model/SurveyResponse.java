/*
 * Holds the survey payload the server returns: business branding (logo, background, colour codes,
 * name, country, tagline, URL), welcome and thank-you screen text, audio and image references, the
 * survey questions, prefill entries and several status strings. Gson fills it from JSON through
 * the annotated keys, and it is Parcelable so the whole survey can be handed between Android
 * components. Every field is mutable through a plain setter and getters return stored objects
 * directly, so lists obtained from it are shared with it.
 */
package com.zalritro.hotels.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyResponse implements Parcelable {

    /**
     * Several JSON keys end in URL while the fields end in Url; Gson matches the annotation, not
     * the field name.
     */
    @SerializedName("logoURL")
    private String logoUrl;

    @SerializedName("backgroundURL")
    private String backgroundUrl;

    @SerializedName("businessName")
    private String businessName;

    @SerializedName("businessCountry")
    private String businessCountry;

    @SerializedName("businessTagline")
    private String businessTagline;

    @SerializedName("businessURL")
    private String businessUrl;

    /**
     * Kept as the raw strings received; nothing here parses them into colours, so a malformed
     * value surfaces only where a caller parses it.
     */
    @SerializedName("colorCode1")
    private String colorCode1;

    @SerializedName("colorCode2")
    private String colorCode2;

    @SerializedName("colorCode3")
    private String colorCode3;

    @SerializedName("welcomeTitle")
    private String welcomeTitle;

    @SerializedName("welcomeText")
    private String welcomeText;

    @SerializedName("welcomeAudio")
    private String welcomeAudio;

    @SerializedName("welcomeImage")
    private String welcomeImage;

    @SerializedName("thankyouTitle")
    private String thankyouTitle;

    @SerializedName("thankyouText")
    private String thankyouText;

    @SerializedName("thankyouAudio")
    private String thankyouAudio;

    @SerializedName("thankyouImage")
    private String thankyouImage;

    /**
     * Mapped from the key questions; the order is whatever the JSON gave, and
     * SurveyQuestion.compareTo can sort it by sequence.
     */
    @SerializedName("questions")
    private List<SurveyQuestion> surveyQuestions;

    /**
     * Mapped from preFill; the entries use the same PreFillQuestion type that SurveySubmission
     * sends back as responses.
     */
    @SerializedName("preFill")
    private List<PreFillQuestion> preFillQuestions;

    /**
     * Mapped from the short key ack and kept as a string.
     */
    @SerializedName("ack")
    private String acknowledgement;

    @SerializedName("partialResponseId")
    private String partialResponseId;

    /**
     * Typed as String, so any value is kept as text and callers must compare strings rather than
     * test a boolean.
     */
    @SerializedName("doNotSocialShare")
    private String doNotSocialShare;

    @SerializedName("preferredStation")
    private String preferredStation;

    @SerializedName("accessingFromCountry")
    private String accessingFromCountry;

    @SerializedName("branding")
    private String branding;

    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a map for an object, a list
     * for an array, a Double for a number.
     */
    @SerializedName("translated")
    private Object translated;

    /**
     * Setters assign without checks; passing null clears a field, and writeString and
     * writeTypedList both accept null.
     */
    public void setAccessingFromCountry(String accessingFromCountry) {
        this.accessingFromCountry = accessingFromCountry;
    }

    public void setAcknowledgement(String acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setBranding(String branding) {
        this.branding = branding;
    }

    public void setBusinessCountry(String businessCountry) {
        this.businessCountry = businessCountry;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessTagline(String businessTagline) {
        this.businessTagline = businessTagline;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public void setColorCode1(String colorCode1) {
        this.colorCode1 = colorCode1;
    }

    public void setColorCode2(String colorCode2) {
        this.colorCode2 = colorCode2;
    }

    public void setColorCode3(String colorCode3) {
        this.colorCode3 = colorCode3;
    }

    public void setDoNotSocialShare(String doNotSocialShare) {
        this.doNotSocialShare = doNotSocialShare;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPartialResponseId(String partialResponseId) {
        this.partialResponseId = partialResponseId;
    }

    public void setPreFillQuestions(List<PreFillQuestion> preFillQuestions) {
        this.preFillQuestions = preFillQuestions;
    }

    public void setPreferredStation(String preferredStation) {
        this.preferredStation = preferredStation;
    }

    public void setSurveyQuestions(List<SurveyQuestion> surveyQuestions) {
        this.surveyQuestions = surveyQuestions;
    }

    public void setThankyouAudio(String thankyouAudio) {
        this.thankyouAudio = thankyouAudio;
    }

    public void setThankyouImage(String thankyouImage) {
        this.thankyouImage = thankyouImage;
    }

    public void setThankyouText(String thankyouText) {
        this.thankyouText = thankyouText;
    }

    public void setThankyouTitle(String thankyouTitle) {
        this.thankyouTitle = thankyouTitle;
    }

    /**
     * Accepts only a String, although the field can hold any value Gson produced; after this call
     * getTranslated returns that string.
     */
    public void setTranslated(String translated) {
        this.translated = translated;
    }

    public void setWelcomeAudio(String welcomeAudio) {
        this.welcomeAudio = welcomeAudio;
    }

    public void setWelcomeImage(String welcomeImage) {
        this.welcomeImage = welcomeImage;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public String getAccessingFromCountry() {
        return accessingFromCountry;
    }

    public String getAcknowledgement() {
        return acknowledgement;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getBranding() {
        return branding;
    }

    public String getBusinessCountry() {
        return businessCountry;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessTagline() {
        return businessTagline;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public String getColorCode1() {
        return colorCode1;
    }

    public String getColorCode2() {
        return colorCode2;
    }

    public String getColorCode3() {
        return colorCode3;
    }

    public String getDoNotSocialShare() {
        return doNotSocialShare;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPartialResponseId() {
        return partialResponseId;
    }

    public List<PreFillQuestion> getPreFillQuestions() {
        return preFillQuestions;
    }

    public String getPreferredStation() {
        return preferredStation;
    }

    /**
     * Returns the stored list itself; after unparcelling it is an ArrayList built by
     * createTypedArrayList.
     */
    public List<SurveyQuestion> getSurveyQuestions() {
        return surveyQuestions;
    }

    public String getThankyouAudio() {
        return thankyouAudio;
    }

    public String getThankyouImage() {
        return thankyouImage;
    }

    public String getThankyouText() {
        return thankyouText;
    }

    public String getThankyouTitle() {
        return thankyouTitle;
    }

    /**
     * Callers must check the runtime type, since the value may be a String set here or a map,
     * list, number or boolean from JSON.
     */
    public Object getTranslated() {
        return translated;
    }

    public String getWelcomeAudio() {
        return welcomeAudio;
    }

    public String getWelcomeImage() {
        return welcomeImage;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout: seventeen strings, the two typed lists, six more strings, then the translated value. The Parcel
     * constructor below must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(logoUrl);
        parcel.writeString(backgroundUrl);
        parcel.writeString(businessName);
        parcel.writeString(businessCountry);
        parcel.writeString(businessTagline);
        parcel.writeString(businessUrl);
        parcel.writeString(colorCode1);
        parcel.writeString(colorCode2);
        parcel.writeString(colorCode3);
        parcel.writeString(welcomeTitle);
        parcel.writeString(welcomeText);
        parcel.writeString(welcomeAudio);
        parcel.writeString(welcomeImage);
        parcel.writeString(thankyouTitle);
        parcel.writeString(thankyouText);
        parcel.writeString(thankyouAudio);
        parcel.writeString(thankyouImage);
        // writeTypedList writes each element through its own writeToParcel with no class name, so
        // the reader must supply the matching CREATOR; a null list is written as -1 and reads back
        // as null.
        parcel.writeTypedList(surveyQuestions);
        parcel.writeTypedList(preFillQuestions);
        parcel.writeString(acknowledgement);
        parcel.writeString(partialResponseId);
        parcel.writeString(doNotSocialShare);
        parcel.writeString(preferredStation);
        parcel.writeString(accessingFromCountry);
        parcel.writeString(branding);
        // writeValue tags the value's type; it handles the String, Map, List, Double and Boolean
        // values this field can hold, and throws at runtime on a type Parcel does not support.
        parcel.writeValue(translated);
    }

    /**
     * Protected, so only CREATOR and subclasses build instances from a Parcel; as the only
     * declared constructor, it also leaves the class without a default constructor.
     */
    protected SurveyResponse(Parcel in) {
        logoUrl = in.readString();
        backgroundUrl = in.readString();
        businessName = in.readString();
        businessCountry = in.readString();
        businessTagline = in.readString();
        businessUrl = in.readString();
        colorCode1 = in.readString();
        colorCode2 = in.readString();
        colorCode3 = in.readString();
        welcomeTitle = in.readString();
        welcomeText = in.readString();
        welcomeAudio = in.readString();
        welcomeImage = in.readString();
        thankyouTitle = in.readString();
        thankyouText = in.readString();
        thankyouAudio = in.readString();
        thankyouImage = in.readString();
        // Each list is rebuilt as an ArrayList through the element class's CREATOR, so
        // SurveyQuestion and PreFillQuestion must both stay Parcelable with a public CREATOR.
        surveyQuestions = in.createTypedArrayList(SurveyQuestion.CREATOR);
        preFillQuestions = in.createTypedArrayList(PreFillQuestion.CREATOR);
        acknowledgement = in.readString();
        partialResponseId = in.readString();
        doNotSocialShare = in.readString();
        preferredStation = in.readString();
        accessingFromCountry = in.readString();
        branding = in.readString();
        // readValue rebuilds the tagged value with this class's loader; a map written earlier
        // comes back as a HashMap and a list as an ArrayList.
        translated = in.readValue(SurveyResponse.class.getClassLoader());
    }

    /**
     * Found by Android under the name CREATOR; newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<SurveyResponse> CREATOR = new Creator<SurveyResponse>() {
        @Override
        public SurveyResponse createFromParcel(Parcel in) {
            return new SurveyResponse(in);
        }

        @Override
        public SurveyResponse[] newArray(int size) {
            return new SurveyResponse[size];
        }
    };
}
