/*
 * Gson-mapped result of applying a promo code: the code, a message, a revocable flag, its source,
 * a booking id, fare components and dialog info, each bound to a snake_case JSON key. Fields
 * marked @Expose take part when Gson is built to honour that annotation; dialogInfo lacks it, so
 * such a Gson neither reads nor writes it. isYatraPromoCode is the only method with logic; it
 * classifies the promo by its source string.
 */
package com.zalritro.cars.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.cars.models.FareComponents;

public class PromoCodeResponseNew {


    @SerializedName("promo_code")
    @Expose
    private String promoCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A primitive boolean, so it stays false when the JSON has no can_revoke key.
     */
    @SerializedName("can_revoke")
    @Expose
    private boolean canRevoke;

    @SerializedName("promo_source")
    @Expose
    private String promoSource;

    @SerializedName("promo_booking_id")
    @Expose
    private String promoBookingId;

    @SerializedName("fare_components")
    @Expose
    private FareComponents fareComponents;

    @SerializedName("dialog_info")
    private DialogInfo dialogInfo;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     * The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @return
     * The canRevoke
     */
    public boolean isCanRevoke() {
        return canRevoke;
    }

    /**
     *
     * @param canRevoke
     * The can_revoke
     */
    public void setCanRevoke(boolean canRevoke) {
        this.canRevoke = canRevoke;
    }

    public String getPromoSource() {
        return promoSource;
    }

    public void setPromoSource(String promoSource) {
        this.promoSource = promoSource;
    }

    public FareComponents getFareComponents() {
        return fareComponents;
    }

    public void setFareComponents(FareComponents fareComponents) {
        this.fareComponents = fareComponents;
    }

    public DialogInfo getDialogInfo() {
        return dialogInfo;
    }

    public void setDialogInfo(DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    /**
     * Returns true only when promoSource is non-null and exactly equals the literal,
     * case-sensitively; a null source or a value that differs only in letter case gives false.
     */
    public boolean isYatraPromoCode(){
        if (getPromoSource()!=null && getPromoSource().equals("yatra"))
            return true;
        else
            return false;
    }

    public void setPromoBookingId(String promoBookingId) {
        this.promoBookingId = promoBookingId;
    }

    public String getPromoBookingId() {
        return promoBookingId;
    }
}
