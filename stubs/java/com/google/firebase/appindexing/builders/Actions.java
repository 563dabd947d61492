// Stand-in for Firebase App Indexing's action factory (com.google.firebase.appindexing.builders.
// Actions), which no package registry serves.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    private Actions() {
    }

    /** The user viewed the object called name at url. */
    public static Action newView(String name, String url) {
        return new Action("ViewAction", name, url);
    }
}
