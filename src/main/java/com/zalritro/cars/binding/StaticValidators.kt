/*
 * Groups string validators that return false and write a fixed message into the optional error
 * field when a value fails, and return true otherwise.
 */
package com.zalritro.cars.binding

import android.text.TextUtils
import android.util.Patterns

class StaticValidators {

    abstract class AbstractValidator : Validator<String>

    class MandatoryValidator : AbstractValidator() {
        override fun validate(value: String?, errorField: BindableErrorField?): Boolean {
            // TextUtils.isEmpty treats null and "" the same, so both fail.
            if (TextUtils.isEmpty(value)) {
                errorField?.setError("Mandatory field")
                return false
            }
            return true
        }
    }

    class RegexValidator(val regexExpression: String?) : AbstractValidator() {

        override fun validate(value: String?, errorField: BindableErrorField?): Boolean {
            // A null pattern accepts any value; otherwise value must be non-null and the whole
            // string must match, since Regex.matches rejects partial matches.
            if (regexExpression == null) {
                return true
            }
            if (Regex(regexExpression).matches(value!!)) {
                return true
            } else {
                errorField?.setError("Invalid")
                return false
            }
        }
    }

    class LengthValidator(private val expectedLength: Int) : AbstractValidator() {

        override fun validate(value: String?, errorField: BindableErrorField?): Boolean {
            // compareTo is negative only for a shorter value: with expectedLength 6, "abc" fails
            // and "abcdef" passes; value must be non-null.
            val isValid = value?.length?.compareTo(expectedLength)
            if (isValid!! < 0) {
                errorField?.setError("Minimum length: $expectedLength")
                return false
            }
            return true
        }
    }

    class EmailValidator : AbstractValidator() {
        override fun validate(value: String?, errorField: BindableErrorField?): Boolean {
            if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                errorField?.setError("Please provide a valid email address")
                return false
            }
            return true
        }

        /**
         * Overload that checks the same email pattern without reporting an error.
         */
        fun validate(value: String): Boolean {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()
        }
    }
}
