/*
 * Names four activity request kinds, with ordinals 0 to 3 in the order declared.
 */
package com.zalritro.base.utils;

public enum ActivityRequestCodes {
    REFER_EARN_REQUEST,
    REGISTER_REQUEST,
    MYBOOKING_LOGIN_REQUEST,
    OTP_VERIFICATION
}
