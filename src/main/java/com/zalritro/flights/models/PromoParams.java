/*
 * Promo code state with a default for every field except selectedSSRs, so a new instance reads as
 * no promo applied. It is set into SaveFlightReviewDetailsModel through setPromoParams and is
 * changed only through setters; selectedSSRs is the only field that also has a getter.
 */
package com.zalritro.flights.models;

public class PromoParams {
    /**
     * Boxed Boolean and Integer fields start at false and 0, but their setters accept null, which
     * would replace these defaults.
     */
    private Boolean status = false;
    private String promoCode =  "";
    private Integer amount = 0;
    private Integer ecashAmount = 0;
    private String promoType = "";
    private String msg =  "";
    private String authCode =  "";
    private String category = "";
    private boolean disableYlp = false;

    /**
     * Unlike the other fields this one has no default and stays null until setSelectedSSRs is
     * called.
     */
    private SelectedSSRs selectedSSRs;

    public SelectedSSRs getSelectedSSRs() {
        return selectedSSRs;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDisableYlp(boolean disableYlp) {
        this.disableYlp = disableYlp;
    }

    public void setEcashAmount(Integer ecashAmount) {
        this.ecashAmount = ecashAmount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public void setSelectedSSRs(SelectedSSRs selectedSSRs) {
        this.selectedSSRs = selectedSSRs;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
