/*
 * The kinds of change a favourite location update can describe.
 */
package com.zalritro.cars.commons.dialogs

enum class FavoriteUpdateActionType {
    ADD,
    EDIT,
    DELETE;
   
}
