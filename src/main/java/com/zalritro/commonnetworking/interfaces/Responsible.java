/*
 * Contract for objects that carry a RequestCodes value, which callers read and replace through a
 * getter and setter pair.
 */
package com.zalritro.commonnetworking.interfaces;

import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public interface Responsible {

    public RequestCodes getRequestCode();

    public void setRequestCode(RequestCodes requestCode);
}
