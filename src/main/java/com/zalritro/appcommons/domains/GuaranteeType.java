/*
 * Lists guarantee types with display labels, and converts between them, the raw strings stored in
 * GuaranteeInfosItem, and whole lists of such items. Parsing falls back to PRE_PAY, and the list
 * helpers scan items in list order rather than ranking them.
 */
package com.zalritro.appcommons.domains;

import java.util.List;

public enum GuaranteeType {
	PAY_AT_HOTEL("Pay at Hotel"), PRE_PAY("Pre Pay"), BOOK_AT_1(
			"Book @ Re.1"), DEPOSIT_REQUIRED("Deposit Required"), GUARANTEE_REQUIRED(
			"GuaranteeRequired"), BOOK_NOW_PAY_LATER("Book Now, Pay Later");

	String label;

	GuaranteeType(String str) {
		label = str;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Exact, case-sensitive match on four strings. For example, "PayAtHotel" gives PAY_AT_HOTEL,
	 * while "payathotel" or null gives PRE_PAY.
	 */
	public static GuaranteeType getGuaranteeTypeBasedOnGuaranteeTypeValue(
			String paymentType) {
		if (paymentType == null)
			return PRE_PAY;
		switch (paymentType) {
			case "PrePay":
				return PRE_PAY;
			case "PayAtHotel":
				return PAY_AT_HOTEL;
			case "DepositRequired":
				return DEPOSIT_REQUIRED;
			case "GuaranteeRequired":
				return GUARANTEE_REQUIRED;
		}
		return PRE_PAY;
	}

	/**
	 * Returns null for a null or empty list. Otherwise the first item that is not PRE_PAY wins, so
	 * [PrePay A, DepositRequired C, PayAtHotel D] gives C.
	 */
	public static GuaranteeInfosItem getGuaranteeInfoItemBasedOnList(
			List<GuaranteeInfosItem> list) {
		GuaranteeInfosItem selectedItem = null;
		if(list == null || list.isEmpty()) return selectedItem;
		for (GuaranteeInfosItem item : list) {
			if (item.getGuaranteeType().equals(PAY_AT_HOTEL))
				return item;
			else if (item.getGuaranteeType().equals(DEPOSIT_REQUIRED))
				return item;
			else if (item.getGuaranteeType().equals(BOOK_AT_1))
				return item;
			else if (item.getGuaranteeType().equals(GUARANTEE_REQUIRED))
				return item;
			else if (item.getGuaranteeType().equals(PRE_PAY)) {
				// keep looking for a stronger guarantee type, fall back to the last pre-pay item
				selectedItem = item;
			}
		}
		return selectedItem;
	}

	/**
	 * Works as the reverse of the parser, except that BOOK_AT_1 also yields "GuaranteeRequired",
	 * which parses back to GUARANTEE_REQUIRED. BOOK_NOW_PAY_LATER and null yield null.
	 */
	public static String getGuaranteeValueBasedOnGuaranteeType(
			GuaranteeType guaranteeType) {
		if(guaranteeType == null)
			return null;
		if (guaranteeType == PRE_PAY)
			return "PrePay";
		else if (guaranteeType == PAY_AT_HOTEL)
			return "PayAtHotel";
		else if (guaranteeType == DEPOSIT_REQUIRED)
			return "DepositRequired";
		else if (guaranteeType == BOOK_AT_1)
			return "GuaranteeRequired";
		else if (guaranteeType == GUARANTEE_REQUIRED)
			return "GuaranteeRequired";
		return null;
	}

	/**
	 * Returns the first non-PRE_PAY type in list order, or PRE_PAY for a null, empty or all
	 * pre-pay list.
	 */
	public static GuaranteeType getGuaranteeTypeBasedOnList(
			List<GuaranteeInfosItem> list) {
		if(list == null || list.isEmpty()) return PRE_PAY;
		for (GuaranteeInfosItem item : list) {
			if (item.getGuaranteeType().equals(PAY_AT_HOTEL))
				return PAY_AT_HOTEL;
			else if (item.getGuaranteeType().equals(DEPOSIT_REQUIRED))
				return DEPOSIT_REQUIRED;
			else if (item.getGuaranteeType().equals(BOOK_AT_1))
				return BOOK_AT_1;
			else if (item.getGuaranteeType().equals(GUARANTEE_REQUIRED))
				return GUARANTEE_REQUIRED;
		}
		return PRE_PAY;
	}

	/**
	 * True for any type other than PRE_PAY, so a list whose first such item is DEPOSIT_REQUIRED
	 * also gives true.
	 */
	public static boolean isPayAtHotel(List<GuaranteeInfosItem> list) {
		return (getGuaranteeTypeBasedOnList(list) != PRE_PAY);
	}

}
