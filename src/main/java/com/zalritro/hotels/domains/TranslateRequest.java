/*
 * Body for the translate request. Gson sends the source text under "q" and the target language
 * under "target", both as given to the constructor.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

public class TranslateRequest {

    @SerializedName("q")
    String q;
    @SerializedName("target")
    String target;

    public TranslateRequest(String userSourceText, String userTargetLanguage) {
        this.q = userSourceText;
        this.target = userTargetLanguage;
    }

    public String getQ() {
        return q;
    }

    public String getTarget() {
        return target;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
