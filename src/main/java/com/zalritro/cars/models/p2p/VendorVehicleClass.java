/*
 * Groups the vehicle classes one vendor offers, as parsed by Gson from a vendor object and its
 * vehicle_classes array.
 */
package com.zalritro.cars.models.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Vendor;

import java.util.ArrayList;
import java.util.List;

public class VendorVehicleClass extends BaseObject {

    @Expose
    @SerializedName("vendor")
    private Vendor vendor;

    @Expose
    @SerializedName("vehicle_classes")
    private List<VehicleClass> vehicleClasses = new ArrayList<>();

    /**
     * Each call copies this group's vendor onto every VehicleClass in the list, overwriting any
     * vendor they held, then returns the stored list itself.
     */
    public List<VehicleClass> getVehicleClasses() {
        for (VehicleClass vc : vehicleClasses) {
            vc.setVendor(getVendor());
        }
        return vehicleClasses;
    }

    @Override
    protected void clearUnwantedData() {

    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVehicleClasses(List<VehicleClass> vehicleClasses) {
        this.vehicleClasses = vehicleClasses;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }
}
