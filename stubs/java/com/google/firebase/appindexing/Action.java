// Stand-in for Firebase App Indexing's user action (com.google.firebase.appindexing.Action),
// which no package registry serves: what the user did, on which named object at which URL.
package com.google.firebase.appindexing;

public final class Action {

    private final String type;
    private final String objectName;
    private final String objectUrl;

    public Action(String type, String objectName, String objectUrl) {
        this.type = type;
        this.objectName = objectName;
        this.objectUrl = objectUrl;
    }

    public String getType() {
        return type;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectUrl() {
        return objectUrl;
    }
}
