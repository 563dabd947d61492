/*
 * Details of one bus booking refund, read by Gson into five strings: transaction id, refund mode,
 * card number, card type and amount.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusBookingRefundDetails implements Serializable {

	@SerializedName("transactionID")
	public String busBookingRefundTransactionId;
	@SerializedName("refundMode")
	public String busBookingRefundMode;
	@SerializedName("cardNumber")
	public String busBookingRefundCardNo;
	@SerializedName("cardType")
	public String busBookingRefundCardType;
	/**
	 * BusBookingCanxPolicy reads the same JSON key, refundAmount, into its own field of this name.
	 */
	@SerializedName("refundAmount")
	public String busBookingRefundAmount;

	/**
	 * Prints all five fields in declaration order.
	 */
	@Override
	public String toString() {
		return "BusBookingRefundDetails{" +
				"busBookingRefundTransactionId='" + busBookingRefundTransactionId + '\'' +
				", busBookingRefundMode='" + busBookingRefundMode + '\'' +
				", busBookingRefundCardNo='" + busBookingRefundCardNo + '\'' +
				", busBookingRefundCardType='" + busBookingRefundCardType + '\'' +
				", busBookingRefundAmount='" + busBookingRefundAmount + '\'' +
				'}';
	}
}
