/*
 * Holds one stored answer for a survey question, as used by PreFillManager: its id, the question
 * text, and either a text answer or a number answer. It can cross a Parcel or be serialized by
 * Gson. The @Expose marks keep all four fields when Gson is set to serialize only exposed fields.
 */
package com.zalritro.hotels.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreFillQuestion implements Parcelable {
    public static final Creator<PreFillQuestion> CREATOR = new Creator<PreFillQuestion>() {
        public PreFillQuestion createFromParcel(Parcel parcel) {
            return new PreFillQuestion(parcel);
        }

        public PreFillQuestion[] newArray(int i) {
            return new PreFillQuestion[i];
        }
    };
    /**
     * A primitive int, so an unset number is 0; PreFillManager.isPreFilled treats 0 as no answer.
     */
    @SerializedName("numberInput")
    @Expose
    private int numberInput;
    @SerializedName("questionId")
    @Expose
    private String questionId;
    @SerializedName("questionText")
    @Expose
    private String questionText;
    @SerializedName("textInput")
    @Expose
    private String textInput;

    public PreFillQuestion() {
    }

    /**
     * Public Parcel constructor used by CREATOR; it reads questionId, questionText, textInput and
     * then numberInput, matching writeToParcel's order.
     */
    public PreFillQuestion(Parcel parcel) {
        this.questionId = parcel.readString();
        this.questionText = parcel.readString();
        this.textInput = parcel.readString();
        this.numberInput = parcel.readInt();
    }

    public int getNumberInput() {
        return this.numberInput;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public String getQuestionText() {
        return this.questionText;
    }

    public String getTextInput() {
        return this.textInput;
    }

    public int describeContents() {
        return 0;
    }

    public void setNumberInput(int numberInput) {
        this.numberInput = numberInput;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setTextInput(String textInput) {
        this.textInput = textInput;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.questionId);
        parcel.writeString(this.questionText);
        parcel.writeString(this.textInput);
        parcel.writeInt(this.numberInput);
    }
}
