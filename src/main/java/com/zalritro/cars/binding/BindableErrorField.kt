/*
 * Shows a validation error on a form input: while textInputLayout is set, errors go to it,
 * otherwise to the stored EditText, and with neither set clear and setError do nothing.
 */
package com.zalritro.cars.binding

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

class BindableErrorField {
    private var editText: EditText? = null
    var textInputLayout: TextInputLayout? = null

    /**
     * Stores the EditText that receives errors only while textInputLayout is null.
     */
    fun setTextInputLayout(view: EditText) {
        this.editText = view
    }

    fun clear() {
        if (textInputLayout != null) {
            textInputLayout!!.error = null
            textInputLayout!!.isErrorEnabled = false
        } else if (editText != null) {
            editText!!.error = null
        }
    }

    fun setError(error: String) {
        if (textInputLayout != null) {
            textInputLayout!!.isErrorEnabled = true
            textInputLayout!!.error = error
        } else if (editText != null) {
            editText!!.error = error
        }
    }
}
