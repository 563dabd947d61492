/*
 * Base for activity view models. It holds the activity weakly, runs afterRegister once the
 * reference is stored, and exposes the activity's Repository.
 */
package com.zalritro.cars.selfdrive.viewmodel

import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import com.zalritro.cars.selfdrive.restapi.Repository
import java.lang.ref.WeakReference

abstract class BaseSelfDriveActivityViewModel<T> {

    var activityReference: WeakReference<T>? = null
    val TAG: String = javaClass.name

    fun registerActivityWithViewModel(`object`: T) {
        activityReference = WeakReference(`object`)
        afterRegister()
    }

    abstract fun afterRegister()

    fun getActivity(): T? {
        var activity: T? = null
        if (activityReference != null) {
            activity = activityReference?.get()
        }
        return activity
    }

    /**
     * Throws if no activity is registered or it has been collected, since null cannot be cast to
     * BaseSelfDriveActivity.
     */
    fun getRepository(): Repository = (getActivity() as BaseSelfDriveActivity).getRepository()
}
