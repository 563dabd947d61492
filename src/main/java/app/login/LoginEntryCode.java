/*
 * Maps each login entry constant to a fixed integer code between 801 and 834, set in the
 * constructor and read through getId.
 */
package app.login;

public enum LoginEntryCode {
	
	MEMBER_LOGIN(801),
	MY_BOOKINGS_MEMBER_LOGIN(802),
	GUEST_MEMBER_LOGIN(801),
	GUEST_MOBILE_LOGIN(804),
	YATRA_LOGIN(805),
	REGISTER(806),
	REFER_EARN_LOGIN(807),
	FB_LOGIN(808),
	GPLUS_LOGIN(809),
	CHECK_BOOKING_DETAIL(810),
	EMAIL_EXISTS_PROCEED_TO_LOGIN(811),
	GSMA_LOGIN(830),
	BACK_PRESS_FROM_MULTIPLE(834);
	
	private int	id;
	
	private LoginEntryCode(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}

}
