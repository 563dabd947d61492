/*
 * Represents one FAQ entry: a question, an answer, an optional bullet list and a flag saying
 * whether bullets apply. Gson reads it from the short keys q, a, bullets and hasBullets, and it
 * travels as a Parcelable inside TNCResponse.Response.
 */
package com.zalritro.base.referearn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questions implements Parcelable{

    @SerializedName("a")
    private String answer;
    @SerializedName("bullets")
    private List<String> bullets;
    @SerializedName("q")
    private String question;
    /**
     * The flag is stored apart from the list, so it can be true while bullets is null or empty.
     */
    @SerializedName("hasBullets")
    private boolean isBullets;

    protected Questions(Parcel in) {
        question = in.readString();
        answer = in.readString();
        // The flag travels as a single byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        isBullets = in.readByte() != 0 ;
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // list comes back as null rather than as an empty list.
        bullets = in.createStringArrayList();
    }

    public static final Creator<Questions> CREATOR = new Creator<Questions>() {
        @Override
        public Questions createFromParcel(Parcel in) {
            return new Questions(in);
        }

        @Override
        public Questions[] newArray(int size) {
            return new Questions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeByte((byte) (isBullets ? 1 : 0));
        dest.writeStringList(bullets);
    }


    public String getAnswer() {
        return answer;
    }

    public List<String> getBullets() {
        return bullets;
    }

    public String getQuestion() {
        return question;
    }

    public boolean hasBullets() {
        return isBullets;
    }
}
