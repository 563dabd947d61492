/*
 * Holds the hourly packages returned by the packages request and helps show them as text.
 * getPackagesArray gives the display names in list order, and the other methods map a name or a
 * position back to a package.
 */
package com.zalritro.cars.cabs.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.cabs.models.Package;

import java.util.ArrayList;
import java.util.List;

public class RentalPackagesResponse {

    @Expose
    @SerializedName("packages")
    private List<Package> packages = null;

    public RentalPackagesResponse(List<Package> packages) {
        new ArrayList<Package>();
        this.packages = packages;
    }

    /**
     * Returns the first package whose display text equals the argument, or null if none does.
     */
    public Package getPackageWithText(String text) {
        for (Package hourlyPackage : packages) {
            if (hourlyPackage.getDisplayText().equals(text)) {
                return hourlyPackage;
            }
        }
        return null;
    }

    /**
     * The names keep the order of packages, so the name at index i belongs to
     * getHourlyPackagePosition(i); for example, index 2 maps to packages.get(2).
     */
    public ArrayList<String> getPackagesArray() {
        ArrayList<String> hourlyPackagesNames = new ArrayList<>();
        for (Package hourlyPackage : packages) {
            hourlyPackagesNames.add(hourlyPackage.getDisplayText());
        }
        return hourlyPackagesNames;
    }

    public Package getHourlyPackagePosition(int position) {
        return getPackages().get(position);
    }

    public List<Package> getPackages() {
        return packages;
    }

    /**
     * @param packages The packages
     */
    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

}
