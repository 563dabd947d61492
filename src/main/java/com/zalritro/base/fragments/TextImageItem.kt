/*
 * Pairs a display text with an image resource ID.
 */
package com.zalritro.base.fragments

data class TextImageItem(val text: String, val imageResId: Int) {
    override fun toString(): String {
        return "Item(text=$text, imageResId=$imageResId)"
    }
}
