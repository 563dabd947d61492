/*
 * Holds a discount as three Strings: cash, ecash and a code.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class Discount implements Serializable {

    public String cash;

    public String ecash;

    public String code;

}
