/*
 * Lists the signup form's validation outcomes, each carrying the message text that getErrorMessage
 * returns for display; NO_ERROR marks a passing check.
 */
package app.login;

public enum SignupError {
	
	EMPTY_EMAIL("Please enter valid Email ID"),
	
	INVALID_EMAIL("Looks like you entered an invalid Email ID. Please try again"),
	
	EMAIL_ALREADY_EXISTS("This Email ID is already registered with us. Please Login Now or Sign Up with a different Email ID"),
	
	ISD_CODE_MISSING("Please select isd code"),
	
	/**
	 * Shares its text with INVALID_MOBILE_NUMBER, so code that only shows the message cannot tell
	 * an empty number from an invalid one; compare the constants instead.
	 */
	EMPTY_MOBILE_NUMBER("Please enter a valid mobile number"),
	
	INVALID_INDIAN_MOBILE_NUMBER("Please enter a valid 10-digit mobile number"),	
		
	INVALID_MOBILE_NUMBER("Please enter a valid mobile number"),
	
	INVALID_PASSWORD("Your password must include a number, a lower case letter and at least 8 characters"),
	
	TITLE_MISSING("Please select your Title"),
	
	EMPTY_FIRST_NAME_ERROR("First name should contain at least 2 character"),
	
	FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR("First name should not contain numbers or special characters"),
	
	INVALID_LAST_NAME_LENGTH_ERROR("Last name should contain at least 2 characters"),
	
	LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR("Last name should not contain numbers or special characters"),
	
	NO_ERROR("No Error");
	
	private String        errorMessage;
	
	private SignupError(String errorMessage){
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}

}
