/*
 * Binds the fare breakup dialog layout, whose root is a ScrollView, and exposes its single notes
 * TextView. inflate builds the tree from R.layout.dialog_fare_breakup, and bind checks that notes
 * is present before constructing, so a returned binding always holds a non-null notes view.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class DialogFareBreakupBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView notes;

  private DialogFareBreakupBinding(@NonNull ScrollView rootView, @NonNull TextView notes) {
    this.rootView = rootView;
    this.notes = notes;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFareBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fare_breakup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFareBreakupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notes;
      TextView notes = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type fails here with
      // a ClassCastException.
      return new DialogFareBreakupBinding((ScrollView) rootView, notes);
    }
    // Only one lookup exists, so this message can only name the notes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
