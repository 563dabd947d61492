/*
 * Callback for a task's outcome: either an error message or a Responsible list, each tagged with
 * an int request code.
 */
package app.network.listeners;

import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.List;

public interface TaskResultListener {
    void onTaskError(String errorMsg, int requestCode);
    void onTaskSuccess(List<Responsible> responses, int requestCode);
}
