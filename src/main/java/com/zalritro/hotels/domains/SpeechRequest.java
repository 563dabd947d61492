/*
 * Body sent for speech recognition. It holds a SpeechConfig under "config" and a SpeechAudio under
 * "audio", both taken from the constructor and serialised by Gson as one JSON object.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

public class SpeechRequest {
    @SerializedName("config")
    SpeechConfig config;
    @SerializedName("audio")
    SpeechAudio audio;

    public SpeechRequest(SpeechConfig speechConfig, SpeechAudio speechAudio) {
        this.config = speechConfig;
        this.audio = speechAudio;
    }

    public SpeechAudio getAudio() {
        return audio;
    }

    public SpeechConfig getConfig() {
        return config;
    }

    public void setAudio(SpeechAudio audio) {
        this.audio = audio;
    }

    public void setConfig(SpeechConfig config) {
        this.config = config;
    }
}
