/*
 * Wraps a response container holding a model map, a PassengerPage payload and a status string.
 * toString prints all three, relying on each nested object's own toString.
 */
package com.zalritro.mini.train.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class PassengerInfoPayLoad extends ResponseContainer implements Serializable {

    public ModelMap modelMap;

    public PassengerPage payLoad;

    public String respStatus;

    @Override
    public String toString() {
        return "PassengerInfoPayLoad{" +
               "modelMap=" + modelMap +
               ", payLoad=" + payLoad +
               ", respStatus='" + respStatus + '\'' +
               '}';
    }
}
