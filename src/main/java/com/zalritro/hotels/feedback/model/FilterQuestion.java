/*
 * Describes one per-question condition inside a ConditionFilter: a question id, a list of accepted
 * answers, a number and a grouping key. Gson fills it from the JSON keys in @SerializedName, and
 * the Parcel constructor and writeToParcel carry it across a Parcel in the same field order.
 */
package com.zalritro.hotels.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterQuestion implements Parcelable {
    public static final Creator<FilterQuestion> CREATOR = new Creator<FilterQuestion>() {
        public FilterQuestion createFromParcel(Parcel parcel) {
            return new FilterQuestion(parcel);
        }

        public FilterQuestion[] newArray(int i) {
            return new FilterQuestion[i];
        }
    };
    @SerializedName("answerCheck")
    private ArrayList<String> answerCheck;
    @SerializedName("groupBy")
    private String groupBy;
    /**
     * Boxed, so an absent number stays null rather than becoming 0.
     */
    @SerializedName("number")
    private Integer number;
    @SerializedName("questionId")
    private String questionId;

    public FilterQuestion() {
    }

    protected FilterQuestion(Parcel parcel) {
        this.questionId = parcel.readString();
        this.answerCheck = parcel.createStringArrayList();
        // readValue pairs with writeValue, which records a type tag, so a null number survives the
        // round trip as null.
        this.number = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.groupBy = parcel.readString();
    }

    public ArrayList<String> getAnswerCheck() {
        return this.answerCheck;
    }

    public String getGroupBy() {
        return this.groupBy;
    }

    public Integer getNumber() {
        return this.number;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public int describeContents() {
        return 0;
    }

    public void setAnswerCheck(ArrayList<String> arrayList) {
        this.answerCheck = arrayList;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public void setNumber(Integer num) {
        this.number = num;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * The order must match the Parcel constructor: questionId, answerCheck, number, groupBy.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.questionId);
        parcel.writeStringList(this.answerCheck);
        parcel.writeValue(this.number);
        parcel.writeString(this.groupBy);
    }
}
