/*
 * Names four user-lookup outcomes by match count and verification; getMode returns a string
 * identical to each constant's name.
 */
package app.login;

public enum UserExistsMode {
	
	NO_USER_EXISTS("NO_USER_EXISTS"),
	
	SINGLE_VERIFIED_USER_EXISTS("SINGLE_VERIFIED_USER_EXISTS"),
	
	SINGLE_UNVERIFIED_USER_EXISTS("SINGLE_UNVERIFIED_USER_EXISTS"),
	
	MULTIPLE_USERS_EXIST("MULTIPLE_USERS_EXIST");
	
	private String	mode;
	
	private UserExistsMode(String mode) {
		this.mode = mode;
	}

	public String getMode() {
		return mode;
	}
	
}
