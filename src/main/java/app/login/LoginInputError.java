/*
 * Holds the user-facing validation messages for the login input field, one per error case,
 * returned by getErrorMessage for display.
 */
package app.login;

public enum LoginInputError {
	
	EMPTY_INPUT("Please enter valid Email ID / Mobile number"),
	
	EMPTY_MOBILE_NUMBER("Please enter valid Mobile number"),

	EMPTY_EMAIL("Please enter valid Email ID"),
	
	INVALID_EMAIL("Looks like you entered an invalid Email ID. Please try again"),
	
	INVALID_INPUT("Looks like you entered an invalid Email ID / Mobile number. Please try again"),
	
	INVALID_INDIAN_MOBILE_NUMBER("Please enter a valid 10-digit mobile number"),	
		
	INVALID_MOBILE_NUMBER("Please enter a valid mobile number"),
	
	ISD_CODE_MISSING("Please select isd code"),
	
	/**
	 * NO_ERROR lets a check report success with a constant instead of null, so callers compare
	 * against it before showing any message.
	 */
	NO_ERROR("No Error");
	
	private String        errorMessage;
	
	private LoginInputError(String errorMessage){
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
}
