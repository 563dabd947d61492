/*
 * Contract for objects that carry a RequestCodes value, readable and settable.
 */
package com.zalritro.networking.interfaces;

import com.zalritro.networking.utils.RequestCodes;

public interface Responsible {

    public void setRequestCode(RequestCodes requestCode);

    public RequestCodes getRequestCode();
}
