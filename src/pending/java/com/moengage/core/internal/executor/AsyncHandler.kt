/*
 * Dispatches background work to two executors: execute overloads go to a cached pool where tasks
 * can run at the same time, and submit overloads go to a single-thread executor that runs them one
 * at a time in submission order. ITask wrappers remove the task's tag from TaskManager's list once
 * execute() returns, while Work and Job wrappers catch and log any Exception.
 */
package com.moengage.core.internal.executor

import com.moengage.core.internal.logger.Logger
import java.util.concurrent.Executors

internal class AsyncHandler {

    private val tag = "Core_AsyncHandler"
    /**
     * Reuses idle threads and creates new ones when none are free, so execute() calls are not
     * capped in how many run at once.
     */
    private val asyncExecutor = Executors.newCachedThreadPool()

    private val queuedExecutor = Executors.newSingleThreadExecutor()

    fun execute(task: ITask) {
        val taskRunnable = Runnable {
            task.execute()
            TaskManager.getInstance().removeTaskFromList(task.getTaskTag())
        }
        execute(taskRunnable)
    }

    fun submit(task: ITask) {
        val taskRunnable = Runnable {
            task.execute()
            TaskManager.getInstance().removeTaskFromList(task.getTaskTag())
        }
        submit(taskRunnable)
    }

    fun execute(runnable: Runnable) {
        asyncExecutor.execute(runnable)
    }

    fun submit(runnable: Runnable) {
        queuedExecutor.submit(runnable)
    }

    fun execute(work: Work) {
        asyncExecutor.execute {
            try {
                work.doWork()
            } catch (e: Exception) {
                Logger.e("$tag runWork() : ", e)
            }
        }
    }

    fun submit(job: Job) {
        val runnable = Runnable {
            try {
                job.onComplete()
            } catch (e: Exception) {
                Logger.e("$tag submit() : ", e)
            }
        }
        submit(runnable)
    }

    fun execute(job: Job) {
        val runnable = Runnable {
            try {
                job.onComplete()
            } catch (e: Exception) {
                Logger.e("$tag runInBackground() : ", e)
            }

        }
        execute(runnable)
    }
}
