/*
 * Holds one package listing: an id, a title, a cost, a duration, a strike-off price, a comfort
 * rating, one image string and a destination name. The values are set only through the constructor
 * and read through getters. equals and hashCode compare all eight fields, so instances with equal
 * values match in sets and as map keys.
 */
package com.zalritro.login.domains;

import java.util.Objects;

public class PackageData {

    private String packageId;

    private String packageTitle;

    private double packageCost;

    private int packageDuration;

    private double strikeOffPrice;

    private String comfortRating;

    /**
     * Stores every argument as given, without checks; the argument defaultSrpImg goes into the
     * field defaultSrpimg.
     */
    public PackageData(String packageId, String packageTitle, double packageCost, int packageDuration, double strikeOffPrice, String comfortRating, String defaultSrpImg, String destinationName) {
        this.packageId = packageId;
        this.packageTitle = packageTitle;
        this.packageCost = packageCost;
        this.packageDuration = packageDuration;
        this.strikeOffPrice = strikeOffPrice;
        this.comfortRating = comfortRating;
        this.defaultSrpimg = defaultSrpImg;
        this.destinationName = destinationName;
    }

    public String getComfortRating() {
        return comfortRating;
    }

    public String getDestinationName() {
        return destinationName;
    }


    private String defaultSrpimg;

    private String destinationName;

    public double getPackageCost() {
        return packageCost;
    }

    public int getPackageDuration() {
        return packageDuration;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Returns the single string passed as defaultSrpImg, not a collection.
     */
    public String getPackageImages() {
        return defaultSrpimg;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public double getStrikeOffPrice() {
        return strikeOffPrice;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the doubles, and Double.hashCode uses the same bits that
        // Double.compare checks, so this stays consistent with equals.
        return Objects.hash(packageId, packageTitle, packageCost, packageDuration, strikeOffPrice, comfortRating, defaultSrpimg, destinationName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // PackageData.
        if (o == null || getClass() != o.getClass()) return false;
        PackageData that = (PackageData) o;
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0. For example, a
        // packageCost of 0.0 against -0.0 gives false here, although 0.0 == -0.0 is true.
        return Double.compare(that.packageCost, packageCost) == 0 &&
                packageDuration == that.packageDuration &&
                Double.compare(that.strikeOffPrice, strikeOffPrice) == 0 &&
                Objects.equals(packageId, that.packageId) &&
                Objects.equals(packageTitle, that.packageTitle) &&
                Objects.equals(comfortRating, that.comfortRating) &&
                Objects.equals(defaultSrpimg, that.defaultSrpimg) &&
                Objects.equals(destinationName, that.destinationName);
    }

    @Override
    public String toString() {
        return "Package1{" +
                "packageId='" + packageId + '\'' +
                ", packageTitle='" + packageTitle + '\'' +
                ", packageCost=" + packageCost +
                ", packageDuration=" + packageDuration +
                ", strikeOffPrice=" + strikeOffPrice +
                ", comfortRating='" + comfortRating + '\'' +
                ", packageImages=" + defaultSrpimg +
                ", destinationName=" + destinationName +
                '}';
    }
}
