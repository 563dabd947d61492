/*
 * A WorkManager worker whose doWork only writes one debug log line tagged with TAG and then
 * reports success, so each run it is given finishes at once without other work.
 */
package com.zalritro.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.logging.DebugLog;

public class KeepAppAliveWorker extends Worker {

    public static final String TAG = "KeepAppAliveWorker";

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        DebugLog.debugTagged(TAG, "dowork called");
        // Returning success tells WorkManager the run completed and needs no retry.
        return ListenableWorker.Result.success();
    }

    public KeepAppAliveWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
