package com.zalritro.appcommons.interfaces

/**
 * Marker type with no members, so implementing it adds no obligations.
 */
interface RecentSearchItem {
    /** Interface has no members  */
}
