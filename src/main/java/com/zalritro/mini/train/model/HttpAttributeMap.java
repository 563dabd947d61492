/*
 * Serializable holder for the server time string sent with a response; toString prints it in
 * quotes.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class HttpAttributeMap implements Serializable {

    public String serverTime;

    @Override
    public String toString() {
        return "HttpAttributeMap{" +
                "serverTime='" + serverTime + '\'' +
                '}';
    }
}
