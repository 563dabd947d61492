package com.zalritro.mini.bus.model;

import java.io.Serializable;

/** The contacts a confirmed bus booking's tickets were sent to. */
public class BusConfirmationUserInfo implements Serializable {

    public String email;
    public String mobile;
}
