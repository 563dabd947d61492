/*
 * Runs one asynchronous HTTP GET with OkHttp and hands the body to a StringCallback as a string.
 * execute may first show a progress dialog the user cannot cancel, then enqueues the request.
 * OkHttp's callback thread posts the result through a Handler bound to the thread that built the
 * task, then dismisses the dialog. The task must therefore be constructed on a thread with a
 * Looper.
 */
package com.zalritro.commonnetworking.string

import android.app.ProgressDialog
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class StringRequestTask constructor (val url: String,
                                     val stringCallback: StringCallback,
                                     val activity: FragmentActivity? = null,
                                     val displayProgressDialog: Boolean? = false) {

    /**
     * Passes no activity and a null flag, so this form never shows a progress dialog.
     */
    constructor(url: String, stringCallback: StringCallback) : this(url, stringCallback, null, null)

    private var progressDialog: ProgressDialog? = null

    private val handler = Handler()

    /**
     * Runs after either outcome, once the result has been posted; an error while dismissing is
     * swallowed.
     */
    private fun onPostExecute() {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    private fun onPreExecute() {
        try {
            // Only a true displayProgressDialog shows the dialog, and only when an activity is
            // given.
            if (activity != null && displayProgressDialog == true) {
                progressDialog = ProgressDialog(activity).apply {
                    setMessage("Please wait...")
                }
                progressDialog?.setCancelable(false)
                progressDialog?.show()
            }
        } catch (e: Exception) {
        }
    }

    fun execute() {
        onPreExecute()
        val client = OkHttpClient()
        val request = Request.Builder()
                .url(url)
                .build()
        try {
            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // Reads the whole body into memory. A missing body reaches the callback as
                    // null, and HTTP error statuses also arrive here rather than in onFailure.
                    val responseBody = response.body?.string()
                    handler.post { stringCallback.onResponse(responseBody) }
                    onPostExecute()
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Like onResponse, this is posted through the handler to the constructing
                    // thread.
                    handler.post { stringCallback.onException() }
                    onPostExecute()
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
