/*
 * Carries two validity answers, one for a mobile number and one for a referral code. Boxed
 * Booleans allow three states: true, false, or null when the value was never set, so callers must
 * check for null before unboxing.
 */
package com.zalritro.login.domains;

import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class VerifyDetails implements Responsible {

	private Boolean isValidMobileNo;
	private Boolean isValidReferralCode;

	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	public Boolean getValidMobileNo() {
		return isValidMobileNo;
	}

	public Boolean getValidReferralCode() {
		return isValidReferralCode;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {

	}

	public void setValidMobileNo(Boolean validMobileNo) {
		isValidMobileNo = validMobileNo;
	}

	public void setValidReferralCode(Boolean validReferralCode) {
		isValidReferralCode = validReferralCode;
	}
}
