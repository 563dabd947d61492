// Stand-in for Firebase App Indexing's user-action log (com.google.firebase.appindexing.
// FirebaseUserActions), which no package registry serves. Ended actions are kept in memory;
// the returned task has already succeeded.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseUserActions {

    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final List<Action> endedActions = Collections.synchronizedList(new ArrayList<Action>());

    private FirebaseUserActions() {
    }

    public static FirebaseUserActions getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> end(Action action) {
        endedActions.add(action);
        return Tasks.forResult(null);
    }

    public List<Action> getEndedActions() {
        synchronized (endedActions) {
            return new ArrayList<>(endedActions);
        }
    }
}
