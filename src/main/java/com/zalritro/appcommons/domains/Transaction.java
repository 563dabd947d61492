package com.zalritro.appcommons.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction as parsed by Gson. Every field keeps its JSON key unchanged.
 */
public class Transaction {

@SerializedName("activity")
@Expose
private String activity;
@SerializedName("agentId")
@Expose
private String agentId;
/**
 * Amount in paisa, a hundredth of a rupee, so 12550 means 125.50. It is an Integer rather than an
 * int, so it is null when the key is absent, and unboxing it then throws.
 */
@SerializedName("balanceLeftInPaisa")
@Expose
private Integer balanceLeftInPaisa;
@SerializedName("description")
@Expose
private String description;
@SerializedName("description2")
@Expose
private String description2;
@SerializedName("eCash")
@Expose
private ECash eCash;
@SerializedName("remarks")
@Expose
private String remarks;
@SerializedName("sourceId")
@Expose
private String sourceId;
/**
 * Dates are kept as the raw strings received. No parsing or format check happens here.
 */
@SerializedName("transactionDate")
@Expose
private String transactionDate;
@SerializedName("transactionId")
@Expose
private String transactionId;
@SerializedName("validFrom")
@Expose
private String validFrom;
@SerializedName("walletAction")
@Expose
private String walletAction;
@SerializedName("walletId")
@Expose
private String walletId;

/**
* 
* @return
* The activity
*/
public String getActivity() {
return activity;
}

/**
* 
* @param activity
* The activity
*/
public void setActivity(String activity) {
this.activity = activity;
}

/**
* 
* @return
* The agentId
*/
public String getAgentId() {
return agentId;
}

/**
* 
* @param agentId
* The agentId
*/
public void setAgentId(String agentId) {
this.agentId = agentId;
}

/**
* 
* @return
* The balanceLeftInPaisa
*/
public Integer getBalanceLeftInPaisa() {
return balanceLeftInPaisa;
}

/**
* 
* @param balanceLeftInPaisa
* The balanceLeftInPaisa
*/
public void setBalanceLeftInPaisa(Integer balanceLeftInPaisa) {
this.balanceLeftInPaisa = balanceLeftInPaisa;
}

/**
* 
* @return
* The description
*/
public String getDescription() {
return description;
}

/**
* 
* @param description
* The description
*/
public void setDescription(String description) {
this.description = description;
}

/**
* 
* @return
* The description2
*/
public String getDescription2() {
return description2;
}

/**
* 
* @param description2
* The description2
*/
public void setDescription2(String description2) {
this.description2 = description2;
}

/**
* 
* @return
* The eCash
*/
public ECash getECash() {
// The getter and setter use ECash, while the JSON key and the field are eCash.
return eCash;
}

/**
* 
* @param eCash
* The eCash
*/
public void setECash(ECash eCash) {
this.eCash = eCash;
}

/**
* 
* @return
* The remarks
*/
public String getRemarks() {
return remarks;
}

/**
* 
* @param remarks
* The remarks
*/
public void setRemarks(String remarks) {
this.remarks = remarks;
}

/**
* 
* @return
* The sourceId
*/
public String getSourceId() {
return sourceId;
}

/**
* 
* @param sourceId
* The sourceId
*/
public void setSourceId(String sourceId) {
this.sourceId = sourceId;
}

/**
* 
* @return
* The transactionDate
*/
public String getTransactionDate() {
return transactionDate;
}

/**
* 
* @param transactionDate
* The transactionDate
*/
public void setTransactionDate(String transactionDate) {
this.transactionDate = transactionDate;
}

/**
* 
* @return
* The transactionId
*/
public String getTransactionId() {
return transactionId;
}

/**
* 
* @param transactionId
* The transactionId
*/
public void setTransactionId(String transactionId) {
this.transactionId = transactionId;
}

/**
* 
* @return
* The validFrom
*/
public String getValidFrom() {
return validFrom;
}

/**
* 
* @param validFrom
* The validFrom
*/
public void setValidFrom(String validFrom) {
this.validFrom = validFrom;
}

/**
* 
* @return
* The walletAction
*/
public String getWalletAction() {
return walletAction;
}

/**
* 
* @param walletAction
* The walletAction
*/
public void setWalletAction(String walletAction) {
this.walletAction = walletAction;
}

/**
* 
* @return
* The walletId
*/
public String getWalletId() {
return walletId;
}

/**
* 
* @param walletId
* The walletId
*/
public void setWalletId(String walletId) {
this.walletId = walletId;
}

}
