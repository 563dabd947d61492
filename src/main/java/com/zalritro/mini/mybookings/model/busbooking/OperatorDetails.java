/*
 * Bus operator contact read from the "Operator" key: name, phone and email.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import java.io.Serializable;

public class OperatorDetails implements Serializable {

    public String name;
    public String phone;
    public String email;
}
