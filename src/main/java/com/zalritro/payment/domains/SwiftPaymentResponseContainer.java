/*
 * Extends the shared ResponseContainer with the fields of a payment response that Gson fills from
 * JSON: status flags, messages, a rurl string, timing values kept as text, and three
 * string-to-string maps. The accessors only read or replace each field; none converts or checks a
 * value. toString prints only a subset, leaving out the timing values, txnComplete, mtxnid, the
 * prime and promo details, initPaymentMap, fieldMap and jusPayFlag.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.HashMap;
import java.util.List;

public class SwiftPaymentResponseContainer extends ResponseContainer{

	/**
	 * The string suc and the boolean success come from different JSON keys and are stored
	 * independently; nothing here keeps them in step.
	 */
	@SerializedName("suc")
	private String suc;

	@SerializedName("txnComplete")
	private String txnComplete;

	/**
	 * Both timing values arrive as strings, so callers must parse them before use and handle null
	 * when the key is missing from the response.
	 */
	@SerializedName("pollIntervalInSec")
	private String pollIntervalInSec;

	@SerializedName("payByDurationInSec")
	private String payByDurationInSec;

	@SerializedName("mtxnid")
	private String mtxnid;

	public String getPayByDurationInSec() {
		return payByDurationInSec;
	}

	public void setPayByDurationInSec(String payByDurationInSec) {
		this.payByDurationInSec = payByDurationInSec;
	}

	public String getPollIntervalInSec() {
		return pollIntervalInSec;
	}

	public void setPollIntervalInSec(String pollIntervalInSec) {
		this.pollIntervalInSec = pollIntervalInSec;
	}

	public String getTxnComplete() {
		return txnComplete;
	}

	public void setTxnComplete(String txnComplete) {
		this.txnComplete = txnComplete;
	}

	@SerializedName("message")
	private String message;

	@SerializedName("rurl")
	private String rurl;

	/**
	 * Each boolean flag defaults to false when its key is absent from the JSON, so a missing flag
	 * cannot be told apart from an explicit false.
	 */
	@SerializedName("primeWarning")
	private boolean primeWarning;

	@SerializedName("success")
	private boolean success;

	@SerializedName("promoSuccess")
	private boolean promoSuccess;

	@SerializedName("promoMessages")
	private List<String> promoMessages;

	@SerializedName("promoWarning")
	private String promoWarning;

	@SerializedName("primeErrorMessage")
	private String primeErrorMessage;

	/**
	 * Declared as HashMap, so Gson builds a HashMap and the iteration order of its keys does not
	 * follow the order in the JSON.
	 */
	@SerializedName("initPaymentMap")
	private HashMap<String, String> initPaymentMap;

	@SerializedName("redirectMap")
	private HashMap<String, String> redirectMap;

	@SerializedName("fieldMap")
	private HashMap<String, String> fieldMap;

	@SerializedName("redirect")
	private boolean redirect;

	/**
	 * The jusPayFlag accessors come before the field they use; Java resolves the field regardless
	 * of declaration order.
	 */
	public boolean isJusPayFlag() {
		return jusPayFlag;
	}

	public void setJusPayFlag(boolean jusPayFlag) {
		this.jusPayFlag = jusPayFlag;
	}

	@SerializedName("jusPayFlag")
	private boolean jusPayFlag;


	@SerializedName("discountSuccess")
	private boolean discountSuccess;

	@SerializedName("minkasuFlag")
	private boolean minkasuFlag;

	public HashMap<String, String> getFieldMap() {
		return fieldMap;
	}

	public void setFieldMap(HashMap<String, String> fieldMap) {
		this.fieldMap = fieldMap;
	}

	public HashMap<String, String> getRedirectMap() {
		return redirectMap;
	}

	public void setRedirectMap(HashMap<String, String> redirectMap) {
		this.redirectMap = redirectMap;
	}

	public boolean isRedirect() {
		return redirect;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isPromoSuccess() {
		return promoSuccess;
	}

	public boolean isMinkasuFlag() {
		return minkasuFlag;
	}

	public void setMinkasuFlag(boolean minkasuFlag) {
		this.minkasuFlag = minkasuFlag;
	}

	public void setPromoSuccess(boolean promoSuccess) {
		this.promoSuccess = promoSuccess;
	}

	public List<String> getPromoMessages() {
		return promoMessages;
	}

	public void setPromoMessages(List<String> promoMessages) {
		this.promoMessages = promoMessages;
	}

	public String getPromoWarning() {
		return promoWarning;
	}

	public boolean isDiscountSuccess() {
		return discountSuccess;
	}

	public void setDiscountSuccess(boolean discountSuccess) {
		this.discountSuccess = discountSuccess;
	}

	public void setPromoWarning(String promoWarning) {
		this.promoWarning = promoWarning;
	}

	public boolean isPrimeWarning() {
		return primeWarning;
	}

	public void setPrimeWarning(boolean primeWarning) {
		this.primeWarning = primeWarning;
	}

	public HashMap<String, String> getInitPaymentMap() {
		return initPaymentMap;
	}

	public void setInitPaymentMap(HashMap<String, String> initPaymentMap) {
		this.initPaymentMap = initPaymentMap;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRurl() {
		return rurl;
	}

	public void setRurl(String rurl) {
		this.rurl = rurl;
	}

	public String getPrimeErrorMessage() {
		return primeErrorMessage;
	}

	public void setPrimeErrorMessage(String primeErrorMessage) {
		this.primeErrorMessage = primeErrorMessage;
	}

	public String getSuc() {
		return suc;
	}

	public void setSuc(String suc) {
		this.suc = suc;
	}

	public String getMtxnid() {
		return mtxnid;
	}

	public void setMtxnid(String mtxnid) {
		this.mtxnid = mtxnid;
	}

	/**
	 * Prints suc and the booleans without quotes and redirectMap through HashMap.toString, for
	 * example {key=value}; a null map prints as null.
	 */
	@Override
	public String toString() {
		return "SwiftPaymentResponseContainer{" +
				"message='" + message + '\'' +
				", rurl='" + rurl + '\'' +
				", success=" + success +
				", promoSuccess=" + promoSuccess +
				", discountSuccess=" + discountSuccess +
				", redirectMap=" + redirectMap +
				", minkasuFlag = " + minkasuFlag +
				", redirect=" + redirect +
				", suc=" + suc +
				'}';
	}

	public void setRedirect(boolean redirect) {
		this.redirect = redirect;
	}
}
