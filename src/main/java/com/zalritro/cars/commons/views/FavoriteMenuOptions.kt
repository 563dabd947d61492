/*
 * Lists the four actions a favorite's popup menu reports to its click listener.
 */
package com.zalritro.cars.commons.views

enum class FavoriteMenuOptions {
    UPDATE_LABEL, UPDATE_LOCATION, REMOVE, ADD_SHORTCUT
}
