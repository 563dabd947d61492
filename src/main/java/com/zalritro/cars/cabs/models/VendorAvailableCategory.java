/*
 * A vendor's offer for one category, mapped by Gson from the vendor and category ids, vendor
 * category, fare id, cancellation policy, fare details and benefits. The vendor and category
 * objects themselves carry no annotations and are set only through setters. The display helpers
 * read through fareDetails to its Price to build the advance label, the pay-button text and the
 * total, and to answer ecash and advance-type questions. Each of them dereferences fareDetails and
 * its price without a check, so both must be present first.
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.commons.models.PromoDetails;
import com.zalritro.cars.commons.models.Vendor;
import com.zalritro.cars.rentals.models.CancellationPolicy;
import com.zalritro.cars.rentals.models.VendorCategory;

import java.util.List;

public class VendorAvailableCategory {

    private Vendor vendor;

    private YatraCategory yatraCategory;

    @Expose
    @SerializedName("vendor_id")
    private String vendorId;

    @Expose
    @SerializedName("yatra_category_id")
    private String yatraCategoryId;

    @Expose
    @SerializedName("vendor_category")
    private VendorCategory vendorCategory;

    @Expose
    @SerializedName("fare_id")
    private String fareId;

    @Expose
    @SerializedName("cancellation_policy")
    private CancellationPolicy cancellationPolicy;

    @Expose
    @SerializedName("fare_details")
    private FareDetails fareDetails;

    @Expose
    @SerializedName("benefits")
    private List<String> benefits;

    /**
     * Gives the advance percentage's display value followed by " Advance", or "No Advance" when
     * the price has no advance percentage.
     */
    public String getAdvancePayPercentage() {
        Charge advPercentage = getFareDetails().getPrice().getAdvancePercentage();
        return (advPercentage != null) ?  advPercentage.getDisplayValue() + " Advance" : "No Advance";
    }

    /**
     * Picks one of three texts. With no advance charge, or one whose value compares equal to 0,
     * the result is "Book Now". With a non-zero advance and a promo of discount type "CASH", the
     * discount is subtracted as whole numbers. Otherwise the advance display value is shown, with
     * the percentage in brackets when one exists.
     */
    public String getPayButtonText(PromoDetails promo) {

        Charge advanceCharge = getFareDetails().getPrice().getAdvanceCharge();
        Charge advPercentage = getFareDetails().getPrice().getAdvancePercentage();

        if (advanceCharge != null) {

            if (Double.compare(advanceCharge.getValue().doubleValue(), 0) != 0) {

                // A non-null promo must carry a discount type, since it is dereferenced. intValue
                // truncates both numbers: an advance of 499.9 and a discount of 100 give "Proceed
                // to pay ₹399".
                if (promo != null && promo.getDiscountType().equals("CASH")) {
                    return "Proceed to pay ₹" + (advanceCharge.getValue().intValue() - promo.getDiscount().intValue());
                } else {
                    return "Proceed to pay " + advanceCharge.getDisplayValue() + getDisplayAdvancePercentage(advPercentage);
                }
            }
        }

        return "Book Now";
    }

    /**
     * Returns null, not an empty string, when the price has no total charge.
     */
    public String getTotalPayment() {
        Charge totalCharge = getFareDetails().getPrice().getTotalCharge();
        return (totalCharge != null) ? totalCharge.getDisplayValue() : null;
    }

    private String getDisplayAdvancePercentage(Charge advPercentage) {
        return (advPercentage != null) ? (" (" + advPercentage.getDisplayValue() + ")") : "";
    }

    public List<String> getBenefits() {
        return benefits;
    }

    public CancellationPolicy getCancellationPolicy() {
        return cancellationPolicy;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public String getFareId() {
        return fareId;
    }

    /**
     * Throws when fareDetails or its price is missing. isEcashRedeemable is true only when this
     * returns a charge.
     */
    public Charge getRedeemableEcash() {
        return fareDetails.getPrice().getRedeemableEcash();
    }

    public Vendor getVendor() {
        return vendor;
    }

    public VendorCategory getVendorCategory() {
        return vendorCategory;
    }

    public String getVendorId() {
        return vendorId;
    }

    public YatraCategory getYatraCategory() {
        return yatraCategory;
    }

    public String getYatraCategoryId() {
        return yatraCategoryId;
    }

    /**
     * Passes the check on to FareDetails, which asks the Price.
     */
    public boolean isAdvTypeMatching(String advType) {
        return fareDetails.isAdvTypeMatching(advType);
    }

    public boolean isEcashRedeemable() {
        return getRedeemableEcash() != null;
    }

    public void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public void setCancellationPolicy(CancellationPolicy cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setFareDetails(FareDetails fareDetails) {
        this.fareDetails = fareDetails;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public void setVendorCategory(VendorCategory vendorCategory) {
        this.vendorCategory = vendorCategory;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setYatraCategory(YatraCategory yatraCategory) {
        this.yatraCategory = yatraCategory;
    }

    public void setYatraCategoryId(String yatraCategoryId) {
        this.yatraCategoryId = yatraCategoryId;
    }
}
