/*
 * Holds a promo's type, value and message, all as Strings.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class PromoCodeDetail implements Serializable {

    public String promoType;

    public String promoValue;

    public String promoMessage;

}
