// Stand-in for the Uber SDK's OAuth scopes (com.uber.sdk.core.auth.Scope), which no package
// registry serves: the scopes the app asks for.
package com.uber.sdk.core.auth;

public enum Scope {
    PROFILE,
    RIDE_WIDGETS,
    HISTORY,
    HISTORY_LITE,
    PLACES,
    REQUEST,
    REQUEST_RECEIPT,
    ALL_TRIPS
}
