package com.zalritro.appcommons.utils.enums;

/**
 *  Indicates different launch mode of login screen
 */
public enum  LoginLaunchMode {
    /**
     * Ids run 901 to 910 with no gaps or repeats, apart from LoginResultCode's 8xx range. Code
     * compares getId() as a plain int, so new modes need a unique id.
     */
    SETTINGS_LOGIN(901),                                              //for settings
    MY_BOOKINGS_LOGIN(902),                                      //for my bookings
    GUEST_LOGIN(903),                                                   //for guest
    YATRA_LOGIN(904),                                                      // for yatra login
    REGISTER(905),                                                               // for yatra signup
    REFER_EARN_LOGIN(906),                                               // for refer and earn login
    FB_LOGIN(907),                                                                 // for Fb login
    GPLUS_LOGIN(908),                                                          // for G+ login
    STORED_CARD_YATRA_LOGIN(909),                                   // for stored card yatra login
    STORED_CARD_FB_LOGIN(910);                                      // for stored card fb login

    LoginLaunchMode(int id){
        this.id = id;
    }

    /**
     * Set once by the constructor and never changed.
     */
    private int id;

    public int getId() {
        return id;
    }
}
