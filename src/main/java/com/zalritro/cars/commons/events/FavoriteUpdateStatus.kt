/*
 * The two stages a favourite update event can report.
 */
package com.zalritro.cars.commons.events

enum class FavoriteUpdateStatus {
    PENDING,
    COMPLETE
}
