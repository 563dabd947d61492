/*
 * Names the user actions that a track screen analytics event can carry.
 */
package com.zalritro.cars.utils.gautils

enum class Action {
    SHARE, CANCEL, CALL_DRIVER
}
