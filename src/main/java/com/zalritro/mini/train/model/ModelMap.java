/*
 * Holds a superPnr and a uuid string, both printed by toString in single quotes.
 */
package com.zalritro.mini.train.model;

public class ModelMap {
    public String superPnr;
    public String uuid;

    @Override
    public String toString() {
        return "ModelMap{" +
                "superPnr='" + superPnr + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
