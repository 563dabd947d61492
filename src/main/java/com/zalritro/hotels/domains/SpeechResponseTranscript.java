/*
 * A single recognition candidate; Gson copies the JSON "transcript" string into the field.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

public class SpeechResponseTranscript{
    @SerializedName("transcript")
    String transcript;

    public String getTranscript() {
        return transcript;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }
}
