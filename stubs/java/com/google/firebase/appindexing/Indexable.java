// Stand-in for Firebase App Indexing's indexable entry (com.google.firebase.appindexing.
// Indexable), which no package registry serves: the type, name, text and URL of one entry.
package com.google.firebase.appindexing;

public final class Indexable {

    private final String type;
    private final String name;
    private final String text;
    private final String url;

    public Indexable(String type, String name, String text, String url) {
        this.type = type;
        this.name = name;
        this.text = text;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
