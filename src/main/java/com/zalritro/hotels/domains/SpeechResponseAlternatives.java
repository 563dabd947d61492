/*
 * One entry of the reply's results list, holding candidate transcripts under "alternatives". The
 * list stays null when that key is absent.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpeechResponseAlternatives{
    @SerializedName("alternatives")
    ArrayList<SpeechResponseTranscript> alternatives;

    public ArrayList<SpeechResponseTranscript> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(ArrayList<SpeechResponseTranscript> test) {
        this.alternatives = test;
    }
}
