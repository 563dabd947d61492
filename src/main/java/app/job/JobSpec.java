/*
 * Read-only description of a job for the dispatcher: how and when it runs, how it retries, what
 * data it carries, and whether it replaces an existing job or repeats.
 */
package app.job;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.JobTrigger;
import com.firebase.jobdispatcher.RetryStrategy;

public interface JobSpec {
    @NonNull
    String getTag();
    @NonNull
    JobTrigger getTrigger();
    @NonNull
    String getService();
    @NonNull
    RetryStrategy getRetryStrategy();
    Bundle getExtras();
    int getLifetime();
    int[] getConstraints();
    boolean shouldReplaceCurrent();
    boolean isRecurring();
}
