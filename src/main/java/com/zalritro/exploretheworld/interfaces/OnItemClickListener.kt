/*
 * Single-method functional interface reporting a clicked position, so callers can pass a lambda.
 */
package com.zalritro.exploretheworld.interfaces

fun interface OnItemClickListener {
    fun onClick(position: Int)
}
