/*
 * Request body listing passenger details under "travellerDetails" and add-ons under "userAddons".
 * It also has public string fields for smid, tt, the promo fields, superPnr and the user fields.
 * Both lists start empty so items can be added directly, and the setters replace the lists by
 * reference.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.BusUserAddon;
import com.zalritro.mini.appcommon.model.PassengerDetail;

import java.util.ArrayList;
import java.util.List;

public class BusTravellerRequest {

    @SerializedName("travellerDetails")
    public List<PassengerDetail> busTravellerDetailsList;

    @SerializedName("userAddons")
    public List<BusUserAddon> busUserAddonList;

    public String smid;

    public String tt;

    public String promoType;

    public String promocode;

    public String promoid;

    public String superPnr;

    /**
     * These four user fields carry no SerializedName, so Gson uses the field names as JSON keys
     * unless a naming policy changes them.
     */
    public String userEmail;
    public String userMobile;
    public String userMode;
    public String userType;

    public BusTravellerRequest(){

        busTravellerDetailsList = new ArrayList<>();
        busUserAddonList = new ArrayList<>();

    }

    public List<PassengerDetail> getBusTravellerDetailsList() {
        return busTravellerDetailsList;
    }

    public List<BusUserAddon> getBusUserAddonList() {
        return busUserAddonList;
    }

    public void setBusTravellerDetailsList(List<PassengerDetail> busTravellerDetailsList) {
        this.busTravellerDetailsList = busTravellerDetailsList;
    }

    public void setBusUserAddonList(List<BusUserAddon> busUserAddonList) {
        this.busUserAddonList = busUserAddonList;
    }
}
