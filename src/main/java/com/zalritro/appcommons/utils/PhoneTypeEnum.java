/*
 * Maps integer phone-type codes to constant names; the lookup scans every constant and falls back
 * to the NONE name when no code matches.
 */
package com.zalritro.appcommons.utils;

public enum PhoneTypeEnum {

	PHONE_TYPE_NONE(0),
	PHONE_TYPE_GSM(1),
	PHONE_TYPE_CDMA(2),
	PHONE_TYPE_SIP(3);
	
	String strcode = name();
	int code;
	
	PhoneTypeEnum(int code){
		this.code = code; 
	}
	
	public static String getStringValueFromCode(int code){
		PhoneTypeEnum[] eArray = PhoneTypeEnum.values();
		for(PhoneTypeEnum e: eArray){
			if(e.getCode() == code){
				return e.getStrcode();
			}
		}
		return (PHONE_TYPE_NONE.getStrcode());
	}

	public int getCode() {
		return code;
	}

	public String getStrcode() {
		return strcode;
	}

	/**
	 * The setters change the shared constant itself, so later code lookups anywhere see the new
	 * value.
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public void setStrcode(String strcode) {
		this.strcode = strcode;
	}
}
