/*
 * Immutable pairing of a shortcut id with a URI string.
 */
package com.zalritro.cars.p2p.helpers

data class ShortcutData(val id: String,
                        val uri: String)
