/*
 * Contract: validate returns whether a value passes, given an optional error field.
 */
package com.zalritro.cars.binding

interface Validator<T> {
    fun validate(value: T?, errorField: BindableErrorField?): Boolean

    companion object {
        val MANDATORY = "Mandatory Field"
    }
}
