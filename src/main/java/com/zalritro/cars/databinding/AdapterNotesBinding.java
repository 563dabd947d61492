/*
 * Holds a row view and the notes TextView found inside it, for the adapter_notes layout, whose
 * root must be a LinearLayout. inflate builds the view and hands it to bind, which looks up the
 * child and throws if it is absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterNotesBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notes;

    private AdapterNotesBinding(@NonNull LinearLayout rootView, @NonNull TextView notes) {
        this.rootView = rootView;
        this.notes = notes;
    }

    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public android.widget.LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static AdapterNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNotesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so bind always receives the inflated root;
        // attachToParent true with a null parent throws a NullPointerException at addView.
        android.view.View root = inflater.inflate(R.layout.adapter_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNotesBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The labeled block sends a failed lookup to one error path: a missing notes child throws
        // a NullPointerException naming the resource, and a root that is not a LinearLayout fails
        // the cast.
        missingId: {
            id = R.id.notes;
            TextView notes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }

            return new AdapterNotesBinding((LinearLayout) rootView, notes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
