package com.zalritro.exploretheworld.interfaces

/**
 * Item click callback carrying only the adapter position.
 */
interface OnItemClickListener {
    fun onClick(position: Int)
}
