/*
 * Turns an HTML string into styled text for either a TextView or an observable field, choosing the
 * HTML parser call by platform version.
 */
package com.zalritro.cars.utils

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.databinding.ObservableField


class AndroidVersionUtils {

    companion object {

        fun parseHtmlText(textView: TextView, message: String?) {
            // From Android N on, the overload with legacy mode is used; older releases only have
            // the one-argument form, whose deprecation warning is suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
            } else {
                @Suppress("DEPRECATION")
                textView.setText(Html.fromHtml(message))
            }
        }

        /**
         * Does the same conversion, but stores the result in an observable field so a bound view
         * updates, instead of writing to a view directly.
         */
        fun parseHtmlText(textView: ObservableField<CharSequence>, message: String?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.set(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
            } else {
                @Suppress("DEPRECATION")
                textView.set(Html.fromHtml(message))
            }
        }
    }

}
