/*
 * Keeps a weakly held activity of type T, replaced on each registerWithActivity call, so this
 * object never keeps the activity alive.
 */
package com.zalritro.cars.commons.viewmodels.base

import java.lang.ref.WeakReference

open class BaseActivityViewModel<T> {

    var activityReference: WeakReference<T>? = null

    fun registerWithActivity(activity: T) {
        activityReference = WeakReference(activity)
    }
}
