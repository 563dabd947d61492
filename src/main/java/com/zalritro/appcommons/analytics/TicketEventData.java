package com.zalritro.appcommons.analytics;

/**
 * Model Class for different fields used in TicketConfirm failure specific events
 * 
 */
public class TicketEventData {
	
	private String resCode;     //Response code to be sent to server.
	private String errorMsg;   //Error Msg CAptured
	private String superPnr;    //Super Pnr captured from Ticket confirmation failure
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
