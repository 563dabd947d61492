/*
 * Base for request tasks: a subclass sets requestObject and callback, then its execute opens the
 * progress dialog before sending and closes it when a result arrives. The dialog is kept in a
 * field between those two calls, so dismiss only closes the dialog that show created.
 */
package com.zalritro.exploretheworld.task

import android.app.ProgressDialog
import app.logging.DebugLog
import com.zalritro.commonnetworking.commons.RequestObject

abstract class BaseRequestTask {

    var requestObject: RequestObject? = null
    var callback: TaskCallback? = null

    private var tag: String? = null
    private var progressDialog: ProgressDialog? = null

    abstract fun execute()

    /**
     * Acts only when the request asked for a dialog and a dialog exists and is still showing.
     */
    protected fun dismissProgressDialog() {
        if (requestObject?.isShowProgressDialog!!) {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
            }
        }
    }

    protected fun showProgressDialog() {
        if (requestObject?.isShowProgressDialog!!) {
            // Without an activity no dialog is created.
            if (requestObject?.activity != null) {
                progressDialog = ProgressDialog(requestObject?.activity, ProgressDialog.THEME_HOLO_LIGHT)
                if (requestObject?.progressTitle != null)
                    progressDialog!!.setTitle(requestObject?.progressTitle)
                progressDialog!!.setMessage(requestObject!!.progressMessage)
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
            }
        }
    }

    /**
     * The range is inclusive, so 200 and 299 count as success and 300 does not.
     */
    protected fun isSuccessCode(responseCode: Int): Boolean = responseCode in 200..299

    fun log(tag: String, message: String) {
        DebugLog.verboseTagged("$this $tag", message)
    }
}
