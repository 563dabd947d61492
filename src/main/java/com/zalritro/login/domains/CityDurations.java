/*
 * Value object for one destination's stay: name, code, id and the minimum, maximum and selected
 * night counts, all kept as strings. It has no setters, and equals and hashCode cover all six
 * fields. Two instances therefore match only when every field is textually equal, which keeps them
 * consistent as set members or map keys.
 */
package com.zalritro.login.domains;

import java.util.Objects;

public class CityDurations {
    private String destinationName;
    private String destinationCode;
    private String destinationId;
    private String minNights;
    private String maxNights;
    private String selectedNights;

    public CityDurations(String destinationName, String destinationCode, String destinationId, String minNights, String maxNights, String selectedNights) {
        this.destinationName = destinationName;
        this.destinationCode = destinationCode;
        this.destinationId = destinationId;
        this.minNights = minNights;
        this.maxNights = maxNights;
        this.selectedNights = selectedNights;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getMaxNights() {
        return maxNights;
    }

    public String getMinNights() {
        return minNights;
    }

    public String getSelectedNights() {
        return selectedNights;
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(destinationName, destinationCode, destinationId, minNights, maxNights, selectedNights);
    }

    /**
     * Night counts compare as text: minNights of "2" and "02" make two instances unequal even
     * though the numbers match. A null field equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CityDurations that = (CityDurations) o;
        return Objects.equals(destinationName, that.destinationName) &&
                Objects.equals(destinationCode, that.destinationCode) &&
                Objects.equals(destinationId, that.destinationId) &&
                Objects.equals(minNights, that.minNights) &&
                Objects.equals(maxNights, that.maxNights) &&
                Objects.equals(selectedNights, that.selectedNights);
    }

    /**
     * The printed prefix is "CityDuration", in the singular.
     */
    @Override
    public String toString() {
        return "CityDuration{" +
                "destinationName='" + destinationName + '\'' +
                ", destinationCode='" + destinationCode + '\'' +
                ", destinationId='" + destinationId + '\'' +
                ", minNights='" + minNights + '\'' +
                ", maxNights='" + maxNights + '\'' +
                ", selectedNights='" + selectedNights + '\'' +
                '}';
    }
}
