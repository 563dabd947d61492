/*
 * Models the translate reply, in which the JSON "data" object holds a "translations" list and each
 * entry carries a "translatedText" string.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TranslateResponse {

    @SerializedName("data")
    Translations data;

    /**
     * Holds the list found under "data". A caller reads
     * getData().getTranslations().get(0).getTranslatedText(), and each step can be null or empty
     * if the JSON lacks that key.
     */
    public class Translations {
        @SerializedName("translations")
        ArrayList<TranslatedText> translations;

        public ArrayList<TranslatedText> getTranslations() {
            return translations;
        }

        public void setTranslations(ArrayList<TranslatedText> translations) {
            this.translations = translations;
        }
    }

    public class TranslatedText {
        @SerializedName("translatedText")
        String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }

        public void setTranslatedText(String translatedText) {
            this.translatedText = translatedText;
        }
    }

    public Translations getData() {
        return data;
    }

    public void setData(Translations data) {
        this.data = data;
    }
}
