/*
 * Base for bottom-sheet view models that hold their host weakly. getFragment returns null before
 * registration or after the host is collected.
 */
package com.zalritro.cars.selfdrive.viewmodel

import java.lang.ref.WeakReference

abstract class BaseBottomSheetViewModel<T> {

    var fragReference: WeakReference<T>? = null

    fun registerWithFragment(`object`: T) {
        fragReference = WeakReference(`object`)
        afterRegister()
    }

    abstract fun afterRegister()

    fun getFragment(): T? {
        var fragment: T? = null
        if (null != fragReference) {
            fragment = fragReference?.get()
        }
        return fragment
    }
}
