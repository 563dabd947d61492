/*
 * Gson model for a card-type lookup result. Fields without @SerializedName are matched by their
 * own names, so the JSON keys for cardType, errorMessage, skipOtpForBin and isCardInternational
 * must spell the field names exactly. The multi-pay fields are mapped explicitly, and the label
 * arrives as a nested MultipayLabelResponse.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

public class CardTypeResponse {
	 
	 private String cardType;
	 private String errorMessage; 
	 /**
	  * Kept as the raw string from the JSON, not converted to a boolean.
	  */
	 private String skipOtpForBin;
	 /**
	  * Read through isCardInternational() and written through setCardInternational, whose names
	  * drop the "is" that the field carries.
	  */
	 private boolean isCardInternational;
    @SerializedName("multiPayFlow")
    private String multiPayFlow;
    @SerializedName("isMultiPayFlowEnabled")  
    private boolean isMultiPayFlowEnabled;
    @SerializedName("multiPayLabel")
    private MultipayLabelResponse multiPayLabel;


	public String getCardType() {
		return cardType;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	public boolean getIsMultiPayFlowEnabled() {
        return isMultiPayFlowEnabled;
    }
	public String getMultiPayFlow() {
        return multiPayFlow;
    }
	public MultipayLabelResponse getMultiPayLabel() {
        return multiPayLabel;
    }
   public String getSkipOtpForBin() {
        return skipOtpForBin;
    }
	public boolean isCardInternational() {
		return isCardInternational;
	}
	public void setCardInternational(boolean isCardInternational) {
		this.isCardInternational = isCardInternational;
	}

   public void setCardType(String cardType) {
        this.cardType = cardType;
    }
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public void setIsMultiPayFlowEnabled(boolean isMultiPayFlowEnabled) {
        this.isMultiPayFlowEnabled = isMultiPayFlowEnabled;
    }
	public void setMultiPayFlow(String multiPayFlow) {
        this.multiPayFlow = multiPayFlow;
    }

	public void setMultiPayLabel(MultipayLabelResponse multiPayLabel) {
        this.multiPayLabel = multiPayLabel;
    }
	public void setSkipOtpForBin(String skipOtpForBin) {
        this.skipOtpForBin = skipOtpForBin;
    }

}
