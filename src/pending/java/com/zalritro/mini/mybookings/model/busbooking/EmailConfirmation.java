/*
 * Response that carries only a status, on top of ResponseContainer.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.zalritro.mini.appcommon.model.ResponseStatus;
import com.zalritro.networking.domains.ResponseContainer;

public class EmailConfirmation extends ResponseContainer {

    public ResponseStatus responseStatus;
}
