package com.zalritro.cars.commons.viewmodels

import android.content.Context
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.utils.CabApplication
import java.lang.ref.WeakReference

/*
This view model is solely to be used to initialise views and set their data,
this view model should NEVER be used to store any kind of data
 */
open class BaseViewModel<T> {
    /**
     * Must be set through registerWithActivity before activity is read, or access throws.
     */
    lateinit var activityReference: WeakReference<T>
    /**
     * Null once the referent is collected, or when it is not a BaseActivity.
     */
    val activity: BaseActivity?
        get() = if (activityReference.get() is BaseActivity) {
            activityReference.get() as BaseActivity
        } else {
            null
        }
    val context: Context
        get() = CabApplication.getAppContext()

    /**
     * Store a weak reference to the attached activity
     * @param t
     * the activity to attach
     */
    fun registerWithActivity(t: T) {
        activityReference = WeakReference(t)
    }
}
