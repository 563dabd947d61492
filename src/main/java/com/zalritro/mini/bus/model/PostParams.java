/*
 * Single-field holder for a superPnr value, mapped by Gson from the key "superPnr" and printed by
 * toString.
 */
package com.zalritro.mini.bus.model;

import java.io.Serializable;

public class PostParams implements Serializable {

    public String superPnr;

    @Override
    public String toString() {
        return "PostParams{" +
                "superPnr='" + superPnr + '\'' +
                '}';
    }
}
