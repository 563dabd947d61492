/*
 * Holds the reply to a promo validation, mapped by Gson from the JSON keys named in
 * @SerializedName. The discount can arrive as a cash part, an ecash part or both. Each part is an
 * inner Promo with a discount, a message and a type. Next to them are the promo code, its category
 * and the total after the discount.
 */
package com.zalritro.cars.cabs.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppliedPromoResponse {

    // Data Management
    @Expose
    @SerializedName("cash")
    private Promo cash;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("ecash")
    private Promo ecash;
    @Expose
    @SerializedName("effective_total_amount")
    private Double effectiveTotalAmount;
    @Expose
    @SerializedName("promo_code")
    private String promoCode;

    // Getters and Setters
    public Promo getCash() {
        return cash;
    }

    public String getCategory() {
        return category;
    }

    public Promo getEcash() {
        return ecash;
    }

    public Double getEffectiveTotalAmount() {
        return effectiveTotalAmount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setCash(Promo cash) {
        this.cash = cash;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEcash(Promo ecash) {
        this.ecash = ecash;
    }

    public void setEffectiveTotalAmount(Double effectiveTotalAmount) {
        this.effectiveTotalAmount = effectiveTotalAmount;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * True only when both parts are present; a reply with only cash, or only ecash, gives false.
     */
    public boolean isTypeMoreThanOne() {
        return getCash() != null && getEcash() != null;
    }

    /**
     * Non-static inner class, so each Promo instance is tied to an enclosing AppliedPromoResponse.
     */
    public class Promo {

        // Data Management
        @Expose
        @SerializedName("discount")
        private Integer discount;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("type")
        private String type;

        // Getter and Setters
        public Integer getDiscount() {
            return discount;
        }

        public String getMessage() {
            return message;
        }

        public String getType() {
            return type;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
