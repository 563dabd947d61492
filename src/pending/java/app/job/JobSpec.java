package app.job;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.p;
import com.firebase.jobdispatcher.q_2;

/**
 * Read-only description of a job. Tag, trigger, service and retry strategy are declared non-null.
 */
public interface JobSpec {
    @NonNull
    String getTag();
    @NonNull
    p getTrigger();
    @NonNull
    String getService();
    @NonNull
    q_2 getRetryStrategy();
    Bundle getExtras();
    int getLifetime();
    int[] getConstraints();
    boolean shouldReplaceCurrent();
    boolean isRecurring();
}
