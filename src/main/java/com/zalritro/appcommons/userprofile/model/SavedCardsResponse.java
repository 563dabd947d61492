/*
 * Wraps the saved-card reply, reading the JSON object under "response" into a QBCards value.
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.payment.domains.QBCards;

public class SavedCardsResponse extends ResponseContainer {

    /**
     * The empty no-argument constructor lets Gson instantiate the class through it.
     */
    public SavedCardsResponse(){

    }

    @SerializedName("response")


    private QBCards response;

    public QBCards getResponse() {
        return response;
    }

    public void setResponse(QBCards response) {
        this.response = response;
    }
}
