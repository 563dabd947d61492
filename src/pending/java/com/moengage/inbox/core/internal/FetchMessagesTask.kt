/*
 * Loads inbox messages from the repository in an SDK task and hands them to a listener on the main
 * thread. An empty tag fetches every message, while any other tag fetches only messages with that
 * tag. A main-looper Handler delivers the result so the listener can update views. Any exception
 * is logged, and success is marked only when the fetch and the post both finish.
 */
package com.moengage.inbox.core.internal

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.SDKTask
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.inbox.core.listener.OnMessagesAvailableListener

internal class FetchMessagesTask(
    context: Context,
    private val msgTag: String,
    private val listener: OnMessagesAvailableListener
) : SDKTask(context) {

    private val tag = "InboxCore_1.0.00_FetchMessagesTask"

    override fun execute(): TaskResult {
        try {
            Logger.v("$tag execute() : Executing")

            val messages = if (MoEUtils.isEmptyString(msgTag)) {
                Injection.getRepository(context, SdkConfig.getConfig()).fetchAllMessages()
            } else {
                Injection.getRepository(context, SdkConfig.getConfig()).fetchMessagesByTag(msgTag)
            }

            // Listener is always notified on the main thread
            val handler = Handler(Looper.getMainLooper())
            handler.post { listener.onMessagesAvailable(messages) }

            // Success is set once the callback is posted, not after it runs, so errors thrown by
            // the listener never reach this catch.
            taskResult.setIsSuccess(true)
            Logger.v("$tag execute() : Completed")
        } catch (e: Exception) {
            Logger.e("$tag execute() : ", e)
        }
        return taskResult
    }

    override fun getTaskTag(): String {
        return "INBOX_FETCH_MESSAGES"
    }

    override fun isSynchronous(): Boolean {
        return false
    }
}
