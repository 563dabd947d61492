/*
 * Adds no fields; it gives the email-availability response its own ResponseContainer type.
 */
package com.zalritro.login.domains;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public  class EmailAvailabilityResponseContainer extends ResponseContainer {
 }
