// Stand-in for Minkasu 2FA's customer address (com.minkasu.android.twofa.model.Address), an SDK
// that no package registry serves. The app passes an empty one.
package com.minkasu.android.twofa.model;

public class Address {
}
