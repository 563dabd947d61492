/*
 * Binds the fare_details_notes layout, whose root must be a LinearLayout, to its two TextView
 * fields. inflate builds the layout and passes it to bind, which throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FareDetailsNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView notesTxt;

  private FareDetailsNotesBinding(@NonNull LinearLayout rootView, @NonNull TextView notesTitle,
      @NonNull TextView notesTxt) {
    this.rootView = rootView;
    this.notesTitle = notesTitle;
    this.notesTxt = notesTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareDetailsNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsNotesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view is the layout's own root; attachToParent
    // alone decides whether that root is then added to parent.
    View root = inflater.inflate(R.layout.fare_details_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks notes_title before notes_txt; if both are missing, only notes_title is named in the
   * exception.
   */
  @NonNull
  public static FareDetailsNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notes_title;
      TextView notesTitle = (TextView) ViewBindings2.findView(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.notes_txt;
      TextView notesTxt = (TextView) ViewBindings2.findView(rootView, id);
      if (notesTxt == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when both text
      // views were found.
      return new FareDetailsNotesBinding((LinearLayout) rootView, notesTitle, notesTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
