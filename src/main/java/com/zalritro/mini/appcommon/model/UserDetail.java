/*
 * Holds a user's mobile number and email as plain public strings.
 */
package com.zalritro.mini.appcommon.model;

public class UserDetail {
    public String mobile;
    public String email;
}
