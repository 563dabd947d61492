/*
 * Holds the hourly Package list that Gson fills from the "packages" JSON key, and offers each
 * package's display text as a flat list plus lookup by index, so a chosen label's index maps back
 * to its Package.
 */
package com.zalritro.cars.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.cabs.models.Package;

import java.util.ArrayList;
import java.util.List;

public class HourlyPackagesResponse {

    @SerializedName("packages")
    @Expose
    private List<Package> packages = new ArrayList<Package>();

    public HourlyPackagesResponse() {
    }

    public HourlyPackagesResponse(List<Package> packages) {
        this.packages = packages;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    /**
     * Builds a new list in the same order as packages, so label i matches
     * getHourlyPackagePosition(i).
     */
    public ArrayList<String> getPackagesArray() {

        ArrayList<String> packages = new ArrayList<String>();
        for (Package pkg:this.packages) {
            packages.add(pkg.getDisplayText());
        }
        return packages;
    }

    public Package getHourlyPackagePosition(int position) {
        return getPackages().get(position);
    }
}
