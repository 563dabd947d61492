/*
 * Wraps a voice-search reply from Gson: a speech string, an actionIncomplete flag, and
 * VoiceSearchResponse legs under "onwards" and "return". As a Parcelable it writes the onward leg,
 * the return leg, the speech and then the flag. That order differs from the declaration order, and
 * the Parcel constructor must follow the write order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoiceSearchResponseContainer implements Parcelable{

    @SerializedName("actionIncomplete")
    private boolean actionIncomplete;

    @SerializedName("speech")
    private String speechMessage;

    @SerializedName("onwards")
    private VoiceSearchResponse voiceSearchResponse;

    /**
     * The key "return" is a Java keyword and cannot be a field name, hence the different field
     * name; the field stays null when the JSON has no "return" key.
     */
    @SerializedName("return")
    private VoiceSearchResponse voiceSearchReturnResponse;

    public boolean isActionIncomplete() {
        return actionIncomplete;
    }

    public String getSpeech() {
        return speechMessage;
    }

    public void setActionIncomplete(boolean isActionIncomplete) {
        this.actionIncomplete = isActionIncomplete;
    }

    public void setSpeech(String speech) {
        this.speechMessage = speech;
    }

    public VoiceSearchResponseContainer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores each leg's class name before its data and also handles a null leg, so
     * readParcelable returns null for a leg that was null when written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(this.voiceSearchResponse, flags);
        dest.writeParcelable(this.voiceSearchReturnResponse, flags);
        dest.writeString(this.speechMessage);
        dest.writeByte(this.actionIncomplete ? (byte) 1 : (byte) 0);
    }

    /**
     * The VoiceSearchResponse class loader lets readParcelable resolve the class name written for
     * each leg.
     */
    protected VoiceSearchResponseContainer(Parcel in) {
        this.voiceSearchResponse = in.readParcelable(VoiceSearchResponse.class.getClassLoader());
        this.voiceSearchReturnResponse = in.readParcelable(VoiceSearchResponse.class.getClassLoader());
        this.speechMessage  = in.readString();
        this.actionIncomplete = in.readByte() != 0;
    }

    public static final Creator<VoiceSearchResponseContainer> CREATOR = new Creator<VoiceSearchResponseContainer>() {
        @Override
        public VoiceSearchResponseContainer createFromParcel(Parcel source) {
            return new VoiceSearchResponseContainer(source);
        }

        @Override
        public VoiceSearchResponseContainer[] newArray(int size) {
            return new VoiceSearchResponseContainer[size];
        }
    };

    public VoiceSearchResponse getVoiceSearchResponse() {
        return voiceSearchResponse;
    }

    public VoiceSearchResponse getVoiceSearchReturnResponse() {
        return voiceSearchReturnResponse;
    }

    public void setVoiceSearchResponse(VoiceSearchResponse voiceSearchResponse) {
        this.voiceSearchResponse = voiceSearchResponse;
    }

    public void setVoiceSearchReturnResponse(VoiceSearchResponse  voiceSearchReturnResponse) {
        this.voiceSearchReturnResponse = voiceSearchReturnResponse;
    }
}
