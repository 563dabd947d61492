/*
 * Runs a dispatcher Job, returning an int result, and supplies a validator for jobs.
 */
package app.job;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.Job;

public interface JobRunner {
    int runJob(@NonNull Job job);

    @NonNull
    JobValidator getValidator();
}
