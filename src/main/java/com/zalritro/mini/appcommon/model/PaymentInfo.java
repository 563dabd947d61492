/*
 * Describes a pending payment: the booking and pricing ids, the product and tenant, the price
 * figures as floats, promo details, trip data and session flags. The constructor presets the
 * product code, and toString writes out each field.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

    public String superPnr;

    public String pricingId;

    public String productCode;

    public String tenant;

    public String productType;

    /**
     * The amounts are floats, so values such as 1234.56 may not be stored exactly; round them when
     * displaying or comparing.
     */
    public float totalPrice;

    public float partialAmount;

    public boolean isInternationalProduct;

    public String currencySymbol;

    public float convenienceFeeAmt;

    public boolean isPromoCodeEnabled;

    public String promoCode;

    public float promoDiscountAmount;

    public String tripType;

    public String uuid;

    public SourceToDestinationDTO sourceToDestinationDTO;

    public boolean isSessionExpiryEnabled;

    /**
     * Gson calls this no-arg constructor, so productCode keeps the value set here whenever the
     * JSON has no productCode key. A key that is present replaces it.
     */
    public PaymentInfo() {
        productCode = "busandroidb2c";
    }


    /**
     * promoDiscountAmount is printed inside quotes, unlike the other float fields.
     */
    @Override
    public String toString() {
        return "PaymentInfo{" +
                "superPnr='" + superPnr + '\'' +
                ", pricingId='" + pricingId + '\'' +
                ", productCode='" + productCode + '\'' +
                ", tenant='" + tenant + '\'' +
                ", productType='" + productType + '\'' +
                ", totalPrice=" + totalPrice +
                ", partialAmount=" + partialAmount +
                ", isInternationalProduct=" + isInternationalProduct +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", convenienceFeeAmt=" + convenienceFeeAmt +
                ", isPromoCodeEnabled=" + isPromoCodeEnabled +
                ", promoCode='" + promoCode + '\'' +
                ", promoDiscountAmount='" + promoDiscountAmount + '\'' +
                ", tripType='" + tripType + '\'' +
                ", uuid='" + uuid + '\'' +
                ", sourceToDestinationDTO=" + sourceToDestinationDTO +
                ", isSessionExpiryEnabled=" + isSessionExpiryEnabled +
                '}';
    }
}
