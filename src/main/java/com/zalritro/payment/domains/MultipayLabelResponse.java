/*
 * Carries three label strings that Gson reads from the JSON keys atm, otp and secure; the setters
 * let code overwrite them after parsing with no checks.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

public class MultipayLabelResponse
{
	@SerializedName("atm")
	private String atm;

	@SerializedName("otp")
	private String otp;

	@SerializedName("secure")
	private String secure;


	public String getAtm()
	{
		return atm;
	}

	public String getOtp()
	{
		return otp;
	}

	public String getSecure()
	{
		return secure;
	}

	public void setAtm(String atm)
	{
		this.atm = atm;
	}

	public void setOtp(String otp)
	{
		this.otp = otp;
	}

	public void setSecure(String secure)
	{
		this.secure = secure;
	}
}
