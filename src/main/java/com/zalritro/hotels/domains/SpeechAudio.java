package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The "audio" of a speech recognition request (SpeechRequest): the recording, base64-encoded.
 */
public class SpeechAudio {

    @SerializedName("content")
    String content;

    public SpeechAudio(String content) {
        this.content = content;
    }
}
