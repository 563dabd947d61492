/*
 * Builds the engine-specific task for a request. networkingTye selects RetrofitTask or VolleyTask,
 * and the request and callback are stored on it. The task is returned unstarted, so the caller
 * must call execute. Everyone shares one factory, reached through instance.
 */
package com.zalritro.commonnetworking.implementation

import com.zalritro.commonnetworking.commons.CallbackObject
import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.Task
import com.zalritro.commonnetworking.commons.TaskImpl
import com.zalritro.commonnetworking.commons.enums.NetworkingType
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask
import com.zalritro.commonnetworking.implementation.volley.VolleyTask

class TaskFactory private constructor() {
    @JvmOverloads
    fun getTaskFromType(requestObject: RequestObject, callbackObject: CallbackObject? = null): TaskImpl {
        val task: Task = when (requestObject.networkingTye) {
            // A null networking type falls back to Retrofit.
            null, NetworkingType.RETROFIT -> {
                RetrofitTask()
            }
            NetworkingType.VOLLEY -> {
                VolleyTask()
            }
        }
        task.requestObj = requestObject
        task.callbackObject = callbackObject
        return task
    }

    companion object {
        private var mInstance: TaskFactory? = null
        val instance: TaskFactory
            get() {
                // The factory is created on first access and reused afterwards.
                if (mInstance == null) mInstance = TaskFactory()
                return mInstance!!
            }
    }
}
