/*
 * Keeps a weakly held dialog of type T, set by registerWithDialog, and exposes the application
 * context for code that needs one.
 */
package com.zalritro.cars.commons.viewmodels.base

import android.content.Context
import com.zalritro.cars.utils.CabApplication
import java.lang.ref.WeakReference

open class BaseDialogViewModel<T> {

    var dialogReference: WeakReference<T>? = null
    /**
     * Read from CabApplication on every access rather than stored in a field.
     */
    val context: Context
        get() = CabApplication.getAppContext()

    fun registerWithDialog(dialog: T) {
        dialogReference = WeakReference(dialog)
    }
}
