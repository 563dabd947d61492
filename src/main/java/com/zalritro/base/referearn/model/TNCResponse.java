/*
 * Gson wrapper for the terms payload. Its Response holds a title, footer sections, FAQ questions
 * and terms lines, and is Parcelable so it can be handed between components. The nested lists are
 * parcelled through the CREATORs of Footer and Questions, so each element is written and rebuilt
 * by that class's own parcel code. Its field order must match too.
 */
package com.zalritro.base.referearn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class TNCResponse extends ResponseContainer {
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public static class Response implements Parcelable {

        @SerializedName("footer")
        private List<Footer> footer;
        @SerializedName("questions")
        private List<Questions> questions;
        @SerializedName("tnc")
        private List<String> tnc;
        @SerializedName("title")
        private String title;

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return  new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        /**
         * Reads title, footer, questions, tnc, the same order writeToParcel writes. A mismatch
         * would hand one list's bytes to another list's creator and misread everything after it.
         */
        protected Response(Parcel in) {
           title =  in.readString();
            footer = in.createTypedArrayList(Footer.CREATOR);
            questions = in.createTypedArrayList(Questions.CREATOR);
            tnc = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            // A null footer or questions list is written as null and comes back null after the
            // round trip.
            dest.writeTypedList(footer);
            dest.writeTypedList(questions);
            dest.writeStringList(tnc);
        }


        public List<Footer> getFooter() {
            return footer;
        }

        public List<Questions> getQuestions() {
            return questions;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTnc() {
            return tnc;
        }
    }
}
