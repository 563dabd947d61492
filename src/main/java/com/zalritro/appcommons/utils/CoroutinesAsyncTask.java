package com.zalritro.appcommons.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.DebugLog;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's replacement for android.os.AsyncTask, run on Kotlin coroutines.
 *
 * <p>As with AsyncTask: {@link #execute} calls {@link #onPreExecute()} on the calling thread, runs
 * {@link #doInBackground} off the main thread, and then delivers the result to
 * {@link #onPostExecute} on the main thread, or to {@link #onCancelled(Object)} when the task was
 * cancelled meanwhile. {@link #publishProgress} reaches {@link #onProgressUpdate} on the main
 * thread. Tasks run one after another in the order they were executed, as AsyncTask's default
 * executor did, so a task that reads what an earlier one wrote sees it. A task runs once.
 *
 * @param <Params>   what execute hands to doInBackground
 * @param <Progress> what publishProgress hands to onProgressUpdate
 * @param <Result>   what doInBackground returns
 */
public abstract class CoroutinesAsyncTask<Params, Progress, Result> {

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    /** One background lane: tasks run in execution order, never two at once. */
    private static final CoroutineDispatcher SERIAL_DISPATCHER = Dispatchers.getIO().limitedParallelism(1);
    private static final CoroutineScope SCOPE = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private volatile Status status = Status.PENDING;
    private volatile Job job;

    /**
     * Runs on the calling thread before the background work starts.
     */
    public void onPreExecute() {
    }

    /**
     * The work, off the main thread. Long work should check {@link #isCancelled()}.
     */
    public abstract Result doInBackground(Params... params);

    /**
     * Runs on the main thread with the result, unless the task was cancelled.
     */
    public void onPostExecute(Result result) {
    }

    /**
     * Runs on the main thread for each {@link #publishProgress} call.
     */
    public void onProgressUpdate(Progress... values) {
    }

    /**
     * Runs on the main thread instead of onPostExecute when the task was cancelled; the result is
     * whatever doInBackground returned, or null if it never ran.
     */
    public void onCancelled(Result result) {
        onCancelled();
    }

    public void onCancelled() {
    }

    /**
     * Starts the task with these parameters.
     *
     * @throws IllegalStateException when the task was already executed
     */
    @SafeVarargs
    public final CoroutinesAsyncTask<Params, Progress, Result> execute(final Params... params) {
        if (status != Status.PENDING) {
            throw new IllegalStateException(status == Status.RUNNING
                    ? "Cannot execute task: the task is already running."
                    : "Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
        status = Status.RUNNING;
        onPreExecute();
        if (cancelled.get()) {
            // cancelled from onPreExecute: the work never starts
            postFinish(null);
            return this;
        }
        job = BuildersKt.launch(SCOPE, SERIAL_DISPATCHER, CoroutineStart.DEFAULT, (scope, continuation) -> {
            Result result = null;
            if (!cancelled.get()) {
                try {
                    result = doInBackground(params);
                } catch (RuntimeException e) {
                    // Unlike AsyncTask, a failure doesn't take the app down: it is logged and the
                    // task ends as cancelled.
                    DebugLog.error(getClass().getName() + " failed in doInBackground: " + e);
                    cancelled.set(true);
                }
            }
            postFinish(result);
            return Unit.INSTANCE;
        });
        // A job cancelled before it got to run still ends the task, through onCancelled.
        job.invokeOnCompletion(cause -> {
            if (cause != null) {
                cancelled.set(true);
                postFinish(null);
            }
            return Unit.INSTANCE;
        });
        return this;
    }

    /**
     * Marks the task cancelled: it won't start if it hasn't, and onCancelled replaces
     * onPostExecute. Work already running is told through isCancelled; with
     * mayInterruptIfRunning the coroutine is cancelled too.
     *
     * @return false when the task had already finished or was already cancelled
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (status == Status.FINISHED) {
            return false;
        }
        boolean changed = cancelled.compareAndSet(false, true);
        Job current = job;
        if (changed && mayInterruptIfRunning && current != null) {
            current.cancel(null);
        }
        return changed;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final Status getStatus() {
        return status;
    }

    /**
     * From doInBackground: hands the values to onProgressUpdate on the main thread, unless the
     * task was cancelled.
     */
    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        if (cancelled.get()) {
            return;
        }
        mainHandler.post(() -> {
            if (!cancelled.get()) {
                onProgressUpdate(values);
            }
        });
    }

    private void postFinish(final Result result) {
        mainHandler.post(() -> {
            if (status == Status.FINISHED) {
                return;
            }
            status = Status.FINISHED;
            if (cancelled.get()) {
                onCancelled(result);
            } else {
                onPostExecute(result);
            }
        });
    }
}
