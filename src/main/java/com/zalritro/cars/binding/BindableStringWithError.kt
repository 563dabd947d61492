/*
 * Adds validation to the observable string: validate runs the validators in list order against the
 * stored value and stops at the first failure. The failing validator writes its own message into
 * the shared BindableErrorField.
 */
package com.zalritro.cars.binding

import android.widget.EditText

class BindableStringWithError(validators: List<Validator<String>>, private val mLayout: BindableErrorField) : BindableString() {
    private var editText: EditText? = null

    var validators: List<Validator<String>>? = validators

    val errorField: BindableErrorField
        get() = mLayout

    /**
     * Wraps the single validator in a one-element list.
     */
    constructor(validator: Validator<String>, errorField: BindableErrorField) : this(object : ArrayList<Validator<String>>() {
        init {
            add(validator)
        }
    }, errorField) {
    }

    fun validate(): Boolean {
        var result = false
        // validators must be non-null here; with an empty list nothing fails and the method
        // returns true.
        for (validator in validators!!) {
            if (!validator.validate(this@BindableStringWithError.nullableValue, errorField)) {
                result = true
                break
            }
        }

        // The error is cleared only when every validator passes, so a failure keeps the message
        // the failing validator set.
        if (!result && mLayout != null) {
            mLayout.clear()
        }
        return !result
    }

    fun clearError() {
        mLayout?.clear()
    }

    fun setEditText(editText: EditText) {
        this.editText = editText
    }

    companion object {
        var CLEAR_ERROR_COLOR: Int = 0
    }
}
