/*
 * Describes how the submitted audio is encoded for speech recognition: an encoding name, a sample
 * rate in hertz and a language code, serialised by Gson under the keys shown.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

public class SpeechConfig {
    @SerializedName("encoding")
    String encoding;

    /**
     * A boxed Integer, so it can be left null. Gson, as created by the default converter, leaves
     * null fields out of the JSON.
     */
    @SerializedName("sampleRateHertz")
    Integer sampleRateHertz;

    @SerializedName("languageCode")
    String languageCode;

    public SpeechConfig(String encoding, Integer sampleRateHertz, String languageCode) {
        this.encoding = encoding;
        this.sampleRateHertz = sampleRateHertz;
        this.languageCode = languageCode;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Integer getSampleRateHertz() {
        return sampleRateHertz;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSampleRateHertz(Integer sampleRateHertz) {
        this.sampleRateHertz = sampleRateHertz;
    }
}
