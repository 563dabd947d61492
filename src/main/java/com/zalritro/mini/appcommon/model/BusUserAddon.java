/*
 * Describes one add-on a bus user picks: its id, title, type and amount, with the amount as a
 * String.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class BusUserAddon implements Serializable {

    public String addonId;

    public String amount;

    public String addonTitle;

    public String addonType;

}
