package com.zalritro.appcommons.utils.enums;

/**
 *  Indicates different result codes for login screen
 */
public enum LoginResultCode {

    /**
     * Ids sit in the 801–810 range, apart from LoginLaunchMode's 901–910, so the two kinds of int
     * code never coincide.
     */
    MEMBER_LOGIN(801),                           //settings login
    MY_BOOKINGS_MEMBER_LOGIN(802),          //my bookings Login
    GUEST_MEMBER_LOGIN(801),                   // for guest login
    GUEST_MOBILE_LOGIN(804),                    // for mobile check in cases
    YATRA_LOGIN(805),                                // for login part in  payment process
    REGISTER(806),                                         // for signup part in payment process
    REFER_EARN_LOGIN(807),                              // for refer and earn login
    FB_LOGIN(808),                                              // for fb login
    GPLUS_LOGIN(809),                                        // for G+ login
    CHECK_BOOKING_DETAIL(810);                         // for check booking details case

    LoginResultCode(int id){
        this.id = id;
    }

    private int id;

    public int getId() {
        return id;
    }
}
