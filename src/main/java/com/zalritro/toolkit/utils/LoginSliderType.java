/*
 * Enumerates the login slider variants, including combined and disabled member modes.
 */
package com.zalritro.toolkit.utils;

public enum LoginSliderType {
    MEMBER, GUEST, FB, MEMBER_GUEST, MEMBER_DISABLED, MEMBER_FB, CHECK_BOOKING
}
