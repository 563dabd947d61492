/*
 * Immutable pairing of a business name and a position, with data-class equality.
 */
package com.zalritro.appcommons.utils

data class Module(val lobName: String, val position: Int)
