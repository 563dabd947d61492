/*
 * Fragment counterpart of the activity base view model. It weakly holds the fragment, calls
 * afterRegister after storing it, and reads the Repository from it.
 */
package com.zalritro.cars.selfdrive.viewmodel

import com.zalritro.cars.selfdrive.fragment.BaseSelfDriveFragment
import com.zalritro.cars.selfdrive.restapi.Repository
import java.lang.ref.WeakReference

abstract class BaseSelfDriveFragmentViewModel<T> {

    var fragment: WeakReference<T>? = null
    val TAG = javaClass.simpleName

    fun registerFragment(`object`: T) {
        fragment = WeakReference(`object`)
        afterRegister()
    }

    fun getCurrentFragment(): T? {
        var fragmentNew: T? = null
        if (null != fragment) {
            fragmentNew = fragment?.get()
        }
        return fragmentNew
    }

    abstract fun afterRegister()

    /**
     * Throws when the fragment is unregistered or collected, because the null result cannot be
     * cast.
     */
    fun getRepository(): Repository = (getCurrentFragment() as BaseSelfDriveFragment<*>).repository
}
