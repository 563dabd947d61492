package app.job;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.l_2;

public interface JobRunner {
    /**
     * Runs the given job and returns an int result.
     */
    int runJob(@NonNull l_2 job);

    /**
     * Must not return null.
     */
    @NonNull
    JobValidator getValidator();
}
