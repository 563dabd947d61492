/*
 * Wraps the per-vendor groups of vehicle classes read from the vendor_vehicle_classes key.
 * getVehicleClasses offers a flat view of every class across all vendors, and isNoCabAvailable is
 * built on that view.
 */
package com.zalritro.cars.task.p2presponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.p2p.VehicleClass;
import com.zalritro.cars.models.p2p.VendorVehicleClass;

import java.util.ArrayList;
import java.util.List;

public class VehicleClassesResponse {

    @SerializedName("vendor_vehicle_classes")
    @Expose
    private List<VendorVehicleClass> vendorVehicleClass = new ArrayList<>();

    /**
     * A scratch list reused by getVehicleClasses. It has neither SerializedName nor Expose, and it
     * is rebuilt on every read.
     */
    private List<VehicleClass> vehicleClasses = new ArrayList<VehicleClass>();

    /**
     * Clears and refills the same list on each call, so a list returned earlier changes on the
     * next call. For example, two vendors with 2 and 3 classes give 5 entries. If the vendor list
     * was set to null, the loop throws NullPointerException.
     */
    public List<VehicleClass> getVehicleClasses() {
        vehicleClasses.clear();
        for (VendorVehicleClass vvc : getVendorVehicleClasses()) {
            vehicleClasses.addAll(vvc.getVehicleClasses());
        }

        return vehicleClasses;

    }

    public List<VendorVehicleClass> getVendorVehicleClasses() {
        return vendorVehicleClass;
    }

    /**
     * Rebuilds the flat list just to count it. Returns true when there are no vendors or when
     * every vendor has no classes.
     */
    public boolean isNoCabAvailable() {
        return getVehicleClasses().size() == 0;
    }

    public void setVendorVehicleClasses(List<VendorVehicleClass> vendorVehicleClass) {
        this.vendorVehicleClass = vendorVehicleClass;
    }

}
