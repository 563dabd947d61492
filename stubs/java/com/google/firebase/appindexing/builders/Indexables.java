// Stand-in for Firebase App Indexing's entry builders (com.google.firebase.appindexing.builders.
// Indexables), which no package registry serves.
package com.google.firebase.appindexing.builders;

public final class Indexables {

    private Indexables() {
    }

    public static NoteDigitalDocumentBuilder noteDigitalDocumentBuilder() {
        return new NoteDigitalDocumentBuilder();
    }
}
