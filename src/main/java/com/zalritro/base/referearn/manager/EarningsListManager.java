/*
 * Loads the list of share targets through OtherAppInfoTask and keeps the latest result for lookups
 * by position. loadEarnings starts the task with an inner callback. When the result arrives, it
 * replaces the stored list and is passed to the listener if one is set. Set the listener before
 * calling loadEarnings, or the first result is only stored.
 */
package com.zalritro.base.referearn.manager;

import android.content.Context;

import com.zalritro.base.referearn.model.ShareOption;
import com.zalritro.base.referearn.tasks.OtherAppInfoTask;

import java.util.ArrayList;
import java.util.List;

public class EarningsListManager {
    private EarningsTaskCallback callback;
    private List<ShareOption> earnings;
    private OtherAppInfoTask earningsTasks;
    private Context context;
    private EarningsListener listener;

    public EarningsListManager(Context context) {
        this.context = context;
        callback = new EarningsTaskCallback();
        earnings = new ArrayList<>();
        earningsTasks = new OtherAppInfoTask(this.context);
    }

    public void setListener(EarningsListener listener) {
        this.listener = listener;
    }

    public void loadEarnings() {
        earningsTasks.loadShareApps(callback);
    }

    /**
     * Returns null for a position at or past the end. Before any result arrives, the stored list
     * is empty, so every lookup returns null.
     */
    public ShareOption getEarning(int position) {
        if (earnings != null && position < earnings.size())
            return earnings.get(position);
        else
            return null;
    }

    private class EarningsTaskCallback implements OtherAppInfoTask.ShareAppsListener{
        @Override
        public void onShareAppsLoaded(List<ShareOption> result) {
            // The delivered list replaces the old one by reference. A null result makes getEarning
            // return null for every position.
            earnings = result;
            if(listener != null)
                listener.onEarningsLoaded(result);
        }
    }

    public interface EarningsListener {
        void onEarningsLoaded(List<ShareOption> result);
    }
}
