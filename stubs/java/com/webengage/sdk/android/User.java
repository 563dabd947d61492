// Stand-in for WebEngage's User handle (com.webengage.sdk.android.User), which no package
// registry serves. It holds the logged-in user id and the profile fields the app sets.
package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

public final class User {

    private String userId;
    private final Map<String, String> profile = new HashMap<>();

    User() {
    }

    public synchronized void login(String userId) {
        this.userId = userId;
    }

    /** Forgets the user id and every profile field set for that user. */
    public synchronized void logout() {
        userId = null;
        profile.clear();
    }

    public synchronized void setEmail(String email) {
        profile.put("email", email);
    }

    public synchronized void setFirstName(String firstName) {
        profile.put("first_name", firstName);
    }

    public synchronized void setLastName(String lastName) {
        profile.put("last_name", lastName);
    }

    public synchronized void setPhoneNumber(String phoneNumber) {
        profile.put("phone", phoneNumber);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, String> getProfile() {
        return new HashMap<>(profile);
    }
}
