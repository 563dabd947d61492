/*
 * Pairs each login entry point with an integer id from 901 to 910, fixed at construction and
 * exposed through getId.
 */
package app.login;

public enum LoginEntryPoint {
		
	SETTINGS_LOGIN(901),
	MY_BOOKINGS_LOGIN(902),
	GUEST_LOGIN(903),
	YATRA_LOGIN(904),
	REGISTER(905),
	REFER_EARN_LOGIN(906),
	FB_LOGIN(907),
	GPLUS_LOGIN(908),
	STORED_CARD_YATRA_LOGIN(909),
	STORED_CARD_FB_LOGIN(910);
	
	private int	id;
	
	private LoginEntryPoint(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}

}
