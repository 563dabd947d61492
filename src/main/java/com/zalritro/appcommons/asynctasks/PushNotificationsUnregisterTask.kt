/*
 * Deletes the Firebase instance id on a background thread and reports the outcome to a listener,
 * tagged with the caller's request code. doInBackground returns a non-null marker string on
 * success, or logs the exception and returns null. onPostExecute branches on that null. On success
 * it calls the success callback with the registration id read from shared preferences; otherwise
 * it calls the error callback.
 */
package com.zalritro.appcommons.asynctasks

import android.content.Context
import app.logging.DebugLog
import com.google.firebase.iid.FirebaseInstanceId
import com.zalritro.appcommons.interfaces.PushNotificationsCallbackListener
import com.zalritro.appcommons.utils.CoroutinesAsyncTask
import com.zalritro.appcommons.utils.SharedPreferenceUtils

/**
 * This [CoroutinesAsyncTask] is responsible for un-registering Firebase registration id's.
 *
 */
class PushNotificationsUnregisterTask(private val pushNotificationsCallbackListener: PushNotificationsCallbackListener, private val requestCode: Int, private val context: Context) : CoroutinesAsyncTask<Void, Void, String>() {

    override fun doInBackground(vararg params: Void): String? {
        // get an instance id from Firebase SDK
        try {
            val instance = FirebaseInstanceId.getInstance()
            // delete the old instance id
            instance.deleteInstanceId()
            // Only whether the result is null is checked later; the text itself is never read.
            return "SUCCESS"
        } catch (exception: Exception) {
            DebugLog.infoTagged(LOG_TAG, exception.message)
        }

        return null
    }

    override fun onPostExecute(result: String?) {
        result?.let {
            // The id comes from preferences as stored; nothing in this task writes it after the
            // deletion.
            val fcmRegistrationId = SharedPreferenceUtils.getPushNotificationsRegistrationId(context)
            pushNotificationsCallbackListener.onPushNotificationsTaskSuccess(fcmRegistrationId, requestCode)
        } ?: run {
            pushNotificationsCallbackListener.onPushNotificationsTaskError(requestCode)
        }
    }
    companion object {
        private const val LOG_TAG = "Push Notifications"
    }

}
