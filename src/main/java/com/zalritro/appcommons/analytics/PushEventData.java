/*
 * Plain holder for push-notification analytics values: response code, error message, super PNR,
 * event name and event type. Each is a string read or written through simple getters and setters
 * with no validation or defaults, so unset fields stay null.
 */
package com.zalritro.appcommons.analytics;

/**
 * Model Class for  fields used in Push notification specific analytics
 * 
 */
public class PushEventData {
	
	private String resCode;
	private String errorMsg;
	private String superPnr;
	private String eventName;
	private String eventType;
	
	public String getEventName() {
		return eventName;
	}
	public String getEventType() {
		return eventType;
	}
	
	public String getResCode() {
		return resCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public String getSuperPnr() {
		return superPnr;
	}
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public void setResCode(String resCode) {
		this.resCode = resCode;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setSuperPnr(String superPnr) {
		this.superPnr = superPnr;
	}
	
	

}
