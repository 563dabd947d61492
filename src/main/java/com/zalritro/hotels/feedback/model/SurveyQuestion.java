/*
 * Models one survey question as received from the server through Gson, with its text, display
 * settings, option lists, tag lists, scheduling strings, validation settings and flags, and lets
 * it travel between Android components as a Parcelable. Questions sort by their sequence number
 * but are equal, and hash alike, when their question ids match, so sorting and set or map
 * membership follow different fields. writeToParcel and the Parcel constructor walk all 35 fields
 * in one fixed order, and any field added, removed or reordered must change in both places
 * together.
 */
package com.zalritro.hotels.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SurveyQuestion implements Parcelable, Comparable<SurveyQuestion> {

    /**
     * Serialized under the short key id; equals and hashCode depend only on this value.
     */
    @SerializedName("id")
    private String questionId;

    /**
     * The user key maps to userName, the same key SurveySubmission uses for its user.
     */
    @SerializedName("user")
    private String userName;

    @SerializedName("setName")
    private String questionSetName;

    /**
     * Drives compareTo; when the JSON omits it, the value stays 0.
     */
    @SerializedName("sequence")
    private int sequence;

    @SerializedName("text")
    private String questionText;

    @SerializedName("audio")
    private String audioUrl;

    @SerializedName("displayType")
    private String displayType;

    /**
     * The JSON keys for several list fields are singular (multiSelect, displayLocation) while the
     * Java names are plural; the annotation string, not the field name, must match the server.
     */
    @SerializedName("multiSelect")
    private ArrayList<String> multiSelectOptions;

    @SerializedName("multiSelectChoiceTag")
    private ArrayList<String> multiSelectChoiceTags;

    @SerializedName("staffFill")
    private boolean staffFill;

    @SerializedName("apiFill")
    private boolean apiFill;

    /**
     * Mapped from leadingDisplayTexts; unlike the string lists, this one is parcelled with
     * writeList, so each LeadingOption is written through writeValue.
     */
    @SerializedName("leadingDisplayTexts")
    private ArrayList<LeadingOption> leadingOptions;

    @SerializedName("displayLocation")
    private ArrayList<String> displayLocations;

    @SerializedName("displayLocationByTag")
    private ArrayList<String> displayLocationTags;

    @SerializedName("displayStyle")
    private String displayStyle;

    @SerializedName("endOfSurvey")
    private boolean endOfSurvey;

    @SerializedName("endOfSurveyMessage")
    private String endOfSurveyMessage;

    /**
     * Parcelled with writeParcelable, which records the concrete class name ahead of its data, so
     * a null filter reads back as null.
     */
    @SerializedName("conditionalFilter")
    private ConditionFilter conditionalFilter;

    @SerializedName("presentationMode")
    private String presentationMode;

    /**
     * The keys isRequired and isRetired carry an is prefix that the field names drop; Gson matches
     * the annotation string.
     */
    @SerializedName("isRequired")
    private boolean required;

    @SerializedName("questionTags")
    private ArrayList<String> questionTags;

    @SerializedName("topicTags")
    private ArrayList<String> topicTags;

    /**
     * The four scheduling values are kept as the raw strings received; nothing in this class
     * parses or compares them.
     */
    @SerializedName("goodAfter")
    private String goodAfter;

    @SerializedName("goodBefore")
    private String goodBefore;

    @SerializedName("timeOfDayAfter")
    private String timeOfDayAfter;

    @SerializedName("timeOfDayBefore")
    private String timeOfDayBefore;

    @SerializedName("isRetired")
    private boolean retired;

    @SerializedName("note")
    private String note;

    @SerializedName("backgroundURL")
    private String backgroundUrl;

    @SerializedName("disclaimerText")
    private String disclaimerText;

    /**
     * Stored as text only; nothing here compiles or applies the pattern, so an invalid regex goes
     * undetected in this class.
     */
    @SerializedName("validationRegex")
    private String validationRegex;

    @SerializedName("validationHint")
    private String validationHint;

    /**
     * Boxed so an absent limit stays null, distinct from an explicit 0.
     */
    @SerializedName("timeLimit")
    private Integer timeLimit;

    /**
     * Mapped from the key interactiveLiveAPIPreFillUrl and stored as given; nothing in this class
     * fetches it.
     */
    @SerializedName("interactiveLiveAPIPreFillUrl")
    private String interactivePreFillUrl;

    @SerializedName("restrictedData")
    private boolean restrictedData;

    /**
     * Sets only the id and text; every other field keeps its Java default (null, 0 or false), so
     * the list getters may return null.
     */
    public SurveyQuestion(String questionId, String questionText) {
        this.questionId = questionId;
        this.questionText = questionText;
    }

    /**
     * Orders ascending by sequence through subtraction: sequence 3 against 5 gives -2, so 3 sorts
     * first. Only sequence is compared, so two different questions with equal sequence compare as
     * 0 and keep their input order in a stable sort such as Collections.sort.
     */
    @Override
    public int compareTo (SurveyQuestion that) {
        return this.sequence - that.sequence;
    }

    /**
     * Equal only to an object of exactly the same runtime class with an equal questionId, so a
     * subclass instance is never equal. This method and hashCode both read questionId directly, so
     * it must be non-null before a question is compared or stored in a hash-based collection.
     */
    @Override
    public boolean equals(Object that) {
        return that != null && that.getClass() == this.getClass()
                && this.questionId.equals(((SurveyQuestion) that).questionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout follows the field declaration order, and the Parcel constructor must read it back
     * in the same order with matching calls (string, int, string list, byte, list, parcelable,
     * value).
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(questionId);
        parcel.writeString(userName);
        parcel.writeString(questionSetName);
        parcel.writeInt(sequence);
        parcel.writeString(questionText);
        parcel.writeString(audioUrl);
        parcel.writeString(displayType);
        // writeStringList writes a -1 length for a null list, which createStringArrayList turns
        // back into null.
        parcel.writeStringList(multiSelectOptions);
        parcel.writeStringList(multiSelectChoiceTags);
        // Booleans take one byte each: 1 for true, 0 for false.
        parcel.writeByte((byte) (staffFill ? 1 : 0));
        parcel.writeByte((byte) (apiFill ? 1 : 0));
        parcel.writeList(leadingOptions);
        parcel.writeStringList(displayLocations);
        parcel.writeStringList(displayLocationTags);
        parcel.writeString(displayStyle);
        parcel.writeByte((byte) (endOfSurvey ? 1 : 0));
        parcel.writeString(endOfSurveyMessage);
        parcel.writeParcelable(conditionalFilter, i);
        parcel.writeString(presentationMode);
        parcel.writeByte((byte) (required ? 1 : 0));
        parcel.writeStringList(questionTags);
        parcel.writeStringList(topicTags);
        parcel.writeString(goodAfter);
        parcel.writeString(goodBefore);
        parcel.writeString(timeOfDayAfter);
        parcel.writeString(timeOfDayBefore);
        parcel.writeByte((byte) (retired ? 1 : 0));
        parcel.writeString(note);
        parcel.writeString(backgroundUrl);
        parcel.writeString(disclaimerText);
        parcel.writeString(validationRegex);
        parcel.writeString(validationHint);
        // writeValue tags the Integer with its type, so a null time limit survives the round trip
        // as null.
        parcel.writeValue(timeLimit);
        parcel.writeString(interactivePreFillUrl);
        parcel.writeByte((byte) (restrictedData ? 1 : 0));
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch misaligns every later
     * read.
     */
    protected SurveyQuestion(Parcel in) {
        questionId = in.readString();
        userName = in.readString();
        questionSetName = in.readString();
        sequence = in.readInt();
        questionText = in.readString();
        audioUrl = in.readString();
        displayType = in.readString();
        multiSelectOptions = in.createStringArrayList();
        multiSelectChoiceTags = in.createStringArrayList();
        staffFill = in.readByte() != 0;
        apiFill = in.readByte() != 0;
        // readList only appends, so the list is created first; when writeList stored a null list,
        // nothing is appended and the result is an empty list rather than null.
        leadingOptions = new ArrayList();
        in.readList(leadingOptions, LeadingOption.class.getClassLoader());
        displayLocations = in.createStringArrayList();
        displayLocationTags = in.createStringArrayList();
        displayStyle = in.readString();
        endOfSurvey = in.readByte() != 0;
        endOfSurveyMessage = in.readString();
        // readParcelable reads the class name written by writeParcelable, loads that class through
        // the given class loader and rebuilds the object with its CREATOR.
        conditionalFilter = in.readParcelable(FilterQuestion.class.getClassLoader());
        presentationMode = in.readString();
        required = in.readByte() != 0;
        questionTags = in.createStringArrayList();
        topicTags = in.createStringArrayList();
        goodAfter = in.readString();
        goodBefore = in.readString();
        timeOfDayAfter = in.readString();
        timeOfDayBefore = in.readString();
        retired = in.readByte() != 0;
        note = in.readString();
        backgroundUrl = in.readString();
        disclaimerText = in.readString();
        validationRegex = in.readString();
        validationHint = in.readString();
        // Cast back to Integer; readValue yields null when null was written.
        timeLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        interactivePreFillUrl = in.readString();
        restrictedData = in.readByte() != 0;
    }

    /**
     * Android locates this field by the name CREATOR when unparcelling, including when
     * SurveyResponse rebuilds its typed question list.
     */
    public static final Creator<SurveyQuestion> CREATOR = new Creator<SurveyQuestion>() {
        @Override
        public SurveyQuestion createFromParcel(Parcel in) {
            return new SurveyQuestion(in);
        }

        @Override
        public SurveyQuestion[] newArray(int size) {
            return new SurveyQuestion[size];
        }
    };

    /**
     * Getters return the stored list objects themselves, so changes made through them alter this
     * question.
     */
    public ArrayList<String> getTopicTags() {
        return topicTags;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidationHint() {
        return validationHint;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public boolean isApiFill() {
        return apiFill;
    }

    public boolean isEndOfSurvey() {
        return endOfSurvey;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isRestrictedData() {
        return restrictedData;
    }

    public boolean isRetired() {
        return retired;
    }

    public boolean isStaffFill() {
        return staffFill;
    }

    /**
     * Setters assign without checks. setQuestionId also changes equality and the hash code, so it
     * should not be called on a question already held in a HashSet or used as a HashMap key.
     */
    public void setApiFill(boolean apiFill) {
        this.apiFill = apiFill;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setConditionalFilter(ConditionFilter conditionalFilter) {
        this.conditionalFilter = conditionalFilter;
    }

    public void setDisclaimerText(String disclaimerText) {
        this.disclaimerText = disclaimerText;
    }

    public void setDisplayLocations(ArrayList<String> displayLocations) {
        this.displayLocations = displayLocations;
    }

    public void setDisplayLocationTags(ArrayList<String> displayLocationTags) {
        this.displayLocationTags = displayLocationTags;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setEndOfSurvey(boolean endOfSurvey) {
        this.endOfSurvey = endOfSurvey;
    }

    public void setEndOfSurveyMessage(String endOfSurveyMessage) {
        this.endOfSurveyMessage = endOfSurveyMessage;
    }

    public void setGoodAfter(String goodAfter) {
        this.goodAfter = goodAfter;
    }

    public void setGoodBefore(String goodBefore) {
        this.goodBefore = goodBefore;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setInteractivePreFillUrl(String interactivePreFillUrl) {
        this.interactivePreFillUrl = interactivePreFillUrl;
    }

    public void setLeadingOptions(ArrayList<LeadingOption> leadingOptions) {
        this.leadingOptions = leadingOptions;
    }

    public void setMultiSelectOptions(ArrayList<String> multiSelectOptions) {
        this.multiSelectOptions = multiSelectOptions;
    }

    public void setMultiSelectChoiceTags(ArrayList<String> multiSelectChoiceTags) {
        this.multiSelectChoiceTags = multiSelectChoiceTags;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPresentationMode(String presentationMode) {
        this.presentationMode = presentationMode;
    }

    public void setQuestionTags(ArrayList<String> questionTags) {
        this.questionTags = questionTags;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setRestrictedData(boolean restrictedData) {
        this.restrictedData = restrictedData;
    }

    public void setRetired(boolean retired) {
        this.retired = retired;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setQuestionSetName(String questionSetName) {
        this.questionSetName = questionSetName;
    }

    public void setStaffFill(boolean staffFill) {
        this.staffFill = staffFill;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setTimeLimit(Integer timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTimeOfDayAfter(String timeOfDayAfter) {
        this.timeOfDayAfter = timeOfDayAfter;
    }

    public void setTimeOfDayBefore(String timeOfDayBefore) {
        this.timeOfDayBefore = timeOfDayBefore;
    }

    public void setTopicTags(ArrayList<String> topicTags) {
        this.topicTags = topicTags;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidationHint(String validationHint) {
        this.validationHint = validationHint;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public ConditionFilter getConditionalFilter() {
        return conditionalFilter;
    }

    public String getDisclaimerText() {
        return disclaimerText;
    }

    public ArrayList<String> getDisplayLocations() {
        return displayLocations;
    }

    public ArrayList<String> getDisplayLocationTags() {
        return displayLocationTags;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getEndOfSurveyMessage() {
        return endOfSurveyMessage;
    }

    public String getGoodAfter() {
        return goodAfter;
    }

    public String getGoodBefore() {
        return goodBefore;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getInteractivePreFillUrl() {
        return interactivePreFillUrl;
    }

    public ArrayList<LeadingOption> getLeadingOptions() {
        return leadingOptions;
    }

    public ArrayList<String> getMultiSelectOptions() {
        return multiSelectOptions;
    }

    public ArrayList<String> getMultiSelectChoiceTags() {
        return multiSelectChoiceTags;
    }

    public String getNote() {
        return note;
    }

    public String getPresentationMode() {
        return presentationMode;
    }

    public ArrayList<String> getQuestionTags() {
        return questionTags;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Exposes questionSetName under a shorter name; the matching setter is setQuestionSetName.
     */
    public String getSetName() {
        return questionSetName;
    }

    public String getQuestionText() {
        return questionText;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public String getTimeOfDayAfter() {
        return timeOfDayAfter;
    }

    public String getTimeOfDayBefore() {
        return timeOfDayBefore;
    }

    /**
     * Matches equals by hashing only questionId, so equal questions land in the same bucket.
     */
    @Override
    public int hashCode() {
        return questionId.hashCode();
    }

    /**
     * Prints only the id and text, for example SurveyQuestion{id='q1', text='Hello'}, and leaves
     * out the other fields.
     */
    @Override
    public String toString() {
        return "SurveyQuestion{" +
                "id='" + questionId + '\'' +
                ", text='" + questionText + '\'' +
                '}';
    }
}
