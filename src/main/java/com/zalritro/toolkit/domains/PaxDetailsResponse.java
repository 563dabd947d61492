/*
 * Gson target for a response whose "PaxDetailsWOs" array is parsed into a list of PaxDetails; the
 * list stays null when that key is absent.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.PaxDetails;

import java.util.ArrayList;

public class PaxDetailsResponse {

    @SerializedName("PaxDetailsWOs")
    ArrayList<PaxDetails> paxDetailsList;

    public ArrayList<PaxDetails> getPaxDetailsList() {
        return paxDetailsList;
    }

    public void setPaxDetailsList(ArrayList<PaxDetails> paxDetailsList) {
        this.paxDetailsList = paxDetailsList;
    }
}
