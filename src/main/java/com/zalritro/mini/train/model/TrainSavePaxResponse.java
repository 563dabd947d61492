/*
 * Maps the reply to saving passenger details: status, version, an optional error, the itinerary to
 * review, and payment data such as the cash pool, stored cards and wallet info, merchant and
 * product codes.
 */
package com.zalritro.mini.train.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.ErrorResponse;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.CashPoolResponse;
import com.zalritro.payment.domains.TezMerchantInfo;

public class TrainSavePaxResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("version")
    public String version;

    @SerializedName("error")
    public ErrorResponse errorResponse;

    @SerializedName("paxDetailResponse")
    public ReviewItinerary reviewItinerary;

    @SerializedName("cashPoolJSON")
    public CashPoolResponse cashPoolResponse;

    @SerializedName("QbCardsWalletInfo")
    public CardsAndECashResponse qbCardsWalletInfo;

    @SerializedName("merchantCode")
    public String merchantCode;

    @SerializedName("productCode")
    public String productCode;

    @SerializedName("tezMerchantInfo")
    public TezMerchantInfo tezMerchantInfo;

    @SerializedName("loggedInStatus")
    public String loggedInStatus;

    public JsonObject paymentOptionJSON;
}
