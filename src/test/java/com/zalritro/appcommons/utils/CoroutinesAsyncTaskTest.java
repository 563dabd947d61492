/*
 * Drives CoroutinesAsyncTask through a recording subclass and checks the AsyncTask-style
 * lifecycle. onPreExecute runs on the calling main thread and doInBackground on another thread.
 * Progress and either the result or the cancellation come back on the main looper. Robolectric's
 * main looper does not run posted work by itself, so runUntilFinished idles it until the task
 * reports FINISHED. Latches hold doInBackground at its start, which lets a test cancel a running
 * task or keep a second task queued behind the first.
 */
package com.zalritro.appcommons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The AsyncTask contract the app's tasks are written against.
 */
@RunWith(RobolectricTestRunner.class)
public class CoroutinesAsyncTaskTest {

    /** Records where and in which order the callbacks ran. */
    private static class RecordingTask extends CoroutinesAsyncTask<Integer, Integer, Integer> {
        /**
         * Synchronized because callbacks on the main thread and doInBackground on the worker both
         * append to it.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        /**
         * doInBackground waits on this before any work; a latch built with zero lets it run
         * straight through.
         */
        final CountDownLatch release;
        /**
         * Volatile so the test thread sees the value written on the worker; it stays null until
         * doInBackground starts.
         */
        volatile Thread backgroundThread;

        RecordingTask(CountDownLatch release) {
            this.release = release;
        }

        @Override
        public void onPreExecute() {
            // Records whether the callback ran on the main looper.
            calls.add("pre:" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public Integer doInBackground(Integer... params) {
            backgroundThread = Thread.currentThread();
            try {
                // The wait is bounded, so a latch that is never released cannot hang the test.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            int sum = 0;
            for (int p : params) {
                sum += p;
                // A running sum is published after each parameter: 1, 2 and 3 give 1, 3 and 6.
                publishProgress(sum);
            }
            calls.add("background");
            return sum;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            calls.add("progress:" + values[0]);
        }

        @Override
        public void onPostExecute(Integer result) {
            calls.add("post:" + result + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onCancelled(Integer result) {
            calls.add("cancelled:" + result);
        }
    }

    /**
     * Delivers posted callbacks by idling the main looper, then sleeps briefly so the worker can
     * make progress; it fails after five seconds.
     */
    private static void runUntilFinished(CoroutinesAsyncTask<?, ?, ?> task) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (task.getStatus() != CoroutinesAsyncTask.Status.FINISHED) {
            if (System.currentTimeMillis() > deadline) {
                fail("task did not finish");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void workRunsOffTheMainThreadAndTheResultComesBackOnIt() throws Exception {
        RecordingTask task = new RecordingTask(new CountDownLatch(0));
        task.execute(1, 2, 3);
        // onPreExecute has already run inside execute, before the looper has been idled.
        assertEquals("pre:true", task.calls.get(0));

        runUntilFinished(task);
        // doInBackground recorded a worker thread that is not the test's own thread.
        assertNotSame(Thread.currentThread(), task.backgroundThread);
        List<String> progress = new ArrayList<>();
        for (String call : task.calls) {
            if (call.startsWith("progress:")) {
                progress.add(call);
            }
        }
        assertEquals(Arrays.asList("progress:1", "progress:3", "progress:6"), progress);
        assertTrue(task.calls.contains("background"));
        assertEquals("post:6:true", task.calls.get(task.calls.size() - 1));
        try {
            // Running the same task a second time throws IllegalStateException.
            task.execute(4);
            fail("a task runs once");
        } catch (IllegalStateException expected) {
            // as with AsyncTask
        }
    }

    @Test
    public void cancelledTaskReportsOnCancelledInsteadOfTheResult() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        RecordingTask task = new RecordingTask(release);
        task.execute(5);
        long deadline = System.currentTimeMillis() + 5000;
        // Waits until doInBackground has started, so the cancel reaches a running task.
        while (task.backgroundThread == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(2);
        }
        // The first cancel succeeds, and a second one returns false because the task is already
        // cancelled.
        assertTrue(task.cancel(false));
        assertFalse(task.cancel(false));
        // Released only after the cancel, so the work still finishes with sum 5, and that result
        // goes to onCancelled instead of onPostExecute.
        release.countDown();

        runUntilFinished(task);
        assertTrue(task.isCancelled());
        assertEquals("cancelled:5", task.calls.get(task.calls.size() - 1));
        assertFalse(task.calls.toString(), task.calls.toString().contains("post:"));
        // Cancelling a finished task returns false even when interruption is requested.
        assertFalse(task.cancel(true));
    }

    @Test
    public void taskCancelledBeforeItRunsNeverStartsItsWork() throws Exception {
        CountDownLatch blockLane = new CountDownLatch(1);
        RecordingTask blocker = new RecordingTask(blockLane);
        RecordingTask task = new RecordingTask(new CountDownLatch(0));
        blocker.execute(1);
        // Queued behind the blocker, so it is cancelled before its doInBackground can start.
        task.execute(2);
        assertTrue(task.cancel(true));
        blockLane.countDown();

        runUntilFinished(blocker);
        runUntilFinished(task);
        // Only onPreExecute ran, and onCancelled received null because no result was ever
        // produced.
        assertEquals(Arrays.asList("pre:true", "cancelled:null"), task.calls);
    }

    @Test
    public void tasksRunOneAfterAnotherInExecutionOrder() throws Exception {
        CountDownLatch firstRelease = new CountDownLatch(1);
        RecordingTask first = new RecordingTask(firstRelease);
        RecordingTask second = new RecordingTask(new CountDownLatch(0));
        first.execute(1);
        second.execute(2);
        // Gives the second task time to start if tasks ran in parallel; it already reports
        // RUNNING, yet its background work has not begun.
        Thread.sleep(50);
        assertEquals(CoroutinesAsyncTask.Status.RUNNING, second.getStatus());
        assertFalse(second.calls.contains("background"));

        firstRelease.countDown();
        runUntilFinished(first);
        runUntilFinished(second);
        assertEquals("post:2:true", second.calls.get(second.calls.size() - 1));
    }
}
