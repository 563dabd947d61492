// Stand-in for Truecaller's shared profile (com.truecaller.android.sdk.TrueProfile), which no
// package registry serves: the fields the app reads. The stand-in never produces one itself.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String email;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
    public String requestNonce;
}
