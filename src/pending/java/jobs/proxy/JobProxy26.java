/*
 * Adjusts platform job scheduling for API 26 and above. It maps the METERED network type, attaches
 * transient extras, and adds the battery-not-low and storage-not-low constraints on top of the
 * base job builder.
 */
package jobs.proxy;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.evernote.android.job.JobRequest;

import scheduler.PlatformJobProxy;

@TargetApi(Build.VERSION_CODES.O)
public class JobProxy26 extends PlatformJobProxy {

    public JobProxy26(Context context) {
        super(context, "JobProxy26");
    }

    @Override
    protected boolean matchesJob(JobInfo jobInfo, @NonNull JobRequest request) {
        // A job matches only when the scheduler's info exists and its id equals the request's job
        // id; a null JobInfo never matches.
        return jobInfo != null && jobInfo.getId() == request.getJobId();
    }

    @Override
    protected int mapNetworkType(@NonNull JobRequest.NetworkType networkType) {
        // Only METERED gets a mapping here; every other network type falls through to the base
        // mapping.
        switch (networkType) {
            case METERED:
                return JobInfo.NETWORK_TYPE_METERED;
        }

        return super.mapNetworkType(networkType);
    }

    @Override
    protected JobInfo.Builder applyTransientExtras(JobRequest request, JobInfo.Builder builder) {
        // Transient extras travel with the scheduled job but are not persisted across reboots, as
        // JobInfo.Builder defines them.
        return builder.setTransientExtras(request.getTransientExtras());
    }

    @Override
    protected JobInfo.Builder createJobBuilder(JobRequest request, boolean addNetwork) {
        // Starts from the base builder, network setting included when requested, then adds the two
        // constraints.
        return super.createJobBuilder(request, addNetwork)
                .setRequiresBatteryNotLow(request.requiresBatteryNotLow())
                .setRequiresStorageNotLow(request.requiresStorageNotLow());
    }
}
