// Stand-in for Firebase App Indexing's note-document builder (com.google.firebase.appindexing.
// builders), which no package registry serves: collects name, text and URL into an Indexable.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class NoteDigitalDocumentBuilder {

    private String name;
    private String text;
    private String url;

    NoteDigitalDocumentBuilder() {
    }

    public NoteDigitalDocumentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public NoteDigitalDocumentBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public NoteDigitalDocumentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public Indexable build() {
        return new Indexable("NoteDigitalDocument", name, text, url);
    }
}
