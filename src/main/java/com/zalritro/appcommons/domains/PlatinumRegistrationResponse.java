package com.zalritro.appcommons.domains;

/**
 * The "response" of platinumRegistration: the caller (PassengerBaseActivity) only needs the
 * envelope's resCode, so no field of the payload is read.
 */
public class PlatinumRegistrationResponse {
}
