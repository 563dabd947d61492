/*
 * Abstract base that weakly holds a fragment of type T; fragmentReference stays null until
 * registerFragment is called and is replaced on each later call.
 */
package com.zalritro.cars.commons.viewmodels.base

import java.lang.ref.WeakReference

abstract class BaseFragmentViewModel<T> {
    var fragmentReference: WeakReference<T>? = null

    fun registerFragment(fragmentReference: T) {
        this.fragmentReference = WeakReference(fragmentReference)
    }
}
