/*
 * Holds an observable string for data binding: set stores a value and calls notifyChange when it
 * differs from the current one, and get returns "" in place of null.
 */
package com.zalritro.cars.binding

import androidx.databinding.BaseObservable
import org.apache.commons.lang3.StringUtils

open class BindableString : BaseObservable {
    var nullableValue: String? = null
        protected set

    constructor(value: String) {
        nullableValue = value
    }

    constructor()

    fun set(s: String?) {
        if (nullableValue == null && s == null) {
            return
        }
        if (nullableValue == null && s != null || nullableValue != s) {
            // Empty input is stored as null, so get and isEmpty treat empty and unset alike.
            nullableValue = if (StringUtils.isEmpty(s)) null else s
            notifyChange()
        }

    }

    fun get(): String {
        return nullableValue ?: ""
    }

    val isEmpty: Boolean
        get() = nullableValue == null || nullableValue!!.isEmpty()
}
