/*
 * Immutable pair of a title and an Int image value; data-class equality compares both fields.
 */
package com.zalritro.base.domains

data class PrimeModel(val title:String,val img:Int)
