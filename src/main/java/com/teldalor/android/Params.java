/*
 * Holds a city name and a map of string extras, built through the nested Builder. Unlike city,
 * extras is not final, so it can be replaced after build.
 */
package com.teldalor.android;

import java.util.Map;

public class Params {
    public final String city;
    public Map<String, String> extras;

    /**
     * True only when both parts are missing. For example, city "" with extras {} gives true, but
     * city "x" with no extras gives false.
     */
    boolean hasNoData() {
        return (this.city == null || this.city.isEmpty()) &&
                (this.extras == null || this.extras.isEmpty());
    }

    private Params(String city, Map<String, String> extras) {
        this.city = city;
        this.extras = extras;
    }

    public static class Builder {
        private String city;
        private Map<String, String> extras;

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public Params build() {
            return new Params(this.city, this.extras);
        }
    }
}
