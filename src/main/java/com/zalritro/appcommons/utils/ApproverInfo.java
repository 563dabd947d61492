/*
 * Mutable holder for an approver's email, ApproverName and a message string. Each setter assigns
 * its value directly with no checks, and each field stays null until it is set.
 */
package com.zalritro.appcommons.utils;

import com.zalritro.appcommons.domains.ApproverName;

public class ApproverInfo {

	private String approverEmail;
	private ApproverName approverName;
	private String msg;
	
	
	public String getApproverEmail() {
		return approverEmail;
	}
	public ApproverName getApproverName() {
		return approverName;
	}
	public String getMsg() {
		return msg;
	}
	public void setApproverEmail(String approverEmail) {
		this.approverEmail = approverEmail;
	}
	public void setApproverName(ApproverName approverName) {
		this.approverName = approverName;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
}
