/*
 * Describes one bookable vehicle class from a vendor, parsed by Gson with its name, seats, surge,
 * price estimate, rate card, vendor and ETA. Much of its behaviour is keyed off the display name.
 * The drawable choice, the searching message and the hourly, outstation and shuttle checks all
 * lowercase that name and look for substrings. VendorVehicleClass.getVehicleClasses sets the
 * vendor on each class it returns, and isUber and getVendorId read that vendor. clearUnwantedData
 * drops the rate card.
 */
package com.zalritro.cars.models.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.commons.models.Eta;
import com.zalritro.cars.commons.models.Vendor;
import com.zalritro.cars.home.models.Surge;

public class VehicleClass extends BaseObject {

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("seat_capacity")
    private int seatCapacity;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("surge")
    private Surge surge;

    @Expose
    @SerializedName("seat_count")
    private int seatCount;

    @Expose
    @SerializedName("shared")
    private boolean isShared;

    @Expose
    @SerializedName("ufp_enabled")
    private boolean isUfpEnabled;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("estimated_price")
    private Charge estimatedPrice;

    @Expose
    @SerializedName("price_details")
    private PriceDetails priceDetails;

    @Expose
    @SerializedName("vendor")
    private Vendor vendor;

    @Expose
    @SerializedName("eta")
    private Eta eta;


    /**
     * Checks keywords in a fixed order against the lowercased display name and returns the
     * drawable of the first match, or 0 when none match. Order decides overlaps. "UberGo Pool"
     * maps to the go image. "UberXL" lowercases to "uberxl", skips go and pool, and matches "xl"
     * before the plain "x" check.
     */
    public int getImageDrawable() {
        if (displayName.toLowerCase().contains("go"))
            return R.drawable.vehicle_class_ubergo;
        if (displayName.toLowerCase().contains("pool"))
            return R.drawable.vehicle_class_pool;
        // "xl" must be checked before "x", which it contains
        if (displayName.toLowerCase().contains("xl"))
            return R.drawable.vehicle_class_xl;
        if (displayName.toLowerCase().contains("x"))
            return R.drawable.vehicle_class_x;
        if (displayName.toLowerCase().contains("hourly"))
            return R.drawable.vehicle_class_hourly;
        if (displayName.toLowerCase().contains("outstation"))
            return R.drawable.vehicle_class_outstation;
        if (displayName.toLowerCase().contains("shuttle"))
            return R.drawable.vehicle_class_shuttle;
        return 0;
    }

    /**
     * False when no vendor is set; otherwise defers to the vendor's own isUber.
     */
    public boolean isUber() {
        return getVendor() != null && getVendor().isUber();
    }

    /**
     * Only priceDetails is cleared, while estimatedPrice, surge and the other fields keep their
     * values.
     */
    @Override
    protected void clearUnwantedData() {
        //remove pricing data from vehicle class
        setPriceDetails(null);
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Charge getEstimatedPrice() {
        return estimatedPrice;
    }

    public Eta getEta() {
        return eta;
    }

    public String getFulfillmentTitleText() {
        return "Requesting " + getDisplayName();
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    /**
     * Any display name containing "auto" in any case, such as "Auto Rickshaw", gets the autos
     * message, and every other name gets the cabs message.
     */
    public String getSearchingText() {
        if (getDisplayName().toLowerCase().contains("auto"))
            return "Searching nearby autos..";
        return "Searching nearby cabs..";
    }

    public int getSeatCapacity() {
        return seatCapacity;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public Surge getSurge() {
        return surge;
    }

    public String getTextOnRequestButton() {
        return "Request " + getDisplayName();
    }

    public Vendor getVendor() {
        return vendor;
    }

    /**
     * Reads through the vendor without a null check, so a vendor must be set first, as
     * VendorVehicleClass.getVehicleClasses does.
     */
    public String getVendorId() {
        return getVendor().getId();
    }

    /**
     * isHourly, isOutstation and isShuttle use the same lowercased substring test as
     * getImageDrawable. A name matching here also selects that keyword's image unless an earlier
     * keyword such as "go" or "x" matches first.
     */
    public boolean isHourly() {
        return getDisplayName().toLowerCase().contains("hourly");
    }

    public boolean isOutstation() {
        return getDisplayName().toLowerCase().contains("outstation");
    }

    public boolean isShared() {
        return isShared;
    }

    public boolean isShuttle() {
        return getDisplayName().toLowerCase().contains("shuttle");
    }

    public boolean isUfpEnabled() {
        return isUfpEnabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEstimatedPrice(Charge estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public void setEta(Eta eta) {
        this.eta = eta;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPriceDetails(PriceDetails priceDetails) {
        this.priceDetails = priceDetails;
    }

    public void setSeatCapacity(int seatCapacity) {
        this.seatCapacity = seatCapacity;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    public void setSurge(Surge surge) {
        this.surge = surge;
    }

    public void setUfpEnabled(boolean isUfpEnabled) {
        this.isUfpEnabled = isUfpEnabled;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    /**
     * Writes the same id field as setId, so the two setters are interchangeable.
     */
    public void setVendorVehicleClassId(String id) {
        this.id = id;
    }

}
